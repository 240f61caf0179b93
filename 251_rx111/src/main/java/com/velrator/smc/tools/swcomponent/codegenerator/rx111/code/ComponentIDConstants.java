/*
 * Holds the component ID strings that RX111CodeGenerator checks to decide which peripheral headers
 * to generate. Each ID is a fully qualified string under the same codegenerator package prefix,
 * and the private constructor keeps the class a holder of constants only. Several IDs feed one
 * shared header. SPICLKSYNCID and I2CMASTERID are each checked together with a type string, so the
 * same ID can enable a different header depending on the component's type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx111.code;

public class ComponentIDConstants {
	
	/**
	 * CMTWID is the only ID checked for the r_cg_cmt header.
	 */
	public static final String CMTWID ="com.velrator.smc.tools.swcomponent.codegenerator.cmtw";
	public static final String CACID ="com.velrator.smc.tools.swcomponent.codegenerator.cac";
	public static final String CRCID ="com.velrator.smc.tools.swcomponent.codegenerator.crc";
	public static final String DTCID ="com.velrator.smc.tools.swcomponent.codegenerator.dtc";
	public static final String ELCID ="com.velrator.smc.tools.swcomponent.codegenerator.elc";
	/**
	 * GRPSCANID, SINGLESCANID and CONSCANID are passed in one check that sets the flag for the
	 * single r_cg_s12ad header.
	 */
	public static final String GRPSCANID ="com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
	public static final String SINGLESCANID ="com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	public static final String CONSCANID ="com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";
	/**
	 * Checked with type "SCI" for the r_cg_sci header and with type "RIIC" for the r_cg_riic
	 * header. I2CSLAVEID below counts only toward the RIIC header, and needs no type.
	 */
	public static final String I2CMASTERID ="com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	public static final String I2CSLAVEID ="com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	/**
	 * NORMALMODEID through DTCMPID are passed together in one check that sets the flag for the
	 * r_cg_mtu2 header.
	 */
	public static final String NORMALMODEID ="com.velrator.smc.tools.swcomponent.codegenerator.normalmode";
	public static final String PWMID ="com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";
	public static final String CMPPWMMODEID ="com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";
	public static final String RESETPWMID ="com.velrator.smc.tools.swcomponent.codegenerator.respwmmode";
	public static final String PHASECNTID ="com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
	public static final String DTCMPID ="com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";
	public static final String SPIMODEID ="com.velrator.smc.tools.swcomponent.codegenerator.spimode";
	public static final String SCISYNCID ="com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	public static final String SMTCARDID ="com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";
	/**
	 * Checked with type "SCI" for r_cg_sci and with type "RSPI" for r_cg_rspi, so this string
	 * alone doesn't pick the header.
	 */
	public static final String SPICLKSYNCID ="com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";
	public static final String SCIASYNCID ="com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
	public static final String DOCID ="com.velrator.smc.tools.swcomponent.codegenerator.doc";
	public static final String DAID ="com.velrator.smc.tools.swcomponent.codegenerator.da";
	public static final String ICUID ="com.velrator.smc.tools.swcomponent.codegenerator.icu";
	public static final String LPCID ="com.velrator.smc.tools.swcomponent.codegenerator.lpc";
	public static final String LVDID ="com.velrator.smc.tools.swcomponent.codegenerator.lvd";
	public static final String PORTID ="com.velrator.smc.tools.swcomponent.codegenerator.port";
	public static final String POEID ="com.velrator.smc.tools.swcomponent.codegenerator.poe";
	public static final String RTCID ="com.velrator.smc.tools.swcomponent.codegenerator.rtc";
	public static final String WDTIWDTID ="com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";
	/**
	 * BUSID is the only ID checked for the r_cg_bsc header.
	 */
	public static final String BUSID ="com.velrator.smc.tools.swcomponent.codegenerator.buses";

	
	
    /**
     * Instantiates a new component id constance.
     */
    private ComponentIDConstants() {
    }
}
