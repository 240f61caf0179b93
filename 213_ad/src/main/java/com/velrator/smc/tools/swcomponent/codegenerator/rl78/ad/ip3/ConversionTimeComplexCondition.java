/*
 * Decides whether an A/D clock divider and conversion clock count give an allowed conversion time
 * under the current settings. registerConditionTriggers fetches the fCLK and vddRange sockets and
 * the resolution, conversion mode and channel options, and registers each as a trigger.
 * calculateEffective combines them with the parameter, and getTrueOperation returns null when
 * effective, otherwise an operation naming the clock socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ConversionTimeComplexCondition extends AbstractComplexCondition {
	private String paramerter;

	private IInputSocket clockSocket;
	private IInputSocket vddRangeSocket;
	private double clockValue;
	private IOption optConvTimeMode;
	private IOption optResolution;
	private IOption optADChannel;

	private double minConversionTime;
	private double maxConversionTime;

	/**
	 * Kept raw and split later as "divider,clockCount"; both parts must parse as int or
	 * calculateEffective throws.
	 */
	protected void parseParameter(String parameter) {
		paramerter = parameter;
	}

	protected void registerConditionTriggers() {

		IAllocatableOptionSource optionSource = (this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class));
		
		clockSocket = optionSource.getInputSocket(IP3Constants.INPUTSOCKET_PCLK);
		clockValue = (Double) clockSocket.getValue();
		registerConditionTrigger(clockSocket);
		
		vddRangeSocket = optionSource.getInputSocket(IP3Constants.INPUTSOCKET_VDDRANGE);
		registerConditionTrigger(vddRangeSocket);

		// get options
		optResolution = optionSource
				.getOption(IP3Constants.OPTION_RESOLUTION);
		registerConditionTrigger(optResolution);

		optConvTimeMode = optionSource
				.getOption(IP3Constants.OPTION_CONVERSION_MODE);
		registerConditionTrigger(optConvTimeMode);

		optADChannel = optionSource
				.getOption(IP3Constants.OPTION_AD_CHANNEL_SELECT);
		registerConditionTrigger(optADChannel);

	}

	protected boolean calculateEffective() {
		minConversionTime = 0;  // default
		// The socket value is taken as Hz and converted to MHz, so the times below are in
		// microseconds.
		clockValue = (Double) clockSocket.getValue() / 1000000; // MHz
		
		// get value
		int divider = Integer.parseInt(paramerter.split(",")[0]);
		int fADSum = Integer.parseInt(paramerter.split(",")[1]);

		/** condition */
		double fAD = clockValue / divider;
		// The divided clock fAD must lie from 1 to 8 MHz inclusive; for example, 32 MHz with
		// divider 8 gives 4 and passes, but divider 2 gives 16 and fails.
		if ((fAD > 8) || (fAD < 1)) {
			return false;
		}
		if (optResolution.getSelection().getId()
				.equals(IP3Constants.ITEM_8BITS)) {
			if (optConvTimeMode.getSelection().getId()
					.equals(IP3Constants.ITEM_NORMAL1)) {
				minConversionTime = 5.25;
				maxConversionTime = 21;
			} else {
				// In 8-bit normal2 mode, the lower bound doubles to 7.5 when fCLK is above 1 MHz
				// and at most 4 MHz.
				if (clockValue > 1 && clockValue <= 4) {
					minConversionTime = 7.5;
				} else {
					minConversionTime = 3.75;
				}
				maxConversionTime = 15;
			}
		} else {
			if (optConvTimeMode.getSelection().getId()
					.equals(IP3Constants.ITEM_NORMAL1)) {
				minConversionTime = 5.75;
				maxConversionTime = 23;
			} else {
				minConversionTime = 4.25;
				maxConversionTime = 17;
			}
		}

		// For example, divider 8, 76 clocks and 32 MHz give 8*76/32 = 19 microseconds, within
		// 10-bit normal1's 5.75 to 23. The product is computed in int before the division.
		double conversionTime = (divider * fADSum) / clockValue;
		// Only a 10-bit conversion of a channel other than the internal reference voltage is
		// checked against both bounds; every other case needs only the minimum.
		if (optResolution.getSelection().getId()
				.equals(IP3Constants.ITEM_10BITS)
				&& !optADChannel.getSelection().getId()
				.equals(IP3Constants.ITEM_CHANNEL_INTERNALREFERECEVOLTAGE)) {
			if (conversionTime >= minConversionTime
					&& conversionTime <= maxConversionTime) {
				return true;
			}

			return false;
		} else {
			if (conversionTime >= minConversionTime) {
				return true;
			}

			return false;
		}

	}

	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return clockSocket.getKey();
		}
		
		public String getSelectionName() {
			return null;
		}
		public void run() {

		}
	}
}
