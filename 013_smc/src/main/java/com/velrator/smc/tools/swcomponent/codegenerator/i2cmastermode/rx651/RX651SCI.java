/*
 * RX651 SCI model for I2C master mode, built on the RX72M SCI model. It overrides the hooks that
 * depend on the channel: the clock dependence, the TEI priority option name, the interrupt group
 * name and the group vector numbers. Every override reads the Level0 channel number as a string.
 * Channels 10 and 11 belong to group AL0, channels 8 and 9 belong to BL1, and every other channel
 * belongs to BL0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m.RX72MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651.ui.RX651SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX651SCI extends RX72MSCI {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX651SCICompositeSource(this);
    }
    
    /**
     * Changes the binding before it is registered. The requirement is added in every case,
     * whatever its id or channel.
     */
    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        if (binding.getId().equals("CountingClockB")) {
            String channelNo = this.getChannel(ChannelLevel.Level0);
            // For channels 10 and 11, the CountingClockB dependence is keyed to pclka. For other
            // channels, the key the binding already carries is left as it is.
            if ("10".equals(channelNo) || "11".equals(channelNo)) {
                binding.setDependenceKey("pclka");
            }
        }
        dependenceSource.addRequirement(binding);
    }
    
    /**
     * Renames the IntTEIPriority option to name the group of the channel. For example, channel 9
     * turns a name holding BL0 into BL1. A name without BL0 stays the same.
     */
    @Override
    protected void modifyTEIPriOptName(AllocatableOptionSource options) {
        Option optBL0 = options.getOption("IntTEIPriority");
        String channelNo = this.getChannel(ChannelLevel.Level0);
        
        if ("10".equals(channelNo) || "11".equals(channelNo)) {
            optBL0.setName(optBL0.getName().replace("BL0", "AL0"));
        }
        else if ("8".equals(channelNo) || "9".equals(channelNo)) {
            optBL0.setName(optBL0.getName().replace("BL0", "BL1"));
        }
    }
    
    /**
     * Gives the group name using the same channel split as modifyTEIPriOptName, so the two methods
     * must be changed together. A channel outside 8 to 11 gets BL0.
     */
    @Override
    protected String getGroupName() {
        String grpPri = "BL0";
        String channelNo = this.getChannel(ChannelLevel.Level0);
        if ("10".equals(channelNo) || "11".equals(channelNo)) {
            grpPri = "AL0";
        }
        else if ("8".equals(channelNo) || "9".equals(channelNo)) {
            grpPri = "BL1";
        }
        return grpPri;
    }
    
    /**
     * Sets the TEI and ERI group vector tags for the channel. ERI is always the TEI number plus
     * one.
     */
    @Override
    protected void refreshGroupVectNo(IAllocatableTagSource tags) {
        TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
        TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
        switch (this.getChannel(ChannelLevel.Level0)) {
            case "0": {
                teiVectTag.setValue("0");
                eriVectTag.setValue("1");
                break;
            }
            case "1": {
                teiVectTag.setValue("2");
                eriVectTag.setValue("3");
                break;
            }
            case "2": {
                teiVectTag.setValue("4");
                eriVectTag.setValue("5");
                break;
            }
            case "3": {
                teiVectTag.setValue("6");
                eriVectTag.setValue("7");
                break;
            }
            // Channels 4 and 10 share vectors 8 and 9, even though they are in different groups
            // (BL0 and AL0).
            case "4": 
            case "10": {
                teiVectTag.setValue("8");
                eriVectTag.setValue("9");
                break;
            }
            case "5": {
                teiVectTag.setValue("10");
                eriVectTag.setValue("11");
                break;
            }
            // In the same way, channels 6 and 11 share vectors 12 and 13.
            case "6":
            case "11": {
                teiVectTag.setValue("12");
                eriVectTag.setValue("13");
                break;
            }
            case "7": {
                teiVectTag.setValue("14");
                eriVectTag.setValue("15");
                break;
            }
            // Channels 8 and 9, the BL1 channels, use vectors 24 to 27 rather than following on
            // from channel 7.
            case "8": {
                teiVectTag.setValue("24");
                eriVectTag.setValue("25");
                break;
            }
            case "9": {
                teiVectTag.setValue("26");
                eriVectTag.setValue("27");
                break;
            }
            case "12": {
                teiVectTag.setValue("16");
                eriVectTag.setValue("17");
                break;
            }
            // A channel not listed here leaves both tags at the values they already hold.
            default:
                break;
        }
    }
}
