/*
 * Supplies the localized texts for this plugin's settings and UI as public static String fields
 * that the Eclipse NLS mechanism fills once, when the class is first loaded. Each field takes the
 * value of the bundle key with exactly the same name. Other code therefore reads texts as plain
 * static fields instead of doing lookups. Renaming a field without renaming its key in the
 * properties bundle leaves that field without its text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval;

import org.eclipse.osgi.util.NLS;

public class InputpulseintervalMessages extends NLS {

    /**
     * Base name of the properties bundle, resolved through the class loader as messages.properties
     * in this package plus any locale-specific variants of it.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.messages"; //$NON-NLS-1$


    /**
     * Field names are the lookup keys, so they must stay public, static, non-final and spelled as
     * in the bundle, because NLS assigns them by reflection.
     */
    public static String filterItem1Name;
    public static String textgrpInputint;
    public static String textgrpinput;
    public static String textgrpInterrupt;
    public static String textOverflow;
    public static String textgrpPres;
    public static String textlblbaud;
    public static String textlblActual;
    public static String textlblCBinput;
    public static String textlblCK;
    public static String textlblsel;
    public static String textlblActualvalue;
    public static String textlblInputType;
    public static String textchkEnable;
    public static String textchkGINT;
    public static String textlblPriority;
    public static String textlblInputedge;
    public static String textlblInputSource;
    public static String textlblOperation;
    public static String textlblInterruptNumber;
    public static String textlblIntervaltime;
    public static String textlbltauj;
    public static String textlblrtc;
    public static String textlblPort;
    public static String textlbltaujout;
    
    public static String textac;
    public static String textcs;
    public static String textcsmc;
    
    /**
     * Numbered fields such as these sixteen, with suffixes 0 to 15, are separate keys, and the
     * bundle needs an entry for each, because NLS matches them one by one.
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
    
    /**
     * Eight numbered texts followed by eight with a ck suffix; the number comes before the suffix,
     * so the first key is textlblReplaceinput1ck, not textlblReplaceinputck1.
     */
    public static String textlblReplaceinput1;
    public static String textlblReplaceinput2;
    public static String textlblReplaceinput3;
    public static String textlblReplaceinput4;
    public static String textlblReplaceinput5;
    public static String textlblReplaceinput6;
    public static String textlblReplaceinput7;
    public static String textlblReplaceinput8;
    public static String textlblReplaceinput1ck;
    public static String textlblReplaceinput2ck;
    public static String textlblReplaceinput3ck;
    public static String textlblReplaceinput4ck;
    public static String textlblReplaceinput5ck;
    public static String textlblReplaceinput6ck;
    public static String textlblReplaceinput7ck;
    public static String textlblReplaceinput8ck;
    public static String textNoiseFilter;
    
    public static String textlblInputSourceGrp1;
    public static String textlblInputSourceGrp2;
    public static String textlblInputSourceGrp3;
    public static String textlblInputSourceGrp4;
    public static String textlblInputSourceGrp5;
    public static String textlblActualinput;
    
    public static String itemPortRSENT0RX;
    public static String itemINTRSENT0RI;
    
    public static String lengthMessage;
    
    public static String textlbTaudFixed;
    public static String textlbTaujFixed;
    
    static {
        // Runs once when the class loads, so every field is set before any other code can read it;
        // fields are assigned by matching their names to bundle keys.
        NLS.initializeMessages(BUNDLE_NAME, InputpulseintervalMessages.class);
    }

    /**
     * Private so the class is never instantiated; it only serves as a holder for the static
     * fields.
     */
    private InputpulseintervalMessages() {
    }

}
