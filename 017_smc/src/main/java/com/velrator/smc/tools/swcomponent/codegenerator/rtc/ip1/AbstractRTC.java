/*
 * Base for an editor-generated RTC allocatable whose behaviour depends on a count mode.
 * initializeOptions copies the count-mode selection from the allocator context's filter into the
 * mode field and then delegates to the superclass. initializeOption writes that mode back into the
 * count-mode option, and initializeTagSource uses it to switch off two interval tags. initialize
 * also fetches the project's platform pin count through the platform service and keeps it in
 * pinCount.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractRTC extends EditorGeneratedAllcatable {
    /**
     * Starts as CALENDAR and changes only if the filter carries a count-mode option;
     * initializeTagSource and initializeOption both read it.
     */
    protected String mode = RTCConstants.CALENDAR;

    /**
     * Null until initialize runs; after that it holds the pin count reported by the project's
     * platform.
     */
    protected Integer pinCount;

    @Override
    protected AbstractCompositeSource initializeComposite() {

        return new RTCCompositeSource(this);
    }

    protected String getSettingId() {
        return RTCConstants.IP2RTC;
    }

    /**
     * give the correct context after parsing channel
     */
    protected String parseChannel(String ip) {
        // String.replace swaps every occurrence of the level-0 placeholder for this allocatable's
        // level-0 channel, not only the first one.
        ip = ip.replace(ChannelLevel.Level0.subSequence(),
                getChannel(ChannelLevel.Level0));
        return ip;
    }

    public String getId() {
        return Messages.AbstractRTC_Base;
    }

    public String getType() {
        return Messages.AbstractRTC_Base;
    }

    public String getName() {
        return Messages.AbstractRTC_Base;
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        super.initializeTagSource(tagSource);
        // Calendar mode disables the 32sec and 8sec tags, and any other mode disables the 10sec
        // and 1min tags instead, so two tags are turned off either way.
        if (mode.equals(RTCConstants.CALENDAR)) {

            tagSource.getTag("AAJDP32sec")
                    .setCondition(new FalseCondition());
            tagSource.getTag("AAJDP8sec")
                    .setCondition(new FalseCondition());
        } else {
            tagSource.getTag("AAJDP10sec")
                    .setCondition(new FalseCondition());
            tagSource.getTag("AAJDP1min")
                    .setCondition(new FalseCondition());
        }
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The cast requires the context filter to be an RTCFilter; any other filter type throws
        // ClassCastException here.
        RTCFilter filter = (RTCFilter) getAllocator().getContext().getFilter();
        for (FilterOption opt : filter.getOptions()) {
            if (opt.getId().equals(RTCConstants.COUNTMODE)) {
                // The first option with the count-mode id wins; if there is none, mode keeps its
                // previous value.
                mode = opt.getSelection().getId();
                break;
            }
        }
        // mode is already set when the superclass builds the option source, so any
        // initializeOption call made from there sees the filter's choice.
        return super.initializeOptions();
    }

    @Override
    protected void initializeOption(Option option) {
        // Only the count-mode option is changed, and the superclass version is not called for any
        // option.
        if (option.getId().equals(RTCConstants.COUNTMODE)) {
            option.setSelection(mode);
        }
    }

    protected Integer getPinCounts(final ISMCProject project) {
        // The anonymous reader's operation looks up the project's platform entry and returns its
        // pin count; whatever run() yields is passed straight back.
        ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
                IPlatformService.class) {
            @Override
            protected Integer operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service
                        .getServiceEntry(project);
                return platformServiceEntry.getPlatform().getPinCount();

            }
        };
        return getPinCounts.run();
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Runs after the superclass setup and uses whatever project getProject returns at that
        // point.
        pinCount = getPinCounts(getProject());
    }
}
