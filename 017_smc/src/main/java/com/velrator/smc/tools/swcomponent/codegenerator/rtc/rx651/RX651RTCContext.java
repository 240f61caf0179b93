/*
 * RTC component context for RX651. createFilter lazily builds a single RTCFilter bound to this
 * context and returns that same instance on every later call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;

public class RX651RTCContext extends AbstractRXComponentContext {

	private RTCFilter filter;
	
	public AbstractFilter createFilter() {
		if(filter == null){
			filter = new RTCFilter(this);
		}
		return filter;
	}
}
