package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2;

/**
 * <p>
 * This class provides the contants of identifiers used in IP2.<br />
 * </p>
 * 
 */
public class IP2Constants {

	/** The IP2 setting id. */
	public static final String IP2_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip2";
	
	/** The TAU id. */
	public static final String TYPE_TAU = "TAU";
	
	//----------------INPUT SOCKETS ID------------------
	
	/** The Operation Clock input socket id. */
	public static final String INPUTSOCKET_FCLK = "fCLK";
	
	//----------------------------------------------------------
	
	/** The operation clock option id. */
	public static final String OPTION_OPERATION_CLOCK = "OperationClock";
	
	//----------------------------------------------------------
	
	/** The CK0 item id. */
	public static final String ITEM_CK0 = "CK0";
	
	/** The CK1 item id. */
	public static final String ITEM_CK1 = "CK1";
	
	/** The CK2 item id. */
	public static final String ITEM_CK2 = "CK2";
	
	/** The CK3 item id. */
	public static final String ITEM_CK3 = "CK3";
	
	//----------------------------------------------------------
	/** The option of the Clock Source id. */
	public static final String OPTION_COUNTING_CLOCK = "ClockSource";
	
	/** The 1 item id. */
	public static final String ITEM_FCLK0 = "FCLK1";
	
	/** The 2 item id. */
	public static final String ITEM_FCLK1 = "FCLK2";
	
	/** The 4 item id. */
	public static final String ITEM_FCLK2 = "FCLK4";
	
	/** The 8 item id. */
	public static final String ITEM_FCLK3 = "FCLK8";
	
	/** The 16 item id. */
	public static final String ITEM_FCLK4 = "FCLK16";
	
	/** The 32 item id. */
	public static final String ITEM_FCLK5 = "FCLK32";
	
	/** The 64 item id. */
	public static final String ITEM_FCLK6 = "FCLK64";
	
	/** The 128 item id. */
	public static final String ITEM_FCLK7 = "FCLK128";
	
	/** The 256 item id. */
	public static final String ITEM_FCLK8 = "FCLK256";
	
	/** The 512 item id. */
	public static final String ITEM_FCLK9 = "FCLK512";
	
	/** The 1024 item id. */
	public static final String ITEM_FCLK10 = "FCLK1024";
	
	/** The 2048 item id. */
	public static final String ITEM_FCLK11 = "FCLK2048";
	
	/** The 4096 item id. */
	public static final String ITEM_FCLK12 = "FCLK4096";
	
	/** The 8192 item id. */
	public static final String ITEM_FCLK13 = "FCLK8192";
	
	/** The 16384 item id. */
	public static final String ITEM_FCLK14 = "FCLK16384";
	
	/** The 32768 item id. */
	public static final String ITEM_FCLK15 = "FCLK32768";
	
	//----------------------------------------------------------
	
	/** The option of the INput source. */
	public static final String OPTION_INPUT = "InputSrc";
		
	/** The Tin item id. */
	public static final String ITEM_TI = "Tin";
	
	/** The ELC input item id. */
	public static final String ITEM_ELC = "ELCInput";
	
	/** The Trdiob0 item id. */
	public static final String ITEM_TRDIOB0 = "Trdiob0";
	
	/** The Trdioc0 item id. */
	public static final String ITEM_TRDIOC0 = "Trdioc0";
	
	/** The Trdiod0 item id. */
	public static final String ITEM_TRDIOD0 = "Trdiod0";
	
	/** The Trdioa1 item id. */
	public static final String ITEM_TRDIOA1 = "Trdioa1";
	
	/** The Trdiob1 item id. */
	public static final String ITEM_TRDIOB1 = "Trdiob1";
	
	/** The Trdioc1 item id. */
	public static final String ITEM_TRDIOC1 = "Trdioc1";
	
	/** The Trdiod1 item id. */
	public static final String ITEM_TRDIOD1 = "Trdiod1";
	
	/** The TI03 item id. */
	public static final String ITEM_TI03 = "TI03";
	
	//----------------------------------------------------------
	/** The option of Mode Setting. */
	public static final String OPTION_MODE_SETTING = "ModeSetting";
	
	/** The 16bit item id. */
	public static final String ITEM_16_BITS = "16bits";
	
	/** The low 8 bit item id. */
	public static final String ITEM_LOWER_8_BITS = "low8bits";
	
	//----------------------------------------------------------
	
	/** The option of En Noise option. */
	public static final String OPTION_ENNOISE = "EnNoise";
	
	//----------------------------------------------------------
	
	/** The option of the Count Value option id. */
	public static final String OPTION_INTERVALVALUE = "CountValue";
	
	//----------------------------------------------------------
	
	/** The option of the Edge Select option id. */
	public static final String OPTION_EDGESELECT = "EdgeSelect";
	
	/** The Falling item id. */
	public static final String ITEM_FALLING = "falling";
	
	/** The Rising item id. */
	public static final String ITEM_RISING = "rising";
	
	/** The both item id. */
	public static final String ITEM_BOTH = "both";
	
	//----------------------------------------------------------
	
	/** The option of the Interrupt Enable option id. */
	public static final String OPTION_INT_ENABLE = "InterruptEnable";
	
	/** The option of the Interrupt Priority option id. */
	public static final String OPTION_INT_PRIORITY = "Priority";
	
	/** The High item id. */
	public static final String ITEM_HIGH = "High";
	
	/** The level1 item id. */
	public static final String ITEM_LEVEL1 = "Level1";
	
	/** The level2 item id. */
	public static final String ITEM_LEVEL2 = "Level2";
	
	/** The Low item id. */
	public static final String ITEM_LOW = "Low";
	
	/** The enable item id.*/
	public static final String ITEM_ENABLE = "enable";
	
	/** The disable item id. */
	public static final String ITEM_DISABLE = "disable";
	
	/** The max length of the value. */
	public static final int MAX_LENGTH = 6;

	/** Private constructor to prevent instantiation. Throws an {@link IllegalAccessError}. */
	private IP2Constants() {
		// The private constructor throws even when reached by reflection. This class only ever
		// serves as a holder of static ids. ITEM_FCLKn maps to the id "FCLK" followed by 2 to the
		// power n, so ITEM_FCLK0 is "FCLK1" and ITEM_FCLK15 is "FCLK32768".
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
