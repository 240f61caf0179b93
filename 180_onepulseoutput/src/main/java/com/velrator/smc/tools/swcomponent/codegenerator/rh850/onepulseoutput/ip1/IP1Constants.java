/*
 * Constants shared by the one-pulse output code: setting ids, option, item and input-socket ids,
 * tag ids and numeric factors. Code looks options and items up by these strings, for example
 * getOption(OPTION_BAUEVALUE).getItem(OPTION_BAUEVALUE), so each must equal the id in the matching
 * definition. The private constructor throws, so no instance can be made, not even through
 * reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1;

public final class IP1Constants {

    private IP1Constants() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Setting ids returned by AbstractOnePulseOutput.getSettingId. The TAUD one is chosen only for
     * ids containing TAUD and not TAUB.
     */
    public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1";
    public static final String TAUDINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.taud.ip1";
    /**
     * Each ITEM_PCLKk holds the text PCLK followed by 2 to the power k, so ITEM_PCLK3 is PCLK8.
     * The number in the constant name is the exponent, not the number in the text.
     */
    public static final String OPTION_PRESCALER = "Prescaler";
    public static final String ITEM_PCLK0 = "PCLK1";
    public static final String ITEM_PCLK1 = "PCLK2";
    public static final String ITEM_PCLK2 = "PCLK4";
    public static final String ITEM_PCLK3 = "PCLK8";
    public static final String ITEM_PCLK4 = "PCLK16";
    public static final String ITEM_PCLK5 = "PCLK32";
    public static final String ITEM_PCLK6 = "PCLK64";
    public static final String ITEM_PCLK7 = "PCLK128";
    public static final String ITEM_PCLK8 = "PCLK256";
    public static final String ITEM_PCLK9 = "PCLK512";
    public static final String ITEM_PCLK10 = "PCLK1024";
    public static final String ITEM_PCLK11 = "PCLK2048";
    public static final String ITEM_PCLK12 = "PCLK4096";
    public static final String ITEM_PCLK13 = "PCLK8192";
    public static final String ITEM_PCLK14 = "PCLK16384";
    public static final String ITEM_PCLK15 = "PCLK32768";
    /**
     * Bauevalue is both an option id and the id of its dynamic item. AbstractOnePulseOutput masks
     * options whose id contains this text, which also catches IPERI1Bauevalue.
     */
    public static final String OPTION_BAUEVALUE = "Bauevalue";
    public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";
    public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";
    /**
     * IPERI1CountingClock is the socket the IPERI1 clock calculator registers as a trigger and
     * divides down.
     */
    public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
    public static final String INPUTSOCKET_TAUJCLOCK = "taujClock";
    public static final String OPTION_EDGESELECT = "EdgeSelect";
    public static final String ITEM_FALLING = "falling";
    public static final String ITEM_RISING = "rising";
    public static final String ITEM_BOTH = "both";
    /**
     * Operation items. When CK3 is active, the IPERI1 clock calculator also divides by the
     * Bauevalue item.
     */
    public static final String OPTION_OPERATION = "Operation";
    public static final String ITEM_CKO = "CK0";
    public static final String ITEM_CK1 = "CK1";
    public static final String ITEM_CK2 = "CK2";
    public static final String ITEM_CK3 = "CK3";
    public static final String OPTION_OUTPUTLEVEL = "Outputlevel";
    public static final String ITEM_AHIGH = "activehigh";
    public static final String ITEM_ALOW = "activelow";
    /**
     * CDRTagValueCalculator uses IntervalValue as both the option id and the item id.
     */
    public static final String OPTION_INTERVALVALUE = "IntervalValue";
    public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";
    public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";
    public static final String OPTION_INTERVALUNIT = "IntervalUnit";
    public static final String ITEM_MS = "ms";
    public static final String ITEM_US = "us";
    public static final String ITEM_NS = "ns";
    public static final String OPTION_INTENABLE = "IntEnable";
    public static final String ITEM_INTENABLE = "Enable";
    public static final String ITEM_INTDISABLE = "Disable";
    /**
     * The name of this option carries the placeholders #n, #q and #p, which
     * AbstractOnePulseOutput.initializeOption replaces with unit, paired channel and channel.
     */
    public static final String OPTION_REPLACEINPUT = "Replaceinput";
    public static final String OPTION_GENERATES = "Generates";
    public static final String OPTION_INTPRIORITY = "IntPriority";
    public static final String ITEM_INTLEVEL0 = "Level0";
    public static final String ITEM_INTLEVEL1 = "Level1";
    public static final String ITEM_INTLEVEL2 = "Level2";
    public static final String ITEM_INTLEVEL3 = "Level3";
    public static final String ITEM_INTLEVEL4 = "Level4";
    public static final String ITEM_INTLEVEL5 = "Level5";
    public static final String ITEM_INTLEVEL6 = "Level6";
    public static final String ITEM_INTLEVEL7 = "Level7";
    public static final String ITEM_INTLEVEL8 = "Level8";
    public static final String ITEM_INTLEVEL9 = "Level9";
    public static final String ITEM_INTLEVEL10 = "Level10";
    public static final String ITEM_INTLEVEL11 = "Level11";
    public static final String ITEM_INTLEVEL12 = "Level12";
    public static final String ITEM_INTLEVEL13 = "Level13";
    public static final String ITEM_INTLEVEL14 = "Level14";
    public static final String ITEM_INTLEVEL15 = "Level15";
    public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";
    public static final String TAGID_CHANNELNUSED = "Channelnused";
	public static final String TAGID_TAUBTAGINT = "taubtagint";
	public static final String TAGID_TAUDTAGINT = "taudtagint";
	public static final String TAGID_TAUJTAGINT = "taujtagint";
	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
	public static final String ITEM_CMCORVALUE = "CDRValue";
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";
	
	/**
	 * Divisors 2 to the power 0 through 15. DEVIDENUMk equals the number in the text of
	 * ITEM_PCLKk, for example DEVIDENUM3 is 8 and ITEM_PCLK3 is PCLK8.
	 */
	public static final int DEVIDENUM0 = 1;
	public static final int DEVIDENUM1 = 2;
	public static final int DEVIDENUM2 = 4;
	public static final int DEVIDENUM3 = 8;
	public static final int DEVIDENUM4 = 16;
	public static final int DEVIDENUM5 = 32;
	public static final int DEVIDENUM6 = 64;
	public static final int DEVIDENUM7 = 128;
	public static final int DEVIDENUM8 = 256;
	public static final int DEVIDENUM9 = 512;
	public static final int DEVIDENUM10 = 1024;
	public static final int DEVIDENUM11 = 2048;
	public static final int DEVIDENUM12 = 4096;
	public static final int DEVIDENUM13 = 8192;
	public static final int DEVIDENUM14 = 16384;
	public static final int DEVIDENUM15 = 32768;
	
	/**
	 * Passed in this order, after the input text, to calculateIntInput by the IPERI1 baud
	 * calculator.
	 */
	public static final int NUMBERMAX255 = 256;
	public static final int NUMBERMIN1 = 1;
	
	/**
	 * Per-second counts of milliseconds, microseconds and nanoseconds. The largest, 10 to the
	 * power 9, still fits in an int.
	 */
	public static final int MSNUM = 1000;
	public static final int USNUM = 1000000;
	public static final int NSNUM = 1000000000;
	
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 =3;
	public static final int MAXNUM6 =6;
	
	
	/**
	 * The numos option has items 2 to 5. The sampling option's scsN items run over the powers of
	 * two from 1 to 128.
	 */
	public static final String OPTION_NUMOS = "numos";
	public static final String ITEM_2 = "2";
	public static final String ITEM_3 = "3";
	public static final String ITEM_4 = "4";
	public static final String ITEM_5 = "5";
	public static final String OPTION_SAMPLING = "sampling";
	public static final String ITEM_SAMPLING1 = "scs1";
	public static final String ITEM_SAMPLING2 = "scs2";
	public static final String ITEM_SAMPLING4 = "scs4";
	public static final String ITEM_SAMPLING8 = "scs8";
	public static final String ITEM_SAMPLING16 = "scs16";
	public static final String ITEM_SAMPLING32 = "scs32";
	public static final String ITEM_SAMPLING64 = "scs64";
	public static final String ITEM_SAMPLING128 = "scs128";
	
}
