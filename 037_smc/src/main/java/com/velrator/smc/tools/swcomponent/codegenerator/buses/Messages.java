/*
 * Loads the bus settings' user-visible strings from a message bundle into static fields through
 * Eclipse NLS. When the class is initialized, the static block calls NLS.initializeMessages, which
 * gives each public static String field the bundle value whose key equals the field's name.
 * Nothing else in the class sets these fields. Other code reads them directly, so they hold their
 * text only once this class has been loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved on the class path; changing it points every
	 * field at a different file.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.buses.messages"; //$NON-NLS-1$

	/**
	 * Private, so the class is used only through its static fields and never instantiated.
	 */
	private Messages() {
	}

	/**
	 * The fields are public and non-final because NLS assigns them by reflection. Each field name
	 * is its bundle key, so renaming a field without renaming the key leaves that field without
	 * its text.
	 */
	public static String BUSES_AcutalValue;

	public static String BUSES_ADDRESSOUTPUTPIN;

	public static String BUSES_ADRESSDATAMULTIPLEXED;

	public static String BUSES_ClockSource;

	public static String BUSES_comma;

	public static String BUSES_Base;

	public static String BUSES_BUSERRORMONITIORING;

	public static String BUSES_BUSPRIORITYSETTING;

	public static String BUSES_DIFFERENTAREA;

	public static String BUSES_ErrNotIntStr;

	public static String BUSES_ErrNotNumberStr;

	public static String BUSES_ErrOutOfRange;

	public static String BUSES_EXTERNALBUSCONTROLSETTING;

	public static String BUSES_EXTRNALBUSAREASETTING;

	public static String BUSES_GENERALSETTING;

	public static String BUSES_INTERNALPERIPHERAL1;

	public static String BUSES_INTERNALPERIPHERAL23;

	public static String BUSES_INTERNALPERIPHERAL_ONLY2;
	
	public static String BUSES_INTERNALPERIPHERAL4;

	public static String BUSES_INTERNALPERIPHERAL4_2M;

	public static String BUSES_INTERNALPERIPHERAL6;

	public static String BUSES_MEMORYBUS1;

	public static String BUSES_MEMORYBUS2;

	public static String BUSES_MEMORYBUS2_130;

	public static String BUSES_ONCHIPROMSETTING;

	public static String BUSES_PRIORITY;

	public static String BUSES_READACCESSAFTERREAD;

	public static String BUSES_READACCESSAFTERWRITE;

	public static String BUSES_SAMEAREA;

	public static String BUSES_SEPARATEBUSCSRECOVERYCYLE;

	public static String BUSES_WRITEACCESSAFTERREAD;

	public static String BUSES_WRITEACCESSAFTERWRITE;
	
	public static String BUSES_ADDRESSCYCLEWAIT;
	
	public static String BUSES_ADDRESSMULTIPLEX;

	public static String BUSES_AREASETTING;

	public static String BUSES_AUTOREFERSHSETTING;

	public static String BUSES_AUTOREFRESHINTERVAL;

	public static String BUSES_AUTOREFRESHREQUESTINTERVAL;

	public static String BUSES_BUSTIMINGSETTING;

	public static String BUSES_BUSWIDTH;

	public static String BUSES_CLEARINGCYCLECOUNT;

	public static String BUSES_CONTINUOUSACCESS;

	public static String BUSES_CSASSERTWAIT;

	public static String BUSES_ENDIAN;

	public static String BUSES_EXTERNALWAIT;

	public static String BUSES_INITAUTOREFRESHCOUNT;

	public static String BUSES_INTERFACE;

	public static String BUSES_MODEREGISTERVALUE;

	public static String BUSES_NORMALREADCYCLEWAIT;

	public static String BUSES_NORMALWRITECYCLEWAIT;

	public static String BUSES_NS;

	public static String BUSES_NUMOFCYCLES;

	public static String BUSES_PAGEREADACCESS;

	public static String BUSES_PAGEREADCYCLEWAIT;

	public static String BUSES_PAGEWRITEACCESS;

	public static String BUSES_PAGEWRITECYCLEWAIT;

	public static String BUSES_PERIOD;

	public static String BUSES_PRECHARGECYCLECOUNT;

	public static String BUSES_RDASSETWATI;

	public static String BUSES_READACCESSCS;

	public static String BUSES_READRECOVERYCYCLE;

	public static String BUSES_ROWACTIVEINTERVAL;

	public static String BUSES_ROWCOLUMNLATENCY;

	public static String BUSES_ROWPRECHARGEINTERVAL;

	public static String BUSES_SDRAMCCOLUMNLATENCY;

	public static String BUSES_WRASSETWAIT;

	public static String BUSES_WRATEDATAOUTPUT;

	public static String BUSES_WRITEACCESSCS;

	public static String BUSES_WRITEACCESSMODE;

	public static String BUSES_WRITEDATAOUTPUTWAIT;

	public static String BUSES_WRITERECOVERYINTERVAL;
	
	public static String BUSES_ENABLEBCKPIN;
	
	public static String BUSES_ERRORXXXX;
	
	public static String BUSES_MEMORYBUS1_64M;
	
	public static String BUSES_MEMORYBUS1_130;
	
	public static String BUSES_INTERNALPERIPHERAL6_130;
	
	public static String BUSES_INTERNALPERIPHERAL6_110;
	
	public static String BUSES_EXTERNALBUS_Enable;
	
	public static String BUSES_EXTERNALBUS_Disable;
	
	/**
	 * Fields without the BUSES_ prefix are loaded the same way; NLS needs no naming pattern beyond
	 * an exact match between field name and key.
	 */
	public static String RX65NBUSESComposite_lblErrornote_text;
	
	public static String RX65NBUSESComposite_lblErrornote_text_2m;
	
	public static String RX65NBUSESComposite_lblErrornote_text_100;
	
	public static String RX65NBUSESComposite_lblErrornote_text_2m_144;
	
	public static String RX65NBUSESComposite_lblErrornote_text_2m_100;

	public static String RX66TBUSESComposite_lblErrornote_text_128k_144;
	
	public static String RX66TBUSESComposite_lblErrornote_text_128k_100_USB;
	
	public static String RX66TBUSESComposite_lblErrornote_text_128k_100_noUSB;
	
	public static String RX66TBUSESComposite_lblErrornote_text_64k_112_100;
	
	public static String RX72TBUSESComposite_lblErrornote_text_144;
	
	public static String RX72TBUSESComposite_lblErrornote_text_100_USB;
	
	public static String RX72TBUSESComposite_lblErrornote_text_100_noUSB;
	
	public static String RX660BUSESComposite_lblErrornote_text_144;
	
	public static String RX660BUSESComposite_lblErrornote_text_100;
	
	public static String BUSES_DISABLE;

	public static String BUSES_ENABLE;
	
	public static String BUSES_EXTERNALBUS_Disable_230;
	
	public static String BUSES_EXTERNALBUS_Enable_230;
	
	public static String BUSES_MEMORYBUS1_230;
	
	public static String BUSES_MEMORYBUS2_230;	
	
	public static String RX230BUSESComposite_lblErrornote_text;
	
	public static String RX71MBUSESComposite_grpDriveCapacitySetting_text;
	
	public static String RX71MBUSESComposite_btnSetBusOutput_text;

	/**
	 * Key matching is case-sensitive, so a bundle key spelled with different case would not reach
	 * its field.
	 */
	public static String textAlign;

	public static String lblBusP1;

	public static String lblBusP2;

	public static String lblBusP3;

	public static String lblBusP4;

	public static String lblBusP5;

	public static String lblBusP6;

	public static String lblBusP7;

	public static String lblBusP7NoCS3;

	public static String textCsAlign;
	
	public static String textCsLen;
	
	public static String errorBCLKpinDisabled;
	
	public static String error_SDCLKpinDisabled;
	
	public static String error_SDCLKpinInvlid;

	public static String lblWriteRec;

	public static String lblBusP1_24t;

	public static String lblBusP2_24t;

	public static String lblBusP6_24t;

	public static String optBusP5;

	public static String lblBusP1_23t;

	public static String lblBusP6_23t;

	public static String lblBusP1_72m;

	public static String lblBusExp;

	public static String strobeNotUse;

	public static String lblBusP1_660;

	public static String lblBusP5_660;

	public static String textA07Bus8b;

	public static String textA07Bus16b;

	public static String textA07Bus32b;

	public static String lblWRPinWarning;

	static {
		// Runs once, when the class is initialized. A field whose key is missing from the bundle
		// gets a placeholder message from NLS instead of staying null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
