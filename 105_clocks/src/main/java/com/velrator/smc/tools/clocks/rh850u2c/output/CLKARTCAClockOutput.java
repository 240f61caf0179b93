/*
 * Computes the CLKA_RTCA clock from one of four sources picked by CLKARTCASwitcher: the LS
 * internal oscillator, the main oscillator divided by 16, a CLK_SOSC output or a CLK_EMG output.
 * Unlike the sibling outputs, it first builds the frequency as a raw total from each scale's
 * value, then passes that total to resetClockUnit and divides by the output's current scale.
 * Enable comes from the switcher and the chosen source, and it must be computed first, because a
 * disabled clock is forced to zero.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.util.Map;

public class CLKARTCAClockOutput extends AbstractClockOutput {

	private OptionItem optLSIntOSCFrequency;
	private OptionItem optMainOSCFrequency;
	private OptionItem optCLKARTCASwitcher;

	private IClockOutput clkemgClockOutput;
	private IClockOutput clksoscClockOutput;

	public CLKARTCAClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLKA_RTCA, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		
		optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
		optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
		optCLKARTCASwitcher = optionService.getOptionItem("CLKARTCASwitcher");

		clkemgClockOutput = new CLKEMGClockOutput(optionService,capabilityMap);
		clksoscClockOutput = new CLKSOSCClockOutput(optionService,capabilityMap);

		// Only the DynamicItem behind the LS oscillator's selection at initialize time is
		// registered. The option must be non-null here, and that item must be castable to
		// DynamicItem.
		registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.getSelection()));
		registerTriggers(optMainOSCFrequency);
		registerTriggers(optCLKARTCASwitcher);
		registerTriggers(clkemgClockOutput);
		registerTriggers(clksoscClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		if (!getClockEnable()) {
			setClockValue(0);
			return;
		}

		double CLKARTCAValueHz = 0;
		switch (optCLKARTCASwitcher.getSelection()) {
		case "LSIntOSC_CLKARTCASwitcher":
			CLKARTCAValueHz = getTextValue(optLSIntOSCFrequency) * ClockScale.KHz.getScaleValue();
			break;
		case "MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher":
			// Example: a main oscillator of 16 gives 1 after the divide by 16, and is then
			// multiplied by the MHz scale value.
			CLKARTCAValueHz = getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance()) / 16
					* ClockScale.MHz.getScaleValue();
			break;
		case "SubOSC_CLKARTCASwitcher":
			CLKARTCAValueHz = clksoscClockOutput.getClockValue() * U2CClockOutputInfo.CLK_SOSC.getScale().getScaleValue();
			break;
		case "CLKEMGSwitcher_CLKARTCASwitcher":
			CLKARTCAValueHz = clkemgClockOutput.getClockValue() * U2CClockOutputInfo.CLK_EMG.getScale().getScaleValue();
			break;
		}
		// resetClockUnit receives the raw total before the divide, and the divide reads
		// getOutputInfo().getScale() afterwards, so it uses whatever scale is in place after that
		// call.
		resetClockUnit(CLKARTCAValueHz);
		setClockValue(CLKARTCAValueHz / getOutputInfo().getScale().getScaleValue());
	}

	@Override
	protected void calculateClockEnable() {
		if (optCLKARTCASwitcher != null && optCLKARTCASwitcher.getEnable()) {
			switch (optCLKARTCASwitcher.getSelection()) {
			case "LSIntOSC_CLKARTCASwitcher":
				setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
				break;
			case "MainOSCDivide16ForCLKARTCA_CLKARTCASwitcher":
				setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
				break;
			case "SubOSC_CLKARTCASwitcher":
				setClockEnable(clksoscClockOutput != null && clksoscClockOutput.getClockEnable());
				break;
			case "CLKEMGSwitcher_CLKARTCASwitcher":
				setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
				break;
			}
		} else {
			setClockEnable(false);
		}

	}

}
