/*
 * Base allocatable whose id, type and name all return the same message text, and which supplies a
 * composite source, a settings id and the platform pin count. Option initialization reads the
 * filter's "countmode" selection into mode. Tag initialization then uses mode to force one pair of
 * tags off with a FalseCondition. Option setup attaches a ClockSelectIssueChecker to the clock
 * source selection item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui.RTC2CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public abstract class AbstractRTC extends EditorGeneratedAllcatable {
	/**
	 * Holds "calendar" until initializeOptions copies the filter's count mode; any other value
	 * makes initializeTagSource disable the second pair of tags instead.
	 */
	protected String mode = "calendar";
	/**
	 * Null until initialize has run.
	 */
	protected Integer pinCount;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RTC2CompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2";
	}

	/**
	 * String.replace substitutes every literal match, so each Level0 placeholder in the text
	 * becomes this allocatable's Level0 channel.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(), this
				.getChannel(ChannelLevel.Level0));
	}

	@Override
	public String getId() {
		return Messages.AbstractRTC_Base;
	}

	@Override
	public String getType() {
		return Messages.AbstractRTC_Base;
	}

	@Override
	public String getName() {
		return Messages.AbstractRTC_Base;
	}

	/**
	 * for the reason that enable all item in super.initializeTagSource
	 * that given some tag maybe enabled which should be disabled,
	 * make all tag enabled, then according the option id to change the
	 * tag setting. 
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);

		// set the tag enablement by a tagCondition
		if (mode.equals("calendar")) {
			tagSource.getTag("AAJDP32sec").setCondition(new FalseCondition());
			tagSource.getTag("AAJDP8sec").setCondition(new FalseCondition());
		}
		else {
			tagSource.getTag("AAJDP10sec").setCondition(new FalseCondition());
			tagSource.getTag("AAJDP1min").setCondition(new FalseCondition());
	
		}
	}

	protected AllocatableOptionSource initializeOptions() {
		// Requires the allocator context's filter to be an RTCFilter; any other type throws
		// ClassCastException here.
		RTCFilter filter = (RTCFilter)getAllocator().getContext().getFilter();
		Collection<FilterOption> opts = filter.getOptions();
		for(FilterOption opt : opts) {
			// Only the first "countmode" option counts; if there is none, mode keeps its current
			// value.
			if(opt.getId().equals("countmode")) {
				mode = opt.getSelection().getId();
				break;
			}
		}
		// mode is assigned before delegating, so it is already current during base option
		// initialization.
		return super.initializeOptions();
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		setClockSelectIssueChecker(optionSource);
	}

	/**
	 * Each call creates a new checker and sets it on the "clockSourceSelection" item inside the
	 * option of the same id.
	 */
	protected void setClockSelectIssueChecker(AllocatableOptionSource optionSource) {
		ClockSelectIssueChecker checker = new ClockSelectIssueChecker();
		Option op = optionSource.getAnyOption("clockSourceSelection");
		op.getAnyItem("clockSourceSelection").setIssueChecker(checker);
	}

	/**
	 * ServiceReader runs operation against the IPlatformService, and run returns its result: the
	 * pin count of the platform entry for the project.
	 */
	protected Integer getPinCounts(final ISMCProject project) {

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
	public void initialize(final Allocatable parent, final Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs after base initialization, using the project getProject returns at that point.
		this.pinCount = getPinCounts(getProject());
	}

}
