/*
 * Holds the dotted string IDs, all under one shared prefix, that the code generator passes to
 * checkComponentsInuse and checkComponentTypeInuse to set each template file's generate flag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx24u.code;

public class ComponentIDConstants {
	
	/**
	 * The private constructor keeps this constants holder from being instantiated.
	 */
	private ComponentIDConstants(){}
	
	public final static String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
	
	public final static String CACID = "com.velrator.smc.tools.swcomponent.codegenerator.cac";
	
	public final static String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.icu";
	
	public final static String DAID = "com.velrator.smc.tools.swcomponent.codegenerator.da";
	
	/**
	 * This scan-mode ID and the next two are checked together in one call to gate the single
	 * r_cg_s12ad header.
	 */
	public final static String SINGLESCANID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	
	public final static String GRPSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
	
	public final static String CONSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";
	
	public final static String LPCID = "com.velrator.smc.tools.swcomponent.codegenerator.lpc";
	
	public final static String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.crc";
	
	/**
	 * The two SCI mode IDs and SMTCARDID gate r_cg_sci, which SPICLKSYNCID or I2CMASTERID can also
	 * enable when their type string is "SCI".
	 */
	public final static String SCISYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	
	public final static String SCIASYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
	
	public final static String SMTCARDID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";
	
	public final static String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
	
	/**
	 * Gates r_cg_rspi, together with SPICLKSYNCID when its type string is "RSPI".
	 */
	public final static String SPIMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
	
	public final static String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd";
	
	public final static String DOCID = "com.velrator.smc.tools.swcomponent.codegenerator.doc";
	
	public final static String POEID = "com.velrator.smc.tools.swcomponent.codegenerator.poe";
	
	/**
	 * Gates the r_cg_iwdt header, which is added among the timer-group files rather than with the
	 * other peripherals.
	 */
	public final static String WDTIWDTID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";
	
	/**
	 * Always checked together with a type string: "SCI" contributes to r_cg_sci and "RIIC" to
	 * r_cg_riic, and the slave ID below can also enable r_cg_riic.
	 */
	public final static String I2CMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	
	public final static String I2CSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	
	public final static String BUSID = "com.velrator.smc.tools.swcomponent.codegenerator.buses";
	
	public final static String COMPARATORID = "com.velrator.smc.tools.swcomponent.codegenerator.comparator";
	
/////////////////////////////////////////Timer mark////////////////////////////////////////////
	
	public final static String GPTID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt";
	
	/**
	 * This mode ID and the four that follow are checked together to gate r_cg_mtu3. GPTID above
	 * gates the gpt header and, when init-API mode is off, gpt_user.c.
	 */
	public final static String NORMALMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode";
	
	public final static String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";
	
	public final static String CMPPWMMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";

	public final static String PHASECNTID = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
	
	public final static String DTCMPID = "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";
	
	public final static String TMRID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr";
	
	/**
	 * Gates r_cg_cmt. The SPICLKSYNCID constant after the serial interface marker is only ever
	 * checked with a type string, "SCI" or "RSPI".
	 */
	public final static String CMTWID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw";

/////////////////////////////////////////Serial Interface mark////////////////////////////////////////////	
	
	public final static String SPICLKSYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";
}
