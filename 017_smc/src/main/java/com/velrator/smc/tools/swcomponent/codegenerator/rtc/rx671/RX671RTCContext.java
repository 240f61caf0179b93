package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx671;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * RX671 RTC use RTC contex which includes filter
 * 
 */
public class RX671RTCContext extends AbstractRXComponentContext {

	private RTCFilter filter;

	/**
	 * Reject device with RTC of 48 pins
	 */
	@Override
	public boolean isSupport() {
		// A device accepted by the base check is still rejected when its platform reports 48 pins;
		// all other pin counts pass.
		if (super.isSupport()) {
			// The Integer is unboxed for this comparison, so the platform must report a pin count.
			if (getPinCounts(getProject()) != 48) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Accept device having RTC
	 * 
	 * @return true if rx671 support
	 */
	protected boolean isSupportSuper() {
		// Returns the base support check without the 48-pin rejection.
		return super.isSupport();
	}

	/**
	 * Builds the filter on the first call and returns that same instance on every later call.
	 */
	public AbstractFilter createFilter() {
		if (filter == null) {
			filter = new RTCFilter(this);
		}
		return filter;
	}

	/**
	 * Get pin counts of target project
	 * 
	 * @param project
	 *            the target project
	 * @return Pin count of Platform stack
	 */
	protected Integer getPinCounts(final ISMCProject project) {

		// Reads the pin count from the platform that the platform service holds for the given
		// project.
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {

			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(project);
				return platformServiceEntry.getPlatform()
						.getPinCount();
			}
		};
		return getPinCounts.run();

	}
}
