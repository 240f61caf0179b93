/*
 * Checks whether a baud rate typed into one baudrateSetting item falls within the range the
 * selected UART clock can produce. registerConditionTriggers must run first: it looks up the item,
 * the four clock input sockets and the Operation, clockSource and elcClockValue settings, and
 * registers each so that changes re-run the check. calculateEffective works out the clock, then
 * the lowest and highest baud rates reachable with a divider of 2 to 255, and reports whether the
 * entered value lies between them. The true and false operations both fix things by picking a
 * different clock source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;

public class G23UartaBaudItemCondition extends AbstractComplexCondition {

	protected double clockValue;
	private double minBaud;
	private double maxBaud;
	protected IItem item;
	protected String itemId;
	/**
	 * Range of the divider value; calcBaudMargin only recomputes the limits while the minimum is
	 * not above the maximum.
	 */
	protected int minBRGCA = 2;
	protected int maxBRGCA = 255;
	protected IOption optOperation;
	protected IOption optClockSource;
	protected IItem ItemElcClock;


	protected IInputSocket inputfmxpClock;

	protected IInputSocket inputfihpClock;

	protected IInputSocket inputfimpClock;

	protected IInputSocket inputfsxlClock;

	public G23UartaBaudItemCondition(String itemId) {
		this.itemId = itemId;
	}


	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource source = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// The item is picked by the id given to the constructor, so one instance checks one entry
		// of baudrateSetting.
		item = source.getOption("baudrateSetting").getItem(itemId);

		inputfmxpClock = source.getInputSocket("fmxp");
		registerConditionTrigger(inputfmxpClock);

		inputfihpClock = source.getInputSocket("fihp");
		registerConditionTrigger(inputfihpClock);

		inputfimpClock = source.getInputSocket("fimp");
		registerConditionTrigger(inputfimpClock);

		inputfsxlClock = source.getInputSocket("fsxl");
		registerConditionTrigger(inputfsxlClock);

		optOperation = source.getOption("Operation");
		registerConditionTrigger(optOperation);
		
		optClockSource = source.getOption("clockSource");
		registerConditionTrigger(optClockSource);
		
		ItemElcClock=source.getOption("elcClockValue").getItem("input");
		registerConditionTrigger(ItemElcClock);
	}


	protected boolean calculateEffective() {
		// The item input must be numeric text; Double.parseDouble throws on anything else.
		double currentBaud = Double.parseDouble(item.getInput());
		this.clockValue = getClockActualValue();
		// The limits depend on clockValue, so the clock must be refreshed before calcBaudMargin
		// runs.
		this.calcBaudMargin();

		if (currentBaud < minBaud || currentBaud > maxBaud) {
			return false;
		}
		return true;
	}


	private boolean checkParaValid() {
		if (minBRGCA <= maxBRGCA) {
			return true;
		}
		return false;
	}

	protected double getClockActualValue() {
		// The Operation selection's input is either a clock name or a divider count, while
		// clockSource's selected id names the main clock.
		String selection = optOperation.getSelection().getInput();
		String source=optClockSource.getSelection().getId();
		if ("fsxl".equals(selection)) {
			double clock = (Double) inputfsxlClock.getValue(); //div1
			return clock;
		}else if("elcl".equals(selection)){
			return getElcClockValue();
		}
		else {
			double clock;
			if("fmxp".equals(source)){
				clock = (Double) inputfmxpClock.getValue();
			}else if("fihp".equals(source)){
				clock = (Double) inputfihpClock.getValue();
			}else{
				clock = (Double) inputfimpClock.getValue();
			}
			// Any other Operation input is taken as an integer divider, e.g. a clock of 32000000
			// with input "4" gives 8000000.
			return clock / Integer.parseInt(selection);
		}
	}
	
	private double getElcClockValue() {
		String input = ItemElcClock.getInput().trim();
		double doubleInput;
		// Hex input such as "0x20" is read as 32; plain decimals such as "32.768" are read
		// directly, and any other text yields 0.0.
		if(input.matches("^0[xX][0-9a-fA-F]+$")){
			doubleInput = Integer.parseInt(input.substring(2), 16);
		}else if(input.matches("^\\d+(\\.\\d+)?$")){
			doubleInput = Double.parseDouble(input);
		}else{
			return 0.0;
		}
		// Values outside 32.768 to 32000 become zero, so the returned clock is 0.0; in range,
		// "0x20" gives 32 × 1000 = 32000.
		if(doubleInput < 32.768 || doubleInput > 32000){
			doubleInput = 0.0;
		}
		return doubleInput*1000;
	}

	private void calcBaudMargin() {
		if (this.checkParaValid()) {
			// The smallest divider gives the highest rate, e.g. 32000000 / (2 × 2) = 8000000,
			// which is then capped at 153600, while 32000000 / (255 × 2) ≈ 62745.098 is the
			// lowest.
			this.maxBaud = this.calcBaud(minBRGCA);
			this.minBaud = this.calcBaud(maxBRGCA);

			if (this.maxBaud > this.getMaxBaudrate()) {
				this.maxBaud = this.getMaxBaudrate();
			}

			if (this.minBaud < this.getMinBaudrate()) {
				this.minBaud = this.getMinBaudrate();
			}

			// Rounding the maximum down and the minimum up to three decimals keeps both limits
			// inside the true range, e.g. 62745.098039 becomes 62745.099.
			maxBaud = Double.parseDouble(doubleToString(this.maxBaud,
					RoundingMode.DOWN, 3));
			minBaud = Double.parseDouble(doubleToString(this.minBaud,
					RoundingMode.UP, 3));
		}
	}

	protected double calcBaud(int regValue) {
		return this.clockValue / (regValue * 2);
	}

	protected double getMaxBaudrate() {
		return 153600;
	}

	protected double getMinBaudrate() {
		return Double.MIN_VALUE;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		// The false operation is offered only while the condition is effective.
		if (!this.getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	private class FalseOperation implements IFalseOperation {
		public String getOptionName() {
			return optClockSource.getName();
		}

		public String getSelectionName() {
			return item.getName();
		}

		public void run() {
			Iterator iterator = optClockSource.getItems().iterator();
			IItem itemTemp;

			// Picks the first clockSource item whose id differs from the checked item's id; if
			// every item matches, the selection stays unchanged.
			while (iterator.hasNext()) {
				itemTemp = (IItem) iterator.next();
				if (itemTemp.getId().equals(item.getId())) {
					continue;
				}
				optClockSource.setSelection(itemTemp.getId());
				return;
			}
		}
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// The true operation is offered only while the condition is not effective.
		if (this.getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	private class TrueOperation implements ITrueOperation {
		public String getOptionName() {
			return optClockSource.getName();
		}

		public String getSelectionName() {
			return item.getName();
		}

		public void run() {
			Iterator iterator = optClockSource.getItems().iterator();
			IItem itemTemp;

			while (iterator.hasNext()) {
				itemTemp = (IItem) iterator.next();
				if (itemTemp.getId().equals(item.getId())) {
					continue;
				}
				optClockSource.setSelection(itemTemp.getId());
				return;
			}
		}
	}

	private String doubleToString(double doubleValue, RoundingMode roundingMode,
			int fractionDigits) {
		// The English locale with grouping off gives a dot as decimal separator and no thousands
		// separators, so Double.parseDouble can read the text back.
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);
		return format.format(doubleValue);
	}
}
