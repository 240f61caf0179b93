/*
 * Converts a delay entered as a time or as a raw count into the timer register value, and then
 * back into the delay actually achieved. The count clock is fCLK over the selected division, and
 * the time unit sets the scale. The register holds the count minus one. The framework reruns the
 * three calculate steps when a registered trigger changes. regMax is shared state that getRegMax
 * refreshes from the mode before each use of the range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DelayTimeCalculator extends AbstractItemValueCalculator {
	protected IOption clockDivision;
	protected IOption operationMode;
	protected IOption timeUnit;
	protected IInputSocket operationClock;

    /**
     * The reachable counts run from regMin+1 to regMax+1, since the register stores the count
     * minus one.
     */
    protected int regMin = 0x0000;
    protected int regMax = 0xFFFF;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		operationClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(operationClock);
		
		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
				
		operationMode = optionSource.getOption(IP1Constants.OPTION_MODE_SETTING);
		// The mode option may be absent, so it is registered only when present, and getRegMax then
		// uses 16 bits.
		if(operationMode != null){
			registerCalculateTrigger(operationMode);
		}
		timeUnit = optionSource.getOption(IP1Constants.OPTION_UNIT);
		registerCalculateTrigger(timeUnit);
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		getRegMax();
		double clock = getClock();
		double unit = getUnit();    
		int decimal = 0;
		// Without an effective, nonzero clock no range check runs, and a clock-ratio issue is set
		// instead.
		if (getEffective()){

			// setting decimal place
			if (timeUnit.isActive(IP1Constants.ITEM_MS)) {
				decimal = 6;
			} else if (timeUnit.isActive(IP1Constants.ITEM_US)) {
				decimal = 3;
			}
			if(timeUnit.isActive(IP1Constants.ITEM_COUNT)){
				calculateLongInput(item.getInput(), this.regMax+1, this.regMin+1);
			}else{	    
			    // For example, with a count clock of 1000000, ms (unit 1000) and 16 bits: max =
			    // 65536*1000/1000000 = 65.536 and min = 0.001. Max rounds down and min rounds up
			    // so both stay reachable.
			    double max = (this.regMax + 1)*unit/clock   ;
				double min =(this.regMin + 1)*unit/clock    ;
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, decimal);
			}
		} else {
		    ValidClockRatioIssue dataIssue = new ValidClockRatioIssue();
		    setIssue(dataIssue);
		}				
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		double clock = getClock();
		double unit = getUnit();
		getRegMax();
		int result;
		String buff;
	    if(timeUnit.isActive(IP1Constants.ITEM_COUNT)){
	    	result = (int)doubleInput;
		    result = result-1;
		}else{
		    // For example, 10 ms at a count clock of 1000000 gives 10/1000*1000000-1 = 9999. The
		    // result is then clamped to regMin..regMax.
		    buff = doubleToString(doubleInput/unit*clock-1, RoundingMode.HALF_UP, 0);	
		    result = Integer.parseInt(buff);
		    result = result < regMin ? regMin: result;
		    result = result > regMax ? regMax: result;
		}
		setRegisterValue(result);	    
	}

	@Override
	protected void calculateActualInput() {
		long registerValue = getRegisterValue() + 1;
		double clock = getClock();
		double unit = getUnit();
		double actualInput;
		int ndec = 0;
		if (getEffective()){
			// setting decimal place
			if (unit == 1000) {
				ndec = 6;
			} else if (unit == 1000000) {
				ndec = 3;
			}
		    if(timeUnit.isActive(IP1Constants.ITEM_COUNT)){
			    actualInput = getInput();		
            }else{
                // The bounds are rounded as in calculateInput before clamping, so the shown delay
                // stays within the range offered for input.
                double max = Double.parseDouble(doubleToString((regMax + 1)*unit/clock, RoundingMode.DOWN, ndec));
                double min = Double.parseDouble(doubleToString((regMin + 1)*unit/clock, RoundingMode.UP, ndec));
                actualInput = registerValue*unit/clock;
                actualInput = actualInput < min ? min: actualInput;
                actualInput = actualInput > max ? max: actualInput;
            }
		} else {
		    actualInput = 0;
		}
		
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, ndec));

	}

	// sets the register maximum according to the operation mode (8 or 16 bits)
	protected void getRegMax() {
		if(operationMode != null && operationMode.isActive(IP1Constants.ITEM_LOWER_8_BITS)){
			regMax = 0xFF;
		    }else{
			regMax = 0xFFFF;
		}
		
	}
	protected double getClock() {
		double fCLK = (Double)operationClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		return (fCLK/divide);	
	}	
	
	/**
	 * The 1000000 default applies when no time unit is active, as in count mode.
	 */
	protected double getUnit() {
		double unit = 1000*1000;
		if(timeUnit.isActive(IP1Constants.ITEM_MS)) {
			unit = 1000 ;
		}else if(timeUnit.isActive(IP1Constants.ITEM_US)) {
			unit = 1000*1000 ;
		}else if(timeUnit.isActive(IP1Constants.ITEM_NS)){
			unit = 1000*1000*1000 ;
		}
		return unit;
	}

	/**
	 * A zero clock yields false without reading the input, and any exception from that read also
	 * yields false.
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		double clock = (Double) operationClock.getValue();
		if (clock != 0) {
			try {
				isEffective = operationClock.getInput(operationClock.getSelection()).getEffective();
			} catch (Exception e) {
				isEffective = false;
			}
		}
		return isEffective;
	}
}
