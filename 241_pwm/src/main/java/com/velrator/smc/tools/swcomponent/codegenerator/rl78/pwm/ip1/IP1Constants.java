/*
 * Central string keys and numbers for the PWM calculators, tag calculators and conditions in this
 * package. Option, item, socket and child names are matched by exact text, so editing a value
 * changes which setting is read. The private constructor throws, so the class cannot be
 * instantiated even through reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

public class IP1Constants {
    private IP1Constants() {
        throw new IllegalAccessError("Utility class");
    }
    public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1";
    public static final String IP1MASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.master";
    public static final String IP1SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.slave";

    public static String OPTION_TO0nPIN = "TO0nOutputPin";
    public static final String OPTION_PRESCALER = "Prescaler";
    public static final String CHILD_CH = "pwm";
    public static final String INPUTSOCKET_CLOCK = "CountingClock";
    public static final String OPTION_OUTPUTINIT = "salveoutputinitial";
    public static final String OPTION_OUTPUTLEVEL = "salveoutputlevel";
    public static final String OPTION_OPERATION = "Operation";
    public static final String OPTION_INTERALVALUE = "IntervalValue";
    public static final String ITEM_INTERALVALUE = "IntervalValue";
    public static final String OPTION_DUTYVALE = "dutyvalue";
    public static final String ITEM_DUTYVALUE = "dutyvalue";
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
     * Prefix joined with a channel number, as in OPTION_SLAVE + 5 giving "slavechannel5".
     * ParentAllocatableSlaveCondition reads the digits after these 12 characters, so the prefix
     * length and the numbered names below must stay in step.
     */
    public static final String OPTION_SLAVE = "slavechannel";
    public static final String OPTION_SLAVE1 = "slavechannel1";
    public static final String OPTION_SLAVE2 = "slavechannel2";
    public static final String OPTION_SLAVE3 = "slavechannel3";
    public static final String OPTION_SLAVE4 = "slavechannel4";
    public static final String OPTION_SLAVE5 = "slavechannel5";
    public static final String OPTION_SLAVE6 = "slavechannel6";
    public static final String OPTION_SLAVE7 = "slavechannel7";
    public static final String OPTION_MASTERINTPRIORITY = "MasterIntPriority";
    public static final String OPTION_SLAVEINTPTO = "slaveIntPriority";

    public static final String PWM_MASTER = "Master";
    public static final String PWM_SLAVE = "Slave";
    /**
     * Prescaler item whose selection makes PulsecycleCalculator raise its minimum register value
     * from 0 to 1.
     */
    public static final String ITEM_FCLK0 = "FCLK1";

    /**
     * Multipliers applied to a count divided by the clock to express a period in ms, us or ns;
     * NSUNIT still fits in an int.
     */
    public static final int MSUNIT = 1000;
    public static final int USUNIT = 1000000;
    public static final int NSUNIT = 1000000000;

    public static final int MAXNUM0 = 0x0000;
    public static final int MAXNUM3 = 0x0003;
    public static final int MAXNUM6 = 0x0006;

    /**
     * Highest slave channel index, used by SlaveItemIssueChecker as the inclusive end of its
     * slavechannelN scan.
     */
    public static final int SLAVE = 7;
    public static final int TABN = 5;
    public static final int TABTEXTL = 1;
    public static final int TABTEXTL2 = 2;
}
