package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;

/**
 * Calculator of the RSPI SPBR register value and the actual bitrate from the requested bitrate,
 * where bitrate = pclk / (2 * (SPBR + 1)).
 */
public class SpiBRValueCalculator extends BitrateValueCalculator {

	/** SPBR register minimal value */
	protected static final int SPBR_MIN = 0x00;
	/** SPBR register maximal value */
	protected static final int SPBR_MAX = 0xFF;

	/** SPBR current value */
	protected int regSPBR = SPBR_MIN;

	/**
	 * Gets the acquired value of SPBR register
	 * 
	 * @return The acquired value of SPBR register
	 */
	public int getRegSPBR() {
		return this.regSPBR;
	}

	/**
	 * {@inheritDoc BitrateValueCalculator}
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		this.inputPclk = options.getInputSocket(Constants.RSPI_PCLK);
		registerCalculateTrigger(this.inputPclk);
	}

	/**
	 * SPBR 255 divides by 512 and SPBR 0 by 2.
	 */
	@Override
	protected void updateModuleRange() {
		this.min = this.pclk / ((SPBR_MAX + 1) * 2.0);
		this.max = this.pclk / ((SPBR_MIN + 1) * 2.0);
	}

	/**
	 * SPBR is the nearest whole divider minus one, so the actual rate can land above or below the
	 * request.
	 */
	@Override
	protected void updateModuleValue(double input) {
		this.regSPBR = (int) Math.round(this.pclk / (2 * input)) - 1;
		this.actualBR = this.pclk / (2 * (this.regSPBR + 1));
	}

}
