/*
 * Checks and converts one motor timer setting: the period, the dead time, the AD conversion or
 * crest interrupt interval, or the TGRAValue item, chosen by the item's id.
 * registerCalculateTriggers looks up the peer options and items once, registers the recalculation
 * triggers and seeds the limits. After that, calculateInput checks the typed text against ranges
 * in counts or time units, and calculateRegisterValue turns it into a count. calculateActualInput
 * then turns the count back into display text and writes the derived GTPR, compare and divider
 * values into their peer items. The methods share mutable fields such as pclk, cntClk, the unit
 * scales and cycReg, so the update methods must run before the conversions that read them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Each instance serves the one item returned by getItem(). It also reads and writes the peer items
 * for period, dead time, GTPR, compare registers and clock divider, so recalculating one item
 * changes the values held by the others.
 */
public class PeriodValueCalculator extends AbstractItemValueCalculator
{

	// Input range
	protected int iMIN = 10;
	
	/**
	 * Upper period count limit, copied from periodGPTMAX after updateDeviceRange runs.
	 */
	protected double iMAX;
			
	/**
	 * Text forms of the period limits; updateIntegerRange rewrites them together with iMIN and
	 * iMAX.
	 */
	protected String sMIN;
	
	protected String sMAX;
	
	/**
	 * Lowest dead-time count accepted when the dead-time unit is counts.
	 */
	protected int iDTMIN = 1;
	
	/**
	 * Copied from deadtimeGPTMAX; the dead-time range actually checked comes from getDTCntMax
	 * instead.
	 */
	protected double iDTMAX;
			
	protected String sDTMIN;
	
	protected String sDTMAX;

	/**
	 * Device counter limits. deadtimeGPTMAX also scales the divider thresholds in SelectClockDiv
	 * and bounds getDTCntMax.
	 */
	protected double periodGPTMAX;
	
	protected double deadtimeGPTMAX;
	
	// Input sockets
	protected IInputSocket inputPclk;

	// Options
	protected IOption optUnit;
	
	/**
	 * Unit of the dead-time value, kept apart from optUnit, so period and dead time are scaled
	 * independently.
	 */
	protected IOption optDTUnit;

	/**
	 * Its Enable selection decides in calculateGtpr whether cycDTReg takes the dead-time item's
	 * value or 1.
	 */
	protected IOption optDdTm;
	
	/**
	 * Period item. Several methods re-parse its input text (divider choice, dead-time limit,
	 * interval checks), and its stored value feeds regTCDR.
	 */
	protected IDynamicItem valPeriod;
	
	protected IDynamicItem valDTPeriod;
	
	protected IDynamicItem valGtpr;
	
	/**
	 * No triggers are registered for the compare items; calculateActualInput sets all three to
	 * regTCDR/2 + cycDTReg/2.
	 */
	protected IDynamicItem valGtccra0;
	
	protected IDynamicItem valGtccra1;
	
	protected IDynamicItem valGtccra2;
	
	/**
	 * Holds the divider chosen by SelectClockDiv; updateCntClk divides pclk by it.
	 */
	protected IDynamicItem valClockDivRate;

	/**
	 * Last period count; starts at 100 and is halved in getDTCntMax to bound the dead time.
	 */
	protected long cycReg = 100;
	
	/**
	 * Dead-time count used for the compare values; 10 until calculateGtpr sets it.
	 */
	protected long cycDTReg = 10;
	
	/**
	 * Half the period item's value, set by calculateGtpr; 90 until then.
	 */
	protected long regTCDR = 90;
	
	/**
	 * The selected ids of these two options divide the shown interrupt frequency.
	 */
	protected IOption optAdSkip;
	
	protected IOption optCreSkip;
	
	protected IDynamicItem valInterrInterval;
	
	protected IOption optInterrInterval;

	/**
	 * GPT_PCLK socket value divided by 1000, or the socket default when the value is null or zero.
	 */
	protected double pclk;
	
	/**
	 * pclk divided by the divider rate; counts follow as count = time * cntClk / unitScale.
	 */
	protected double cntClk;

