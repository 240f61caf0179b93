/*
 * Shared base for SCI synchronous-mode allocatables. initialize first lets the superclass take the
 * parent and allocator. It then caches the level-0 channel text, the platform pin count and the
 * mode selected in the allocator's filter, in that order, for subclasses to read.
 * initializeOptions masks the transmit and receive configuration options and writes the channel
 * into the names of the two interrupt-priority options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractSCISync extends EditorGeneratedAllcatable {

	/**
	 * Id of the selection of the filter's Mode option; stays null when the filter has no such
	 * option.
	 */
	protected String mode;

	protected String chanNo;

	protected Integer pinCount;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SCISyncCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Runs first, so the later steps read getChannel and getAllocator only after the
		// superclass has received the parent and allocator.
		super.initialize(parent, allocator);
		chanNo = getChannel(ChannelLevel.Level0);
		pinCount = getPinCounts();
		getFilterOperation();
	}

	/**
	 * get mode from parent filter setting.
	 */
	protected void getFilterOperation() {
		// The cast throws ClassCastException if the context's filter is not an AbstractFilter; the
		// loop keeps the first option whose id is Mode.
		AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals(IP1Constants.OPTION_MODE)) {
				mode = opt.getSelection().getId();
				break;
			}
		}
	}

	/**
	 * Same text as IP1Constants.IP1SCISYNC.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1";
	}

	protected String parseChannel(String string) {
		// String.replace swaps every literal occurrence of the level-0 placeholder sequence for
		// the channel text; input without the placeholder comes back unchanged.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();
		// Either option may be absent from the set, hence the null checks.
		Option option = options.getOption(IP1Constants.OPTION_TRANSCONFIG);
		if(option != null) {
			option.setMasked(true);
		}
		option = options.getOption(IP1Constants.OPTION_RECVCONFIG);
		if(option != null) {
			option.setMasked(true);
		}
		
		//modify the option name
		updateOptionName(options, IP1Constants.OPTION_TXIPRIORITY);
		updateOptionName(options, IP1Constants.OPTION_RXIPRIORITY);
		
		
		return options;
	}

	/**
	 * Replaces every "#x" in the option's name with the level-0 channel; for example, a name of
	 * "TXI#x" on channel "3" becomes "TXI3". A name without "#x" is set back unchanged, and a
	 * missing option is skipped.
	 */
	private void updateOptionName(AllocatableOptionSource options, String optID) {
		IOption option = options.getOption(optID);
		if(option != null){
		    String channelNo = getChannel(ChannelLevel.Level0);
		    String optName = option.getName();
		    optName = optName.replace("#x", channelNo);
		    option.setName(optName);
		}
	}
	
	public String getMode() {
		return mode;
	}

	public Integer getPinCounts() {
		// Same platform lookup as SCIServiceUtility.getPinCounts, but the project comes from this
		// object's allocator.
		final ISMCProject project = getAllocator().getProject();
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				// get project 's platform entry.
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
				
			}
		};

		return getPinCounts.run();
	}
}
