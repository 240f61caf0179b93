/*
 * Checks whether a conversion time item fits the current AD settings. parseParameter must run
 * first; its comma-separated text gives, in order, the fCLK divider, the total fCLK cycles and the
 * allowed operation text. calculateEffective then checks the operation code, the derived fAD
 * clock, and the conversion time against a voltage-dependent range. It stops at the first failure
 * and stores that failure's message for the true operation to report.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * G22ConversionTimeItemCondition class implementation.
 *
 */
public class G22ConversionTimeItemCondition extends AbstractComplexCondition {

	protected IOption optResolution;
	protected IOption optTriggerMode;
	protected IOption optConvTimeMode;
	protected IOption optVREFPostive;
	protected IOption optInputSelect;
	
	protected IInputSocket vddRange;

	protected IInputSocket fCLK;

	private String parameter;
	protected StringBuilder operation;
	protected int samplingCyclefAD;
	/**
	 * The bounds of fAD are in kHz, so 32000 is 32 MHz.
	 */
	protected double fADMinkHz = 0;
	protected double fADMaxkHz = 32000;
	protected double convertTimeMinUs;
	protected double convertTimeMaxUs;
	protected double actualConvertTime;
	protected double actualfADValue;
	protected String errMessage;

	protected void parseParameter(String parameter) {
		this.parameter = parameter;
	}

	@Override
	protected boolean calculateEffective() {
		// Get operation setting.
		getOperationSetting();
		// Check operation info.
		if (!parameter.split(",")[2].contains(operation)) {
			errMessage = Messages.errMsgResolutionTriggerConversion;

			return false;
		}

		// Check fADC clock value.
		actualfADValue = getfADClockValue();
		// An fAD that is zero, above 32000 kHz or below the minimum fails; fCLK 32000000 with
		// divider 2 gives 16000 kHz and passes.
		if (actualfADValue > fADMaxkHz || actualfADValue < fADMinkHz
				|| actualfADValue == 0) {
			// Impossible fADC clock value warning.
			errMessage = Messages.errMsgfCLK;

			return false;
		}

		// Check actual conversion time value.
		updateConvertTimeRange();
		calculateActualConvertTime();
		// For example, 64 cycles at 32000000 gives 2.0, which is below the 2.125 minimum for ANI
		// at 4.0~5.5, so the check fails; this failure reuses errMsgfCLK.
		if ((actualConvertTime < convertTimeMinUs)
				|| (actualConvertTime > convertTimeMaxUs)) {
			errMessage = Messages.errMsgfCLK;

			return false;
		}

		return true;
	}

	/*
	 * operation setting including resolution and trigger mode and power consumption mode
	 */
	protected void getOperationSetting() {
		// Builds codes such as 10bNWNM1 for 10 bits, no hardware wait and normal1; a resolution
		// other than 10 or 8 bits, or an unlisted mode, adds nothing for that part.
		operation = new StringBuilder();
		if (optResolution.isActive("10bits"))
			operation.append("10b");
		else if (optResolution.isActive("8bits"))
			operation.append("8b");

		if (optTriggerMode.isActive("hardwareWait"))
			operation.append("W");
		else
			operation.append("NW");
		
		switch (optConvTimeMode.getSelection().getId()) {
		case "lowVoltage1":
			operation.append("LV1");
			break;
		case "lowVoltage2":
			operation.append("LV2");
			break;
		case "normal1":
			operation.append("NM1");
			break;
		case "normal2":
			operation.append("NM2");
			break;
		default:
			break;
		}
	}

	/**
	 * register trigger for registering condition checking.
	 */
	protected void registerConditionTriggers() {
		// Each option and socket is stored for the checks and registered so that a change to it
		// triggers re-evaluation.
		IAllocatableOptionSource optionSource = this
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		vddRange = optionSource.getInputSocket("vddRange");
		registerConditionTrigger(this.vddRange);

		fCLK = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fCLK);

		optResolution = optionSource.getOption("resolution");
		registerConditionTrigger(optResolution);

		optTriggerMode = optionSource.getOption("triggerMode");
		registerConditionTrigger(optTriggerMode);

		optConvTimeMode = optionSource.getOption("conversionTimeMode");
		registerConditionTrigger(optConvTimeMode);

		optVREFPostive = optionSource.getOption("vrefPositive");
		registerConditionTrigger(optVREFPostive);
		
