/*
 * Decides whether one conversion-time choice, given as a comma-separated parameter, fits the
 * current A/D settings, and gives an error message when it does not. registerConditionTriggers
 * fetches the options and input sockets the check reads and registers each as a trigger, and
 * parseParameter keeps the raw parameter. calculateEffective then checks, in order, the fCLK
 * limit, the Normal1 item ID, the fAD range and the conversion-time bounds. Each failed step sets
 * errMessage, and getTrueOperation passes that message on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ConversionTimeItemCondition extends AbstractComplexCondition {
	/**
	 * Its selection ID picks which channels the input-source checks skip; "Unused" means no
	 * simultaneous mode.
	 */
	protected IOption optSHMode;
	protected IOption optFristSHInput;
	protected IOption optADS0En;
	protected IOption optADS0Input;
	protected IOption optADS1En;
	protected IOption optADS1Input;
	protected IOption optADS2En;
	protected IOption optADS2Input;
	protected IOption optADS3En;
	protected IOption optADS3Input;
	protected IOption optVREFPostive;
	
	protected IInputSocket vddRange;
	protected IInputSocket fCLK;
	protected IInputSocket gainValuePGA;
	
	protected IOption optConversionMode;
	protected IOption optConversionTime;
	protected IOption optSamplingClock;
	
	/**
	 * Field 0 is the fAD divider, field 1 the cycle count that calculateActualConvertTime divides,
	 * and field 2 the item ID. Each use splits the string again, so fewer than three fields throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String parameter;
	
	protected int samplingCyclefAD;
	/**
	 * The lower fAD bound stays fixed. fADMaxkHz is set only by updatefADValidRange and keeps its
	 * last value, 0 at first, when none of the four listed conversion modes is active.
	 */
	protected double fADMinkHz = 1000;
	protected double fADMaxkHz;
	/**
	 * Set only by updateConvertTimeMinValue, for the same four modes; otherwise it keeps its last
	 * value.
	 */
	protected double convertTimeMinUs;
	protected double actualConvertTime;
	protected double actualfADValue;
	/**
	 * Written only when a check fails and never cleared, so it holds the latest failure's message.
	 */
	protected String errMessage;
	
	protected static final String DISABLED = "disabled";
	
	@Override
	protected void parseParameter(String parameter) {
		this.parameter = parameter;
	}
	
	@Override
	protected boolean calculateEffective() {
		// fCLK is cast to Double and divided by 1,000,000 before the compare with 48. This runs
		// before the parameter is read, so a too-high fCLK fails even for a malformed parameter.
		if (((Double) fCLK.getValue() / 1000000) > 48) {
			errMessage = Messages.errMsgfCLK;
			return false;
		}
		
		// Only item IDs containing "Normal1" go through the input-source match; other IDs skip
		// straight to the clock checks.
		if (parameter.split(",")[2].contains("Normal1")) {
			if (!calculateEffectiveNormal1()) {
				return false;
			}
		}
		
		// The bound depends on conversion mode and VREF, so it must be refreshed before the
		// compare. Example: parameter "8,38,Normal1_ANILow" with fCLK 32000000 gives fAD 4000 kHz,
		// inside 1000..48000 for normal1.
		updatefADValidRange();
		actualfADValue = getfADClockValue();
		if (actualfADValue > fADMaxkHz || actualfADValue < fADMinkHz) {
			errMessage = Messages.errMsgfCLK;
			return false;
		}
		
		// The minimum must be refreshed before calculateActualConvertTime's result is compared.
		// With the example above, 38 / 32 = 1.1875, above the 0.8958 minimum for "2.7~5.5".
		updateConvertTimeMinValue();
		calculateActualConvertTime();
		if (actualConvertTime < convertTimeMinUs) {
			errMessage = Messages.errMsgfCLK;
			return false;
		}
		
		// A simultaneous mode also imposes an upper limit of 3.3 on the conversion time.
		if (isSHModeUsed() && actualConvertTime > 3.3) {
			errMessage = Messages.errMsgfCLK;
			return false;
		}
		
		return true;
	}
	
	/*
	 * Check calculation condition for Normal1 type.
	 * @return is the condition match or not. true:match, false:not match
	 */
	protected boolean calculateEffectiveNormal1() {
		String itemID = parameter.split(",")[2];
		
		// Sources are tested in priority order: PGA, then low-speed ANI, then the 20fAD sampling
		// clock, and otherwise ANILow again. The item ID must contain the matching marker.
		if (isPGAUsed()) {
			if (!itemID.contains("Normal1_PGA")) {
				errMessage = Messages.errMsgInputSource;
				return false;
			}
			// When the gain is effective, the ID must also name its level. Example: gain "x32"
			// gives "PGAHigh", so "Normal1_PGAHigh" passes and "Normal1_PGALow" fails.
			if (!getPGAAmplifierValue().equals(DISABLED)) {
				if (!itemID.contains(getPGAAmplifierValue())) {
					errMessage = Messages.errMsgPGAInput;
					return false;
				}
			}
		} else if (isANILowSpeedUsed()) {
			if (!itemID.contains("Normal1_ANILow")) {
				errMessage = Messages.errMsgInputSource;
				return false;
			}
		} else if (is20fADUsed()) {
			if (!itemID.contains("Normal1_ANIHigh")) {
				errMessage = Messages.errMsgInputSource;
				return false;
			}
		} else {
			if (!itemID.contains("Normal1_ANILow")) {
				errMessage = Messages.errMsgInputSource;
				return false;
			}
		}
		return true;
	}
	
	/*
	 * Get PGA amplifier value.
	 * @return PGA amplifier value.
	 */
	protected String getPGAAmplifierValue() {
		// Returns DISABLED when the socket has no input for its selection or that input is not
		// effective. Gain "x32" maps to "PGAHigh", and any other value maps to "PGALow".
		boolean hasInput = gainValuePGA.containsInput(gainValuePGA.getSelection());
		if (!hasInput) {
			return DISABLED;
		}
		
		IInput socketInput = gainValuePGA.getInput(gainValuePGA.getSelection());
		boolean inputEnable = socketInput.getEffective();
		if (!inputEnable) {
			return DISABLED;
		}
		
		return socketInput.getValue().equals("x32") ? "PGAHigh" : "PGALow";
	}

	@Override
	protected void registerConditionTriggers() {
		// These fields are assigned only here, and the other methods dereference them, so this
		// must run before calculateEffective.
		IAllocatableOptionSource optionSource = getAllocatalbe()
										.getAdapter(IAllocatableOptionSource.class);
		optSHMode = optionSource.getOption("SimultaneousMode");
		registerConditionTrigger(optSHMode);
		optFristSHInput = optionSource.getOption("FirstSHInput");
		registerConditionTrigger(optFristSHInput);
		optADS0En = optionSource.getOption("ADS0Enable");
		registerConditionTrigger(optADS0En);
		optADS0Input = optionSource.getOption("ADS0Input");
		registerConditionTrigger(optADS0Input);
		optADS1En = optionSource.getOption("ADS1Enable");
		registerConditionTrigger(optADS1En);
		optADS1Input = optionSource.getOption("ADS1Input");
		registerConditionTrigger(optADS1Input);
		optADS2En = optionSource.getOption("ADS2Enable");
		registerConditionTrigger(optADS2En);
		optADS2Input = optionSource.getOption("ADS2Input");
		registerConditionTrigger(optADS2Input);
		optADS3En = optionSource.getOption("ADS3Enable");
		registerConditionTrigger(optADS3En);
		optADS3Input = optionSource.getOption("ADS3Input");
		registerConditionTrigger(optADS3Input);
		optVREFPostive = optionSource.getOption("vrefPositive");
		registerConditionTrigger(optVREFPostive);
		optConversionMode = optionSource.getOption("conversionTimeMode");
		registerConditionTrigger(optConversionMode);
		vddRange = optionSource.getInputSocket("vddRange");
		registerConditionTrigger(vddRange);
		fCLK = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fCLK);
		optConversionTime = optionSource.getOption("conversionTime");
		registerConditionTrigger(optConversionTime);
		gainValuePGA = optionSource.getInputSocket("PGAAmplifierGainValue");
		registerConditionTrigger(gainValuePGA);
		optSamplingClock = optionSource.getOption("samplingClock");
		registerConditionTrigger(optSamplingClock);
	}
	
	/*
	 * Calculate actual convert time.
	 */
	protected void calculateActualConvertTime() {
		int totalfCLKCycles = Integer.parseInt(parameter.split(",")[1]);
		// The int cycle count is divided by fCLK scaled by 1,000,000, giving a double in the same
		// unit as convertTimeMinUs. Example: 38 cycles at 32000000 gives 1.1875.
		actualConvertTime = totalfCLKCycles / ((Double) fCLK.getValue() / 1000000);
	}
	
	/*
	 * Check whether temperature sensor or internal reference voltage used.
	 * @return the check result. true;used, false:not used.
	 */
	protected boolean isTempOrInRefUsed() {
		boolean condADS0 = optADS0En.isActive("checked")
						&& (optADS0Input.isActive("temperatureSensor") || optADS0Input
						.isActive("internalReferenceVoltage"));
		boolean condADS1 = optADS1En.isActive("checked")
						&& (optADS1Input.isActive("temperatureSensor") || optADS1Input
						.isActive("internalReferenceVoltage"));
		boolean condADS2 = optADS2En.isActive("checked")
						&& (optADS2Input.isActive("temperatureSensor") || optADS2Input
						.isActive("internalReferenceVoltage"));
		boolean condADS3 = optADS3En.isActive("checked")
						&& (optADS3Input.isActive("temperatureSensor") || optADS3Input
						.isActive("internalReferenceVoltage"));
		
		// In a simultaneous mode, only channels outside the mode name are checked. Unlike the ANI
		// and PGA checks, the first SH input is never looked at.
		switch (optSHMode.getSelection().getId()) {
		case "TwoChan01":
			if (condADS2 || condADS3) {
				return true;
			} else {
				return false;
			}
		case "TwoChan23":
			if (condADS0 || condADS1) {
				return true;
			} else {
				return false;
			}
		case "TwoChan12":
			if (condADS0 || condADS3) {
				return true;
			} else {
				return false;
			}
		case "ThreeChan012":
			return condADS3;
		case "ThreeChan123":
			return condADS0;
		default:
			if (condADS0 || condADS1 || condADS2 || condADS3) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/*
	 * Get fAD clock value
	 * @return the value of fAD [kHz]
	 */
	protected double getfADClockValue() {
		// Division is in double, so a divider of 0 yields Infinity, which fails the range check. A
		// non-numeric field 0 throws NumberFormatException.
		int divider = Integer.parseInt(parameter.split(",")[0]);
		//return kHz
		return ((Double) fCLK.getValue() / divider / 1000);
	}
	
	/*
	 * Update valid range of fAD.
	 */
	protected void updatefADValidRange() {
		// Modes outside these four leave fADMaxkHz unchanged.
		if (optConversionMode.isActive("normal1") || optConversionMode.isActive("normal2")) {
			fADMaxkHz = 48000;
		} else if (optConversionMode.isActive("lowVoltage1") || optConversionMode.isActive("lowVoltage2")) {
			if (optVREFPostive.isActive("internalReferenceVoltage")) {
				fADMaxkHz = 2000;
			} else {
				fADMaxkHz = 24000;
			}
		}
	}
	
	/*
	 * Update minimum convert time based on VDD range.
	 */
	protected void updateConvertTimeMinValue() {
		if (optConversionMode.isActive("normal1") || optConversionMode.isActive("normal2")) {
			// The switch on the cast value throws NullPointerException if the socket value is
			// null.
			switch((String) vddRange.getValue()) {
			case "2.7~5.5":
				convertTimeMinUs = 0.8958;
				break;
			case "4.0~5.5":
				convertTimeMinUs = 0.8958;
				break;
			default:
				convertTimeMinUs = 1.5;
				break;
			}
		} else if (optConversionMode.isActive("lowVoltage1") || optConversionMode.isActive("lowVoltage2")) {
			switch((String) vddRange.getValue()) {
			case "2.7~5.5":
				convertTimeMinUs = 3.63;
				break;
			case "4.0~5.5":
				convertTimeMinUs = 3.63;
				break;
			case "2.4~5.5":
				convertTimeMinUs = 5.0;
				break;
			case "1.8~5.5":
				convertTimeMinUs = 10.0;
				break;
			default:
				convertTimeMinUs = 20.0;
				break;
			}
		}
		
		// Using the temperature sensor or the internal reference raises the minimum to 5. Example:
		// normal1 at "2.7~5.5" gives 0.8958, which becomes 5 when ADS0 is enabled with the
		// temperature sensor and SH mode is "Unused".
		if (isTempOrInRefUsed() && convertTimeMinUs < 5) {
			convertTimeMinUs = 5;
		}
	}
	
	/*
	 * Get whether low speed ANI input source selected or not.
	 * @return the check result. if low speed ANI selected return true, otherwise return false.  
	 */
	protected boolean isANILowSpeedUsed() {
		boolean condADS0 = optADS0En.isActive("checked")
						&& isANILowSpeed(optADS0Input.getSelection().getId());
		boolean condADS1 = optADS1En.isActive("checked")
						&& isANILowSpeed(optADS1Input.getSelection().getId());
		boolean condADS2 = optADS2En.isActive("checked")
						&& isANILowSpeed(optADS2Input.getSelection().getId());
		boolean condADS3 = optADS3En.isActive("checked")
						&& isANILowSpeed(optADS3Input.getSelection().getId());
		
		// The first SH input has no enable option, so it counts whenever a simultaneous mode uses
		// it.
		boolean condSH = isANILowSpeed(optFristSHInput.getSelection().getId());
		
		// Default covers "Unused" and any unknown ID. It checks all four channels and ignores the
		// SH input.
		switch (optSHMode.getSelection().getId()) {
		case "TwoChan01":
			if (condADS2 || condADS3 || condSH) {
				return true;
			} else {
				return false;
			}
		case "TwoChan23":
			if (condADS0 || condADS1 || condSH) {
				return true;
			} else {
				return false;
			}
		case "TwoChan12":
			if (condADS0 || condADS3 || condSH) {
				return true;
			} else {
				return false;
			}
		case "ThreeChan012":
			if (condADS3 || condSH) {
				return true;
			} else {
				return false;
			}
		case "ThreeChan123":
			if (condADS0 || condSH) {
				return true;
			} else {
				return false;
			}
		default:
			if (condADS0 || condADS1 || condADS2 || condADS3) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/*
	 * Check given item ID is low speed ANI or not.
	 * @param itemID The selected input item ID.
	 * @return true if item ID means low speed ANI input,
	 *		 otherwise false.
	 */
	protected boolean isANILowSpeed (String itemID) {
		int aniNo = -1;
		if (itemID.contains("ANI")) {
			// Only IDs containing "ANI" are parsed, from index 3 on. "ANI5" gives 5, which is not
			// low speed; "ANI20" gives 20 and so counts as low speed. An ID without "ANI" keeps -1
			// and also counts as low speed. A non-numeric suffix throws NumberFormatException.
			aniNo = Integer.valueOf(itemID.substring(3));
		}
		
		if (aniNo >= 0 && aniNo < 16) {
			return false;
		} else {
			return true;
		}
	}
	
	/*
	 * Get whether the "item20fAD" sampling clock is selected or not.
	 * @return true if it used, otherwise return false.
	 */
	protected boolean is20fADUsed() {
		return optSamplingClock.isActive("item20fAD");
	}
	
	/*
	 * Get fCLK value
	 * @return the value of fCLK [kHz]
	 */
	protected double getFLCKValue() {
		// Divides fCLK by 1000, the same kHz scaling that getfADClockValue applies after the
		// divider.
		return ((Double) fCLK.getValue() / 1000);
	}
	
	/*
	 * Get whether PGA input source seleted or not.
	 * @return the check result. if PGA selected return true, otherwise return false.  
	 */
	protected boolean isPGAUsed() {
		boolean condADS0 = optADS0En.isActive("checked")
						&& optADS0Input.isActive("PGA");
		boolean condADS1 = optADS1En.isActive("checked")
						&& optADS1Input.isActive("PGA");
		boolean condADS2 = optADS2En.isActive("checked")
						&& optADS2Input.isActive("PGA");
		boolean condADS3 = optADS3En.isActive("checked")
						&& optADS3Input.isActive("PGA");
		// As in isANILowSpeedUsed, the SH input is tested without an enable check, and the switch
		// below uses the same channel exclusions.
		boolean condSH = optFristSHInput.isActive("PGA");
		
		switch (optSHMode.getSelection().getId()) {
		case "TwoChan01":
			if (condADS2 || condADS3 || condSH) {
				return true;
			} else {
				return false;
			}
		case "TwoChan23":
			if (condADS0 || condADS1 || condSH) {
				return true;
			} else {
				return false;
			}
		case "TwoChan12":
			if (condADS0 || condADS3 || condSH) {
				return true;
			} else {
				return false;
			}
		case "ThreeChan012":
			if (condADS3 || condSH) {
				return true;
			} else {
				return false;
			}
		case "ThreeChan123":
			if (condADS0 || condSH) {
				return true;
			} else {
				return false;
			}
		default:
			if (condADS0 || condADS1 || condADS2 || condADS3) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/*
	 * Get whether use any simultaneous conversion mode.
	 * @return the check result. if simultaneous conversion mode used return true, otherwise return false.  
	 */
	protected boolean isSHModeUsed() {
		// Any selection ID other than "Unused" counts as simultaneous mode.
		if (!optSHMode.getSelection().getId().equals("Unused")) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public ITrueOperation getTrueOperation() {
		// getEffective's result decides this. A valid choice gets no operation, and an invalid one
		// gets an operation that only carries errMessage.
		if (getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}
	
	/**
	 * Reads errMessage from the enclosing instance when asked, not when created, so it shows
	 * whatever that field holds at the time.
	 */
	protected class TrueOperation implements ITrueOperation {
		@Override
		public String getOptionName() {
			return errMessage;
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
			//Nothing to do
		}
	}
}
