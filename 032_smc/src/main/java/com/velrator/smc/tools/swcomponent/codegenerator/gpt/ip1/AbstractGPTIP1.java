/*
 * Holds the per-channel code-generator setup for one GPT channel. It masks options, rewrites or
 * drops tags and filters interrupts according to the channel number and the selected mode.
 * initialize must run first: it caches chanNo from the level-0 channel and gptMode from the
 * filter's "Mode" option, and the later hooks read both fields. initializeOptions masks the option
 * items each mode cannot use. initializeTag and initializeInt then drop the tags and interrupts
 * that belong to those masked options. setIntVectTagValue and initializeTagSource fill
 * vector-number and clock-division tags from the project's interrupt information and from the
 * ClkSrc option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.DynamicItemWordTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

/**
 * Most behaviour branches on gptMode using the five mode strings "SawPwmMode", "SawOneShotMode",
 * "TrianglePwm1", "TrianglePwm2" and "TrianglePwm3". A mode string outside this set falls through
 * every switch without masking or cutting anything.
 */
public abstract class AbstractGPTIP1 extends EditorGeneratedAllcatable {

    /**
     * Level-0 channel text cached by initialize, compared against "0" to "3" throughout; values
     * other than these leave the per-channel tag values untouched.
     */
    protected String chanNo;

    /**
     * Selection id of the filter's "Mode" option; stays null if the filter has no such option, and
     * the switch statements below then cannot run.
     */
    protected String gptMode;

    /**
     * Option ids masked whole in saw-wave PWM mode; cutSAWPWMTags also treats them as tag-id
     * prefixes, so any tag starting with one of these ids plus "_" is dropped in that mode.
     */
    protected String[] maskSAWPWMList = { "AutoDT", "GTDVUDSameVal", "GTDBUBuf", "GTDBDBuf", "GTDVUVal", "GTDVDVal", "GDTEInt",
            "GDTEPty" };

    /**
     * Option ids masked in saw-wave one-shot mode and used as tag prefixes by cutSAWONESHOTTags;
     * the entries are the same as maskTriangle3List, but each mode reads its own array, so
     * changing one does not change the other.
     */
    protected String[] maskSAWONESHOTList = { "GtccrcVal", "GtccrdVal", "GtccreVal", "GtccrfVal", "GTCICInt", "GTCIDInt", "GTCIEInt",
            "GTCIFInt", "GTCICPty", "GTCIDPty", "GTCIEPty", "GTCIFPty", "LnkGTCICSkpFun", "LnkGTCIDSkpFun", "LnkGTCIESkpFun",
            "LnkGTCIFSkpFun" };

    protected String[] maskTriangle3List = { "GtccrcVal", "GtccrdVal", "GtccreVal", "GtccrfVal", "GTCICInt", "GTCIDInt", "GTCIEInt",
            "GTCIFInt", "GTCICPty", "GTCIDPty", "GTCIEPty", "GTCIFPty", "LnkGTCICSkpFun", "LnkGTCIDSkpFun", "LnkGTCIESkpFun",
            "LnkGTCIFSkpFun" };

    /**
     * Option ids whose self-paired tag, e.g. "TmrPrd_TmrPrd", gets a value calculator in
     * setDynamicItemTagValue instead of a fixed value.
     */
    protected String[] dynamicItemsTag = { "TmrPrd", "CntInit", "GtccraVal", "GtccrbVal", "GtccrcVal", "GtccrdVal", "GtccreVal",
            "GtccrfVal", "GTDVUVal", "GTDVDVal", "GTADTRAVal", "GTADTRBVal" };

    /**
     * Option_item tag ids matching the items masked by maskGTADTRBufTRSTmItems and
     * maskGTCIUVSkipFunItems; cutOptItemsTags compares these ignoring case.
     */
    protected String[] cutSAWPWMTags = { "GTADTRABufTrsTm_TransCrest", "GTADTRABufTrsTm_TransThough", "GTADTRABufTrsTm_TransBothCT",
            "GTADTRBBufTrsTm_TransCrest", "GTADTRBBufTrsTm_TransThough", "GTADTRBBufTrsTm_TransBothCT", "GTCIUVSkpFun_SkipCrest",
            "GTCIUVSkpFun_SkipThough", "GTCIUVSkpFun_SkipBothCT" };

    /**
     * Tag ids for the items masked in saw one-shot mode (buffer options, compare-match items,
     * transfer timing and skip items), so their tags are dropped along with the masked items.
     */
    protected String[] cutSAWOneShotTags = { "GtccraBufOpt_NoBufOpt", "GtccraBufOpt_SingleBuf", "GtccrbBufOpt_NoBufOpt",
            "GtccrbBufOpt_SingleBuf", "GtccrcOpt_CMatch", "GtccrdOpt_CMatch", "GtccreOpt_CMatch", "GtccrfOpt_CMatch",
            "GTADTRABufTrsTm_TransCrest", "GTADTRABufTrsTm_TransThough", "GTADTRABufTrsTm_TransBothCT", "GTADTRBBufTrsTm_TransCrest",
            "GTADTRBBufTrsTm_TransThough", "GTADTRBBufTrsTm_TransBothCT", "GTCIUVSkpFun_SkipCrest", "GTCIUVSkpFun_SkipThough",
            "GTCIUVSkpFun_SkipBothCT" };

