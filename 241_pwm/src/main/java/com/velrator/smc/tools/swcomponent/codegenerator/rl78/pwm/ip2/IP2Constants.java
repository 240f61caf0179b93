/*
 * Holds the ids, selection values and numeric limits that the IP2 PWM classes share. They look up
 * option, item and socket ids on option sources and compare selection values through isActive.
 * Several ids are built from others: every slave channel option id is the OPTION_SLAVE prefix plus
 * a channel number, and some item ids equal their option ids. The class only holds constants, and
 * its constructor throws, so no instance can exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

/**
 * The utility class of the IP2
 * <p>
 * The utility class has all constant variables of IP2. The class cannot be
 * instantiated.
 *
 */
public class IP2Constants {

    /**
     * private constructor for IP2Constants. The constructor will throw an
     * IllegalAccessError.
     *
     */
    private IP2Constants() {
        // Throwing, rather than only being private, also stops an instance being made through
        // reflection.
        throw new IllegalAccessError("Utility class");
    }

    public static final String IP2TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2";
    public static final String IP2SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.slave";
    public static final String IP2TRDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm";
    /**
     * PulsecycleCalculator reads this option from the parent allocatable and parses its selected
     * input as the clock divisor.
     */
    public static final String OPTION_PRESCALER = "Prescaler";
    public static final String CHILD_CH = "pwm";
    /**
     * PulsecycleCalculator casts this socket's value to Double and uses it as the counting clock.
     */
    public static final String INPUTSOCKET_CLOCK = "CountingClock";
    public static final String OPTION_OUTPUTINIT = "salveoutputinitial";
    public static final String OPTION_OUTPUTLEVEL = "salveoutputlevel";
    public static final String OPTION_SLWMD = "SlaveSlowMd";
    public static final String OPTION_OTDELAY = "salveoutputdelay";
    public static final String OPTION_OPERATION = "Operation";

    // cycle value
    public static final String OPTION_INTERALVALUE = "IntervalValue";
    /**
     * This is the same string as the option id, so PulsecycleTagValueCalculator fetches the item
     * by its own option's id.
     */
    public static final String ITEM_INTERALVALUE = OPTION_INTERALVALUE;

    // duty value
    public static final String OPTION_DUTYVALE = "dutyvalue";
    public static final String ITEM_DUTYVALUE = OPTION_DUTYVALE;

    // interval unit
    public static final String OPTION_INTERVALUIT = "IntervalUnit";
    public static final String ITEM_MS = "ms";
    public static final String ITEM_US = "us";
    public static final String ITEM_NS = "ns";
    public static final String ITEM_COUNT = "count";
    public static final String OPTION_MASTERINTENABLE = "MasterIntEnable";
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_DISABLE = "Disable";
    public static final String OPTION_SLAVEINTERALVALUE = "SlaveIntEnable";

    /**
     * Appending a number gives ids such as slavechannel3; ParentAllocatableSlaveCondition parses
     * the number back by cutting off this prefix's length.
     */
    public static final String OPTION_SLAVE = "slavechannel";
    public static final String OPTION_SLAVE1 = OPTION_SLAVE + 1;
    public static final String OPTION_SLAVE2 = OPTION_SLAVE + 2;
    public static final String OPTION_SLAVE3 = OPTION_SLAVE + 3;
    public static final String OPTION_SLAVE4 = OPTION_SLAVE + 4;
    public static final String OPTION_SLAVE5 = OPTION_SLAVE + 5;
    public static final String OPTION_SLAVE6 = OPTION_SLAVE + 6;
    public static final String OPTION_SLAVE7 = OPTION_SLAVE + 7;

    public static final String OPTION_MASTERINTPRIORITY = "MasterIntPriority";

    public static final String OPTION_SLAVEINTPTO = "slaveIntPriority";

    public static final String PWM_MASTER = "Master";
    public static final String PWM_SLAVE = "Slave";

    public static final String OPTION_OPERATINGMODE = "Operatingmode";
    public static final String ITEM_PWM3 = "PWM3";
    public static final String ITEM_EXTPWM = "EXTPWM";

    public static final String ITEM_KB3STANDALONECR = "KB3STANDAONECR";
    public static final String ITEM_KB3SIMULCR = "KB3SIMULTANEOUSCR";
    public static final String ITEM_KB3PWM = "KB3PWM";

    public static final String ITEM_PWM = "PWM";

    /**
     * PulsecycleCalculator.getRegMin checks this prescaler selection; when it is active, the
     * lowest register value becomes 1 instead of 0.
     */
    public static final String ITEM_FCLK0 = "FCLK1";

    public static final String ITEM_TKBPWM_STANDALONE_TRIGGER = "TKBPWM_STANDALONE_TRIGGER";
    public static final String ITEM_TKBPWM_SIMSTARTSTOP_TRIGGER = "TKBPWM_SIMSTARTSTOP_TRIGGER";
    public static final String ITEM_KB3SYNCHSTARTCLEAR = "KB3SYNCHSTARTCLEAR";
    public static final String ITEM_TKBPWM_PFC = "TKBPWM_PFC";

    /**
     * PulsecycleCalculator multiplies by these factors for ms, us and ns; NSUNIT is 1000000000,
     * which still fits in an int, whose maximum is 2147483647.
     */
    public static final int MSUNIT = 1000;
    public static final int USUNIT = 1000000;
    public static final int NSUNIT = 1000000000;

    public static final int MAXNUM0 = 0;
    public static final int MAXNUM3 = 3;
    public static final int MAXNUM6 = 6;
    /**
     * SlaveItemIssueChecker watches slave options up to and including this number.
     */
    public static final int SLAVE = 7;
    public static final int TABN = 5;
    public static final int TABTEXTL = 1;
    public static final int TABTEXTL2 = TABTEXTL + 1;
}
