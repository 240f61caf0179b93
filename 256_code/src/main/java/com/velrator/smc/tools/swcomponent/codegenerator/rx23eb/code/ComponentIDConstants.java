/*
 * Holds the string IDs of components that RX23EBCodeGenerator passes to checkComponentsInuse and
 * checkComponentTypeInuse to decide which r_cg_ headers are flagged for generation. Every member
 * is a public static final String, and the private constructor blocks instances, so the class is
 * used only through its constants. Some IDs decide a header alone, while others are checked
 * together or paired with a type string. As a result, several IDs can switch on the same header,
 * and one ID can switch on different headers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx23eb.code;

/**
 * the IDs of related Components
 */
public class ComponentIDConstants{
	
	/**This class should not be instanced */
	private ComponentIDConstants(){
		
	}
	
	/**
	 * Each ID in this block is checked by itself for one header (BUSID for r_cg_bsc, CMTWID for
	 * r_cg_cmt, WDTIWDTID for r_cg_iwdt, and so on). The exception is DTCMPID, which is one of the
	 * five IDs passed together in the check for r_cg_mtu2.
	 */
	public static final String BUSID = "com.velrator.smc.tools.swcomponent.codegenerator.buses";
	public static final String DMACID= "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
	public static final String DAID= "com.velrator.smc.tools.swcomponent.codegenerator.da";
	public static final String AFEID= "com.velrator.smc.tools.swcomponent.codegenerator.afe";
	public static final String DOCID= "com.velrator.smc.tools.swcomponent.codegenerator.doc";
	public static final String CRCID= "com.velrator.smc.tools.swcomponent.codegenerator.crc";
	public static final String CACID= "com.velrator.smc.tools.swcomponent.codegenerator.cac";
	public static final String LPCID= "com.velrator.smc.tools.swcomponent.codegenerator.lpc";
	public static final String LVDID= "com.velrator.smc.tools.swcomponent.codegenerator.lvd";
	public static final String TMRID= "com.velrator.smc.tools.swcomponent.codegenerator.tmr";
	public static final String RTCID= "com.velrator.smc.tools.swcomponent.codegenerator.rtc";		
	public static final String ELCID= "com.velrator.smc.tools.swcomponent.codegenerator.elc";		
	public static final String POEID= "com.velrator.smc.tools.swcomponent.codegenerator.poe";
	public static final String CMTWID= "com.velrator.smc.tools.swcomponent.codegenerator.cmtw";	
	public static final String ICUID= "com.velrator.smc.tools.swcomponent.codegenerator.icu";	
	public static final String WDTIWDTID= "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";	
	public static final String DTCMPID= "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";		
	public static final String LPTID= "com.velrator.smc.tools.swcomponent.codegenerator.lpt";		
	
	/**
	 * PORTID alone decides r_cg_port, and DTCID alone decides r_cg_dtc.
	 */
	public static final String PORTID= "com.velrator.smc.tools.swcomponent.codegenerator.port";
	public static final String DTCID= "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
			
	/**
	 * These two IDs are passed together in the single check that sets the flag of r_cg_dsad.
	 */
	public static final String SINGLESCANDSADID="com.velrator.smc.tools.swcomponent.codegenerator.ssmdsad";
	public static final String CONSCANDSADID="com.velrator.smc.tools.swcomponent.codegenerator.csmdsad";
	
	/**
	 * These three IDs go into one array, so a single call decides r_cg_s12ad.
	 */
	public static final String SINGLESCANID= "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	public static final String GRPSCANID= "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
	public static final String CONSCANID= "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";
	
	/**
	 * SCISYNCID, SCIASYNCID and SMTCARDID feed r_cg_sci, and SPIMODEID feeds r_cg_rspi.
	 * SPICLKSYNCID is checked with type "SCI" for r_cg_sci and with type "RSPI" for r_cg_rspi.
	 */
	public static final String SCISYNCID= "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	public static final String SCIASYNCID= "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
	public static final String SMTCARDID= "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";
	public static final String SPIMODEID= "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
	public static final String SPICLKSYNCID= "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";
	
	/**
	 * I2CSLAVEID alone feeds r_cg_riic. I2CMASTERID is checked with type "SCI" for r_cg_sci and
	 * with type "RIIC" for r_cg_riic.
	 */
	public static final String I2CMASTERID= "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	public static final String I2CSLAVEID= "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
		
	/**
	 * The first four IDs here, together with DTCMPID, form the list checked for r_cg_mtu2; LCDID
	 * alone decides r_cg_lcd.
	 */
	public static final String NORMALMODEID= "com.velrator.smc.tools.swcomponent.codegenerator.normalmode";
	public static final String PWMID= "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";
	public static final String CMPPWMMODEID= "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";
	public static final String PHASECNTID= "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
	public static final String LCDID= "com.velrator.smc.tools.swcomponent.codegenerator.lcd";
}
