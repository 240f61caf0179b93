/*
 * Decides whether this RTC component is offered for a project, and supplies its filter. Support
 * needs both the parent's checks and a pin function named "XCIN" in the project's pin information;
 * if either fails, isSupport returns false.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.RTC2Constants;

public class RX660RTCContext extends AbstractRXComponentContext {
	@Override
	public boolean isSupport() {
		if (super.isSupport() 
				&& RTC2Constants.getPinInfoEntry(getProject()).getFun("XCIN") != null) {
			return true;
		}
		return false;
	}

	public AbstractFilter createFilter() {
		return new RTCFilter(this);
	}
}
