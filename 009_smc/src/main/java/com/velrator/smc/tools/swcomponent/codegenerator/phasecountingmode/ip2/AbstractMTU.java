/*
 * Base for MTU channels in phase counting mode: each instance is named "MTU" plus its level-0
 * channel and builds its page through MTUCompositeSource. As each option is initialized, the
 * channel number goes into item names, and one input item per pin option is masked on channel 2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.ui.MTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractMTU extends EditorGeneratedAllcatable {
    /** IP */
    protected static final String IP = "MTU";
    /** Setting Id */
    protected static final String SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.mtu";

    public AbstractMTU() {
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {

        return new MTUCompositeSource(this);
    }

    public String getId() {
        // IP plus the level-0 channel, so channel "1" gives "MTU1"; getName returns the same
        // string.
        return IP + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return IP + getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return IP;
    }

    protected String parseChannel(String str) {
        // Replaces each occurrence of the level-0 channel placeholder sequence in str with this
        // instance's channel.
        return str.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    protected String getSettingId() {
        return SETTING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        //about items that name contains "#n"
        String chanNo = getChannel(ChannelLevel.Level0);
        for (IItem item : option.getItems()) {
            // Every "#n" in an item name is replaced, so a name "X#n" becomes "X3" on channel 3.
            item.setName(item.getName().replace("#n", chanNo));
        }

        //channel2 specific code
        boolean masked = "2".equals(chanNo);

        // masked is true only for channel "2", so on any other channel these items are unmasked
        // explicitly rather than left as they were.
        if (option.getId().equals("TIOCApin")) {

            option.getItem("Input_TGRA0").setMasked(masked);
        }

        if (option.getId().equals("TIOCBpin")) {
            option.getItem("Input_TGRC0").setMasked(masked);
        }


    }
}
