/*
 * Builds the mode filter for RX651 clock-synchronous components and the list of allocators it
 * exposes. At construction it looks up the project's platform through the platform service and
 * caches its pin count. createOptions returns one option, Mode, with four enabled items:
 * SlaveFull, SlaveTx, MasterFull and MasterTx, with SlaveFull preselected. refreshAllocators
 * copies every allocator of the context into a new list without filtering.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/** 
 * This class is used to configure Filter.
 */ 
public class RX651ClockSyncFilter extends AbstractFilter {
	
	/**
	 * Pin count of the project's platform. It is read once in the constructor, and this class
	 * never updates it.
	 */
	protected Integer pinCount;
	
	/**
	 * @param allocatorContext The current allocator context.
	 *
	 * <p> The constructor of the RX651ClockSyncFilter.
	 */
	public RX651ClockSyncFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
		// getContext() is usable here only because super(allocatorContext) has already run.
		// getPlatform can be overridden, and an override would run before the subclass's own field
		// initializers.
		this.pinCount = getPlatform(getContext().getProject()).getPinCount();
	}

	@Override
	protected Collection<FilterOption> createOptions() {
		// One option whose four items are the allowed modes; each item's id is the string that
		// setSelection refers to below.
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		FilterOption option0 = new FilterOption();
		option0.setId("Mode");
		option0.setName(Messages.filterName);
		option0.setEnabled(true);
		options.add(option0);

		FilterItem option0val0 = new FilterItem();
		option0val0.setId("SlaveFull");
		option0val0.setName(Messages.filterItem1Name);
		option0val0.setEnabled(true);
		option0.addValue(option0val0);

		FilterItem option0val1 = new FilterItem();
		option0val1.setId("SlaveTx");
		option0val1.setName(Messages.filterItem2Name);
		option0val1.setEnabled(true);
		option0.addValue(option0val1);

		FilterItem option0val2 = new FilterItem();
		option0val2.setId("MasterFull");
		option0val2.setName(Messages.filterItem3Name);
		option0val2.setEnabled(true);
		option0.addValue(option0val2);

		FilterItem option0val3 = new FilterItem();
		option0val3.setId("MasterTx");
		option0val3.setName(Messages.filterItem4Name);
		option0val3.setEnabled(true);
		option0.addValue(option0val3);

		// Preselects an item by its id, so this string must stay equal to the id of the first
		// item.
		option0.setSelection("SlaveFull");

		return options;
	}

	@Override
	protected Collection<Allocator> refreshAllocators() {
		LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		// Copies into a new LinkedList, so the caller gets its own list rather than the context's
		// collection; every allocator is kept.
		for (Allocator allocator : this.getContext().getAllocators()) {
			allocators.add(allocator);
		}
		return allocators;
	}

	/**
	 * @param project The smc project
	 * @return The platform.
	 * <p>Used to get IPlatform object for getting pin count information</p>
	 */
	protected IPlatform getPlatform(ISMCProject project) {
		// Anonymous reader whose operation asks the found IPlatformService for the entry that
		// belongs to the given project.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		
		// The entry from run() is dereferenced at once, so the platform service must return an
		// entry for this project.
		return getPlatforService.run().getPlatform();
	}
}
