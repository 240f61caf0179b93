/*
 * Holds the component identifier strings that RX261CodeGenerator passes to checkComponentsInuse
 * and checkComponentTypeInuse to decide whether each peripheral header is generated. Every value
 * has the same prefix and differs only in its last segment, and each constant is used by the
 * generator at least once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx261.code;

/**
 * Holds only static constants, so members are read as ComponentIDConstants.NAME; the private
 * constructor below stops instances from being made.
 */
public class ComponentIDConstants {

	// Component IDs
	public static final String BUSID = "com.velrator.smc.tools.swcomponent.codegenerator.buses"; 
	public static final String CACID = "com.velrator.smc.tools.swcomponent.codegenerator.cac"; 
	/**
	 * Gates the r_cg_cmt header from the cmt.h template.
	 */
	public static final String CMTWID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw";
	public static final String COMPARATORID = "com.velrator.smc.tools.swcomponent.codegenerator.comparator";
	public static final String CONSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";
	public static final String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.crc";
	public static final String DAID = "com.velrator.smc.tools.swcomponent.codegenerator.da";
	public static final String DMACID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
	public static final String DOCID = "com.velrator.smc.tools.swcomponent.codegenerator.doc";
	public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
	public static final String ELCID = "com.velrator.smc.tools.swcomponent.codegenerator.elc";
	public static final String GRPSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
	public static final String I2CMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	public static final String I2CSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.icu";
	public static final String LPCID = "com.velrator.smc.tools.swcomponent.codegenerator.lpc";
	public static final String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd";
	public static final String LPTID = "com.velrator.smc.tools.swcomponent.codegenerator.lpt";
	public static final String POEID = "com.velrator.smc.tools.swcomponent.codegenerator.poe"; 
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
	public static final String RTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rtc";
	public static final String REMCID = "com.velrator.smc.tools.swcomponent.codegenerator.remc";
	public static final String SCIASYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
	public static final String SMTCARDID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";
	public static final String SCISYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	public static final String SINGLESCANID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	public static final String SPICLKSYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";
	public static final String SPIMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
	public static final String TMRID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr"; 
	/**
	 * One ID serves two headers: paired with type "WDT" it gates r_cg_wdt, and paired with "IWDT"
	 * it gates r_cg_iwdt.
	 */
	public static final String WDTIWDTID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt"; 
	public static final String GPTID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt"; 
	
		/**
		 * Private, so the class cannot be instantiated from outside; it only groups constants.
		 */
		private ComponentIDConstants(){}

}
