/*
 * Gathers the code generator component ids as public static final strings in one class that is
 * never instantiated, so other code reads them as ComponentIDConstants fields. Each value is a
 * compile-time constant, so Java copies the string into every class that refers to it, and
 * changing a value here means recompiling those classes too. No two values are equal, so each
 * string maps back to exactly one constant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx23ea.code;

/**
 * Holds the ids of the code generator components as plain strings. Every id shares the prefix
 * com.velrator.smc.tools.swcomponent.codegenerator followed by a component suffix.
 */
public class ComponentIDConstants
{
	/**
	 * Being the only constructor and private, it also stops subclassing from outside this class,
	 * so the type serves purely as a namespace for the static ids.
	 */
	private ComponentIDConstants()
	{
		//The constuctor is prohibited.
	}

	//Component ID List
	public static final String CMTWID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw";
	/**
	 * The constant names do not always spell out their suffix, so find a component by the string
	 * value rather than by the field name.
	 */
	public static final String CMPPWMMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";
	public static final String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.crc";
	public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
	public static final String DTCMPID = "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";
	public static final String ELCID = "com.velrator.smc.tools.swcomponent.codegenerator.elc";
	public static final String GRPSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";
	public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.icu";
	public static final String LPCID = "com.velrator.smc.tools.swcomponent.codegenerator.lpc";
	public static final String LPTID = "com.velrator.smc.tools.swcomponent.codegenerator.lpt";
	public static final String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd";
	public static final String NORMALMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode";
	public static final String PHASECNTID = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
	public static final String POEID = "com.velrator.smc.tools.swcomponent.codegenerator.poe";
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
	/**
	 * The suffix here is pwmmode even though the field is PWMID, next to the separate cmppwmmode
	 * id above.
	 */
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";
	public static final String TMRID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr";
	public static final String WDTIWDTID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";
	public static final String DOCID = "com.velrator.smc.tools.swcomponent.codegenerator.doc";
	public static final String CACID = "com.velrator.smc.tools.swcomponent.codegenerator.cac";
	public static final String SCIASYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
	public static final String SINGLESCANID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";
	public static final String CONSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";
	/**
	 * SINGLESCANDSADID and CONSCANDSADID use the short suffixes ssmdsad and csmdsad, unlike
	 * SINGLESCANID and CONSCANID, which spell out the scan mode.
	 */
	public static final String SINGLESCANDSADID = "com.velrator.smc.tools.swcomponent.codegenerator.ssmdsad";
	public static final String CONSCANDSADID = "com.velrator.smc.tools.swcomponent.codegenerator.csmdsad";
	public static final String DMACID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
	public static final String SPICLKSYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";
	public static final String SPIMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
	public static final String I2CMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
	public static final String I2CSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";
	public static final String AFEID = "com.velrator.smc.tools.swcomponent.codegenerator.afe";
	/**
	 * The suffix is the plural buses, not bus.
	 */
	public static final String BUSID = "com.velrator.smc.tools.swcomponent.codegenerator.buses";
	public static final String SCISYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";
	/**
	 * SMTCARDID keeps the sci prefix in its suffix, scismartcard, like SCIASYNCID and SCISYNCID.
	 */
	public static final String SMTCARDID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";
}
