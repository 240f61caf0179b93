/*
 * Derives the filter sampling clock shown to the user. Both the fCLK input socket and the filter
 * clock option are registered as triggers, so a change to either causes a recalculation. The fCLK
 * value is divided by 1, 8 or 32 according to the active filter clock item. The result is then
 * divided by 1000 and formatted to three decimals with half-up rounding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class SamplingClockCalculator extends AbstractItemValueCalculator {
    
    protected IInputSocket inputfCLK;
    
    protected IOption optFilterCLK;
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        IAllocatableOptionSource options = 
                this.getItem().getOption().getPeers();
        
        inputfCLK = options.getInputSocket(IP1Constants.OPTION_CLOCK);
        registerCalculateTrigger(inputfCLK);
        
        optFilterCLK = options.getOption(IP1Constants.OPTION_FILTER_CLK);
        registerCalculateTrigger(optFilterCLK);
    }

	protected void calculateInput() {
	    // Only records whatever issue checkIssue reports for the fCLK socket; no value is computed
	    // here.
	    setIssue(checkIssue(inputfCLK));
	}

	protected void calculateRegisterValue() {

	}

	protected void calculateActualInput() {
	    Double fCLKFreq = (Double)inputfCLK.getValue();
	    Double valueKUnit = fCLKFreq;
	    
        // If FCLK1 is active, or none of the three items is, the value stays undivided. For
        // example, 32000 with FCLK8 active becomes 4000, and after the division by 1000 it becomes
        // 4 to three decimals.
        if (!optFilterCLK.isActive(IP1Constants.ITEM_FCLK1)) {
            if (optFilterCLK.isActive(IP1Constants.ITEM_FCLK8)) {
                valueKUnit = fCLKFreq / 8.0;
            } else if (optFilterCLK.isActive(IP1Constants.ITEM_FCLK32)) {
                valueKUnit = fCLKFreq / 32.0;
            }
        }
	    setActualInput(doubleToString((valueKUnit / 1000.0),
                RoundingMode.HALF_UP, 3));
	}

}
