/*
 * Describes one RX66T asynchronous SCI channel by adjusting the inherited RX64M options, tags and
 * code for each channel number and pin count. Options are built first: the bitrate calculator is
 * swapped in and channel- and pin-specific options are masked. Tags mirror those masks, because
 * data-match and ID-frame tags are added under the same conditions that leave those options
 * unmasked. Before code is created, updateTags refreshes the compare-data and bitrate tags from
 * current option values and calculator results, and the three templates are then loaded from
 * templateFolder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui.RX66TSCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX66TSCIAsync extends RX64MSCIAsync {

    /**
     * Prefix for the sci.h, sci.c and sci_user.c templates loaded in initializeCode.
     */
    protected String templateFolder = "resource/template/RX66T" ;

    
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TSCIAsyncCompositeSource(this);
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.rx66t";
    }

    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource options = super.initializeOptions();
        // Every channel except 12 gets the RX66T calculator; updateBitrateTags relies on this when
        // it casts the calculator and reads its ABCSE value for those same channels.
        if (!"12".equals(chanNo)) {
            IOption bitRateOpt = options.getOption("Bitrate");
            DynamicItem item = (DynamicItem)bitRateOpt.getItem("FreeValue");
            item.setValueCalculator(new RX66TBitrateValueCalculator());
        }
        // At 64 pins, channel 9 loses BaseClk and channels 6 and 12 lose FlowControl. Channels 5,
        // 9 and 12 lose the ClkOut and External items.
        if (pinCount == 64) {
            if ("9".equals(chanNo)) {
                options.getOption("BaseClk").setMasked(true);
            }
            if ("6".equals(chanNo) || "12".equals(chanNo)) {
                options.getOption("FlowControl").setMasked(true);
            }
            if ("5".equals(chanNo) || "9".equals(chanNo) ||"12".equals(chanNo)) {
                options.getOption("SCKPinFun").getItem("ClkOut").setMasked(true);
                options.getOption("TransClock").getItem("External").setMasked(true);
            }
        }
        // At 80 pins only channel 12 is restricted, with the same three masks channel 12 gets at
        // 64 pins.
        if (pinCount == 80 && "12".equals(chanNo)) {
            options.getOption("FlowControl").setMasked(true);
            options.getOption("SCKPinFun").getItem("ClkOut").setMasked(true);
            options.getOption("TransClock").getItem("External").setMasked(true);
        }
        initVaribleOpt(options);
        maskDataMatchOpt(options);
        mask48pinOption(options);
        return options;
    }
    
    /**
     * Returns the RX64M options without any RX66T changes, which a subclass override of
     * initializeOptions cannot reach through super.
     */
    protected AllocatableOptionSource initializeOptionsSuper() {
        return super.initializeOptions();
    }

    protected void initVaribleOpt(AllocatableOptionSource options) {
        // Only channel 11 keeps these five options; every other channel has all five masked.
        if (!"11".equals(chanNo)) {
            options.getOption("FIFOMode").setMasked(true);
            options.getOption("OutActiveNum").setMasked(true);
            options.getOption("TransFIFONum").setMasked(true);
            options.getOption("RecvFIFONum").setMasked(true);
            options.getOption("RvDataInt").setMasked(true);
        }
        // Only the display name changes: BL0 becomes BL1 for channels 8 and 9 and AL0 for channel
        // 11. Other channels keep the name, and a name without BL0 is left as it is by
        // String.replace.
        Option optBL0 = options.getOption("ERIPriority");
        if ("8".equals(chanNo) || "9".equals(chanNo)) {
            optBL0.setName(optBL0.getName().replace("BL0","BL1"));
        } else if ("11".equals(chanNo)) {
            optBL0.setName(optBL0.getName().replace("BL0","AL0"));
        } 
    }

    protected void maskDataMatchOpt(AllocatableOptionSource options) {
        // Channel 12 and isTx setups lose all three data-match options. Otherwise DataMatch and
        // CmpData stay, and IDFrame stays only with isMultiProcessor. initializeTags adds the
        // matching tags under exactly these conditions.
        if ("12".equals(chanNo) || isTx) {
            options.getOption("DataMatch").setMasked(true);
            options.getOption("CmpData").setMasked(true);
            options.getOption("IDFrame").setMasked(true);
        } else {
            if (!isMultiProcessor) {
                options.getOption("IDFrame").setMasked(true);
            }    
        }
    }
    
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Tags are refreshed first, so the compare-data and bitrate tags hold current option
        // values before any code object is created.
        updateTags();
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder+"/sci.h"));
        codeSource.addCode(code);
        
        code = new SCIConfigCBodyCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder+"/sci.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder+"/sci_user.c"));
        codeSource.addCode(code);
    }
    
    protected AllocatableTagSource initializeTags() {
        AllocatableTagSource tagSource = super.initializeTags();
        // Extra tags are added only where maskDataMatchOpt left the options unmasked: not channel
        // 12 and not isTx, and ID-frame tags also need isMultiProcessor.
        if (!"12".equals(chanNo)) {
            if (!isTx) {
                addDataMatchDetectTag(tagSource);
                if (isMultiProcessor) {
                    addIDFrameTag(tagSource);
                }
            } 
        }
        return tagSource;
    }
    
    protected AllocatableTagSource initializeTagsSuper() {
        return super.initializeTags(); 
    }

    protected boolean isRemoveTag(String id) {
        boolean cut = super.isRemoveTag(id);
        // Channel 12 also drops ABCSEValue, matching updateBitrateTags, which never sets that tag
        // for channel 12.
        if ("12".equals(chanNo)) {
            cut = cut || "ABCSEValue".equals(id);
        }
        // For InternalSCKClock at 48 pins this replaces the earlier decision rather than combining
        // with it. The result then depends only on whether the pin table has an SCK function for
        // this channel, e.g. "SCK5" for chanNo 5.
        cut = cut48PinTagBinding(id, cut);
        return cut; 
    }
    /**
     * The first two bindings share key DCME, each conditioned on one DataMatch selection, so the
     * selected item decides which value applies.
     */
    protected void addDataMatchDetectTag(AllocatableTagSource tagSource) {
        TagBinding tagEnable = new TagBinding();
        tagEnable.setId("DataMatch_Enable");
        tagEnable.setKey("DCME");
        tagEnable.setValue("_80_SCI_DATA_MATCH_ENABLE");
        SelectionCondition condEnable = new SelectionCondition("DataMatch", "Enable");
        tagEnable.setCondition(condEnable);
        initializeTag(tagSource, tagEnable);
        
        TagBinding tagDisable = new TagBinding();
        tagDisable.setId("DataMatch_Disable");
        tagDisable.setKey("DCME");
        tagDisable.setValue("_00_SCI_DATA_MATCH_DISABLE");
        SelectionCondition condDisable = new SelectionCondition("DataMatch", "Disable");
        tagDisable.setCondition(condDisable);
        initializeTag(tagSource, tagDisable);
        
        // CDR starts as 0x00 and is overwritten by updateCMPDataTag with the selected compare
        // value.
        TagBinding tagCMPData = new TagBinding();
        tagCMPData.setId("CmpData");
        tagCMPData.setKey("CDR");
        tagCMPData.setValue("0x00");
        SelectionCondition cond = new SelectionCondition("DataMatch", "Enable");
        tagCMPData.setCondition(cond);
        initializeTag(tagSource, tagCMPData);
    }

    /**
     * Both bindings use key IDSEL and need DataMatch set to Enable as well as the matching IDFrame
     * item, so neither applies while data match is disabled.
     */
    protected void addIDFrameTag(AllocatableTagSource tagSource) {
        TagBinding tagAll = new TagBinding();
        tagAll.setId("IDFrame_All");
        tagAll.setKey("IDSEL");
        tagAll.setValue("_00_SCI_ALL_DATA_COMPARED");
        AndCondition condAll = new AndCondition("DataMatch", "Enable", "IDFrame", "All");
        tagAll.setCondition(condAll); 
        initializeTag(tagSource, tagAll);
        
        TagBinding tagMPBSet = new TagBinding();
        tagMPBSet.setId("IDFrame_MPBSet");
        tagMPBSet.setKey("IDSEL");
        tagMPBSet.setValue("_40_SCI_ID_FRAME_COMPARED");
        AndCondition condMPBSet = new AndCondition("DataMatch", "Enable", "IDFrame", "MPBSet");
        tagMPBSet.setCondition(condMPBSet);
        initializeTag(tagSource, tagMPBSet);
    }
    
    protected void updateTags() {
        super.updateTags();
        updateCMPDataTag();
    }
    protected void updateCMPDataTag() {
        TagBinding cmpDataTag = (TagBinding)tags.getTag("CmpData");
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
       // The update is skipped when the options hold no CmpData option.
       if( options.getOption("CmpData")!=null){
        IDynamicItem val = (IDynamicItem)options.getOption("CmpData").getSelection();
        IOption optDataLength = options.getOption("DataLength");
        
        // Upper-case hex, with Locale.ENGLISH so the digits are not localised: 200 becomes C8 with
        // two digits, or 00C8 when DataLength has 9Bits active.
        String newValue = String.format(Locale.ENGLISH,"%02X", val.getValue());
        if (optDataLength.isActive("9Bits")) {
            newValue = String.format(Locale.ENGLISH,"%04X", val.getValue());
        }
        cmpDataTag.setValue(newValue);
      }
    }
    
    protected void updateBitrateTags() {
        super.updateBitrateTags();
        // Channel 12 keeps only the base bitrate tags because it has no RX66T calculator. For
        // other channels, an ABCSE value of 0 or 1 selects one of two constants, and any other
        // value leaves the tag unchanged.
        if (!"12".equals(chanNo)) {
            IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
            DynamicItem brrItem = (DynamicItem)options.getOption("Bitrate").getItem("FreeValue");
            
            BitrateValueCalculator calculator = (BitrateValueCalculator)brrItem.getAdapter(IItemValueCalculator.class);;
            TagBinding abcseTag = (TagBinding)tags.getTag("ABCSEValue");
            int abcse = calculator.getABCSEValue();
            if ( abcse == 0) {
               abcseTag.setValue("_00_SCI_DEPEND_BGDM_ABCS");
            } else if (abcse == 1){
               abcseTag.setValue("_08_SCI_6_BASE_CLOCK");
            }
            
        }
    }
    
    protected void updateBitrateTagsSuper() {
      super.updateBitrateTags();
    }
    
    protected void updateGroupVectNo() {
        super.updateGroupVectNo();
        TagBinding teiVectTag = (TagBinding)tags.getTag("TEIGroupVect");
        TagBinding eriVectTag = (TagBinding)tags.getTag("ERIGroupVect");
        // Only channels 8 and 9 at Level0 get new TEI and ERI group vector numbers (24/25 and
        // 26/27); other channels keep the values the base class set. The channel string must not
        // be null, because switching on a null String throws NullPointerException.
        switch(getChannel(ChannelLevel.Level0)){
            case "8": teiVectTag.setValue("24");eriVectTag.setValue("25"); break;
            case "9": teiVectTag.setValue("26");eriVectTag.setValue("27"); break;
        }
    }
    
    /**
     * Returns cut unchanged unless pinCount is 48 and id is InternalSCKClock.
     */
    private boolean cut48PinTagBinding(String id, boolean cut) {
        if (this.pinCount == 48) {
            if ("InternalSCKClock".equals(id)) {
                cut = Constants.getPinInfoEntry(getProject()).getFun("SCK"+chanNo)==null;
            } 
        }
        return cut;
    }
    
    protected void mask48pinOption(AllocatableOptionSource options) {
        // At 48 pins, masking is delegated to two Constants helpers given the channel and project,
        // with the second also given isTx and isRv.
        if (pinCount == 48) {
            Constants.maskNoSCKFunc(options, chanNo, getProject());
            Constants.maskNoCtsRtsFunc(options, chanNo, getProject(), isTx, isRv);
        }
    }
}
