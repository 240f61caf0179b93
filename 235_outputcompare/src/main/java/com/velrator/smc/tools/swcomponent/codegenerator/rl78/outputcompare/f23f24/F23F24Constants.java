/*
 * Holds shared option identifiers for the F23/F24 output-compare component; the private
 * constructor throws, so no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

public final class F23F24Constants
{
    public static final String OPTION_TRDGRCSLOW = "TRDIOCSlow";

    private F23F24Constants()
    {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