	/**
	 * 1000000 for ns, 1000 for us, 1 for any other unit.
	 */
	protected double unitScale;
	
	protected double unitDTScale;

	/**
	 * Period limits in the selected unit, rounded to the shown precision by updateCntClk.
	 */
	protected double cntMin;
	
	protected double cntMax;
	
	protected String sCntMin;
	
	protected String sCntMax;
	
	/**
	 * Dead-time limits in the dead-time unit, rounded by updateDTCntClk.
	 */
	protected double cntDTMin;
	
	protected double cntDTMax;
	
	protected String sCntDTMin;
	
	protected String sCntDTMax;
	
	/**
	 * These items receive the interrupt frequency text with a kHz suffix.
	 */
	protected IDynamicItem valoptAdSkip;
	protected IDynamicItem valoptCreSkip;
	
	/**
	 * Shared formatter for range messages; its fraction digits are raised to 10 before each use.
	 */
	DecimalFormat df = new DecimalFormat("0.#");
	
	@Override
	protected void registerCalculateTriggers()
	{
		// Register trigger to update output when any input changes

		super.registerCalculateTriggers();
		
		IAllocatableOptionSource options = getItem().getOption().getPeers();


		// Get input pclk macro
		inputPclk = options.getInputSocket("GPT_PCLK");
		registerCalculateTrigger(inputPclk);

		// Get Period Value Unit select option
		optUnit = options.getOption("Unit");
		registerCalculateTrigger(optUnit);

		valPeriod = (IDynamicItem) options.getOption("PeriodValue").getSelection();
		registerCalculateTrigger(valPeriod);
		
	
		// Get Deadtime Value Unit select option
		optDTUnit = options.getOption("Unit1");
		registerCalculateTrigger(optDTUnit);

		optDdTm = options.getOption("DdTm");
		registerCalculateTrigger(optDdTm);
		
		valDTPeriod = (IDynamicItem) options.getOption("DdTmValue").getSelection();
		registerCalculateTrigger(valDTPeriod);
		
		// Get GTPR Value
		valGtpr = (IDynamicItem) options.getOption("TGRAValue").getSelection();
		registerCalculateTrigger(valGtpr);

		// Get compare register and ClockDivRate values
		valGtccra0 = (IDynamicItem) options.getOption("TGRBValue").getSelection();
		// No triggers are registered for these items, so changing them does not by itself start a
		// recalculation here.
		valGtccra1 = (IDynamicItem) options.getOption("TGRA4Value").getSelection();
		valGtccra2 = (IDynamicItem) options.getOption("TGRB4Value").getSelection();
		valClockDivRate = (IDynamicItem) options.getOption("ClockDivRate").getSelection();
	

		optAdSkip = options.getOption("AdSkip");
		registerCalculateTrigger(optAdSkip);
		
		optCreSkip = options.getOption("CreIntSkip");
		registerCalculateTrigger(optCreSkip);

		valoptAdSkip = (IDynamicItem) options.getOption("AdConversionInterval").getSelection();
		valoptCreSkip = (IDynamicItem) options.getOption("CrestInterruptInterval").getSelection();
	
		// The limits must be set before iMAX, iDTMAX and their strings are copied from them.
		updateDeviceRange();
		
		iMAX = this.periodGPTMAX;
		iDTMAX = this.deadtimeGPTMAX;

		sMIN = Integer.toString(iMIN);
		sMAX = Double.toString(iMAX);		
		sDTMIN = Integer.toString(iDTMIN);
		sDTMAX = Double.toString(iDTMAX);		
		
		// Order matters: the divider choice reads unitScale and pclk, cntClk reads the divider,
		// and the dead-time maximum then needs cntClk.
		updateUnitScale();
		updatePclk();
		updateClkDiv();
		updateCntClk();
		cntDTMax = (getDTCntMax() * unitDTScale) / cntClk;
	}
	
	/**
	 * Protected and overridable, so another device can supply other counter limits.
	 */
	protected void updateDeviceRange()
	{
		this.periodGPTMAX = 8589934588.00;
		this.deadtimeGPTMAX = 4294967295.00;
	}

