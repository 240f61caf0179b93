package com.velrator.smc.tools.swcomponent.elcl.allocate.problem;

/**
 * Problem codes.
 */
final class ProblemConstants {

    // constant for peripheral problem code
    public static final String CODE_PERIPHERAL_CONFLICT = "E04040001"; //$NON-NLS-1$

    // constant for pin problem code
    public static final String CODE_PIN_ALLOCATE = "E04040002"; //$NON-NLS-1$
    /**
     * The allocate code and the function code for pins differ only in their last digit.
     */
    public static final String CODE_PIN_FUNCTION = "E04040003"; //$NON-NLS-1$

    // constant for interrupt problem code
    public static final String CODE_INT_ALLOCATE = "E04040004"; //$NON-NLS-1$
    /**
     * Used by InterruptFunctionConflictProblem. CODE_INT_ALLOCATE is used by
     * InterruptAllocateConflictProblem.
     */
    public static final String CODE_INT_FUNCTION = "E04040005"; //$NON-NLS-1$

}
