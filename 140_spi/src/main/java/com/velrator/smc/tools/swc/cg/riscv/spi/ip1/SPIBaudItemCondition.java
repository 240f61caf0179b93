package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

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

/**
 * The abstract complex condition that checks whether the baud rate of a bitrate item
 * lies within the range reachable from the divided clock.
 */
public abstract class SPIBaudItemCondition extends AbstractComplexCondition {
	
	// Clock value after division by the prescaler.
	protected double clockValue;
	// Minimum baud rate.
	private double minBaud;
	// Maximum baud rate.
	private double maxBaud;
	
	/**
	 * Input socket for PCLKB. Its value is read as a Double.
	 */
	protected IInputSocket clockSocket;
	// The option of Bitrate.
	protected IOption optClock;
	// The option of Prescaler.
	protected IOption clockDivision;
	// The bitrate item checked by this condition.
	private IItem item;
	// Baud Rate of current item.
	protected double currentBaud;
	// Item id of the item.
	protected String itemId;
	// Minimun value of SDR.
	protected int minSDR;
	// Maximun value of SDR.
	protected int maxSDR;
	
	/**
	 * Constructor.
	 * @param itemId The item id of the item.
	 */
	public SPIBaudItemCondition(final String itemId) {
		// Set before initParas so that subclasses can use itemId there.
		this.itemId = itemId;
		// Runs inside the superclass constructor, before subclass field initializers run. Values
		// that initParas stores in subclass fields with initializers are overwritten afterwards.
		initParas();
	}
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#registerConditionTriggers()
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource source = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		clockSocket = source.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		// Changes to the clock and the prescaler re-evaluate the condition.
		registerConditionTrigger(clockSocket);
		// Look up the Prescaler option.
		clockDivision = source.getOption(IP1Constants.OPT_COUNTINGCLOCK);
		registerConditionTrigger(clockDivision);
		// Look up the Baud rate option.
		optClock = source.getOption(IP1Constants.OPT_BITRATE);
		this.item = optClock.getItem(this.itemId);
		// The item's input is parsed only once here. A non-numeric input throws
		// NumberFormatException, and later edits to it are not seen by calculateEffective.
		currentBaud = Double.parseDouble(item.getInput());
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#calculateEffective()
	 */
	protected boolean calculateEffective() {
		// Get the clock value.
		double clock = ((Double)clockSocket.getValue()).doubleValue();
		// Get the Prescaler value.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// For example, 32,000,000 / 4 gives 8,000,000. A divisor of 0 gives Infinity instead of
		// throwing.
		clockValue = clock / divide;
		// Calculate and judge the baud range.
		calcBaudMargin();
		// Both ends of the range are inclusive.
		if(currentBaud < minBaud || currentBaud > maxBaud) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Initialize the paras for calculating the baud range.
	 */
	protected abstract void initParas();
	
	/**
	 * Determine the para is valid or not.
	 * @return true if minSDR is not greater than maxSDR.
	 */
	private boolean checkParaValid() {
		if(minSDR > maxSDR) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Calculate the baud range.
	 */
	private void calcBaudMargin() {
		// When minSDR > maxSDR, both bounds keep their old values. They start at 0.0, so at first
		// only a baud of 0 passes.
		if(checkParaValid()) {
			// The smallest SDR gives the highest baud, so the bounds are crossed.
			maxBaud = calcBaud(minSDR);
			minBaud = calcBaud(maxSDR);
			if(maxBaud > getMaxBaudrate()) {
				maxBaud = getMaxBaudrate();
			}
			if(minBaud < getMinBaudrate()) {
				minBaud= getMinBaudrate();
			}
			// Save three digits after radix point.
			maxBaud = Double.parseDouble(doubleToString(maxBaud,
					RoundingMode.DOWN, 3));
			minBaud = Double.parseDouble(doubleToString(minBaud,
					RoundingMode.UP, 3));
		}
	}
	/**
	 * @param sdr the SDR value.
	 * @return the baud rate for the given SDR value.
	 */
	protected double calcBaud(final int sdr) {
		// For example, clockValue 8,000,000 and SDR 3 give 8,000,000 / 8 = 1,000,000.
		return clockValue / ((sdr + 1) * 2);
	}
	
	/**
	 * @return the maxBaudrate
	 */
	protected double getMaxBaudrate() {
		// The default bounds leave the calculated range unclipped. Subclasses may override them.
		return Double.MAX_VALUE;
	}
	
	/**
	 * @return the minBaudrate
	 */
	protected double getMinBaudrate() {
		// Double.MIN_VALUE is the smallest positive double, not the most negative one.
		return Double.MIN_VALUE;
	}
	
	/**
	 * Offered only while the condition holds. It selects the first other Bitrate item in getItems
	 * order, and changes nothing if no other item exists.
	 */
	public IFalseOperation getFalseOperation() {
		if (!getEffective()) {
			return null;
		} else {
			return new FalseOperation();
		}
	}

	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			return optClock.getName();
		}

		public String getSelectionName() {
			return item.getName();
		}

		/**
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ISelectOperation#run()
		 */
		public void run() {
			// The baudrate should be modified to a reasonable extent.
			for (IItem itemTemp : optClock.getItems()) {
				if (itemTemp.getId().equals(item.getId())) {

				} else {
					optClock.setSelection(itemTemp.getId());
					return;
				}
			}
		}
	}
	
	/**
	 * Offered only while the condition fails. Its run body is identical to FalseOperation and does
	 * not check the chosen item's baud against the range.
	 */
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}
	
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return optClock.getName();
		}

		public String getSelectionName() {
			return item.getName();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ISelectOperation#run()
		 */
		public void run() {
			// The baudrate should be modified to a reasonable extent.
			for (IItem itemTemp : optClock.getItems()) {
				if (itemTemp.getId().equals(item.getId())) {

				} else {
					optClock.setSelection(itemTemp.getId());
					return;
				}
			}
		}
	}
	
	/**
	 * Transform double to string with(rounding mode and maximum fraction
	 * digits).
	 * 
	 * @param doubleValue
	 *            Value to be trasform.
	 * @param roundingMode
	 *            Rounding mode(can be RoundingMode.UP,RoundingMode.DOWN).
	 * @param fractionDigits
	 *            Maximum fraction digits want to save.
	 * @return String value satisfies the condition.
	 */
	private String doubleToString(final double doubleValue,final RoundingMode roundingMode, final int fractionDigits) {
		// English locale gives '.' as the decimal separator, and grouping is turned off, so
		// Double.parseDouble can read the result back.
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		nf.setRoundingMode(roundingMode);
		nf.setMaximumFractionDigits(fractionDigits);
		nf.setGroupingUsed(false);
		return nf.format(doubleValue);
	}
}