	/**
	 * The unit, clock and range updates run first because every check below reads their results.
	 */
	protected void calculateInput()
	{
		// Update values for any adjustable item
		updateUnitScale();
		updatePclk();
		updateClkDiv();	
		updateCntClk();
		
		updateIntegerRange();	
		updateDTIntegerRange();
		// In count mode the period and both interval items are checked against iMIN..iMAX. For the
		// interval items, calculateIntegerInput reads the period item's text, not their own.
		if(optUnit.isActive("cnt") && (getItem().getId().equals("PeriodValue")) )
		{
			// Count unit: validate as integer
			calculateIntegerInput(this.iMIN, this.iMAX);
		}
		else if((optUnit.isActive("cnt"))  &&  (getItem().getId().equals("AdConversionInterval") || getItem().getId().equals("CrestInterruptInterval")) )
		{
			// Count unit: validate as integer
			calculateIntegerInput(this.iMIN, this.iMAX);
		}

		// Example: a period of 100 counts gives a dead-time limit of 23.5, which
		// calculateIntegerInput rounds up to 24.
		if((optDTUnit.isActive("cnt"))  &&  (getItem().getId().equals("DdTmValue")) )
		{
			calculateIntegerInput(this.iDTMIN, getDTCntMax());
		}


		// TGRAValue gets no range check. Other items in a time unit are checked against the time
		// limits, which updateDTCntClk refreshes first.
		if(!getItem().getId().equals("TGRAValue"))
		{
			// Calculate counts
			updateDTCntClk();
			if( getItem().getId().equals("PeriodValue") && !optUnit.isActive("cnt"))
				calculateDoubleInput(cntMin, cntMax);
			else if ( getItem().getId().equals("DdTmValue") && !optDTUnit.isActive("cnt"))
				calculateDoubleInput(cntDTMin, cntDTMax);
			else if ( (getItem().getId().equals("AdConversionInterval")) && !optUnit.isActive("cnt"))
				calculateDoubleInput(cntMin, cntMax);
			else if ( (getItem().getId().equals("CrestInterruptInterval")) && !optUnit.isActive("cnt"))
				calculateDoubleInput(cntMin, cntMax);
		}

	}

	/**
	 * Ids other than period, dead time and the two intervals, such as TGRAValue, take their
	 * register value from calculateGtpr.
	 */
	protected void calculateRegisterValue()
	{
		double input = getInput();
		long regValue;

		if (getItem().getId().equals("PeriodValue"))
		{  
			// Period Value
			if(optUnit.isActive("cnt"))
			{
				// Count input is truncated toward zero, not rounded.
				regValue = (long) input;
			}
			else
			{
				// Example: 50 with unitScale 1000 and cntClk 100 gives round(50 * 100 / 1000) = 5
				// counts.
				regValue = Math.round(input * cntClk / unitScale);
			}

			// cycReg and the dead-time limit follow the new period, so a later dead-time check
			// uses them.
			cycReg = regValue;
			cntDTMax = (getDTCntMax() * unitDTScale) / cntClk;
		}
		else if (getItem().getId().equals("DdTmValue"))
		{
			// DdTm Value
			if(optDTUnit.isActive("cnt"))
			{
				regValue = (long) input;
			}
			else
			{
				regValue = Math.round(input * cntClk / unitDTScale);
			}
		}
		else if (getItem().getId().equals("AdConversionInterval") || getItem().getId().equals("CrestInterruptInterval"))
		{
			// AD Conversion / Crest Interrupt Interval
			double input_period = parseValPeriod(valPeriod.getInput());
			
			// Calculate period value
			long regValue_peri = optUnit.isActive("cnt") ? (long) input_period : Math.round(input_period * cntClk / unitScale);
			// The period item's value is rewritten from its own text, so an interval change also
			// refreshes the period count.
			valPeriod.setValue(regValue_peri);
			
			// Calculate interval value
			if(optUnit.isActive("cnt"))
			{
				regValue = (long) input;
			}
			else
			{
				regValue = Math.round(input * cntClk / unitScale);
			}
		}
		else
		{
			// GTPR
			regValue = calculateGtpr();
		}
	
		setRegisterValue(regValue);
	}

