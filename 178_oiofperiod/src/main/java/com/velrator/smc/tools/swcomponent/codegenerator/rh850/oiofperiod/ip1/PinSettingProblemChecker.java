package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

/**
 * PinSettingProblemChecker.java
 * <P><B> description : </B>
 * <PRE>
 * <I>PinSettingProblemChecker</I>
 * </PRE>
 */
public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker{


	public PinSettingProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {

		boolean tauinputpin = false;
		
		if (targetBinding.getFunctionId().equals(binding.getFunctionId())
				&& targetBinding.getFunctionId().contains("I")) {

			Allocatable targetallocatable = targetBinding
					.getAdapter(Allocatable.class);
			Allocatable allocatable = binding
					.getAdapter(Allocatable.class);
			String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
			String channel1 = allocatable.getChannel(ChannelLevel.Level1);

			// The level-1 channels are read with Integer.parseInt, so a non-numeric channel throws
			// NumberFormatException.
			int targetchannel1num = Integer.parseInt(targetchannel1);
			int channel1num = Integer.parseInt(channel1);

			// The four branches cover both orders of a pair: target 2 with channel 3, or target 3
			// with channel 2, gives true, while 3 with 4 or 2 with 2 gives false.
			if (targetchannel1num % 2 == 0 && (targetchannel1num + 1) == channel1num) {
				tauinputpin = true;
			} else if (targetchannel1num % 2 != 0
					&& (targetchannel1num - 1) == channel1num) {
				tauinputpin = true;
			} else if (channel1num % 2 == 0 && (channel1num + 1) == targetchannel1num) {
				tauinputpin = true;
			} else if (channel1num % 2 != 0
					&& (channel1num - 1) == targetchannel1num) {
				tauinputpin = true;
			} else {
				tauinputpin = false;
			}
		}
		return tauinputpin;
	}


}
