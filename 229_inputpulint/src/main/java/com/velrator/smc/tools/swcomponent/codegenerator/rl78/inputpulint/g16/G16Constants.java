package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16;

/**
 * Tau timer Constants.
 */
public class G16Constants {
	
	/** Binding id. */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g16";
	
	/** Setting id. */
	public static final String G16_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.g16";
	
	/** channel_1. */
	public static final String CHANNEL_1 = "1";
	
	/** channel_2. */
	public static final String CHANNEL_2 = "2";
	
	/** channel_3. */
	public static final String CHANNEL_3 = "3";
	
	/** channel_4. */
	public static final String CHANNEL_4 = "4";
	
	/** channel_6. */
	public static final String CHANNEL_6 = "6";
	
	/** channel_5. */
	public static final String CHANNEL_5 = "5";
	
	/** input souce fSUB. */
	public static final String INPUTSOCKET_FSUB = "fSUB";
	
	/**
	 * Instantiates a new g16 constants.
	 */
	private G16Constants() {
		
	}
}
