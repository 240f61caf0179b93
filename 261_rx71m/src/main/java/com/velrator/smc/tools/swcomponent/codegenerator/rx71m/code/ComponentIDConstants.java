/*
 * Holds the string ids of the code generator's components as public static final constants. The
 * private constructor keeps the class from being instantiated, so the values are read only through
 * the class name. Because each value is a compile-time constant, Java copies it into any class
 * that reads it, so changing a value takes effect there only after that class is recompiled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx71m.code;

/**
 * Component ids used by the RX71M code generator. Every value is the prefix
 * com.velrator.smc.tools.swcomponent.codegenerator. followed by a component name, with no rx71m
 * segment.
 */
public class ComponentIDConstants 
{	
	/**
	 * The ids of RX71M peripheral Components  
	 */
	public static final String BUSID = "com.velrator.smc.tools.swcomponent.codegenerator.buses";
	/**
	 * All 35 constants hold distinct values, so any one id picks out exactly one component; adding
	 * an id that repeats an existing value would make the two indistinguishable.
	 */
	public static final String CACID = "com.velrator.smc.tools.swcomponent.codegenerator.cac";
	public static final String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.crc";
	public static final String DAID = "com.velrator.smc.tools.swcomponent.codegenerator.da";
	public static final String DMACID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
	public static final String DOCID = "com.velrator.smc.tools.swcomponent.codegenerator.doc";
	public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
	public static final String ELCID = "com.velrator.smc.tools.swcomponent.codegenerator.elc";
	public static final String GPTID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt";
	/**
	 * The suffix of an id does not always follow the constant's name, so look ids up by their
	 * value. For example, GRPSCANID ends in "groupscanmode" and CONSCANID ends in
	 * "continuousscanmode".
	 */
	public static final String GRPSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
	public static final String CONSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";
	public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.icu";
	public static final String LPCID = "com.velrator.smc.tools.swcomponent.codegenerator.lpc";
	public static final String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd";
	// Mode dependent peripherals
	public static final String I2CMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	public static final String SPIMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
	public static final String I2CSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	public static final String SCIASYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
	/**
	 * This value spells out "scisynchronousmode", while SCIASYNCID uses the short "sciasyncmode".
	 * One id therefore can't be built from the other by adding or dropping a prefix.
	 */
	public static final String SCISYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	public static final String SINGLESCANID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	public static final String SMTCARDID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";
	public static final String PHASECNTID = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
	// Timer peripherals
	public static final String CMTWID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw";
	/**
	 * The value ends in "dtcompcounter", which is longer than the DTCMP in the constant's name.
	 */
	public static final String DTCMPID = "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";
	public static final String NORMALMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode";
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";
	public static final String RTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rtc";
	public static final String TMRID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr";
	// Pulse Counter peripherals
	public static final String POEID = "com.velrator.smc.tools.swcomponent.codegenerator.poe";
	public static final String CMPPWMMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";
	/**
	 * The value ends in "respwmmode", not "resetpwmmode", so copy the exact spelling when
	 * comparing ids.
	 */
	public static final String RESETPWMID = "com.velrator.smc.tools.swcomponent.codegenerator.respwmmode";
	// Clock Synchronous Serial
	public static final String SPICLKSYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";
	// Reliability
	public static final String WDTIWDTID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";
	// PPG Components
	public static final String PPGID = "com.velrator.smc.tools.swcomponent.codegenerator.ppg";
	/**
	 * PORTID sits under the PPG heading, but the group headings are only comments and have no
	 * effect on any value.
	 */
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.port";

	/**
	 * Private Constructor 
	 */
	private ComponentIDConstants() 
	{
		
	}
}
