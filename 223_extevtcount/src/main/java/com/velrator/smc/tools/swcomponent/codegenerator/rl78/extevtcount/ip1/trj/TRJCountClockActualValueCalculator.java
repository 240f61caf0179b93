/*
 * Works out the count clock shown for the TRJ from the fCLK input socket and the SamplingClock
 * option. registerCalculateTriggers looks up both and registers them so a change to either
 * recalculates; it must run before the calculate methods, which read the fields it sets.
 * calculateInput only reports an issue from fCLK, no register value is produced, and
 * calculateActualInput formats the divided clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/*
 * Calculates the actual value of Count Clock
 */

public class TRJCountClockActualValueCalculator extends AbstractItemValueCalculator
{
	private IOption optSamplingFreq;
	private IInputSocket fCLK;
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		fCLK = optionSource.getInputSocket(IP1TRJConstants.INPUTSOCKET_FCLK);
		this.registerCalculateTrigger(fCLK);
		
		optSamplingFreq = optionSource.getOption(IP1TRJConstants.OPT_SAMPLING);
		this.registerCalculateTrigger(optSamplingFreq);	
	}
	
	@Override
	protected void calculateInput()
	{
		setIssue(checkIssue(fCLK));
	}

	@Override
	protected void calculateRegisterValue()
	{
		
	}
		
	@Override
	protected void calculateActualInput()
	{		
		// Divides by 1000 and rounds half-up to three places: fCLK 32000000 with fclk1 gives
		// 4000000, shown as 4000 with three decimals.
		this.setActualInput(doubleToString(this.getClockValue()/1000,RoundingMode.HALF_UP,3));
	}
	
	private double getClockValue()
	{
		String clkSelect = optSamplingFreq.getSelection().getId();
       switch( clkSelect )
        {
            case IP1TRJConstants.ITEM_SAMPLINGFCLK:
                return (double)fCLK.getValue();
            case IP1TRJConstants.ITEM_SAMPLINGFCLK8:
                return (double)fCLK.getValue()/8;
            case IP1TRJConstants.ITEM_SAMPLINGFCLK32:
                return (double)fCLK.getValue()/32;
            default:
                return 0.0;
        }
	}
}
