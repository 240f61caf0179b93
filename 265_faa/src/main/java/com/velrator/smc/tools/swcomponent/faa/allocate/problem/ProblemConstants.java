/*
 * Package-private problem codes. InterruptAllocateConflictProblem and
 * InterruptFunctionConflictProblem read CODE_INT_ALLOCATE and CODE_INT_FUNCTION from here.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.problem;

@SuppressWarnings("restriction")
final class ProblemConstants {
	public static final String CODE_PERIPHERAL_CONFLICT="E04040001";
	public static final String CODE_PIN_ALLOCATE="E04040002";
	public static final String CODE_PIN_FUNCTION="E04040003";
	public static final String CODE_INT_ALLOCATE="E04040004";
	public static final String CODE_INT_FUNCTION="E04040005";
	
}
