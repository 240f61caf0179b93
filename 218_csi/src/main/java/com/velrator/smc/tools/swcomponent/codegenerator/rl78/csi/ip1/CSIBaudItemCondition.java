/*
 * Decides whether one Bitrate item is usable at the current clock. calculateEffective divides fCLK
 * by the Prescaler input, derives the achievable rate range from the SDR limits a subclass sets in
 * initParas, and tests the item's rate against that range. Both operations switch Bitrate to the
 * first other item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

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

public abstract class CSIBaudItemCondition extends AbstractComplexCondition {

	private double minBaud;
	private double maxBaud;
	protected double clockValue;

	protected IInputSocket clockSocket;
	protected IOption optClock;
	protected IOption clockDivision;

	private IItem item;
	protected double currentBaud;
	protected String itemId;
	protected int minSDR;
	protected int maxSDR;

	public CSIBaudItemCondition(String itemId) {
		super();
		this.itemId = itemId;
		// This runs from the constructor, so a subclass override executes before that subclass's
		// own field initializers; it must set minSDR and maxSDR.
		initParas();
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		clockSocket = optionSource
				.getInputSocket("fCLK");
		registerConditionTrigger(clockSocket);

		clockDivision = optionSource
				.getOption("Prescaler");
		registerConditionTrigger(clockDivision);

		optClock = optionSource
				.getOption("Bitrate");
		item = optClock.getItem(itemId);
		currentBaud = Double.parseDouble(item.getInput());
	}

	@Override
	protected boolean calculateEffective() {

		double clock = (Double) clockSocket.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		clockValue = clock / divide;

		calcBaudMargin();
		if ((currentBaud >= minBaud) && (currentBaud <= maxBaud)) {
			return true;
		} else {
			return false;
		}
	}

	protected abstract void initParas();

	private boolean checkParaValid() {
		// When minSDR exceeds maxSDR the bounds are left as they were, which is 0 and 0 before any
		// valid run, so every positive rate then fails.
		if (minSDR <= maxSDR) {
			return true;
		} else
			return false;
	}

	private void calcBaudMargin() {
		if (this.checkParaValid()) {
			// A larger SDR gives a lower rate, so the smallest SDR yields the maximum. For
			// example, a clock of 32,000,000 gives 16,000,000 at SDR 0 and 125,000 at SDR 127.
			maxBaud = calcBaud(minSDR);
			minBaud = calcBaud(maxSDR);
			if (maxBaud > getMaxBaudrate()) {
				maxBaud = getMaxBaudrate();
			}

			if (minBaud < getMinBaudrate()) {
				minBaud = getMinBaudrate();
			}

			// round to three decimals
			maxBaud = Double.parseDouble(doubleToString(maxBaud,
					RoundingMode.DOWN, 3));
			minBaud = Double.parseDouble(doubleToString(minBaud, RoundingMode.UP, 3));
		}
	}

	protected double calcBaud(int sdr) {
		return clockValue / ((sdr + 1) * 2);
	}

	protected double getMaxBaudrate() {
		return Double.MAX_VALUE;
	}

	protected double getMinBaudrate() {
		// Double.MIN_VALUE is the smallest positive double, so by default the lower bound is only
		// kept above zero; subclasses may override both limits.
		return Double.MIN_VALUE;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		// The false operation is offered only while the item is effective, and the true operation
		// only while it is not.
		if (!getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	private String doubleToString(double doubleValue,
			RoundingMode roundingMode, int fractionDigits) {
		// The English locale and disabled grouping keep the decimal point and drop thousands
		// separators, so Double.parseDouble can read the text back.
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		nf.setRoundingMode(roundingMode);
		nf.setMaximumFractionDigits(fractionDigits);
		nf.setGroupingUsed(false);
		return nf.format(doubleValue);
	}

	private class FalseOperation implements IFalseOperation {

		@Override
		public String getOptionName() {
			return optClock.getName();
		}

		@Override
		public String getSelectionName() {
			return item.getName();
		}

		@Override
		public void run() {
			// Selects the first item in iteration order whose id differs from this item; with no
			// other item, the selection stays unchanged.
			for (IItem itemTemp : optClock.getItems()) {
				if (itemTemp.getId().equals(item.getId())) {
					continue;
				}

				// select the first other item.
				optClock.setSelection(itemTemp.getId());
				break;
			}
		}
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return optClock.getName();
		}

		@Override
		public String getSelectionName() {
			return item.getName();
		}

		@Override
		public void run() {
			for (IItem itemTemp : optClock.getItems()) {
				if (itemTemp.getId().equals(item.getId())) {
					continue;
				}

				// select the first other item.
				optClock.setSelection(itemTemp.getId());
				break;
			}
		}
	}
}
