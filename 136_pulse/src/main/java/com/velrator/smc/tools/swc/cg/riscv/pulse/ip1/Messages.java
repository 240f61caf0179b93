/*
 * Holds the localized UI strings for the pulse output and slave editors. When the class is first
 * loaded, NLS fills each public static String field from the messages properties bundle, matching
 * each field name to a key.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.messages"; //$NON-NLS-1$

	public static String grpClockSetting;

	public static String operationClock;
	public static String clockSource;
	public static String lblClockActualValue;

	public static String grpTriggerSetting;
	public static String softwareTrigger;
	public static String externalTrigger;
	public static String enableNoiseFilter;
	public static String edgeSelection;
	public static String risingEdge;

	public static String grpDelayTimeSetting;
	public static String delayTime;
	public static String countUnit;
	public static String lblDelayTimeActualValue;

	public static String grpMasterInterruptSetting;
	public static String enableMasterInterrpt;
	public static String masterPriority;
	
	public static String grpSlaveSelectSetting;

	public static String slaveChannel1;
	public static String slaveChannel2;
	public static String slaveChannel3;
	public static String slaveChannel4;
	public static String slaveChannel5;
	public static String slaveChannel6;
	public static String slaveChannel7;
	public static String lblSlaveSelect;
	
	//--Slave--
	public static String grpSlaveSetting;

	public static String tabMaster;
	public static String tabSlave;

	public static String grpPulseWidthSetting;
	public static String pulseWidth;
	public static String grpOutputSetting;
	public static String initOutputValue;
	
	public static String outputLevel;
	
	public static String grpSlaveInterruptSetting;
	public static String enableSlaveInterrpt;
	public static String slavePriority;
	static {
		// Runs once at class load, so a field added here needs a key of the same name in the
		// messages bundle; the private constructor keeps the class from being instantiated.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
