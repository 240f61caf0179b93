/*
 * Validates a period or dead-time entry typed either in counts or in a time unit, turns it into a
 * register count, and turns that count back into display text. A count clock links the two forms;
 * it is built from the MTU_PCLK socket, the clock-edge option and the divider selection, and
 * updateCntClk and updateDTCntClk recompute it before each check. One class serves the
 * PeriodValue, DdTmValue and TGRAValue items by branching on the item id. The period count cached
 * in cycReg caps the dead time, and each actual-input pass writes half the period plus the dead
 * time into the TGRAValue item. registerCalculateTriggers must run first, because most other
 * methods read the options it stores.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PeriodValueCalculator extends AbstractItemValueCalculator
{
	/**
	 * Count limits for a period entered in counts; updateIntegerRange refreshes them and their
	 * string copies together.
	 */
	protected int							iMIN	= 10;
	protected int							iMAX	= 131068;
	protected String						sMIN	= Integer.toString(iMIN);
	protected String						sMAX	= Integer.toString(iMAX);

	/**
	 * Dead-time count limits; calculateInput passes getDTCntMax() rather than iDTMAX as the live
	 * upper bound.
	 */
	protected int							iDTMIN	= 1;
	protected int							iDTMAX	= 65535;
	protected String						sDTMIN	= Integer.toString(iDTMIN);
	protected String						sDTMAX	= Integer.toString(iDTMAX);

	protected IInputSocket					inputPclk;

	protected IOption						optCntClk;
	protected IOption						optClkEdg;
	protected IOption						optUnit;
	protected IOption						optDTUnit;
	protected IOption						optDdTm;
	protected IDynamicItem					valPeriod;
	protected IDynamicItem					valDTPeriod;
	protected IDynamicItem					valTgra;

	/**
	 * Period in counts, shared across items: it is set from the register value or from re-parsed
	 * period text, and it feeds getDTCntMax.
	 */
	protected int							cycReg		= 100;

	/**
	 * Dead-time count that calculateTgra adds to the half period; it is 1 when dead time is
	 * disabled.
	 */
	protected int							cycDTReg	= 10;
	protected int							cycSum		= 65535;
	/**
	 * Count clock multipliers: edge is 2 when both edges count, and clkDiv keeps its last value if
	 * the divider selection is not in clkDivisions.
	 */
	protected int							edge		= 1;
	protected int							clkDiv		= 1;

	/**
	 * Together with edge and clkDiv these convert between counts and time as time = count * scale
	 * / cntClk, where cntClk = pclk * edge / clkDiv.
	 */
	protected double						pclk;
	protected double						cntClk;
	protected double						unitScale;
	protected double						unitDTScale;
	/**
	 * Time-unit limits for the period, rounded to the display precision of the chosen unit.
	 */
	protected double						cntMin;
	protected double						cntMax;
	protected String						sCntMin;
	protected String						sCntMax;

	/**
	 * Time-unit limits for the dead time, rounded the same way as the period limits.
	 */
	protected double						cntDTMin;
	protected double						cntDTMax;
	protected String						sCntDTMin;
	protected String						sCntDTMax;

	/**
	 * Maps a CntClk selection id to its divider; ids not listed leave clkDiv unchanged.
	 */
	protected static final Map<String, Integer>	clkDivisions;
	static
	{
		clkDivisions = new HashMap<String, Integer>();
		clkDivisions.put("Div1", 1);
		clkDivisions.put("Div2", 2);
		clkDivisions.put("Div4", 4);
		clkDivisions.put("Div8", 8);
		clkDivisions.put("Div16", 16);
		clkDivisions.put("Div32", 32);
		clkDivisions.put("Div64", 64);
		clkDivisions.put("Div256", 256);
		clkDivisions.put("Div1024", 1024);
	}

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		// Each option stored here is also registered as a trigger, so a change to any of them
		// reruns the calculation.
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		inputPclk = options.getInputSocket("MTU_PCLK");
		registerCalculateTrigger(inputPclk);

		optCntClk = options.getOption("CntClk");
		registerCalculateTrigger(optCntClk);

		optClkEdg = options.getOption("ClkEdg");
		registerCalculateTrigger(optClkEdg);

		optUnit = options.getOption("Unit");
		registerCalculateTrigger(optUnit);

		valPeriod = (IDynamicItem) options.getOption("PeriodValue").getSelection();  
		registerCalculateTrigger(valPeriod);

		// updateCntClk reads inputPclk, optCntClk, optClkEdg and optUnit, so it must follow their
		// lookup.
		updateCntClk();

		optDTUnit = options.getOption("Unit1");
		registerCalculateTrigger(optDTUnit);

		optDdTm = options.getOption("DdTm");
		registerCalculateTrigger(optDdTm);

		valDTPeriod = (IDynamicItem) options.getOption("DdTmValue").getSelection();  
		registerCalculateTrigger(valDTPeriod);

		// getDTCntMax reads valPeriod and optDTUnit, so this line must come after both are stored.
		cntDTMax = getDTCntMax() * unitDTScale / cntClk;

		valTgra = (IDynamicItem) options.getOption("TGRAValue").getSelection();  
		registerCalculateTrigger(valTgra);
	}

	protected void calculateInput()
	{
		// Clock and ranges are refreshed first because the limits passed below depend on them.
		updateCntClk();

		updateIntegerRange();
		updateDTIntegerRange();

		// Count entries are checked as integers and time entries as decimals; the id check picks
		// which item this instance serves.
		if (optUnit.isActive("cnt") && getItem().getId().equals("PeriodValue"))
		{
			calculateIntegerInput(iMIN, iMAX);
		}
		if (optDTUnit.isActive("cnt") && getItem().getId().equals("DdTmValue"))
		{
			calculateIntegerInput(iDTMIN, getDTCntMax());
		}

		// TGRAValue gets no entry check here; its value comes from calculateTgra.
		if (!getItem().getId().equals("TGRAValue"))
		{
			updateDTCntClk();
			
			if (getItem().getId().equals("PeriodValue") && !optUnit.isActive("cnt"))
			{
				calculateDoubleInput(cntMin, cntMax);
			}
			else if (getItem().getId().equals("DdTmValue") && !optDTUnit.isActive("cnt"))
			{
				calculateDoubleInput(cntDTMin, cntDTMax);
			}
		}
	}

	protected void calculateIntegerInput(int imin, int imax)
	{
		IItem item = getItem();
		String strInput = item.getInput().trim();
		double input;
		try
		{
			// A 0x or 0X prefix selects hex, so "0x64" and "100" both give 100; a fraction or
			// other text throws and reports an integer format issue.
			if (strInput.startsWith("0x") || strInput.startsWith("0X"))
			{
				input = Long.parseLong(strInput.substring(2), 16);
			}
			else
			{
				input = Long.parseLong(strInput);
			}
		}
		catch (NumberFormatException e)
		{
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		// Bounds are inclusive; when they fail, setInput is skipped.
		if (input < imin || imax < input)
		{
			OutRangeIssue issue = new OutRangeIssue();
			// setRange takes the maximum before the minimum, here and below.
			issue.setRange(Integer.toString(imax), Integer.toString(imin));
			setIssue(issue);
			return;
		}

		setInput(input);

		// A valid value still gets a RangeInformation issue so that the allowed range is shown.
		RangeInformation issue = new RangeInformation();
		issue.setRange(Integer.toString(imax), Integer.toString(imin));
		setIssue(issue);
	}

	protected void calculateDoubleInput(double min, double max)
	{
		IItem item = getItem();
		String strInput = item.getInput().trim();
		double input;
		try
		{
			if (strInput.startsWith("0x") || strInput.startsWith("0X"))
			{
				// Hex input is taken as a whole number even when a time unit is selected.
				input = Long.parseLong(strInput.substring(2), 16);
			}
			else
			{
				// Reject decimal input that contains letters
				if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*"))
				{
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
					return;
				}

				// The letter check keeps out forms Double.parseDouble would accept, such as "1e3",
				// "NaN", "Infinity" or a trailing "f" or "d".
				input = Double.parseDouble(strInput);
			}
		}
		catch (NumberFormatException e)
		{
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}

		if (input < min || max < input)
		{
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(Double.toString(max), Double.toString(min));
			setIssue(issue);
			return;
		}

		setInput(input);

		RangeInformation issue = new RangeInformation();
		issue.setRange(Double.toString(max), Double.toString(min));
		setIssue(issue);
	}

	protected void calculateRegisterValue()
	{
		double input = getInput();
		long regValue;

		if (getItem().getId().equals("PeriodValue"))
		{
			if (optUnit.isActive("cnt"))
			{
				// Counts are truncated; a time is rounded to the nearest count, e.g. 50 us at
				// cntClk 40000 gives round(50 * 40000 / 1000) = 2000.
				regValue = (long) input;
			}
			else
			{
				regValue = Math.round(input * cntClk / unitScale);
			}
			// A new period changes the dead-time ceiling, so cycReg and cntDTMax are updated at
			// once.
			cycReg = (int) regValue;
			cntDTMax = getDTCntMax() * unitDTScale / cntClk;     
		}
		else if (getItem().getId().equals("DdTmValue"))
		{
			if (optDTUnit.isActive("cnt"))
			{
				regValue = (long) input;
			}
			else
			{
				regValue = Math.round(input * cntClk / unitDTScale);
			}
		}
		else
		{
			// Any other id gets half the period count plus the dead-time count.
			regValue = calculateTgra();
		}
		setRegisterValue(regValue);
	}

	protected void calculateActualInput()
	{
		long regValue = getRegisterValue();
		String actInput;

		if (getItem().getId().equals("PeriodValue"))
		{
			if (optUnit.isActive("cnt"))
			{
				actInput = Long.toString(regValue);
			}
			else
			{
				// Reverses the conversion so the text shows the time the stored count really
				// gives, e.g. 2000 counts at cntClk 40000 in us shows "50".
				double actualValue = regValue * unitScale / cntClk;
				actInput = getCntActual(optUnit, actualValue);
			}
			// cycReg is taken from the stored item value, so later dead-time limits use the
			// committed period.
			cycReg = (int)valPeriod.getValue();
			cntDTMax = getDTCntMax() * unitDTScale / cntClk;     
			setActualInput(actInput);
		}
		else if (getItem().getId().equals("DdTmValue"))
		{
			if (optDTUnit.isActive("cnt"))
			{
				actInput = Long.toString(regValue);
			}
			else
			{
				double actualValue = regValue * unitDTScale / cntClk;
				actInput = getCntActual(optDTUnit, actualValue);
				cycDTReg = (int)valDTPeriod.getValue();
			}
			setActualInput(actInput);
		}
		// Runs for every item id, keeping TGRAValue in step with period and dead time.
		valTgra.setValue(calculateTgra());
	}

	protected void updateIntegerRange()
	{
		// && binds tighter than ||, so the reset applies in count mode for any item, or for
		// PeriodValue when the count clock is not a Div selection.
		if (optUnit.isActive("cnt") || !optCntClk.getSelection().getId().startsWith("Div") && getItem().getId().equals("PeriodValue"))
		{
			iMIN = 10;
			sMIN = Integer.toString(iMIN);
			iMAX = 131068;
			sMAX = Integer.toString(iMAX);
		}
	}

	protected void updateDTIntegerRange()
	{
		// Same precedence as the period case; only the string form of the maximum follows
		// getDTCntMax, and iDTMAX is left unchanged.
		if (optDTUnit.isActive("cnt") || !optCntClk.getSelection().getId().startsWith("Div") && getItem().getId().equals("DdTmValue"))
		{
			iDTMIN = 1;
			sDTMIN = Integer.toString(iDTMIN);
			sDTMAX = Integer.toString(getDTCntMax());
		}
	}

	protected void updateCntClk()
	{
		if (optUnit.isActive("ns"))
		{
			// Any unit other than ns or us, including ms, uses a scale of 1.
			unitScale = 1000000;
		}
		else if (optUnit.isActive("us"))
		{
			unitScale = 1000;
		}
		else
		{
			unitScale = 1;
		}

		// Counting on both edges doubles the count rate, but only while the edge option is
		// enabled.
		if (optClkEdg.isActive("Both") && optClkEdg.getEnabled())
		{
			edge = 2;
		}
		else
		{
			edge = 1;
		}

		if (clkDivisions.containsKey(optCntClk.getSelection().getId()))
		{
			clkDiv = clkDivisions.get(optCntClk.getSelection().getId());
		}

		Double frequency = (Double) inputPclk.getValue();
		// A missing or zero frequency falls back to the socket default, which is used without the
		// division by 1000.
		if (frequency == null || Double.compare(frequency, 0D) == 0)
		{
			pclk = (Double) inputPclk.getDefaultValue();
		}
		else
		{
			pclk = frequency / 1000D;
		}

		// E.g. pclk 40000, both edges and Div4 give 40000 * 2 / 4 = 20000.
		cntClk = pclk * edge / clkDiv;

		// E.g. iMIN 10 at cntClk 20000 in us gives 10 * 1000 / 20000 = 0.5.
		cntMin = iMIN * unitScale / cntClk;
		cntMax = iMAX * unitScale / cntClk;

		// The limits are reformatted at display precision and parsed back, so the range check
		// compares against the same numbers the user sees.
		sCntMin = getCntActual(optUnit, cntMin);
		sCntMax = getCntActual(optUnit, cntMax);
		try {
			cntMin = Double.parseDouble(sCntMin);
			cntMax = Double.parseDouble(sCntMax);
		} catch (NumberFormatException e) {
			// keep the unrounded limits
		}
	}

	protected String getCntActual(IOption optUit, double actualValue)
	{
		String actualString;
		// ms shows 6 decimals, us 3, and any other unit whole numbers; Locale.ENGLISH keeps '.' as
		// the separator that removeTrailingZero and Double.parseDouble need.
		if (optUit.isActive("ms"))
		{
			actualString = String.format(Locale.ENGLISH, "%.6f", actualValue);
		}
		else if (optUit.isActive("us"))
		{
			actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		}
		else
		{
			actualString = String.format(Locale.ENGLISH, "%.0f", actualValue);
		}
		return removeTrailingZero(actualString);
	}

	protected String removeTrailingZero(String s)
	{
		// Only strings with a point are trimmed, so "100" stays intact while "0.500" becomes "0.5"
		// and "2.000" becomes "2".
		if (s.indexOf('.') < 0)
		{
			return s;
		}
		else
		{
			return s.replaceAll("0*$", "").replaceAll("\\.$", "");
		}
	}

	// Upper limit of the dead time count, derived from half of the period count
	protected int getDTCntMax()
	{
		// 100 is the fallback period when the period text cannot be parsed.
		double input = 100;
		String strInput = valPeriod.getInput().trim();
		// Only the dead-time item re-reads the period text; other items use cycReg as last stored.
		if (getItem().getId().equals("DdTmValue"))
		{
			if (optUnit.isActive("cnt"))
			{
		        try
		        {
		            if (strInput.startsWith("0x") || strInput.startsWith("0X"))
		            {
		                input = Long.parseLong(strInput.substring(2), 16);
		            }
		            else
		            {
		                input = Long.parseLong(strInput);
		            }
		        }
		        catch (NumberFormatException e)
		        {
					// The period is in counts here; an integer format issue is reported only when
					// the dead time is not also in counts.
					if(!optDTUnit.isActive("cnt"))
					{
			            IntegerFormatIssue issue = new IntegerFormatIssue();
			            setIssue(issue);
					}
		        }
				cycReg = (int) input;
			}
			else
			{
				try
				{
	                if (strInput.startsWith("0x") || strInput.startsWith("0X"))
	                {
	                    input = Long.parseLong(strInput.substring(2), 16);
	                }
	                else
	                {
	                	// Reject decimal input that contains letters
	                	if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*"))
	                	{
	                        DoubleFormatIssue issue = new DoubleFormatIssue();
	                        setIssue(issue);
	                	}
	                	else
	                	{
		                    input = Double.parseDouble(strInput);
	                	}
	                }
				}
				catch (NumberFormatException e)
				{
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
				}               
				// A period typed as a time is converted to counts in the same way
				// calculateRegisterValue does it.
				cycReg = (int) Math.round(input * cntClk / unitScale);
			}
		}
		// Integer halves: cycReg 100 gives regTCDR 50, max1 65485 and max2 23, so the limit is 23,
		// while cycReg 131068 gives max1 1.
		int regTCDR = cycReg / 2;
		int max1 = 65535 - regTCDR;
		int max2 = (regTCDR - 3) / 2;
		return (max1 < max2) ? max1 : max2;
	}

	protected int calculateTgra()
	{
		// 10 is the fallback dead-time count when its text cannot be parsed.
		double inputDT = 10;
		String strInputDT = valDTPeriod.getInput().trim();
		if (getItem().getId().equals("DdTmValue"))
		{
			if (optDTUnit.isActive("cnt"))
			{
		        try
		        {
		        	if (strInputDT.startsWith("0x") || strInputDT.startsWith("0X"))
		        	{
		        		inputDT = Long.parseLong(strInputDT.substring(2), 16);
		        	}
		        	else
		        	{
		        		inputDT = Long.parseLong(strInputDT);
		        	}
		        }
		        catch (NumberFormatException e)
		        {
					IntegerFormatIssue issue = new IntegerFormatIssue();
					setIssue(issue);
		        }
				cycDTReg = (int) inputDT;
			}
			else
			{
				try
				{
	                if (strInputDT.startsWith("0x") || strInputDT.startsWith("0X"))
	                {
	                    inputDT = Long.parseLong(strInputDT.substring(2), 16);
	                }
	                else
	                {
	                	// Reject decimal input that contains letters
	                	if (strInputDT.matches(".*[a-z].*") || strInputDT.matches(".*[A-Z].*"))
	                	{
	                        DoubleFormatIssue issue = new DoubleFormatIssue();
	                        setIssue(issue);
	                	}
	                	else
	                	{
		                    inputDT = Double.parseDouble(strInputDT);
	                	}
	                }
				}
				catch (NumberFormatException e)
				{
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
				}
				cycDTReg = (int) Math.round(inputDT * cntClk / unitDTScale);
			}
		}
		// The final dead-time count is the stored item value when dead time is enabled, and 1
		// otherwise.
		cycDTReg = optDdTm.isActive("Enable") ? (int) valDTPeriod.getValue() : 1;
		// E.g. period 100 and dead time 10 give TGRA 50 + 10 = 60; with dead time disabled the
		// result is 51.
		int regTCDR = (int) valPeriod.getValue() / 2;
		return regTCDR + cycDTReg;
	}

	protected void updateDTCntClk()
	{
		// Mirrors updateCntClk with the dead-time unit, recomputing edge, clkDiv, pclk and cntClk
		// so that it can run on its own.
		if (optDTUnit.isActive("ns"))
		{
			unitDTScale = 1000000;
		}
		else if (optDTUnit.isActive("us"))
		{
			unitDTScale = 1000;
		}
		else
		{
			unitDTScale = 1;
		}

		if (optClkEdg.isActive("Both") && optClkEdg.getEnabled())
		{
			edge = 2;
		}
		else
		{
			edge = 1;
		}

		if (clkDivisions.containsKey(optCntClk.getSelection().getId()))
		{
			clkDiv = clkDivisions.get(optCntClk.getSelection().getId());
		}

		Double frequency = (Double) inputPclk.getValue();
		if (frequency == null || Double.compare(frequency, 0D) == 0)
		{
			pclk = (Double) inputPclk.getDefaultValue();
		}
		else
		{
			pclk = frequency / 1000D;
		}

		cntClk = pclk * edge / clkDiv;

		// The minimum is one count expressed in the dead-time unit, and the maximum is
		// getDTCntMax() counts.
		cntDTMin = iDTMIN * unitDTScale / cntClk;
		cntDTMax = getDTCntMax() * unitDTScale / cntClk;

		sCntDTMin = getCntActual(optDTUnit, cntDTMin);
		sCntDTMax = getCntActual(optDTUnit, cntDTMax);
		try {
			cntDTMin = Double.parseDouble(sCntDTMin);
			cntDTMax = Double.parseDouble(sCntDTMax);
		} catch (NumberFormatException e) {
			// keep the unrounded limits
		}
	}
}
