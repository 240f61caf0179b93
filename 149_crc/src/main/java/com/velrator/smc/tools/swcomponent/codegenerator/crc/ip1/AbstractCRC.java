/*
 * Base allocatable for the CRC component. It reports the fixed text "CRC" as id, name and type,
 * and ties its settings to the IP1 CRC setting id. Its editor UI comes from CRCCompositeSource,
 * which builds a CRCComposite for this allocatable. parseChannel fills channel tokens in text into
 * the allocatable's channel value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1.ui.CRCCompositeSource;

public abstract class AbstractCRC extends EditorGeneratedAllcatable {

    protected String ip;

    /**
     * default constructor
     */
    public AbstractCRC() {
        super();
    }

    /** {@inheritDoc} */
    public String getId() {
        return "CRC";
    }

    /** {@inheritDoc} */
    public String getName() {
        return "CRC";
    }

    /** {@inheritDoc} */
    public String getType() {
        return "CRC";
    }

    /*******************************************************************************
     * Name:AbstractCRC#initializeComposite Description: initialize composite
     *
     ********************************************************************************/
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new CRCCompositeSource(this);
    }

    /** {@inheritDoc} */
    @Override
    protected String getSettingId() {
        return Constants.IP1_CRC;
    }

    @Override
    protected String parseChannel(String str) {

        String channelString = str;

        // Only the Level0 token is handled: String.replace swaps every occurrence of it in str for
        // the channel that getChannel returns for Level0, and str must not be null.
        channelString = channelString.replace(ChannelLevel.Level0
                .subSequence(), getChannel(ChannelLevel.Level0));
        return channelString;
    }
}
