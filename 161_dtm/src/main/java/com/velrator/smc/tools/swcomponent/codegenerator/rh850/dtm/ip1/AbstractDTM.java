/*
 * Binds a DTM allocatable to its editor panel and setting identifier, both supplied through
 * overrides of the inherited editor base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui.DTMCompositeSource;

public abstract class AbstractDTM extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Passing this lets the panel reach the allocatable it edits.
        return new DTMCompositeSource(this);
    }

    protected String getSettingId() {
        // Same text as IP1Constants.IP1INPUTIT, so the two must change together.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1";
    }

}
