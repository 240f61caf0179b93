package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Emits the sub-clock wait time with its hex prefix removed.
 */
public class RTCSubClockWaittimeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputSocketSoscwaittime = optionSource.getInputSocket("BSP_CFG_SOSC_WAIT_TIME");
		String soscwaittime = (String) inputSocketSoscwaittime.getValue();
		// Only a lowercase "0x" prefix is stripped, so "0x1F" becomes "1F". Null, "0X1F" or an
		// unprefixed value all yield "0".
		if (soscwaittime!=null&&soscwaittime.startsWith("0x")) {
			soscwaittime = soscwaittime.substring(2);
			return soscwaittime;
		}
		return "0";
		
	}
}