		optInputSelect = optionSource.getOption("adChannelSelect"); //$NON-NLS-1$
		registerConditionTrigger(optInputSelect);
	}

	
	/**
	 * calculate the actual conversion time
	 */
	protected void calculateActualConvertTime() {
		// Cycles divided by fCLK in MHz: 64 cycles with fCLK 32000000 gives 2.0, in the same unit
		// as the range bounds.
		int totalfCLKCycles = Integer.parseInt(parameter.split(",")[1]);
		actualConvertTime = totalfCLKCycles
				/ ((double) fCLK.getValue() / 1000000);
	}

	
	/**
	 *  calculate the fADC CLK value
	 * @return the fADC clock value in kHz
	 */
	protected double getfADClockValue() {
		// fCLK is divided by field 0 and then by 1000: 32000000 with divider 4 gives 8000 kHz.
		int divider = Integer.parseInt(parameter.split(",")[0]);
		return (double) fCLK.getValue() / divider / 1000;
	}

	
	/*
	 * Update range of conversion time.
	 */
	protected void updateConvertTimeRange() {
		// Internal reference voltage, temperature sensor or TSCAP range.
		if (optInputSelect.isActive("internalReferenceVoltage")||optInputSelect.isActive("temperatureSensor")||optInputSelect.isActive("tscap"))
		{
		// Internal reference voltage, temperature sensor and tscap use their own minimums; any VDD
		// range not listed, such as 1.8~5.5, falls to 17 to 39.
		switch ((String) vddRange.getValue()) {
		case "4.0~5.5":
			convertTimeMinUs = 2.375;
			convertTimeMaxUs = 39;
			break;
		case "2.7~5.5":
			convertTimeMinUs = 3.5625;
			convertTimeMaxUs = 39;
			break;
		case "3.6~5.5":
			convertTimeMinUs = 2.375;
			convertTimeMaxUs = 39;
			break;			
		default:
			convertTimeMinUs = 17;
			convertTimeMaxUs = 39;
			break;
	
			}
		}
		else
		{
			// ANI range.
			switch ((String) vddRange.getValue()) {
			case "4.0~5.5":
				convertTimeMinUs = 2.125;
				convertTimeMaxUs = 39;
				break;
			case "2.7~5.5":
				convertTimeMinUs = 3.1875;
				convertTimeMaxUs = 39;
				break;
			case "3.6~5.5":
				convertTimeMinUs = 2.125;
				convertTimeMaxUs = 39;
				break;
			
			// For ANI, 2.4~5.5 and 1.8~5.5 share 17 to 39, while 1.6~5.5 and any unlisted range
			// use 57 to 95.
			case "2.4~5.5":
				convertTimeMinUs = 17;
				convertTimeMaxUs = 39;
				break;
			case "1.8~5.5":
				convertTimeMinUs = 17;
				convertTimeMaxUs = 39;
				break;
			case "1.6~5.5":
				convertTimeMinUs = 57;
				convertTimeMaxUs = 95;
				break;

			default:
				convertTimeMinUs = 57;
				convertTimeMaxUs = 95;
				break;
		
				}
			
		}
		
		
		// Hardware wait widens both bounds by 2 fAD cycles in modes other than normal1 and
		// normal2, and by 8 in those two; at 16000 kHz that is 0.125 or 0.5.
		if (optTriggerMode.isActive("hardwareWait")) {
			// Add wake up prepare wait time.
			if (!optConvTimeMode.isActive("normal1")&&!optConvTimeMode.isActive("normal2"))
			{
				convertTimeMinUs += 2 / (getfADClockValue() / 1000);
				convertTimeMaxUs += 2 / (getfADClockValue() / 1000);
			}
			else
			{
				convertTimeMinUs += 8 / (getfADClockValue() / 1000);
				convertTimeMaxUs += 8 / (getfADClockValue() / 1000);
			}

		}
		// 8-bit resolution lowers both bounds by 2 fAD cycles, after any wait-time addition.
		if (optResolution.isActive("8bits")) {
			// Resolution 8bit takes 2 cycles less than 10 bit.
				convertTimeMinUs -= 2 / (getfADClockValue() / 1000);
				convertTimeMaxUs -= 2 / (getfADClockValue() / 1000);
		}
	}

	@Override
	public ITrueOperation getTrueOperation() {
		// Null while effective; otherwise the operation reports errMessage, the last failure found
		// by calculateEffective, as its option name.
		if (this.getEffective())
			return null;

		return new TrueOperation();
	}

	protected class TrueOperation implements ITrueOperation {

		public void run() {
		}

		public String getOptionName() {
			return errMessage;
		}

		public String getSelectionName() {
			return null;
		}

	}
}
