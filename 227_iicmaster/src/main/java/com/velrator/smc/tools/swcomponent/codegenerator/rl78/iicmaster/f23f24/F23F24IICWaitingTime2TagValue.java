/*
 * Computes a waiting-time count for the channel from its counting clock, as the tag value string.
 * The clock in Hz comes from the "CountingClock" input socket, or from "fCLK_MAX" when that is 0;
 * the count is (MHz × 20 − 8) / 12, rounded up to a whole number and held at a minimum of 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * class for WaitingTimeTagValue.
 * 
 */
public class F23F24IICWaitingTime2TagValue
    extends AbstractTagValueCalculator
{
    
    /**
     * Calculates the waiting time count from the counting clock,
     * falling back to fCLK_MAX when the clock is 0.
     * 
     * @return String
     */
    public String getValue()
    {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource =
            allocatable.getAdapter(IAllocatableOptionSource.class);
        IInputSocket fCLKSocket = optionSource.getInputSocket("CountingClock");
        IInputSocket fCLK_MAXSocket = optionSource.getInputSocket("fCLK_MAX");
        
        // Both socket values are cast to Double, so a value of another type throws
        // ClassCastException.
        double fclk = ((Double)fCLKSocket.getValue()).doubleValue();
        if (fclk == 0)
        {
            fclk = ((Double)fCLK_MAXSocket.getValue()).doubleValue();
        }
        // At 32 MHz this gives (32 × 20 − 8) / 12 = 632 / 12 ≈ 52.67.
        double waitingTime =  ((fclk / 1000000.0) * 20 - 8) / 12;
      
        // Rounds up by adding 1 when there is a fractional part and then truncating, so 52.67
        // becomes 53; a negative value is not raised here.
        if (waitingTime > (int)waitingTime)
        {
            waitingTime = waitingTime + 1;
        }
        // Clocks of 0.4 MHz or less give zero or less, and those are raised to 1.
        if (0 >= waitingTime)
        {
            waitingTime = 1.0;
        }
        
        return String.valueOf((int)waitingTime);
    }
    
}
