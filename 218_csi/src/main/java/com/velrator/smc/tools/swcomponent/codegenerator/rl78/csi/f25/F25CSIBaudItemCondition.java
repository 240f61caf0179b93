package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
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

/**
 * Makes a bitrate item available only while its value lies within the range the current clock and
 * prescaler can produce. Otherwise another bitrate item is selected.
 */
public class F25CSIBaudItemCondition extends AbstractComplexCondition {

	/**
	 * clock input socket
	 */
	protected IInputSocket clockSocket;

	/**
	 * bit rate option
	 */
	protected IOption optClock;
	
	/**
	 * clock divide
	 */
	protected IOption clockDivision;
	
	/**
	 * current baud rate
	 */
	protected double currentBaud;
	
	/**
	 * slow mode SCK option
	 */
	private IOption slowModeSCK;
	
	/**
	 * input clock value
	 */
	protected double clockValue;
	
	/**
	 * bit rate item id
	 */
	protected String itemId;
	
	/**
	 * The bitrate item this condition guards; set in registerConditionTriggers.
	 */
	private IItem item;
	
	/**
	 * min sdr value
	 */
	protected int minSDR;
	
	/**
	 * max sdr value
	 */
	protected int maxSDR;
	
	/**
	 * min baud rate
	 */
	private double minBaud;
	
	/**
	 * max baud rate
	 */
	private double maxBaud;

