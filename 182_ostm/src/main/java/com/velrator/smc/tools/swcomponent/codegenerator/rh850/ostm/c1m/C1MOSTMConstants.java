/*
 * String constants shared by the C1M OSTM classes: binding id, the channel that keeps output
 * settings, and an output pin name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m;

/**
 * C1M OSTM Constant
 */
public final class C1MOSTMConstants
{
    public static final String C1M_OSTM_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m"; //$NON-NLS-1$
    public static final String OSTM_CHANNEL0 = "0";
    public static final String PIN_OSTM_OUTPUT = "OSTMnO";

    private C1MOSTMConstants()
    {

    }

}
