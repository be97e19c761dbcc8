// Stand-in for an AdColony zone (com.adcolony.sdk.AdColonyZone), handed to onRequestNotFilled.
package com.adcolony.sdk;

public class AdColonyZone {
}
