/*
 * Tells the base problem checker when two pin bindings may share a function without being reported
 * as a conflict. Two bindings qualify when their function ids are equal and contain an uppercase
 * I, and their Level1 channels are the same or form one even/odd pair such as 2 and 3. In every
 * other case the method returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker {

	/**
	 * @param allocatable
	 *            the allocatable to check.
	 */
	public PinSettingProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {
		boolean tauinputpin = false;
        // the same input function may be shared by the same channel or by an even/odd channel pair
        if (targetBinding.getFunctionId().equals(binding.getFunctionId())
                && targetBinding.getFunctionId().contains("I")) {
            final Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
            final Allocatable allocatable = binding.getAdapter(Allocatable.class);

            final String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
            final String channel1 = allocatable.getChannel(ChannelLevel.Level1);

            // Level1 channels must be decimal integer strings, or parseInt throws
            // NumberFormatException.
            int targetchannel1num = Integer.parseInt(targetchannel1);
            int channel1num = Integer.parseInt(channel1);

            // The pairs are 0 and 1, 2 and 3, and so on. Target 4 with channel 5 matches the first
            // branch and target 5 with channel 4 the second, while the next two branches repeat
            // these checks with the roles swapped. Target 3 with channel 4 fails every branch
            // because they belong to different pairs.
            if (targetchannel1num%2 == 0 && targetchannel1num + 1 == channel1num) {
                tauinputpin = true;
            } else if (targetchannel1num%2 != 0 && targetchannel1num - 1 == channel1num) {
                tauinputpin = true;
            } else if (channel1num%2 == 0 && channel1num + 1 == targetchannel1num) {
                tauinputpin = true;
            } else if (channel1num%2 != 0 && channel1num - 1 == targetchannel1num) {
                tauinputpin = true;
            } else if (channel1num == targetchannel1num) {
                tauinputpin = true;
            } else {
            	tauinputpin = false;
			}
        }

		// Bindings whose function ids differ, or lack an I, fall through with false.
		return tauinputpin;
	}

}
