/*
 * Decides whether one baud-rate item is usable with the current LIN clock.
 * registerConditionTriggers looks up the clock socket, registers it as a trigger and finds the
 * item by id. calculateEffective then parses the item's input, reads the clock and accepts the
 * value when it lies within the range the register values can produce.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Condition that is effective when the item's baud rate is reachable with the current LIN clock.
 */
public class Rlin3UartBaudItemCondition extends AbstractComplexCondition {

	private double minBaud;
	private double maxBaud;
	protected  IOption optBaudRate;
	protected IItem item;
	protected String itemId;


	protected int minLBRP;
	protected int maxLBRP;

	protected int minLPRS;
	protected int maxLPRS;

	protected int minNSPB;
	protected int maxNSPB;
	private double clockValue;
	
	protected IInputSocket linClk;

	public Rlin3UartBaudItemCondition(String itemId) {
		this.itemId=itemId;
		initParas();
	}

	/**
	 * Ranges used: LPRS 0 to 7 as a power-of-two exponent, LBRP 0 to 65535, and NSPB 5 to 15.
	 */
	protected void initParas() {
		minLBRP = 0;
		maxLBRP = 0xffff;
		minLPRS = 0;
		maxLPRS = 0x07;
		minNSPB = 0x05;
		maxNSPB = 0x0f;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource source = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		linClk = source.getInputSocket(IP2Constants.INPUTSOCKET_LINCLK);
		registerConditionTrigger(linClk);
		
		optBaudRate = source.getOption(IP2Constants.OPT_BAUDRATE);
		item=optBaudRate.getItem(itemId);

	}

	
	protected boolean calculateEffective() {
		double currentBaud=Double.parseDouble(item.getInput());
		// The socket value is cast to Double, so the clock must be published as a Double.
		clockValue = (Double) linClk.getValue();	
		calcBaudMargin();
		if (currentBaud>=minBaud && currentBaud <= maxBaud) {
			return true;
		} else {
			return false;
		}
	}

	private void calcBaudMargin() {
		// The lowest rate comes from the largest values and the highest from the smallest. With a
		// 32000000 clock, max is 32000000/6, rounded down to 5333333.333, and min is
		// 32000000/134217728, rounded up to 0.239.
		minBaud = calcBaud(maxLPRS, maxLBRP, maxNSPB);
		maxBaud = calcBaud(minLPRS, minLBRP, minNSPB);
		// These hooks default to no practical limit; subclasses can override them to narrow the
		// range.
		if (maxBaud > getMaxBaudrate()) {
			maxBaud = getMaxBaudrate();
		}
		if (minBaud < getMinBaudrate()) {
			minBaud = getMinBaudrate();
		}

		// Rounding max down and min up keeps both three-decimal bounds inside the true range.
		maxBaud = Double.parseDouble(doubleToString(maxBaud,
				RoundingMode.DOWN, 3));
		minBaud = Double.parseDouble(doubleToString(minBaud,
				RoundingMode.UP, 3));

	}

	private double calcBaud(int lprsValue, int lbrpValue, int nspbValue) {
		// Rate is clock / (2^LPRS × (LBRP+1) × (NSPB+1)); for example 32000000 / (1 × 200 × 16) =
		// 10000.
		return clockValue / (Math.pow(2, lprsValue) * ((lbrpValue + 1)
				* (nspbValue + 1)));
	}

	protected double calcBaud(int regValue) {
		return clockValue / (regValue * 2);
	}

	protected double getMaxBaudrate() {
		return Double.MAX_VALUE;
	}

	protected double getMinBaudrate() {
		return Double.MIN_VALUE;
	}

	private String doubleToString(double doubleValue,
			RoundingMode roundingMode, int fractionDigits) {

		// The English locale and no grouping give a plain string such as 5333333.333 that
		// parseDouble can read back.
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);

		return format.format(doubleValue);
	}

}
