/*
 * Holds the string ids of options, items, input sockets and tags for the input pulse interval
 * settings, plus numeric constants for prescaler divisors, input bounds and time units.
 * AbstractInputpulseinterval, BaudrateTagValueCalculator and IPERI1BandactualvalueCalculator look
 * options and items up by these strings, so changing a value changes which option or item those
 * lookups find. The class only holds constants and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1;

public final class IP1Constants
{
    private IP1Constants()
    {
        // The throw fires even when called from within the class, so reflection cannot create an
        // instance either.
        throw new IllegalAccessError("Utility class"); //$NON-NLS-1$
    }

    // input ID
    public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1"; //$NON-NLS-1$

    /**
     * getSettingId returns this for ids containing TAUD, TAUJIP1INPUTIT for TAUJ, and IP1INPUTIT
     * otherwise.
     */
    public static final String TAUDIP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.taud.ip1"; //$NON-NLS-1$

    public static final String TAUJIP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.tauj.ip1"; //$NON-NLS-1$

     // prescaler option
    public static final String OPTION_PRESCALER = "Prescaler";

    /**
     * Each ITEM_PCLKn names division by 2 to the power n: ITEM_PCLK0 is PCLK1, ITEM_PCLK4 is
     * PCLK16 and ITEM_PCLK15 is PCLK32768, matching DEVIDENUMn below.
     */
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

    //baudvalue option
    public static final String OPTION_BAUEVALUE = "Bauevalue";

    /**
     * Item and option share the string Bauevalue; BaudrateTagValueCalculator reads this item under
     * that option to form a hex tag.
     */
    public static final String ITEM_BAUEVALUE = "Bauevalue";

    /**
     * This string contains Bauevalue, so the contains check that masks Bauevalue for TAUB ids
     * masks this option and TAUJBauevalue as well.
     */
    public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";

    public static final String ITEM_IPERI1BAUEVALUE = "IPERI1Bauevalue";

    public static final String OPTION_TAUJBAUEVALUE = "TAUJBauevalue";

    public static final String ITEM_TAUJBAUEVALUE = "TAUJBauevalue";

    public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";

    /**
     * IPERI1BandactualvalueCalculator recalculates when this socket changes.
     */
    public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";

    public static final String INPUTSOCKET_TAUJCLOCK = "TAUJCountingClock";

    // Edge select option
    public static final String OPTION_EDGESELECT = "EdgeSelect";

    public static final String ITEM_FALLING = "Falling";

    public static final String ITEM_RISING = "Rising";

    public static final String ITEM_BOTH = "Both";

    //Overflow select
    public static final String OPTION_OVERFLOWSELECT = "OverflowSelect";

    public static final String IREM_AUTO = "Auto";

    public static final String ITEM_MANUAL = "Manual";

    public static final String ITEM_COUNT = "Count";

    public static final String ITEM_COUNTMANUA = "CountManua";


    public static final String OPTION_OPERATION = "Operation";

    //count clock
    public static final String ITEM_CK0 = "CK0";

    public static final String ITEM_CK1 = "CK1";

    public static final String ITEM_CK2 = "CK2";

    public static final String ITEM_CK3 = "CK3";

     //TAUJTTIN ID
    public static final String OPTION_TAUJTTINSELE = "TAUJTTINselection";

    /**
     * These are items of TAUJTTINselection: taujrtc is masked for TAUJ22 and TAUJ23, and the
     * taujout label receives the unit number plus one.
     */
    public static final String ITEM_TAUJPORT = "taujport";

    public static final String ITEM_TAUJRTC = "taujrtc";

    /**
     * isOptionOrDirectory also compares this item's own id with this value before treating an
     * option as the TTIN selection.
     */
    public static final String ITEM_TAUJOUT = "taujout";
        
    public static final String OPTION_INTERVALVALUE = "IntervalValue";

    public static final String ITEM_INTERVALVALUE = "IntervalValue";

    public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";

    public static final String ITEM_IPERI1INTERVALVALUE = "IPERI1IntervalValue";

    public static final String OPTION_TAUJINTERVALVALUE = "TAUJIntervalValue";

    public static final String ITEM_TAUJINTERVALVALUE = "TAUJIntervalValue";

    //interval ms us ns condition
    public static final String OPTION_INTERVALUNIT = "IntervalUnit";

    /**
     * These are the units of the interval value; MSNUM, USNUM and NSNUM below give how many of
     * each make one second.
     */
    public static final String ITEM_MS = "ms";

    public static final String ITEM_US = "us";

    public static final String ITRM_NS = "ns";

    //sample number    
    public static final String OPTION_SAMPLE_NUM = "SampleNum";

    public static final String OPTION_SAMPLING_CLOCK_FREQUENCY = "SampleFrequency";

    //interrupt 
    public static final String OPTION_INTENABLE = "IntEnable";

    public static final String ITEM_ENABLE = "Enable";

    public static final String ITEM_DISABLE = "Disable";

    /**
     * Its label holds the placeholders #n, #p and #q for unit, channel and partner channel; it is
     * masked for TAUJ ids, and for TAUB08 and TAUB010 when they lack their pin function.
     */
    public static final String OPTION_REPLACEINPUT = "Replaceinput";

    public static final String OPTION_GENERATES = "Generates";

    //interrupt priority
    public static final String OPTION_INTPRIORITY = "IntPriority";

    /**
     * ITEM_INTLEVEL0 to ITEM_INTLEVEL15 give sixteen priority levels, each value matching the
     * constant's suffix.
     */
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

    public static final String OPTION_ACTUAL = "Actual";

    public static final String ITEM_ACTUAL = "Actual";

    public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";

    public static final String ITEM_IPERI1ACTUAL = "IPERI1Actual";

    public static final String OPTION_TAUJACTUAL = "TAUJActual";

    public static final String ITEM_TAUJACTUAL = "TAUJActual";

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction";

    //TAUD baudrate read comment tag
    
    public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud"; //$NON-NLS-1$
    
    public static final String TAGID_CHANNELNUSED ="Channelnused";
    
    //TAUJ baudrate read comment tag
    
    public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
    
    //CMCORvalue option
    
    public static final String ITEM_CMCORVALUE = "CDRValue";
    
    public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";

    /**
     * The TAUD and TAUJ variants of CDRValue follow the same prefix pattern as the baud and
     * interval ids.
     */
    public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";
    
     //CMIBLcommenttag
    
    public static final String TAGID_CMIBSOURCE = "CMIBSource";
     
   
    // Prescaler
    public static final int DEVIDENUM0 = 1;

    /**
     * DEVIDENUMn is 2 to the power n, the divisor named by ITEM_PCLKn: DEVIDENUM0 is 1 and
     * DEVIDENUM15 is 32768.
     */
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
     * Written as 255+1, so its value is 256. IPERI1BandactualvalueCalculator passes it with
     * NUMBERMIN1 as the input bounds and stores the input minus one, so an input of 256 gives
     * register value 255 and an input of 1 gives 0.
     */
    public static final int NUMBERMAX255 = 255+1;

    public static final int NUMBERMIN1 = 1;
    
    /**
     * One second is 1000 ms, 1000000 us and 1000000000 ns; the last still fits in an int, whose
     * limit is 2147483647.
     */
    public static final int MSNUM = 1000;

    public static final int USNUM = 1000000;

    public static final int NSNUM = 1000000000;

    public static final int MAXNUM0 = 0;

    public static final int MAXNUM3 = 3;

    public static final int MAXNUM6 = 6;
    
}
