/*
 * Holds the component's localized UI strings as public static String fields, which Eclipse NLS
 * fills from the messages properties bundle named by BUNDLE_NAME. The static initializer runs once
 * when the class is first loaded, so every field has its value before any caller reads it. Each
 * field takes the bundle entry whose key equals its name exactly, so renaming a field also needs
 * the key renamed. The fields are not final because NLS assigns them by reflection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name without the properties suffix, located in the same package as this class.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.messages"; //$NON-NLS-1$

    /**
     * There are no instances; callers read the static fields directly.
     */
    private Messages() {
    }

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    public static String textgrpPres;
    
    public static String textlblCK;
    public static String textlblbaud;
    public static String textlblActual;
    public static String textgrpInputint;
    public static String textlblOperation;
    public static String textlblIntervaltime;
    public static String textlblInputedge;
    public static String textchkGINT;
    public static String textgrpInterrupt;
    public static String textchkEnable;
    public static String textlblPriority;
    
    /**
     * Sixteen labels, textcmbCk0 to textcmbCk15, the same count as the ITEM_PCLK ids.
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
    
    public static String textcmbClock;
    public static String textcmbITms;
    public static String textcmbITus;
    public static String textcmbITns;
    
    public static String textcmbIefe;
    public static String textcmbIere;
    public static String textcmbIebe;
    
    /**
     * Sixteen priority labels, one for each ITEM_INTLEVEL id.
     */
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
    
    public static String textlblCBinput;
    public static String textlbltauj;
    public static String textlblPort;
    public static String textlblrtc;
    public static String textlbltaujout;
    public static String textlblActualvalue;
    
    public static String textgrpinput;
    public static String textlblsel;
    public static String textlblReplaceinput;
    
    public static String textgroupnoise;
    public static String textckedne;
    public static String textlblscf;
    public static String textlblnumos;

    public static String textlblInputType;
    public static String textlblInputSource;
    public static String textNoMonitoredOutput;
    public static String textlblInterruptNumber;
    
    /**
     * Labels for five input source groups.
     */
    public static String textlblInputSourceGrp1;
	public static String textlblInputSourceGrp2;
	public static String textlblInputSourceGrp3;
	public static String textlblInputSourceGrp4;
	public static String textlblInputSourceGrp5;
	
	public static String textlblActualinput;
	
	/**
	 * Item labels; the first two use an item prefix instead of text.
	 */
	public static String itemPortRSENT0RX;
	public static String itemINTRSENT0RI;
	public static String textlbTaudFixed;



	
	
}
