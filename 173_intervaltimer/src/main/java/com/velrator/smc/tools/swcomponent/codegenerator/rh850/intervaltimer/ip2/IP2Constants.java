/*
 * Holds the string keys and numbers the interval timer plugin uses to find options, items, input
 * sockets and tags by name, plus divider and scaling values. The calculators here look up
 * OPTION_PRESCALER, OPTION_OPERARION, OPTION_BAUEVALUE, OPTION_INTERVALVALUE and
 * INPUTSOCKET_IPERI1CLOCK in an option source, so each string must match the id in the setting
 * definition exactly. The class is a static holder whose constructor throws, so no instance is
 * ever made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2;

/**
 * Constants definition for Intervaltimer
 * 
 */

public final class IP2Constants 
{

	// prevent creating instance from service
	private IP2Constants() 
	{
		// Throws even when the constructor is reached by reflection, so no instance can exist.
		throw new IllegalAccessError("Utility class");
	}
	/**
	 * Setting id returned by AbstractInterval.getSettingId; its value equals this package's name.
	 */
	public static final String IP1INPUTIT	= "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2";
	
	/**
	 * Option id whose selected item's input ClockactualvalueCalculator parses as the prescaler
	 * divisor.
	 */
	public final static String OPTION_PRESCALER		= "Prescaler";
	
	/**
	 * The constant index n and the name suffix 2^n line up with DEVIDENUMn below: ITEM_PCLK3 is
	 * "PCLK8" and DEVIDENUM3 is 8.
	 */
	public final static String ITEM_PCLK0		= "PCLK1";	
	public final static String ITEM_PCLK1		= "PCLK2";	
	public final static String ITEM_PCLK2		= "PCLK4";
	public final static String ITEM_PCLK3		= "PCLK8";
	public final static String ITEM_PCLK4		= "PCLK16";
	public final static String ITEM_PCLK5		= "PCLK32";
	public final static String ITEM_PCLK6		= "PCLK64";
	public final static String ITEM_PCLK7		= "PCLK128";
	public final static String ITEM_PCLK8		= "PCLK256";
	public final static String ITEM_PCLK9		= "PCLK512";
	public final static String ITEM_PCLK10		= "PCLK1024";
	public final static String ITEM_PCLK11		= "PCLK2048";
	public final static String ITEM_PCLK12		= "PCLK4096";
	public final static String ITEM_PCLK13		= "PCLK8192";
	public final static String ITEM_PCLK14		= "PCLK16384";
	public final static String ITEM_PCLK15		= "PCLK32768";
	
	/**
	 * Option and item share the id "Bauevalue"; BaudrateTagValueCalculator and
	 * ClockactualvalueCalculator look it up with both constants.
	 */
	public final static String OPTION_BAUEVALUE		= "Bauevalue";
	public final static String ITEM_BAUEVALUE		= "Bauevalue";
//IP1
	public final static String OPTION_IPERI1BAUEVALUE		= "IPERI1Bauevalue";
	public final static String ITEM_IPERI1BAUEVALUE		= "IPERI1Bauevalue";
	
	public final static String OPTION_TAUJBAUEVALUE		= "TAUJBauevalue";
	public final static String ITEM_TAUJBAUEVALUE		= "TAUJBauevalue";

	/**
	 * Input socket ids; ClockactualvalueCalculator reads the IPERI1 counting clock and casts its
	 * value to Double.
	 */
	public final static String INPUTSOCKET_IPERI2CLOCK		= "IPERI2CountingClock";
	public final static String INPUTSOCKET_IPERI1CLOCK		= "IPERI1CountingClock";
	
	public final static String INPUTSOCKET_TAUJCLOCK		= "TAUJCountingClock";
	
	public final static String OPTION_EDGESELECT		= "EdgeSelect";
	public final static String ITEM_FALLING	= "Falling";	
	public final static String ITEM_RISING	= "Rising";
	public final static String ITEM_BOTH		= "Both";
	
	/**
	 * ClockactualvalueCalculator applies the Bauevalue divider and sets the register value only
	 * while ITEM_CK3 is active.
	 */
	public final static String OPTION_OPERARION		= "Operation";
	public final static String ITEM_CK0		= "CK0";	
	public final static String ITEM_CK1		= "CK1";
	public final static String ITEM_CK2		= "CK2";
	public final static String ITEM_CK3		= "CK3";
	
	public final static String OPTION_TAUJSELE		= "TAUJTTINselection";
	public final static String ITEM_TAUJPORT	= "taujport";	
	public final static String ITEM_TAUJRTC	= "taujrtc";
	public final static String ITEM_TAUJOUT		= "taujout";
	

	/**
	 * Both CDR tag calculators read this option's item of the same name and print it as 4 or 8 hex
	 * digits.
	 */
	public final static String OPTION_INTERVALVALUE		= "IntervalValue";
	public final static String ITEM_INTERVALVALUE		= "IntervalValue";
	
	public final static String OPTION_IPERI1INTERVALUE		= "IPERI1IntervalValue";
	public final static String ITEM_IPERI1INTERVALUE		= "IPERI1IntervalValue";
	
