/*
 * Holds the localized display labels for the PPG settings, such as trigger signal, output mode,
 * polarity and data names, as public static String fields. The static initializer calls
 * NLS.initializeMessages, which fills each field from the bundle key of the same name, so the
 * fields hold their text only after this class has been initialized.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("javadoc")
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved relative to this package, whose keys must match
	 * the field names below.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.ppg.messages"; //$NON-NLS-1$
	public static String PPG_OutputPolarity0;
	public static String PPG_OutputPolarity1;
	public static String PPG_OutputMode0;
	public static String PPG_OutputMode1;
	public static String PPG_OutputTriggerSignal0;
	public static String PPG_OutputTriggerSignal1;
	public static String PPG_OutputTriggerSignal2;
	public static String PPG_OutputTriggerSignal3;
	public static String PPG_OutputTriggerSignal4;
	public static String PPG_OutputTriggerSignal5;
	public static String PPG_OutputTriggerSignal6;
	public static String PPG_OutputTriggerSignal7;
	public static String PPG_GrpTriggerSourceSetting;
	public static String PPG_MTUSelection;
	public static String PPG_TPUSelection;
	public static String PPG_OutputData;
	public static String PPG_NextData;
	public static String PPG_OutputPol;
	public static String PPG_OutputTriggerSignal;
	public static String PPG_OutputMode;
	public static String PPGComposite_btnCheckButton_text;
	public static String PPGComposite_btnEnablePO_text;
	public static String PPGComposite_operationSetting_text;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * A private constructor keeps the class from being created, so all access goes through the
	 * static fields.
	 */
	private Messages() {
	}
}
