/*
 * Computes a wait-count tag from the fCLK input socket, using fCLK_MAX when fCLK is 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F22WaitingTimeTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("fCLK");
		IInputSocket inputClockMax = source.getInputSocket(F22SingleScanADConstants.INPUT_SOCKET_FCLK_MAX);
		double inputClockValue = (Double) inputClock.getValue();
		if (inputClockValue == 0) {
			inputClockValue = (Double) inputClockMax.getValue();
		}
		String tagID = getTag().getId();
		double waittime;
		// The tag ID picks the wait time: an ID containing "1us" gives 1, "0_2us" gives 0.2, and
		// any other gives 4.8.
		if(tagID.contains("1us")) {
			waittime = 1;
		}else if(tagID.contains("0_2us")) {
			waittime = 0.2;
		}else {
			waittime = 4.8;
		}
		// A fractional result is rounded up, and any result that is not positive becomes 1. With
		// fCLK 32000000 and 4.8: (32*4.8-8)/12 = 12.13, which gives 13. With 0.2 the result is
		// -0.13, which becomes 1.
		double value = ((inputClockValue / 1000000) * waittime - 8) / 12;
		if (value > (int) value) {
			value += 1;
		}
		if(0 >= value) {
			value = 1;
		}
		return String.valueOf((int) value);
	}
}
