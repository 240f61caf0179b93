/*
 * Checks the delay percentage of one PWM channel, which must fit in the part of the period left
 * after duty 1. calculateInput turns pwmPeriod, its unit and the selected clock into a period
 * register and range-checks it. It then checks the duty 1 percentage and passes 100 minus duty 1's
 * rounded actual percentage as the upper limit, or about 99.998 minus it when the period register
 * is 65535. The period register and duty 1 percentage are kept in fields, so
 * calculateRegisterValue and calculateActualInput read values left by the latest calculateInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculate Delay Value.<br>
 * Valid value is 0x00000000 - 0x0000FFFF.<br>
 */
public class DelayValueCalculator extends AbstractItemValueCalculator {
	/**
	 * Period register as last set by getPeriodRegisterValue, clamped to 65535; the duty 1 helpers
	 * and the register and actual-input steps all divide by periodRegValue+1.
	 */
	protected int periodRegValue =0;
	protected IOption optClock;
	protected IItem itemPeriod;
	protected IItem itemDuty1;

	protected IOption optPeriodUnit;
  protected IInputSocket fTRD;
  protected IInputSocket fCLKfTRD;
	protected String channel;

	/**
	 * @see AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// get instance itself
		IAllocatableOptionSource optionSource = this.getItem().getOption()
				.getPeers();

		channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

		// get Clock for this Option.
		optClock = optionSource.getOption("clockSource");
		registerCalculateTrigger(optClock);
		itemPeriod = optionSource.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(itemPeriod);

		// get unit for this Option.
		optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);
		
		itemDuty1 = optionSource.getOption("pwmDuty1").getItem("input");
		registerCalculateTrigger(itemDuty1);

    // get fTRD value
      fTRD = optionSource.getInputSocket("timerClockValue");
      registerCalculateTrigger(fTRD);
    fCLKfTRD = optionSource.getInputSocket("timerClockSource");
    registerCalculateTrigger(fCLKfTRD);
	}
  /**
   * Duty 1 percentage parsed in calculateInput and read by getDuty1RegisterValue.
   */
  protected double  doubledutyInput =0;
	/**
	 * 
	 * @see AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// get an item instance.
		IItem item = this.getItem();
		
		int registerValue =0;
		double doubleInput =0;
		double mastermin = 0;
	    ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
	    issue.setChannel(TKBPWMMessages.DutyWarning);
	    
		try {
			doubleInput = parseDoubleInput(itemPeriod.getInput());
		} catch (Exception e) {
			this.setIssue(issue);
			return;
		}

		double unit = this.getUnit();
		double input =doubleInput/unit;
		int regmax= 65535;
		
		// Calculate register value for period.
	    int decimal = 0;
	    // Decimals used to round the minimum period: 6 for ms, 3 for us, 0 for ns and count.
	    if ( optPeriodUnit.isActive("ms") ) {
	    	decimal = 6;
	      }
	     else if ( optPeriodUnit.isActive("us") ) {
	    	decimal = 3;
	      }

		if ( optPeriodUnit.isActive("count") ) {
			try {
				mastermin = 1;
				registerValue = parseIntInput(itemPeriod.getInput())-1;
			} catch (Exception e) {
				this.setIssue(issue);
				// An unparsable count is forced to 65536, so the range check below treats it as
				// out of range.
				registerValue = regmax + 1;

			}
			
		} else {
			try {
				// The minimum period is one clock tick in the chosen unit, rounded up; e.g. clock
				// 32 in ms gives 1/32 = 0.03125. If this throws, mastermin stays 0.
				mastermin = Double.parseDouble(doubleToString((double)1 / (getClock()/unit), RoundingMode.UP, decimal));
			} catch (Exception e) {
			}
			// Capping at 65536 keeps the parse within int while still exceeding regmax; e.g. 0.5
			// ms at clock 32 gives 0.5*32-1 = 15.
			registerValue = Integer.parseInt(doubleToString(Math.min(input*getClock()-1, regmax + 1), RoundingMode.HALF_UP, 0));
			
		}
		
		if(getEffective()) {
			if(registerValue> regmax ||  (doubleInput < mastermin)) {
				this.setIssue(issue);
			} else {
		    try {
				doubledutyInput = parseDoubleInput(itemDuty1.getInput());
			} catch (Exception e) {
		        issue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", this.channel));
				this.setIssue(issue);
				return;
			}

		    getPeriodRegisterValue();
		    if (65535 == periodRegValue ){
				if (doubledutyInput < 0 || doubledutyInput > 99.998) {
			        issue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", this.channel));
					this.setIssue(issue);
					return;
				}
			} else {
				if (doubledutyInput < 0 || doubledutyInput > 100) {
			        issue.setChannel(TKBPWMMessages.DelayWarning.replace("#n", this.channel));
					this.setIssue(issue);
					return;
				}
			}
			
		    double max;
		    double min;
			if (65535 == periodRegValue ){
			    // The limit is what remains after duty 1's rounded percentage; e.g. period
			    // register 15 and duty 1 of 30 give register 5, actual 31.25, so the delay max is
			    // 68.75.
			    max = (double) 0xFFFF * 100 / 0x10000 - getDuty1Actual();	//65535 / 65536 * 100 - duty1
				min = 0;
			}
			else {
			    max = (double)100 - getDuty1Actual();
				min = 0;					
			}
			try {
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, 3);
			} catch (Exception e) {
			}
		}
		} else {
			ValidClockRatioIssue issue1 = new ValidClockRatioIssue();
			this.setIssue(issue1);
		}
	}
	
	private void getPeriodRegisterValue() {
		// keeps the previous value if the count input cannot be parsed
		int i_period=periodRegValue;
		double doubleInput =0;
	    ClockSourceRangeIssue issue = new ClockSourceRangeIssue();
	    issue.setChannel(TKBPWMMessages.DutyWarning);
	    
		try {
			doubleInput = parseDoubleInput(itemPeriod.getInput());
		} catch (Exception e) {
			// A non-numeric period resets the stored register to 0.
			periodRegValue=0;
			return;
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
			// Adding 0.5 before the int cast rounds half up for non-negative values; e.g.
			// 0.5*32/1-1+0.5 = 15.5 gives 15.
			i_period =  (int)(doubleInput*getClock()/unit-1.0+0.5);
		}
		periodRegValue=  i_period > regmax ? regmax : i_period;
	}
	protected double getDuty1Actual(){
			
		return (double) getDuty1RegisterValue() *100/(periodRegValue+1);
	}
	protected int getDuty1RegisterValue(){
			
		// Duty 1 register is (P+1) times the percentage over 100, rounded half up; e.g.
		// (15+1)*30/100+0.5 = 5.3 gives 5.
		return ((int)((double)(periodRegValue+1)*doubledutyInput/100 + 0.5));
	}
	/**
	 * 
	 * @see AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		int registerValue =0;
		// Same rounding as duty 1; e.g. period register 15 and a delay of 50 give 8.5, cast to 8.
		registerValue = ((int)((double)(periodRegValue+1)*getInput()/100 + 0.5));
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
					setActualInput(getItem().getDefaultInput());
				}
				else {
					// Actual percentage comes back from the rounded register, e.g. 8*100/16 =
					// 50.000.
					actualslavevalue = (double)getRegisterValue()*100/(periodRegValue+1);
					
					setActualInput(doubleToString(actualslavevalue, RoundingMode.HALF_UP, 3));
				}
			}
			else {
				setActualInput(doubleToString(0, RoundingMode.HALF_UP, 3));

			}
	}

	/**
	 * Same ratio-times-1000 division as the clock items, but the ratio comes from the clockSource
	 * option's selection.
	 */
	protected double getClock(){
		double dValue = 0;
		String value = optClock.getSelection().getId();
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

	/**
	 * Divisor for the period input: 1 for ms and for any other unit such as count, 1e3 for us, 1e6
	 * for ns.
	 */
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
	 * False when the timer clock socket has an issue, or when a divided clock is selected while
	 * the timer clock source is fHOCO; the item then gets ValidClockRatioIssue and an actual input
	 * built from 0.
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
