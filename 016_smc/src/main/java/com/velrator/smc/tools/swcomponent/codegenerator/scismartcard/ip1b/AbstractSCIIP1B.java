package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Base for the IP1B smart card allocatables. It caches the channel number, the device pin count
 * and the selected transmit/receive mode.
 */
public abstract class AbstractSCIIP1B extends EditorGeneratedAllcatable {

	protected String mode;
	protected String chanNo;
	protected Integer pinCount;
	protected Boolean isTrans;
	protected Boolean isRecep;
	protected Boolean isTransandRecep;

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b";
	}

	protected String parseChannel(final String template) {
		// Every occurrence of the level-0 placeholder in the template is replaced with this
		// allocatable's level-0 channel.
		return template.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		chanNo = getChannel(ChannelLevel.Level0);

		// Default mode is "Transmission"
		String curMode = "Transmission";
		// Obtain current "Mode" option from filter options
		AbstractFilter filter = (AbstractFilter) (this.getAllocator()).getContext().getFilter();
		// If the filter has no option with the exact id "Mode", the mode stays "Transmission".
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				curMode = opt.getSelection().getId();
				break;
			}
		}

		final AllocatableOptionSource optSrc = super.initializeOptions();
		// Set the "Mode" option to its selected value
		IOption optMode = optSrc.getOption("Mode");
		// This runs after super.initializeOptions(), so the filter's mode selection overrides
		// whatever selection the base class set.
		optMode.setSelection(curMode);

		return optSrc;
	}

	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		// Hide "Mode" option from UI
		IPConstants.hideOption(optionSource, "Mode");
	}

	/**
	 * Mask out original option items using given list by their 'id'. If one of given item 'id'
	 * is not belong to this option, skip it.
	 * @param option Option to mask
	 * @param items Item list which has 'id' of each item to be masked
	 */
	protected void maskOptItems(final Option option, final String[] items) {
		if (items != null) {
			for (String item : items) {
				maskOptItem(option, item);
			}
		}
	}

	/**
	 * Mask out original option item using given item 'id'. If the given item 'id' is not belong to
	 * this option, skip it.
	 * @param option Option to mask
	 * @param item Item 'id' to be masked
	 */
	protected void maskOptItem(final Option option, final String item) {
		// Item ids not in the option are ignored, so masking an absent id does nothing.
		if (option.getItem(item) != null) {
			option.getItem(item).setMasked(true);
		}
	}

	/**
	 * Get pin count of the device of project.
	 * @param project project whose platform is queried
	 * @return pin count of the platform
	 */
	protected Integer getPinCounts(final ISMCProject project) {
		// The platform service is looked up through ServiceReader, and run() returns whatever
		// operation() returns.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
			@Override
			protected Integer operation(final IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}

	@Override
	public void initialize(final Allocatable parent, final Allocator allocator) {
		// The pin count is read only here, once per initialize, after super.initialize().
		super.initialize(parent, allocator);
		// Initialize the pinCount
		pinCount = getPinCounts(getProject());
	}

	// Get the value of Mode from filter options
	protected void getMode() {
		// If no "Mode" option is found, or its value matches none of the three modes, the flags
		// keep their earlier values, or stay null if never set.
		String activeMode = "";
		String filterName = "Mode";

		for (final FilterOption item : this.getAllocator().getContext().getFilter().getOptions()) {
			// The id match here ignores case, unlike the exact match in initializeOptions().
			if (filterName.equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();
				break;
			}
		}

		// Check for which value of Mode these properties are selected
		if ("Transmission".equals(activeMode)) {
			// A recognised mode leaves exactly one of the three flags true.
			isTrans = true;
			isRecep = false;
			isTransandRecep = false;
		} else if ("Reception".equals(activeMode)) {
			isTrans = false;
			isRecep = true;
			isTransandRecep = false;
		} else if ("TransandRecep".equals(activeMode)) {
			isTrans = false;
			isRecep = false;
			isTransandRecep = true;
		}
	}
}
