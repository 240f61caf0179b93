package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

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

    protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding)
    {
        boolean tauinputpin = false;

        if (targetBinding.getFunctionId().equals(binding.getFunctionId()) && targetBinding.getFunctionId().contains("I"))
        {

            Allocatable targetallocatable = targetBinding.getAdapter(Allocatable.class);

            Allocatable allocatable = binding.getAdapter(Allocatable.class);

            String targetchannel1 = targetallocatable.getChannel(ChannelLevel.Level1);

            String channel1 = allocatable.getChannel(ChannelLevel.Level1);

            // Channel strings must be decimal integers; otherwise parseInt throws
            // NumberFormatException, which is not caught here.
            int targetchannel1num = Integer.parseInt(targetchannel1);

            int channel1num = Integer.parseInt(channel1);

            // The four pair tests are symmetric, so argument order does not matter: 4 and 5 pass
            // in either order, and 7 and 6 pass, but 5 and 6 fail because odd 5 pairs only with 4.
            if (((targetchannel1num % 2 == 0) && (targetchannel1num + 1 == channel1num))
                    || ((targetchannel1num % 2 != 0) && (targetchannel1num - 1 == channel1num))
                    || ((channel1num % 2 == 0) && (channel1num + 1 == targetchannel1num))
                    || ((channel1num % 2 != 0) && (channel1num - 1 == targetchannel1num))
                    || (channel1num == targetchannel1num))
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
