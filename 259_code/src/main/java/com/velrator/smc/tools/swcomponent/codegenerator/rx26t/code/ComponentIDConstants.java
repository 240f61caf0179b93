/*
 * Holds the string keys of the software components that RX26TCodeGenerator passes to its in-use
 * checks to decide whether each generated file is produced. Every key shares one common dotted
 * prefix and differs only in its last segment. The class holds constants only and cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx26t.code;

public class ComponentIDConstants {
	/**
	 * The private constructor keeps the class from being instantiated, since every member is a
	 * static constant.
	 */
	private ComponentIDConstants() {

	}

	/**
	 * Changing any value here changes what the generator's in-use checks look for, so the matching
	 * file's generate flag changes with it.
	 */
	public static final String CACID = "com.velrator.smc.tools.swcomponent.codegenerator.cac";
	public static final String SINGLESCANID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	/**
	 * SINGLESCANID, GRPSCANID and CONSCANID are passed together in one call to decide r_cg_s12ad.
	 */
	public static final String GRPSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
	public static final String CONSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";
	public static final String COMPARATORID = "com.velrator.smc.tools.swcomponent.codegenerator.comparator";
	/**
	 * CMPPWMMODEID and DTCMPID turn on r_cg_mtu3 by themselves, while PWMID, PHASECNTID and
	 * NORMALMODEID need a matching type string as well.
	 */
	public static final String CMPPWMMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";
	public static final String DTCMPID = "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";
	/**
	 * WDTIWDTID serves both r_cg_wdt and r_cg_iwdt, and the type strings "WDT" and "IWDT" pick
	 * between them; CMTWID does the same for CMT and CMTW.
	 */
	public static final String WDTIWDTID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";
	public static final String CMTWID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw";
	public static final String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd";
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";
	public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.icu";
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
	public static final String DOCID = "com.velrator.smc.tools.swcomponent.codegenerator.doc";
	public static final String PHASECNTID = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
	public static final String LPCID = "com.velrator.smc.tools.swcomponent.codegenerator.lpc";
	public static final String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.crc";
	public static final String DAID = "com.velrator.smc.tools.swcomponent.codegenerator.da";
	public static final String DMACID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
	/**
	 * The five serial keys SCIASYNCID, SCISYNCID, SMTCARDID, SPICLKSYNCID and I2CMASTERID are each
	 * checked twice, once with type "SCI" and once with "RSCI".
	 */
	public static final String SCIASYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
	public static final String SCISYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	public static final String SMTCARDID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";
	public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
	public static final String SPIMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
	public static final String POEID = "com.velrator.smc.tools.swcomponent.codegenerator.poe";
	public static final String I2CMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	public static final String I2CSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	public static final String ELCID = "com.velrator.smc.tools.swcomponent.codegenerator.elc";
	public static final String NORMALMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode";
	public static final String TMRID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr";
	/**
	 * SPICLKSYNCID also feeds r_cg_rspi when its type is "RSPI".
	 */
	public static final String SPICLKSYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";
	public static final String BUSID = "com.velrator.smc.tools.swcomponent.codegenerator.buses";
	public static final String GPTID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt";
}
