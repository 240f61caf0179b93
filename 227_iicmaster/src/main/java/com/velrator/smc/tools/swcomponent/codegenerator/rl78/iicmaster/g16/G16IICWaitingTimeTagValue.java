/*
 * Computes a wait count as ceil((fCLK in MHz × 5 − 8) / 12), with a minimum of 1. The clock comes
 * from the counting clock, or from fCLK_MAX when the counting clock reads zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G16IICWaitingTimeTagValue extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
            .getAdapter(IAllocatableOptionSource.class);

        IInputSocket inCklSource = optionSource.getInputSocket("CountingClock");
        IInputSocket inFcklMax = optionSource.getInputSocket("fCLK_MAX");
        double fclk = (Double) inCklSource.getValue();
        if (fclk == 0)
        {
            fclk = (Double) inFcklMax.getValue();
        }
        double result = fclk / 1000000d;
        result = result * 5d - 8d;
        result = result / 12d;

        // This rounds up. For 24 MHz, (24·5−8)/12 = 9.33, which becomes 10.
        if (result > (int) result)
        {
            result += 1;
        }

        // Low clocks give zero or negative results. For example, 1 MHz gives −0.25, which is
        // raised to 1.
        if (0 >= result)
        {
            result = 1;
        }

        return String.valueOf((int) result);
    }
}
