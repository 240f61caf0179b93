/*
 * Names the string keys shared by the ip1 comparator code. OPTION_ keys name settings, ITEM_ keys
 * name the values those settings can take, and TAG_ keys are further named strings.
 * SamplingClockCalculator reads the clock socket by OPTION_CLOCK and tests OPTION_FILTER_CLK
 * against ITEM_FCLK1, ITEM_FCLK8 and ITEM_FCLK32. InputSourceCondition fetches its socket by
 * INPUTSOCKET_VDDRANGE. IP1COMP has the same text as the settings id that
 * AbstractCOMP.getSettingId returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1;

/**
 * Every field is a static final String set from a literal, so Java copies the value into each
 * class that uses it. A changed value only reaches those classes after they are recompiled as
 * well.
 */
public class IP1Constants {
    /**
     * PLUGIN_ID 
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator";
    
    /**
     * IP1COMP 
     */
    public static final String IP1COMP="com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1";
    /**
     * OPTION_CLOCK 
     */
    public static final String OPTION_CLOCK= "CountingClock";
    /**
     * OPTION_FCLK
     */
    public static final String OPTION_FCLK = "fCLK";
    /**
     * OPTION_SPEED
     */
    public static final String OPTION_SPEED= "Speed";//Option
    /**
     * ITEM_LOW 
     */
    public static final String ITEM_LOW = "LowSpeed";
    /**
     * ITEM_HIGH 
     */
    public static final String ITEM_HIGH = "HighSpeed";
    
    /**
     * OPTION_EDGE 
     */
    public static final String OPTION_EDGE = "EdgeSelect";
    /**
     * ITEM_RISING
     */
    public static final String ITEM_RISING = "Rising";
    /**
     * ITEM_FALLING
     */
    public static final String ITEM_FALLING = "Falling";
    /**
     * ITEM_BOTH
     */
    public static final String ITEM_BOTH = "Both";
    
    /**
     * OPTION_REF_VOLT
     */
    public static final String OPTION_REF_VOLT = "RefVoltage";//Option
    /**
     * ITEM_IVREF
     */
    public static final String ITEM_IVREF = "IVREF";
    /**
     * ITEM_DA_OUTPUT
     */
    public static final String ITEM_DA_OUTPUT = "DA_Ouput";
    /**
     * ITEM_INTERNAL_REF
     */
    public static final String ITEM_INTERNAL_REF = "InternalRef";
    /**
     * Has no javadoc, unlike the neighbouring keys; its value is the literal "VoltageRange".
     */
    public static final String OPTION_VOLT_RANGE = "VoltageRange";
    /**
     * Starts with a lowercase letter, while the other ITEM_ values shown start with a capital or a
     * digit, so a lookup must use this exact casing.
     */
    public static final String ITEM_INTERNAL_REF_AD = "internalReferenceVoltage";
    public static final String ITEM_0TOVDD="0_To_VDD";
    /**
     * Has the same characters as TAG_14TOVDD but with underscores, so the two strings are not
     * equal and cannot stand in for each other.
     */
    public static final String ITEM_14TOVDD="14_To_VDD";
    
    
    /**
     * OPTION_ENABLE_FILTER
     */

    public static final String OPTION_ENABLE_FILTER = "DigitalFilter";
    /**
     * ITEM_ENABLE
     */
    public static final String ITEM_ENABLE = "Enable";
    /**
     * ITEM_DISABLE
     */
    public static final String ITEM_DISABLE = "Disable";
    /**
     * OPTION_FILTER_CLK
     */

    public static final String OPTION_FILTER_CLK = "SampleClock";
    /**
     * ITEM_FCLK1 
     */

    public static final String ITEM_FCLK1 = "FCLK1";
    /**
     * ITEM_FCLK8 
     */
    public static final String ITEM_FCLK8 = "FCLK8";
    /**
     * ITEM_FCLK32
     */
    public static final String ITEM_FCLK32 = "FCLK32" ;
    /**
     * OPTION_ENABLE_VCOUT 
     */
    public static final String OPTION_ENABLE_VCOUT = "VCOutEnable";
    /**
     * OPTION_POLARITY
     */
    public static final String OPTION_POLARITY = "Polarity";
    /**
     * ITEM_NOT_INVERTED
     */
    public static final String ITEM_NOT_INVERTED = "Normal";
    /**
     * ITEM_INVERTED
     */
    public static final String ITEM_INVERTED = "Inverted";    
    
    
        
    /**
     * OPTION_COMPINT
     */
    public static final String OPTION_COMPINT = "COMPInt";//Option
    /**
     * OPTION_PRIORITY 
     */
    public static final String OPTION_PRIORITY = "Priority";
     
    /**
     * ITEM_LV_HIGH 
     */
    public static final String ITEM_LV_HIGH = "Level0";
    /**
     * ITEM_LV1 
     */
    public static final String ITEM_LV1 = "Level1";
    /**
     * ITEM_LV2 
     */
    public static final String ITEM_LV2 = "Level2";
    /**
     * ITEM_LV_LOW
     */
    public static final String ITEM_LV_LOW = "Level3";
    /**
     * TAG_FILTERCLK 
     */
    public static final String TAG_FILTERCLK = "FilterClock";
    /**
     * TAG_FILTERCLK8 
     */
    public static final String TAG_FILTERCLK8 = "FilterClock8";
    /**
     * TAG_FILTERCLK32 
     */
    public static final String TAG_FILTERCLK32 = "FilterClock32";
    
    
    
    
    /**
     * TAG_RISING
     */
    public static final String TAG_RISING = "EdgeRising";
    /**
     * TAG_FALLING
     */
    public static final String TAG_FALLING = "EdgeFalling";
    /**
     * TAG_BOTH_EDGE
     */
    public static final String TAG_BOTH_EDGE = "BothEdge";
    
    /**
     * TAG_ONE_EDGE
     */
    public static final String TAG_ONE_EDGE = "OneEdge";
    /**
     * TAG_OUTPUT_ENABLE
     */
    public static final String TAG_OUTPUT_ENABLE = "OutputEnable";
    /**
     * TAG_NORMAL
     */
    public static final String TAG_NORMAL = "OutputNormal";
    /**
     * TAG_INVERTED
     */
    public static final String TAG_INVERTED = "OutputInverted";
    /**
     * TAG_INTERRUPT
     */
    public static final String TAG_INTERRUPT = "CMPBInt";
    /**
     * TAG_14TOVDD
     */
    public static final String TAG_14TOVDD = "14TOVDD";
    /**
     * TAG_REFVOLT
     */
    public static final String TAG_REFVOLT = "InternalRefVolt";

    /**
     * OPTION_FREQUENCY
     */
    public static final String OPTION_FREQUENCY = "FilterFrequency";
    /**
     * ITEM_FREQUENCY
     */
    public static final String ITEM_FREQUENCY = "Frequency";
    /**
     * TAG_WAITTIME
     */
    public static final String TAG_WAITTIME = "WaitTime";
    //Input socket name for the maximum fCLK
    public static final String OPTION_FCLK_MAX_INPUTSOCKET = "fCLK_MAX";
    
    //Input socket name for the VDD range
    public static final String INPUTSOCKET_VDDRANGE = "vddRange";
    
	/**
	 * private constructor for hide the implicit public one
	 */
	private IP1Constants() {
		
	}
}
