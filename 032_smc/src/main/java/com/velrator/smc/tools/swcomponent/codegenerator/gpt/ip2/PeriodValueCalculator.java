/*
 * Period calculator that swaps the parent's fixed count limits for limits built from a per-project
 * maximum period. setRange looks up that maximum, picks count limits by GPT mode, converts them to
 * the selected unit and rounds them through df. calculateInput therefore calls setDF before
 * setRange. calulateReg turns a period back into counts and then into a register value, and
 * calculateActualInput reverses that so the user sees the period the register really yields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PeriodValueCalculator extends TmPeriodValueCalculatorIP2
{
	/**
	 * Refreshed only by updateMaxPeriodValue inside setRange; calculateDoubleRange reads whatever
	 * value the last setRange stored.
	 */
	protected long maxPeriod;

	@Override
	protected void setRange()
	{
		updateMaxPeriodValue();

		// Count limits per mode: saw modes 3 to maxPeriod + 1, CompPwm modes 6 to 2 * (maxPeriod -
		// 1), and every other mode 4 to 2 * maxPeriod. For example, with maxPeriod 1000, a saw
		// mode allows 3 to 1001 counts.
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode"))
		{
			this.min = 3;
			this.max = this.maxPeriod + 1;
		}

		else if (gptMode.startsWith("CompPwm"))
		{
			this.min = 6;
			this.max = 2.0 * (this.maxPeriod - 1);
		} else
		{
			this.min = 4;
			this.max = 2.0 * this.maxPeriod;
		}
		
		// gptClk acts as counts per microsecond: 2000 counts at gptClk 32 are 62.5 us, 0.0625 ms
		// or 62500 ns. In the Count unit no branch matches and the limits stay in counts.
		gptClk = CalculateTmPrdRegIP2.calculateGPTFreq(inputCClock, optCLKSRC);
		if (optUNIT.isActive("ms"))
		{
			this.min = this.min / gptClk / 1000;
			this.max = this.max / gptClk / 1000;
		} else if (optUNIT.isActive("us"))
		{
			this.min = this.min / gptClk;
			this.max = this.max / gptClk;
		} else if (optUNIT.isActive("ns"))
		{
			this.min = this.min * 1000 / gptClk;
			this.max = this.max * 1000 / gptClk;
		}
		// Rounding through df makes the limits match the precision shown to the user; df must
		// already suit the current unit.
		this.min = Double.valueOf(df.format(this.min));
		this.max = Double.valueOf(df.format(this.max));
	}

	@Override
	protected void setDF()
	{
		// Optional '#' digits drop trailing zeros: ms keeps up to six decimals, us up to three,
		// and ns and Count fall to whole numbers.
		if (optUNIT.isActive("ms"))
		{
			this.df = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));
		} else if (optUNIT.isActive("us"))
		{
			this.df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.ENGLISH));
		} else
		{
			this.df = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));

		}
	}

	@Override
	protected void calculateInput()
	{
		setDF();
		double input;
		String stringInput = this.getItem().getInput().trim();
		// The parse helpers return -1 for unreadable text, so any negative result, including a
		// typed negative number, is reported as a format issue.
		if (optUNIT.isActive("Count"))
		{
			input = this.parseLongValue(stringInput);
			if (input < 0)
			{
				IntegerFormatIssue issue = new IntegerFormatIssue();
				this.setIssue(issue);
				return;
			}

		} else
		{
			input = this.parseDoubleValue(stringInput);
			if (input < 0)
			{
				DoubleFormatIssue issue = new DoubleFormatIssue();
				this.setIssue(issue);
				return;
			}
		}

		setRange();

		// Unlike the parent, an out-of-range value is not stored with setInput.
		if ((input < this.min) || (input > this.max))
		{
			OutRangeIssue issue = new OutRangeIssue();
			// The issue receives max first, then min.
			issue.setRange(df.format(this.max), df.format(this.min));
			this.setIssue(issue);
		} else
		{
			this.setInput(input);
			RangeInformation issue = new RangeInformation();
			issue.setRange(df.format(this.max), df.format(this.min));
			this.setIssue(issue);
		}
	}

	protected double parseDoubleValue(String strInput)
	{
		double input;
		try
		{
			// A 0x prefix is read as a hexadecimal integer. Any other text containing a letter is
			// rejected, so "1e3" or "NaN" yields -1 instead of being parsed.
			if (strInput.startsWith("0x") || strInput.startsWith("0X"))
			{
				input = Long.parseLong(strInput.substring(2), 16);
			} else if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*"))
			{
				input = -1;
			} else
			{
				input = Double.parseDouble(strInput);
			}
		} catch (NumberFormatException e)
		{
			input = -1;
		}
		return input;
	}

	protected long parseLongValue(String strInput)
	{
		long input;
		try
		{
			if (strInput.startsWith("0x") || strInput.startsWith("0X"))
			{
				input = Long.parseLong(strInput.substring(2), 16);
			} else
			{
				input = Long.parseLong(strInput);
			}
		} catch (NumberFormatException e)
		{
			input = -1;
		}
		return input;
	}

	@Override
	protected void calculateRegisterValue()
	{
		setRegisterValue(this.calulateReg());
	}

	/**
	 * Example in us with gptClk 32: 10 us becomes 320 counts, giving a register value of 319 in a
	 * saw mode and 160 otherwise. Math.round picks the nearest whole count.
	 */
	protected long calulateReg()
	{
		double input = getInput();
		long periodReg;

		if (optUNIT.isActive("Count"))
		{
			periodReg = (long) input;
		} else
		{
			double value = input;
			gptClk = CalculateTmPrdRegIP2.calculateGPTFreq(inputCClock, optCLKSRC);
			if (optUNIT.isActive("us"))
			{
				value = input * gptClk; // (us)

			} else if (optUNIT.isActive("ms"))
			{
				value = input * gptClk * 1000;

			} else if (optUNIT.isActive("ns"))
			{
				value = input * gptClk / 1000;
			}

			periodReg = Math.round(value);
		}

		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode"))
		{
			// OneShot or SAWPWM
			return periodReg - 1;
		} else
		{
			// Integer division drops an odd count: 321 counts give 160.
			return periodReg / 2;
		}
	}

	/**
	 * Inverts calulateReg, so rounding and halving show up here: 321 counts in a non-saw mode give
	 * register 160, then 320 counts, reported as 10 us at gptClk 32.
	 */
	@Override
	protected void calculateActualInput()
	{
		long regVal = this.calulateReg();
		double actVal = 0;
		
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode"))
		{
			// OneShot or SAWPWM
			actVal = regVal + 1;
		} else
		{
			actVal = 2.0 * regVal;
		}

		gptClk = CalculateTmPrdRegIP2.calculateGPTFreq(inputCClock, optCLKSRC);
		if (optUNIT.isActive("us"))
		{
			actVal = actVal / gptClk; // (us)

		} else if (optUNIT.isActive("ms"))
		{
			actVal = actVal / gptClk / 1000;

		} else if (optUNIT.isActive("ns"))
		{
			actVal = actVal * 1000 / gptClk;
		}
		
		setActualInput(String.format(df.format(actVal)));
	}

	
	/**
	 * The lower limit here is 2 counts in every mode, and the upper limit is maxPeriod + 1 or 2 *
	 * maxPeriod counts. With the Count unit no branch matches and min and max keep their previous
	 * values.
	 */
	@Override
	protected void calculateDoubleRange()
	{
		gptClk = CalculateTmPrdRegIP2.calculateGPTFreq(inputCClock, optCLKSRC);
		setDF();
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode"))
		{
			if (optUNIT.isActive("ms"))
			{
				this.min = Double.valueOf(df.format(2.0 / gptClk / 1000));
				this.max = Double.valueOf(df.format(((maxPeriod + 1) / gptClk) / 1000));

			} else if (optUNIT.isActive("us"))
			{
				this.min = Double.valueOf(df.format(2.0 / gptClk));
				this.max = Double.valueOf(df.format((maxPeriod + 1) / gptClk));

			} else if (optUNIT.isActive("ns"))
			{
				this.min = Double.valueOf(df.format(2000.0 / gptClk));
				this.max = Double.valueOf(df.format((maxPeriod + 1) * 1000 / gptClk));

			}
		} else
		{
			if (optUNIT.isActive("ms"))
			{

				this.min = Double.valueOf(df.format(2.0 / gptClk / 1000));
				this.max = Double.valueOf(df.format((2L * maxPeriod / gptClk) / 1000));

			} else if (optUNIT.isActive("us"))
			{
				this.min = Double.valueOf(df.format(2.0 / gptClk));
				this.max = Double.valueOf(df.format((2L * maxPeriod / gptClk)));

			} else if (optUNIT.isActive("ns"))
			{
				this.min = Double.valueOf(df.format(2000.0 / gptClk));
				this.max = Double.valueOf(df.format((2L * maxPeriod * 1000 / gptClk)));
			}
		}
	}

	/**
	 * Reaches the project through the option's peers, allocator and context chain and stores its
	 * maximum period from GPTConstants.
	 */
	protected void updateMaxPeriodValue()
	{
		// Look up the maximum period for the current project
		ISMCProject smcProject = getItem().getOption().getPeers().getAllocatable().getAllocator().getContext()
				.getProject();
		maxPeriod = GPTConstants.getMaxPeriod(smcProject);

	}
}
