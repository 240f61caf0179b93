/*
 * Converts a timer compare value between what the user enters (a time or a count) and a register
 * setting, then back into the value that register really gives. registerCalculateTriggers finds
 * the clock source option and both clock sockets among the item's peers and makes each a
 * recalculation trigger. calculateInput sets the allowed input range, calculateRegisterValue maps
 * the input to a register value, and calculateActualInput maps that value back for display. All
 * three use getClock, getUnit and getEffective, and all read comparelUnit and regMax, which this
 * class leaves to subclasses to set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public abstract class AbstractCompareValueCalculator extends
		AbstractItemValueCalculator {

	protected IOption operationClock;
	/**
	 * Unit option for this compare value, with selections ms, us, ns or count; it is never
	 * assigned in this class, yet every calculation dereferences it.
	 */
	protected IOption comparelUnit;
	protected IInputSocket fTRD;
	protected IInputSocket fCLKfTRD;
	/**
	 * Inclusive register range; the register holds counts minus one, so inputs run from regMin + 1
	 * to regMax + 1.
	 */
	protected int regMin = 0;
	protected int regMax;
	
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource ops = getItem().getOption().getPeers();	
		operationClock = ops.getOption(IP1Constants.OPT_CLOCKSOURCE);
		registerCalculateTrigger(operationClock);
		fTRD = ops.getInputSocket(IP1Constants.FTRD);
		registerCalculateTrigger(fTRD);
		fCLKfTRD = ops.getInputSocket(IP1Constants.FCLKFTRD);
		registerCalculateTrigger(fCLKfTRD);		
	}
	
	protected void calculateInput() {
		IItem item = this.getItem();
		
		double fclk = this.getClock();
		double unit = this.getUnit();
		
		// Decimal places for the time bounds: 6 for ms, 3 for us, 0 otherwise.
		int digit = 0;
		if (this.getEffective()) {
			if (this.comparelUnit.isActive(IP1Constants.ITEM_MS)) {
				digit = 6;
			}
			else if (this.comparelUnit.isActive(IP1Constants.ITEM_US)) {
				digit = 3;
			}
			// A count unit or the external TRDCLK clock takes a raw count; with regMin 0 and
			// regMax 65535 the range is 1 to 65536.
			if(this.comparelUnit.isActive(IP1Constants.ITEM_COUNT) || IP1Constants.ITEM_TRDCLK.equals(operationClock.getSelection().getId())){
				calculateLongInput(item.getInput(), regMax + 1,regMin + 1);
			}
			else {				
				// With a zero clock, no range is set at all.
				if (fclk != 0) {				
					// With regMax 65535, unit 1 (ms) and clock 1000, max is 65.536 and min is
					// 0.001; max rounds down and min rounds up, so both stay reachable.
					double max = (regMax + 1) * unit / fclk ;
					double min = (regMin + 1) * unit / fclk ;
					calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, digit);
				}
			}
		} else {
			// An unusable clock source raises an issue instead of setting a range.
			ValidClockRatioIssue fi = new ValidClockRatioIssue();
			this.setIssue(fi);
		}
	}
	
	/**
	 * Time input becomes round(in / unit * fclk - 1), clamped to regMin..regMax; 10 ms at clock
	 * 1000 gives 9999. Count input, or any input with the TRDCLK input, is used as input minus one,
	 * unclamped.
	 */
	protected void calculateRegisterValue() {	
		double in = this.getInput();
		double fclk = this.getClock();
		double unit = this.getUnit();
		
		int num = 0;
		if(this.comparelUnit.isActive(IP1Constants.ITEM_COUNT) || IP1Constants.ITEM_TRDCLK.equals(operationClock.getSelection().getId())){
			num = (int) in - 1;
		}
		else {
			 num = Integer.parseInt(this.doubleToString(in / unit * fclk -1, RoundingMode.HALF_UP, 0));
		
		    num = (num < this.regMin ? this.regMin : num);		
		    num = (num > this.regMax ? this.regMax : num); 
        }
		
		this.setRegisterValue(num);
	}
	
	protected void calculateActualInput () {
		// Register value plus one is the number of clock counts in the period.
		long reg = getRegisterValue() + 1L;
		double fclk = this.getClock();
		double unit = this.getUnit();
		
		double out = 0;
		int digit = 0;
		double max = 0;
		double min = 0;
		if (this.getEffective()) {
			if (this.comparelUnit.isActive(IP1Constants.ITEM_MS)){
				digit = 6;
			}
			else if (this.comparelUnit.isActive(IP1Constants.ITEM_US)) {
				digit = 3;
			}
			
			if(this.comparelUnit.isActive(IP1Constants.ITEM_COUNT)||IP1Constants.ITEM_TRDCLK.equals(operationClock.getSelection().getId()) ){
					out = this.getInput();
			}
			else {
				 if(fclk != 0) {		
				  	// Bounds are rounded as in calculateInput, so the shown actual value stays
				  	// within the limits offered for input.
				  	max = Double.parseDouble(this.doubleToString((regMax + 1) * unit / fclk , RoundingMode.DOWN, digit));
				  	min = Double.parseDouble(this.doubleToString((regMin + 1) * unit / fclk , RoundingMode.UP, digit));
				  	
				  	// Register 9999, unit 1 and clock 1000 give 10000 / 1000 = 10.0 ms.
				  	out = ( reg * unit ) / fclk;
				 	out = out < min ? min : out;
				  	out = out > max ? max : out;	  
				 }				
			}
		} else {
			out = 0;
		}
		
		this.setActualInput(this.doubleToString(out, RoundingMode.HALF_UP, digit));
	}
	
	
	protected double getClock() {
		// The clock socket value is divided by 1000, then by the prescaler the selection names;
		// FTRD, TRDCLK and any other selection leave it undivided, so 32000 with FTRD8 gives 4.
		double result = ((Double)fTRD.getValue()) / 1000;
		
		switch(this.operationClock.getSelection().getId()){
			case IP1Constants.ITEM_FTRD2:		
				result /= 2;
				break;
			case IP1Constants.ITEM_FTRD4:			
				result /= 4;
				break;
			case IP1Constants.ITEM_FTRD8:			
				result /= 8;
				break;
			case IP1Constants.ITEM_FTRD32:			
				result /= 32;
				break;
			default:
				break;
		}
		return result;
	}
	
	protected double getUnit() {
		// The input is divided by this scale: ms 1, us 1e3, ns 1e6, and count also gets 1.
		double u = 1;
		if (this.comparelUnit.isActive(IP1Constants.ITEM_MS)) {
			u = 1;
		}
		else if (this.comparelUnit.isActive(IP1Constants.ITEM_US)) {
			u = 1e3;
		}
		else if (this.comparelUnit.isActive(IP1Constants.ITEM_NS)) {
			u = 1e6;
		}
		return u;
	}
	
	/**
	 * The external clock is always usable; FTRD needs no issue on its socket, and any divided
	 * source also needs no issue on the fclk socket.
	 */
	protected boolean getEffective() {	
		if(IP1Constants.ITEM_TRDCLK.equals(operationClock.getSelection().getId())){
			return true;
		}
		else if(IP1Constants.ITEM_FTRD.equals(operationClock.getSelection().getId())){
			if(checkIssue(fTRD) == null)
				return true;
			else 
				return false;
		}
		else{
			if(checkIssue(fTRD) == null && checkIssue(fCLKfTRD) == null)
				return true;
			else 
				return false;
		}
	}	
}
