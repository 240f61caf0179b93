/*
 * Converts between a delay entered as a time (ms, us or ns) or as a raw count, and the value
 * loaded into a 16-bit or lower-8-bit counter register. The counting clock is fCLK divided by the
 * number in the selected clock source item. calculateInput checks the entered value against the
 * range the register can reach, and calculateRegisterValue turns that value into a register value.
 * calculateActualInput turns the register back into the time actually obtained. regMax is shared
 * state that getRegMax refreshes from the mode option before each use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
* A class used to calculate the register value and the actual value from the delay time.
*/
public class DelayTimeCalculator extends AbstractItemValueCalculator {
    protected IInputSocket operationClock;
    protected IOption clockDivision;
    /**
     * May be null when the peers have no mode option; the register width then stays at 16 bits.
     */
    protected IOption operationMode ;
    protected IOption timeUnit;

    /**
     * The achievable count is the register value plus one, so 0..0xFFFF allows 1 to 65536 counting
     * clocks.
     */
    protected int regMin = 0;
    protected int regMax = 0xFFFF;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionPeer = getItem().getOption()
                .getPeers();
        operationClock = optionPeer.getInputSocket(
                IP2Constants.INPUTSOCKET_FCLK);
        this.registerCalculateTrigger(operationClock);
        clockDivision = optionPeer.getOption(
                IP2Constants.OPTION_COUNTING_CLOCK);
        this.registerCalculateTrigger(clockDivision);
        operationMode = optionPeer.getOption(
        		IP2Constants.OPTION_MODE_SETTING);
        if(null!=operationMode){
            this.registerCalculateTrigger(operationMode);
        }
        timeUnit = optionPeer.getOption(
        		IP2Constants.OPTION_UNIT);
        this.registerCalculateTrigger(timeUnit);
    }
    
    protected void calculateInput() {
        IItem inputCalculate = getItem();
        getRegMax();
        double clock = getClock();
        double timeScale = getUnit();
        int decimalPlace = 0;
    	
        // When fCLK is zero or its input is not effective, no range check is made and a
        // ValidClockRatioIssue is set instead.
        if(getEffective()){

        	// Six places for ms and three for us both give nanosecond resolution; ns and count
        	// keep 0.
        	if (timeUnit.isActive(IP2Constants.ITEM_MS)) {
        		decimalPlace = 6;
        	} else if (timeUnit.isActive(IP2Constants.ITEM_US)) {
        		decimalPlace = 3;
        	}

        	if (timeUnit.isActive(IP2Constants.ITEM_COUNT)) {
        		// In count mode the allowed input is 1 to regMax+1, for example 1..256 in lower 8
        		// bits mode.
        		calculateLongInput(inputCalculate.getInput(),(regMax+1),(regMin+1));
        	} else {
                // Example: counting clock 1000000, unit us (1E6), 16 bits gives max = 65536 * 1E6
                // / 1E6 = 65536 and min = 1. Max rounds down and min rounds up, so both bounds
                // stay reachable.
                double max = (double) (regMax + 1) * timeScale / clock;
                double min = (double) (regMin + 1) * timeScale / clock;
                calculateDoubleInput(inputCalculate.getInput(),max, RoundingMode.DOWN,min, RoundingMode.UP,decimalPlace);
        	}

        } else {
        	ValidClockRatioIssue issue = new ValidClockRatioIssue();
        	this.setIssue(issue);
        }
    }

    protected void calculateRegisterValue() {
        double operationClock = getInput();
        double clock = getClock();
        double timeScale = getUnit();
        getRegMax();
    	int resultValue = 0;

    	if (timeUnit.isActive(IP2Constants.ITEM_COUNT)) {
    		resultValue = (int)operationClock - 1;
    	} else {
	        // Example: 100 us at counting clock 1000000 gives 100 / 1E6 * 1000000 - 1 = 99. The
	        // value is rounded half up to an integer string, parsed, then clamped to
	        // regMin..regMax.
	        double value = (operationClock / timeScale) * clock - 1;
	        resultValue = Integer.parseInt(doubleToString(value, RoundingMode.HALF_UP, 0));
	        resultValue = resultValue < regMin ? regMin : resultValue; // min value
	        resultValue = resultValue > regMax ? regMax : resultValue;
    	}
        this.setRegisterValue(resultValue);
    }

    protected void calculateActualInput() {
       long registerValue = getRegisterValue() + 1L;
       double clock = getClock();
       double timeScale = getUnit();

       double resultValue = 0;

       int decimalPlace = 0;

       if (getEffective()) {

           // In count mode getUnit returns its 1E6 default, so a count is also formatted with
           // three places here.
           if (timeScale == 1000) {
               decimalPlace = 6;
           } else if (timeScale == 1E6) {
               decimalPlace = 3;
           }

           if (timeUnit.isActive(IP2Constants.ITEM_COUNT)) {
        	   resultValue = getInput();
           } else {
               // Same rounded bounds as calculateInput, so the shown value stays within the range
               // the input was checked against.
               double max = Double.parseDouble(doubleToString(
                       (regMax+1) * timeScale / clock, RoundingMode.DOWN,
                       decimalPlace));
               double min = Double.parseDouble(doubleToString(
                       (regMin+1) * timeScale / clock, RoundingMode.UP,
                       decimalPlace));
        	   
               // Example: register 99 at counting clock 1000000 in us gives 100 * 1E6 / 1000000 =
               // 100.000.
               resultValue = (double) registerValue * timeScale / clock;
               resultValue = resultValue < min ? min : resultValue; // min value
               resultValue = resultValue > max ? max : resultValue;
           }

       } else {
           resultValue = 0;
       }       
       this.setActualInput(doubleToString(resultValue, RoundingMode.HALF_UP,
                decimalPlace));
    }

    protected void getRegMax() {
        if (null != operationMode && operationMode.isActive(IP2Constants.ITEM_LOWER_8_BITS)) {
            regMax = 0xFF;
        } else {
        	regMax = 0xFFFF;
        }
    }

    protected double getClock() {
        double fCLK = (Double) operationClock.getValue();

        double divide = Double.parseDouble(clockDivision.getSelection()
                .getInput());
        return fCLK / divide;
    }

    protected double getUnit() {
    	
        // Scale is units per second, so time = clocks * scale / clock; the default 1E6 also covers
        // count mode.
        double timeScale = 1E6;
        if (timeUnit.isActive(IP2Constants.ITEM_MS)) {
            timeScale = 1000;
        } else if (timeUnit.isActive(IP2Constants.ITEM_US)) {
            timeScale = 1E6;
        } else if (timeUnit.isActive(IP2Constants.ITEM_NS)) {
            timeScale = 1E9;
        }
        
        return timeScale;
    }

    protected boolean getEffective() {
        boolean effective = false;
        // A zero fCLK is treated as not effective without querying the socket, so callers skip
        // dividing by it.
        double clock = (Double) operationClock.getValue();
        if (clock != 0) {
            try{
                effective = operationClock.getInput(operationClock.getSelection())
                        .getEffective();
            }catch(Exception e){
                effective = false;
            }
            
        }
        return effective;
    }

}
