/*
 * String constants shared by this package: a binding id and identifiers used for NMI underflow
 * interrupt lookups and tags.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

public class SAP5IWDTConstants {
    
    public static final String SAP5BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iwdt.sap5";
    
    public final static String IWDT_NMIUNDF_VECT = "IWDT_NMIUNDF_VECT";
    public final static String IWDT_NMIUNDF_VECT_19 = "IWDT_NMIUNDF_VECT_19";
    public static final String IWDT_NMIUNDF = "IWDT_NMIUNDF";
    
}
