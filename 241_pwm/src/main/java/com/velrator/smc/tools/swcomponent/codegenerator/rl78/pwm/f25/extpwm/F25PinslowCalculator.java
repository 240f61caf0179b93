/*
 * Resolves a pin-slow tag to the port function name of the pin named inside the tag id. The tag's
 * allocatable is cast to F25ExtPWM to reach its pin information entry, so it must be of that type.
 * Tags without TRDIOD in their id, or whose pin or port function is not found, yield null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25PinslowCalculator extends AbstractTagValueCalculator {
	public F25PinslowCalculator() {

	}

	@Override
	public String getValue() {
		String tagID = getTag().getId();
		int index = tagID.indexOf("TRDIOD");
		F25ExtPWM adapter = (F25ExtPWM) getTag().getPeers().getAllocatalbe();
		if (index != -1) {
			// The pin name is "TRDIOD" plus the one character after it. For
			// enableTRDIOD0PinSlowMode the index is 6 and the substring is TRDIOD0. The id must
			// have a character after TRDIOD, or substring throws.
			String pinname = tagID.substring(index, index + 7);
			IPinFunction pinFunc = adapter.pinservice().getFun(pinname);
			IPinFunction portFunc = null;
			if (pinFunc != null) {
				// A non-port function that has an allocation is mapped to that allocation's port
				// function. A port function, or one with no allocation, is used as it is.
				if (!pinFunc.isPort() && pinFunc.getAllocate() != null) {
					portFunc = pinFunc.getAllocate().getPortFunction();
				} else {
					portFunc = pinFunc;
				}
			}
			if (portFunc != null) {
				return portFunc.getName();
			}
		}
		return null;
	}
}
