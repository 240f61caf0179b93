/*
 * Base allocatable for one CMPB channel. It ties the setting id to IP1CMPB, supplies a
 * CMPBCompositeSource as its editor UI, and builds both id and name from the level-0 channel, so a
 * channel value of 1 gives "CMPB1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1.ui.CMPBCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public abstract class AbstractCMPB extends EditorGeneratedAllcatable {

    protected String getSettingId() {
        return IP1Constants.IP1CMPB;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new CMPBCompositeSource(this);
    }

    @Override
    public String getId() {
        return "CMPB" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "CMPB" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Unlike id and name, the type is the same fixed string for every channel.
     */
    @Override
    public String getType() {
        return "CMPB";
    }
}
