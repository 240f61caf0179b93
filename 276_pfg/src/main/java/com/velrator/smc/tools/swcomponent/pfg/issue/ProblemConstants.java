/*
 * Holds the problem codes and display names for peripheral, pin and interrupt conflicts as static
 * constants visible only inside this package. Each code constant pairs with the name constant of
 * the same suffix.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue;

import com.velrator.smc.tools.swcomponent.pfg.Messages;

final class ProblemConstants{
	
	public static final String CODE_PERIPHERAL_CONFLICT = "E04040001";
	
	public static final String CODE_PIN_ALLOCATE = "E04040002";
	
	public static final String CODE_PIN_FUNCTION = "E04040003";
	
	public static final String CODE_INT_ALLOCATE = "E04040004";
	
	public static final String CODE_INT_FUNCTION = "E04040005";
	
	public static final String NAME_PERIPHERAL_CONFLICT = Messages.ProblemConstants_PeripheralConfliction;
	
	/**
	 * Pin allocation and pin function problems share one localized name, so only their codes tell
	 * them apart; the two interrupt names below share a name in the same way.
	 */
	public static final String NAME_PIN_ALLOCATE = Messages.ProblemConstants_PinConfliction;
	
	public static final String NAME_PIN_FUNCTION = Messages.ProblemConstants_PinConfliction;
	
	public static final String NAME_INT_ALLOCATE = Messages.ProblemConstants_InterruptConfliction;
	
	public static final String NAME_INT_FUNCTION = Messages.ProblemConstants_InterruptConfliction;	
}
