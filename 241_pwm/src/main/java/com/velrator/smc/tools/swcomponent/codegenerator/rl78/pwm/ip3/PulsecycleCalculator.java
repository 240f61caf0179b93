/*
 * Converts a PWM pulse cycle entered in ms, us, ns or counts into a 16-bit timer register value
 * and back into the cycle actually achieved. registerCalculateTriggers fetches the parent
 * allocatable's Prescaler option and CountingClock socket and the peer IntervalUnit option, then
 * registers them as triggers. The calculate steps read those fields, so registration must come
 * first. calculateInput validates the entry and sets regMin, which calculateRegisterValue and
 * calculateActualInput then reuse.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PulsecycleCalculator extends AbstractItemValueCalculator {

    private  IInputSocket inputClock; 
    private  IOption clockDivision;
    private  IOption intervalUnit;

    /**
     * Smallest allowed register value: 1 when the prescaler selects FCLK1, otherwise 0. getRegMin
     * refreshes it.
     */
    protected int regMin = 0; 
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        IAllocatableOptionSource sourceparent = getItem().getOption().getPeers()
        .getAllocatable().getAdapter(IAllocatableOptionSource.class);
        clockDivision = sourceparent.getOption("Prescaler");
        registerCalculateTrigger(clockDivision);
        inputClock = sourceparent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);

        IAllocatableOptionSource source =getItem().getOption().getPeers();
        intervalUnit = source.getOption("IntervalUnit");
        registerCalculateTrigger(intervalUnit);
    }


    
    @Override
    protected void calculateInput() {
        IItem item = getItem();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (double) inputClock.getValue();
        int fractionDigits = 0; 
        getRegMin(); 
        // Each limit is a count times unit divided by the timer clock, where the timer clock is
        // the counting clock divided by the prescaler. Example: at 32 MHz, divide 1, in ms, max =
        // 65536*1000/32e6 = 2.048 ms and min with regMin 0 = 1000/32e6 = 0.00003125 ms.
        double max = (double) (0x10000) * unit / (clock / divide); 
        double min = (double) (regMin + 1) * unit / (clock / divide);  


        // Validation precision is 6 decimals for ms and 3 for us; ns and count keep 0.
        if (intervalUnit.isActive("ms")){
            fractionDigits = 6; 
        } else if (intervalUnit.isActive("us")){
            fractionDigits = 3;
        }
        if (getEffective()){
            if(intervalUnit.isActive("count")){
                // In count mode the entry is checked as a whole number, with 65536 and regMin + 1
                // as the bounds, instead of as a time.
                calculateLongInput(item.getInput(), 65536L, regMin + 1);
            } else {
                calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
            }
        } else {
            // A zero counting clock or an ineffective clock input skips validation and flags a
            // clock ratio issue instead.
            ValidClockRatioIssue issue = new ValidClockRatioIssue(); 
            setIssue(issue);
        }
    }
    
    
    /**
     * Must run before the limits are computed, because the later calculate steps reuse the regMin
     * it leaves behind.
     */
    protected void getRegMin(){
        regMin = (this.clockDivision.isActive("FCLK1")) ? 1 : 0;
    }
    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (double) inputClock.getValue();
        // Dividing by unit turns the entry into seconds, e.g. 1 ms / 1e3 = 0.001 s.
        double input = doubleInput / unit; 
        int registerValue = 0;
        int regmax = 0xFFFF;
        if (intervalUnit.isActive("count")){
            // A count of N loads N - 1, matching the register + 1 used when the actual cycle is
            // rebuilt. This branch does no clamping.
            registerValue = (int) doubleInput  - 1 ; 
        } else {
            // Example: 1 ms at 32 MHz, divide 1, gives 0.001*32e6 - 1 = 31999, rounded half up and
            // then clamped to the range regMin..0xFFFF.
            registerValue = Integer.parseInt(doubleToString((input * clock / divide) - 1, RoundingMode.HALF_UP, 0));
            registerValue = registerValue > regmax ? regmax : registerValue;
            registerValue = registerValue < regMin ? regMin : registerValue;
        }
        setRegisterValue(registerValue);
    }
    @Override
    protected void calculateActualInput() {
        double unit = getUnit();
        double clock = getClock();
        long regValue = getRegisterValue() + 1L;
        double actualInput = 0;
        int scale = 0 ;
 
        // Display precision follows the unit: ms gives 6 decimals, us 3, ns 0.
        if (unit == 1e3) {
            scale = 6;
        } else if (unit == 1e6){
            scale = 3; 
        }
        
       double mastermin = 0d;
       double mastermax = 0d;
        if (getEffective()) {
            if(intervalUnit.isActive("count")){
                actualInput=getInput();
            } else {
                // These bounds use the already divided clock from getClock and are rounded inward
                // to the display precision. Any exception leaves actualInput at 0.
                try {
                    mastermin =Double.parseDouble(doubleToString((regMin + 1) * unit / clock, RoundingMode.UP, scale));
                    mastermax =Double.parseDouble(doubleToString(0x10000 * unit / clock, RoundingMode.DOWN, scale)); 
                    // Example: register 31999 at a 32 MHz timer clock gives 32000*1000/32e6 =
                    // 1.000000 ms.
                    actualInput = regValue * unit / clock;
                    if (actualInput < mastermin) {
                        actualInput = mastermin;
                    } else if (actualInput > mastermax) {
                        actualInput = mastermax;
                    }
                } catch (Exception e) {
                }
            }
        } else {
            actualInput = 0.0;
        }
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
    }

    private double getUnit() {
        // Units per second. Defaults to 1e3 when no time unit is active, which includes count
        // mode.
        double unit = 1e3;
        if (intervalUnit.isActive("ms")) {
            unit = 1e3;
        } else if (intervalUnit.isActive("us")) {
            unit = 1e6;
        }else if (intervalUnit.isActive("ns")) {
            unit = 1e9;
        }
        return unit;
    }

    protected double getClock(){
        double fCLK = (double)this.inputClock.getValue();
        double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
        return  fCLK / divide;
    }
    /**
     * Effective only with a non-zero counting clock whose selected input reports effective. Any
     * exception while reading that input yields false.
     */
    protected boolean getEffective(){
        boolean isEffective = false;
        double clock = (double) inputClock.getValue();
        if(clock != 0){
            try {
                isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
            } catch (Exception e) {
            }
        }
        return  isEffective;    
    }

}
