package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	public PinSettingProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		boolean tauinputpin = false;
		if (targetBinding.getFunctionId().equals(binding.getFunctionId())) {
			if (targetBinding.getFunctionId().contains("I")) {
				Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
				Allocatable allocatable = binding.getAdapter(Allocatable.class);
				String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
				String channel1 = allocatable.getChannel(ChannelLevel.Level1);
				// Both level-1 channels must be decimal integer strings; otherwise
				// Integer.parseInt throws NumberFormatException.
				int targetchannel1num = Integer.parseInt(targetchannel1);
				int channel1num = Integer.parseInt(channel1);
				// Channels of the same even/odd pair, or the same channel, share the input pin
				if ((targetchannel1num % 2 == 0) && ((targetchannel1num + 1) == channel1num)) {
					tauinputpin = true;
				} else if ((targetchannel1num % 2 != 0) && ((targetchannel1num - 1) == channel1num)) {
					tauinputpin = true;
				} else if ((channel1num % 2 == 0) && ((channel1num + 1) == targetchannel1num)) {
					tauinputpin = true;
				} else if ((channel1num % 2 != 0) && ((channel1num - 1) == targetchannel1num)) {
					tauinputpin = true;
				} else if (channel1num == targetchannel1num) {
					tauinputpin = true;
				} else {
					tauinputpin = false;
				}
			}
		}
		return tauinputpin;
	}
}
