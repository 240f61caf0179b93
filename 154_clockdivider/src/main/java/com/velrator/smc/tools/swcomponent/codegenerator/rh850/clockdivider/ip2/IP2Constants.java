/*
 * Collects the names under which the clock divider code looks up options, items, input sockets and
 * tags, along with a few numeric limits and factors. Each string must equal the name known to the
 * option source, since lookups go by that string alone. AbstractClockDivider null-checks the
 * options it fetches with these keys, while the tag calculators use what they fetch directly.
 * Several items share their option's name, and in some groups the index in the constant name
 * differs from the number in its value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

public final class IP2Constants {
    /**
     * Private constructor, since the class only holds static constants.
     */
    private IP2Constants() {
    }
    //inputit
    public static final String IP2INPUTIT="com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2";
    //the id, name, type of Clock devide
    public static final String ID_CLOCK_DEVIDE = "Clock devide(#module)"; //$NON-NLS-1$
    public static final String NAME_CLOCK_DEVIDE = "Clock devide(#module)"; //$NON-NLS-1$
    public static final String TYPE_CLOCK_DEVIDE = "Clock devide"; //$NON-NLS-1$
     //the option of Prescaler
    public static final String OPTION_PRESCALER = "Prescaler"; //$NON-NLS-1$
    /**
     * Input socket whose value IPERI1ClockactualvalueCalculator divides down; that class casts the
     * socket value to Double.
     */
    public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock"; //$NON-NLS-1$
          
    /**
     * Operation option; when its CK3 item is active, IPERI1ClockactualvalueCalculator also divides
     * by the baud value.
     */
    public static final String OPTION_OPERATION = "Operation"; //$NON-NLS-1$
    /**
     * Option and item share the name Bauevalue; BaudrateTagValueCalculator formats it as two hex
     * digits and IPERI1ClockactualvalueCalculator uses it as an extra divisor.
     */
    public static final String OPTION_BAUEVALUE = "Bauevalue"; //$NON-NLS-1$
    public static final String ITEM_BAUEVALUE = "Bauevalue"; //$NON-NLS-1$

    
    //the value of TAUB
    public static final String TYPE_MODULE_TAUB = "TAUB";

    //the value of TAUD
    public static final String TYPE_MODULE_TAUD = "TAUD";

    //the value of calculate
    public static final String TAGID_CHANNELNUSED = "Channelnused"; //$NON-NLS-1$

    //the option
    public static final String OPTION_OPER_CLOCK_SELECT =  "operationClockSelection"; //$NON-NLS-1$
    
    //the item
    public static final String ITEM_CK0 = "CK0"; //$NON-NLS-1$
    public static final String ITEM_CK1 = "CK1"; //$NON-NLS-1$
    public static final String ITEM_CK2 = "CK2"; //$NON-NLS-1$
    public static final String ITEM_CK3 = "CK3"; //$NON-NLS-1$

    //the OPTION
    public static final String OPTION_CLOCK_SOURCE_SELECT =  "clockSourceSelection"; //$NON-NLS-1$

    /**
     * Each value below doubles the one before, so DEVIDENUMn equals 2 to the power n: DEVIDENUM4
     * is 16 and DEVIDENUM12 is 4096.
     */
    public static final int DEVIDENUM0 = 1;
    public static final int DEVIDENUM1 = DEVIDENUM0 * 2;
    public static final int DEVIDENUM2 = DEVIDENUM1 * 2;
    public static final int DEVIDENUM3 = DEVIDENUM2 * 2;
    public static final int DEVIDENUM4 = DEVIDENUM3 * 2;
    public static final int DEVIDENUM5 = DEVIDENUM4 * 2;
    public static final int DEVIDENUM6 = DEVIDENUM5 * 2;
    public static final int DEVIDENUM7 = DEVIDENUM6 * 2;
    public static final int DEVIDENUM8 = DEVIDENUM7 * 2;
    public static final int DEVIDENUM9 = DEVIDENUM8 * 2;
    public static final int DEVIDENUM10 = DEVIDENUM9 * 2;
    public static final int DEVIDENUM11 = DEVIDENUM10 * 2;
    public static final int DEVIDENUM12 = DEVIDENUM11 * 2;
    /**
     * These two are written as literals, 8192 and 16384, which equal the doubling chain; changing
     * an earlier value will not move them, and DEVIDENUM15 then doubles 16384 to 32768.
     */
    public static final int DEVIDENUM13 = 8192;
    public static final int DEVIDENUM14 = 16384;
    public static final int DEVIDENUM15 = DEVIDENUM14 * 2;
    /**
     * Divider option and its text item, formatted as four hex digits by CDRTagValueCalculator.
     */
    public static final String OPTION_DEVIDER_VALUE = "deviderValue"; //$NON-NLS-1$
    public static final String ITEM_DEVIDER_VALUE_TXT = "deviderValueTxt"; //$NON-NLS-1$
    
    //clock ced option and item
    public static final String OPTION_REPLACEINPUT =  "Replaceinput"; //$NON-NLS-1$
    /**
     * Edge option read by DividerValueCalculator: with ITEM_BOTH_EDGE active the divider range is
     * 1 to 65536, otherwise 2 to 131072.
     */
    public static final String OPTION_INPUT_EDGE =  "inputEdge"; //$NON-NLS-1$
    //the item
    public static final String ITEM_FALLING_EDGE = "fallingEdge"; //$NON-NLS-1$
    public static final String ITEM_RISING_EDGE = "risingEdge"; //$NON-NLS-1$
    public static final String ITEM_BOTH_EDGE = "bothEdge"; //$NON-NLS-1$
    
    //option
    public static final String OPTION_GEN_INT =  "generateInt"; //$NON-NLS-1$
    public static final String ITEM_CHECKED="checked";
    public static final String ITEM_UNCHECKED="unchecked";
    public static final String OPTION_ENABLE_INT =  "enableInt"; //$NON-NLS-1$

    /**
     * TAUD input selection option; AbstractClockDivider masks the items under it whose names are
     * the six strings from ITEM_PORTTAUD to ITEM_PORTRSENT0RX.
     */
    public static final String OPTION_TAUDINPUTSEL =  "taudinputsel"; //$NON-NLS-1$
    public static final String ITEM_TAUD0I0SEL = "TAUD0I0sel"; //$NON-NLS-1$
    public static final String ITEM_TAUD0I1SEL = "TAUD0I1sel"; //$NON-NLS-1$
    public static final String ITEM_TAUD1I0SEL = "TAUD1I0sel"; //$NON-NLS-1$
    public static final String ITEM_TAUD1I1SEL = "TAUD1I1sel"; //$NON-NLS-1$
    /**
     * inputSignal, inputSource and interruptNumber are the three option names that
     * AbstractClockDivider masks when its option source is initialized.
     */
    public static final String OPTION_INPUTSIGNAL =  "inputSignal"; //$NON-NLS-1$
    public static final String ITEM_SELTAUDTIN = "selbyTAUDTIN"; //$NON-NLS-1$
    public static final String ITEM_SELPORT = "selByPort"; //$NON-NLS-1$
    public static final String ITEM_SELRSENT = "selByRSENT"; //$NON-NLS-1$
    public static final String ITEM_SELATU = "selByATU"; //$NON-NLS-1$
    public static final String ITEM_SELFCMP = "selByFCMP"; //$NON-NLS-1$
    
    public static final String OPTION_INPUTSOURCE =  "inputSource"; //$NON-NLS-1$
    public static final String ITEM_TAUD0I0SEL2 = "TAUD0I0sel2"; //$NON-NLS-1$
    public static final String ITEM_TAUD0I1SEL2 = "TAUD0I1sel2"; //$NON-NLS-1$
    public static final String ITEM_TAUD1I0SEL2 = "TAUD1I0sel2"; //$NON-NLS-1$
    public static final String ITEM_TAUD1I1SEL2 = "TAUD1I1sel2"; //$NON-NLS-1$
    public static final String ITEM_PORTTAUD = "PortTAUD"; //$NON-NLS-1$
    public static final String ITEM_TAUD0CH1 = "TAUD0ch1"; //$NON-NLS-1$
    public static final String ITEM_TAUD0CH0 = "TAUD0ch0"; //$NON-NLS-1$
    public static final String ITEM_TAUD1CH0 = "TAUD1ch0"; //$NON-NLS-1$
    public static final String ITEM_TSG30CH1 = "TSG30ch1"; //$NON-NLS-1$
    public static final String ITEM_PORTRSENT0RX = "PortRSENT0RX"; //$NON-NLS-1$
    public static final String ITEM_TIMERCCH0OFSUBBLOCK0 = "TimerCCH0ofsubblock0"; //$NON-NLS-1$
    public static final String ITEM_TIMERCCH0OFSUBBLOCK4 = "TimerCCH0ofsubblock4"; //$NON-NLS-1$
    public static final String ITEM_TIMERCCH0OFSUBBLOCK8 = "TimerCCH0ofsubblock8"; //$NON-NLS-1$
    public static final String ITEM_TIMERCCH0OFSUBBLOCK12 = "TimerCCH0ofsubblock12"; //$NON-NLS-1$
    public static final String ITEM_TIMERDCH0OFSUBBLOCK0 = "TimerDCH0ofsubblock0"; //$NON-NLS-1$
    public static final String ITEM_TIMERDCH0OFSUBBLOCK1 = "TimerDCH0ofsubblock1"; //$NON-NLS-1$
    public static final String ITEM_BOOSTMOSFETCONTROLFORCHANNEL0 = "BoostMOSFETcontrolforchannel0"; //$NON-NLS-1$
    public static final String ITEM_HIGHSIDEMOSFETCONTROLFORCHANNEL0 = "HighSideMOSFETcontrolforchannel0"; //$NON-NLS-1$
    public static final String ITEM_LOWSIDEMOSFETCONTROLFORCHANNEL0 = "LowSideMOSFETcontrolforchannel0"; //$NON-NLS-1$
    public static final String OPTION_INTERRUPT_NUMBER = "interruptNumber"; //$NON-NLS-1$
    public static final String ITEM_NUM1 = "num1"; //$NON-NLS-1$
    public static final String ITEM_NUM2 = "num2"; //$NON-NLS-1$
    public static final String ITEM_NUM3 = "num3"; //$NON-NLS-1$
    /**
     * Priority items run from level0, named ITEM_HIGHEST, to level14, fifteen in all.
     */
    public static final String OPTION_INT_PRIORITY = "intPriority"; //$NON-NLS-1$
    public static final String ITEM_HIGHEST = "level0"; //$NON-NLS-1$
    public static final String ITEM_LEVEL1 = "level1"; //$NON-NLS-1$
    public static final String ITEM_LEVEL2 = "level2"; //$NON-NLS-1$
    public static final String ITEM_LEVEL3 = "level3"; //$NON-NLS-1$
    public static final String ITEM_LEVEL4 = "level4"; //$NON-NLS-1$
    public static final String ITEM_LEVEL5 = "level5"; //$NON-NLS-1$
    public static final String ITEM_LEVEL6 = "level6"; //$NON-NLS-1$
    public static final String ITEM_LEVEL7 = "level7"; //$NON-NLS-1$
    public static final String ITEM_LEVEL8 = "level8"; //$NON-NLS-1$
    public static final String ITEM_LEVEL9 = "level9"; //$NON-NLS-1$
    public static final String ITEM_LEVEL10= "level10"; //$NON-NLS-1$
    public static final String ITEM_LEVEL11= "level11"; //$NON-NLS-1$
    public static final String ITEM_LEVEL12= "level12"; //$NON-NLS-1$
    public static final String ITEM_LEVEL13= "level13"; //$NON-NLS-1$
    public static final String ITEM_LEVEL14= "level14"; //$NON-NLS-1$
    //pclk
    public static final String ITEM_PCLK0= "PCLK1"; //$NON-NLS-1$
    public static final String ITEM_PCLK1= "PCLK2"; //$NON-NLS-1$
    public static final String ITEM_PCLK2= "PCLK4"; //$NON-NLS-1$
    public static final String ITEM_PCLK3= "PCLK8"; //$NON-NLS-1$
    public static final String ITEM_PCLK4= "PCLK16"; //$NON-NLS-1$
    public static final String ITEM_PCLK5= "PCLK32"; //$NON-NLS-1$
    public static final String ITEM_PCLK6= "PCLK64"; //$NON-NLS-1$
    public static final String ITEM_PCLK7= "PCLK128"; //$NON-NLS-1$
    public static final String ITEM_PCLK8= "PCLK256"; //$NON-NLS-1$
    public static final String ITEM_PCLK9= "PCLK512"; //$NON-NLS-1$
    public static final String ITEM_PCLK10= "PCLK1024"; //$NON-NLS-1$
    public static final String ITEM_PCLK11= "PCLK2048"; //$NON-NLS-1$
    public static final String ITEM_PCLK12= "PCLK4096"; //$NON-NLS-1$
    public static final String ITEM_PCLK13= "PCLK8192"; //$NON-NLS-1$
    public static final String ITEM_PCLK14= "PCLK16384"; //$NON-NLS-1$
    public static final String ITEM_PCLK15= "PCLK32768"; //$NON-NLS-1$
    //sampling
    public static final String OPTION_SAMPLING =  "sampling"; //$NON-NLS-1$
    /**
     * Eight sampling items whose value suffixes double from 1 to 128; unlike the PCLK group, the
     * constant names carry the same number as the values.
     */
    public static final String ITEM_SAMPLING1="scs1";
    public static final String ITEM_SAMPLING2="scs2";
    public static final String ITEM_SAMPLING4="scs4";
    public static final String ITEM_SAMPLING8="scs8";
    public static final String ITEM_SAMPLING16="scs16";
    public static final String ITEM_SAMPLING32="scs32";
    public static final String ITEM_SAMPLING64="scs64";
    public static final String ITEM_SAMPLING128="scs128";
    public static final String OPTION_NUMOS =  "numos"; //$NON-NLS-1$
    /**
     * Item names for the numos option are the digits 2 to 5 as strings, not numbers.
     */
    public static final String ITEM_2 = "2"; //$NON-NLS-1$
    public static final String ITEM_3 = "3"; //$NON-NLS-1$
    public static final String ITEM_4 = "4"; //$NON-NLS-1$
    public static final String ITEM_5 = "5"; //$NON-NLS-1$
    public static final String OPTION_ENABLEDNE =  "enabledne"; //$NON-NLS-1$
    public static final String ITEM_ENABLE="Enable";
    public static final String ITEM_INTDISABLE="Disable";
    public static final String DNFANUM10 = "10"; //$NON-NLS-1$
    public static final String DNFANUM11 = "11"; //$NON-NLS-1$
    /**
     * Holds 256, not 255; with NUMBERMIN1 it bounds the IPERI1BandactualvalueCalculator input to 1
     * to 256, and since the register value is the input minus one, that gives 0 to 255.
     */
    public static final int NUMBERMAX255 = 256;
    public static final int NUMBERMIN1 = 1;
    
    //init number value for func using
    public static final int MSNUM = 1000;
    public static final int USNUM = 1000000;
    public static final int NSNUM = 1000000000;
    public static final int MAXNUM0 = 0;
    public static final int MAXNUM3 = 3;
    public static final int MAXNUM6 = 6;
    
    public static final String SYN_INPUT_SOURCE = "synInputSourceKey";
}
