/*
 * Computes a two-digit hex tag value from the counting clock and the operation mode. A mode
 * constant (5.3 in standard mode, 1.2 otherwise) has the user's rise plus fall time subtracted
 * when that option is enabled. The remainder is multiplied by the clock, divided by 1E06 and
 * rounded up. A rise plus fall sum that fails to parse or exceeds the constant counts as zero, so
 * the full constant is used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15IICABaudrateWhTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = optionSource.getOption("operationMode");
		IOption optSignalTime = optionSource.getOption("setSignalTime");
		IItem optRisingTime = optionSource.getOption("timeRising").getItem("input");
		IItem optFallingTime = optionSource.getOption("timeFalling").getItem("input");

		double signalTime = 0;
		double dwh;
		
        // check invalid value
        if (optSignalTime.isActive("enable")) {
            try {
            	signalTime = parseDoubleInput(optRisingTime.getInput());
            	signalTime += parseDoubleInput(optFallingTime.getInput());
            } catch (Exception e) {
            	signalTime = 0;
            }
            
            // The limit matches the constant used below, so the subtraction never goes negative; a
            // sum above it is dropped rather than clamped.
            if (optOperationMode.isActive("standard")) {
            	if (5.3 < signalTime) {
            		signalTime = 0;
            	}
            } else {
            	if (1.2 < signalTime) {
            		signalTime = 0;
            	}
            }
        } else {
        	signalTime = 0;
        }
        
        Double fclk = (Double) optionSource.getInputSocket("CountingClock").getValue();

        if (optOperationMode.isActive("standard")) {
			// Example: standard mode with rise 1 and fall 1 gives 2, so with a clock of 3000000
			// the result is (5.3 - 2) * 3, about 9.9, which rounds up to 10 and is formatted as
			// 0A.
			dwh = (5.3 - signalTime) * fclk / 1E06;
		} else {
        	dwh = (1.2 - signalTime) * fclk / 1E06;
        }

        // Rounds up, so 9.9 becomes 10 and a whole value is kept; the round-up only happens while
        // the truncated value is below 255.
        int wh = (int)dwh;
        if (dwh > wh) {
        	if (wh < 255) {
            	wh++;
        	}
        }

		return String.format(Locale.ENGLISH, "%02X", wh);
	}
	
	/**
	 * Accepts 0x or 0X followed by hex digits, parsed as an int, or text matching the digit
	 * pattern, parsed by Double.parseDouble; null, a sign or anything else throws
	 * NumberFormatException, which getValue turns into a zero signal time.
	 */
	protected final double parseDoubleInput(String strInput) throws NumberFormatException {
		if (strInput == null) throw new NumberFormatException();
		
		String input = strInput.trim();
		double doubleInput;
		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			doubleInput = Integer.parseInt(input.substring(2), 16);
		} else if (input.matches("^\\d+(.\\d+)?$")) {
			doubleInput = Double.parseDouble(input);
		} else {
			throw new NumberFormatException();
		}
		
		return doubleInput;
	}

}
