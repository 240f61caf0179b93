/*
 * Attribute and element names that the parsing classes read from module description XML.
 * attControlType and attType share the value "type", so both read the same attribute. Attribute
 * names are passed straight to Element.getAttribute, which returns an empty string when the
 * attribute is absent.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

public class Constants {
	public static final String attId = "id";
	public static final String attParentId = "parentId";
	public static final String attParentAtt = "parentAttribute";
	public static final String attDisplay = "display";
	public static final String attJaDisplay = "jaDisplay";
	public static final String attDefaultSelection = "default";
	public static final String attControlType = "type";
	public static final String attResourceType = "resourceType";
	public static final String attBindingKey = "bindingKey";
	public static final String attSelection = "selection";

	
	public static final String eleOption = "option";

	public static final String eleConstraint = "constraint";
	
	public static final String attValue = "value";
	public static final String attActionOnFail = "actionOnFail";
	
	/**
	 * Same string as attControlType; a binding reads its type through this name.
	 */
	public static final String attType = "type";
	
	public static final String attModuleId = "moduleId";
	public static final String attKey = "key";
	
	public static final String eleDescription = "description";

	public static final String attIODirect = "iodirection";
	
	public static final String attPriorityId = "priorityid";
	
	public static final String attISR = "isr";
	
	public static final String attVersion = "version";
	
	public static final String attName = "name";

	private Constants() {
	}

}
