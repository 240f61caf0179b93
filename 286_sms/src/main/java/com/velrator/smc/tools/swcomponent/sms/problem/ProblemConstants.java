/*
 * Holds the code and display name for each problem kind. Each code is distinct, while both pin
 * problems share one name and both interrupt problems share another.
 */
package com.velrator.smc.tools.swcomponent.sms.problem;

import com.velrator.smc.tools.swcomponent.sms.Messages;

final class ProblemConstants {
	public final static String CODE_PERIPHERAL_CONFLICT   	  = "E04040001";
	public final static String CODE_PIN_ALLOCATE			  = "E04040002";
	public final static String CODE_PIN_FUNCTION			  = "E04040003";
	public final static String CODE_INT_ALLOCATE			  = "E04040004";
	public final static String CODE_INT_FUNCTION              = "E04040005";
	
	/**
	 * Names are copied from Messages fields when this class is first initialized.
	 */
	public final static String NAME_PERIPHERAL_CONFLICT       = Messages.ProblemConstants_PeripheralConfliction;
	public final static String NAME_PIN_ALLOCATE			  = Messages.ProblemConstants_PinConfliction;
	public final static String NAME_PIN_FUNCTION			  = Messages.ProblemConstants_PinConfliction;
	public final static String NAME_INT_ALLOCATE			  = Messages.ProblemConstants_InterruptConfliction;
	public final static String NAME_INT_FUNCTION              = Messages.ProblemConstants_InterruptConfliction; 
}
