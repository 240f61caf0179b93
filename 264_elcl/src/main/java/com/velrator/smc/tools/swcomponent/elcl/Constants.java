/*
 * Holds the fixed identifiers, display texts and resource paths for the ELCL component. The name
 * and description texts come from Messages, so they are filled from the message bundle when
 * Messages loads.
 */
package com.velrator.smc.tools.swcomponent.elcl;

/**  
 * Class name: ELCL Constants <BR>  
 * Description: Define constants of ELCL component. <BR>  
 */
public class Constants {
	public static final String COMPONENT_ID = "com.velrator.smc.tools.swcomponent.elcl";
	/**
	 * Read once, when this class is initialised, from fields that the Messages static initializer
	 * has already filled.
	 */
	public static final String COMPONENT_NAME = Messages.Constants_ComponentName;
	public static final String COMPONENT_DISPLAY = Messages.Constants_ComponentDisplay;
	public static final String COMPONENT_DESCRIPTION = Messages.Constants_Discription;
	public static final String COMPONENT_DETAIL_DESCRIPTION = Messages.Constants_DetailDescription;
	public static final String COMPONENT_SOURCE = "com.velrator.smc.tools.swcomponent.elcl.source";
	public static final String COMPONENT_VERSION = "1.0.0";
	public static final String COMPONENT_ICON = "resource/icons/Icons_ELCL_Configurator.png";

	public static final String PERIPHERAL_ID = "ELCL";
	/**
	 * The concatenation gives "ELCL_INTELCL", which is the peripheral id, an underscore and
	 * INTERRUPT_NAME.
	 */
	public static final String INTERRUPT_ID = "ELCL_" + "INTELCL";
	public static final String INTERRUPT_NAME = "INTELCL"; 

	public static final String ICON_ERROR_OVERLAP = "resources/icons/Icon_ErrorOverlap.png";
	
	//resource usage message
	public static final String RESOURCE_OCCUPTION_ERROR = "Current resource number was used by other.";
}