    /**
     * Shared by TrianglePwm1 and TrianglePwm2; covers only the UOF items masked in those two
     * modes.
     */
    protected String[] cutTriangle12Tags = { "GTADTRABufTrsTm_TransUOF", "GTADTRBBufTrsTm_TransUOF", "GTCIUVSkpFun_SkipUOF" };

    /**
     * Same set as cutSAWOneShotTags for the buffer and compare-match items, but with the UOF
     * transfer and skip items in place of the crest, trough and both items.
     */
    protected String[] cutTriangle3Tags = { "GtccraBufOpt_NoBufOpt", "GtccraBufOpt_SingleBuf", "GtccrbBufOpt_NoBufOpt",
            "GtccrbBufOpt_SingleBuf", "GtccrcOpt_CMatch", "GtccrdOpt_CMatch", "GtccreOpt_CMatch", "GtccrfOpt_CMatch",
            "GTCIUVSkpFun_SkipUOF", "GTADTRABufTrsTm_TransUOF", "GTADTRBBufTrsTm_TransUOF" };

    @Override
    public void initialize( Allocatable parent, Allocator allocator ) {
        super.initialize(parent, allocator);

        // chanNo must be set before getId and the mask/cut methods run, since they build ids such
        // as "SynGPT" + chanNo from it.
        this.chanNo = getChannel(ChannelLevel.Level0);

        // Fills gptMode here so that initializeOptions and initializeTag, which switch on it, see
        // a value.
        getFilterOperation();

    }

