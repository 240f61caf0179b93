/*
 * Decides whether two pin bindings of an external event count channel form an adjacent channel
 * pair. notConflictCheck first compares the two bindings' function ids. When they match and
 * contain "I", it reads each binding's Level1 channel through its Allocatable adapter and tests
 * whether the two channels are an even number and the odd number right after it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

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

        // Stays false for differing function ids, for ids without "I", and for channels that are
        // not one even/odd pair.
        boolean tauinputpin = false;

        if (targetBinding.getFunctionId().equals(binding.getFunctionId()) && targetBinding.getFunctionId().contains("I")) {

            Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
            Allocatable allocatable = binding.getAdapter(Allocatable.class);

            String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
            String channel1 = allocatable.getChannel(ChannelLevel.Level1);
            // Level1 channels must be decimal integer strings, otherwise Integer.parseInt throws
            // NumberFormatException.
            int targetchannel1num = Integer.parseInt(targetchannel1);
            int channel1num = Integer.parseInt(channel1);

            // The four branches accept the pair from either side. Target 4 with 5 matches here and
            // target 5 with 4 matches the next branch. Target 3 with 4 matches none, since 3 pairs
            // only with 2.
            if (targetchannel1num % 2 == 0 && (targetchannel1num + 1) == channel1num) {
                tauinputpin = true;
            } else if (targetchannel1num % 2 != 0 && (targetchannel1num - 1) == channel1num) {
                tauinputpin = true;
            } else if (channel1num % 2 == 0 && (channel1num + 1) == targetchannel1num) {
                tauinputpin = true;
            } else if (channel1num % 2 != 0 && (channel1num - 1) == targetchannel1num) {
                tauinputpin = true;
            } else {
                tauinputpin = false;
            }
        }

        return tauinputpin;
    }
}
