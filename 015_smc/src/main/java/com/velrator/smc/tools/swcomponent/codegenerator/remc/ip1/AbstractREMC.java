package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui.REMCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * REMC of IP1
 */
public abstract class AbstractREMC extends EditorGeneratedAllcatable {
	
	protected String channo;
	
	/**
     * Obtain ID of allocatable module.
     * 
     * @return ID of allocatable module.
     */
    @Override
    public String getId() {
        // Id, name and type all return the same string, built from the level 0 channel.
        return "REMC" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Obtain name of allocatable module.
     * 
     * @return name of allocatable module.
     */
    @Override
    public String getName() {
        return "REMC" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Obtain type of allocatable module.
     * 
     * @return type of allocatable module.
     */
    @Override
    public String getType() {
        return "REMC" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Initialize Composite Source.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new REMCCompositeSource(this);
    }

    /**
     * Get allocatable ID.
     */
    @Override
    protected String getSettingId() {
        return IP1Constants.IP1REMC;
    }

    @Override
    protected String parseChannel(String input) {
        // Replaces the level 0 channel placeholder in the input with this module's actual channel.
        return input.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }
    
    
    @Override
    protected void initializeOption(Option opt) {
        // channo is assigned before the superclass initialization runs so it is already set for
        // anything that reads it during that call.
        this.channo = getChannel(ChannelLevel.Level0);
        super.initializeOption(opt);
    }
}
