/*
 * Element and attribute names matched by the SAX handler against qualified names. They must agree
 * with the XML file and with the literal names in the ComponentApi JAXB annotations.
 */
package com.velrator.smc.devassist.store.parser;

public class ParserConstants {

	// ELEMENTS
	public static final String ELE_COMPONENT_API = "componentApi";
	public static final String ELE_FUNCTION = "function";
	public static final String ELE_TEMPLATE = "template";

	// ATTRIBUTES
	/** id */
	public static final String ATTR_ID = "id";
	/** allocatorIdSet */
	public static final String ATTR_ALLOCATOR_ID_SET = "allocatorIdSet";
	/** apiManualFile */
	public static final String ATTR_API_MANUAL_FILE = "apiManualFile";
	/** display */
	public static final String ATTR_DISPLAY = "display";
	/** anchor */
	public static final String ATTR_ANCHOR = "anchor";
	/** content */
	public static final String ATTR_CONTENT = "content";

	/**
	 * The private constructor means this constants holder cannot be instantiated.
	 */
	private ParserConstants() {
	}
}
