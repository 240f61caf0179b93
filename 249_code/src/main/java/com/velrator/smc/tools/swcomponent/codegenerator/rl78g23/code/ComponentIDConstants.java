/*
 * Holds the string identifiers of the RL78 code-generator components, one public constant per
 * peripheral or function, so code can name a component by a constant instead of a literal. The
 * private constructor means no instance can be created from outside, so the static fields are read
 * directly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78g23.code;

public class ComponentIDConstants {
	//rl78g23
	public static final String CLOCKDIVIDEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider";
	public static final String PULSEOUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput";
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm";
	public static final String INTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer";
	public static final String INPUTINTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint";
	public static final String EXTENALEVENTCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount";
	public static final String DELAYCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount";
	public static final String SQUAREID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square";
	public static final String HIGHLOWID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure";
	public static final String RTCAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc";	
	
	/**
	 * Communication interface IDs start here: CSI, then IIC master and slave, before the
	 * interrupt, port and A/D entries.
	 */
	public static final String CSIID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi";
	public static final String IICMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster";
	public static final String IICSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave";
	public static final String INTPID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp";
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port";
	public static final String ADID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad";
	/**
	 * Unlike its neighbours, this value has no codegenerator segment after swcomponent, so it does
	 * not share their common prefix.
	 */
	public static final String DMAID = "com.velrator.smc.tools.swcomponent.rl78.dma";
	public static final String OSTMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ostm";
	/**
	 * WDTAID holds exactly the same string as WDTID below, so any comparison by value treats the
	 * two constants as the same component.
	 */
	public static final String WDTAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt";
	public static final String UARTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart";
	public static final String STBCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.stbc";
	public static final String KCRCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dcra";		
	public static final String SCI3ASYNMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.sci3asnymode";		
	public static final String SCI3SYNMODEIDE = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.sci3snymode";		
	public static final String MSPIMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.mspimaster";		
	public static final String MSPISLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.mspislave";		
	public static final String ECMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ecm";
	public static final String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd";
	/**
	 * Equal in value to WDTAID; either constant identifies the same component.
	 */
	public static final String WDTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt";
	public static final String COMPID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator";	
	public static final String REMCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc";	
	public static final String PCLBUZ = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz";	
	public static final String DAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da";
	public static final String KRID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr";	
	public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc";	
	/**
	 * Private constructor keeps the class a holder of constants with no instances.
	 */
	private ComponentIDConstants(){
		
	}
}