    public String getId() {
        // Uses the cached chanNo, while getType and getName ask getChannel again; all three yield
        // e.g. "GPT2" for channel 2.
        return "GPT" + this.chanNo;
    }

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1";
    }

    protected String parseChannel( String string ) {

        // Replaces every occurrence of the level-0 channel placeholder with the actual channel
        // text, so a template containing the placeholder once becomes a channel-specific string.
        return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));

    }

    public String getType() {
        return "GPT" + this.getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "GPT" + this.getChannel(ChannelLevel.Level0);

    }

    protected void getFilterOperation() {

        // The cast assumes the allocator context's filter is an AbstractFilter; any other filter
        // type fails here with a ClassCastException.
        AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();

        for ( FilterOption opt : filter.getOptions() ) {

            // Only the first option whose id is "Mode" is used; the loop stops there.
            if ( opt.getId().equals("Mode") ) {
                this.gptMode = opt.getSelection().getId();
                break;
            }
        }

    }

    @Override
    protected AllocatableOptionSource initializeOptions() {

        // The inherited options are built first, so every getOption/getItem call below expects
        // those ids to already exist in the source.
        AllocatableOptionSource optionSource = super.initializeOptions();

        // Renames run before masking, so the renamed items keep their new names whether or not a
        // mode masks them later.
        setGTCCRCtoFBufName(optionSource);

        maskChanItem(optionSource);

        // Mode masking depends on gptMode, which initialize has already set.
        maskModeOptions(optionSource);

        // set a special condition for GPT in Triangle-Pwm1/2/3 mode.
        setDownCountCond(optionSource);

        return optionSource;
    }

    /**
     * Channel 1, for example, masks the item "SynGPT1" so a channel cannot pick itself as a
     * synchronous clear source.
     */
    protected void maskChanItem( AllocatableOptionSource optionSource ) {

        // mask this channel's own sync item in CntClr option.
        optionSource.getOption("CntClr").getItem("SynGPT" + chanNo).setMasked(true);

        maskChan3HWSrcStItem(optionSource);
    }

    protected void maskChan3HWSrcStItem( AllocatableOptionSource optionSource ) {
        // Only channel 3 has these pin-output items masked; other channels keep them.
        if ( "3".equals(chanNo) ) {
            // mask the GTIOC3A/B pin items in HwSrcSrt and HwSrcStpClr options
            optionSource.getOption("HwSrcSrt").getItem("GTIOC3APinOut").setMasked(true);
            optionSource.getOption("HwSrcSrt").getItem("GTIOC3BPinOut").setMasked(true);
            optionSource.getOption("HwSrcStpClr").getItem("GTIOC3APinOut").setMasked(true);
            optionSource.getOption("HwSrcStpClr").getItem("GTIOC3BPinOut").setMasked(true);
        }

    }

    protected void maskModeOptions( AllocatableOptionSource optionSource ) {
        // TrianglePwm1 and TrianglePwm2 mask only UOF items, while the saw modes and TrianglePwm3
        // also mask whole options from their lists.
        switch ( gptMode ) {
            case "SawPwmMode":
                maskSAWPWMoptions(optionSource);
                break;
            case "SawOneShotMode":
                maskSAWONESHOToptions(optionSource);
                break;
            case "TrianglePwm1":
                maskTriangle1options(optionSource);
                break;
            case "TrianglePwm2":
                maskTriangle2options(optionSource);
                break;
            case "TrianglePwm3":
                maskTriangle3options(optionSource);
                break;
        }
    }

    protected void maskSAWPWMoptions( AllocatableOptionSource optionSource ) {
        // Each listed id must exist in the option source; a missing id makes getOption return
        // whatever the source gives for unknown ids before setMasked is called on it.
        for ( String option : maskSAWPWMList ) {
            optionSource.getOption(option).setMasked(true);
        }

        // mask the options' items in Saw-wave PWM mode.
        maskGTADTRBufTRSTmItems(optionSource);
        maskGTCIUVSkipFunItems(optionSource);
    }

    protected void maskSAWONESHOToptions( AllocatableOptionSource optionSource ) {
        for ( String option : maskSAWONESHOTList ) {
            optionSource.getOption(option).setMasked(true);
        }

        // mask the options' items in saw-wave One-shot mode.
        maskGTCCRBufOptNoSingleItems(optionSource);
        maskGTICCtoFcompareMatchItem(optionSource);
        maskGTADTRBufTRSTmItems(optionSource);
        maskGTCIUVSkipFunItems(optionSource);
    }

    /**
     * Masks only the UOF items and no whole option, which is why maskModeOptions and
     * cutTriangle12Tags treat modes 1 and 2 alike.
     */
    protected void maskTriangle1options( AllocatableOptionSource optionSource ) {
        // mask the options' items in Triangle-wave PWM mode1.
        maskGTADTRBufTRSTmUOFItem(optionSource);
        maskGTCIUVSkipFunUOFItems(optionSource);

    }

    protected void maskTriangle2options( AllocatableOptionSource optionSource ) {

        // mask the options' items in Triangle-wave PWM mode2.
        maskGTADTRBufTRSTmUOFItem(optionSource);
        maskGTCIUVSkipFunUOFItems(optionSource);
    }

    /**
     * Masks whole options, then the same item groups as saw one-shot except that the UOF items are
     * masked instead of the crest, trough and both items.
     */
    protected void maskTriangle3options( AllocatableOptionSource optionSource ) {
        for ( String option : maskTriangle3List ) {
            optionSource.getOption(option).setMasked(true);
        }

        // mask the options' items in Triangle-wave PWM mode3.
        maskGTCCRBufOptNoSingleItems(optionSource);
        maskGTICCtoFcompareMatchItem(optionSource);
        maskGTADTRBufTRSTmUOFItem(optionSource);
        maskGTCIUVSkipFunUOFItems(optionSource);
    }

    protected void maskGTCCRBufOptNoSingleItems( AllocatableOptionSource optionSource ) {
        optionSource.getOption("GtccraBufOpt").getItem("NoBufOpt").setMasked(true);
        optionSource.getOption("GtccraBufOpt").getItem("SingleBuf").setMasked(true);
        optionSource.getOption("GtccrbBufOpt").getItem("NoBufOpt").setMasked(true);
        optionSource.getOption("GtccrbBufOpt").getItem("SingleBuf").setMasked(true);
        // With NoBufOpt and SingleBuf masked, both the default and the current selection are moved
        // to DoubleBuf so neither option is left pointing at a masked item.
        optionSource.getOption("GtccraBufOpt").setDefaultSelection("DoubleBuf");
        optionSource.getOption("GtccraBufOpt").setSelection("DoubleBuf");
        optionSource.getOption("GtccrbBufOpt").setDefaultSelection("DoubleBuf");
        optionSource.getOption("GtccrbBufOpt").setSelection("DoubleBuf");

    }

    protected void maskGTICCtoFcompareMatchItem( AllocatableOptionSource optionSource ) {
        optionSource.getOption("GtccrcOpt").getItem("CMatch").setMasked(true);
        optionSource.getOption("GtccrdOpt").getItem("CMatch").setMasked(true);
        optionSource.getOption("GtccreOpt").getItem("CMatch").setMasked(true);
        optionSource.getOption("GtccrfOpt").getItem("CMatch").setMasked(true);
        // Once CMatch is masked, C and E default to BufReg and D and F to DblBufReg, matching the
        // items that setGTCCRCtoFBufName names after A and B.
        optionSource.getOption("GtccrcOpt").setDefaultSelection("BufReg");
        optionSource.getOption("GtccrdOpt").setDefaultSelection("DblBufReg");
        optionSource.getOption("GtccreOpt").setDefaultSelection("BufReg");
        optionSource.getOption("GtccrfOpt").setDefaultSelection("DblBufReg");
        // The current selection is set as well as the default, so an option previously on CMatch
        // is moved off the masked item.
        optionSource.getOption("GtccrcOpt").setSelection("BufReg");
        optionSource.getOption("GtccrdOpt").setSelection("DblBufReg");
        optionSource.getOption("GtccreOpt").setSelection("BufReg");
        optionSource.getOption("GtccrfOpt").setSelection("DblBufReg");

    }

    /**
     * Masks the crest, trough and both items of the A and B transfer-timing options; cutSAWPWMTags
     * and cutSAWOneShotTags drop the matching option_item tags.
     */
    protected void maskGTADTRBufTRSTmItems( AllocatableOptionSource optionSource ) {
        optionSource.getOption("GTADTRABufTrsTm").getItem("TransCrest").setMasked(true);
        optionSource.getOption("GTADTRABufTrsTm").getItem("TransThough").setMasked(true);
        optionSource.getOption("GTADTRABufTrsTm").getItem("TransBothCT").setMasked(true);
        optionSource.getOption("GTADTRBBufTrsTm").getItem("TransCrest").setMasked(true);
        optionSource.getOption("GTADTRBBufTrsTm").getItem("TransThough").setMasked(true);
        optionSource.getOption("GTADTRBBufTrsTm").getItem("TransBothCT").setMasked(true);
    }

    protected void maskGTCIUVSkipFunItems( AllocatableOptionSource optionSource ) {
        optionSource.getOption("GTCIUVSkpFun").getItem("SkipCrest").setMasked(true);
        optionSource.getOption("GTCIUVSkpFun").getItem("SkipThough").setMasked(true);
        optionSource.getOption("GTCIUVSkpFun").getItem("SkipBothCT").setMasked(true);
    }

    /**
     * Single UOF skip item, masked in all three triangle modes.
     */
    protected void maskGTCIUVSkipFunUOFItems( AllocatableOptionSource optionSource ) {
        optionSource.getOption("GTCIUVSkpFun").getItem("SkipUOF").setMasked(true);
    }

    protected void maskGTADTRBufTRSTmUOFItem( AllocatableOptionSource optionSource ) {
        optionSource.getOption("GTADTRABufTrsTm").getItem("TransUOF").setMasked(true);
        optionSource.getOption("GTADTRBBufTrsTm").getItem("TransUOF").setMasked(true);

    }

    protected void setGTCCRCtoFBufName( AllocatableOptionSource optionSource ) {
        // set the GTCCRC to F option item name.
        IItem gtccrcBufReg = optionSource.getOption("GtccrcOpt").getItem("BufReg");
        // Fills the "xx" placeholder in the item name: C and D name A, E and F name B; a name
        // without "xx" is left unchanged.
        gtccrcBufReg.setName(gtccrcBufReg.getName().replace("xx", "A"));

        IItem gtccrdBufReg = optionSource.getOption("GtccrdOpt").getItem("DblBufReg");
        gtccrdBufReg.setName(gtccrdBufReg.getName().replace("xx", "A"));

        IItem gtccreBufReg = optionSource.getOption("GtccreOpt").getItem("BufReg");
        gtccreBufReg.setName(gtccreBufReg.getName().replace("xx", "B"));

        IItem gtccrfBufReg = optionSource.getOption("GtccrfOpt").getItem("DblBufReg");
        gtccrfBufReg.setName(gtccrfBufReg.getName().replace("xx", "B"));

    }

    protected void setDownCountCond( AllocatableOptionSource optionSource ) {
        // Applies only to the three triangle modes; the saw modes keep DwnCnt's existing
        // condition.
        if ( this.gptMode.equals("TrianglePwm1") || this.gptMode.equals("TrianglePwm2") || this.gptMode.equals("TrianglePwm3") ) {
            IOption optCountDir = optionSource.getOption("CntDir");

            TrueCondition cond = new TrueCondition();
            // The cast requires the CntDir option's DwnCnt item to be a StaticItem; any other item
            // type fails with a ClassCastException.
            StaticItem item = (StaticItem) optCountDir.getItem("DwnCnt");
            // Replaces whatever condition the DwnCnt item carried with a new TrueCondition.
            item.setCondition(cond);
        }

    }

    @Override
    protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding ) {

        // Every setter checks the binding id itself and does nothing for other ids, so calling all
        // of them on each binding is harmless and the order among them does not matter.
        setModeTag(binding);
        setNFxnENTag(binding);
        setNFCSnTag(binding);
        setGTCIAIntANumTag(binding);
        setGTCIBIntANumTag(binding);
        setGTCICIntANumTag(binding);
        setGTCIDIntANumTag(binding);
        setGTDEIntANumTag(binding);
        setGTCIEIntANumTag(binding);
        setGTCIFIntANumTag(binding);
        setGTCIVIntANumTag(binding);
        setGTCIUIntANumTag(binding);
        // Installs a value calculator only for the self-paired ids in dynamicItemsTag; other
        // bindings keep their static value.
        setDynamicItemTagValue(binding);

        // The setters above run even for bindings that are then cut, so a cut binding's value may
        // already have been rewritten; only the inherited initializeTag call is skipped for it.
        if ( !cutModeTags(binding) ) {
            super.initializeTag(tagSource, binding);
        }

    }

    protected void setModeTag( TagBinding binding ) {
        if ( "GPT_Mode".equals(binding.getId()) ) {
            // Any mode other than the first four, including an unknown one, falls to the
            // TrianglePwm3 value in the final else.
            if ( this.gptMode.equals("SawPwmMode") ) {
                binding.setValue("_0000_GPTn_MODE_SAW_WAVE_PWM");
            } else if ( this.gptMode.equals("SawOneShotMode") ) {
                binding.setValue("_0001_GPTn_MODE_SAW_WAVE_ONESHOT");
            } else if ( this.gptMode.equals("TrianglePwm1") ) {
                binding.setValue("_0004_GPTn_MODE_TRIANGLE_WAVE_PWM_1");
            } else if ( this.gptMode.equals("TrianglePwm2") ) {
                binding.setValue("_0005_GPTn_MODE_TRIANGLE_WAVE_PWM_2");
            } else {
                binding.setValue("_0006_GPTn_MODE_TRIANGLE_WAVE_PWM_3");
            }
        }
    }

    protected void setNFxnENTag( TagBinding binding ) {
        setNFAENTag(binding);
        setNFBENTag(binding);
    }

    protected void setNFAENTag( TagBinding binding ) {
        if ( "GtccraNosFlt_Enable".equals(binding.getId()) ) {
            if ( "0".equals(this.chanNo) ) {
                // Replaces the "xxxx" placeholder in the existing value per channel; e.g. for
                // chanNo "2" a value containing "xxxx" gets "0010" in its place; other channels
                // leave the placeholder.
                binding.setValue(binding.getValue().replace("xxxx", "0001"));
            } else if ( "1".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0004"));
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0010"));
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0040"));
            }
        }
    }

    protected void setNFBENTag( TagBinding binding ) {
        if ( "GtccrbNosFlt_Enable".equals(binding.getId()) ) {
            if ( "0".equals(this.chanNo) ) {
                // Same placeholder pattern as setNFAENTag with the B values, e.g. channel 1
                // substitutes "0008".
                binding.setValue(binding.getValue().replace("xxxx", "0002"));
            } else if ( "1".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0008"));
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0020"));
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0080"));
            }
        }
    }

    protected void setNFCSnTag( TagBinding binding ) {
        // Each of the three noise-filter clock tags carries its own per-channel text for the
        // "xxxx" placeholder.
        setNFCSPclkA4Tag(binding);
        setNFCSPclkA32Tag(binding);
        setNFCSSrcCntTag(binding);
    }

    protected void setNFCSPclkA4Tag( TagBinding binding ) {
        if ( "NosFltGTCCRClk_PclkA4".equals(binding.getId()) ) {
            if ( "0".equals(this.chanNo) ) {
                // For chanNo "0" the placeholder becomes "0100"; channels 1 to 3 use the values in
                // the branches below.
                binding.setValue(binding.getValue().replace("xxxx", "0100"));
            } else if ( "1".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0400"));
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "1000"));
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "4000"));
            }
        }
    }

    protected void setNFCSPclkA32Tag( TagBinding binding ) {
        if ( "NosFltGTCCRClk_PclkA32".equals(binding.getId()) ) {
            if ( "0".equals(this.chanNo) ) {
                // Same placeholder scheme for the PclkA32 tag, e.g. channel 3 substitutes "8000".
                binding.setValue(binding.getValue().replace("xxxx", "0200"));
            } else if ( "1".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0800"));
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "2000"));
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "8000"));
            }
        }
    }

    protected void setNFCSSrcCntTag( TagBinding binding ) {
        if ( "NosFltGTCCRClk_ClkSrcCnt".equals(binding.getId()) ) {
            if ( "0".equals(this.chanNo) ) {
                // Same scheme for the count-source tag; note the hex-letter texts "0C00" and
                // "C000" for channels 1 and 3.
                binding.setValue(binding.getValue().replace("xxxx", "0300"));
            } else if ( "1".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "0C00"));
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "3000"));
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue(binding.getValue().replace("xxxx", "C000"));
            }
        }
    }

    protected void setGTCIAIntANumTag( TagBinding binding ) {
        // Only channels 1 to 3 get a value; for channel 0 the binding keeps its existing value.
        if ( "REG_SLI_VECT_GTCIA".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("3A");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("43");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("4C");
            }
        }
    }

    protected void setGTCIBIntANumTag( TagBinding binding ) {
        // Same per-channel pattern as the GTCIA tag; channel 0 keeps its existing value.
        if ( "REG_SLI_VECT_GTCIB".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("3B");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("44");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("4D");
            }
        }
    }

    protected void setGTCICIntANumTag( TagBinding binding ) {
        // Channel 0 is left unchanged, like the other interrupt-number tags.
        if ( "REG_SLI_VECT_GTCIC".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("3C");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("45");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("4E");
            }
        }
    }

    protected void setGTCIDIntANumTag( TagBinding binding ) {
        // Channel 0 is left unchanged, like the other interrupt-number tags.
        if ( "REG_SLI_VECT_GTCID".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("3D");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("46");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("4F");
            }
        }
    }

    protected void setGTDEIntANumTag( TagBinding binding ) {
        // The tag id here is "REG_SLI_VECT_GDTE", which cutSAWPWMTags drops in saw PWM mode after
        // this value is set.
        if ( "REG_SLI_VECT_GDTE".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("3E");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("47");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("50");
            }
        }
    }

    protected void setGTCIEIntANumTag( TagBinding binding ) {
        // Channel 0 is left unchanged, like the other interrupt-number tags.
        if ( "REG_SLI_VECT_GTCIE".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("3F");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("48");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("51");
            }
        }
    }

    protected void setGTCIFIntANumTag( TagBinding binding ) {
        // Channel 0 is left unchanged, like the other interrupt-number tags.
        if ( "REG_SLI_VECT_GTCIF".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("40");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("49");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("52");
            }
        }
    }

    protected void setGTCIVIntANumTag( TagBinding binding ) {
        // Channel 0 is left unchanged, like the other interrupt-number tags.
        if ( "REG_SLI_VECT_GTCIV".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("41");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("4A");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("53");
            }
        }
    }

    protected void setGTCIUIntANumTag( TagBinding binding ) {
        // Channel 0 is left unchanged, like the other interrupt-number tags.
        if ( "REG_SLI_VECT_GTCIU".equals(binding.getId()) ) {
            if ( "1".equals(this.chanNo) ) {
                binding.setValue("42");
            } else if ( "2".equals(this.chanNo) ) {
                binding.setValue("4B");
            } else if ( "3".equals(this.chanNo) ) {
                binding.setValue("54");
            }
        }
    }

    protected void setDynamicItemTagValue( TagBinding binding ) {
        for ( String item : dynamicItemsTag ) {
            // Matches only the doubled form, e.g. "GtccraVal_GtccraVal"; a tag such as
            // "GtccraVal_Other" does not get a calculator.
            if ( binding.getId().equals(item + "_" + item) ) {
                // The calculator is built from the bare option id, e.g. "GtccraVal", not from the
                // doubled tag id.
                DynamicItemWordTagValueCalculator valueCalculator = new DynamicItemWordTagValueCalculator(item);
                binding.setValueCalculator(valueCalculator);
                break;
            }
        }
    }

    protected boolean cutModeTags( TagBinding binding ) {
        boolean cut = false;
        // TrianglePwm1 and TrianglePwm2 share one cut list; an unknown mode cuts nothing and
        // returns false.
        switch ( gptMode ) {
            case "SawPwmMode":
                cut = cutSAWPWMTags(binding);
                break;
            case "SawOneShotMode":
                cut = cutSAWONESHOTTags(binding);
                break;
            case "TrianglePwm1":
            case "TrianglePwm2":
                cut = cutTriangle12Tags(binding);
                break;
            case "TrianglePwm3":
                cut = cutTriangle3Tags(binding);
                break;
        }
        return cut;
    }

    protected boolean cutSAWPWMTags( TagBinding binding ) {
        boolean cut = false;
        for ( String option : this.maskSAWPWMList ) {
            // Prefix test with the underscore, so "AutoDT_Enable" is cut but an id that merely
            // starts with "AutoDTx" is not.
            if ( binding.getId().startsWith(option + "_") ) {
                cut = true;
                break;
            }
        }
        if ( !cut ) {
            // If the prefix test did not cut, the exact option_item ids are checked,
            // case-insensitively.
            cut = cutOptItemsTags(binding, cutSAWPWMTags);
        }

        // The GDTE vector and level tags are dropped in this mode regardless of the two checks
        // above; startsWith here is case-sensitive, unlike the two equalsIgnoreCase tests.
        if ( "REG_SLI_VECT_GDTE".equalsIgnoreCase(binding.getId()) || "VECT_GDTE".equalsIgnoreCase(binding.getId())
                || binding.getId().startsWith("GDTE_LVL") ) {
            cut = true;
        }

        return cut;
    }

    protected boolean cutSAWONESHOTTags( TagBinding binding ) {
        boolean cut = false;
        for ( String option : this.maskSAWONESHOTList ) {
            // Prefix test on the one-shot option list, e.g. "GTCICInt_..." is cut, which matches
            // cutSAWONESHOTInts dropping the GTCICInt interrupt.
            if ( binding.getId().startsWith(option + "_") ) {
                cut = true;
                break;
            }
        }
        if ( !cut ) {
            cut = cutOptItemsTags(binding, cutSAWOneShotTags);
        }

        return cut;

    }

    protected boolean cutTriangle12Tags( TagBinding binding ) {

        // No whole-option prefix list applies in triangle modes 1 and 2, only the three UOF
        // option_item ids.
        return cutOptItemsTags(binding, cutTriangle12Tags);
    }

    protected boolean cutTriangle3Tags( TagBinding binding ) {
        boolean cut = false;
        for ( String option : this.maskTriangle3List ) {
            // Same prefix rule as the saw modes, using the triangle-3 option list.
            if ( binding.getId().startsWith(option + "_") ) {
                cut = true;
                break;
            }
        }
        if ( !cut ) {
            cut = cutOptItemsTags(binding, cutTriangle3Tags);
        }
        return cut;
    }

    protected boolean cutOptItemsTags( TagBinding binding, String[] cutList ) {
        boolean cut = false;
        for ( int i = 0; i < cutList.length; i++ ) {
            // Exact, case-insensitive match on the whole id; an empty cutList returns false.
            if ( binding.getId().equalsIgnoreCase(cutList[i]) ) {
                cut = true;
                break;
            }
        }
        return cut;
    }

    @Override
    protected void initializeInt( AllocatableInterruptSource interruptSource, InterruptBinding binding ) {

        // add the interrupt unless the current mode cuts it.
        if ( !cutInterrupt(binding) ) {
            // A cut binding is simply not added, so setIntVectTagValue later finds no binding for
            // it.
            interruptSource.addBinding(binding);
        }

    }

    protected boolean cutInterrupt( InterruptBinding binding ) {
        boolean cut = false;
        // TrianglePwm1, TrianglePwm2 and unknown modes cut no interrupts and keep every binding.
        switch ( gptMode ) {
            case "SawPwmMode":
                cut = cutSAWPWMInts(binding);
                break;
            case "SawOneShotMode":
                cut = cutSAWONESHOTInts(binding);
                break;
            case "TrianglePwm3":
                cut = cutTriangle3Ints(binding);
                break;
        }
        return cut;
    }

    protected boolean cutSAWPWMInts( InterruptBinding binding ) {
        boolean cut = false;
        // Only GDTEInt is cut in saw PWM mode, matching the GDTE options masked through
        // maskSAWPWMList.
        if ( binding.getId().equals("GDTEInt") ) {
            cut = true;
        }
        return cut;
    }

    protected boolean cutSAWONESHOTInts( InterruptBinding binding ) {
        boolean cut = false;
        // The four C-to-F compare interrupts are cut, matching the GtccrcVal to GtccrfVal options
        // masked in one-shot mode.
        if ( binding.getId().equals("GTCICInt") || binding.getId().equals("GTCIDInt") || binding.getId().equals("GTCIEInt")
                || binding.getId().equals("GTCIFInt") ) {
            cut = true;
        }
        return cut;
    }

    protected boolean cutTriangle3Ints( InterruptBinding binding ) {
        boolean cut = false;
        // Same four interrupts as in saw one-shot mode, since maskTriangle3List masks the same
        // options.
        if ( binding.getId().equals("GTCICInt") || binding.getId().equals("GTCIDInt") || binding.getId().equals("GTCIEInt")
                || binding.getId().equals("GTCIFInt") ) {
            cut = true;
        }
        return cut;
    }

    /**
     * Must run after the interrupt and tag sources are populated, because it looks up bindings and
     * tags by id and calls methods on them directly.
     */
    protected void setIntVectTagValue() {

        // get the project from the allocator's context
        ISMCProject smcProject = this.getAllocator().getContext().getProject();

        // get the interrupt information of the project
        Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);

        IAllocatableInterruptSource interrupts = getAdapter(IAllocatableInterruptSource.class);

        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        // ETGIP, ETGIN, GTCIA, GTCIB, GTCIV and GTCIU are never cut by cutInterrupt, so these
        // lookups assume the bindings exist; the vector value written may still be null if no
        // dynamic allocation is found.
        String intName = interrupts.getBinding("ETGIPInt").getFunctionId();
        String vectETGIP = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
        TagBinding tag = (TagBinding) tags.getTag("VECT_ETGIP");
        tag.setValue(vectETGIP);

        intName = interrupts.getBinding("ETGINInt").getFunctionId();
        String vectETGIN = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
        tag = (TagBinding) tags.getTag("VECT_ETGIN");
        tag.setValue(vectETGIN);

        intName = interrupts.getBinding("GTCIAInt").getFunctionId();
        String vectGTCIA = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
        tag = (TagBinding) tags.getTag("VECT_GTCIA");
        tag.setValue(vectGTCIA);

        intName = interrupts.getBinding("GTCIBInt").getFunctionId();
        String vectGTCIB = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
        tag = (TagBinding) tags.getTag("VECT_GTCIB");
        tag.setValue(vectGTCIB);

        // GTCIC to GTCIF are cut in saw one-shot and triangle-3 modes, hence the null check before
        // each is read.
        if ( null != interrupts.getBinding("GTCICInt") ) {
            intName = interrupts.getBinding("GTCICInt").getFunctionId();
            String vectGTCIC = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
            tag = (TagBinding) tags.getTag("VECT_GTCIC");
            tag.setValue(vectGTCIC);
        }

        if ( null != interrupts.getBinding("GTCIDInt") ) {
            intName = interrupts.getBinding("GTCIDInt").getFunctionId();
            String vectGTCID = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
            tag = (TagBinding) tags.getTag("VECT_GTCID");
            tag.setValue(vectGTCID);
        }

        if ( null != interrupts.getBinding("GTCIEInt") ) {
            intName = interrupts.getBinding("GTCIEInt").getFunctionId();
            String vectGTCIE = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
            tag = (TagBinding) tags.getTag("VECT_GTCIE");
            tag.setValue(vectGTCIE);
        }

        if ( null != interrupts.getBinding("GTCIFInt") ) {
            intName = interrupts.getBinding("GTCIFInt").getFunctionId();
            String vectGTCIF = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
            tag = (TagBinding) tags.getTag("VECT_GTCIF");
            tag.setValue(vectGTCIF);
        }

        // GDTEInt is cut in saw PWM mode, so it is likewise looked up only when present.
        if ( null != interrupts.getBinding("GDTEInt") ) {
            intName = interrupts.getBinding("GDTEInt").getFunctionId();
            String vectGDTE = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
            tag = (TagBinding) tags.getTag("VECT_GDTE");
            tag.setValue(vectGDTE);
        }

        intName = interrupts.getBinding("GTCIVInt").getFunctionId();
        String vectGTCIV = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
        tag = (TagBinding) tags.getTag("VECT_GTCIV");
        tag.setValue(vectGTCIV);

        intName = interrupts.getBinding("GTCIUInt").getFunctionId();
        String vectGTCIU = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
        tag = (TagBinding) tags.getTag("VECT_GTCIU");
        tag.setValue(vectGTCIU);

    }

    protected Collection<IInterruptInformation> getInterruptInfos( final ISMCProject project ) {
        // ServiceReader wraps the lookup; operation receives the IInterruptInformationService
        // instance and returns the entry for this project.
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {

            @Override
            protected IInterruptInformationServiceEntry operation( IInterruptInformationService service ) {

                return service.getServiceEntry(project);
            }

        };

        // run returns what operation produced; getInterrupts is then called on it directly with no
        // null check.
        IInterruptInformationServiceEntry interruptInfoServiceEntry = getInterruptInfoService.run();
        return interruptInfoServiceEntry.getInterrupts();
    }

    protected String getVectNumberOfDynamicInterrupt( String intName, Collection<IInterruptInformation> interruptInfos ) {
        String vectNumber = null;
        for ( IInterruptInformation intItem : interruptInfos ) {

            // Every entry is cast to the RX600 interface, so the collection is expected to hold
            // only such entries.
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;

            // Only dynamic interrupt entries are searched; fixed ones are skipped.
            if ( intRX600Item.getType() != InterruptType.Dynamic ) {

                continue;
            }

            vectNumber = getDynamicNumber(intName, intRX600Item);

            // The first dynamic entry with a matching allocated function wins; if none matches,
            // null is returned.
            if ( null != vectNumber ) {
                break;
            }
        }
        return vectNumber;
    }

    protected String getDynamicNumber( String intName, IRX600InterruptInformation intRX600Item ) {
        String dynamicNo = null;
        Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
        for ( IRX600InterruptFunction funcItem : dynamicFuncs ) {
            // A function that matches by id but has no allocation is skipped, and the search goes
            // on to the next function.
            if ( funcItem.getId().equals(intName) && funcItem.getAllocate() != null ) {
                IInterruptInformation intInfo = funcItem.getAllocate();
                // The allocated entry's number is turned into its decimal text, e.g. a number 45
                // becomes "45".
                dynamicNo = String.valueOf(intInfo.getNumber());
                break;
            }
        }
        return dynamicNo;
    }

    protected void initializeTagSource( AllocatableTagSource tagSource ) {
        String key = "COUNTER_DIVISION";
        String counterOptionId = "ClkSrc";
        String divItemPrefix = "Pclk";

        // get the option source's adapter
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

        // Clock-division tags are built only if the options expose a ClkSrc option.
        IOption option = options.getOption(counterOptionId);
        // the option may be absent.
        if ( option == null ) {
            return;
        }

        for ( IItem item : option.getItems() ) {
            // check the item is count resource
            if ( item.getId().startsWith(divItemPrefix) ) {
                TagBinding tag = new TagBinding();
                // set id for tag
                tag.setId(key + item.getId());
                //set key for tag, who will be output.
                tag.setKey(key);
                // Strips every non-digit, so an item ID such as "Pclk4" yields "4"; digits in
                // several places are joined, so "P1clk6" would yield "16".
                String value = item.getId().replaceAll("\\D+", "");
                // no digits in the item's ID means division by 1
                if ( value.isEmpty() ) {
                    value = "1";
                }
                tag.setValue(value);

                // Each tag applies only when ClkSrc has its own item selected, which separates the
                // bindings that share one key.
                SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
                tag.setCondition(cond);
                tagSource.addBinding(tag);

            }
        }

    }
}
