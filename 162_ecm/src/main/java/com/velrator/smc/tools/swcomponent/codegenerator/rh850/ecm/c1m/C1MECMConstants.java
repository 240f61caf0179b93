/*
 * Holds the binding ids, the tag-name patterns and the table titles that the C1M ECM classes
 * share; any attempt to construct it throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.Messages;

public final class C1MECMConstants {

	public static final String IP1_BIND						    = "com.velrator.smc.tools.swcomponent.codegenerator.ecm.c1m";
	public static final String ECMLINK_BIND					    = "com.velrator.smc.tools.swcomponent.codegenerator.ecm.c1m.ecmlink";
	
	public static final String VALUE0						    = "0";	
	public static final int BIT32								= 32;
	/**
	 * Placeholders in the patterns below: XX takes the two-digit bit number, and _YY, including
	 * its underscore, takes the register number. For example, channel 37 turns DELAYTVALUE into
	 * _ECM_05_DELAY_TIMER1_START_ENABLED.
	 */
	public static final String REPLACE_VALUE_ID					= "XX";
	public static final String REPLACE_VALUE_REGNO 				= "_YY";
	
	public static final String MASKABLEINPTVALUE 				= "_ECM_XX_MASKABLE_INTERRUPT_GENERATION_YY_ENABLED";
	public static final String EFLEVELINPTVALUE 				= "_ECM_XX_FELEVELINTERRUPT_GENERATION_YY_ENABLED";
	public static final String INTRGVALUE 						= "_ECM_XX_INTERNAL_RESET_YY_ENABLED";
	public static final String ERROROVALUE 						= "_ECM_XX_ERROR_OUTPUT_YY_NOT_MASKED";
	public static final String DELAYTVALUE 						= "_ECM_XX_DELAY_TIMER_YY_START_ENABLED";

	public static final String PSDTUVALUE_GENERATED              = "_ECM_XX_PSEUDO_YY_GENERATED";
	public static final String PSDTUVALUE_NOT_GENERATED          = "_ECM_XX_PSEUDO_YY_NOT_GENERATED";
	public static final String TITLE0          				   	    = "+/-";	

	/**
	 * Seven localized titles read from Messages when this class is first loaded, kept in the order
	 * they are listed here.
	 */
	public static final String[] ECMTITLE = 
	{ 
		Messages.textConfig,	
		Messages.textResource,
		Messages.textmaskint,
		Messages.textefint,
		Messages.textInternalreset,
		Messages.textErroroutput,
		Messages.textDelaytimerstart
	}; 

	/**
	 * Throwing here means that even reflective construction fails.
	 */
	private C1MECMConstants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	};
}
