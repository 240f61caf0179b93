package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1;

/**
 * Option, item and socket ids here must match the ids in the setting definitions.
 */
public final class IP1Constants {
	private IP1Constants() {
	}
	

	/********************** for value select**********************/
	/**
	 * The id of IP1SAU.
	 */
	public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1";

	/**
	 * The id of option Prescaler,contain IntervalValue and CountingClock.
	 */
	public static final String OPTION_PRESCALER="ClockSource";

	/**
	 * The id of inputsocket IPERI1CLOCK.
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK="IPERI1CountingClock";

	/**
	 * The id of operation clock option.
	 * This option is used to process clock frequency.
	 */
	public static final String OPTION_OPERATION="OperationClock";
	
	/**
	 * TAGID is Chaennelprefix
	 */
	public static final String TAGID_CHANNELNUSED = "Channelnused";
	

	/********************** for the CK1 and CK0 changing**********************/
	/**
	 * This option is used to process clock frequency.
	 */	
	public static final String OPTION_OPER_CLOCK_SELECT="operationClockSelection";

	public static final String ITEM_CK0 = "CK0";
	
	public static final String ITEM_CK1 = "CK1";
	
	/********************** for SAU input setting**********************/
	public static final String OPTION_INPUTSETTING="InputSetting";

	public static final String ITEM_TIN = "Tin";
	
	public static final String ITEM_ELCL= "Elcl";
	
	public static final String OPTION_NOISEINPUT = "Noiseinput";
	

	/********************** for down-counting mode**********************/
	/**
	 * This option is used to process clock source frequency for down-counting mode.
	 */
	public static final String OPTION_CLOCK_SOURCE_SELECT = "clockSourceSelection";
	
	/**
	 * Each DEVIDENUMn is 2 to the n, for example DEVIDENUM10 is 1024.
	 */
	public static final int DEVIDENUM0 = 1;
	public static final int DEVIDENUM1 = 1 << 1;
	public static final int DEVIDENUM2 = 1 << 2;
	public static final int DEVIDENUM3 = 1 << 3;
	public static final int DEVIDENUM4 = 1 << 4;
	public static final int DEVIDENUM5 = 1 << 5;
	public static final int DEVIDENUM6 = 1 << 6;
	public static final int DEVIDENUM7 = 1 << 7;
	public static final int DEVIDENUM8 = 1 << 8;
	public static final int DEVIDENUM9 = 1 << 9;
	public static final int DEVIDENUM10 = 1 << 10;
	public static final int DEVIDENUM11 = 1 << 11;
	public static final int DEVIDENUM12 = 1 << 12;
	public static final int DEVIDENUM13 = 8192;
	public static final int DEVIDENUM14 = 1 << 14;
	public static final int DEVIDENUM15 = 1 << 15;

	/********************** for up-counting mode**********************/

	public static final String OPTION_DEVIDER_VALUE = "deviderValue";
	
	/**
	 * This option is used to input edge for high pulse or low pulse.
	 */
	public static final String OPTION_INPUT_EDGE = "inputEdge";
	
	/**
	 * The value of option inputEdge.
	 */
	public static final String ITEM_FALLING_EDGE = "fallingEdge";
	
	/**
	 * The value of option inputEdge.
	 */	
	public static final String ITEM_RISING_EDGE = "risingEdge";
	
	/**
	 * The value of option inputEdge.
	 */	
	public static final String ITEM_BOTH_EDGE = "bothEdge";
	
	/**
	 * This option is used to processing interrupt.
	 */
	public static final String OPTION_GEN_INT = "generateInt";
	
	/**
	 * If use interrupt, you must enable this option.
	 */
	public static final String OPTION_ENABLE_INT = "enableInt";
	
	/**
	 * This option is used to processing output pulse .
	 */	
	public static final String OPTION_OUTPUTVALUE = "outputvalue";

	/**
	 * The value of option outputvalue.
	 */	
    public static final String ITEM_OUTPUTVALUE0 = "outputvalue0";
    
	/**
	 * The value of option outputvalue.
	 */	
    public static final String ITEM_OUTPUTVALUE1 = "outputvalue1";
    
    
	/******************* UNUSE TOMN PIN  *********************/   
    
	/**
	 * This option is used to processing an unused TOmn pin.
	 */	
    public static final String OPTION_UNUSE_TOmnPIN = "unuseTOmnPin";
    
	/**
	 * This option is used to processing interrupt priority .
	 */	
    public static final String OPTION_INT_PRIORITY= "intPriority";
    
	/**
	 * This option is used to processing interrupt priority 0.
	 */	
    public static final String ITEM_HIGHEST = "Level0";    

	/**
	 * This option is used to processing interrupt priority 1.
	 */	
    public static final String ITEM_LEVEL1 = "Level1";    

	/**
	 * This option is used to processing interrupt priority 2.
	 */	
    public static final String ITEM_LEVEL2 = "Level2";    
    
	/**
	 * This option is used to processing interrupt priority 15.
	 */	    
    public static final String ITEM_LEVEL15 = "Level15";    

    /********************** option item id **********************/	
    

	/**
	 * This value is used to processing calculation opertion.
	 */	    
    public static final String IITEM_FCLK0 = "fclk1";
    /**
     * Each item id is "fclk" followed by the divisor it names.
     */
    public static final String IITEM_FCLK1 = "fclk2";    
    public static final String IITEM_FCLK2 = "fclk4";    
    public static final String IITEM_FCLK3 = "fclk8";    
    public static final String IITEM_FCLK4 = "fclk16";    
    public static final String IITEM_FCLK5 = "fclk32";    
    public static final String IITEM_FCLK6 = "fclk64"; 
    public static final String IITEM_FCLK7 = "fclk128"; 
    public static final String IITEM_FCLK8 = "fclk256";    
    public static final String IITEM_FCLK9 = "fclk512";
    public static final String IITEM_FCLK10 = "fclk1024";
    public static final String IITEM_FCLK11 = "fclk2048";
    public static final String IITEM_FCLK12 = "fclk4096";
    public static final String IITEM_FCLK13 = "fclk8192";
    public static final String IITEM_FCLK14 = "fclk16384";
    public static final String IITEM_FCLK15= "fclk32768";
    
    public static final String ITEM_ENABLE = "Enable";    
    public static final String ITEM_INTDISABLE = "Disable";   
    /********************num use**********************/
    public static final String DNFANUM10 = "10";
    public static final String DNFANUM11 = "11";
    public static final int NUMBERMAX255 = 1 << 8; 
    public static final int NUMBERMIN1 = 1;
    /**
     * USNUM is 1,000,000 and NSNUM is 1,000,000,000, which still fits in an int; multiplying NSNUM
     * again in int arithmetic overflows.
     */
    public static final int MSNUM = 1000;
    public static final int USNUM = 1000 * MSNUM;
    public static final int NSNUM = 1000 * USNUM;
    
    public static final int MAXNUM0 = 0;
    public static final int MAXNUM3 = 3;
    public static final int MAXNUM6 = 6;
    
}
