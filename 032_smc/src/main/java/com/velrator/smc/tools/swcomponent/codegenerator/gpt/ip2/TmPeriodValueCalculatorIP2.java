/*
 * Base calculator for a GPT period entered as a count or as a time in ms, us or ns.
 * registerCalculateTriggers must run first: it reads the GPT mode from the filter and captures the
 * clock socket, the clock-source option and the unit option that the later methods rely on.
 * calculateInput parses the text, sets min and max for the unit and mode, and attaches an issue.
 * The register value and the actual input are computed by static helpers in CalculateTmPrdRegIP2.
 * The fields min, max, df and gptClk are shared state, overwritten by one method and read by the
 * next.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TmPeriodValueCalculatorIP2 extends AbstractItemValueCalculator
{
	protected IInputSocket inputCClock;
	protected IOption optCLKSRC;
	protected IOption optUNIT;

	/**
	 * Starts with three fixed decimals; setDF replaces it for ms, us and ns but leaves it
	 * unchanged for Count.
	 */
	protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
	/**
	 * Clock value from CalculateTmPrdRegIP2.calculateGPTFreq, recomputed before each conversion.
	 */
	protected double gptClk;
	/**
	 * Limits in the currently selected unit, rewritten by setRange.
	 */
	protected double min;
	protected double max;
	/**
	 * Id of the filter's "Mode" selection. It stays null if the filter has no such option, and the
	 * equals calls elsewhere then throw.
	 */
	protected String gptMode;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		AbstractFilter filter = (AbstractFilter) source.getAllocatable().getAllocator().getContext().getFilter();
		// Stops at the first option with id "Mode".
		for (FilterOption opt : filter.getOptions())
		{
			// The GPT mode is read from the filter selection
			if (opt.getId().equals("Mode"))
			{
				gptMode = opt.getSelection().getId();
				break;
			}
		}

		// Overridable hook; the default reads the "CountClockC" socket.
		inputCClock = getPCLK(source);
		optCLKSRC = source.getOption("ClkSrc");
		optUNIT = source.getOption("GptUnit");

		// The clock socket, clock source and unit are all registered, since each one changes the
		// range and the conversion.
		registerCalculateTrigger(inputCClock);
		registerCalculateTrigger(optCLKSRC);
		registerCalculateTrigger(optUNIT);
	}

	protected IInputSocket getPCLK(IAllocatableOptionSource source)
	{
		return source.getInputSocket("CountClockC");
	}

	protected void calculateInput()
	{
		setDF();
		double doubleInput;
		String stringInput = this.getItem().getInput().trim();
		if (optUNIT.isActive("Count"))
		{
			// The parsed long is kept as a double; a negative result is treated as a format error.
			doubleInput = CalculateTmPrdRegIP2.parseLongValue(stringInput);
			if (doubleInput < 0)
			{
				IntegerFormatIssue issue = new IntegerFormatIssue();
				this.setIssue(issue);
				return;
			}

		} else
		{
			doubleInput = CalculateTmPrdRegIP2.parseDoubleValue(stringInput);
			if (doubleInput < 0)
			{
				DoubleFormatIssue issue = new DoubleFormatIssue();
				this.setIssue(issue);
				return;
			}
		}
		// check range
		setRange(); // min, max are updated

		// The input is stored before the range check, so an out-of-range value is kept alongside
		// its OutRangeIssue.
		this.setInput(doubleInput);
		if ((doubleInput < this.min) || (doubleInput > this.max))
		{
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(df.format(this.max), df.format(this.min));
			this.setIssue(issue);
		} else
		{
			setRangeInfor();
		}
	}

	/**
	 * The cast truncates toward zero, so a max of 107374182.9 is shown as "107374182".
	 */
	private void setRangeInfor()
	{
		RangeInformation issue = new RangeInformation();
		// Count and ns ranges are shown as whole numbers, ms and us in the unit's decimal format.
		if (optUNIT.isActive("Count") || optUNIT.isActive("ns"))
		{
			issue.setRange(Long.toString((long) this.max), Long.toString((long) this.min));
		} else
		{
			issue.setRange(df.format(this.max), df.format(this.min));
		}
		this.setIssue(issue);
	}

	protected void setRange()
	{
		if (optUNIT.isActive("Count"))
		{
			min = 2;
			if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode"))
			{
				// The limit for the other modes, 8.58993459E9, equals 2 * 4294967295.
				max = 4.294967296E9;
			} else
			{
				max = 8.58993459E9;
			}
		} else
		{
			calculateDoubleRange();
		}
	}

	/**
	 * min is always 2 counts converted to the unit. With gptClk 40 in a saw mode, us gives 0.050
	 * to 107374182.400, ms gives 0.000050, and ns gives 50. No branch handles Count, which
	 * setRange covers.
	 */
	protected void calculateDoubleRange()
	{
		gptClk = CalculateTmPrdRegIP2.calculateGPTFreq(inputCClock, optCLKSRC);
		setDF();
		if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode"))
		{
			// OneShot or SAWPWM
			// max = 2.0^32
			if (optUNIT.isActive("ms"))
			{
				this.min = Double.valueOf(df.format(2.0 / gptClk / 1000));
				this.max = Double.valueOf(df.format((4.294967296E9 / gptClk) / 1000));

			} else if (optUNIT.isActive("us"))
			{
				this.min = Double.valueOf(df.format(2.0 / gptClk));
				this.max = Double.valueOf(df.format(4.294967296E9 / gptClk));

			} else if (optUNIT.isActive("ns"))
			{
				this.min = Double.valueOf(df.format(2000.0 / gptClk));
				this.max = Double.valueOf(df.format(4.294967296E12 / gptClk));

			}
		} else
		{
			if (optUNIT.isActive("ms"))
			{
				this.min = Double.valueOf(df.format(2.0 / gptClk / 1000));
				this.max = Double.valueOf(df.format((8.58993459E9 / gptClk) / 1000));

			} else if (optUNIT.isActive("us"))
			{
				this.min = Double.valueOf(df.format(2.0 / gptClk));
				this.max = Double.valueOf(df.format((8.58993459E9 / gptClk)));

			} else if (optUNIT.isActive("ns"))
			{
				this.min = Double.valueOf(df.format(2000.0 / gptClk));
				this.max = Double.valueOf(df.format((8.58993459E12 / gptClk)));
			}
		}
	}

	/**
	 * There is no Count branch, so df keeps whatever format it already had.
	 */
	protected void setDF()
	{
		if (optUNIT.isActive("ms"))
		{
			this.df = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.ENGLISH));
		} else if (optUNIT.isActive("us"))
		{
			this.df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
		} else if (optUNIT.isActive("ns"))
		{
			this.df = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
		}
	}

	/**
	 * Passes the item's own option and the project to the helper, which turns the entered value
	 * into the register value.
	 */
	protected void calculateRegisterValue()
	{
		ISMCProject smcProject = getItem().getOption().getPeers().getAllocatable().getAllocator().getContext().getProject();
		long tmPrdReg = CalculateTmPrdRegIP2.calulateReg(gptMode, inputCClock, optCLKSRC, getItem().getOption(), optUNIT, smcProject);
		setRegisterValue(tmPrdReg);
	}

	/**
	 * In Count the register is reversed here: a register of 99 shows 100 in a saw mode and 198
	 * otherwise. Other units pass the stored getRegisterValue() rather than regVal, so they depend
	 * on calculateRegisterValue having run first.
	 */
	protected void calculateActualInput()
	{
		ISMCProject smcProject = getItem().getOption().getPeers().getAllocatable().getAllocator().getContext().getProject();
		long regVal = CalculateTmPrdRegIP2.calulateReg(gptMode, inputCClock, optCLKSRC, getItem().getOption(), optUNIT, smcProject);
		if (optUNIT.isActive("Count"))
		{
			if (gptMode.equals("SawOneShotMode") || gptMode.equals("SawPwmMode"))
			{
				// OneShot or SAWPWM
				setActualInput(Long.toString(regVal + 1));
			} else
			{
				setActualInput(Long.toString(2 * regVal));
			}
		} else
		{
			double value = CalculateTmPrdRegIP2.calculateActualInput(gptMode, getRegisterValue(), CalculateTmPrdRegIP2
					.calculateGPTFreq(inputCClock, optCLKSRC), optUNIT);
			setActualInput(df.format(value));
		}
	}

}
