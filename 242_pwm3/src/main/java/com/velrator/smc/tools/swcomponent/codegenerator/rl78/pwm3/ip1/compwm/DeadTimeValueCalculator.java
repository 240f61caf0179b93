/*
 * Validates and converts the dead time of the complementary PWM mode between the user's unit and a
 * timer count. registerCalculateTriggers caches the clock socket, clock source, PWM period input,
 * period unit and dead time unit, and registers each so changes rerun the calculation.
 * calculateInput derives the allowed range from the clock and period, stores it in minInput and
 * maxInput, and checks the entered value. calculateRegisterValue turns the input into counts, and
 * calculateActualInput turns counts back into the dead time unit, clamped by the stored range, so
 * it relies on calculateInput having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DeadTimeValueCalculator extends AbstractItemValueCalculator {

	/** Input Socket of clock */
	protected IInputSocket inputClock;
    /** Option of clock source */
    protected IOption optClockSource;
    /** Input Socket of clock effection */
    protected IInputSocket clockEffection;

    /**
     * Unit of the PWM period, used to convert the period into counts in getMaxValue.
     */
    protected IOption optPeriodUnit;
    
    /**
     * PWM period input item; its text is parsed in getMaxValue.
     */
    protected IItem itemPeriodTime;
    
    /**
     * Unit chosen for the dead time: ms, us, ns or count.
     */
    protected IOption optDeadUnit;

    /**
     * Upper bound from the last calculateInput, rounded down at the unit's scale; used to clamp
     * the actual value.
     */
    protected double maxInput;
    
    /**
     * Lower bound from the last calculateInput, rounded up at the unit's scale; used to clamp the
     * actual value.
     */
    protected double minInput;
    /**
     * Register calculate triggers
     */
    @Override
    protected void registerCalculateTriggers() {
    	super.registerCalculateTriggers();
    	
        IAllocatableOptionSource peer = getItem().getOption().getPeers();
    	//Register listener of clock source input 
        inputClock = peer.getInputSocket(ConstantsComIP1.SOCKET_CLOCK);
        registerCalculateTrigger(inputClock);

    	//Register listener of clock source option
    	optClockSource = peer.getOption(ConstantsComIP1.CLOCKSOURCE);
        registerCalculateTrigger(optClockSource);
        
    	//Register listener of PWM period input 
        itemPeriodTime = peer.getOption(ConstantsComIP1.PWMPERIOD).getItem(ConstantsComIP1.ITEM_INPUT);
        registerCalculateTrigger(itemPeriodTime);
        
    	//Register listener of PWM period option
    	optPeriodUnit = peer.getOption(ConstantsComIP1.PWMPERIODUNIT);
        registerCalculateTrigger(optPeriodUnit);
                
    	//Register listener of Dead time option
    	optDeadUnit = peer.getOption(ConstantsComIP1.DEADTIMEUNIT);
        registerCalculateTrigger(optDeadUnit);
    }

    /**
     * Calculate Item's input (Dead Time)
     */
    @Override
    protected void calculateInput() {
    	IItem item = getItem(); 
    	int roundScale = 0;
    	// When the clock is not effective, no range is checked and a clock ratio issue is set
    	// instead.
    	if (getEffective()) {
            // upper and lower bounds
        	if (optDeadUnit.isActive(ConstantsComIP1.ITEM_MS)) {
        		roundScale = 6;
        	} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_US)) {
        		roundScale = 3;
        	} 
        	else {
            	roundScale = 0;
            }
            // Rounding the minimum up and the maximum down keeps both bounds inside the exact
            // range; ms keeps six decimals, us three, ns and count none.
            String minI = doubleToString(getMinValue(), RoundingMode.UP, roundScale);
            String maxI = doubleToString(getMaxValue(), RoundingMode.DOWN, roundScale);
            
            maxInput = Double.parseDouble(maxI);
    		minInput = Double.parseDouble(minI);
        	if (optDeadUnit.isActive(ConstantsComIP1.ITEM_COUNT)) {
        		// In count mode the minimum is always 1 and the maximum is truncated to a whole
        		// count.
        		long mini = (int)getMinValue();
    			long maxi = (int)maxInput;
        			
        		calculateLongInput(item.getInput(), (int)maxi, (int)mini);
        	}
            else {
            	// If rounding leaves the maximum below the minimum, the range collapses to the
            	// single minimum value.
            	if (maxInput < minInput) {
            		maxI = minI;
            		maxInput = Double.parseDouble(maxI);
            	}
            	calculateDoubleInput(item.getInput(), maxI, minI);
            }
            
    	} else {
    		ValidClockRatioIssue issue = new ValidClockRatioIssue();
    		setIssue(issue);
    	}
    }

    /**
     * Calculate register value (Dead Time)
     */
    @Override
    protected void calculateRegisterValue() {
    	double dbl = 1;
    	double v = getInput();
    	String deadunit = optDeadUnit.getSelection().getId();
    	// Count mode stores the input as is, truncated to int.
    	if (deadunit.equals(ConstantsComIP1.ITEM_COUNT)) {
            setRegisterValue((int) v);
    	} else {
        	if (optDeadUnit.isActive(ConstantsComIP1.ITEM_MS)) {
        		dbl = 1;
        	} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_US)) {
        		dbl = 1000;
        	} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_NS)) {
                dbl = 1000000;
            }
        	// Converts time to counts, rounding to nearest: with a clock of 32000 from getClock,
        	// 500 ns gives 500 * 32000 / 1000000 + 0.5 = 16.5, stored as 16.
        	setRegisterValue((int) (v * getClock() / dbl + 0.5));
    	}

    }

    /**
     * Calculate actual input (Dead Time)
     */
    @Override
    protected void calculateActualInput() {
    	double actualinput = 0;

    	double clk = getClock();
    	int roundScale = 0;
		if (getEffective()) {
        	double dbl = 1;
        	if (optDeadUnit.isActive(ConstantsComIP1.ITEM_MS)) {
        		roundScale = 6;
        		dbl = 1; 
        	} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_US)) {
        		roundScale = 3;
        		dbl = 1000;
        	} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_NS)) {
        		dbl = 1000000;
            }
    		// Starts from the register count; in count mode, or with a zero clock, that count is
    		// shown unchanged.
    		actualinput = getRegisterValue();
    		if (!optDeadUnit.isActive(ConstantsComIP1.ITEM_COUNT) && clk != 0) {
    			// Reverses calculateRegisterValue: 16 counts at clock 32000 in ns give 16 *
    			// 1000000 / 32000 = 500, which is then kept within the range from calculateInput.
    			actualinput = Double.parseDouble(doubleToString(actualinput * dbl / clk, RoundingMode.HALF_UP, roundScale));
        		actualinput = actualinput < minInput ? minInput : actualinput;
    			actualinput = actualinput > maxInput ? maxInput : actualinput;
    		}
		}
    	setActualInput(doubleToString(actualinput, RoundingMode.HALF_UP, roundScale));
    }

    /**
     * Returns the socket value divided by 1000 and then by the ratio of the selected clock source;
     * e.g. 32000000 with "clk32" gives 32000 / 32 = 1000. Any other selection leaves the value
     * undivided.
     */
    protected double getClock() {
    	double clk = (Double) inputClock.getValue();
		clk = clk / 1000;
		switch (optClockSource.getSelection().getId()) {
        case ConstantsComIP1.ITEM_FTRD:
            break;
        case ConstantsComIP1.ITEM_FTRD2:
            clk = clk / 2;
            break;
        case ConstantsComIP1.ITEM_FTRD4:
            clk = clk / 4;
            break;
        case ConstantsComIP1.ITEM_FTRD8:
            clk = clk / 8;
            break;
        case ConstantsComIP1.ITEM_FTRD32:
            clk = clk / 32;
            break;
		}
		return clk;
    }
    
    /**
     * Derives the largest dead time, in the dead time unit, from half the PWM period in counts; an
     * unparsable period leaves the result at 0.
     */
    protected double getMaxValue() {
    	double dbl2 = 1;
    	double dbl = 1;
    	double maxI;
    	double result = 0;
    	String pwmper = itemPeriodTime.getInput();
    	try {
    		result = parseDoubleInput(pwmper);
    	} catch (Exception e) {}
    	if (optDeadUnit.isActive(ConstantsComIP1.ITEM_MS)) {
        	dbl = 1;
		} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_US)) {
			dbl = 1000;
		} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_NS)) {
            dbl = 1000000;
        }
    	String str = optPeriodUnit.getSelection().getId();
		if (str.equals(ConstantsComIP1.ITEM_COUNT)) {
			// A period given in counts is halved and truncated: 1001 gives 500.
			result = (int)(result / 1 / 2);
		} else {
	    	if (str.equals(ConstantsComIP1.ITEM_MS)) {
				dbl2 = 1;
			} else if (str.equals(ConstantsComIP1.ITEM_US)) {
				dbl2 = 1000;
			} else if (str.equals(ConstantsComIP1.ITEM_NS)) {
	            dbl2 = 1000000;
	        }
            // Other period units are converted to counts first, e.g. 0.1 ms at clock 32000 gives
            // 0.1 * 32000 / 1 / 2 = 1600.
            result = result * getClock() / dbl2 / 2;
		}
    	// Counts above 21845 are folded back: 50000 gives 65536 - 50000 = 15536, while 30000 gives
    	// (65537 - 30000) / 2 = 17768.5.
    	if (result > 21845) {
        	if (65536 - result <= 21845) {
        		result = 65536 - result;
        	} else {
            	result = (65537 - result) / 2;
        	}
    	}
    	maxI = result;
    	if (optDeadUnit.isActive(ConstantsComIP1.ITEM_COUNT)) {
    		maxI = result;
    	} else {
        	// The count limit is converted to the dead time unit, except with a zero clock, where
        	// it stays in counts.
        	if (getClock() != 0){
            	maxI = result * dbl / getClock();
        	}
    	}
    	result = maxI;
    	return result;
    }

    /**
     * Returns the time of one count in the dead time unit, or 1 in count mode or with a zero
     * clock; e.g. clock 32000 in ns gives 1000000 / 32000 = 31.25.
     */
    protected double getMinValue() {
    	double dbl = 1;
    	String deadunit = optDeadUnit.getSelection().getId();
    	if (deadunit.equals(ConstantsComIP1.ITEM_COUNT)) {
            return 1;
    	} else {
    		if (getClock() == 0)
    			return 1;
        	if (optDeadUnit.isActive(ConstantsComIP1.ITEM_MS)) {
        		dbl = 1;
        	} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_US)) {
        		dbl = 1000;
        	} else if (optDeadUnit.isActive(ConstantsComIP1.ITEM_NS)) {
                dbl = 1000000;
            }
        	double result = 1 * dbl / getClock();
        	return result;
    	}
    }

    /**
     * Returns the scale factor of the PWM period unit: 1 for ms, 1000 for us, 1000000 for ns and 1
     * otherwise.
     */
    protected double getUnit() {
    	double dbl = 1;
        if (optPeriodUnit.isActive(ConstantsComIP1.ITEM_MS)) {
        	dbl = 1;
        } else if (optPeriodUnit.isActive(ConstantsComIP1.ITEM_US)) {
        	dbl = 1000;
        } else if (optPeriodUnit.isActive(ConstantsComIP1.ITEM_NS)) {
        	dbl = 1000000;
        }

    	return dbl;
    }
    
    /**
     * get Effective
     * 
     * @return Effective
     */
    protected boolean getEffective() {
		// With a nonzero clock the selected input's effective flag decides; if that lookup throws,
		// or the clock is zero, the result falls back to whether the clock source "input" item is
		// active.
		double clk = (Double) inputClock.getValue();
		if (clk != 0) {
			try { 
				return inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) { }
        } 
        return optClockSource.isActive(ConstantsComIP1.ITEM_INPUT);
    }

}
