/*
 * String IDs of the divider's options, items, input socket and tag, looked up among an
 * allocatable's peers by the calculators and issue checkers, plus numeric divide ratios,
 * unit-conversion factors and limits; the class cannot be instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

public final class IP1Constants
{
    public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider.ip1";
    /**
     * ID of the division option: ClockactualvalueCalculator and DividerValueCalculator parse its
     * selection's input text as the divisor, and StaticItemIssueChecker compares its selected item
     * ID.
     */
    public static final String OPTION_PRESCALER = "ClockSource";
    /**
     * Both calculators read this socket's value as a Double clock, and a value of 0 makes
     * DividerValueCalculator treat the divider as not effective.
     */
    public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";
    /**
     * ClockactualvalueCalculator stores the input-socket check on the issue checker adapted from
     * this option's current selection.
     */
    public static final String OPTION_OPERATION = "OperationClock";
    //Count clock
    public static final String TAGID_CHANNELNUSED = "Channelnused";
    public static final String OPTION_OPER_CLOCK_SELECT = "operationClockSelection";
    public static final String ITEM_CK0 = "CK0";
    public static final String ITEM_CK1 = "CK1";
    //Noise filter
    public static final String OPTION_NOISEINPUT = "Noiseinput";
    public static final String OPTION_CLOCK_SOURCE_SELECT = "clockSourceSelection";
    //Divide ratio count value
    public static final int DEVIDENUM0 = 1;
    /**
     * Each DEVIDENUMn equals 2 to the power n, so the series runs 1, 2, 4 and so on up to 32768.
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
    //Divider counter value (decimal)
    public static final String OPTION_DEVIDER_VALUE = "deviderValue";
    //Output value
    public static final String OPTION_OUTPUTVALUE = "outputvalue";
    public static final String ITEM_OUTPUTVALUE0 = "outputvalue0";
    public static final String ITEM_OUTPUTVALUE1 = "outputvalue1";
    //input edge selection
    public static final String OPTION_INPUT_EDGE = "inputEdge";
    public static final String ITEM_FALLING_EDGE = "fallingEdge";
    public static final String ITEM_RISING_EDGE = "risingEdge";
    /**
     * When this item is active, DividerValueCalculator accepts divider values 1 to 65536 and sets
     * register = value - 1; otherwise it accepts 2 to 131072, sets register = value / 2 - 1
     * truncated and shows an odd value rounded down to even, so 9 shows as 8 with register 3.
     */
    public static final String ITEM_BOTH_EDGE = "bothEdge";
    //Interrupt
    public static final String OPTION_GEN_INT = "generateInt";
    public static final String OPTION_ENABLE_INT = "enableInt";
    public static final String OPTION_INT_PRIORITY = "intPriority";
    //Divide ratio selection
    public static final String IITEM_FCLK0 = "fclk1";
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
    public static final String IITEM_FCLK15 = "fclk32768";
    //Enable
    public static final String ITEM_ENABLE = "Enable";
    //Disable
    public static final String ITEM_INTDISABLE = "Disable";
    public static final String DNFANUM10 = "10";
    public static final String DNFANUM11 = "11";
    public static final int NUMBERMAX255 = 256;
    public static final int NUMBERMIN1 = 1;
    public static final int MSNUM = 1000; //Unit conversion (ms)
    public static final int USNUM = 1000000; //Unit conversion (us)
    /**
     * 1000000000 still fits in an int, whose maximum is 2147483647.
     */
    public static final int NSNUM = 1000000000; //Unit conversion (ns)
    public static final int MAXNUM0 = 0;
    public static final int MAXNUM3 = 3;
    public static final int MAXNUM6 = 6;
    public static final String DEFAULT_VECTNUMBER = "";

    private IP1Constants()
    {
    }
}
