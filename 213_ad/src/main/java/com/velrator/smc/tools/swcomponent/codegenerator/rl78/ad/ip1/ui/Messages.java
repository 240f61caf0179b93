/*
 * Holds localized UI strings through Eclipse NLS. When the class loads, the static block fills
 * each public static String field from the messages bundle, matching each properties key to a
 * field of the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS looks for messages.properties and its locale variants in the ui package under this base
	 * name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.messages"; //$NON-NLS-1$
	
	private Messages() {}

	/**
	 * Field names are the bundle keys. If a field is renamed without its key, NLS fills that field
	 * with a missing-message placeholder instead of the text.
	 */
	public static String ADComposite_12;
	public static String ADComposite_15;
	public static String ADComposite_21;
	public static String ADComposite_28;
	public static String ADComposite_34;
	public static String ADComposite_4;
	public static String ADComposite_41;
	public static String ADComposite_8;
	public static String ADComposite_9;
	public static String ADComposite_lblAnalogChannelSelection_text;
	public static String ADComposite_lblTriggerHintInfo;
	public static String ADComposite_lblTriggerHintInfo_SNOOZE;
	public static String ADComposite_lblActualConversionTime;
	public static String ADComposite_btnGenerateINTBetween_text;
	public static String ADComposite_btnGenerateINTBeyond_text;
	public static String staticItemname11;
	public static String errMsgfCLK;
	public static String errMsgResolutionTriggerConversion;
	public static String setCTSU;
	/**
	 * VddRangeCondition's operation returns this text as its option name.
	 */
	public static String errMsgOperationMode;
	public static String errMsgADULInvalid;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
