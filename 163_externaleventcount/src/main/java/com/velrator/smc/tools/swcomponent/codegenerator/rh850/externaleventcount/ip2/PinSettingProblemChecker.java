/*
 * Decides whether two pin bindings may share a function without conflict. `notConflictCheck`
 * returns true only when both bindings have the same function id and that id contains "I". Their
 * Level1 channel numbers must also be equal or form an even/odd pair 2n and 2n+1. In every other
 * case it returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	public PinSettingProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {
		boolean tauinputpin = false;
		// Channels are read and parsed only after this check passes. A non-numeric Level1 channel
		// then throws NumberFormatException.
		if (targetBinding.getFunctionId().equals(binding.getFunctionId())
				&& targetBinding.getFunctionId().contains("I")) {
			Allocatable targetallocatable = targetBinding
					.getAdapter(Allocatable.class);
			Allocatable allocatable = binding
					.getAdapter(Allocatable.class);
			String targetchannel1 = targetallocatable
					.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);
			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);
			// Together the four pair branches accept any numbers in the same pair {2n, 2n+1}. For
			// example, 4 and 5 give true through the first branch, while 5 and 6 give false
			// because 5-1 is 4 and 6+1 is 7.
			if (targetchannel1num % 2 == 0
					&& targetchannel1num + 1 == channel1num) {
				tauinputpin = true;
			} else if (targetchannel1num % 2 != 0
					&& targetchannel1num - 1 == channel1num) {
				tauinputpin = true;
			} else if (channel1num % 2 == 0
					&& channel1num + 1 == targetchannel1num) {
				tauinputpin = true;
			} else if (channel1num % 2 != 0
					&& channel1num - 1 == targetchannel1num) {
				tauinputpin = true;
			} else if (channel1num == targetchannel1num) {
				tauinputpin = true;
			} else {
				tauinputpin = false;
			}

		}
		return tauinputpin;
	}

}
