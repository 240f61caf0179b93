package com.velrator.smc.tools.swcomponent.elcl.composite;

import org.eclipse.osgi.util.NLS;

/**
 * This NLS APIs-based class takes responsibility of handling 
 * concrete content of the internationalization which is defined in 
 * the "messages" properties file of this package. 
 * The developer should explicitly add new constants in this 
 * class definition and give the corresponding string values
 * in the properties file above.
 */
@SuppressWarnings("nls")
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.elcl.composite.messages"; //$NON-NLS-1$
	
	
	/**
	 * NLS fills each public static String from the key with the same name, so renaming a field
	 * also means renaming its key.
	 */
	public static String ZoomIn;
	
	public static String ZoomOut;
	
	/**
	 * The properties key must match this exact spelling, or the field does not receive its
	 * translated text.
	 */
	public static String LogicContetns;
	
	public static String Properties;
	
	public static String NoPropertiesAvailable;
	
	public static String ResourceSetting;
	
	public static String ResourceNo;
	
	public static String EventSignalOutputLevelSetting;
	
	public static String Input;
	
	public static String InputZero;
	
	public static String InputOne;
	
	public static String NegativeLogicOutput;
	
	public static String Selector;
	
	public static String Set;
	
	public static String Reset;
	
	public static String Clock;
	
	public static String OutputSignalLevelSetting;
	
	public static String InterruptSetting;
	
	public static String UseELCLInterrupt;
	
	public static String Priority;
	
	public static String LogicCellBlocks;
	
	public static String Output;
	
	public static String MaxEleven;
	
	public static String LogicCell;
	
	public static String PassThrough;
	
	public static String AndCircuit;
	
	public static String OrCircuit;
	
	public static String ExorCircuit;
	
	public static String FlipFlop;
	
	public static String MaxEight;

	static {
		// This runs once when the class loads, so every field is set before any caller reads it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Default constructor method for the current class. 
	 */
	private Messages() {
	}
}
