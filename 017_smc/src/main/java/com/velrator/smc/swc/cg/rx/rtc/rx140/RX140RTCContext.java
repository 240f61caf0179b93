/*
 * Offers the real-time clock component only on projects that the inherited check accepts and whose
 * device has more than 48 pins, and supplies an RTCFilter bound to this context.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.RTC2Constants;

/**
 * This context can create component by <code>RX140<code>
 */
public class RX140RTCContext extends AbstractRXComponentContext {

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
			// The bound is strict: a 48-pin device returns false and a 64-pin device returns true.
			if (RTC2Constants.getPinCount(this.getProject()) > 48) {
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
