/*
 * Base for TPWM allocatable channels shown in a generated editor: it supplies the TPWM layout
 * composite, uses the level-0 channel string as both id and name, and points every subclass at the
 * TPWM setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1.ui.TPWMLayoutSource;

abstract public class AbstractTpwmAllcatable extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new TPWMLayoutSource(this);
    }

    public String getId() {
        return getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        // The type is the empty string for any subclass that does not override this.
        return "";
    }

    protected String getSettingId() {
        return IP1Constants.TPWM_SETTING;
    }
}
