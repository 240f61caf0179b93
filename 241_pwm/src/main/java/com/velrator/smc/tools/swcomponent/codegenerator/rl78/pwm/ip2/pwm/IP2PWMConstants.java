package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

/**
 * Option and item ids compared with equals, contains and isActive, so each value must match the id
 * exactly. The class cannot be instantiated.
 */
public class IP2PWMConstants {
	/**
	 * Same text as this package's name.
	 */
	public static final String IP2PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm";
	
	// input clock clock
	public static final String CLOCKINPUTFCLK = "fclkClock";
	
	
	/**
	 * Input socket id read as the input clock value by DutyvalueCalculator.
	 */
	public static final String CLOCKINPUT = "timerRDClock";
	// clock source option
	public static final String OPCLOCKSOURCE = "clockSource";
	// clock item
	public static final String ITEMCLK = "clk";
	public static final String ITEMCLK2 = "clk2";
	public static final String ITEMCLK4 = "clk4";
	public static final String ITEMCLK8 = "clk8";
	public static final String ITEMCLK32 = "clk32";
	/**
	 * DutyvalueCalculator matches this id with equals, while InputCountCondition uses contains.
	 * Any id holding "input" therefore counts there.
	 */
	public static final String ITEMINPUT = "input";
	
	// clock edge
	public static final String OPCLOCKEDGE = "clockEdge";
	// edge items
	public static final String ITEMRIS = "rising";
	public static final String ITEMFALL = "falling";
	public static final String ITEMBOTH = "both";
	
	// count 0 operation
	public static final String OPCOUNT0OPERATION = "count0Operation";
	// count items
	public static final String ITEMSTOP = "stop";
	public static final String ITEMCONTINUE = "continue";
	
	// GRC0 mode
	public static final String OPTRDGRC0SELECT = "TRDGRC0Select";
	
	// GRC mode items
	public static final String ITEMGENERAL = "general";
	public static final String ITEMBUFFER = "buffer";
	
	// GRD0 mode
	public static final String OPTRDGRD0SELECT = "TRDGRD0Select";
	
	// Grc1 mode
	public static final String OPTRDGRC1SELECT = "TRDGRC1Select";
	
	// Grd1 mode
	public static final String OPTRDGRD1SELECT = "TRDGRD1Select";
	
	// PWM period
	public static final String OPPWMPERIOD = "PWMperiod";
	
	// PWM period Unit option
	public static final String OPPWMPERIODUNIT = "PWMperiodUnit";
	
	// PWM period Unit items
	public static final String ITEMMS = "ms";
	public static final String ITEMUS = "us";
	public static final String ITEMNS = "ns";
	/**
	 * In count mode the entered period is a raw count, and the register takes count minus one.
	 */
	public static final String ITEMCOUNT = "count";
	
	// TRDIOB0 output
	public static final String OPTRDIOB0OUTPUT = "TRDIOB0Output";
	
	// TRDIOB0 output items
	public static final String ITEMENABLE = "enable";
	public static final String ITEMDISABLE = "disable";
	
	// TRDIOB0 duty
	public static final String OPTRDIOB0DUTY = "TRDIOB0Duty";
	
	// TRDIOB0 ODT
	public static final String OPTRDIOB0ODT = "TRDIOB0odt";
	
	// TRDIOC0 output
	public static final String OPTRDIOC0OUTPUT = "TRDIOC0Output";
	
	// TRDIOC output items
	public static final String ITEMDELAY0 = "delay0";
	public static final String ITEMDELAY1 = "delay1";
	public static final String ITEMDELAY2 = "delay2";
	public static final String ITEMDELAY3 = "delay3";
	
	// TRDIOC0 duty
	public static final String OPTRDIOC0DUTY = "TRDIOC0Duty";
	
	// TRDIOC0 ODT
	public static final String OPTRDIOC0ODT = "TRDIOC0odt";
	
	// TRDIOD0 output
	public static final String OPTRDIOD0OUTPUT = "TRDIOD0Output";
	
	// TRDIOD0 duty
	public static final String OPTRDIOD0DUTY = "TRDIOD0Duty";
	
	// TRDIOD0 ODT
	public static final String OPTRDIOD0ODT = "TRDIOD0odt";
	
	// TRDIOB1 output
	public static final String OPTRDIOB1OUTPUT = "TRDIOB1Output";
	
	// TRDIOB1 duty
	public static final String OPTRDIOB1DUTY = "TRDIOB1Duty";
	
	// TRDIOB1 ODT
	public static final String OPTRDIOB1ODT = "TRDIOB1odt";
	
	// TRDIOC1 output
	public static final String OPTRDIOC1OUTPUT = "TRDIOC1Output";
	
	// TRDIOC1 duty
	public static final String OPTRDIOC1DUTY = "TRDIOC1Duty";
	
	// TRDIOC1 ODT
	public static final String OPTRDIOC1ODT = "TRDIOC1odt";
	
	// TRDIOD1 output
	public static final String OPTRDIOD1OUTPUT = "TRDIOD1Output";
	
	// TRDIOD1 duty
	public static final String OPTRDIOD1DUTY = "TRDIOD1Duty";
	
	// TRDIOD1 ODT
	public static final String OPTRDIOD1ODT = "TRDIOD1odt";
	
	// TRDIOB0 Init Level
	public static final String OPTRDIOB0INITLEVEL = "TRDIOB0InitialLevel";
	
