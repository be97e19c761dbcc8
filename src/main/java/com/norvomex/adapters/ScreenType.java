/*
 * Ties each of the two screen types to the fixed location label that the Chartboost delegate
 * router matches against.
 */
package com.norvomex.adapters;

public enum ScreenType {
    FIRST_CALL("Game Screen"),
    SECOND_CALL("Settings");
    private final String location;
    public String getLabel(){
        return location;
    }
    ScreenType(String location)
    {
        this.location = location;
    }

}
