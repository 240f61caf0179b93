/*
 * Checks duty 0 as a percentage of the PWM period and turns it into a register count. It keeps no
 * period state: getPeriodRegisterValue works out the period register from pwmPeriod, its unit and
 * the selected clock each time calculateInput, calculateRegisterValue or calculateActualInput
 * needs it. calculateInput checks the period against the register range and a one-tick minimum.
 * Only then does it pass the duty limits 0 to 100, or about 99.998 when the period register is
 * 65535, to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculate Duty Value.<br>
 * Valid value is 0x00000000 - 0x0000FFFF.<br>
 */
public class Duty0ValueCalculator extends AbstractItemValueCalculator {
	  protected IOption optClock;
	  protected IItem itemPeriod;
	  
	  protected IOption optPeriodUnit;
	  protected IInputSocket fTRD;
	  protected IInputSocket fCLKfTRD;

	/**
	 * @see AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();


	    // get instance itself
		IAllocatableOptionSource optionSource = this.getItem().getOption()
				.getPeers();

	    //clockSource
	    optClock = optionSource.getOption("clockSource");
	    registerCalculateTrigger(optClock);
	    itemPeriod = optionSource.getOption("pwmPeriod").getItem("input");
	    registerCalculateTrigger(itemPeriod);
	    // get unit for this Option.
	    optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
	    registerCalculateTrigger(optPeriodUnit);
	    // get fTRD value
	      fTRD = optionSource.getInputSocket("timerClockValue");
	      registerCalculateTrigger(fTRD);
	      fCLKfTRD = optionSource.getInputSocket("timerClockSource");
	      registerCalculateTrigger(fCLKfTRD);
	    
	}

	/**
	 * 
	 * @see AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// get an item instance.
		IItem item = this.getItem();
		int i_period = getPeriodRegisterValue();
		
	    double max;
	    double min;
		if (65535 == i_period ){
		    max = (double) 0xFFFF * 100 / 0x10000;	//65535 / 65536 * 100
			min = 0;
		}
		else {
		    max = 100;
			min = 0;
		}
		
		
		
		int registerValue =0;
		double doubleInput =0;
		double mastermin = 0;
		
	    ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
	    issue.setChannel(TKBPWMMessages.DutyWarning);
	    
		try {
			// A non-numeric period leaves doubleInput at 0, which then fails the minimum-period
			// check whenever mastermin is above 0.
			doubleInput = parseDoubleInput(itemPeriod.getInput());
		} catch (Exception e) {
		}

		double unit = this.getUnit();
		double input =doubleInput/unit;
		int regmax= 65535;
		// Calculate register value for period.
	    int decimal = 0;
	    if ( optPeriodUnit.isActive("ms") ) {
	    	decimal = 6;
	      }
	     else if ( optPeriodUnit.isActive("us") ) {
	    	decimal = 3;
	      }

		if ( optPeriodUnit.isActive("count") ) {
			try {
				mastermin = 1;
				// Count mode takes the count minus one, e.g. 100 counts gives 99, with a minimum
				// of one count.
				registerValue = parseIntInput(itemPeriod.getInput())-1;
			} catch (Exception e) {
			}
			
		} else {
			try {
				mastermin = Double.parseDouble(doubleToString((double)1 / (getClock()/unit), RoundingMode.UP, decimal));
			} catch (Exception e) {
			}
			// Capped at 65536 so an over-long period stays parsable yet exceeds regmax; e.g. 2 ms
			// at clock 32 gives 63.
			registerValue = Integer.parseInt(doubleToString(Math.min(input*getClock()-1, regmax + 1), RoundingMode.HALF_UP, 0));
			
		}
		if(getEffective()) {
			if(registerValue> regmax ||  (doubleInput < mastermin)) {
				this.setIssue(issue);
			} else {
				try {
					// Hands the base class the duty limits with their rounding modes and 3
					// decimals.
					calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
				} catch (Exception e) {
				}
			}
		} else {
			ValidClockRatioIssue issue1 = new ValidClockRatioIssue();
			this.setIssue(issue1);
		}
	}
	
	protected int getPeriodRegisterValue() {
		int i_period=0;
		double doubleInput =0;
	    ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
	    issue.setChannel(TKBPWMMessages.DutyWarning);
	    
		try {
			doubleInput = parseDoubleInput(itemPeriod.getInput());
		} catch (Exception e) {
			// An unparsable period falls back to 65535, the largest register, which also selects
			// the lower duty limit.
			return 65535;
		}

		double unit = this.getUnit();
		
		int regmax= 65535;
		// Calculate register value for period.
	    
		if ( optPeriodUnit.isActive("count") ) {
			try {
				i_period = parseIntInput(itemPeriod.getInput())-1;
			} catch (Exception e) {
				this.setIssue(issue);

			}
			
		} else {
			// Truncating after +0.5 rounds half up for non-negative values; e.g. 0.5 ms at clock
			// 32 gives 16-1+0.5 = 15.5, cast to 15.
			i_period =  (int)(doubleInput*getClock()/unit-1.0+0.5);
		}
		i_period=  i_period > regmax ? regmax : i_period;
		
		return i_period;
	}
	/**
	 * 
	 * @see AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		int registerValue =0;
		int i_period=0;
		i_period = getPeriodRegisterValue();
		// Register is the period length times the percentage over 100, rounded half up; e.g.
		// period register 15 and 25% give 16*25/100+0.5 = 4.5, cast to 4.
		registerValue = (int)((i_period+1)*getInput()/100+0.5);
		this.setRegisterValue(registerValue);
	}

	/**
	 * 
	 * @see AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
			IIssue issue = this.getIssue(); 
			double actualslavevalue=0;
			if(getEffective()) {
			    if (issue != null && issue.getType() == SeverityType.Error ) {
					// An error issue shows the item's default input rather than a computed value.
					setActualInput(getItem().getDefaultInput());
				}
				else {
						int    regvalue  = getPeriodRegisterValue();
						// Actual percentage comes back from the rounded register, e.g. 4*100/16 =
						// 25.000.
						actualslavevalue = (double)getRegisterValue()*100/(regvalue+1);

						setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
				}
			} else {
				setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));
			}
	}

	protected double getClock(){
		double dValue = 0;
		String value =  optClock.getSelection().getId();
		
		// The socket value is cast to Double, so it must hold a Double here.
		dValue = (Double) fTRD.getValue();
		
		switch (value) {
			case "clk" :
				dValue = dValue/1000;
				break;
			case "clk2" :
				dValue = dValue/2000;
				break;
			case "clk4" :
				dValue = dValue/4000;
				break;
			case "clk8" :
				dValue = dValue/8000;
				break;
			case "clk16" :
				dValue = dValue/16000;
				break;
			case "clk32" :
				dValue = dValue/32000;
				break;
			default :
				dValue = dValue/1000;
		}
		return dValue;
	}

	protected double getUnit(){
    double dValue =1;

		if ( optPeriodUnit.isActive("ms") ) {
			dValue =1;
		} else if ( optPeriodUnit.isActive("us") ) {
			dValue =1e3;		 
		} else if ( optPeriodUnit.isActive("ns") ) {
			dValue =1e6;		 
		}

		return dValue;
	}
	  
	/**
	 * False when the clock value socket has an issue, or a divided clock is selected while the
	 * timer clock source is fHOCO; calculateInput then sets ValidClockRatioIssue and the actual
	 * input is built from 0.
	 */
	protected boolean getEffective() {
		boolean ret = true;
		if( checkIssue(fTRD) != null ) {
			ret = false;
		}else if(!optClock.getSelection().getId().equals("clk")) {
			if ("fHOCO".equals(fCLKfTRD.getValue())) {
				ret = false;
			}
		}
		return ret;
	}
}
