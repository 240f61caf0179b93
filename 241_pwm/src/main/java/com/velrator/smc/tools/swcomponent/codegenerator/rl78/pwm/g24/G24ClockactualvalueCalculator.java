/*
 * Computes the shown clock value and the validity issue for one clock-divider item from three peer
 * settings: the clockSource option and the timerRDClock and stringfclkClock inputs.
 * registerCalculateTriggers must run first, because it caches the item ID and these peers and
 * makes any change to them re-run the calculations. The item ID picks both the divider and whether
 * the fCLK rule applies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.InputInvalidClockSourceIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Clock actual value calculator
 */
public class G24ClockactualvalueCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputClock;

    protected IOption optClockSource;

    protected IInputSocket clockEffection;

    private String itemID;


    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        itemID = getItem().getId();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        optClockSource = source.getOption("clockSource");
        registerCalculateTrigger(optClockSource);

        inputClock = source.getInputSocket("timerRDClock");
        registerCalculateTrigger(inputClock);
        
        clockEffection = source.getInputSocket("stringfclkClock");
        registerCalculateTrigger(clockEffection);
    }

    protected void calculateInput() {
    	IIssue issue = checkIssue(inputClock);
    	
        // An issue on timerRDClock wins and is reported as a disabled input. Otherwise only items
        // other than "clk" need stringfclkClock to read "fCLK", and a mismatch becomes an
        // invalid-clock-source issue.
        if (issue == null) {
        	if (!itemID.equals("clk")) {
	            if (!"fCLK".equals(clockEffection.getValue())) {
	            	InputInvalidClockSourceIssue invalidClockIssue = new InputInvalidClockSourceIssue();
					invalidClockIssue.setClockName(
									"fCLK",Messages.TimerRDClock);
					setIssue(invalidClockIssue);
	            } else {
	                setIssue(null);
	            }
        	} else {
        		setIssue(null);
        	}
        	
        } else {
        	InputDisabledIssue issues = new InputDisabledIssue();
			issues.setInput(Messages.TimerRDClock,Messages.Clock);
			setIssue(issues);
        }
    }

	@Override
	protected void calculateRegisterValue() {
	}

    @Override
    protected void calculateActualInput() {
    	// Stays 0 when timerRDClock has an issue, so a zero value is still formatted and shown.
    	double actualInput = 0;
    	setActualInput("");
    	if(checkIssue(inputClock) == null) {
	        double clock = (Double) inputClock.getValue();

	        // Worked example: an input of 16000000 becomes 16000 here, and item "clk8" then yields
	        // 2000, rounded half up to 3 decimal places.
	        clock /= 1000;
	        
	        // divide by the divider selected by this item
	        switch(itemID) {
		        case "clk2":
		        	actualInput = clock / 2;
		        	break;
		        case "clk4":
		        	actualInput = clock / 4;
		        	break;
		        case "clk8":
		        	actualInput = clock / 8;
		        	break;
		        case "clk32":
		        	actualInput = clock / 32;
		        	break;
		        // Covers "clk" and any ID not listed, and both use the undivided value.
		        default:
		        	actualInput = clock;
		        	break;
	        }
    	}
    	setActualInput(doubleToString(actualInput,RoundingMode.HALF_UP,3));
    }
    
    @Override
	public boolean hasError() {
		return true;
	}
	
	@Override
	public String getError() {
		return (String) clockEffection.getValue();
	}

}
