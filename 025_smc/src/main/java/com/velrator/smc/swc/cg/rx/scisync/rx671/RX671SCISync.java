/*
 * Configures one synchronous serial channel for code generation. It supplies the settings panel
 * source, masks or renames options by channel number and package pin count, fills the group
 * interrupt vector tags for the channel, and adds the invert tags. Channel 12 is handled apart
 * throughout: its transmit and receive signal options are masked and it gets no SPTR invert tags,
 * matching the panel, which builds no invert groups for it.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx671;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX671SCISync extends RX671SCIFSync {
    /**
     * Names of FIFO-related options, handed to maskingOptions at the end of modifyOptionSource for
     * every channel.
     */
    protected String[]  fifoMaskOptList = {"FIFOMode", "OutActiveNum", "TransFIFONum", "RecvFIFONum"};
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX671SCISyncCompositeSource(this);       
    }

    @Override
    protected void modifyOptionSource(AllocatableOptionSource options) {
        Option optGrpPriority = options.getOption("IntERIPriority");
        // Channels 8 and 9 take a priority option name with BL1 in place of BL0; other channels
        // keep the name as given.
        if("8".equals(chanNo) || "9".equals(chanNo)){
            optGrpPriority.setName(optGrpPriority.getName().replace("BL0", "BL1"));
        }
        // Flow control is masked only for channel 9 on 64- or 48-pin packages.
        if ("9".equals(chanNo) && (pinCount.intValue() == 64 || pinCount.intValue() == 48)) {
            options.getOption("FlowControl").setMasked(true);
        }
        if("12".equals(chanNo)){
            options.getAnyOption("TransSignal").setMasked(true);
            options.getAnyOption("RecvSignal").setMasked(true);
        }
        maskingOptions(options, fifoMaskOptList);
    }
    
    /**
     * Empty override, so no trigger number tags are refreshed for this variant.
     */
    @Override
    protected void refreshTriggerNum(IAllocatableTagSource tags) {                                                  
    }
    
    @Override
    protected void refreshGroupVectNo(IAllocatableTagSource tags){
        TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
        TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
        // Channels 0 to 7 map to the pair 2n and 2n+1, e.g. channel 3 gives TEI 6 and ERI 7.
        // Channels 8, 9 and 12 use fixed pairs. Any other channel matches no case and leaves both
        // tags as they were.
        String channelNo = getChannel(ChannelLevel.Level0);
        switch(channelNo){
        case "0":{
            teiVectTag.setValue("0");
            eriVectTag.setValue("1");
            break;
        }
        case "1":{
            teiVectTag.setValue("2");
            eriVectTag.setValue("3");
            break;
        }
        case "2":{
            teiVectTag.setValue("4");
            eriVectTag.setValue("5");
            break;
        }
        case "3":{
            teiVectTag.setValue("6");
            eriVectTag.setValue("7");
            break;
        }
        case "4":{
            teiVectTag.setValue("8");
            eriVectTag.setValue("9");
            break;
        }
        case "5":{
            teiVectTag.setValue("10");
            eriVectTag.setValue("11");
            break;
        }
        case "6":{
            teiVectTag.setValue("12");
            eriVectTag.setValue("13");
            break;
        }
        case "7":{
            teiVectTag.setValue("14");
            eriVectTag.setValue("15");
            break;
        }
        case "8":{
            teiVectTag.setValue("24");
            eriVectTag.setValue("25");
            break;
        }
        case "9":{
            teiVectTag.setValue("26");
            eriVectTag.setValue("27");
            break;
        }
        case "12":{
            teiVectTag.setValue("16");
            eriVectTag.setValue("17");
            break;
        }
        }
    }
    
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // SCMR invert tags are added for every channel, SPTR invert tags for all but channel 12.
        addSCMRInvertTags(tagSource);
        if(!chanNo.equals("12")) addSPTRInvertTags(tagSource);
    }
}
