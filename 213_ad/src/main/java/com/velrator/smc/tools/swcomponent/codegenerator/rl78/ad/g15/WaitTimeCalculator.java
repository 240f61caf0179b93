/*
 * Turns a wait time into a loop count for a template tag. It uses the clock in MHz and falls back
 * to fCLK_MAX when fCLK is zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class WaitTimeCalculator extends AbstractTagValueCalculator{
    
    @Override
    public String getValue() {
        double waitTime = getWaitTimeValue(getTag().getId());
        // ceil((fCLK[MHz] * waitTime - 8) / 12), at least 1
        int waitCount = (int)Math.ceil(((getFLCKValue() * waitTime) - 8) / 12); 
        // Example: tag WAITTIME_B at 96 MHz gives ceil((12 - 8) / 12) = 1. At 32 MHz the result is
        // below 1 and is raised to 1, as happens for any tag with wait time 0.
        waitCount = (waitCount < 1) ? 1 : waitCount;
        return String.format("%d", waitCount);
    }
    
    protected double getWaitTimeValue(final String tagID){
        double waitTime = 0;
        // Only WAITTIME_B has a wait time, 0.125; any other tag id gets 0.
        if (tagID.equals("WAITTIME_B")){
            waitTime = 0.125;
        }
        return waitTime;
    }
    
    protected double getFLCKValue(){
        // IF fCLK have value, use it; else use fCLK_MAX
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");
        IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");
        double fclk = (Double)fCLKClock.getValue();
        if (fclk == 0 && fCLKMaxClock != null){
            fclk = (Double)fCLKMaxClock.getValue();
        }
        return fclk/1000000.;
    }
    
    protected double getADCycleTime(){
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optConversionTime = optionSource.getOption("conversionTime");
        if (optConversionTime != null){
            String input = optConversionTime.getSelection().getInput();
            // Returns the divider from conversionTime divided by fCLK in MHz; for example, input 4
            // at 16 MHz gives 0.25. The input must parse as an integer.
            return 1./(getFLCKValue() / Integer.parseInt(input));
        }else{
            return 1./getFLCKValue();
        }
    }
}
