/*
 * Holds the string constants shared by the PFG component and its code generators. These cover the
 * plugin id and the source name derived from it, tag and attribute names, binding kinds for pins,
 * clocks, peripherals and interrupts, and pin operation and value item names.
 */
package com.velrator.smc.tools.swcomponent.pfg.component;

public class Constants {
	/**
	 * The private constructor stops instantiation, since the class only carries static fields.
	 */
	private Constants() {
	}

	/**
	 * Also serves as the prefix that SRC_NAME builds on.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.pfg";
	/**
	 * Evaluates to "com.velrator.smc.tools.swcomponent.pfg.component".
	 */
	public static final String SRC_NAME = PLUGIN_ID + ".component";

	public static final String OPTION = "option";
	public static final String ITEM = "item";
	public static final String TOOL = "tool";
	public static final String ERROR = "error";
	public static final String SELECTION = "selection";
	public static final String ENABLED = "enabled";
	public static final String INPUT = "input";
	public static final String VALUE = "value";
	public static final String DYNAMIC = "dynamic";
	public static final String DISABLE = "disable";
	public static final String TARGETBIND = "target";
	public static final String OUTPUTVALUE = "outputValue";
	//for interrupt behaviour
	//binding
	public static final String PINBIND = "pin";
	public static final String CLOCKBIND = "clock";
	public static final String PERIPHERALBIND = "peripheral";
	/**
	 * ElcUserCBodyCode uses this as the tag name under which the interrupt name is added.
	 */
	public static final String INTERRUPTBIND = "interrupt";
	public static final String CONNECT = "_";
	//for pin behaviour 
	//invoking operation
	public static final String ITM_CHECK = "check";
	public static final String ITM_UNCHECK = "uncheck";
	//controling value
	public static final String VAL_INPUT = "textinputitem";
	public static final String VAL_OUTPUT = "textoutputitem";
	//restoring default value
	public static final String TXT_OUTDIS = "-";
	
	public static final String TARGET = "tag";
	public static final String OLDITEM = "Item";
	public static final String OLDVALUE = "current";
}
