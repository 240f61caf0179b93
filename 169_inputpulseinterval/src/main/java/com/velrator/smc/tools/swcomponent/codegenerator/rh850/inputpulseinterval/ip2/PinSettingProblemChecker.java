/*
 * Decides whether two pin bindings may share a pin without a conflict. It returns true only when
 * both bindings have the same function id, that id contains an uppercase I, and their level-1
 * channel numbers are equal or form an even/odd pair such as 4 and 5. Every other case returns
 * false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	public PinSettingProblemChecker(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {

		boolean tauinputpin = false;
		if (targetBinding.getFunctionId().equals(binding.getFunctionId())) {

			if (targetBinding.getFunctionId().contains("I")) {
				Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
				Allocatable allocatable = binding.getAdapter(Allocatable.class);
				String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
				String channel1 = allocatable.getChannel(ChannelLevel.Level1);
				// Both channel strings must be decimal integers; Integer.parseInt throws
				// NumberFormatException otherwise, and nothing here catches it.
				int targetchannel1num = Integer.parseInt(targetchannel1);
				// For example channels 4 and 5 pass the first test; channels 5 and 6 fail all four
				// pair tests and the equality test, so the result is false.
				int channel1num = Integer.parseInt(channel1);
				// Input pins of the same channel or of an even/odd channel pair may share a pin.
				if (targetchannel1num % 2 == 0 && targetchannel1num + 1 == channel1num) {
					tauinputpin = true;
				} else if (targetchannel1num % 2 != 0 && targetchannel1num - 1 == channel1num) {
					tauinputpin = true;
				} else if (channel1num % 2 == 0 && channel1num + 1 == targetchannel1num) {
					tauinputpin = true;
				} else if (channel1num % 2 != 0 && channel1num - 1 == targetchannel1num) {
					tauinputpin = true;
				} else if (channel1num == targetchannel1num) {
					tauinputpin = true;
				} else {
					tauinputpin = false;
				}

				return tauinputpin;

			} else
				return tauinputpin;
		}
		// Bindings whose function ids differ are reported as conflicting.
		return tauinputpin;

	}

}
