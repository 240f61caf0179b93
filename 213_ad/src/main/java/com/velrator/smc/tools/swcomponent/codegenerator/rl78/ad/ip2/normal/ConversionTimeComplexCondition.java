/*
 * Decides whether a conversion setting is allowed given the clock, the supply voltage range, the
 * conversion time mode, the positive reference and the AD channel. parseParameter stores a
 * "divider,count" string. registerConditionTriggers fetches the fCLK and vddRange sockets and
 * three options and registers each of them as a trigger. calculateEffective derives fAD in MHz,
 * rejects clock frequencies that are out of range, and picks a minimum conversion time. It accepts
 * only when divider times count divided by fCLK reaches that minimum. When the condition fails,
 * getTrueOperation reports the clock socket key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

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
	private IOption optVREFPos;
	private IOption optADChannel;

	private String convTimeRange;

	// parameter: "divider,number of fAD clocks"
	@Override
	protected void parseParameter(String parameter) {
		this.paramerter = parameter;
	}

	@Override
	protected void registerConditionTriggers() {

		// Option Source
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		// clock
		clockSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_PCLK);
		// This first read is replaced on every calculateEffective call.
		clockValue = (Double) clockSocket.getValue();
		registerConditionTrigger(clockSocket);

		//vddRange
		vddRangeSocket = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_VDDRANGE);
		registerConditionTrigger(vddRangeSocket);

		//ConvTimemode
		optConvTimeMode = optionSource.getOption(IP2Constants.OPTION_CONVERSION_MODE);
		registerConditionTrigger(optConvTimeMode);
		
		//VREF+
		optVREFPos = optionSource.getOption(IP2Constants.OPTION_VREF_POSITIVE);
		registerConditionTrigger(optVREFPos);

		// AD Channel
		optADChannel = optionSource.getOption(IP2Constants.OPTION_AD_CHANNEL_SELECT);
		registerConditionTrigger(optADChannel);
	}

	/**
	 * Holds the lower bound in microseconds chosen by the last calculateEffective call, which
	 * resets it to 0 at its start.
	 */
	private double minConversionTime;

	@Override
	protected boolean calculateEffective() {

		double conversionTimeValue = 0;
		minConversionTime = 0;
		// Divides the socket value by one million, so 16000000 becomes 16.0 MHz.
		clockValue = ((Double) clockSocket.getValue()) / 1000000.0f;
		convTimeRange = (String) vddRangeSocket.getValue();

		// The parameter "4,19" gives a divider of 4 and fADSum of 19, so at 16 MHz fAD is 4.0. A
		// parameter without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric part
		// throws NumberFormatException.
		int divider = Integer.parseInt(paramerter.split(",")[0]);
		int fADSum = Integer.parseInt(paramerter.split(",")[1]);
		double fAD = clockValue / divider;

		// fclk_mhz
		if (clockValue > 32) {
			// Clocks above 32 MHz are rejected before any mode is checked.
			return false;
		}

		// The normal modes need fAD between 1 and 32 MHz inclusive and use a 2 microsecond
		// minimum. A mode outside all four ids skips both branches and leaves the minimum at 0.
		if (optConvTimeMode.getSelection().getId().equals(IP2Constants.ITEM_NORMAL1) || optConvTimeMode.getSelection().getId().equals(IP2Constants.ITEM_NORMAL2)) {
			if (fAD <= 32 && fAD >= 1) {
				minConversionTime = 2;
			} else {
				return false;
			}
		} else if (optConvTimeMode.getSelection().getId().equals(IP2Constants.ITEM_LOW_VOLTAGE1) || optConvTimeMode.getSelection().getId().equals(IP2Constants.ITEM_LOW_VOLTAGE2)) {
			// The low voltage modes allow fAD from 1 to 24 MHz, and the minimum depends on
			// vddRange. A range that is not listed leaves the minimum at 0, so any positive time
			// then passes.
			if (fAD <= 24 && fAD >= 1) {
				if ("2.7~5.5".equals(convTimeRange) || "4.0~5.5".equals(convTimeRange)) {
					minConversionTime = 3.33;
				} else if ("2.4~5.5".equals(convTimeRange)) {
					minConversionTime = 5.0f;
				} else if ("1.8~5.5".equals(convTimeRange)) {
					minConversionTime = 10.0f;
				} else if ("1.6~5.5".equals(convTimeRange)) {
					minConversionTime = 20.0f;
				}

			} else {
				return false;
			}
		}

		// VREF+ = internal reference voltage
		if (optVREFPos.getSelection().getId().equals(IP2Constants.ITEM_INTERNAL_REFERECE_VOLTAGE)) {
			// With the internal reference as VREF+, fAD must lie between 1 and 2 MHz inclusive,
			// whatever the mode.
			if (fAD > 2 || fAD < 1) {
				return false;
			}
		}
		
		if (optADChannel.getSelection().getId().equals(IP2Constants.ITEM_CHANNEL_TEMPERATURESENSOR) || optADChannel.getSelection().getId().equals(IP2Constants.ITEM_CHANNEL_INTERNALREFERECEVOLTAGE)) {
			// For the temperature sensor or internal reference channel, low voltage mode 2 also
			// rejects an fAD above 16 MHz.
			if (optConvTimeMode.getSelection().getId().equals(IP2Constants.ITEM_LOW_VOLTAGE2)) {
				// lowVoltage
				if (fAD > 16) {
					// not Conv
					return false;
				}
			}
		}

		// This is the time in microseconds. For example, 4 × 19 clocks at 16 MHz is 4.75, which
		// meets the normal minimum of 2 but not the 5.0 required for 2.4~5.5 in low voltage mode.
		conversionTimeValue = divider * fADSum / clockValue;
		// conversionTimeValue
		if (conversionTimeValue >= minConversionTime) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// When the condition fails, the returned operation names the clock socket key with a null
		// selection and does nothing when run.
		if (this.getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}
	
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return clockSocket.getKey();
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {
			// nothing to do.
		}
	}
}
