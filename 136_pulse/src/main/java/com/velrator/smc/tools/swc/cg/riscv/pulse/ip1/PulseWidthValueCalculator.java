/*
 * Converts a pulse width entered by the user into a 16-bit timer count and back. The parent
 * allocatable supplies the Prescaler divisor and the CountingClock frequency; this allocatable
 * supplies the PulWdtUnit option (ms, us, ns or count). calculateInput checks the entry against
 * the range one 0xFFFF count allows. calculateRegisterValue turns the entry into counts, capped at
 * 0xFFFF. calculateActualInput turns those counts back into the width actually achieved. All three
 * steps read fields that registerCalculateTriggers sets.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PulseWidthValueCalculator extends AbstractItemValueCalculator {
	private IOption optClockSource;
	private IInputSocket inputClock;
	private IOption optPulseWidthUnit;

    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        // Prescaler and CountingClock belong to the parent allocatable, not to this item's own
        // option source.
        IAllocatableOptionSource sourceParent = getItem().getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        optClockSource = sourceParent.getOption("Prescaler");
        registerCalculateTrigger(optClockSource);        
                
        inputClock = sourceParent.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);

        IAllocatableOptionSource source = getItem().getOption().getPeers();
        optPulseWidthUnit = source.getOption("PulWdtUnit");
        registerCalculateTrigger(optPulseWidthUnit);
    }

    @Override
    protected void calculateInput() {
        IItem item = getItem();
        
        // The selected Prescaler item's input text is parsed as the clock divisor.
        double divide = Double.parseDouble(optClockSource.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double)inputClock.getValue();

        int fractionDigits = 0;
        // Longest width in the chosen unit; for example clock 32000000, divisor 1 and unit 1e3
        // give 65535*1000/32000000 = 2.04796875.
        double max = (0xFFFF*unit) / (clock/divide);
        double min = 0;
	
		// Decimal places allowed in the entry: 6 for ms, 3 for us, and 0 for ns or count.
		if(optPulseWidthUnit.isActive("ms")){
			fractionDigits = 6;
		}else if(optPulseWidthUnit.isActive("us")){
			fractionDigits = 3;
		}
		
		// Without a non-zero clock whose selected input is effective, the range check is skipped
		// and a clock-ratio issue is raised instead.
		if (getEffective() == true) {
			if(optPulseWidthUnit.isActive("count")){
				// In count mode the entry is a raw count from 0 to 0xFFFF, so the unit and clock
				// play no part.
				calculateLongInput(item.getInput(), 0xFFFF, 0);
			}else{
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
			}
		}
        else {
            ValidClockRatioIssue issue = new ValidClockRatioIssue();    // "Valid clock ratio" issue
            setIssue(issue);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();

        double divide = Double.parseDouble(optClockSource.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double)inputClock.getValue();
        
        // Converts the entry to seconds; for example 1 ms becomes 1/1e3 = 0.001.
        double input = doubleInput/unit;
        int regmax = 0xFFFF;
        
        int registerValue;
        
        if(optPulseWidthUnit.isActive("count")){
        	registerValue = (int)doubleInput;
        }else{
	        // 0.001 s * 32000000 / 1 gives 32000 counts. The result is rounded half-up to a whole
	        // number before it is parsed as an int.
	        registerValue = Integer.parseInt(doubleToString(input * clock / divide, RoundingMode.HALF_UP, 0));
	        // An entry of 2.5 ms at the same clock would need 80000 counts, so it is capped at
	        // 65535.
	        registerValue =  (registerValue>regmax)?regmax:registerValue;
        }
        setRegisterValue(registerValue);// PWlength
    }

    @Override
    protected void calculateActualInput() {
    	double divide = Double.parseDouble(optClockSource.getSelection().getInput());
    	double unit = getUnit();
    	double clock = (Double)inputClock.getValue();
    	long regValue = getRegisterValue();

    	double actualInput = 0.0;    	
    	// Converts counts back to the chosen unit; 32000 counts * 1e3 / (32000000 / 1) gives 1.0
    	// ms.
    	actualInput = regValue * unit / (clock / divide);
    	int scale = 0;

		// unit equals 1e6 only when "us" is active, so ms shows 6 decimals, us 3, and ns or count
		// 0.
		if(optPulseWidthUnit.isActive("ms")){
			scale = 6;
		}else if(unit == 1e6){
			scale = 3;
		}

		// validation limits
		double slvmin = 0.0;
		double slvmax = 0.0;
		boolean effective = getEffective();
		if (effective == true) {
			if(optPulseWidthUnit.isActive("count")){
				// In count mode the shown value is simply the entered count.
				actualInput = getInput();
			}else{
				try {
					slvmin = 0;
					// The upper limit is the same 0xFFFF-count maximum as in calculateInput,
					// rounded down to the display scale so the limit shown is never above what
					// fits.
					slvmax= Double.parseDouble(doubleToString(0xFFFF*unit/(clock/divide), RoundingMode.DOWN, scale));
				}
				catch (Exception ex){
					// error ignored, slvmin/slvmax default values are used
				}
				// Keeps the displayed width within 0 and that maximum.
				if(actualInput < slvmin){
					actualInput = slvmin;	
				}
				else if(actualInput > slvmax){
					actualInput = slvmax;		
				}
			}
		}
		else {
			// With no effective clock the actual width is shown as zero.
			actualInput = 0.0;
		}

    	setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
    }
    
    /**
     * Gives the number of chosen units per second: 1e3 for ms, 1e6 for us, 1e9 for ns, and the 1e3
     * default for count or no selection.
     */
    private double getUnit() {
        double unit = 1e3;

    	if(optPulseWidthUnit.isActive("ms")){
    		unit = 1e3;
    	}else if(optPulseWidthUnit.isActive("us")){
    		unit = 1e6;
    	}else if(optPulseWidthUnit.isActive("ns")){
    		unit = 1e9;
    	}
    	return unit;
    }

    /**
     * The clock counts as effective only when its value is non-zero and the socket's selected
     * input reports itself effective; any exception during that lookup leaves the result false.
     */
    protected boolean getEffective() {
    	boolean isEffective = false;
    
    	double clock = (Double)inputClock.getValue();
    	if (clock != 0.0) {
            try {
                isEffective = inputClock.getInput(inputClock.getSelection()).getEffective();
            }
            catch (Exception ex) {            	
            }
        }   
       	return isEffective; 
    }
}
