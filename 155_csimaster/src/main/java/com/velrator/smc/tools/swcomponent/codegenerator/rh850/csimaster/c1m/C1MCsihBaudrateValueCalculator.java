/*
 * Checks a requested CSIH baudrate against the input clock and limits for this device, then
 * publishes the result into the shared calculation variables. It parses the input, checks the
 * clock, computes a maximum and minimum baudrate, and records the input and its validity under the
 * inherited channel. The first issue found is the one that is set. A range hint is set only when
 * every check passes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.CalculatorShareVariable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.CsihBaudrateValueCalculator;

public class C1MCsihBaudrateValueCalculator extends CsihBaudrateValueCalculator {

	/**
	 * 
	 * @param item
	 *            shared calculation variables
	 */
	public C1MCsihBaudrateValueCalculator(CalculatorShareVariable item) {
		super(item);
	}

	/**
	 * validate the input baudrate and update the shared variables
	 */
	@Override
	protected void calculateInput()
	{
		
		// Becomes false at the first failure; each later check sets its issue only while this is
		// still true, so the first error is kept.
		boolean isValid = true;
		double doubleInput = 0;
				
		try {
			// On a parse failure doubleInput stays 0, and that value is what gets stored further
			// down.
			doubleInput = parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			isValid = false;
		}
	
		IIssue inputissue = checkIssue(inputClock);
		if( inputissue != null) 
		{
			if(isValid)
			{
				setIssue(inputissue);
				isValid = false;
			}
		}
		// The clock is read even when it has an issue, because the limits and the shared clock
		// value below need it.
		double clock = ((Double)inputClock.getValue()).doubleValue();
		
		// The cap is the smaller of 10,000,000 and clock/8: a clock of 80,000,000 gives
		// 10,000,000, and a clock of 40,000,000 gives 5,000,000.
		double maxbaud = 10000000 > clock/8 ? clock/8 : 10000000 ;
		
		variable.setMaxBaudrate(maxbaud);

		double max =  clock / Math.pow(2, getMinDevide()) / getMinclockfrequency() / 2;
		if(max > maxbaud) max = maxbaud;

		// Uses the largest divider and the maximum clock frequency, so it gives the lowest
		// reachable rate; there is no lower cap.
		double min = clock / Math.pow(2, getMaxDevide()) / getMaxclockfrequency() / 2;
		
		// The range is checked only if parsing and the clock check passed, so an out-of-range
		// issue never replaces an earlier error.
		if(isValid && (doubleInput < min || doubleInput > max))
		{
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxToString(max), minToString(min));
			setIssue(issue);
			isValid = false;
		}
		
		// The input is stored even when it is invalid, so the caller sees the value that was
		// entered.
		setInput(doubleInput);
		
		/*
		 * update the input data to output
		 */
		if("0".equalsIgnoreCase(channel)){
			variable.updateInput0Value(doubleInput, isValid);
		}else if("1".equalsIgnoreCase(channel)){
			variable.updateInput1Value(doubleInput, isValid);
		}else if("2".equalsIgnoreCase(channel)){
			variable.updateInput2Value(doubleInput, isValid);
		}else if("3".equalsIgnoreCase(channel)){
			variable.updateInput3Value(doubleInput, isValid);
		}
		
		variable.updateClockValue(clock);
				
		// The min and max range is shown as information only when every check passed.
		if(!isValid) return;
		
		RangeInformation issue = new RangeInformation();
		issue.setRange(maxToString(max), minToString(min));
		setIssue(issue);
	}
}
