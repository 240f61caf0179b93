/*
 * Computes the wait count that is emitted for a code-generation tag. getValue picks a wait time by
 * tag id, multiplies it by the clock from getFLCKValue, and rounds the result up into a count that
 * is never below 1. The "WAITTIME_B" time is built from getADCycleTime. That method also calls
 * getFLCKValue, so every path reads the same "fCLK" socket, with the same "fCLK_MAX" fallback.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Class WaitTimeCalculator
 */
public class WaitTimeCalculator extends AbstractTagValueCalculator {
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    @Override
    public String getValue(){
        double waitTime = this.getWaitTimeValue(this.getTag().getId());
        // The count is ceil((time * clock - 8) / 12). For example, "WAITTIME_A" (5) with a clock
        // value of 32,000,000 scales to 32, and (5 * 32 - 8) / 12 = 12.67 rounds up to 13.
        int waitCount = (int)Math.ceil((waitTime * this.getFLCKValue() - 8 ) / 12.0) ;
        // Small or negative results are raised to 1. For example, "WAITTIME_DISCHARGE" at clock 4
        // gives ceil((4 - 8) / 12) = 0, which becomes 1.
        waitCount = waitCount<1? 1 : waitCount;
        return String.format("%d",waitCount);
    };

    /**
     * Gets the wait time value.
     * 
     * @param String tagID
     * 
     * @return the wait time value
     */
    protected double getWaitTimeValue(String tagID)
    {
        // A tag id other than the three below keeps 0, and getValue then turns that into a count
        // of 1.
        double waitTime = 0;
        
        if (tagID.equals("WAITTIME_DISCHARGE"))
        {
            waitTime = 1;
        }
        else if (tagID.equals("WAITTIME_A"))
        {
            waitTime = 5;
        }
        else if (tagID.equals("WAITTIME_B"))
        {
            // For example, a cycle time of 0.125 gives 1 + 0.25 = 1.25.
            waitTime = 1 + 2 * this.getADCycleTime();
        }
        
        return waitTime;
    }
    
    /**
     * Gets the FLCK value.
     * 
     * @return the FLCK value
     */
    protected double getFLCKValue()
    {
        
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
        IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");
        IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");
        // The unboxing cast throws if the socket value is null or not a Double.
        double fclk = (Double)fCLKClock.getValue();
        // The maximum clock is used only when fCLK is exactly 0 and the "fCLK_MAX" socket exists.
        // Otherwise 0 passes through.
        if (fclk == 0 && fCLKMaxClock!=null)
        {
            fclk = (Double)fCLKMaxClock.getValue();
        }
        // The clock is scaled down by one million, so 24,000,000 becomes 24.
        return fclk / 1000000;
    }
    
    /**
     * Gets the AD cycle time.
     * 
     * @return the AD cycle time
     */
    protected double getADCycleTime()
    {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optConversionTime = optionSource.getOption("conversionTime");
        if (optConversionTime!=null)
        {
            String input = optConversionTime.getSelection().getInput();
            // The cycle time is the divider divided by the scaled clock. For example, input "4" at
            // clock 32 gives 0.125. Non-integer input throws NumberFormatException.
            return 1 / (this.getFLCKValue() / Integer.parseInt(input));
        }
        // Without a "conversionTime" option the divider is taken as 1.
        return 1 / this.getFLCKValue();
    }
}
