/*
 * Channel-level counterpart of AbstractDTM: it builds the same DTMCompositeSource panel and
 * differs only in returning the channel setting identifier.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.ui.DTMCompositeSource;

public abstract class AbstractDTMChannel extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Same panel class as the non-channel DTM, bound here to this channel instance.
        return new DTMCompositeSource(this);
    }

    protected String getSettingId() {
        // Same text as IP1Constants.IP1CHANNELINPUTIT, the dtmchannel variant of the DTM
        // identifier, so the two must change together.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtmchannel.ip1";
    }

}
