/*
 * Shared keys and numbers for the PWM master and slave code. It holds setting ids, option and item
 * names looked up by exact text in option sources, interval unit divisors, and small counts. The
 * private constructor throws, so the class is never instantiated, even through reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

public class  IP3Constants {
	// setting component Id
	public static final String IP3TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3";

	public static final String IP3SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.slave";

	    /**
	     * Option and item names from here on are passed to getOption, getItem, getInputSocket and
	     * isActive as exact strings, so changing a value breaks those lookups.
	     */
	    public static final String OPTION_PRESCALER = "Prescaler";
	    
	    public static final String CHILD_CH = "pwm";
	    
	    public static final String INPUTSOCKET_CLOCK = "CountingClock";
	    
	    public static final String OPTION_OUTPUTINIT = "salveoutputinitial";
	    
	    public static final String OPTION_OUTPUTLEVEL = "salveoutputlevel";
	    
	    public static final String OPTION_SLWMD = "SlaveSlowMd";
	    
	    public static final String OPTION_OTDELAY = "salveoutputdelay";
	    
	    public static final String OPTION_OPERATION = "Operation";


 /**
  * The option and its item have the same text but are looked up at different levels, first the
  * option and then the item inside it; the dutyvalue pair works the same way.
  */
 public static final String OPTION_INTERALVALUE = "IntervalValue";
    
    public static final String ITEM_INTERALVALUE = "IntervalValue";
    
    public static final String OPTION_DUTYVALE = "dutyvalue";
    
    public static final String ITEM_DUTYVALUE = "dutyvalue";
    
    public static final String OPTION_INTERVALUIT = "IntervalUnit";
    
    public static final String ITEM_MS = "ms";   

    public static final String ITEM_US ="us";

    public static final String ITEM_NS ="ns";

    public static final String ITEM_COUNT ="count";
    

    public static final String OPTION_MASTERINTENABLE = "MasterIntEnable";

    public static final String ITEM_ENABLE ="Enable";
    
    public static final String ITEM_DISABLE ="Disable";
    
    
    public static final String OPTION_SLAVEINTERALVALUE = "SlaveIntEnable";

    public static final String OPTION_SLAVE = "slavechannel";
    
    /**
     * AbstractSlave pairs slave option n with the peripherals TAU0n and TAU1n.
     */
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

    public static final String OPTION_OPERATINGMODE = "Operatingmode";
    
    public static final String ITEM_PWM3 = "PWM3";
    
    public static final String ITEM_EXTPWM = "EXTPWM";
    public static final String ITEM_PWM = "PWM";
    
    /**
     * DutyvalueCalculator divides the entered interval by these. Even NSUNIT, 1000000000, fits in
     * an int, whose maximum is about 2.1 billion.
     */
    public static final int MSUNIT = 1000;
    
    public static final int USUNIT = 1000000;
    
    public static final int NSUNIT = 1000000000;
    
    /**
     * Used both as a count of zero decimal places and as the numeric zero for the minimum duty and
     * the unset clock.
     */
    public static final int MAXNUM0 = 0;
    
    public static final int MAXNUM3 = 3;

    public static final int MAXNUM6 = 6;
    
    /**
     * Starting value of AbstractPWM.slaveendchannel.
     */
    public static final int SLAVE = 7;
    
    public static final int TABN = 5;
    public static final int TABTEXTL = 1;
    public static final int TABTEXTL2 = 2;
    

	private IP3Constants() {
		throw new IllegalAccessError("Utility class");
	}

}