	/**
	 * Turns the register value back into display text. It then refreshes the GTPR, compare and
	 * divider items for every id, and for interval items replaces the text with an interrupt
	 * frequency.
	 */
	protected void calculateActualInput()
	{
		long regValue = getRegisterValue();
		String actInput;
		
		if (getItem().getId().equals("PeriodValue"))
		{
			// Together with the next step this reduces to cntClk / regValue: regValue 1000 and
			// cntClk 100 give 0.100.
			double actualValue = (((regValue * unitScale) / cntClk));
			
			actualValue = unitScale / actualValue; 
			actInput = "";
			actInput = String.format(Locale.ENGLISH,"%.3f", actualValue);

			// cycReg follows the period item's stored value, and the dead-time limit is recomputed
			// from it.
			cycReg = valPeriod.getValue();
			cntDTMax = (getDTCntMax() * unitDTScale) / cntClk;
			
			setActualInput(actInput);
		}
		else if (getItem().getId().equals("DdTmValue"))
		{
			if(optDTUnit.isActive("cnt"))
			{
				actInput = Long.toString(regValue);
			}
			else
			{
				// Time in the dead-time unit, rounded to that unit's precision by getCntActual.
				double actualValue = (((regValue * unitDTScale) / cntClk));
			
				actInput = getCntActual(optDTUnit, actualValue);

				cycDTReg = valDTPeriod.getValue();
			}
			setActualInput(actInput);
		}
		else if (getItem().getId().equals("AdConversionInterval") || getItem().getId().equals("CrestInterruptInterval"))
		{
			double actualValue = (((regValue * unitScale) / cntClk));
			
			actualValue = unitScale / actualValue; 
			actInput = "";
			actInput = String.format(Locale.ENGLISH,"%.3f", actualValue);
			
			cycReg = valPeriod.getValue();
			cntDTMax = (getDTCntMax() * unitDTScale) / cntClk;
			
			setActualInput(actInput);
		}
		
		double dblFreq;
		String strInterrFreq;

		// calculateGtpr must run first: it sets regTCDR and cycDTReg, which the compare values
		// read.
		valGtpr.setValue(calculateGtpr());
		
		// Each half is integer division: regTCDR 90 and cycDTReg 10 give 45 + 5 = 50, and 91 and
		// 11 also give 50.
		valGtccra0.setValue((regTCDR/2) + (cycDTReg/2));
		valGtccra1.setValue((regTCDR/2) + (cycDTReg/2));
		valGtccra2.setValue((regTCDR/2) + (cycDTReg/2));
		
		// Copies the derived values into the items' input text as decimal strings.
		updateInputValueForReport();
		
		// Interrupt frequency, reduced by the selected skip count
		if (getItem().getId().equals("AdConversionInterval") || getItem().getId().equals("CrestInterruptInterval"))
		{
			String strSkipInterv = "SkDis";
			if (getItem().getId().equals("AdConversionInterval"))
				strSkipInterv = optAdSkip.getSelection().getId();
			else if (getItem().getId().equals("CrestInterruptInterval"))
				strSkipInterv = optCreSkip.getSelection().getId();
			
			// Together with the next step this reduces to cntClk / (2 * regTCDR): cntClk 100 and
			// regTCDR 90 give 0.556.
			dblFreq = ((regTCDR * 2) * unitScale / cntClk)   ;
			dblFreq = unitScale / dblFreq;
			// A skip count of n divides the frequency by n + 1. The disable id, or any unlisted
			// id, leaves it unchanged.
			if (!strSkipInterv.equals("_00_MTR_MTU_INT_SKIP_DISABLE"))
			{
				if (strSkipInterv.equals("_09_MTR_MTU_INT_SKIP_COUNT_1"))
					dblFreq = dblFreq / 2;
				else if (strSkipInterv.equals("_0A_MTR_MTU_INT_SKIP_COUNT_2"))
					dblFreq = dblFreq / 3;
				else if (strSkipInterv.equals("_0B_MTR_MTU_INT_SKIP_COUNT_3"))
					dblFreq = dblFreq / 4;
				else if (strSkipInterv.equals("_0C_MTR_MTU_INT_SKIP_COUNT_4"))
					dblFreq = dblFreq / 5;
				else if (strSkipInterv.equals("_0D_MTR_MTU_INT_SKIP_COUNT_5"))
					dblFreq = dblFreq / 6;
				else if (strSkipInterv.equals("_0E_MTR_MTU_INT_SKIP_COUNT_6"))
					dblFreq = dblFreq / 7;
				else if (strSkipInterv.equals("_0F_MTR_MTU_INT_SKIP_COUNT_7"))
					dblFreq = dblFreq / 8;
				else if (strSkipInterv.equals("_00000080_MTR_GPT_INT_SKIP_COUNT_8"))
					dblFreq = dblFreq / 9;
				else if (strSkipInterv.equals("_00000090_MTR_GPT_INT_SKIP_COUNT_9"))
					dblFreq = dblFreq / 10;
				else if (strSkipInterv.equals("_000000A0_MTR_GPT_INT_SKIP_COUNT_10"))
					dblFreq = dblFreq / 11;
				else if (strSkipInterv.equals("_000000B0_MTR_GPT_INT_SKIP_COUNT_11"))
					dblFreq = dblFreq / 12;
				else if (strSkipInterv.equals("_000000C0_MTR_GPT_INT_SKIP_COUNT_12"))
					dblFreq = dblFreq / 13;
				else if (strSkipInterv.equals("_000000D0_MTR_GPT_INT_SKIP_COUNT_13"))
					dblFreq = dblFreq / 14;
				else if (strSkipInterv.equals("_000000E0_MTR_GPT_INT_SKIP_COUNT_14"))
					dblFreq = dblFreq / 15;
				else if (strSkipInterv.equals("_000000F0_MTR_GPT_INT_SKIP_COUNT_15"))
					dblFreq = dblFreq / 16;
			}
			// This replaces the actual input text the interval branch set above.
			strInterrFreq = String.format(Locale.ENGLISH,"%.3f", dblFreq);
			setActualInput(strInterrFreq);
			
			// The frequency text is written only when this item's input is positive.
			if ((getInput() > 0) && getItem().getId().equals("AdConversionInterval"))
			{
				valoptAdSkip.setInput(strInterrFreq + " kHz");
			}
			else if ((getInput() > 0)  && getItem().getId().equals("CrestInterruptInterval"))
			{
				valoptCreSkip.setInput(strInterrFreq + " kHz");
			}			
		}

	}

