/*
 * Holds the shared string keys of the plugin: the plugin id, a common prefix, the tag and
 * attribute names used in the saved System tool memento, and message code prefixes that are
 * prepended to log text. SystemDeserializeTracker reads the saved tree with the TOOL, SYSTEMPAGE,
 * SECTION, OPTION, ITEM, NAME, ENABLED and SELECTION keys.
 */
package com.velrator.smc.tools.system.riscv;

/**
 * System Constants
 */
public class Constants {

	/**
	 * Prevent this class to be instantiated.
	 */
	private Constants() {

	}

	/** plugin ID */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.system.riscv"; //$NON-NLS-1$

	/** all tags and values' fix characters */
	public static final String SRC_NAME = "com.velrator.smc.riscv.system.";
	/**
	 * Used as the id of the TOOL child that holds the System page's saved sections.
	 */
	public static final String SYSTEMPAGE = "System";
	public static final String OCD = "ocd";
	public static final String OPTION = "option";
	public static final String SECTION = "section";
	public static final String ITEM = "item";
	public static final String TOOL = "tool";
	public static final String ERROR = "error";
	public static final String SELECTION = "selection";
	public static final String ENABLED = "enabled";
	public static final String INPUT = "input";
	public static final String VALUE = "value";
	public static final String DYNAMIC = "dynamic";
	public static final String DISABLE = "disable";
	public static final String NAME = "name";
	public static final String PINBIND = "pin";
	public static final String TargetBIND = "target";
	public static final String OUTPUTVALUE = "outputValue";
	/**
	 * These message code prefixes end with a colon and a space so the message text can be appended
	 * directly.
	 */
	public static final String MESSAGE_KEY_CODE_GENERATE = "M06000002: ";
	public static final String MESSAGE_KEY_CODE_MODIFY = "M03000004: ";
	public static final String MESSAGE_KEY_REFFILE_NOT_FOUND = "E03000003: ";
	public static final String MESSAGE_KEY_OUTPUT_ERROR = "E03000002: ";
	public static final String MESSAGE_KEY_RANGE = "W03010001: ";
	/**
	 * Unlike the other prefixes this one has no trailing space, so appended text follows the colon
	 * directly.
	 */
	public static final String MESSAGE_KEY_BOARD_IMPORT = "M03000005:";

}
