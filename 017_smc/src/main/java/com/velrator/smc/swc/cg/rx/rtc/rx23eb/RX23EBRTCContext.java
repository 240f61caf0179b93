/*
 * Offers the real-time clock component only when the inherited check accepts the project and its
 * device has a subclock, and supplies an RTCFilter bound to this context.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.RTCConstants;

/**
 * This context can create component by <code>RX23EB<code>
 */
public class RX23EBRTCContext extends AbstractRXComponentContext {

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.
	 * AbstractRXComponentContext#isSupport()
	 */
	@Override
	public boolean isSupport() {
		boolean flag = super.isSupport();
		if (flag) {
			// Unlike the pin-count test of the RX140 context, availability here depends only on
			// the subclock check from the ip1 RTCConstants.
			if (RTCConstants.hasSubclock(this.getProject())) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public AbstractFilter createFilter() {
		return new RTCFilter(this);
	}

}
