/*
 * Base for SOMP allocatables. It ties them to the IP1 SOMP setting id and the ATOM type, and
 * supplies a SOMPAllocatableProblemChecker as their problem checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public abstract class AbstractSOMP extends EditorGeneratedAllcatable {

    protected String getSettingId() {

        return IP1Constants.IP1_SOMP_SETTING_ID;
    }

    public String getType() {

        return IP1Constants.TYPE_SOMP;
    }
    
    /**
     * Each allocatable gets its own checker, built around itself.
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {

        return new SOMPAllocatableProblemChecker(this);
    }

}
