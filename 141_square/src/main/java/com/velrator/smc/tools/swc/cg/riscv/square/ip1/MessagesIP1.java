package com.velrator.smc.tools.swc.cg.riscv.square.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills each public static String field from the messages properties by matching the field
 * name to a key. A renamed field needs the same key in the properties file.
 */
public class MessagesIP1 extends NLS
{
	/**
	 * Base name of the properties files, resolved relative to the class path.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.square.ip1.messages"; 

    /**
     * group Prescaler Setting
     */
    public static String grpPrescalerSetting;

	/**
     * group Mode Setting
     */
    public static String grpModeSetting;
    
    /**
     * group Square Width Setting
     */
    public static String grpSquareWidthSetting;
    
    /**
     * group Output Setting
     */
    public static String grpOutputSetting;
    
    /**
     * group Interrupt Setting
     */
    public static String grpInterruptSetting;

    /**
     * label Clock Actual Value
     */
    public static String lblClockActualValue;
    
    /**
     * label Actual value
     */
    public static String lblActualValue;
    
    /**
     * label Output disable
     */
    public static String lblOutputDis;
    
    /**
     * check Output disable
     */
    public static String chkOutputDis;

    /**
     * combo unit
     */
    public static String unit;
    
    /**
     * operation clock
     */
    public static String operationClock;
    
    /**
     * priority
     */
    public static String priority;
    
    /**
     * PCLKB_15
     */
    public static String PCLKB15;

	/**
     * label Output level
     */
    public static String lblOutputLevel;

    
    
    
	/**
	 * Runs once at class load, so the fields are set before any first use.
	 */
	static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    private MessagesIP1()
    {
    }
}