	public final static String OPTION_TAUJINTERVALUE		= "TAUJIntervalValue";
	public final static String ITEM_TAUJINTERVALUE		= "TAUJIntervalValue";
	
	public final static String OPTION_INTERVALUNIT		= "IntervalUnit";
	public final static String ITEM_MS	= "ms";	
	public final static String ITEM_US	= "us";
	public final static String ITEM_NS		= "ns";
	
	public final static String OPTION_INTENABLE		= "IntEnable";
	public final static String ITEM_ENABLE		= "Enable";
	public final static String ITEM_DISABLE	= "Disable";	
	
	public final static String OPTION_REPLACE		= "Replaceinput";
	public final static String OPTION_GENERATES		= "Generates";	
	
	public final static String OPTION_INTPRIORITY		= "IntPriority";
	public final static String ITEM_INTLEVEL0	= "Level0";	
	public final static String ITEM_INTLEVEL1	= "Level1";
	public final static String ITEM_INTLEVEL2	= "Level2";
	public final static String ITEM_INTLEVEL3	= "Level3";
	public final static String ITEM_INTLEVEL4	= "Level4";
	public final static String ITEM_INTLEVEL5	= "Level5";
	public final static String ITEM_INTLEVEL6	= "Level6";
	public final static String ITEM_INTLEVEL7	= "Level7";
	public final static String ITEM_INTLEVEL8	= "Level8";
	public final static String ITEM_INTLEVEL9	= "Level9";
	public final static String ITEM_INTLEVEL10	= "Level10";
	public final static String ITEM_INTLEVEL11	= "Level11";
	public final static String ITEM_INTLEVEL12	= "Level12";
	public final static String ITEM_INTLEVEL13	= "Level13";
	public final static String ITEM_INTLEVEL14	= "Level14";
	public final static String ITEM_INTLEVEL15	= "Level15";
	
	/**
	 * AbstractInterval masks this option whenever the option source defines it.
	 */
	public final static String OPTION_INTERRUPTNUMBER		= "InterruptNumber";
	public final static String ITEM_INTERRUPTNUM1		= "InterruptNum1";	
	public final static String ITEM_INTERRUPTNUM2		= "InterruptNum2";
	public final static String ITEM_INTERRUPTNUM3		= "InterruptNum3";
	
	public final static String OPTION_ACTUAL		= "Actual";
	public final static String ITEM_ACTUAL		= "Actual";
	
	public final static String OPTION_IPERI1ACTUAL		= "IPERI1Actual";
	public final static String ITEM_IPERI1ACTUAL		= "IPERI1Actual";
	
	public final static String OPTION_TUAJACTUAL		= "TAUJActual";
	public final static String ITEM_TAUJACTUAL		= "TAUJActual";

	
	/**
	 * Plugin id; it equals IP1INPUTIT without the trailing ".ip2" segment.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer";
	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
	public final static String ITEM_CMCORVALUE	= "CDRValue";
	public final static String ITEM_TAUDCMCORVALUE	= "TAUDCDRValue";
	public final static String ITEM_TAUJCMCORVALUE	= "TAUJCDRValue";
	public static final String TAGID_CMIBSOURCE = "CMIBSource";
	
	/**
	 * Powers of two from 2^0 to 2^15, matching the prescaler item names above.
	 */
	public final static int DEVIDENUM0	= 1;
	public final static int DEVIDENUM1	= 2;
	public final static int DEVIDENUM2	= 4;
	public final static int DEVIDENUM3	= 8;
	public final static int DEVIDENUM4	= 16;
	public final static int DEVIDENUM5	= 32;
	public final static int DEVIDENUM6	= 64;
	public final static int DEVIDENUM7	= 128;
	public final static int DEVIDENUM8	= 256;
	public final static int DEVIDENUM9	= 512;
	public final static int DEVIDENUM10		= 1024;
	public final static int DEVIDENUM11		= 2048;
	public final static int DEVIDENUM12		= 4096;
	public final static int DEVIDENUM13		= 8192;
	public final static int DEVIDENUM14		= 16384;
	public final static int DEVIDENUM15		= 32768;
	

	/**
	 * Passed as upper and lower limits to calculateIntInput by BandactualvalueCalculator; an input
	 * of 256 gives a register value of 255 and an input of 1 gives 0.
	 */
	public final static int NUMBERMAX255	= 256;
	public final static int NUMBERMIN1	= 1;
	
	/**
	 * Last divisor in every actual value ClockactualvalueCalculator computes, e.g. 8000000 / 1 /
	 * 1000 = 8000.
	 */
	public final static int MSNUM	= 1000;
	
	/**
	 * USNUM and NSNUM are 10^6 and 10^9; NSNUM still fits in an int, whose maximum is about 2.1 *
	 * 10^9.
	 */
	public final static int USNUM	= 1000000;
	public final static int NSNUM	= 1000000000;

	public final static int MAXNUM0	= 0;
	public final static int MAXNUM3	= 3;
	public final static int MAXNUM6	= 6;

	public final static int INTERRUPNUM0	= 360;
	
	
}