	private void updateInputValueForReport() {
		valGtpr.setInput(Long.toString(valGtpr.getValue()));
		valGtccra0.setInput(Long.toString(valGtccra0.getValue()));
		valGtccra1.setInput(Long.toString(valGtccra1.getValue()));
		valGtccra2.setInput(Long.toString(valGtccra2.getValue()));
		valClockDivRate.setInput(Long.toString(valClockDivRate.getValue()));
	}

	protected void updateUnitScale()
	{
		// Any unit other than ns or us, including cnt, leaves the scale at 1.
		if(optUnit.isActive("ns"))
			unitScale = 1000000;
		else if(optUnit.isActive("us"))
			unitScale = 1000;
		else
			unitScale = 1;
	}

	protected void updatePclk()
	{
		Double frequency = (Double) inputPclk.getValue();
		
        // A missing or zero socket value falls back to the default; any other value is divided by
        // 1000.
        if((frequency == null) || (Double.compare(frequency, 0.0d) == 0))
        {
            // Use default value
            pclk = (Double) inputPclk.getDefaultValue();
        }
        else
        {
            pclk = (frequency / 1000.0d);
        }
	}
	
    /**
     * The divider is chosen from the period text, so unitScale and pclk must already be current.
     */
    protected void updateClkDiv()
    {
		Double input = parseValPeriod(valPeriod.getInput());
		SelectClockDiv(input);
    }
    
