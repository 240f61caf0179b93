package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * MessagesIP1 class.
 */
public class MessagesIP1 extends NLS 
{
	/**
	 * BUNDLE_NAME variable.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.messages"; //$NON-NLS-N$
	/**
	 * private constructor.
	 */
	private MessagesIP1() 
	{
	}
	/**
	 * dmaFilterOptName variable.
	 */
	public static String dmaFilterOptName;
	
	/**
	 * dmaFilterItemName variable.
	 */
	public static String dmaFilterItemName;	
	
	/**
	 * dmacChannelTabName variable.
	 */
	public static String dmacChannelTabName;	

	/**
	 * grpChainSettingName variable.
	 */
	public static String grpChainSettingName;
	
	/**
	 * grpTransferModeSettingName variable.
	 */
	public static String grpTransferModeSettingName;
	
	/**
	 * grpTransferInfoSettingName variable.
	 */
	public static String grpTransferInfoSettingName;
	
	/**
	 * grpReloadFunctionSettingName variable.
	 */
	public static String grpReloadFunctionSettingName;	

	/**
	 * grpTriggerSourceSettingName variable.
	 */
	public static String grpTriggerSourceSettingName;	
	
	/**
	 * grpInterruptSettingName variable.
	 */
	public static String grpInterruptSettingName;
	
	/**
	 * lblPegMessage variable.
	 */
    public static String lblPegMessage;
	
	/**
	 * dmaChannelMasterSetting variable.
	 */
    public static String dmaChannelMasterSetting;
    
    /**
	 * filterName variable.
	 */
    public static String filterName; 
    
    /**
	 * filterItem1Name variable.
	 */
    public static String filterItem1Name;   
    
    /**
	 * filterItem2Name variable.
	 */
    public static String filterItem2Name; 
	/**
	 * The static block.
	 */
	static 
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}
}
