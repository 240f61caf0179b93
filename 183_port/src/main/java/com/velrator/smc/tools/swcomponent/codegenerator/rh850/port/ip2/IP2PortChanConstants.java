package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

/**
 * Holds option id strings only. Changing a value changes the id that settings are looked up by,
 * not just the constant.
 */
public class IP2PortChanConstants {
    /** The option enumos. */
    public static final String OPTIONENUMOS = "numos";
    /** The option sampling. */
    public static final String OPTIONSQMPLING = "sampling";
    
}
