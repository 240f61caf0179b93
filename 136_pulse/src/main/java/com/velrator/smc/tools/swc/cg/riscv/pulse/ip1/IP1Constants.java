/*
 * Holds the string ids of the pulse output and slave settings, their options and option items, the
 * counting clock socket name, and the multipliers DelayTimeCalculator uses for the ms, us and ns
 * units. The private constructor throws, so no instance can exist.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

public class IP1Constants {

	/**
	 * Setting ids returned by getSettingId in AbstractPulseOutput and AbstractSlave respectively.
	 */
	public static final String IP1PULSEOUTPUT = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse.ip1";
	public static final String IP1PULSESLAVE = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse.ip1.slave";
	

	// clock option
	public static final String OPTION_OPERATION_CLOCK = "Operation";
	public static final String ITEM_CK0 = "CK0";
	public static final String ITEM_CK1 = "CK1";

	/**
	 * DelayTimeCalculator parses the selected prescaler item's input as the clock divider; the
	 * item ids run from FCLK1 to FCLK32768, doubling at each step.
	 */
	public static final String OPTION_CLOCK_SOURCE = "Prescaler";
	public static final String ITEM_PCLKB_1 = "FCLK1";
	public static final String ITEM_PCLKB_2 = "FCLK2";
	public static final String ITEM_PCLKB_4 = "FCLK4";
	public static final String ITEM_PCLKB_8 = "FCLK8";
	public static final String ITEM_PCLKB_16 = "FCLK16";
	public static final String ITEM_PCLKB_32 = "FCLK32";
	public static final String ITEM_PCLKB_64 = "FCLK64";
	public static final String ITEM_PCLKB_128 = "FCLK128";
	public static final String ITEM_PCLKB_256 = "FCLK256";
	public static final String ITEM_PCLKB_512 = "FCLK512";
	public static final String ITEM_PCLKB_1024 = "FCLK1024";
	public static final String ITEM_PCLKB_2048 = "FCLK2048";
	public static final String ITEM_PCLKB_4096 = "FCLK4096";
	public static final String ITEM_PCLKB_8192 = "FCLK8192";
	public static final String ITEM_PCLKB_16384 = "FCLK16384";
	public static final String ITEM_PCLKB_32768 = "FCLK32768";

	// Trigger option
	public static final String OPTION_TRIGGER_SETTING = "SelTrg";
	public static final String ITEM_SOFTWARE_TRIGGER = "Sft";
	public static final String ITEM_EXTERNAL_TRIGGER = "Ext";

	// Noise filter option
	public static final String OPTION_NOISE_FILTER = "EnNoise";
	public static final String ITEM_ENABLE = "Enable";
	public static final String ITEM_DISABLE = "Disable";

	// Edge Select option
	public static final String OPTION_EDGE_SELECT = "EdgeSelect";
	public static final String ITEM_RISING = "rising";
	public static final String ITEM_FALLING = "falling";
	public static final String ITEM_BOTH = "both";

	// delay time
	public static final String OPTION_DELAY_TIME = "DelayTime";
	/**
	 * The option and its item share the id DelayTime; DelayTimeTagValueCalculator reads the item
	 * through the option of the same name.
	 */
	public static final String ITEM_DELAY_TIME = "DelayTime";

	/**
	 * Unit choices for the delay; in count mode the value is taken as raw timer counts rather than
	 * as a time.
	 */
	public static final String OPTION_DELAY_TIME_UNIT = "IntervalUnit";
	public static final String ITEM_MS_UNIT = "ms";
	public static final String ITEM_US_UNIT = "us";
	public static final String ITEM_NS_UNIT = "ns";
	public static final String ITEM_COUNT_UNIT="count";
	// master interrupt setting
	public static final String OPTION_MASTER_INT_ENABLE = "MasterIntEnable";
	public static final String OPTION_MASTER_PRIORITY = "MasterIntPriority";

	// slave select setting
	public static final String OPTION_SELECT_SLAVE = "SelSlave";
	/**
	 * AbstractSlave checks which of ITEM_SLAVE1 to ITEM_SLAVE7 is active on SelSlave and pairs
	 * item N with TAU0N or TAU1N.
	 */
	public static final String ITEM_SLAVE = "slavechannel";
	public static final String ITEM_SLAVE1 = "slavechannel1";
	public static final String ITEM_SLAVE2 = "slavechannel2";
	public static final String ITEM_SLAVE3 = "slavechannel3";
	public static final String ITEM_SLAVE4 = "slavechannel4";
	public static final String ITEM_SLAVE5 = "slavechannel5";
	public static final String ITEM_SLAVE6 = "slavechannel6";
	public static final String ITEM_SLAVE7 = "slavechannel7";

	// counting clock input socket
	public static final String INPUT_SOCKET_PCLKB = "CountingClock";
	
	//--Slave--
	public static final String OPTION_PULSE_WIDTH = "pulwidth";
	public static final String ITEM_PULSE_WIDTH_VALUE = "pulwidth";
	public static final String OPTION_PULSE_WIDTH_UNIT = "PulWdtUnit";

	public static final String OPTION_SLAVE_OUT_INITIAL = "salveoutputinitial";
	public static final String ITEM_OUT_INIT_0 = "outputinitial0";
	public static final String ITEM_OUT_INIT_1 = "outputinitial1";

	public static final String OPTION_SLAVE_OUT_LEVEL = "salveoutputlevel";
	public static final String ITEM_ACTIVE_HIGH = "outputah";
	public static final String ITEM_ACTIVE_LOW = "outputal";
	
	public static final String OPTION_SLAVE_INT_ENABLE = "SlaveIntEnable";
	public static final String OPTION_SLAVE_PRIORITY = "slaveIntPriority";

	//--- Value ---//
	public static final String PULSE_MASTER = "Master";
	public static final String PULSE_SLAVE = "Slave";

	//--Unit
	public static final int MSUNIT = 1000;
	/**
	 * NSUNIT at 1000000000 still fits in an int; DelayTimeCalculator compares a double against
	 * USUNIT exactly, which holds because these ints convert to double without loss.
	 */
	public static final int USUNIT = 1000000;
	public static final int NSUNIT = 1000000000;
	/**
	 * Throws even when reached through reflection, so the class is used only for its constants.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
