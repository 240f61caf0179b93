/*
 * Computes the displayed clock value for one divided timer clock item and marks it with an issue
 * when its input is unusable. registerCalculateTriggers stores the item id and subscribes to the
 * clock source option and two input sockets, so a change in any of them causes a recalculation.
 * calculateInput sets or clears the issue. calculateActualInput divides the input clock according
 * to the item id. Both rely on the fields set during registration, so registration must run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G24ClockactualvalueCalculator extends AbstractItemValueCalculator{
	
	/**
	 * The timer clock socket that supplies the numeric clock value; an issue on it disables this
	 * item.
	 */
	protected IInputSocket inputClock;
	protected IOption optClockSource;
	/**
	 * The socket whose value names the clock source; divided items require it to be "fCLK".
	 */
	protected IInputSocket clockEffection;
	/**
	 * Cached here because both calculate methods branch on it.
	 */
	private String itemID;
	
	@Override
	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();
		itemID =  getItem().getId();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		//option
		optClockSource = source.getOption(G24Constants.CLOCKSOURCE);
	    registerCalculateTrigger(optClockSource);
	    
	    //socket
	    inputClock = source.getInputSocket(G24Constants.SOCKET_CLOCK);
	    registerCalculateTrigger(inputClock);
	    
	    clockEffection = source.getInputSocket(G24Constants.SOCKET_G24_FLCK_CLOCK);
	    registerCalculateTrigger(clockEffection);
	}
	
	protected void calculateInput(){
		
		// an issue on the TRD clock input disables this item
		IIssue issue = checkIssue(inputClock);
		if(issue == null){

			// The undivided "clk" item never gets the clock-source issue and always clears any
			// earlier one.
			if(!itemID.equals("clk")){
				// the divided clocks need fCLK as the clock source
				if(!"fCLK".equals(clockEffection.getValue())){
					 InputInvalidClockSourceIssue invalidIssue = new InputInvalidClockSourceIssue();
					 invalidIssue.setClockName("fCLK", Messages.TimerRDClock);
					 setIssue(invalidIssue);
				}else {
					setIssue(null);
				}
			}else {
				setIssue(null);
			}
		}else{
			InputDisabledIssue issues = new InputDisabledIssue();
			issues.setInput(Messages.TimerRDClock, Messages.Clock);
			setIssue(issues);
		}
	}
	
	protected void calculateRegisterValue() {
		
	}

	protected void calculateActualInput() {
		double actualInput = 0.0;
		// When the clock socket has an issue, actualInput stays 0.0, so the final call below shows
		// a formatted zero.
		setActualInput("");
		if(checkIssue(inputClock) == null){

			// The socket value must be a Double; it is divided by 1000 before the item divisor is
			// applied.
			double clock = (Double)inputClock.getValue();
			// Example: a value of 20000 becomes 20, so clk4 gives 5 and clk32 gives 0.625.
			clock = clock / 1000 ;
			// if item is clk,   actual value = clock
			//            clk2,  actual value = clock / 2
			//            clk4,  actual value = clock / 4
			//            clk8,  actual value = clock / 8
			//            clk32, actual value = clock / 32
			switch(itemID) {
				case G24Constants.ITEM_FTRD2:
					actualInput = clock / 2.0;
					break;
				case G24Constants.ITEM_FTRD4:
					actualInput = clock / 4.0;
					break;
				case G24Constants.ITEM_FTRD8:
					actualInput = clock / 8.0;
					break;
				case G24Constants.ITEM_FTRD32:
					actualInput = clock / 32.0;
					break;
				// Covers "clk" and any id not listed, which all show the undivided clock.
				default:
					actualInput = clock;
					break;
			}
		}
		// The value is formatted with half-up rounding at three places, for example 0.625 becomes
		// "0.625" and 20 becomes "20.000".
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
	
	/**
	 * Always reports an error; the error text is the clock effect value.
	 */
	public boolean hasError() {
		return true;
	}

	/**
	 * The socket value is cast to String, which is the same value that calculateInput compares
	 * with "fCLK".
	 */
	public String getError() {
		return (String)clockEffection.getValue();
	}
}
