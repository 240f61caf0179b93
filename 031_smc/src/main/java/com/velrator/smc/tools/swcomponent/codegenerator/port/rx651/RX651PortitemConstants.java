/*
 * Holds the ids for the per-pin high-drive option and its four choices. It also holds the on and
 * off markers for the tag conditions and the pieces used to build register tag keys. The class
 * cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651;

public final class RX651PortitemConstants {
	
	private RX651PortitemConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	public static final String RX651PORTITEM = "com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.rx651portitem"; //$NON-NLS-1$

	public static final String OPTHDR = "HighdriveSelect"; //$NON-NLS-1$
	public static final String HDRNORMAL = "HighdriveNormal"; //$NON-NLS-1$
	public static final String HDROUT = "HighdriveOut"; //$NON-NLS-1$
	public static final String HDRHISPEED = "HighdriveHispeed"; //$NON-NLS-1$
	public static final String HDRDISABLE = "HighdriveDisable"; //$NON-NLS-1$
	/**
	 * HDRON and HDROFF are passed to the tag conditions' initialize to tell each on binding from
	 * its off binding.
	 */
	public static final String HDRON = "On"; //$NON-NLS-1$
	public static final String HDROFF = "Off"; //$NON-NLS-1$
	public static final String PORT = "PORT"; //$NON-NLS-1$
	public static final String SUFIX_CHECK = "_Check"; //$NON-NLS-1$
	/**
	 * PREFIX_PMN, the level and these suffixes give keys like "Pm3_Highdrive", the same text
	 * RX651PortItem builds from literals.
	 */
	public static final String SUFIX_HDR = "_Highdrive"; //$NON-NLS-1$
	public static final String SUFIX_HDR2 = "_Highdrive2"; //$NON-NLS-1$
	public static final String PREFIX_PMN = "Pm"; //$NON-NLS-1$
}
