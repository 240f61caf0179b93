/*
 * Configures the RL78/F22 A/D converter group scan component on top of AbstractGroupScanAD. It
 * supplies the component's id and name, its settings UI source, its issue checker and three C code
 * templates. It also trims the inherited options to what the device package offers. After the
 * superclass sets up the option source, four steps mark as masked the channel, add-average and
 * sample-time options and the ELC start-trigger item. The three channel steps pick an id list by
 * platform pin count (48, 32 or 24) and do nothing for any other count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractAllocatableIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ADGroupScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f22.ui.F22GroupScanADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.AbstractGroupScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a.IssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F22GroupScanAD extends AbstractGroupScanAD {
    /**
     * Filled by getPinCount on first use and then kept for the life of this object; null until
     * then.
     */
    private IPlatform platform;

    /**
     * Channel option ids masked on 48-pin devices (12 ids). The 32-pin list has 21 ids and the
     * 24-pin list 25, and each smaller package's list contains every id of the larger one's.
     */
    private String[] maskedAnalogInputChannelIds48pin = { "ANI11", "ANI12", "ANI13", "ANI14", "ANI15", "ANI16",
                                                          "ANI17", "ANI18", "ANI19", "ANI20", "ANI21", "ANI28" };

    private String[] maskedAnalogInputChannelIds32pin = { "ANI6", "ANI7", "ANI8", "ANI9", "ANI10", "ANI11", "ANI12",
                                                          "ANI13", "ANI14", "ANI15", "ANI16", "ANI17", "ANI18", "ANI19",
                                                          "ANI20", "ANI21", "ANI24", "ANI25", "ANI26", "ANI27", "ANI28" };

    private String[] maskedAnalogInputChannelIds24pin = { "ANI3", "ANI4", "ANI5", "ANI6", "ANI7", "ANI8", "ANI9",
                                                          "ANI10", "ANI11", "ANI12", "ANI13", "ANI14", "ANI15",
                                                          "ANI16", "ANI17", "ANI18", "ANI19", "ANI20", "ANI21",
                                                          "ANI22", "ANI24", "ANI25", "ANI26", "ANI27", "ANI28" };

    /**
     * Each add-average id is a channel id prefixed with "addAverage", using the same per-package
     * channel sets as the analog input lists.
     */
    private String[] maskedAddAverageChannelIds48pin = { "addAverageANI11", "addAverageANI12", "addAverageANI13",
                                                       "addAverageANI14", "addAverageANI15", "addAverageANI16",
                                                       "addAverageANI17", "addAverageANI18", "addAverageANI19",
                                                       "addAverageANI20", "addAverageANI21", "addAverageANI28" };

    private String[] maskedAddAverageChannelIds32pin = { "addAverageANI6", "addAverageANI7", "addAverageANI8",
                                                       "addAverageANI9", "addAverageANI10", "addAverageANI11",
                                                       "addAverageANI12", "addAverageANI13", "addAverageANI14",
                                                       "addAverageANI15", "addAverageANI16", "addAverageANI17",
                                                       "addAverageANI18", "addAverageANI19", "addAverageANI20",
                                                       "addAverageANI21", "addAverageANI24", "addAverageANI25",
                                                       "addAverageANI26", "addAverageANI27", "addAverageANI28" };

    private String[] maskedAddAverageChannelIds24pin = { "addAverageANI3", "addAverageANI4", "addAverageANI5",
                                                       "addAverageANI6", "addAverageANI7", "addAverageANI8",
                                                       "addAverageANI9", "addAverageANI10", "addAverageANI11",
                                                       "addAverageANI12", "addAverageANI13", "addAverageANI14",
                                                       "addAverageANI15", "addAverageANI16", "addAverageANI17",
                                                       "addAverageANI18", "addAverageANI19", "addAverageANI20",
                                                       "addAverageANI21", "addAverageANI22", "addAverageANI24",
                                                       "addAverageANI25", "addAverageANI26", "addAverageANI27",
                                                       "addAverageANI28" };

    /**
     * Sample-time ids only cover channels up to ANI15: 5, 10 and 13 ids for 48, 32 and 24 pins.
     */
    private String[] maskedSampleTimeChannelIds48pin = { "sampleTimeANI11", "sampleTimeANI12", "sampleTimeANI13",
                                                       "sampleTimeANI14", "sampleTimeANI15" };

    private String[] maskedSampleTimeChannelIds32pin = { "sampleTimeANI6", "sampleTimeANI7", "sampleTimeANI8",
                                                       "sampleTimeANI9", "sampleTimeANI10", "sampleTimeANI11",
                                                       "sampleTimeANI12", "sampleTimeANI13", "sampleTimeANI14",
                                                       "sampleTimeANI15" };

    private String[] maskedSampleTimeChannelIds24pin = { "sampleTimeANI3", "sampleTimeANI4", "sampleTimeANI5",
                                                       "sampleTimeANI6", "sampleTimeANI7", "sampleTimeANI8",
                                                       "sampleTimeANI9", "sampleTimeANI10", "sampleTimeANI11",
                                                       "sampleTimeANI12", "sampleTimeANI13", "sampleTimeANI14",
                                                       "sampleTimeANI15" };

    /**
     * Item id masked in both group start-trigger options, whatever the pin count.
     */
    private String[] maskedStartTriggerELC = { "ELCTRG0" };

    /**
     * @return String
     */
    @Override
    protected String getSettingId() {
        // Returns the ip1a setting id, while getBindingId returns the f22 id.
        return F22GroupScanADConstants.SETTING_ID;
    }

    protected String getBindingId() {
        return F22GroupScanADConstants.BINDING_ID;
    }

    /**
     * @return String
     */
    public String getId() {
        // getId and getName build the same string: if the level-0 channel is "0", both return
        // "S12AD0".
        return "S12AD" + getChannel(ChannelLevel.Level0);
    }

    /**
     * @return String
     */
    public String getName() {
        return "S12AD" + getChannel(ChannelLevel.Level0);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new F22GroupScanADCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {

        // make ad.h
        ICode code = new ConfigurationCHeadCode(this);
        // Bundle.getEntry resolves the path inside this plug-in's bundle and returns null if the
        // file is absent; header, body and user code are added in that order.
        code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F22/ad.h"));
        codeSource.addCode(code);

        // make ad.c
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F22/ad.c"));
        codeSource.addCode(code);

        // make ad_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ADGroupScanUtility.getBundle().getEntry("resource/template/RL78F22/ad_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        // Runs before the mask steps, which only look up options already present in optionSource
        // and skip ids they do not find.
        super.initializeOptionSource(optionSource);

        // mask analog input channel.
        maskAnalogInputChannel(optionSource);
        // mask add average channel.
        maskAddAverageChannel(optionSource);
        // mask sample time channel.
        maskSampleTimeChannel(optionSource);
        // mask start trigger.
        maskStartTrigger(optionSource);
    }

    /**
     * @param optionSource AllocatableOptionSource
     *        - Option Resource.
     */
    private void maskAnalogInputChannel(AllocatableOptionSource optionSource) {

        // select analog input channel ID.
        String[] ids = null;
        // The first getPinCount call may trigger the platform service lookup. For example, a
        // 32-pin platform selects the 21-id list, while a 64-pin one hits default and masks
        // nothing.
        final int pinCount = getPinCount();
        switch (pinCount) {
            case F22GroupScanADConstants.PIN_COUNT_48:
                ids = maskedAnalogInputChannelIds48pin;
                break;
            case F22GroupScanADConstants.PIN_COUNT_32:
                ids = maskedAnalogInputChannelIds32pin;
                break;
            case F22GroupScanADConstants.PIN_COUNT_24:
                ids = maskedAnalogInputChannelIds24pin;
                break;
            default:
                return;
        }

        // Options are marked masked rather than removed; ids absent from the source are ignored.
        for (String maskedId : ids) {
            Option option = optionSource.getAnyOption(maskedId);
            if (option != null) {
                option.setMasked(true);
            }
        }
    }

    /**
     * 
     * mask start trigger
     * @param optionSource AllocatableOptionSource
     *        - Option Resource.
     */
    private void maskStartTrigger(AllocatableOptionSource optionSource) {
        // mask A/D converter start trigger.
        Option optStartTriggerGrpA = optionSource.getAnyOption("startTriggerSourceGrpA");
        // Both trigger options must exist in the source: each item lookup is null-checked, but the
        // options themselves are not.
        for (String itemId : maskedStartTriggerELC) {
            Item item = optStartTriggerGrpA.getAnyItem(itemId);
            if (item != null) {
                item.setMasked(true);
            }
        }
        // mask A/D converter start trigger.
        Option optStartTriggerGrpB = optionSource.getAnyOption("startTriggerSourceGrpB");
        // The same item list is applied to group B's trigger option.
        for (String itemId : maskedStartTriggerELC) {
            Item item = optStartTriggerGrpB.getAnyItem(itemId);
            if (item != null) {
                item.setMasked(true);
            }
        }
    }

    /**
     * @param optionSource AllocatableOptionSource
     *        - Option Resource.
     */
    private void maskAddAverageChannel(AllocatableOptionSource optionSource) {
        // select add average channel ID.
        String[] ids = null;
        // Same pin-count selection as maskAnalogInputChannel, so add-average options are masked
        // for exactly the channels masked there.
        final int pinCount = getPinCount();
        switch (pinCount) {
            case F22GroupScanADConstants.PIN_COUNT_48:
                ids = maskedAddAverageChannelIds48pin;
                break;
            case F22GroupScanADConstants.PIN_COUNT_32:
                ids = maskedAddAverageChannelIds32pin;
                break;
            case F22GroupScanADConstants.PIN_COUNT_24:
                ids = maskedAddAverageChannelIds24pin;
                break;
            default:
                return;
        }
        // mask add average channel.
        for (String maskedId : ids) {
            Option option = optionSource.getAnyOption(maskedId);
            if (option != null) {
                option.setMasked(true);
            }
        }
    }

    /**
     * @param optionSource AllocatableOptionSource
     *        - Option Resource.
     */
    private void maskSampleTimeChannel(AllocatableOptionSource optionSource) {
        // select sample time channel ID.
        String[] ids = null;
        // Uses the shorter sample-time lists, so on a 48-pin device only sampleTimeANI11 to
        // sampleTimeANI15 are masked, although channel options up to ANI21 and ANI28 are masked by
        // the other steps.
        final int pinCount = getPinCount();
        switch (pinCount) {
            case F22GroupScanADConstants.PIN_COUNT_48:
                ids = maskedSampleTimeChannelIds48pin;
                break;
            case F22GroupScanADConstants.PIN_COUNT_32:
                ids = maskedSampleTimeChannelIds32pin;
                break;
            case F22GroupScanADConstants.PIN_COUNT_24:
                ids = maskedSampleTimeChannelIds24pin;
                break;
            default:
                return;
        }
        // mask sample time channel.
        for (String maskedId : ids) {
            Option option = optionSource.getAnyOption(maskedId);
            if (option != null) {
                option.setMasked(true);
            }
        }
    }

    /**
     * @return int
     *         - pin count of the platform.
     */
    public int getPinCount() {
    	// The first call resolves the platform through ADGroupScanUtility.getPlatform, which needs
    	// this allocatable's allocator and project. Later calls reuse the stored platform, so a
    	// change of platform afterwards is not seen.
    	if (platform == null) {
    		platform = ADGroupScanUtility.getPlatform(this);
    	}
       
        // Only the platform object is stored; the count is asked of it on every call.
        return platform.getPinCount();
    }

    @Override
    protected AbstractAllocatableIssueChecker initializeAllocatableIssueChecker() {
        // The checker comes from the ip1a package, not the f22 one.
        return new IssueChecker(this);
    }
}