	// Parse the value of period
    private double parseValPeriod(String period)
	{
		// Returns 1 when the text holds a letter or fails to parse, after raising a
		// DoubleFormatIssue; exponents such as 1e3 are therefore rejected.
		double input = 1;
		
		try
		{
			// The hex prefix is tested before the letter check, so hex digits are not rejected.
			if (period.startsWith("0x") || period.startsWith("0X"))
			{
				input = Long.parseLong(period.substring(2), 16);
			}
			else
			{
				// Only allow decimal value
				if(period.matches(".*[a-z].*")|| period.matches(".*[A-Z].*"))
				{
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
				}
				else
				{
					input = Double.parseDouble(period);
				}
			}
		}
		catch (NumberFormatException e)
		{
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
		}
		
		return input;
	}
	
	/**
	 * Picks the first divider from 1, 2, 4, 8, 16, 32, 64, 256, 1024 whose limit i *
	 * deadtimeGPTMAX * 2 * unitScale / pclk exceeds the period. With unitScale 1 and pclk 100,
	 * divider 1 allows periods below 85899345.9. If no divider fits, the stored divider keeps its
	 * previous value.
	 */
	protected void SelectClockDiv(double inputPwmPeriod)
	{			
		for (int i = 1; i <= 1024; i = i * 2)
		{
			if ( (i != 128) && (i != 512)  )
			{
				double maxForClockDiv = (i * deadtimeGPTMAX) * 2 * unitScale / pclk;
				if (inputPwmPeriod < maxForClockDiv)
				{
					SelectClkDiv(i);
					return;
				}
			}
		}
	}
	/**
	 * Stores div only when it is a power of two from 1 to 1024; any other value leaves the divider
	 * item unchanged.
	 */
	protected void SelectClkDiv(int div)
	{
		if (div == 1)
		{
			valClockDivRate.setValue(1);
		}
		else if (div == 2)
		{
			valClockDivRate.setValue(2);
		}
		else if (div == 4)
		{
			valClockDivRate.setValue(4);
		}
		else if (div == 8)
		{
			valClockDivRate.setValue(8);
		}
		else if (div == 16)
		{
			valClockDivRate.setValue(16);
		}
		else if (div == 32)
		{
			valClockDivRate.setValue(32);
		}
		else if (div == 64)
		{
			valClockDivRate.setValue(64);
		}
		else if (div == 128)
		{
			valClockDivRate.setValue(128);
		}
		else if (div == 256)
		{
			valClockDivRate.setValue(256);
		}
		else if (div == 512)
		{
			valClockDivRate.setValue(512);
		}
		else if (div == 1024)
		{
			valClockDivRate.setValue(1024);
		}			
	}
	
	/**
	 * The minimum uses the fastest clock and the maximum the slowest (getMaxClkDiv), so the range
	 * covers every divider. Example: iMIN 10, unitScale 1000 and pclk 100 give cntMin = 10 * 1000
	 * / 100 = 100.
	 */
	protected void updateCntClk()
	{
		
		int clkDiv = (int) valClockDivRate.getValue();
		int clkDivMax = getMaxClkDiv();
		int clkDivMin = 1;
		
		cntClk = pclk / clkDiv;	
		double cntClkFreqFastest = pclk / clkDivMin;
		double cntClkFreqSlowest = pclk / clkDivMax;
				
		cntMin = iMIN * unitScale / cntClkFreqFastest;
		cntMax = iMAX * unitScale / cntClkFreqSlowest;

		// Formatting and re-parsing rounds the limits to the precision shown, so the checked
		// limits match the displayed text.
		sCntMin = getCntActual(optUnit, cntMin);
		sCntMax = getCntActual(optUnit, cntMax);

		// If parsing fails, the exception is only logged and the values not yet replaced stay
		// unrounded.
		try
		{
			cntMin = Double.parseDouble(sCntMin);
			cntMax = Double.parseDouble(sCntMax);
		}
		catch (NumberFormatException e)
		{
			Utils.logException(e);
		}

	}
	
	/**
	 * Protected divider bound used for the slowest-clock limit.
	 */
	protected int getMaxClkDiv()
	{	
		return 1024;
	}

