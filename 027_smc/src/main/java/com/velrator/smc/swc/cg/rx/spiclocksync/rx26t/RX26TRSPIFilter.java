/*
 * Builds the mode filter for RX26T RSPI and filters the allocators by slave pin support. The
 * 32-pin package gets a reduced mode list, and the pin count comes from the project's platform
 * through the platform service. The RX660 refreshAllocators then calls the overridden
 * notSupportSlave for each allocator.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx26t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.spiclocksync.rx660.RX660RSPIFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * RX26TRSPIFilter
 * 
 */
public class RX26TRSPIFilter extends RX660RSPIFilter {
	public RX26TRSPIFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
	@Override
	protected Collection<FilterOption> createOptions() {
		// Any pin count other than 32 keeps the full inherited mode list.
		if (getPinCount() != 32) {
			return super.createOptions();
		} else {
			// 32-pin packages offer master modes only
			LinkedList<FilterOption> options = new LinkedList<FilterOption>();

			FilterOption optionMode = new FilterOption();
			optionMode.setId("Mode");
			optionMode.setName(Messages.filterName);
			optionMode.setEnabled(true);
			options.add(optionMode);

			FilterItem item = new FilterItem();
			item.setId("MasterFull");
			item.setName(Messages.filterItem3Name);
			item.setEnabled(true);
			optionMode.addValue(item);

			item = new FilterItem();
			item.setId("MasterTx");
			item.setName(Messages.filterItem4Name);
			item.setEnabled(true);
			optionMode.addValue(item);

			// "MasterFull" is preselected, so the filter has a valid mode from the start.
			optionMode.setSelection("MasterFull");

			return options;
		}

	}
	
	@Override
	protected boolean notSupportSlave(Allocator allocator, String mode) {
		String channel = allocator.getChannelLevel0();
		boolean unsupport = false;
		if (mode.contains("Slave")) {
			// ".sci" does not match ".rsci" ids, because of the leading dot. Example: an sci
			// allocator on channel 5 needs the pin function "SS5#".
			if (allocator.getId().contains(".sci")) {
				unsupport = Constants.getPinInfoEntry(allocator.getProject())
						.getFun("SS" + channel + "#") == null;
			} else if (allocator.getId().contains(".rsci")
					&& "11".equals(channel)) {
				// RSCI channel 11 needs "SS011#", and channels 8 and 9 need a double-zero name
				// such as "SS009#". RSCI allocators on any other channel stay supported.
				unsupport = Constants.getPinInfoEntry(allocator.getProject())
						.getFun("SS0" + channel + "#") == null;
			} else if (allocator.getId().contains(".rsci")
					&& ("8".equals(channel) || "9".equals(channel))) {
				unsupport = Constants.getPinInfoEntry(allocator.getProject())
						.getFun("SS00" + channel + "#") == null;
			}
		}
		return unsupport;
	}
	
	protected int getPinCount() {
		final ISMCProject prj = getContext().getProject();

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				// The platform is read through the service for the context's project, and its pin
				// count decides the mode list in createOptions.
				return service.getServiceEntry(prj).getPlatform();
			}
		};

		IPlatform platform = getPlatform.run();

		return platform.getPinCount();
	}
}
