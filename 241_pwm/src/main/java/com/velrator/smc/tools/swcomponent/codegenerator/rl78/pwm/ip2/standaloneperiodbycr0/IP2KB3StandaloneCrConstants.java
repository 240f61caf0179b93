package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

/**
 * KB component id and option id.
 */
public class IP2KB3StandaloneCrConstants {

    /**
     * Constructor of IP2KB3StandaloneCrConstants. <br>
     *
     */
    private IP2KB3StandaloneCrConstants() {
        // Throwing means even a reflective call cannot create an instance. The class only holds
        // static ids.
        throw new IllegalAccessError(
                "Utility class");
    }
    /**
     * Id of IP2KB3StandaloneCr.
     */
    public static final String IP2KB3StandaloneCrID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3standalonebycr";
    // input socket
    /** input socket operation clock(fTRD). */
    public static final String INSOCKET_CLOCK_VALUE = "timerClockValue";
    /** input socket operation clock source(fCLKfTRD). */
    public static final String INSOCKET_CLOCK_SOURCE = "timerClockSource";

    // common
    /** enable. */
    public static final String ITM_ENABLE = "enable";
    /** disable. */
    public static final String ITM_DISABLE = "disable";

    // Operating Clock Options
    /** operating clock. */
    public static final String OPT_OPERATION_CLOCK = "operationClock";
    /** ck0. */
    public static final String ITM_CLOCK_CK0 = "ck0";
    /** ck1. */
    public static final String ITM_CLOCK_CK1 = "ck1";

    // count clock source
    /** clock source. */
    public static final String OPT_CLOCK_SOURCE = "clockSource";
    /** clock source - fTRD. */
    public static final String ITM_CLOCK_SOURCE_FTRD = "clk";
    /** clock source - fTRD/2. */
    public static final String ITM_CLOCK_SOURCE_FTRD_2 = "clk2";
    /** clock source - fTRD/4. */
    public static final String ITM_CLOCK_SOURCE_FTRD_4 = "clk4";
    /** clock source - fTRD/8. */
    public static final String ITM_CLOCK_SOURCE_FTRD_8 = "clk8";
    /** clock source - fTRD/16. */
    public static final String ITM_CLOCK_SOURCE_FTRD_16 = "clk16";
    /** clock source - fTRD/32. */
    public static final String ITM_CLOCK_SOURCE_FTRD_32 = "clk32";

    // PWM mode
    /** master PWM period. */
    public static final String OPT_PWM_PERIOD = "pwmPeriod";
    /** input item id for PWM period*/
    public static final String ITM_INPUT = "input";
    /** master PWM period unit. */
    public static final String OPT_PWM_PERIOD_UNIT0 = "pwmPeriodUnit";
    /** master PWM period unit. */
    public static final String ITM_MS = "ms";
    /** master PWM period unit. */
    public static final String ITM_US = "us";
    /** master PWM period unit. */
    public static final String ITM_NS = "ns";
    /** master PWM period unit. */
    public static final String ITM_COUNT = "count";
    /** master PWM duty 1. */
    public static final String OPT_DUTY0 = "pwmDuty0";
    /** master PWM duty 2. */
    public static final String OPT_DUTY1 = "pwmDuty1";

    // Timer Output Option
    /** delay Option name. */
    public static final String OPT_DELAY = "pwmDelay";

    // Timer Output Option 1
    /** output function - direction output. */
    public static final String OPT_OUTPUT0 = "outputTKBO0";
    /** output initial mode. */
    public static final String OPT_DEFAULTLEVEL0 = "TKBO0defaultLevel";
    /** output active mode. */
    public static final String OPT_ACTIVELEVEL0 = "TKBO0activeLevel";

    // Timer Output Option 2
    /** output function option id of TKBO1; */
    public static final String OPT_OUTPUT1 = "outputTKBO1";
    /** output Default Level option id of TKBO1. */
    public static final String OPT_DEFAULTLEVEL1 = "TKBO1defaultLevel";
    /** output Active Level option id of TKBO1; */
    public static final String OPT_ACTIVELEVEL1 = "TKBO1activeLevel";

    /** AD conversion*/
    public static final String OPT_ADCONVERSION = "adconversion";