	public F25CSIBaudItemCondition(final String itemId) {
		this.itemId = itemId;
		// Called from the constructor, so an override of initParas runs before a subclass's own
		// field initializers.
		this.initParas();
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#registerConditionTriggers()
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		final IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// Changes to the clock, the prescaler and, where present, slow-mode SCK re-evaluate the
		// condition; the bitrate option itself is not a trigger.
		this.clockSocket = optionSource.getInputSocket("fCLK");
		this.registerConditionTrigger(this.clockSocket);
		this.clockDivision = optionSource.getOption("Prescaler");
		this.registerConditionTrigger(this.clockDivision);
		
		this.slowModeSCK = optionSource.getOption("SlowMode_SCK");
		if (this.slowModeSCK != null) {
			this.registerConditionTrigger(this.slowModeSCK);
		}
		
		this.optClock = optionSource.getOption("Bitrate");
		this.item = this.optClock.getItem(this.itemId);
		// currentBaud is read only here. The item input must parse as a number, or
		// NumberFormatException is thrown.
		this.currentBaud = Double.parseDouble(this.item.getInput());
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#calculateEffective()
	 */
	@Override
	protected boolean calculateEffective() {
		final double clock = (Double) this.clockSocket.getValue();		
		// Double division: a zero divide gives Infinity rather than an exception.
		final double divide = Double.parseDouble(this.clockDivision.getSelection().getInput());
		// Must precede calcBaudMargin, which reads clockValue. Example: 32000000 / 2 gives
		// 16000000.
		this.clockValue = clock / divide;
		calcBaudMargin();
		//the item is effective while its baud rate lies within the supported range
		if (this.currentBaud >= this.minBaud && this.currentBaud <= this.maxBaud) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * SDR 0 yields the highest rate and 127 the lowest.
	 */
	protected void initParas() {
		this.minSDR = 0;
		this.maxSDR = 127;
	}
	
	/**
	 * check para is vaild
	 * @return boolean
	 */
	private boolean checkParaValid() {
		if (this.minSDR <= this.maxSDR) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * calculate Baud
	 * @return void
	 */
	private void calcBaudMargin() {
		// When the range is invalid, minBaud and maxBaud keep their previous values, which are 0.0
		// before the first pass.
		boolean ret = this.checkParaValid();
		if (ret) {
			// Example with clockValue 16000000: SDR 0 gives 8000000 and SDR 127 gives 62500. The
			// cap of 16000000 / 4 = 4000000 then lowers maxBaud.
			this.maxBaud = this.calcBaud(this.minSDR);
			this.minBaud = this.calcBaud(this.maxSDR);
			//maxBaud and minBaud are rounded down(up) to three digits after the decimal
			this.maxBaud = this.maxBaud > this.getMaxBaudrate() ? this.getMaxBaudrate() : this.maxBaud;
			this.minBaud = this.minBaud < this.getMinBaudrate() ? this.getMinBaudrate() : this.minBaud;
			this.maxBaud = Double.parseDouble(this.doubleToString(this.maxBaud, RoundingMode.DOWN, 3));
			this.minBaud = Double.parseDouble(this.doubleToString(this.minBaud, RoundingMode.UP, 3));
		}
	}
	
	/**
	 * calculate Baud
	 * @param sdr int 
	 * @return double
	 */
	protected double calcBaud(final int sdr) {
		// Example: clockValue 16000000 and sdr 3 give 16000000 / 8 = 2000000.
		return this.clockValue / ((sdr + 1) * 2);
	}
	
	/**
	 * @return max baud rate
	 */
	protected double getMaxBaudrate() {
		double result;
		// Slow-mode SCK takes priority over device grade. The null check covers setups without
		// that option.
		if ((this.slowModeSCK != null && this.slowModeSCK.getEnabled()) && this.slowModeSCK.getSelection().getId().equals("Enable")) {
			// 10^9 / 500 = 2000000. The grade "3" branch gives 10000000 and the others give
			// 6666666.67.
			result = Math.pow(10, 9) / 500.0;
		} else if ("3".equals(this.getDeviceGrade())) {
			result = Math.pow(10, 9) / 100.0;
		} else {
			result = Math.pow(10, 9) / 150.0;
		}

		// The limit is never above a quarter of clockValue.
		if (result > (this.clockValue / 4)) {
			result = this.clockValue / 4;
		}
		return result;
	}
	
	/**
	 * @return min baud rate
	 */
	protected double getMinBaudrate() {
		// Smallest positive double. After rounding up to three decimals it becomes 0.001.
		return Double.MIN_VALUE;
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#getFalseOperation()
	 */
	public IFalseOperation getFalseOperation() {
		// Returned only while the condition holds; getTrueOperation returns its operation only
		// while it does not.
		if (!this.getEffective()) {
			return null;
		}
		return new FalseOperation();
	}

	/*
	 *  (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractCondition#getTrueOperation()
	 */
	public ITrueOperation getTrueOperation() {
		if (this.getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	/**
	 * selects the first other bit rate item
	 */
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return F25CSIBaudItemCondition.this.optClock.getName();
		}

		public String getSelectionName() {
			return F25CSIBaudItemCondition.this.item.getName();
		}

		/**
		 * Selects the first bitrate item other than this one. With no other item, the selection is
		 * unchanged.
		 */
		public void run() {
			for (final IItem itemTemp : F25CSIBaudItemCondition.this.optClock.getItems()) {
				if (itemTemp.getId().equals(F25CSIBaudItemCondition.this.item.getId())) {
					continue;
				} else {
					F25CSIBaudItemCondition.this.optClock.setSelection(itemTemp.getId());
					return;
				}
			}
		}
		
	}

	/**
	 * false operation, selects the first other bit rate item
	 */
	private class FalseOperation implements IFalseOperation {
		
		public String getOptionName() {
			return F25CSIBaudItemCondition.this.optClock.getName();
		}

		public String getSelectionName() {
			return F25CSIBaudItemCondition.this.item.getName();
		}

		/**
		 * Same selection rule as TrueOperation.run.
		 */
		public void run() {
			for (final IItem itemTemp : F25CSIBaudItemCondition.this.optClock.getItems()) {
				if (itemTemp.getId().equals(F25CSIBaudItemCondition.this.item.getId())) {
					continue;
				} else {
					F25CSIBaudItemCondition.this.optClock.setSelection(itemTemp.getId());
					return;
				}
			}
		}
	}
	
	/**
	 * trans double to string
	 * @param doubleValue double
	 * @param roundingMode round
	 * @param fractionDigits int
	 * @return String
	 */
	private String doubleToString(final double doubleValue, final RoundingMode roundingMode, final int fractionDigits) {
		 // Locale.ENGLISH and disabled grouping keep the text readable by Double.parseDouble.
		 // Example: 62500.0004 rounded UP to three digits gives "62500.001".
		 final NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
	    nf.setRoundingMode(roundingMode);
	    nf.setMaximumFractionDigits(fractionDigits);
	    nf.setGroupingUsed(false);
	    return nf.format(doubleValue);
	}
	
	/**
	 * get devices grade
	 * @return the grade character of the part number, or empty
	 */
	private String getDeviceGrade() {
		String partNo = IP2Constants.getPartNumber(this.getAllocatalbe().getProject());
		if (partNo.isEmpty()) {
			partNo = "";
		} else {
			// Takes the tenth character (index 9), so a non-empty part number needs at least ten
			// characters.
			partNo = partNo.substring(9, 10);
		}
		return partNo;
	}
}
