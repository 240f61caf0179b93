/*
 * Computes the effective count clock for one clock-source choice of the complementary PWM setting.
 * registerCalculateTriggers records the item's ID and hooks the clock source option plus the clock
 * and fclk-effect input sockets, so any change reruns the calculation. calculateInput reports a
 * disabled-input issue when the clock socket has one, and for divided choices also an
 * invalid-clock-source issue when the fclk-effect socket has one. calculateActualInput scales the
 * socket value down by 1000 and divides it by the ratio named in the item ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ClockactualvalueCalculator extends AbstractItemValueCalculator {
	/** Input Socket of clock */
	protected IInputSocket inputClock;
    /** Option of clock source */
    protected IOption optClockSource;
    /** Input Socket of clock effection */
    protected IInputSocket clockEffection;

    /** ID of this calculator */
    private String itemID;
    
    /**
     * Register calculate triggers
     */
    protected void registerCalculateTriggers() {
    	super.registerCalculateTriggers();
    	IAllocatableOptionSource peer;
    	// itemID is only set here, so the calculate methods depend on this registration running
    	// first; otherwise itemID.equals would throw.
    	itemID = getItem().getId();
    	peer = getItem().getOption().getPeers();
    	optClockSource = peer.getOption("clockSource");
    	registerCalculateTrigger(optClockSource);//registed clock source
    	inputClock = peer.getInputSocket("timerRDClock");
    	registerCalculateTrigger(inputClock);//registed clock input 
    	clockEffection = peer.getInputSocket("fclk_timerRDClock");
    	registerCalculateTrigger(clockEffection);//registed clock effection
    }
    
    /**
     * Calculate Item's input (clock actual value)
     */
    protected void calculateInput() {
    	IIssue issue = checkIssue(inputClock);
        if (issue == null) {
        	// Only the undivided "clk" choice skips the fclk-effect check; every divided choice
        	// must also pass it.
        	if(!itemID.equals("clk")){
        		if(checkIssue(clockEffection) != null){
    				InputInvalidClockSourceIssue issueClk = new InputInvalidClockSourceIssue();
    				issueClk.setClockName("fCLK",MessagesIP1.TimerRDClock);
    				setIssue(issueClk);
        		}else{
        			setIssue(null);
        		}
        	}else{
        		setIssue(null);
        	}
    	} else {
    		InputDisabledIssue issues = new InputDisabledIssue();
    		issues.setInput(MessagesIP1.TimerRDClock,MessagesIP1.Clock);
    		setIssue(issues);
    	}
    }

    /**
     * Calculate register value (counter)
     */
    //this clock selector has no register
    protected void calculateRegisterValue() {
    }

    /**
     * Calculate actual input (clock actual value)
     */
    protected void calculateActualInput() {
    	double result = 0.0;
    	if (checkIssue(inputClock) == null) {
    		// Example: a socket value of 32000 becomes 32, and the "clk8" item yields 32 / 8 = 4;
    		// an unknown ID falls back to the undivided value.
    		double clk = (Double) inputClock.getValue();
    		clk = clk / 1000;
            switch (itemID) {//divide by the ratio of this selection
            case "clk":
                result = clk;
                break;
            case "clk2":
            	result = clk / 2;
                break;
            case "clk4":
            	result = clk / 4;
                break;
            case "clk8":
            	result = clk / 8;
                break;
            case "clk32":
            	result = clk / 32;
                break;
            default:
            	result = clk;
                break;
            }
    	}
        // When the clock socket has an issue the result stays 0.0; either way it is rounded half
        // up to three decimals.
        setActualInput(doubleToString(result, RoundingMode.HALF_UP, 3));
    }
}
