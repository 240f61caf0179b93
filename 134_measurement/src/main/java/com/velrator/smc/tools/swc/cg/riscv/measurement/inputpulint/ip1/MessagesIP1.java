/*
 * Localized texts for the input pulse interval measurement panel. NLS.initializeMessages fills
 * each public static String field from the bundle entry whose key matches the field name, once
 * when the class is first loaded. A field therefore only gets bundle text through a key with its
 * exact name, and renaming a field means renaming its key.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1.messages";
	public static String grpPrescalerSetting;
	public static String textgrpSource;
	public static String textbtnTi;
	public static String grpMeasureSetting;
	public static String grpInterruptSetting;
	public static String lblPromptInfo;
	public static String lblSet;
	public static String lengthStr;
	public static String lblTimnFixedInfo;
	
	public static String InputPulIntComposite_InputFIL;
    public static String InputPulIntComposite_InputFSL;
    public static String InputPulIntComposite_InputRTC1HZ;
	public static String InputPulIntComposite_InputRTC1HZInfo;
    public static String InputPulIntComposite_InputTI03;
    public static String InputPulIntComposite_InputRxD0;
    public static String InputPulIntComposite_InputTI03Info;
    public static String InputPulIntComposite_TInmFixed;
    public static String InputPulIntComposite_RTC1HZFixed;
	public static String textfSLfILError;
	public static String textLOCOMOCOSOSCError;
	
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
    }

    /**
     * Private so that the class serves only as a holder of static texts.
     */
    private MessagesIP1()
    {
    }
}
