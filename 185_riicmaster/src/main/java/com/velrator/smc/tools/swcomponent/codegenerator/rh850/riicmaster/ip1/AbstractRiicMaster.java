/*
 * Fixes the shared setting id for RIIC master allocatables; subclasses such as S1S4RIIC add their
 * own binding ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

public abstract class AbstractRiicMaster extends AbstractRiicAllcatable {

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster";
    }

}
