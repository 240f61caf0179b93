/*
 * Tells the allocatable problem checker when two pin bindings may share a pin: both must use the
 * same function id containing an uppercase I, and the Level1 channels of their allocatables must
 * be the two halves of an even/odd pair. Every other pair of bindings yields false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

public class PinSettingProblemChecker extends AbstractAllocatableProblemChecker
{
    public PinSettingProblemChecker(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding)
    {
        boolean tauinputpin = false;

        // the same input function shared by an even channel and its following odd channel is no conflict
        if (targetBinding.getFunctionId().equals(binding.getFunctionId())
                && targetBinding.getFunctionId().contains("I"))
        {
            Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);
            Allocatable allocatable = binding.getAdapter(Allocatable.class);

            String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);
            String channel1 = allocatable.getChannel(ChannelLevel.Level1);

            // Both channels must be numeric strings, otherwise parseInt throws
            // NumberFormatException.
            int targetchannel1num = Integer.parseInt(targetchannel1);
            int channel1num = Integer.parseInt(channel1);

            // The four branches test the same pairing from both sides, so argument order does not
            // matter: 4 and 5 match, while 5 and 6 do not because 5 is odd and pairs only with 4,
            // and 6 pairs only with 7.
            if (targetchannel1num % 2 == 0 && targetchannel1num + 1 == channel1num)
            {
                tauinputpin = true;
            }
            else if (targetchannel1num % 2 != 0 && targetchannel1num - 1 == channel1num)
            {
                tauinputpin = true;
            }
            else if (channel1num % 2 == 0 && channel1num + 1 == targetchannel1num)
            {
                tauinputpin = true;
            }
            else if (channel1num % 2 != 0 && channel1num - 1 == targetchannel1num)
            {
                tauinputpin = true;
            }
            else
            {
                tauinputpin = false;
            }
        }

        return tauinputpin;
    }

}
