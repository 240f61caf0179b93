/*
 * Holds the user-visible CAC strings as public static fields that Eclipse NLS fills from the
 * messages properties bundle, matching each key to the field of the same name when the class is
 * first initialized. The strings cover clock sources, edge and filter choices, validation text,
 * the sixteen priority levels and the labels of the settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.cac.messages"; //$NON-NLS-1$

	/**
	 * Private so the class is only used through its static fields.
	 */
	private Messages() {
	}

	public static String errInvalidSetting;
	public static String referenceSetting;
	public static String mainclock;
	public static String subclock;
	public static String hOCOclock;
	public static String lOCOclock;
	public static String iWDTCLKclock;
	public static String pCLKBclock;
	public static String cacPin;
	public static String rising;
	public static String falling;
	public static String both;

	public static String actualValue;
	public static String inputErrTip;
	public static String inputInvalid;
	public static String colonMark;
	public static String rangeInfo;
	public static String rangeMark;

	public static String priority;
	public static String level0;
	public static String level1;
	public static String level2;
	public static String level3;
	public static String level4;
	public static String level5;
	public static String level6;
	public static String level7;
	public static String level8;
	public static String level9;
	public static String level10;
	public static String level11;
	public static String level12;
	public static String level13;
	public static String level14;
	public static String level15;
	
	public static String noFilter;
	public static String smpClk;
	public static String smpClk4;
	public static String smpClk16;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

    /**
     * Fields declared after the static block are still filled, since they have no initializers to
     * overwrite the loaded values; giving any field here an initializer would replace its
     * translated text.
     */
    public static String lblClockSelecttext;
    public static String lblFrequency1text;
    public static String lblmhztext;
    public static String lblDigitalFilterSelectiontext;
    public static String lblValidEdgetext;
    public static String grpMeasurementTargetSettingtext;
    public static String grpCounterValueComparisontext;
    public static String lblMaximumPositiveDeviationtext;
    public static String lblMaximumNegativeDeviationtext;
    public static String lblactualValueXxxtext;
    public static String actualValue1;
    public static String actualValue2;

    public static String grpInterruptSettingtext;
    public static String btnCheckButtontext;
    public static String lblPrioritytext;
    public static String lblPrioritygroupBltext;
    public static String btnEnableMeasurementEndtext;
    public static String btnEnableOverflowInterrupttext;

	/**
	 * clkSrcErrTip is expected to contain the placeholder xxx, which ClkOut25MCondition replaces
	 * with the selected clock source name.
	 */
	public static String clkSrcErrTip;
	public static String iwdtErrTip;

}
