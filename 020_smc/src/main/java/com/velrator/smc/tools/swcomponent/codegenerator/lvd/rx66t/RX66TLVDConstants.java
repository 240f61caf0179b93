package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx66t;

/**
 * Extension to provide constants values for use in this package.
 *
 */
public final class RX66TLVDConstants {

	/**
	 * Voltage level value for channel 0
	 */
	public static final String VAL_422 = "lvd_422"; //$NON-NLS-1$
	
	/**
	 * Voltage level value for channel 0
	 */
	public static final String VAL_283 = "lvd_283"; //$NON-NLS-1$

	/**
	 * Voltage level value for channels 1 and 2
	 */
	public static final String VAL_457 = "lvd_457"; //$NON-NLS-1$

	/**
	 * Voltage level value for channels 1 and 2
	 */
	public static final String VAL_447 = "lvd_447"; //$NON-NLS-1$

	/**
	 * Voltage level value for channels 1 and 2
	 */
	public static final String VAL_432 = "lvd_432"; //$NON-NLS-1$

	/**
	 * Voltage level value for channels 1 and 2
	 */
	public static final String VAL_293 = "lvd_293"; //$NON-NLS-1$

	/**
	 * Voltage level value for channels 1 and 2
	 */
	public static final String VAL_288 = "lvd_288"; //$NON-NLS-1$

	/**
	 * These LVDnLVL tag values are emitted as-is and are paired by position with VAL_457 to
	 * VAL_288 in RX66TLVD.
	 */
	public static final String TAG_457 = "0x4U";
	
	public static final String TAG_447 = "0x5U";
	
	public static final String TAG_432 = "0x6U";
	
	public static final String TAG_293 = "0xAU";
	
	public static final String TAG_288 = "0xBU";
	
	/**
	 * 
     * This class cannot be instantiated.
    */
    private RX66TLVDConstants() {
        // Throwing also stops instantiation through reflection.
        throw new IllegalAccessError( "Constants class can't be instantiated.");
    }
	

}
