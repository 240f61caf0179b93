/*
 * Computes the CLKSWDT frequency as the HSIntOSC text value times the factor that U2CDividerValue
 * returns for the selected CLKSWDT divider. Both options are looked up and registered as triggers
 * in initialize. calculateClockEnable requires both to exist and be enabled, and
 * calculateClockValue writes zero otherwise. Every value passing through setClockValue is rounded
 * with SCALE and HALF_UP, and getClockValueHz scales it back to a whole number.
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
 * The Clock CLKSWDT Output Calculate.
 * 
 */
public class CLKSWDTClockOutput extends AbstractClockOutput {
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optHSIntOSCDividerForCLKSWDT;

	/**
	 * Scale handed to ClockUtility.getRoundingNum by setClockValue.
	 */
	private static final int SCALE = 3;

	/**
	 * 
	 * Construction method.
	 * 
	 * @param optionService
	 * @param capabilityMap
	 */
	public CLKSWDTClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_SWDT, optionService, capabilityMap);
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
		optHSIntOSCDividerForCLKSWDT = optionService.getOptionItem("HSIntOSCDividerForCLKSWDT");

		this.registerTriggers(optHSIntOSCFrequency);

		this.registerTriggers(optHSIntOSCDividerForCLKSWDT);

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

		// resetClockUnit receives the same product as setClockValue below, but with the CLK_HSIOSC
		// scale value in place of the unit factor, and it is called before the value is set.
		this.resetClockUnit(
				this.getTextValue(optHSIntOSCFrequency) * U2CClockOutputInfo.CLK_HSIOSC.getScale().getScaleValue()
						* U2CDividerValue.getDivisionValue(optHSIntOSCDividerForCLKSWDT.getSelection()));

		this.setClockValue(
				this.getTextValue(optHSIntOSCFrequency) * U2CDividerValue.getDivisionValue(optHSIntOSCDividerForCLKSWDT.getSelection())
						* this.getClockUnitValue(U2CClockOutputInfo.CLK_HSIOSC.getScale()));
	}

	/**
	 * 
	 * Set the ClockValue for the Clock.
	 * 
	 * @param clockValue
	 *            - The value of the Clock
	 */
	protected void setClockValue(double clockValue) {
		// Rounds with RoundingMode.HALF_UP, so a tie rounds away from zero; the zero written for a
		// disabled clock goes through here too.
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
		// Multiplies the stored value by this output's scale value and rounds to the nearest long
		// with Math.round.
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
		this.setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable()
				&& optHSIntOSCDividerForCLKSWDT != null && optHSIntOSCDividerForCLKSWDT.getEnable());
	}
}
