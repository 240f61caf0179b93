/*
 * Declares 35 ID strings as public static final constants, all with distinct suffixes, in a class
 * that is never instantiated. Because each value is a compile-time constant, Java inlines it into
 * every class that reads it. Code compiled against an older value keeps that value until it is
 * recompiled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx651.code;

/**
 * Fixed string IDs of code generator components. Each is the prefix
 * "com.velrator.smc.tools.swcomponent.codegenerator." plus a short suffix, without the ".rx651"
 * segment that PLUGIN_ID has. Compare them with equals, not ==.
 */
public class ComponentIDConstants {

	/**
	 * The trailing NON-NLS markers tell Eclipse tooling that these strings are identifiers, not
	 * user-facing text to be externalized.
	 */
	public static final String BUSID = "com.velrator.smc.tools.swcomponent.codegenerator.buses"; //$NON-NLS-1$
	public static final String WDTIWDTID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt"; //$NON-NLS-1$

	public static final String CMTWID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw"; //$NON-NLS-1$
	public static final String RTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rtc"; //$NON-NLS-1$
	/**
	 * Suffix matching cannot tell these IDs apart: "cmppwmmode", "pwmmode" and "respwmmode" all
	 * end with "pwmmode". A check such as id.endsWith("pwmmode") would therefore accept
	 * CMPPWMMODEID, PWMID and RESETPWMID. Compare whole strings instead.
	 */
	public static final String CMPPWMMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode"; //$NON-NLS-1$
	public static final String LPCID = "com.velrator.smc.tools.swcomponent.codegenerator.lpc"; //$NON-NLS-1$
	public static final String TMRID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr"; //$NON-NLS-1$
	public static final String PPGID = "com.velrator.smc.tools.swcomponent.codegenerator.ppg"; //$NON-NLS-1$
	public static final String ICUID = "com.velrator.smc.tools.swcomponent.codegenerator.icu"; //$NON-NLS-1$
	public static final String ELCID = "com.velrator.smc.tools.swcomponent.codegenerator.elc"; //$NON-NLS-1$
	public static final String DMACID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac"; //$NON-NLS-1$
	/**
	 * DTCID is a prefix of DTCMPID, so startsWith(DTCID) is also true for the "dtcompcounter" ID.
	 * Only an exact equals separates the two.
	 */
	public static final String DTCID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc"; //$NON-NLS-1$
	public static final String DTCMPID = "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter"; //$NON-NLS-1$

	public static final String CACID = "com.velrator.smc.tools.swcomponent.codegenerator.cac"; //$NON-NLS-1$
	public static final String DAID = "com.velrator.smc.tools.swcomponent.codegenerator.da"; //$NON-NLS-1$
	public static final String CRCID = "com.velrator.smc.tools.swcomponent.codegenerator.crc"; //$NON-NLS-1$

	public static final String GPTID = "com.velrator.smc.tools.swcomponent.codegenerator.gpt"; //$NON-NLS-1$

	public static final String DOCID = "com.velrator.smc.tools.swcomponent.codegenerator.doc"; //$NON-NLS-1$
	public static final String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd"; //$NON-NLS-1$

	public static final String POEID = "com.velrator.smc.tools.swcomponent.codegenerator.poe"; //$NON-NLS-1$
	public static final String SINGLESCANID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode"; //$NON-NLS-1$
	public static final String CONSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode"; //$NON-NLS-1$
	public static final String GRPSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode"; //$NON-NLS-1$

	public static final String I2CMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode"; //$NON-NLS-1$
	public static final String I2CSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode"; //$NON-NLS-1$

	public static final String PHASECNTID = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode"; //$NON-NLS-1$
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode"; //$NON-NLS-1$
	/**
	 * The constant names do not always repeat their suffix. RESETPWMID ends in "respwmmode",
	 * SMTCARDID in "scismartcard" and DTCMPID in "dtcompcounter". When searching for a value,
	 * search by the string as well as by the field name.
	 */
	public static final String RESETPWMID = "com.velrator.smc.tools.swcomponent.codegenerator.respwmmode"; //$NON-NLS-1$
	public static final String NORMALMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode"; //$NON-NLS-1$
	public static final String SMTCARDID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard"; //$NON-NLS-1$

	public static final String SCIASYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode"; //$NON-NLS-1$
	public static final String SCISYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode"; //$NON-NLS-1$
	public static final String SPIMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.spimode"; //$NON-NLS-1$
	public static final String SPICLKSYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync"; //$NON-NLS-1$

	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.port"; //$NON-NLS-1$

	/**
	 * The only constructor is private, so no other class can create an instance or subclass this
	 * one; the constants are read statically.
	 */
	private ComponentIDConstants() {

	}
}
