/*
 * Base class for TSSM allocatables: it supplies TssmLayoutSource as the editor composite, takes
 * its identity from the level-0 channel, reports an empty type and uses the ip1 setting page id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.ui.TssmLayoutSource;

public abstract class AbstractTssm extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new TssmLayoutSource(this);
    }

    /**
     * Id and name both come from the level-0 channel, so for the same instance they are always
     * equal.
     */
    @Override
    public String getId() {
        return this.getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return this.getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getType() {

        return "";
    }

    @Override
    protected String getSettingId() {
        return IP1Constants.TPWM_SETTING;
    }

}
