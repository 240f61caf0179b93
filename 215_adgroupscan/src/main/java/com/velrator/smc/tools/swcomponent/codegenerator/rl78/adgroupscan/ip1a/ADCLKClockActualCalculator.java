package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1a;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ADCLKClockRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * ADC clock information read only item value calculator.
 *
 */
public class ADCLKClockActualCalculator extends AbstractItemValueCalculator {
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Clock information input socket.
	// 
	private IInputSocket inputSocket;
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// fSL clock input socket.
	// 
	private IInputSocket inputSocketfsl;
	
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// VDD wire voltage input value.
	private IInputSocket inputSocketVDD;
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// clock source selection for converter.
	// 
	private IOption clockSource;
	
	/**
	 * Lower limit for the converter clock in kHz, because clockValue below is divided down to kHz.
	 * 2000 therefore means 2 MHz.
	 */
	private static final int ADCLK_MIN = 2000;
	
	/**
	 * Upper limit in kHz (8 MHz). It is only enforced when the VDD range is "1.8~5.5".
	 */
	private static final int ADCLK_MAX = 8000;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Current provided get.
		// 
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();

		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Current provided registration.
		// 
		this.clockSource = optionSource.getOption("clkSource");
		this.inputSocket = optionSource.getInputSocket("fCLK");
		this.inputSocketfsl = optionSource.getInputSocket("fMP_fCLK");
		this.inputSocketVDD = optionSource.getInputSocket("vddRange");

		if (this.inputSocket != null) {
			// ////////////////////////////////////////////////////////////////////////////////////////////////////////
			// When there is an input line for the required clock
			// set the trigger for clock frequency change to registration.
			// 
			this.registerCalculateTrigger(this.inputSocket);
		}

		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Required clock.
		// Set the trigger for clock source selection change to registration.
		// 
		this.registerCalculateTrigger(this.clockSource);

		if (this.inputSocketfsl != null) {
			this.registerCalculateTrigger(this.inputSocketfsl);
		}
		
		if(this.inputSocketVDD != null){
			this.registerCalculateTrigger(this.inputSocketVDD);
		}
	}

	@Override
	protected void calculateActualInput() {
		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Actual value input value error.
		// 
		IIssue inputSocketIssue = this.checkIssue(inputSocket);
		IIssue inputSocketFSLslissue = this.checkIssue(inputSocketfsl);

		// If either socket is absent, no branch runs and the actual value and issue are left as
		// they were.
		if (this.inputSocket != null && this.inputSocketfsl != null) {
			// The fCLK issue itself is reported by calculateInput, so this method only zeroes the
			// displayed value.
			if (inputSocketIssue != null) {
				// ////////////////////////////////////////////////////////////////////////////////////////////////////
				// When there is a clock input error, set the theoretical value to 0.
				// 
				this.setActualInput("0");
			} else if (inputSocketFSLslissue != null) {
				// Show fSL error.
				ADCLKClockRangeIssue InvalidfSLissue = new ADCLKClockRangeIssue();
				InvalidfSLissue.setMessage(Messages.textFSLError);
				this.setIssue(InvalidfSLissue);
				// When there is an fSL input error, set the theoretical value to 0.
				// 
				this.setActualInput("0");
			} else {
				// ////////////////////////////////////////////////////////////////////////////////////////////////////
				// Clock source selection frequency.
				// 
				double clockDivider = this.parseDoubleInput(this.clockSource.getSelection().getInput());

				// ////////////////////////////////////////////////////////////////////////////////////////////////////
				// Calculate the actual operating frequency (kHz).
				// 
				double clockValue = Double.valueOf((Double)this.inputSocket.getValue() / clockDivider / 1000);
				
				String inputVDDValue = (String)inputSocketVDD.getValue();
				
				// Example: fCLK 32000000 Hz with divider 2 gives 32000000 / 2 / 1000 = 16000 kHz,
				// which is over the limit. Divider 4 gives 8000 kHz, which passes.
				if("1.8~5.5".equals(inputVDDValue) && clockValue > ADCLKClockActualCalculator.ADCLK_MAX){
					ADCLKClockRangeIssue issue = new ADCLKClockRangeIssue();
					issue.setParameter(Messages.groupScanAD_ADCLKMaxValueErrMessage);
					this.setIssue(issue);
				}
				
				// This check applies at every VDD range. Because the minimum is below the maximum,
				// only one of the two range issues can fire.
				if (clockValue < ADCLKClockActualCalculator.ADCLK_MIN) {
					ADCLKClockRangeIssue issue = new ADCLKClockRangeIssue();
					issue.setParameter(Messages.GroupScanAD_ADCLKErrMessage);
					this.setIssue(issue);
				}

				// ////////////////////////////////////////////////////////////////////////////////////////////////////
				// Set the actual value.
				// Set the value rounded at position 3 of decimal place.
				// 
				this.setActualInput(this.doubleToString(clockValue, RoundingMode.HALF_UP, 3));
			}
		}
	}

	/**
	 * Only the fCLK issue is forwarded here. The frequency range issues come from
	 * calculateActualInput.
	 */
	@Override
	protected void calculateInput() {
		// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Clock frequency value.
		// 
		this.setIssue(this.checkIssue(inputSocket));
	}

	@Override
	protected void calculateRegisterValue() {
	}

}
