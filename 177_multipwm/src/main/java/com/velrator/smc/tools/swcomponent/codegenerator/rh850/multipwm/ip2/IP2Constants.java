/*
 * Holds the string keys and numeric values shared by the multi-PWM code generator classes. These
 * include option, item and input socket names looked up on allocatables, child id prefixes,
 * prescaler and unit divisors, and small numbers used as loop bounds, substring lengths and
 * decimal place counts. The private constructor throws, so the class is used only through its
 * static fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

public class IP2Constants {

	/**
	 * Identifiers built from the package path; only the last segment differs, as ip2, master2 and
	 * slave2.
	 */
	public static final String IP2INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2";

	public static final String IP2MASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.master2";

	public static final String IP2SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.slave2";

	/**
	 * Name of the prescaler option. DutyvalueCalculator parses its selected item's input as a
	 * number and divides the period count by it.
	 */
	public static final String OPTION_PRESCALER = "Prescaler";

	/**
	 * ITEM_PCLKn holds PCLK followed by 2 to the power n; for example, ITEM_PCLK3 is PCLK8, the
	 * same number as DEVIDENUM3.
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

	public static final String OPTION_CH = "Tabpwm";
	public static final String CHILD_CH = "pwm";

	/**
	 * Option whose selected input is parsed as the master channel number and compared with the
	 * number in each MASTER child id. Its items cover the even channels 0 to 14.
	 */
	public static final String OPTION_CHANNELNUM = "masterchannelsel";
	public static final String ITEM_0 = "channel0";
	public static final String ITEM_2 = "channel2";
	public static final String ITEM_4 = "channel4";
	public static final String ITEM_6 = "channel6";
	public static final String ITEM_8 = "channel8";
	public static final String ITEM_10 = "channel10";
	public static final String ITEM_12 = "channel12";
	public static final String ITEM_14 = "channel14";

	/**
	 * Option and item both named Bauevalue. The item's integer input divides the count in CK3
	 * operation, and when the option is absent that division is skipped.
	 */
	public static final String OPTION_BAUEVALUE = "Bauevalue";
	public static final String ITEM_BAUEVALUE = "Bauevalue";
	/**
	 * The CountingClock socket's value is read as a Double clock in the period calculation.
	 * slaveClock is registered there only as a recalculation trigger.
	 */
	public static final String INPUTSOCKET_CLOCK = "CountingClock";
	public static final String INPUTSOCKET_MASTERCK = "masterinClock";
	public static final String INPUTSOCKET_SLAVECK = "slaveClock";

	public static final String OPTION_OUTPUT = "salveoutput";
	public static final String ITEM_OUTPUTAH = "outputah";
	public static final String ITEM_OUTPUTAL = "outputal";

	/**
	 * Operation modes; while ITEM_CK3 is active the baud divisor also applies.
	 */
	public static final String OPTION_OPERATION = "Operation";
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";
	public static final String ITEM_CK2 = "CK2";
	public static final String ITEM_CK3 = "CK3";

	/**
	 * Each MASTER child carries an IntervalValue option and item, both with that name, read as the
	 * period. It also carries an IntervalUnit option whose active item is ms, us or ns.
	 */
	public static final String OPTION_INTERALVALUE = "IntervalValue";
	public static final String ITEM_INTERALVALUE = "IntervalValue";
	public static final String OPTION_DUTYVALE = "dutyvalue";
	public static final String ITEM_DUTYVALUE = "dutyvalue";
	public static final String OPTION_INTERVALUIT = "IntervalUnit";
	public static final String ITEM_MS = "ms";
	public static final String ITEM_US = "us";
	public static final String ITEM_NS = "ns";

	public static final String OPTION_INTENABLE = "IntEnable";
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";
	public static final String OPTION_SLAVEINTERALVALUE = "slaveIntEnable";
	public static final String OPTION_GENERTES = "Generates";
	public static final String OPTION_IPERI1AC = "IPERI1Actual";
	public static final String OPTION_DUTYAC = "dutyactual";
	/**
	 * Slave channel option keys: one without a number, then slavechannel1 to slavechannel15.
	 */
	public static final String OPTION_SLAVE = "slavechannel";
	public static final String OPTION_SLAVE1 = "slavechannel1";
	public static final String OPTION_SLAVE2 = "slavechannel2";
	public static final String OPTION_SLAVE3 = "slavechannel3";
	public static final String OPTION_SLAVE4 = "slavechannel4";
	public static final String OPTION_SLAVE5 = "slavechannel5";
	public static final String OPTION_SLAVE6 = "slavechannel6";
	public static final String OPTION_SLAVE7 = "slavechannel7";
	public static final String OPTION_SLAVE8 = "slavechannel8";
	public static final String OPTION_SLAVE9 = "slavechannel9";
	public static final String OPTION_SLAVE10 = "slavechannel10";
	public static final String OPTION_SLAVE11 = "slavechannel11";
	public static final String OPTION_SLAVE12 = "slavechannel12";
	public static final String OPTION_SLAVE13 = "slavechannel13";
	public static final String OPTION_SLAVE14 = "slavechannel14";
	public static final String OPTION_SLAVE15 = "slavechannel15";

	/**
	 * Interrupt priority items Level0 to Level15. The slave priority items below reuse the same
	 * strings under the slaveIntPriority option.
	 */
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

	public static final String OPTION_SLAVEINTPTO = "slaveIntPriority";
	public static final String ITEM_SLAVEINTLEVEL0 = "Level0";
	public static final String ITEM_SLAVEINTLEVEL1 = "Level1";
	public static final String ITEM_SLAVEINTLEVEL2 = "Level2";
	public static final String ITEM_SLAVEINTLEVEL3 = "Level3";
	public static final String ITEM_SLAVEINTLEVEL4 = "Level4";
	public static final String ITEM_SLAVEINTLEVEL5 = "Level5";
	public static final String ITEM_SLAVEINTLEVEL6 = "Level6";
	public static final String ITEM_SLAVEINTLEVEL7 = "Level7";
	public static final String ITEM_SLAVEINTLEVEL8 = "Level8";
	public static final String ITEM_SLAVEINTLEVEL9 = "Level9";
	public static final String ITEM_SLAVEINTLEVEL10 = "Level10";
	public static final String ITEM_SLAVEINTLEVEL11 = "Level11";
	public static final String ITEM_SLAVEINTLEVEL12 = "Level12";
	public static final String ITEM_SLAVEINTLEVEL13 = "Level13";
	public static final String ITEM_SLAVEINTLEVEL14 = "Level14";
	public static final String ITEM_SLAVEINTLEVEL15 = "Level15";

	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";
	public static final String ITEM_CMCORVALUE = "masterValue";
	public static final String ITEM_CMCORVALUESLAVE = "slaveValue";

	/**
	 * Prefixes of child allocatable ids such as MASTER0 or SLAVE3. Their lengths, 6 and 5, equal
	 * MAXNUM6 and TABN, which MultiPWMTagCustomize uses to split an id into prefix and number.
	 */
	public static final String PWM_MASTER = "MASTER";
	public static final String PWM_SLAVE = "SLAVE";

	/**
	 * Divisor for each prescaler item, with DEVIDENUMn equal to 2 to the power n, the same number
	 * as in the ITEM_PCLKn names.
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
	 * Even channel numbers matching ITEM_0 to ITEM_14.
	 */
	public static final int CHANNLENUM0 = 0;
	public static final int CHANNLENUM2 = 2;
	public static final int CHANNLENUM4 = 4;
	public static final int CHANNLENUM6 = 6;
	public static final int CHANNLENUM8 = 8;
	public static final int CHANNLENUM10 = 10;
	public static final int CHANNLENUM12 = 12;
	public static final int CHANNLENUM14 = 14;
	public static final int NUMBERMAX255 = 256;
	/**
	 * Baud divisor used when the baud item is zero or cannot be parsed.
	 */
	public static final int NUMBERMIN1 = 1;
	/**
	 * Divisors applied to an interval by its unit. For example, 500 in us becomes 500 / 1,000,000
	 * = 0.0005 before being multiplied by the clock. NSNUM is 10^9, which still fits in an int.
	 */
	public static final int MSNUM = 1000;
	public static final int USNUM = 1000000;
	public static final int NSNUM = 1000000000;
	/**
	 * MAXNUM0 starts the channel loops and is the lower clamp of the period register. MAXNUM3 is
	 * the number of decimal places for duty values, and MAXNUM6 is the MASTER prefix length.
	 */
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;
	public static final int SLAVE = 7;
	public static final int TABN = 5;
	public static final int TABTEXTL = 1;
	public static final int TABTEXTL2 = 2;
	public static final int SLAVECHA = 12;
	public static final int TAUB0I9 = 9;
	public static final int TAUB0I11 = 11;

	/**
	 * Throws, so even a reflective call to the constructor fails.
	 */
	private IP2Constants() {
		throw new IllegalAccessError("Utility class");
  }

}
