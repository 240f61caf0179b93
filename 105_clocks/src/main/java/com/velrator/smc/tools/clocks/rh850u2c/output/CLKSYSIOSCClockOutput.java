/*
 * Computes CLKSYSIOSC from one of two internal oscillators chosen by the CLKSYSIOSCSwitcher
 * option: the low-speed one in kilohertz, or the high-speed one in megahertz times a divider
 * factor. initialize looks up the four options and registers triggers. calculateClockEnable checks
 * only the options the active branch uses, and calculateClockValue follows the same branch test,
 * so both methods must agree on the switcher selection string.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CDividerValue;

import java.util.Map;

/**
 * 
 * The Clock CLKSYSIOSC Output Calculate.
 * 
 */
public class CLKSYSIOSCClockOutput extends AbstractClockOutput {
	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optHSIntOSCDividerForCLKSYSIOSC;
	private OptionItem optCLKSYSIOSCSwitcher;

	/**
	 * 
	 * Construction method.
	 * 
	 * @param optionService
	 * @param capabilityMap
	 */
	public CLKSYSIOSCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_SYSIOSC, optionService, capabilityMap);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#initialize()
	 */
	protected void initialize() {
		optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
		optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
		optHSIntOSCDividerForCLKSYSIOSC = optionService.getOptionItem("HSIntOSCDividerForCLKSYSIOSC");
		optCLKSYSIOSCSwitcher = optionService.getOptionItem("CLKSYSIOSCSwitcher");

		// The triggers for the two oscillators are the DynamicItem entries of their default
		// selections, not the options themselves, so the cast requires those entries to be
		// DynamicItem instances and the options to be non-null here.
		this.registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.defaultSelection()));
		this.registerTriggers((DynamicItem) optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.defaultSelection()));
		this.registerTriggers(optHSIntOSCDividerForCLKSYSIOSC);
		this.registerTriggers(optCLKSYSIOSCSwitcher);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#calculateClockValue
	 * ()
	 */
	protected void calculateClockValue() {
		if (!this.getClockEnable()) {
			this.setClockValue(0.0);
			return;
		}

		// Any selection other than the low-speed one takes the high-speed path.
		if (optCLKSYSIOSCSwitcher.isActive("LSIntOSC_CLKSYSIOSCSwitcher")) {
			this.setClockValue(this.getTextValue(optLSIntOSCFrequency) * this.getClockUnitValue(ClockScale.KHz));
		} else {
			double sourceFrequency = this.getTextValue(optHSIntOSCFrequency);
			double division = U2CDividerValue.getDivisionValue(optHSIntOSCDividerForCLKSYSIOSC.getSelection());
			// Source frequency times divider factor, then the MHz unit factor; for example, a
			// source of 400 and a factor of 0.25 give 100 before that factor.
			this.setClockValue(sourceFrequency * division * this.getClockUnitValue(ClockScale.MHz));
		}
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#calculateClockEnable
	 * ()
	 */
	protected void calculateClockEnable() {
		// A missing or disabled switcher disables the clock, whatever the oscillator options hold.
		if (optCLKSYSIOSCSwitcher == null || !optCLKSYSIOSCSwitcher.getEnable()) {
			this.setClockEnable(false);
			return;
		}

		if (optCLKSYSIOSCSwitcher.isActive("LSIntOSC_CLKSYSIOSCSwitcher")) {
			this.setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
		} else {
			// The high-speed path needs both the oscillator and its divider option present and
			// enabled.
			this.setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable()
					&& optHSIntOSCDividerForCLKSYSIOSC != null && optHSIntOSCDividerForCLKSYSIOSC.getEnable());
		}
	}
}
