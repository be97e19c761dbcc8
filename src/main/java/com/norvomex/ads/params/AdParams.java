package com.norvomex.ads.params;

/**
 * Parameters of an inline ad request.
 */
public class AdParams {
}
