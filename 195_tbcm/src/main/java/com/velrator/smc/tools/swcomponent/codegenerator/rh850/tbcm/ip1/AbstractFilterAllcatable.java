/*
 * Base for editor-generated filter allocatables. Its only change to the editor base is binding
 * subclasses to the filter setting instead of the TBCM setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractFilterAllcatable extends EditorGeneratedAllcatable {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getSettingId()
     */
    @Override
    protected String getSettingId() {

        return IP1Constants.FILTER_SETTING;
    }
}
