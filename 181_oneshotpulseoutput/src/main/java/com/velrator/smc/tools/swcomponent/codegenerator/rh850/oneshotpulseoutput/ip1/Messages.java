/*
 * Holds the localized user interface texts for the one-shot pulse output settings.
 * NLS.initializeMessages fills each public static String field from the properties bundle named by
 * BUNDLE_NAME when the class loads, matching each key to a field name. Callers read the fields
 * directly, for example Messages.textlblCK1, and the private constructor means no instance is ever
 * made. If a field has no matching key in the bundle, NLS gives it a missing-message text instead
 * of leaving it null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Class messages.
 * 
 */
public class Messages extends NLS {

    /** BUNDLE_NAME */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.messages";

    /**
     * Each field name must match a bundle key exactly, case included, so renaming a field without
     * renaming its key loses the text.
     */
    public static String actualValue;
    public static String clockSetting;
    public static String textgrpPres;
    public static String textlblCK1;
    public static String textlblCK2;
    public static String textlblCK3;
    public static String textlblbaud;
    public static String textlblActual;
    public static String textgrpInputint;
    public static String textlblOperation;
    public static String textlblIntervaltime;
    public static String textchkGINT;
    public static String textgrpInterrupt;
    public static String textchkEnable;
    public static String textlblPriority;
    /**
     * Numbered series such as textcmbCk0 to textcmbCk15 and textlblPriority0 to textlblPriority15
     * need one key for each number.
     */
    public static String textcmbCk0;
    public static String textcmbCk1;
    public static String textcmbCk2;
    public static String textcmbCk3;
    public static String textcmbCk4;
    public static String textcmbCk5;
    public static String textcmbCk6;
    public static String textcmbCk7;
    public static String textcmbCk8;
    public static String textcmbCk9;
    public static String textcmbCk10;
    public static String textcmbCk11;
    public static String textcmbCk12;
    public static String textcmbCk13;
    public static String textcmbCk14;
    public static String textcmbCk15;
    public static String textcmbClock0;
    public static String textcmbClock1;
    public static String textcmbClock2;
    public static String textcmbClock3;
    public static String textcmbITms;
    public static String textcmbITus;
    public static String textcmbITns;
    public static String textcmbIefe;
    public static String textcmbIere;
    public static String textcmbIebe;
    public static String textlblPriority0;
    public static String textlblPriority1;
    public static String textlblPriority2;
    public static String textlblPriority3;
    public static String textlblPriority4;
    public static String textlblPriority5;
    public static String textlblPriority6;
    public static String textlblPriority7;
    public static String textlblPriority8;
    public static String textlblPriority9;
    public static String textlblPriority10;
    public static String textlblPriority11;
    public static String textlblPriority12;
    public static String textlblPriority13;
    public static String textlblPriority14;
    public static String textlblPriority15;
    public static String textlblActualvalue;
    public static String texttabCH;
    public static String textgrpPwmSlave;
    public static String textgrpmastercyc;
    public static String textgrpslavedu;
    public static String textgrpslaveout;
    public static String messagesSlave;
    public static String grpPwmSetting;
    public static String inputSetting;
    public static String interruptSetting;
    /**
     * Names like MasterComposite_EnableTAUInt are plain keys too; the underscore has no meaning to
     * the lookup.
     */
    public static String MasterComposite_EnableTAUInt;
    public static String MasterComposite_Priority;
    public static String MasterComposite_replaceInput;
    public static String OiofperiodComposite_EnableInt;
    public static String OiofperiodComposite_lblTaujInputHint_text;
    public static String OiofperiodComposite_Priority;
    public static String OiofperiodComposite_SelectInput;
    public static String oiofperiodSetting;
    public static String tabmaster;
    public static String tabslave;
	public static String textgrpTabsetting;
	public static String textMasterCompositegroup;
	public static String textMasterCompositebtnCheckButtont;
	public static String textMasterCompositelblNewLabel;
	public static String textMasterCompositelblpc;
	public static String textSlaveCompositetext;
	public static String textOneShotPulseOutputCompositelblNewLabel;
	public static String textOneShotPulseOutputgroup;
	public static String textOneShotPulseOutputbtnCheckButton;
	public static String textOneShotPulseOutputlblNewLabel;
	public static String textgrpNoiseFilter;

    static {
        // This runs once, on first use of the class. The fields have no initializers, so the
        // values set here are not overwritten later during class initialization.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Instantiates a new messages.
     */
    private Messages() {
    }
}
