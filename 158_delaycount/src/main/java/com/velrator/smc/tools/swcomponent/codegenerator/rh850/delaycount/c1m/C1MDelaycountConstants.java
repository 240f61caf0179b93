package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m;

/**
 * Ids and numbers for the TAUD delay count. Holds constants only.
 */
public final class C1MDelaycountConstants {
	
	public final static String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m.taud";	
	
	  /* TAUD Channel ID */
	  public static final int TAUD_CHANNEL_0 = 0x00;
	  public static final int TAUD_CHANNEL_1 = 0x01;
	  public static final int TAUD_CHANNEL_2 = 0x02;
	  public static final int TAUD_CHANNEL_3 = 0x03;
	
	
	
    // -----------------------------------------------------------------
    // TAUD
    // Base Interrupt Number
    public static final int TAUD_INT_BASE_NUM_UNIT_0 = 98; // TAUD0 Base Interrupt Number
    /**
     * Unit bases are 16 apart and a channel number is added to them, so unit 1 channel 3 gives 114
     * + 3 = 117.
     */
    public static final int TAUD_INT_BASE_NUM_UNIT_1 = 114; // TAUD1 Base Interrupt Number
    public static final int TAUD_INT_BASE_NUM_UNIT_2 = 130; // TAUD2 Base Interrupt Number
    public static final int TAUD_INT_BASE_NUM_UNIT_3 = 146; // TAUD3 Base Interrupt Number

    /**
     * Throwing here means the class cannot be instantiated, not even by reflection.
     */
    private C1MDelaycountConstants() {
        //prevent instantiation
    	throw new IllegalAccessError("Utility class");
    }
}
