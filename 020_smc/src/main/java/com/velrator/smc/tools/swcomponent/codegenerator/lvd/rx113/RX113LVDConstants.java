/*
 * Holds the voltage option ids and the register-field strings emitted for each level. The TAG_
 * values are U-suffixed hex literals: 0x4U to 0xDU for LVD1 and 0x0U to 0x3U for LVD2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx113;

/**
 * Constants class for RX113 LVD
 */
public final class RX113LVDConstants {

    /**
     * Constructor
     */
    private RX113LVDConstants() {
        // The constructor throws, so even a reflective call cannot create an instance.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    // Voltage values
    public static final String VAL_206 = "lvd_206";
	public static final String VAL_260 = "lvd_260";
	public static final String VAL_200 = "lvd_200";
	public static final String VAL_180 = "lvd_180";
	
	// Selection Tags
	public static final String TAG_310LVD1 = "0x4U";
	public static final String TAG_300LVD1 = "0x5U";
	public static final String TAG_290LVD1 = "0x6U";
	public static final String TAG_279LVD1 = "0x7U";
	public static final String TAG_268LVD1 = "0x8U";
	public static final String TAG_258LVD1 = "0x9U";
	public static final String TAG_248LVD1 = "0xAU";
	public static final String TAG_206LVD1 = "0xBU";
	public static final String TAG_196LVD1 = "0xCU";
	public static final String TAG_186LVD1 = "0xDU";
	
	public static final String TAG_290LVD2 = "0x0U";
	public static final String TAG_260LVD2 = "0x1U";
	public static final String TAG_200LVD2 = "0x2U";
	public static final String TAG_180LVD2 = "0x3U";

}