    // Timer Output Advance Option
    /** smooth enabled 1. */
    public static final String OPT_SMOOTH0 = "TKBO0smooth";
    /** smooth step 1. */
    public static final String OPT_SMOOTHSTEP0 = "TKBO0smoothstep";
    /** smooth duty 1. */
    public static final String OPT_SMOOTHDUTY0 = "TKBO0smoothduty";
    /** smooth enabled 2. */
    public static final String OPT_SMOOTH1 = "TKBO1smooth";
    /** smooth step 2. */
    public static final String OPT_SMOOTHSTEP1 = "TKBO1smoothstep";
    /** smooth duty 2. */
    public static final String OPT_SMOOTHDUTY1 = "TKBO1smoothduty";
    /** dither 1. */
    public static final String OPT_DITHER0 = "TKBO0dithering";
    /** dither count 1. */
    public static final String OPT_DITHERCOUNT0 = "TKBO0ditheringCount";
    /** dither 2. */
    public static final String OPT_DITHER1 = "TKBO1dithering";
    /** dither count 2. */
    public static final String OPT_DITHERCOUNT1 = "TKBO1ditheringCount";
    /** disable Gate 1. */
    public static final String OPT_GATE0 = "TKBO0gate";
    /** disable Gate 2. */
    public static final String OPT_GATE1 = "TKBO1gate";
    /** base timer interlock option. */
    public static final String OPT_SKIPINGINTERLOCK = "interlockTrdTkb";
    /**first cycle output */
	public static final String OPT_FIRSTCYCLE = "firstCycleOutput";
    /** AD Signal Skipping Option. */
    public static final String OPT_ADSKIPPING = "ADSignalSkipping";
    /** counter end interrupt option. */
    public static final String OPT_COUNTENDINTP = "countEndIntp";
    /** skipping count select option. */
    public static final String OPT_SKIPPINGCOUNT = "skippingCountSelect";

    // Timer Output Advance Option 1
    /** forced output stop 1. */
    public static final String OPT_FORCEDOUTPUT0 = "TKBO0ForcedOutputStop";
    /** fixed off used option 1. */
    public static final String OPT_FIXEDOFF0 = "TKBO0FixedOffUsed";
    /** manipulation of output status 1. */
    public static final String OPT_OUTPUTSTATUS0 = "TKBO0OutputStatus";
    /** operation function 1. */
    public static final String OPT_TKB0FUNC1 = "TKBO0OperationFun1";
    /** operation function 2. */
    public static final String OPT_TKB0FUNC2 = "TKBO0OperationFun2";
    /** termination interrupt 1. */
    public static final String OPT_TKB0FUNC1INTP0 = "TKBO0Fun1INTP0";
    /** count start interrupt 1. */
    public static final String OPT_TKB0FUNC1INTP20 = "TKBO0Fun1INTP20";
    /** activation interrupt 1. */
    public static final String OPT_TKB0FUNC1INTP21 = "TKBO0Fun1INTP21";
    /** comparator 0 of function 1. */
    public static final String OPT_TKB0FUNC1COMP0 = "TKBO0Fun1Comparator0";
    /** comparator 1 of function 1. */
    public static final String OPT_TKB0FUNC1COMP1 = "TKBO0Fun1Comparator1";
    /** comparator 2 of function 1. */
    public static final String OPT_TKB0FUNC1COMP2 = "TKBO0Fun1Comparator2";
    /** comparator 3 of function 1. */
    public static final String OPT_TKB0FUNC1COMP3 = "TKBO0Fun1Comparator3";
    /** termination interrupt 1. */
    public static final String OPT_TKB0FUNC2INTP0 = "TKBO0Fun2INTP0";
    /** count start interrupt 1. */
    public static final String OPT_TKB0FUNC2INTP20 = "TKBO0Fun2INTP20";
    /** activation interrupt 1. */
    public static final String OPT_TKB0FUNC2INTP21 = "TKBO0Fun2INTP21";
    /** comparator 0 of function 2. */
    public static final String OPT_TKB0FUNC2COMP0 = "TKBO0Fun2Comparator0";
    /** comparator 1 of function 2. */
    public static final String OPT_TKB0FUNC2COMP1 = "TKBO0Fun2Comparator1";
    /** comparator 2 of function 2. */
    public static final String OPT_TKB0FUNC2COMP2 = "TKBO0Fun2Comparator2";
    /** comparator 3 of function 2. */
    public static final String OPT_TKB0FUNC2COMP3 = "TKBO0Fun2Comparator3";

