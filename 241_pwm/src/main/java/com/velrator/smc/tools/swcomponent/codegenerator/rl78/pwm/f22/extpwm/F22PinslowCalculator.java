/*
 * Turns a tag id into a port name. It cuts out the seven characters starting at "TRDIOD"
 * ("enableTRDIOD1PinSlowMode" gives "TRDIOD1") and looks that pin function up through F22ExtPWM's
 * pin service. It uses the allocated port function for an allocated non-port function, and the
 * function itself otherwise. It returns null when the id has no "TRDIOD" or nothing resolves.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22PinslowCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagID = getTag().getId();
		int index = tagID.indexOf("TRDIOD");
		String pinname=null;
		// The cast runs before the id is checked, so the allocatable must be an F22ExtPWM even for
		// tags that would return null.
		F22ExtPWM adapter = (F22ExtPWM) getTag().getPeers().getAllocatalbe();
		if (index != -1) {
			pinname = tagID.substring(index, index + 7);
			IPinFunction pinFunc = adapter.pinservice().getFun(pinname);
			IPinFunction portFunc = null;
			if (pinFunc != null) {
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
