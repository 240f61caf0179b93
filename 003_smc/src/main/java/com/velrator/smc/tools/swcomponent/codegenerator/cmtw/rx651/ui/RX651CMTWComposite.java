/*
 * Settings panel built on RX71MCMTWComposite. When the allocatable is an RX651CMTW on channel 1 of
 * a 64-pin device, it disposes the second output-compare widgets after the base setup, matching
 * the options RX651CMTW masks. The pin count comes from the platform service entry for the
 * allocator's project, not from the allocatable itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651.ui;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651.RX651CMTW;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui.RX71MCMTWComposite;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Composite;

public class RX651CMTWComposite extends RX71MCMTWComposite {

	public RX651CMTWComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Reaches the project through the chain allocatable, allocator, context, then asks the
	 * platform service for that project's entry and reads its pin count.
	 */
	protected int getDevicePinCount() {
		final ISMCProject smcProject = getAllocatable().getAllocator()
				.getContext().getProject();

		// The anonymous subclass supplies the lookup step, which asks the service for the entry
		// that belongs to this project.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(smcProject);

			}
		};

		IPlatformServiceEntry entry = getPlatforService.run();

		return entry.getPlatform().getPinCount();
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();

		// Only an RX651CMTW gets this check; any other allocatable shown in this panel keeps every
		// inherited widget.
		if (getAllocatable() instanceof RX651CMTW) {
			String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
			int pinCount = getDevicePinCount();

			if ((pinCount == 64) && "1".equals(chanNo)) {
				// Disposing after super.initializeOption() removes widgets the base class already
				// built. Together these three make up the second output-compare row: the pin
				// checkbox, its combo and its label.
				btnTocPinSecond.dispose();
				cmbOutputCompareSecond.dispose();
				lblOutputCompareSecond.dispose();
			}
		}
	}
}
