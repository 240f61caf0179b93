/*
 * Configures a timer allocatable for the settings under the setting ID below, with the counter
 * width taken from the filter's CountMode selection. initializeOptions calls getMode to set
 * is8Bit, copies the mode into the hidden CountMode option and picks compare-match defaults for
 * that width. maskClkSourceItem renames and masks the compare-match-A clock-source item by channel
 * and width. initializeTags adds a channel-3 override of the clock source tag, initializeTagSource
 * emits COUNTER_DIVISION tags per PCLK item, and getDevicePinCount queries the platform service
 * for the project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRFilter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractIP1BTMR extends EditorGeneratedAllcatable
{
    protected String mode;
    /**
     * Level-0 channel number, cached by maskClkSourceItem.
     */
    protected String chNo;
    /**
     * True only when the filter's CountMode selection is 8bitMode; getMode sets it to false
     * otherwise, including when no CountMode option exists.
     */
    protected Boolean is8Bit;
    protected IPlatform platform;

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b";
    }

    /**
     * Substitutes this allocatable's level-0 channel for every occurrence of the Level0
     * placeholder sequence in the given text.
     */
    protected String parseChannel(String string) {
        return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Stays 16bitMode when the filter has no option whose ID is exactly CountMode; the first
        // matching option wins.
        String curMode = "16bitMode";// default

        RX64MTMRFilter filter = (RX64MTMRFilter) getAllocator().getContext().getFilter();

        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals("CountMode")) {
                curMode = opt.getSelection().getId();
                break;
            }
        }

        // Sets is8Bit from the filter; the default-value branch below unboxes it.
        getMode();
        AllocatableOptionSource optSrc = super.initializeOptions();
        Option optMode = optSrc.getOption("CountMode");
        optMode.setSelection(curMode);
        // CountMode mirrors the filter's selection and gets a hidden OptionRelocateProperty
        // adapter.
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        optMode.registerAdapter(OptionRelocateProperty.class, relocateProperty);

        // Default compare match values follow the counter width
        if (is8Bit) {
            // 8-bit counters default both compare values to 0xff (255), 16-bit counters to 0xffff
            // (65535).
            optSrc.getOption("CompareMatchAValue").getItem("CompareMatchAValue").setDefaultValue(0xffl);
            optSrc.getOption("CompareMatchBValue").getItem("CompareMatchBValue").setDefaultValue(0xffl);
        } else {
            optSrc.getOption("CompareMatchAValue").getItem("CompareMatchAValue").setDefaultValue(0xffffl);
            optSrc.getOption("CompareMatchBValue").getItem("CompareMatchBValue").setDefaultValue(0xffffl);
        }

        return optSrc;

    }

    protected void initializeOption(Option option) {
        maskClkSourceItem(option);
    }

    protected void maskClkSourceItem(Option option) {
        if (option.getId().equals("ClockSourceOption")) {
            chNo = getChannel(ChannelLevel.Level0);
            // On odd channels 3, 5 and 7 the compare-match-A item is renamed after the channel
            // below it; channel 5, for example, turns the TMR2 in the message into TMR4.
            if ("3".equals(chNo) || "5".equals(chNo) || "7".equals(chNo)) {
                option.getItem("TMR0CompareMatchA").setName(
                    Messages.TMR2compareA.replace("TMR2", "TMR" + Integer.toString(Integer.valueOf(chNo) - 1)));
            }

            // The item is masked on every channel in 16-bit mode and on even channels 0, 2, 4 and
            // 6 in 8-bit mode, so it stays selectable only on odd channels with 8-bit counting.
            if (is8Bit) {
                if ("0".equals(chNo) || "2".equals(chNo) || "4".equals(chNo)||"6".equals(chNo)) {
                    option.getItem("TMR0CompareMatchA").setMasked(true);
                }
            } else {
                option.getItem("TMR0CompareMatchA").setMasked(true);
            }
        }
    }

    protected void getMode() {
        String activeMode = "";
        String filterName = "CountMode";
        for (FilterOption item : getAllocator().getContext().getFilter().getOptions()) {
            if (filterName.equalsIgnoreCase(item.getId())) {
                activeMode = item.getSelection().getId();
                break;
            }
        }

        if ("8bitMode".equals(activeMode)) {
            is8Bit = true;
        } else {
            is8Bit = false;
        }
    }
    
    @Override
    protected AllocatableTagSource initializeTags() {
        // Runs the base tag setup first, then overrides the channel-3 value in the tags it
        // produced.
        AllocatableTagSource tagSource = super.initializeTags();
        setTMR2CPMTagValue3(tagSource);
        return tagSource;
    }    

    /*
     * On channel 3 the clock source tag for compare match A is rewritten to
     * use TMR2 compare match A.
     */
    private void setTMR2CPMTagValue3(AllocatableTagSource tagSource) {
        if ("3".equals(getChannel(ChannelLevel.Level0))) {
            TagBinding tag = tagSource.getTag("ClockSource_TMR0CompareMatchA");
            tag.setValue("_18_TMR_CLK_TMR2_COMP_MATCH_A | _00_TMR_CLK_COMP_MATCH_A");
        }
    }

    /**
     * Looks up the platform service entry for the current project through a ServiceReader and
     * returns that platform's pin count.
     */
    protected int getDevicePinCount() {
        final ISMCProject smcProject = getAllocator().getContext().getProject();
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
            IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(smcProject);
            }
        };        
        return getPlatforService.run().getPlatform().getPinCount();
    }

    protected void initializeTagSource(AllocatableTagSource tagSource) {

        String key = "COUNTER_DIVISION";

        String counterOptionId = "ClockSourceOption";

        String divItemPrefix = "PCLK";

        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IOption option = options.getOption(counterOptionId);

        if (option == null) {
            return;
        }

        // Each PCLK-prefixed item gives a binding keyed COUNTER_DIVISION, valid while that item is
        // selected, whose value is the ID's digits. For example, PCLK8192 gives 8192, and a bare
        // PCLK falls back to 1.
        for (IItem item : option.getItems()) {
            if (item.getId().startsWith(divItemPrefix)) {

                TagBinding tag = new TagBinding();
                tag.setId(key + item.getId());
                tag.setKey(key);
                String value = item.getId().replaceAll("\\D+", "");
                if (value.isEmpty()) {
                    value = "1";
                }

                tag.setValue(value);

                SelectionCondition cond = new SelectionCondition(counterOptionId, item.getId());
                tag.setCondition(cond);

                tagSource.addBinding(tag);

            }
        }
    }   

}