	/**
	 * Decimals follow the unit: 6 for ms, 3 for us, none otherwise, and trailing zeros are then
	 * dropped; 12.500000 becomes 12.5.
	 */
	protected String getCntActual(IOption optUit, double actualValue)
	{
		String actualString;
		if(optUit.isActive("ms"))
			actualString = String.format(Locale.ENGLISH,"%.6f", actualValue);
		else if(optUit.isActive("us"))
			actualString = String.format(Locale.ENGLISH,"%.3f", actualValue);
		else
			actualString = String.format(Locale.ENGLISH,"%.0f", actualValue);

		return removeTrailingZero(actualString);
	}
	
	protected String removeTrailingZero(String s)
	{
		// Only text with a decimal point is trimmed, so 100 keeps its zeros while 3.000 becomes 3.
		return (s.indexOf('.') < 0) ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
	}

	
	protected double getDTCntMax()
	{
		double input = 100;

		String strInput = valPeriod.getInput().trim();

		// Only the dead-time item re-reads the period text and updates cycReg; other items use the
		// stored cycReg. Text with letters or that fails to parse falls back to 100 after an issue
		// is raised.
		if (getItem().getId().equals("DdTmValue"))
		{  
			try
			{
				if (strInput.startsWith("0x") || strInput.startsWith("0X"))
				{
					input = Long.parseLong(strInput.substring(2), 16);
				}
				else
				{
					// Only allow decimal value
					if(strInput.matches(".*[a-z].*")|| strInput.matches(".*[A-Z].*"))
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
			cycReg = optUnit.isActive("cnt") ? (long) input : Math.round(input * cntClk / unitScale);
		}
		
		// DdTm < regGTPR
		double regGTPR = cycReg/2;
		// cycReg/2 is integer division. The result is the smaller of the room left under
		// deadtimeGPTMAX and (half period - 3) / 2; cycReg 100 gives min(4294967245, 23.5) = 23.5.
		double max1 = deadtimeGPTMAX - regGTPR;
		double max2 = (regGTPR - 3) / 2 ;
		return (max1 < max2 ) ? max1 : max2 ;
	}
	
		
	/**
	 * The period range is reset only in count mode or for the period item; otherwise the earlier
	 * range stays.
	 */
	protected void updateIntegerRange()
	{
		if (optUnit.isActive("cnt") || getItem().getId().equals("PeriodValue"))
		{
			iMIN = 10;
			sMIN = Integer.toString(iMIN);
			iMAX = this.periodGPTMAX;
			sMAX = Double.toString(iMAX);
		}
	}

	/**
	 * Only the text of the maximum is refreshed; calculateInput passes the numeric maximum
	 * separately.
	 */
	protected void updateDTIntegerRange()
	{
		if (optDTUnit.isActive("cnt") && getItem().getId().equals("DdTmValue"))
		{
			iDTMIN = 1;
			sDTMIN = Integer.toString(iDTMIN);
			sDTMAX = Double.toString(getDTCntMax());
		}
	}

	
	protected void calculateIntegerInput(int imin, double imax)
	{
		String strInput = "";
		imax = Math.ceil(imax); // Always add upto an integer part
		// Interval items validate the period item's text rather than their own.
		if ( (getItem().getId().equals("AdConversionInterval")) || (getItem().getId().equals("CrestInterruptInterval")) )
		{
			strInput = valPeriod.getInput().trim();
		}
		else
		{
			IItem item = getItem();
			strInput = item.getInput().trim();
		}

		double input;

		// Only plain decimal or 0x hex longs pass; a decimal point or inner space raises an
		// IntegerFormatIssue and stops.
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
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}

		// Check minimum and maximum value of input data
		if (input < imin || imax < input)
		{
			OutRangeIssue issue = new OutRangeIssue();
			df.setMaximumFractionDigits(10);
			// setRange takes the maximum first, then the minimum.
			issue.setRange(df.format(imax), df.format(imin));
			setIssue(issue);
			return;
		}

		// On success the input is stored and the range is still reported, as information.
		setInput(input);
		RangeInformation issue = new RangeInformation();
		df.setMaximumFractionDigits(10);
		issue.setRange(df.format(imax), df.format(imin));
		setIssue(issue);
	}
	
	
	/**
	 * Recomputes pclk and cntClk itself, then the dead-time limits: cntClk 100 and unitDTScale
	 * 1000 give cntDTMin = 1 * 1000 / 100 = 10.
	 */
	protected void updateDTCntClk()
	{
		
		if(optDTUnit.isActive("ns"))
			unitDTScale = 1000000;
		else if(optDTUnit.isActive("us"))
			unitDTScale = 1000;
		else
			unitDTScale = 1;
		
		int clkDiv = (int) valClockDivRate.getValue();
		Double frequency = (Double) inputPclk.getValue();
		
		if ((frequency == null) || (Double.compare(frequency, 0.0d) == 0))
		{
			// Use default value
			pclk = (Double) inputPclk.getDefaultValue();
		}
		else
		{
			pclk = (frequency / 1000.0d);
		}						
		
		cntClk = pclk / clkDiv;	
				
		cntDTMin = iDTMIN * unitDTScale / cntClk;
		cntDTMax = getDTCntMax() * unitDTScale / cntClk;
		
		sCntDTMin = getCntActual(optDTUnit, cntDTMin);
		sCntDTMax = getCntActual(optDTUnit, cntDTMax);
		
		try
		{
			cntDTMin = Double.parseDouble(sCntDTMin);
			cntDTMax = Double.parseDouble(sCntDTMax);
		}
		catch (NumberFormatException e)
		{
			Utils.logException(e);
		}
	}

	
	protected void calculateDoubleInput(double min, double max)
	{
		String strInput = "";
		
		if ( (getItem().getId().equals("AdConversionInterval")) || (getItem().getId().equals("CrestInterruptInterval")) )
		{
			strInput = valPeriod.getInput().trim();
		}
		else
		{
			IItem item = getItem();
			strInput = item.getInput().trim();
		}

		double input;

		try
		{
			if (strInput.startsWith("0x") || strInput.startsWith("0X"))
			{
				input = Long.parseLong(strInput.substring(2), 16);
			}
			else
			{
				// Only allow decimal value
				if(strInput.matches(".*[a-z].*")|| strInput.matches(".*[A-Z].*"))
				{
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
					return;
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
			return;
		}

		// Check minimum and maximum value of input data
		if (input < min || max < input)
		{
			OutRangeIssue issue = new OutRangeIssue();
			df.setMaximumFractionDigits(10);
			issue.setRange(df.format(max), df.format(min));
			setIssue(issue);
			return;
		}

		setInput(input);
		RangeInformation issue = new RangeInformation();
		df.setMaximumFractionDigits(10);
		issue.setRange(df.format(max), df.format(min));
		setIssue(issue);
	}
	
	/**
	 * For the dead-time item this parses the dead-time text and raises issues on bad text. Returns
	 * regTCDR, half the period item's value by integer division: 181 gives 90.
	 */
	protected long calculateGtpr()
	{
		double inputDT = 10;
		long regValDT;
		String strInputDT = valDTPeriod.getInput().trim();
		
		if (getItem().getId().equals("DdTmValue"))
		{
			if(optDTUnit.isActive("cnt"))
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
					if (strInputDT.startsWith("0x") || (strInputDT.startsWith("0X")))
					{
						inputDT = Long.parseLong(strInputDT.substring(2), 16);
					}
					else
					{
						// Only allow decimal value
						if(strInputDT.matches(".*[a-z].*")|| strInputDT.matches(".*[A-Z].*"))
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
				
				cycDTReg = (int)Math.round(inputDT  * cntClk / unitDTScale);				
			}
		}
		// Whatever was parsed above, cycDTReg ends as the dead-time item's value when enabled,
		// otherwise 1.
		if (optDdTm.isActive("Enable"))
		{
			regValDT = (int) valDTPeriod.getValue();            	
		}
		else
		{
			regValDT = 1;         	
		}
		cycDTReg = regValDT;
		
		regTCDR = valPeriod.getValue() / 2;
		
		return regTCDR;

	}
}