	// TRDIOB0 Level items
	public static final String ITEMLOW = "low";
	public static final String ITEMHIGH = "high";
	
	// TRDIOB0 AC Level
	public static final String OPTRDIOB0ACLEVEL = "TRDIOB0ActiveLevel";
	
	// TRDIOC0 Init Level
	public static final String OPTRDIOC0INITLEVEL = "TRDIOC0InitialLevel";
	
	// TRDIOC0 AC Level
	public static final String OPTRDIOC0ACLEVEL = "TRDIOC0ActiveLevel";
	
	// TRDIOD0 Init Level
	public static final String OPTRDIOD0INITLEVEL = "TRDIOD0InitialLevel";
	
	// TRDIOD0 AC Level
	public static final String OPTRDIOD0ACLEVEL = "TRDIOD0ActiveLevel";
	
	// TRDIOB1 Init Level
	public static final String OPTRDIOB1INITLEVEL = "TRDIOB1InitialLevel";
	
	// TRDIOB1 AC Level
	public static final String OPTRDIOB1ACLEVEL = "TRDIOB1ActiveLevel";
	
	// TRDIOC1 Init Level
	public static final String OPTRDIOC1INITLEVEL = "TRDIOC1InitialLevel";
	
	// TRDIOC1 AC Level
	public static final String OPTRDIOC1ACLEVEL = "TRDIOC1ActiveLevel";
	
	// TRDIOD1 Init Level
	public static final String OPTRDIOD1INITLEVEL = "TRDIOD1InitialLevel";
	
	// TRDIOD1 AC Level
	public static final String OPTRDIOD1ACLEVEL = "TRDIOD1ActiveLevel";
	
	// TRDIOC0 PSM
	public static final String OPTRDIOC0PSM = "TRDIOC0psm";
	
	// TRDIOD0 PSM
	public static final String OPTRDIOD0PSM = "TRDIOD0psm";
	
	// TRDIOD1 PSM
	public static final String OPTRDIOD1PSM = "TRDIOD1psm";
	
	// INTP(External Interrupt) Cut off
	public static final String OPINTP0CUTOFF = "INTP0Cutoff";
	
	// ELC(Event Link Control) Cut off
	public static final String OPELCCUTOFF = "ELC0Cutoff";
	
	// TRDIOB0 Cutoff
	public static final String OPTRDIOB0CUTOFF = "TRDIOB0Cutoff";
	
	// TRDIOB0 Cutoff item
	public static final String ITEMIMPEDANCE = "impedance";
	
	// TRDIOC0 Cutoff
	public static final String OPTRDIOC0CUTOFF = "TRDIOC0Cutoff";
	
	// TRDIOD0 Cutoff
	public static final String OPTRDIOD0CUTOFF = "TRDIOD0Cutoff";
	
	// TRDIOB1 Cutoff
	public static final String OPTRDIOB1CUTOFF = "TRDIOB1Cutoff";
	
	// TRDIOC1 Cutoff
	public static final String OPTRDIOC1CUTOFF = "TRDIOC1Cutoff";
	
	// TRDIOD1 Cutoff
	public static final String OPTRDIOD1CUTOFF = "TRDIOD1Cutoff";
	
	// INTA0
	public static final String OPINTA0 = "interruptCompareA0";
	
	// INTA1
	public static final String OPINTA1 = "interruptCompareA1";
	
	// INTB0
	public static final String OPINTB0 = "interruptCompareB0";
	
	// INTB1
	public static final String OPINTB1 = "interruptCompareB1";
	
	// INTC0
	public static final String OPINTC0 = "interruptCompareC0";
	
	// INTC1
	public static final String OPINTC1 = "interruptCompareC1";
	
	// INTD0
	public static final String OPINTD0 = "interruptCompareD0";
	
	// INTD1
	public static final String OPINTD1 = "interruptCompareD1";
	
	// INTTRD0
	public static final String OPINTTRD0 = "interruptOverflow0";
	
	// INTTRD1
	public static final String OPINTTRD1 = "interruptOverflow1";
	
	// INTTRD0 Priority
	public static final String OPTRD0PRIORITY = "INTTRD0Priority";
	
	// INTTRD1 Priority
	public static final String OPTRD1PRIORITY = "INTTRD1Priority";
	
	// Level0
	public static final String ITEMLEVEL0 = "Level0";
	
	// Level1
	public static final String ITEMLEVEL1 = "Level1";
	
	// Level2
	public static final String ITEMLEVEL2 = "Level2";
	
	// Level3
	public static final String ITEMLEVEL3 = "Level3";
	
	public static final String TRDASYNINTP0 = "TRDasynINTP0";
	
	public static final String TRDASYNELC = "TRDasynELC";
	
	/**
	 * Period divisors: 20 in ms / 1000 = 0.02, which is then multiplied by the clock frequency.
	 */
	public static final int MSUNIT = 1000;
	
	public static final int USUNIT = 1000000;
	
	/**
	 * 10^9 still fits in an int, whose limit is 2147483647.
	 */
	public static final int NSUNIT = 1000000000;
	/**
	 * Same values as the decimal counts DutyvalueCalculator uses for count and ns, us, and ms.
	 */
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;
	
	/**
	 * Throwing blocks instantiation even through reflection.
	 */
	private IP2PWMConstants() {
		 throw new IllegalAccessError("Utility class");
	}

}
