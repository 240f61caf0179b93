/*
 * Holds the option and choice ids for the channel-level high-drive setting that is applied to all
 * pins, plus a channel id and two size labels. The class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651;

public final class RX651PortchanConstants {
	/**
	 * Throwing here also blocks instantiation through reflection.
	 */
	private RX651PortchanConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	public static final String RX651PORTCHAN = "com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.rx651portchan"; //$NON-NLS-1$

	public static final String ROME_1MB = "1MB"; //$NON-NLS-1$
	public static final String ROME_2MB = "2MB"; //$NON-NLS-1$
	/**
	 * RX651PortItem looks up this option on the parent channel and maps each _ALL choice below to
	 * the item choice of the same name.
	 */
	public static final String OPTHDR_ALL = "HighdriveSelectAll"; //$NON-NLS-1$
	public static final String HDRNORMAL_ALL = "HighdriveNormalAll"; //$NON-NLS-1$
	public static final String HDROUT_ALL = "HighdriveOutAll"; //$NON-NLS-1$
	public static final String HDRHISPEED_ALL = "HighdriveHispeedAll"; //$NON-NLS-1$
	public static final String HDRDISABLE_ALL = "HighdriveDisableAll"; //$NON-NLS-1$

}
