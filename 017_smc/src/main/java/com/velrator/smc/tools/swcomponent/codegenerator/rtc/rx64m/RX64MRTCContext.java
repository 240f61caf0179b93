/*
 * Gives the RTC component context a single RTCFilter, created on the first createFilter call and
 * returned again on each later call from the same context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;

public class RX64MRTCContext extends AbstractRXComponentContext {
	private RTCFilter filter;

	@Override
	public AbstractFilter createFilter() {
		if (filter == null) {
			filter = new RTCFilter(this);
		}
		return filter;
	}
}
