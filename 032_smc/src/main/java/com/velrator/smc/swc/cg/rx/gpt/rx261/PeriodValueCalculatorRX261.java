/*
 * Validates and converts the timer period entered as a count or as a time in ms, us or ns.
 * calculateInput parses the text and builds the allowed range from the GPT mode, the counter width
 * and the clock, then records an issue. calulateReg turns an accepted input into counts and then
 * into the period register. Sawtooth modes store counts minus one; other modes store half the
 * counts. calculateActualInput runs that mapping in reverse to show the period the register really
 * gives. The clock comes from CalculateTmPrdRegRX261.calculateGPTFreq, and dividing counts by it
 * gives microseconds.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressWarnings(value={"restriction"})
public class PeriodValueCalculatorRX261 extends TmPeriodValueCalculatorRX261 {

	protected long maxPeriod;
	
	@Override
	protected void setRange() {
	    updateMaxPeriodValue();	
	    // Limits in counts. Sawtooth modes allow 3 to maxPeriod + 1. CompPwm modes allow 6 to
	    // (maxPeriod - 1) * 2. All other modes allow 4 to maxPeriod * 2.
	    if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
			min = 3;
			max = (double) maxPeriod + 1;
	}
	else if (gptMode.startsWith("CompPwm")) {
			min = 6;
			max = (double) (maxPeriod - 1) * 2;
	}
	else {
		min = 4;
		max =  (double) maxPeriod * 2;
	}
		gptClk = CalculateTmPrdRegRX261.calculateGPTFreq(inputCClock, optCLKSRC);
		// Count unit matches none of these branches, so the limits stay in counts. Example:
		// sawtooth, 16-bit, clock 60, us gives max = 65536 / 60 = 1092.2666… counts-to-us.
		if (optUNIT.isActive("ms")) {
		min = min / gptClk / 1000;
		max = max / gptClk / 1000;
		}
		else if (optUNIT.isActive("us")) {
		min = min / gptClk;
		max = max / gptClk;
		}
		else if (optUNIT.isActive("ns")) {
		min = min * 1000 / gptClk;
		max = max * 1000 / gptClk;
		}
	// Both limits are rounded to the unit's display digits, so the check and the issue text use
	// the same numbers. With "0.###" the max above becomes 1092.267.
	min=Double.valueOf(df.format(min));
	max=Double.valueOf(df.format(max));
	
	}
	
	@Override
	protected void setDF(){
		// ms shows six decimals and us three. ns and Count show whole numbers.
		if (optUNIT.isActive("ms")) {
		df = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));
		}
		else if (optUNIT.isActive("us")) {
		df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.ENGLISH));
		}
		else {
		df = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
		}
	}
	
	@Override
	protected void calculateInput() {
		
		setDF();
		
		// The parse helpers return -1 on bad text, so any negative result, including a typed
		// negative number, is reported as a format issue. The method then returns without setting
		// the input.
		String stringInput = getItem().getInput().trim();
		double input;
		
		if (optUNIT.isActive("Count")) {
			input = parseLongValue(stringInput);
			if (input < 0) {
				IntegerFormatIssue issue = new IntegerFormatIssue();
				setIssue(issue);
				return;
			}
		}
		else {
			input = parseDoubleValue(stringInput);
			if (input < 0) {
				DoubleFormatIssue issue = new DoubleFormatIssue();
				setIssue(issue);
				return;
			}
		}
		setRange();
		// check number range
		if (input < min || input > max) {
			OutRangeIssue issue = new OutRangeIssue();
			// The range is passed as max first, then min.
			issue.setRange(df.format(max), df.format(min));
			setIssue(issue);
			return;
		}
		setInput(input);
		
		// Valid input also gets an issue object, carrying the allowed range as information.
		RangeInformation issue = new RangeInformation();
		issue.setRange(df.format(max), df.format(min));
		setIssue(issue);
		
	}

	protected double parseDoubleValue(String strInput) {
		double input;
		try {
			// The hex check must come before the letter check, because "0x" itself contains a
			// letter. The hex digits are read as a long.
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} 
			else if ((strInput.matches(".*[a-z].*")) || (strInput.matches(".*[A-Z].*"))) {
				input = (double) -1;
			} 
			else {
				input = Double.parseDouble(strInput);
			}
		} 
		catch (NumberFormatException e) {
			input = (double) -1;
		} 
		return input;
	}

	protected long parseLongValue(String strInput) {
		long input;
		try {
			if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
				input = Long.parseLong(strInput.substring(2), 16);
			} 
			else {
				// A decimal fraction such as "1.5" throws here and becomes -1.
				input = Long.parseLong(strInput);
			}
		} 
		catch (NumberFormatException e) {
			input = (long) -1;
		} 
		return input;
	}
	
	@Override
	protected void calculateRegisterValue() {
		setRegisterValue(calulateReg());
	}
	
	protected long calulateReg() {
		
		double input = getInput();
		long periodReg;
		// Count input is taken as counts directly. A time is multiplied by the clock, with ×1000
		// for ms and ÷1000 for ns, and then rounded to whole counts.
		if (optUNIT.isActive("Count")) {
			periodReg = (long) input;
		}else {
			double value = input;
			gptClk = CalculateTmPrdRegRX261.calculateGPTFreq(inputCClock, optCLKSRC);
			if (optUNIT.isActive("us")) {
				value = input * gptClk;
			}
			else if (optUNIT.isActive("ms")) {
				value = input * gptClk * 1000;
			}
			else if (optUNIT.isActive("ns")) {
				value = input * gptClk / 1000;
			}
				periodReg = Math.round(value);
		}
			// Example: 100 us at clock 60 gives 6000 counts, so sawtooth stores 5999 and other
			// modes store 3000. An odd count such as 6001 is truncated to 3000 by the integer
			// division.
			if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
				return periodReg - 1;
			}
			else {
			return periodReg / 2;
	}
	
}

	@Override
	protected void calculateActualInput() {
		// Recomputes the register from the current input, then turns it back into counts and time
		// units. For 6001 counts in a non-sawtooth mode the register is 3000, so 6000 counts are
		// shown.
		long regVal = calulateReg();
		double actVal = 0;
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
			actVal = (double)regVal + 1;
		}
		else {
			actVal = (double)regVal * 2;
		}

		gptClk = CalculateTmPrdRegRX261.calculateGPTFreq(inputCClock, optCLKSRC);
		if (optUNIT.isActive("us")) {
			actVal = actVal / gptClk;
		}
		else if (optUNIT.isActive("ms")) {
			actVal = actVal / gptClk / 1000;
		}
		else if (optUNIT.isActive("ns")) {
			actVal = actVal * 1000 / gptClk;
		}
		setActualInput(String.format(df.format(actVal)));
	}
	
	@Override
	protected void calculateDoubleRange() {
		 
		 	// Limits with a minimum of 2 counts in every mode. maxPeriod is used as last set by
		 	// updateMaxPeriodValue. In Count unit no branch matches, so min and max keep their
		 	// previous values.
		 	gptClk = CalculateTmPrdRegRX261.calculateGPTFreq(inputCClock, optCLKSRC);
		 	setDF();
		 	
		 	if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode")) {
		 		 if (optUNIT.isActive("ms")) {
		 			min=Double.valueOf(df.format(2.0 / gptClk / 1000));
		 			max=Double.valueOf(df.format((maxPeriod + 1) / gptClk / 1000));
		 		 }
		 		 else if (optUNIT.isActive("us")) {
		 			 min=Double.valueOf(df.format(2.0 / gptClk));
		 			max=Double.valueOf(df.format((maxPeriod + 1) / gptClk));
		 		 }
		 		 else if (optUNIT.isActive("ns")) {
		 			min=Double.valueOf(df.format(2000.0 / gptClk));
		 			// (maxPeriod + 1) * 1000L is computed in long before the division by the
		 			// clock, so the 32-bit limit does not overflow.
		 			max=Double.valueOf(df.format((maxPeriod + 1) * 1000L / gptClk));
		 		 }
		 }
		 else {
			 if (optUNIT.isActive("ms")) {
		 			min=Double.valueOf(df.format(2.0 / gptClk / 1000));
		 			max=Double.valueOf(df.format(maxPeriod * 2L / gptClk / 1000));
		 		 }
		 		 else if (optUNIT.isActive("us")) {
		 			 min=Double.valueOf(df.format(2.0 / gptClk));
		 			max=Double.valueOf(df.format(maxPeriod * 2L / gptClk));
		 		 }
		 		 else if (optUNIT.isActive("ns")) {
		 			min=Double.valueOf(df.format(2000.0 / gptClk));
		 			max=Double.valueOf(df.format(maxPeriod * 2L * 1000L / gptClk));
		 		 }
		 }
	}
	
	protected void updateMaxPeriodValue() {
    	// Channels above 5 get the full 32-bit unsigned maximum. All others get the 16-bit
    	// maximum.
    	if (Integer.parseInt(getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0)) > 5) {
            maxPeriod = 4294967295L;
    	}
    	else {
            maxPeriod = 65535L;
    	}
    }
	

}
