/*
 * Shared keys and numbers for the PWM calculators, tags and allocatables: setting ids, option,
 * item and input-socket names that must match the editor's option definitions, plus unit divisors
 * and digit counts. The private constructor throws, so the holder is never instantiated, not even
 * through reflection.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

public class IP1Constants {
	public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm.ip1";

	public static final String IP1MASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm.ip1.master";

	public static final String IP1SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm.ip1.slave";

	public static final String OPTION_PRESCALER = "Prescaler";

	public static final String CHILD_CH = "pwm";

	public static final String INPUTSOCKET_CLOCK = "CountingClock";

	public static final String OPTION_OUTPUTINIT = "salveoutputinitial";

	public static final String OPTION_OUTPUTLEVEL = "salveoutputlevel";

	public static final String OPTION_OPERATION = "Operation";

	/**
	 * The option and its item share one name; DutyvalueCalculator reads the item through the
	 * option of the same name.
	 */
	public static final String OPTION_INTERALVALUE = "IntervalValue";

	public static final String ITEM_INTERALVALUE = "IntervalValue";

	public static final String OPTION_DUTYVALE = "dutyvalue";

	public static final String ITEM_DUTYVALUE = "dutyvalue";

	/**
	 * The selections ITEM_MS, ITEM_US, ITEM_NS and ITEM_COUNT are tested with isActive on this
	 * option.
	 */
	public static final String OPTION_INTERVALUIT = "IntervalUnit";

	public static final String ITEM_MS = "ms";

	public static final String ITEM_US = "us";

	public static final String ITEM_NS = "ns";

	public static final String ITEM_COUNT = "count";

	public static final String OPTION_MASTERINTENABLE = "MasterIntEnable";

	public static final String ITEM_ENABLE = "Enable";

	public static final String ITEM_DISABLE = "Disable";

	public static final String OPTION_SLAVEINTERALVALUE = "SlaveIntEnable";

	public static final String OPTION_SLAVE = "slavechannel";

	/**
	 * The seven numbered options pair one-to-one with peripherals TAU01 to TAU07 in the
	 * AbstractSlave hook test.
	 */
	public static final String OPTION_SLAVE1 = "slavechannel1";

	public static final String OPTION_SLAVE2 = "slavechannel2";

	public static final String OPTION_SLAVE3 = "slavechannel3";

	public static final String OPTION_SLAVE4 = "slavechannel4";

	public static final String OPTION_SLAVE5 = "slavechannel5";

	public static final String OPTION_SLAVE6 = "slavechannel6";

	public static final String OPTION_SLAVE7 = "slavechannel7";

	public static final String OPTION_MASTERINTPRIORITY = "MasterIntPriority";

	public static final String PWM_MASTER = "Master";

	public static final String PWM_SLAVE = "Slave";

	public static final String ITEM_PCLKB0 = "FCLK1";

	/**
	 * Interval unit divisors; 1000, 1000000 and 1000000000 all fit in int, and the clock display
	 * also divides by MSUNIT.
	 */
	public static final int MSUNIT = 1000;

	public static final int USUNIT = 1000000;

	public static final int NSUNIT = 1000000000;

	public static final int MAXNUM0 = 0;

	/**
	 * Decimal places passed to doubleToString; MAXNUM3 gives the three decimals of the clock
	 * display.
	 */
	public static final int MAXNUM3 = 3;

	public static final int MAXNUM6 = 6;

	/**
	 * Default for AbstractPWM.slaveendchannel, equal to the number of slave channel options.
	 */
	public static final int SLAVE = 7;

	public static final int TABN = 5;

	public static final int TABTEXTL = 1;

	public static final int TABTEXTL2 = 2;

	public static final String OPTION_INT_PRIORITY_MASTER = "MasterIntPriority";

	public static final String OPTION_INT_PRIORITY_SLAVE = "slaveIntPriority";

	public static final String DEFAULT_VECTNUMBER = "";

	private IP1Constants() {
		throw new IllegalAccessError("Utility class");
	}
}
