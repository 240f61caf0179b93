/*
 * Computes the PWM output 3 width percentage and its register count from peer settings, using
 * AsyOfset3 as the asymmetric offset. registerCalculateTriggers must run before anything else,
 * because it fills the fields that all other methods read. Dead time and period are converted to
 * counts by getTRDRegisterValue and getTRDGRAValue; those counts set the percentage bounds in
 * getMinValue and getMaxValue. calculateInput enforces the bounds, calculateRegisterValue converts
 * the percentage to a count, and calculateActualInput reports the percentage that count really
 * gives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PWM3WidthValueCalculator extends AbstractItemValueCalculator {

    /**
     * Peer settings looked up in registerCalculateTriggers and each registered as a calculate
     * trigger; they stay null until it runs.
     */
    protected IInputSocket inputClock;
    protected IOption optClockSource;
    protected IOption optPeriodUnit;
    protected IItem itemPeriodTime;
    protected IItem itemDeadTime;
    protected IOption optDeadUnit;
    protected IItem itemCMPB1;
    protected IOption optPWMAct;

	public PWM3WidthValueCalculator() {
	}

	protected void registerCalculateTriggers() {
		
		// The base class registers its triggers first; the peer triggers below are added
		// afterwards.
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource peers = getItem().getOption().getPeers();
		inputClock = peers.getInputSocket("timerRDClock");	
		registerCalculateTrigger(inputClock );
		
		optClockSource = peers.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
		
		itemPeriodTime = peers.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(itemPeriodTime);
		
		optPeriodUnit = peers.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);
		
		itemDeadTime = peers.getOption("deadTime").getItem("input");	
		registerCalculateTrigger(itemDeadTime);
		
		optDeadUnit = peers.getOption("deadTimeUnit");
		registerCalculateTrigger(optDeadUnit);
		
		itemCMPB1 = peers.getOption("AsyOfset3").getItem("input");
		registerCalculateTrigger(itemCMPB1);
		
		optPWMAct = peers.getOption("pwmAct");
		registerCalculateTrigger(optPWMAct);
	}

	/**
	 *   Input range check and input correction for PWM output width setting.
	 *   If the calculation result is not within its range, set no calculated value;
	 *   the minimum value is rounded up, the maximum value rounded down.
	 */
	protected void calculateInput() {
		
		IItem item = getItem();

        // The clock check is skipped for clock source "input"; for any other source, an
        // ineffective clock sets the issue and computes nothing.
        if(!(getEffective())&&!(optClockSource.getSelection().getId().equals("input")))// clock not effective
		{
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		} 
		else {
			// format error
			try{
				parseDoubleInput(itemPeriodTime.getInput());			
			}catch (Exception e){
				DoubleFormatIssue issue = new DoubleFormatIssue();
				setIssue(issue);
				return;
			}
			
			// A dead time that fails to parse stops the check here, even though
			// getTRDRegisterValue alone would fall back to 2.
			try{
				parseDoubleInput(itemDeadTime.getInput());			
			}catch (Exception e){
				DoubleFormatIssue issue = new DoubleFormatIssue();
				setIssue(issue);
				return;
			}
			
			double maxValue = getMaxValue();
			double minValue = getMinValue();
			// If minimum value of output width is larger than maximum value
			// set no calculated value
			if( !(maxValue >= minValue) ) {
				return;
			} 
			
			if( !(minValue >= 0) ) {
				/* set no effective value */
				return;
			}
			
			double max;
			double min;
			String maxstr;
			String minstr;
			// With pwg 12 and trdg 5 the maximum and minimum are both 2 / 9 * 100 = 22.22..., so
			// half-even rounding keeps the minimum from being rounded up past the down-rounded
			// maximum.
			if (getTRDGRAValue() - 2 * getTRDRegisterValue() == 2) {	// when decimal point is rounded off to minVG,x=2
				minstr = doubleToString(getMinValue(), RoundingMode.HALF_EVEN, 3);
			} else {
				minstr = doubleToString(getMinValue(), RoundingMode.UP, 3);		
			}
			maxstr = doubleToString(getMaxValue(), RoundingMode.DOWN, 3);	
			max = Double.parseDouble(maxstr);
			min = Double.parseDouble(minstr);
			if (max < min) {
				maxstr = minstr;
				max = Double.parseDouble(maxstr);
			} 
			
			// The entered percentage is bounded by max, rounded down, and min, rounded up, with
			// precision 3; for pwg 98 and trdg 0 the bounds are 2 and 98.
			calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
		}
	}
	
	/**
	 * Gives 0 outside "Asym" mode, so the offset only affects the asymmetric formula in
	 * calculateActualInput.
	 */
	protected int getCMPxRegisterValue() {
        // get input value
        double input = 0.0d;
        String strInput = itemCMPB1.getInput();
        try {
            input = parseDoubleInput(strInput);
        } catch (Exception e) {
            return 0;
        }
        
        String activity= optPWMAct.getSelection().getId();
        if( activity.equals("Asym") ){
            return( (int)input );
        } else {
            return( 0 );
        }
        
	}
	
	protected int getTRDRegisterValue() {
        // get input value
        double input = 0.0d;
        String strInput = itemDeadTime.getInput();
        try {
            input = parseDoubleInput(strInput);
        } catch (Exception e) {
            // set initialize value
        	return 2;
        }
        String unit= optDeadUnit.getSelection().getId();
        if( unit.equals("count") ){
            // count
            return( (int)input );			
        } else {
            // ns,us,ms
            double timeUnit = 1;
            if( optDeadUnit.isActive("ms") ) {
                timeUnit = 1;
            } else if( optDeadUnit.isActive("us") ) {
                timeUnit = 1000;
            } else if( optDeadUnit.isActive("ns") ) {
                timeUnit = 1000*1000;
            }
            // Example: 250 ns at a clock of 16000 gives 250 * 16000 / 1000000 + 0.5 = 4.5, so 4.
            double counter = input * getClock() / timeUnit;
            counter += 0.5; 
            return( (int)counter );
        }
	}
	
	protected int getTRDGRAValue() {
		
        double input = 0.0d;
        int result;
        
        double clock = getClock();
        double unit = this.getUnit();
        double deadRegValue = getTRDRegisterValue();

        String strInput = itemPeriodTime.getInput();
        try {
            input = parseDoubleInput(strInput);
        } catch (Exception e) {
            // set initialize value
            return 4;
        }
		if (optPeriodUnit.isActive("count")) {// count
			result = (int)((input/2) - 2 + deadRegValue + 0.5);
		} else {// ns,us,ms
			// Example: 2000 ns at a clock of 16000 with a dead count of 4 gives 2000 / 2 * 16000 /
			// 1000000 - 2 + 4 + 0.5 = 18.5, so 18.
			result = (int)((input / 2 * clock / unit) - 2 + deadRegValue + 0.5);
		}
		// A period of 4 counts with a dead count of 0 gives 0.5, which truncates to 0 and is
		// raised to 4.
		if (result < 4) {
			result = 4;
		}
		if (result > 65533) {
			result = 65533;
		}
        return(result);
	}
	
	/**
	 *   Register value calculation for PWM output width setting.
	 */
	protected void calculateRegisterValue() {
		int trdg = getTRDRegisterValue();
		int pwg = getTRDGRAValue();
		// Example: pwg 98, trdg 0 and 25 % give 99 - 100 * 25 / 100 + 0.5 = 74.5, so 74.
		int value = (int)(pwg - trdg + 1 - (double)(pwg - trdg + 2) * getInput() / 100 + 0.5);
		setRegisterValue(value);
	}

	/**
	 *   Actual value calculation for PWM output width setting.
	 */
	protected void calculateActualInput() {
		int VG = 3;
		double trdg = getTRDRegisterValue();
		double pwg = getTRDGRAValue();
		double actualInput;
		String calcMode=  optPWMAct.getSelection().getId();
		if( calcMode.equals("Asym")) {	// asymmetric
			// Example: pwg 98, trdg 0, register 74 and offset 74 give (196 + 2 - 148) / 200 * 100
			// = 25.
			actualInput = (((double)2 * pwg - (double)2 * trdg + 2 - getRegisterValue() - getCMPxRegisterValue()) / (2 * (pwg - trdg + 2))) * 100;
		}else {// General
			// Example: register 74 with pwg 98 and trdg 0 gives (99 - 74) / 100 * 100 = 25.
			actualInput = ((pwg - trdg + 1 - getRegisterValue()) / (pwg - trdg + 2)) * 100;
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, VG));
		
	}

	/**
	 *   Timer RD Input Clock Frequency Option Calculation
	 */	
	protected double getClock(){
		// The socket value is cast to Double and scaled by 1/1000 before the divider; for example,
		// 32000000 with clk2 gives 16000.
		double clock = (Double)inputClock.getValue() / 1000;
		String clockSource = optClockSource.getSelection().getId();
		switch (clockSource){
		case "clk2":
			clock = clock / 2;
			break;
		case "clk4":
			clock = clock / 4;
			break;
		case "clk8":
			clock = clock / 8;
			break;
		case "clk32":
			clock = clock / 32;
			break;
		default:
			break;
		}
		return clock;
	}
	
	/**
	 *   Calculation of maximum value
	 */
	protected double getMaxValue(){
		double trdg = getTRDRegisterValue();
		double pwg = getTRDGRAValue();
		double maxInput;
		// Example: pwg 98 and trdg 0 give 98 / 100 * 100 = 98.
		maxInput = ((pwg - 2 * trdg) / (pwg - trdg + 2)) * 100;
		return maxInput;
	}

	/**
	 *   Calculation of minimum value
	 */
	protected double getMinValue(){
		double trdg = getTRDRegisterValue();
		double pwg = getTRDGRAValue();
		double minInput;
		// Example: pwg 98 and trdg 0 give 2 / 100 * 100 = 2.
		minInput = ((double)2 / (pwg - trdg + 2)) * 100;
		return minInput;
	}
	
	/**
	 * Period unit divisor: 1 for ms, 1000 for us and 1000000 for ns; it stays 1 when none of these
	 * is active.
	 */
	protected double getUnit(){
		double unit = 1;
		if( optPeriodUnit.isActive("ms") ) {
			unit = 1;
		} else if( optPeriodUnit.isActive("us") ) {
			unit = 1000;
		} else if( optPeriodUnit.isActive("ns") ) {
			unit = 1000*1000;
		}
		return unit;
	}

	protected boolean getEffective() {
	boolean effective = false;
	Double tmpfreq = (Double)(inputClock).getValue();
	if(tmpfreq != 0)
	{
		try {
			effective = inputClock.getInput(
				inputClock.getSelection()).getEffective();					
		} catch (Exception e) {				
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}
	return effective;
}
}
