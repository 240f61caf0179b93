/*
 * Holds the component ID strings, all sharing one dotted prefix, that RX140CodeGenerator passes to
 * checkComponentsInuse and checkComponentTypeInuse to decide whether each peripheral header is
 * generated. Several IDs feed one header, such as the three scan-mode IDs that together decide
 * r_cg_s12ad. Two IDs are checked together with a type string, so one component can switch on
 * different headers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx140.code;

public class ComponentIDConstants
{
	// Component IDs
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
	public static final String CACID = "com.velrator.smc.tools.swcomponent.codegenerator.cac";
	public static final String DAID = "com.velrator.smc.tools.swcomponent.codegenerator.da";
	public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.icu";
	public static final String NORMALMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode";
	/**
	 * PWMID, together with NORMALMODEID, CMPPWMMODEID, PHASECNTID and DTCMPID, decides whether
	 * r_cg_mtu2 is generated.
	 */
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";
	public static final String CMPPWMMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";
	public static final String PHASECNTID = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
	public static final String DTCMPID = "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";
	public static final String SINGLESCANID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	public static final String GRPSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
	public static final String CONSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";
	public static final String LPCID = "com.velrator.smc.tools.swcomponent.codegenerator.lpc";
	public static final String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.crc";
	public static final String SCIASYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
	public static final String SCISYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	/**
	 * The generator reads this ID twice, each time with a type string: with "SCI" it can switch on
	 * r_cg_sci, and with "RSPI" it can switch on r_cg_rspi.
	 */
	public static final String SPICLKSYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";
	public static final String SMTCARDID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";
	public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
	public static final String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd";
	public static final String DOCID = "com.velrator.smc.tools.swcomponent.codegenerator.doc";
	public static final String POEID = "com.velrator.smc.tools.swcomponent.codegenerator.poe";
	/**
	 * Also paired with a type: "SCI" counts it toward r_cg_sci and "RIIC" toward r_cg_riic, while
	 * I2CSLAVEID below counts toward r_cg_riic with no type check.
	 */
	public static final String I2CMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	public static final String I2CSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	public static final String BUSID = "com.velrator.smc.tools.swcomponent.codegenerator.buses";
	public static final String COMPARATORID = "com.velrator.smc.tools.swcomponent.codegenerator.comparator";
	public static final String CMTWID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw";
	public static final String WDTIWDTID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";
	public static final String ELCID = "com.velrator.smc.tools.swcomponent.codegenerator.elc";
	public static final String TMRID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr";
	public static final String RTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rtc";
	public static final String LPTID = "com.velrator.smc.tools.swcomponent.codegenerator.lpt";
	public static final String SPIMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
	
	/**
	 * Private, so the class only holds static constants and cannot be instantiated.
	 */
	private ComponentIDConstants()
	{
	}
}
