/*
 * Handles the compare value: it accepts 0 to 255 typed as hex or decimal, copies it unchanged into
 * the register value, and shows an actual value derived from the counting clock. The clock input
 * socket is registered as a calculation trigger, so a clock change also recalculates the shown
 * value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * compare value calculator, format: 0x(low 8 bit of compared value)
 *
 */
public class CmpTxtValueCalculator extends AbstractItemValueCalculator {
	/**
	 * Looked up once in registerCalculateTriggers; calculateActualInput relies on that having run
	 * first.
	 */
	private IInputSocket inputClock;

	@Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        inputClock = source.getInputSocket(IP1Constants.IN_SOCKETCLK);
        
        registerCalculateTrigger(inputClock);
    }
	
	@Override
	protected void calculateInput() {
        IItem item = getItem();
		String stringInput = item.getInput().trim();
		int intInput;
		try {
			// The calue is a hexadecimal
			if(stringInput.startsWith("0x")) {
				intInput = Integer.parseInt(stringInput.substring(2), 16);
			}
			// The value is a Decimal
			else {
				intInput = Integer.parseInt(stringInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		// A fixed 8-bit range, unlike the pattern calculators, whose bounds come from subclasses.
		int max = 255;
		int min = 0;
		if (intInput >= min && intInput <= max) {
			setInput(intInput);
			
			RangeInformation issue = new RangeInformation();
			issue.setRange(Integer.toString(max), Integer.toString(min));
			setIssue(issue);
		} else {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(Integer.toString(max), Integer.toString(min));
			setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// The accepted input goes to the register as is, with no scaling.
		int intInput = (int) getInput();
		
    	setRegisterValue(intInput); 
	}
	
	@Override
    protected void calculateActualInput() {
        // The socket value must be a Double; the cast fails on any other type.
        double clock = (Double) inputClock.getValue();
        double actualInput;
        long registerValue = getRegisterValue();
        // Example: register 200 with clock 4.0 gives 50.0, shown as "50"; with clock 0.6 it gives
        // 333.33, shown as "333".
        actualInput = registerValue / clock;
        setActualInput(actualInputToString(actualInput, 1D));
    }
	
	private String actualInputToString(Double actualInput, Double unit) {
        // Only 1000 and 1000000 raise the fraction digits. The caller passes 1, so the result is
        // rounded HALF_UP to a whole number.
        int scale = 0;
        if (unit == 1000D) {
            // display the value in ms
            scale = 6;
        }
        else if (unit == 1000000D) {
            // display the vlaue in us
            scale = 3;
        }
        return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
    }
	
	private String doubleToString(Double value, int scale, RoundingMode roundingMode) {
        // Uses the default locale's format with grouping off, so large values print without
        // separators.
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(scale);
        format.setGroupingUsed(false);
        return format.format(value);
    }
}
