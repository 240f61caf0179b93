/*
 * Defines event topic strings, each formed by appending a fixed suffix to the shared
 * "pinallocator/" prefix, so every topic here shares one namespace.
 */
package com.velrator.smc.tools.pins.util;

public class PinEventTopic {
    private static final String PREFIX                  = "pinallocator/";

    public static final String ON_FUNCTION_SELECTION = PREFIX + "ontreeselection";

    public static final String ON_LIST_FILTER        = PREFIX + "onlistfilter";

    public static final String ON_ACTION_CHANGE        = PREFIX + "onactionchange";

    public static final String ON_PIN_HIGHLIGHT        = PREFIX + "onpinhighlight";
    
}
