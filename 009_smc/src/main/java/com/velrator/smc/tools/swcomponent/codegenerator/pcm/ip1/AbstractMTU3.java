/*
 * Base for one timer channel allocatable whose identity, names and options are all derived from
 * its Level0 channel string. getId and getName both join the "MTU" prefix to that channel, so
 * channel "1" yields "MTU1". As each option is initialized, the "#n" placeholder in its name and
 * in its item names is replaced by the channel, and some items and options are masked depending on
 * whether the channel is "1" or "2". Pin bindings are adjusted for the channel before they are
 * added to the pin source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractMTU3 extends EditorGeneratedAllcatable {

    protected static final String IP = "MTU"; //$NON-NLS-1$
    protected static final String SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.mtu3"; //$NON-NLS-1$
    protected static final String[] VALS_PRI = {"Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7", "Level8", "Level9", //$NON-NLS-1$
            "Level10", "Level11", "Level12", "Level13", "Level14", "Level15" }; //$NON-NLS-1$

    public String getId() {
        return IP + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return IP + getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return IP;
    }

    /**
     * Replaces every occurrence of the Level0 channel placeholder sequence in the given text with
     * this allocatable's actual channel value.
     */
    protected String parseChannel(String string) {
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    protected String getSettingId() {
        return SETTING;
    }

    @Override
    protected void initializeOption(Option option) {
        super.initializeOption(option);
        String chanNo = getChannel(ChannelLevel.Level0);
        option.setName(option.getName().replace("#n", chanNo)); //$NON-NLS-1$
        // update selections.
        for (IItem value : option.getItems()) {
            value.setName(value.getName().replace("#n", chanNo)); //$NON-NLS-1$
        }
        // The input-capture items below are masked only for channel "2"; for every other channel
        // they are set unmasked.
        boolean masked = "2".equals(chanNo); //$NON-NLS-1$
        if (option.getId().equals("TIOCApin")) { //$NON-NLS-1$
            option.getItem("Input_TGRA0").setMasked(masked); //$NON-NLS-1$
        }
        if (option.getId().equals("TIOCBpin")) { //$NON-NLS-1$
            option.getItem("Input_TGRC0").setMasked(masked); //$NON-NLS-1$
            
            // Input_TGRC8 is read through a null check because getItem can return null when the
            // option has no such item.
            if(option.getItem("Input_TGRC8") != null) {
                option.getItem("Input_TGRC8").setMasked(masked); //$NON-NLS-1$
            }
        }
        // Runs after the pin items so a subclass can override maskOpts to mask other options per
        // channel; the ExtNoiseC/D rule below still runs afterwards either way.
        maskOpts(option, chanNo);
        
        if (option.getId().equals("ExtNoiseC") || option.getId().equals("ExtNoiseD")) { //$NON-NLS-1$ //$NON-NLS-2$
            // ExtNoiseC and ExtNoiseD are masked only on channel "1", while the default maskOpts
            // masks ExtNoiseA and ExtNoiseB only on channel "2".
            option.setMasked("1".equals(chanNo)); //$NON-NLS-1$
        }
    }
    
    protected void maskOpts(Option option, String chanNo){
        if (option.getId().equals("ExtNoiseA") || option.getId().equals("ExtNoiseB")) {//$NON-NLS-1$ //$NON-NLS-2$
            option.setMasked("2".equals(chanNo)); //$NON-NLS-1$
        }
    }
    
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {  
       // The binding is rewritten for this channel before it is registered, so the pin source
       // receives the channel-specific binding.
       Constants.updateMTIOCABinding(getChannel(ChannelLevel.Level0), binding);
        pinSource.addBinding(binding);
    }    
}
