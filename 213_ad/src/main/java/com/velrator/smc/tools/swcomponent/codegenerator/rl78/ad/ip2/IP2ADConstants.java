package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2;

/**
 * AD IP2 Setting Plugin constants contains
 */
public final class IP2ADConstants {

	public static final String AD_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2"; //$NON-NLS-1$
	/**
	 * This binding id names the g24 package, unlike AD_SETTING, which names ip2.
	 */
	public static final String BINID_AD = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24"; //$NON-NLS-1$

	public static final String OPTION_FILTER_MODE = "FilterMode";//$NON-NLS-1$

	//Operation modes
	public static final String ITEM_MODE_NM		= "normal"; //$NON-NLS-1$ 
	/**
	 * Matches the id returned by AbstractAdvanceAD.getId().
	 */
	public static final String ITEM_MODE_ADV	= "advance"; //$NON-NLS-1$ 
	
	//selectable options
	public static final String ITEM_INPUT_TEMPERATURE	= "temperatureSensor";//$NON-NLS-1$ 
	public static final String ITEM_INPUT_INREF			= "internalReferenceVoltage";//$NON-NLS-1$ 
	
	//A/D Filter setting
	public static final String OPTION_OPERATION_MODE		= "operationMode";//$NON-NLS-1$ 
	public static final String OPTION_AD_INPUT				= "adChannelSelect";//$NON-NLS-1$ 
	
	//Input Sockets
	public static final String INPUTSOCKET_VDDRANGE			= "vddRange";//$NON-NLS-1$ 
	
	public static final String OPTION_VREF_POSITIVE			= "vrefPositive";
	
	private IP2ADConstants(){
		// Throwing here, and not just keeping the constructor private, also stops instantiation
		// through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
