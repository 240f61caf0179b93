/*
 * Checks that the baud entered in one "baudrateSetting" item is reachable from the clock selected
 * for UARTA. parseParameter stores the item id and registerConditionTriggers resolves the item,
 * four clock sockets and two options. Each evaluation then derives the clock, recomputes the baud
 * bounds from the register range 2 to 255, and tests the input against them. The true/false
 * operations change the clockSource selection.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class SAP5UartaBaudItemCondition extends AbstractComplexCondition {

	/**
	 * Register bounds; the smallest register gives the highest baud and the largest gives the
	 * lowest.
	 */
	protected int minBRGCA = 2;
	protected int maxBRGCA = 255;
	/**
	 * Bounds stay 0.0 until calcBaudMargin runs, and they keep their last values if the register
	 * range is invalid.
	 */
	private double minBaud;
	private double maxBaud;
	
	protected double clockValue;
	protected String itemId;
	protected IItem item;
	protected IOption optOperation;
	protected IOption optClockSource;
	protected IInputSocket inputMCLK_Clock;
	protected IInputSocket inputHCLK_Clock;
	protected IInputSocket inputMOCLK_Clock;
	protected IInputSocket inputLCLK_SCLK_Clock;

	/**
	 * The parameter must be set before registerConditionTriggers, which looks up the item by this
	 * id.
	 */
	@Override
	protected void parseParameter(String parameter) {
		this.itemId = parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		// Registering every clock socket and both options makes a change to any of them
		// re-evaluate the condition.
		super.registerConditionTriggers();
		IAllocatableOptionSource source = getAllocatalbe()
		.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("baudrateSetting");
		item = option.getItem(itemId);
		inputMCLK_Clock = source.getInputSocket("UARTAMCLK");
		registerConditionTrigger(inputMCLK_Clock);
		inputHCLK_Clock = source.getInputSocket("UARTAHCLK");
		registerConditionTrigger(inputHCLK_Clock);
		inputMOCLK_Clock = source.getInputSocket("UARTAMOCLK");
		registerConditionTrigger(inputMOCLK_Clock);
		inputLCLK_SCLK_Clock = source.getInputSocket("UARTALCLK_SCLK");
		registerConditionTrigger(inputLCLK_SCLK_Clock);
		optOperation = source.getOption("Operation");
		registerConditionTrigger(optOperation);
		optClockSource = source.getOption("clockSource");
		registerConditionTrigger(optClockSource);
	}
	
	@Override
	protected boolean calculateEffective() {
		// The input must parse as a number, or NumberFormatException is thrown.
		double currentBaud = Double.parseDouble(item.getInput());
		// clockValue must be set before calcBaudMargin, because calcBaud divides it.
		clockValue = getClockActualValue();
		calcBaudMargin();
		// Both bounds are inclusive.
		if (currentBaud >= minBaud && currentBaud <= maxBaud)
			return true;
		return false;
	}

	/**
	 * Holds with the defaults (2 ≤ 255); a subclass that sets min above max leaves the bounds
	 * unchanged.
	 */
	private boolean checkParaValid() {
		if (minBRGCA <= maxBRGCA)
			return true;
		else 
			return false;
	}
	
	/**
	 * The "lclk_sclk" operation uses that socket's clock undivided. Otherwise clockSource picks
	 * the socket and the Operation input is the divisor, e.g. 8,000,000 / 4 = 2,000,000.
	 */
	protected double getClockActualValue() {
		double clock;
		String selection = optOperation.getSelection().getInput();
		String source = optClockSource.getSelection().getId();
		if ("lclk_sclk".equals(selection)) {
			clock = (Double) inputLCLK_SCLK_Clock.getValue();
		} else {
			if ("uartamclk".equals(source))
				clock = (Double) inputMCLK_Clock.getValue();
			else if ("uartahclk".equals(source))
				clock = (Double) inputHCLK_Clock.getValue();
			else
				clock = (Double)inputMOCLK_Clock.getValue();
			clock /= Integer.parseInt(selection);
		}
		return clock;
	}
	
	//Calculate max and min baudrate by clock and register value
	private void calcBaudMargin() {
		// With a 2,000,000 clock, maxBaud = 2e6/4 = 500,000, capped at 153,600. minBaud = 2e6/510
		// = 3921.5686…, rounded up to 3921.569.
		if (checkParaValid()) {
			maxBaud = calcBaud(minBRGCA);
			minBaud = calcBaud(maxBRGCA);
			// Limit min and max baudrate value
			if (maxBaud > getMaxBaudrate())
				maxBaud = getMaxBaudrate();
			if (minBaud < getMinBaudrate())
				minBaud = getMinBaudrate();
			
			// Rounding the maximum down and the minimum up keeps the 3-decimal bounds inside the
			// true limits.
			maxBaud = Double.parseDouble(doubleToString(maxBaud, RoundingMode.DOWN, 3));
			minBaud = Double.parseDouble(doubleToString(minBaud, RoundingMode.UP, 3));
		}
	}
	
	/**
	 * An English locale with grouping off yields text such as "153600" that Double.parseDouble
	 * reads back.
	 */
	private String doubleToString(double doubleValue, RoundingMode roundingMode, int fractionDigits) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);
		return format.format(doubleValue);
	}
	
	/**
	 * Baud equals clock / (2 × register), e.g. 2,000,000 / (2 × 255) ≈ 3921.57.
	 */
	protected double calcBaud(int regValue) {
		return clockValue / (regValue * 2);
	}
	
	protected double getMaxBaudrate() {
		return 153600;
	}

	/**
	 * Double.MIN_VALUE is the smallest positive double, so a positive minBaud is never raised.
	 */
	protected double getMinBaudrate() {
		return Double.MIN_VALUE;
	}

	/**
	 * Its run selects the first clockSource item whose id differs from the baud item's id, and
	 * changes nothing if every id matches.
	 */
	private class FalseOperation implements IFalseOperation {
		
		public String getOptionName() {
			return optClockSource.getName();
		}

		public String getSelectionName() {
			return item.getName();
		}

		public void run() {
			for (IItem itemTemp : optClockSource.getItems()) {
				if (itemTemp.getId().equals(item.getId()))
					continue;
				optClockSource.setSelection(itemTemp.getId());
				return;
			}
		}

	}

	/**
	 * Offered only while the condition is effective.
	 */
	@Override
	public IFalseOperation getFalseOperation() {
		if (!getEffective()) 
			return null;
		return new FalseOperation();
	}

	private class TrueOperation implements ITrueOperation {
		
		public String getOptionName() {
			return optClockSource.getName();
		}
		public String getSelectionName() {
			return item.getName();
		}

		public void run() {
			for (IItem itemTemp : optClockSource.getItems()) {
				if (itemTemp.getId().equals(item.getId()))
					continue;
				optClockSource.setSelection(itemTemp.getId());
				return;
			}
		}

	}

	@Override
	public ITrueOperation getTrueOperation() {
		// Offered only while the condition is not effective, running the same selection change as
		// the false operation.
		if (getEffective())
			return null;
		return new TrueOperation();
	}

}
