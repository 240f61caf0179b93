package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

/**
 * SOMI options for IP1.
 *
 * <def> The class which contains common function for SOMI IP1.
 *
 */
public abstract class AbstractSOMI extends EditorGeneratedAllcatable {

    /**
     * Gets setting id according to different IPs.
     *
     * @return the setting id
     */
    protected String getSettingId() {
        // Every SOMI allocatable of this IP reports the same setting id.
        return IP1Constants.IP1_SOMI_SETTING_ID;
    }

    /**
     * Get the type of SOMI allocatable.
     *
     * @return the name of the type of SOMI allocatable.
     */
    public String getType() {
        return IP1Constants.TYPE_SOMI;
    }

    /**
     * Initialize the problem checker for SOMI as SOMIAllocatableProblemChecker.
     *
     * @return the problem checker for the current SOMI allocatable.
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // Each call creates a new checker bound to this allocatable, which reports option
        // conflicts on the same channel.
        return new SOMIAllocatableProblemChecker(this);
    }
}
