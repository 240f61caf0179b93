/*
 * Computes the CLKWDTB frequency as the HSIntOSC text value times the factor U2CDividerValue gives
 * for the selected CLKWDTB divider. initialize looks up both options and registers them as
 * triggers. calculateClockEnable requires both to exist and be enabled, and calculateClockValue
 * writes zero otherwise. setClockValue rounds every value it stores, and getClockValueHz turns the
 * stored value back into a whole number using this output's scale.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CDividerValue;

import java.math.RoundingMode;
import java.util.Map;

/**
 * 
 * The Clock CLKWDTB Output Calculate.
 * 
 */
public class CLKWDTBClockOutput extends AbstractClockOutput {
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optHSIntOSCDividerForCLKWDTB;
	/**
	 * Scale passed to ClockUtility.getRoundingNum in setClockValue.
	 */
	private static final int SCALE = 3;

	/**
	 * 
	 * Construction method.
	 * 
	 * @param optionService
	 * @param capabilityMap
	 */
	public CLKWDTBClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_WDTB, optionService, capabilityMap);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#initialize()
	 */
	protected void initialize() {
		optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
		optHSIntOSCDividerForCLKWDTB = optionService.getOptionItem("HSIntOSCDividerForCLKWDTB");

		this.registerTriggers(optHSIntOSCFrequency);

		this.registerTriggers(optHSIntOSCDividerForCLKWDTB);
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
			this.setClockValue(0);
			return;
		}

		// Called before setClockValue with the same product, but using the CLK_HSIOSC scale value
		// where setClockValue's argument uses the unit factor.
		this.resetClockUnit(
				this.getTextValue(optHSIntOSCFrequency) * U2CClockOutputInfo.CLK_HSIOSC.getScale().getScaleValue()
						* U2CDividerValue.getDivisionValue(optHSIntOSCDividerForCLKWDTB.getSelection()));
		this.setClockValue(this.getTextValue(optHSIntOSCFrequency) * U2CDividerValue.getDivisionValue(optHSIntOSCDividerForCLKWDTB.getSelection())
				* this.getClockUnitValue(U2CClockOutputInfo.CLK_HSIOSC.getScale()));
	}

	/**
	 * 
	 * Set the ClockValue for the Clock.
	 * 
	 * @param clockValue
	 *            - The value of the Clock
	 */
	@SuppressWarnings("static-access")
	protected void setClockValue(double clockValue) {
		// HALF_UP rounds ties away from zero; the zero for a disabled clock passes through this
		// rounding too.
		double value = ClockUtility.getRoundingNum(clockValue, SCALE, RoundingMode.HALF_UP);
		super.setClockValue(value);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#getClockValueHz(
	 * )
	 */
	@Override
	public long getClockValueHz() {
		// Math.round of the stored value times the scale value, so a half rounds up to the next
		// long.
		return Math.round(this.getClockValue() * this.getOutputInfo().getScale().getScaleValue());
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
		// Either option lookup can return null, which leaves the clock disabled.
		this.setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable() && optHSIntOSCDividerForCLKWDTB != null
				&& optHSIntOSCDividerForCLKWDTB.getEnable());
	}
}
