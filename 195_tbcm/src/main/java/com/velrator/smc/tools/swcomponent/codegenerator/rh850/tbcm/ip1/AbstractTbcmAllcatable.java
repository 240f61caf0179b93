/*
 * Base for editor-generated TBCM allocatables. It supplies the TBCM layout as the editor
 * composite, identifies and names each allocatable by its level-0 channel, and binds it to the
 * TBCM setting rather than the filter setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui.TBCMLayoutSource;

public abstract class AbstractTbcmAllcatable extends EditorGeneratedAllcatable {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Each call builds a new layout object constructed with this allocatable, and nothing is
        // cached here, so every call returns a distinct instance.
        return (new TBCMLayoutSource(this));
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getId()
     */
    public String getId() {
        // Id and name both come from the level-0 channel, so for a given instance the two are
        // always equal.
        return getChannel(ChannelLevel.Level0);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getName()
     */
    public String getName() {
        return getChannel(ChannelLevel.Level0);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getType()
     */
    public String getType() {
        // The type is a fixed constant that does not vary with the channel, unlike id and name.
        return "";
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getSettingId()
     */
    @Override
    protected String getSettingId() {

        return IP1Constants.TBCM_SETTING;
    }

}