	// Timer Output Advance Option 2
    /** forced output stop 2. */
    public static final String OPT_FORCEDOUTPUT1 = "TKBO1ForcedOutputStop";
    /** fixed off used option 2. */
    public static final String OPT_FIXEDOFF1 = "TKBO1FixedOffUsed";
    /** manipulation of output status 2. */
    public static final String OPT_OUTPUTSTATUS1 = "TKBO1OutputStatus";
    /** operation function 1. */
    public static final String OPT_TKB1FUNC1 = "TKBO1OperationFun1";
    /** operation function 2. */
    public static final String OPT_TKB1FUNC2 = "TKBO1OperationFun2";
    /** termination interrupt 1. */
    public static final String OPT_TKB1FUNC1INTP0 = "TKBO1Fun1INTP0";
    /** count start interrupt 1. */
    public static final String OPT_TKB1FUNC1INTP20 = "TKBO1Fun1INTP20";
    /** activation interrupt 1. */
    public static final String OPT_TKB1FUNC1INTP21 = "TKBO1Fun1INTP21";
    /** comparator 0 of function 1. */
    public static final String OPT_TKB1FUNC1COMP0 = "TKBO1Fun1Comparator0";
    /** comparator 1 of function 1. */
    public static final String OPT_TKB1FUNC1COMP1 = "TKBO1Fun1Comparator1";
    /** comparator 2 of function 1. */
    public static final String OPT_TKB1FUNC1COMP2 = "TKBO1Fun1Comparator2";
    /** comparator 3 of function 1. */
    public static final String OPT_TKB1FUNC1COMP3 = "TKBO1Fun1Comparator3";
    /** termination interrupt 1. */
    public static final String OPT_TKB1FUNC2INTP0 = "TKBO1Fun2INTP0";
    /** count start interrupt 1. */
    public static final String OPT_TKB1FUNC2INTP20 = "TKBO1Fun2INTP20";
    /** activation interrupt 1. */
    public static final String OPT_TKB1FUNC2INTP21 = "TKBO1Fun2INTP21";
    /** comparator 0 of function 2. */
    public static final String OPT_TKB1FUNC2COMP0 = "TKBO1Fun2Comparator0";
    /** comparator 1 of function 2. */
    public static final String OPT_TKB1FUNC2COMP1 = "TKBO1Fun2Comparator1";
    /** comparator 2 of function 2. */
    public static final String OPT_TKB1FUNC2COMP2 = "TKBO1Fun2Comparator2";
    /** comparator 3 of function 2. */
    public static final String OPT_TKB1FUNC2COMP3 = "TKBO1Fun2Comparator3";

    // common operation mode
    /** type 1. */
    public static final String ITEM_TYPE1 = "type1";
    /** type 2. */
    public static final String ITEM_TYPE2 = "type2";
    /** type 3. */
    public static final String ITEM_TYPE3 = "type3";
    /** type 4. */
    public static final String ITEM_TYPE4 = "type4";


    //Register setting
    //Channel 0
    /** Operation Register 0 */
	public static final String OPT_OPERATIONREG0 = "operationReg0";
    /** Function Register 0 */
	public static final String OPT_FUNCTIONREG0 = "functionReg0";
    // Channel 1
    /** Operation Register 1 */
	public static final String OPT_OPERATIONREG1 = "operationReg1";
    /** Function Register 1 */
	public static final String OPT_FUNCTIONREG1 = "functionReg1";

    /** terminated int tkb0*/
	public static final String OPT_INTPTERMINATE0 = "terminatedIntTkb0";
    /** terminated int tkb0 priority*/
	public static final String OPT_INTPTERMINATEPRIORITY0 = "terminatedTkb0Priority";
    /** activated int tkb0*/
	public static final String OPT_INTPACTIVE0 = "activatedIntTkb0";
    /** activated int tkb0 priority*/
	public static final String OPT_INTPACTIVEPRIORITY0 = "activatedTkb0Priority";
    /** terminated int tkb1*/
	public static final String OPT_INTPTERMINATE1 = "terminatedIntTkb1";
    /** terminated int tkb1 priority*/
	public static final String OPT_INTPTERMINATEPRIORITY1 = "terminatedTkb1Priority";
    /** activated int tkb1*/
	public static final String OPT_INTPACTIVE1 = "activatedIntTkb1";
    /** activated int tkb1 priority*/
	public static final String OPT_INTPACTIVEPRIORITY1 = "activatedTkb1Priority";
    /** end count int */
	public static final String OPT_INTPENDCOUNT = "endCountInt";
    /** end count int priority*/
	public static final String OPT_INTPENDCOUNTPRIORITY1 = "endCountIntPriority";
}
