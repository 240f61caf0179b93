package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Checks SPID input against IP3Constants.MIN_SPID to MAX_SPID, which is 0 to 3.
 */
public class SPIDValueCalculator extends AbstractItemValueCalculator
{
	private static final String MIN_VALUE_STR = Integer
			.toString(IP3Constants.MIN_SPID);

	private static final String MAX_VALUE_STR = Integer
			.toString(IP3Constants.MAX_SPID);

	protected void calculateInput()
	{
		/* Get input value from item */
		String strInput = getItem().getInput();

		long longInput;

		/* Get value from input */
		try
		{
			// Any parse exception counts as a format error, and the input is then left unset.
			longInput = parseIntInput(strInput);
		}
		catch (Exception e)
		{
			/* Exception means Integer Format Error */
			setIssue(new IntegerFormatIssue());
			return;
		}

		/* If value from input out of range */
		if (longInput < IP3Constants.MIN_SPID
				|| longInput > IP3Constants.MAX_SPID)
		{
			/* Set Out Range Information */
			OutRangeIssue issue = new OutRangeIssue();
			// setRange takes the maximum first, then the minimum.
			issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
			setIssue(issue);
			return;
		}

		/* Set Input */
		setInput(longInput);

		/* Set Range Information */
		RangeInformation issue = new RangeInformation();
		// Valid input still gets a RangeInformation issue showing the allowed range 0 to 3.
		issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
		setIssue(issue);

	}

	protected void calculateRegisterValue()
	{
		// The register value is the input unchanged. The two-bit shift happens only in
		// SPIDTagCalculator.
		setRegisterValue((long) getInput());
	}

	protected void calculateActualInput()
	{
		/**
		 * When there's no error or has warning, actual input should be same with
		 * input; else actual input should be default input.
		 */
		IIssue issue = getIssue();
		// Only an Error severity falls back to the default input. Other issues keep the parsed
		// input.
		if (issue != null && issue.getType() == SeverityType.Error)
		{
			setActualInput(getItem().getDefaultInput());
		}
		else
		{
			setActualInput(Long.toString((long) getInput()));
		}

	}

}
