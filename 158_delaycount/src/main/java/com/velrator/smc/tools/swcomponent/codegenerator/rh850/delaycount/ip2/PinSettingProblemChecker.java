package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

/**
 * Lets two delay count channels share an input pin of the same function when they are the same
 * channel or the two channels of one even/odd pair.
 */
public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	public PinSettingProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		// Only bindings with the same function id containing "I" (an input) may share a pin.
		if (!targetBinding.getFunctionId().equals(binding.getFunctionId())
				|| !targetBinding.getFunctionId().contains("I")) {
			return false;
		}
		Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		int targetchannel1num = Integer.parseInt(targetallocatable.getChannel(ChannelLevel.Level1));
		int channel1num = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
		// Channels 4 and 5 are a pair, channels 5 and 6 are not.
		return targetchannel1num / 2 == channel1num / 2;
	}
}
