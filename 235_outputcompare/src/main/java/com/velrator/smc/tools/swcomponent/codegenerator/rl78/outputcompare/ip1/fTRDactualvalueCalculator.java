/*
 * Computes the frequency shown for one clock-source item by dividing the timer clock by the
 * divider that the item's id selects, and sets an issue when the clock inputs have problems.
 * registerCalculateTriggers caches the item id and the two clock sockets and registers them, plus
 * the ClockSource option, as recalculation triggers. calculateInput and calculateActualInput read
 * those cached fields, so the triggers must be registered before either method runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class fTRDactualvalueCalculator extends AbstractItemValueCalculator{
	
	private IInputSocket fTRDClock;
	private IInputSocket fCLKfTRDClock;
	private String itemID;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		itemID = getItem().getId();
		IAllocatableOptionSource peer = getItem().getOption().getPeers();
		IOption clocksource = peer.getOption("ClockSource");//$NON-NLS-1$
		registerCalculateTrigger(clocksource);
		//get Clock
		fTRDClock = peer.getInputSocket("timerRDClock");//$NON-NLS-1$
		registerCalculateTrigger(fTRDClock);
		fCLKfTRDClock = peer.getInputSocket("fclk_timerRDClock");//$NON-NLS-1$
		registerCalculateTrigger(fCLKfTRDClock);
	}
	@Override
	protected void calculateInput() {
		if(checkIssue(fTRDClock) == null){
			// The FTRD item needs only the timer clock; every other id also needs the fclk socket
			// to be free of issues, and otherwise gets an invalid clock source issue.
			if(!itemID.equals("FTRD") && checkIssue(fCLKfTRDClock)!= null){//$NON-NLS-1$
				InvalidClockSourceIssue issue = new InvalidClockSourceIssue();
				issue.setInput("fCLK",Messages.TimerRDClock);//$NON-NLS-1$
				setIssue(issue);			
			}else{
				setIssue(null);
			}
		}else{
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(Messages.TimerRDClock, Messages.clockPage);
			setIssue(issue);
		}	
	}

	@Override
	protected void calculateRegisterValue() {
		// This item yields no register value; it only reports a frequency.
		return;
	}

	@Override
	protected void calculateActualInput() {
		// If the timer clock socket has an issue, actual stays 0 and zero is shown.
		double actual = 0;
		
		if (checkIssue(fTRDClock) == null) {
			double frequency = (double) fTRDClock.getValue();
			
			// The socket value is scaled down by 1000 before the divider is applied; for example
			// 32000000 becomes 32000, FTRD8 gives 4000, and the result is rounded half-up to three
			// decimals.
			frequency = frequency / 1000;
			switch (itemID) {
				case "FTRD2": {//$NON-NLS-1$
					actual = frequency / 2;
					break;
				}
				case "FTRD4": {//$NON-NLS-1$
					actual = frequency / 4;
					break;
				}
				case "FTRD8": {//$NON-NLS-1$
					actual = frequency / 8;
					break;
				}
				case "FTRD32": {//$NON-NLS-1$
					actual = frequency / 32;
					break;
				}
				// FTRD and any unlisted id show the undivided, scaled clock.
				default: {
					actual = frequency;
					break;
				}
			}
		}
		setActualInput(doubleToString(actual, RoundingMode.HALF_UP, 3));
	}
}
