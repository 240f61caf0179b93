package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.BitrateValueCalculator;

/**
 * Calculator of SCI BRR register value and actual bitrate from theoretical bitrate.
 */
public class SciBRValueCalculator extends BitrateValueCalculator {

	/** BRR register minimal value */
	protected static final int BRR_MIN = 0;
	/** BRR register maximal value */
	protected static final int BRR_MAX = 255;

	/** MDDR register minimal value */
	protected static final int MDDR_MIN = 128;
	/** MDDR register maximal value */
	protected static final int MDDR_MAX = 255;

	/** CKS register minimal value */
	protected static final int CKS_MIN = 0;
	/** CKS register maximal value */
	protected static final int CKS_MAX = 3;

	/** BRR current value */
	protected int regBRR = BRR_MIN;

	/** MDDR current value */
	protected int regMDDR = MDDR_MIN;

	/** CKS current value */
	protected int regCKS = CKS_MIN;

	/** Modulate option holding the current Modulate selection */
	protected IOption optModulate;
	/** BRR item connected to the register value */
	protected IDynamicItem valBRR;
	/** MDDR item connected to the register value */
	protected IDynamicItem valMDDR;
	/** CKS option connected to the register value */
	protected IOption optCKS;

	/**
	 * Gets the acquired value of BRR register
	 * 
	 * @return The acquired value of BRR register
	 */
	public int getRegBRR() {
		return this.regBRR;
	}

	/**
	 * Gets the value of MDDR register
	 * 
	 * @return The acquired value of MDDR register
	 */
	public int getRegMDDR() {
		return this.regMDDR;
	}

	/**
	 * Gets the acquired value of CKS register
	 * 
	 * @return The acquired value of CKS register
	 */
	public int getRegCKS() {
		return this.regCKS;
	}

	/**
	 * {@inheritDoc BitrateValueCalculator}
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		// Both casts assume the regBRR and regMDDR selections are dynamic items. Modulate may be
		// absent, so it is checked for null.
		this.valBRR = (IDynamicItem) options.getOption("regBRR").getSelection();
		this.valMDDR = (IDynamicItem) options.getOption("regMDDR").getSelection();
		this.optCKS = options.getOption("regCKS");
		this.inputPclk = options.getInputSocket("PCLKB");
		registerCalculateTrigger(this.inputPclk);
		this.optModulate = options.getOption("Modulate");
		if (this.optModulate != null) {
			registerCalculateTrigger(this.optModulate);
		}
	}

	/**
	 * {@inheritDoc BitrateValueCalculator}
	 */
	@Override
	protected void calculateActualInput() {
		super.calculateActualInput();
		this.valBRR.setValue(this.regBRR);
		this.valMDDR.setValue(this.regMDDR);
		// CKS 0..3 selects Div1, Div4, Div16 and Div64, which is 4^CKS.
		if (this.regCKS == 0) {
			this.optCKS.setSelection("Div1");
		} else if (this.regCKS == 1) {
			this.optCKS.setSelection("Div4");
		} else if (this.regCKS == 2) {
			this.optCKS.setSelection("Div16");
		} else if (this.regCKS == 3) {
			this.optCKS.setSelection("Div64");
		}
	}

	/**
	 * {@inheritDoc BitrateValueCalculator}
	 */
	@Override
	protected void updateModuleRange() {
		if (this.optModulate != null && this.optModulate.isActive("Enable")) {
			// Limits over BRR 1..255, CKS 0..3 and MDDR 128..255
			this.min = this.pclk / 131072.0;
			this.max = this.pclk * 255.0 / 2048.0;
		} else {
			// Limits over BRR 0..255 and CKS 0..3
			this.min = this.pclk / 65536.0;
			this.max = this.pclk / 4.0;
		}
	}

	/**
	 * {@inheritDoc BitrateValueCalculator}
	 */
	@Override
	protected void updateModuleValue(double input) {
		// Starting at max means a candidate must be closer than max to be taken. The strict
		// comparison keeps the lowest CKS and BRR on ties. If no candidate wins, the registers
		// keep their previous values.
		double minVariant = this.max;
		for (int n = CKS_MIN; n <= CKS_MAX; n++) {
			if (this.optModulate != null && this.optModulate.isActive("Enable")) {
				minVariant = calculateBitrateModulate(input, n, minVariant);
			} else {
				minVariant = calculateBitrateNormal(input, n, minVariant);
			}
		}
		// Dividing by 256/MDDR is the same as the M/256 factor used in calculateBitrateModulate.
		double modRatio = (this.optModulate != null && this.optModulate.isActive("Enable")) ? (double) (MDDR_MAX + 1) / this.regMDDR
				: 1.0;
		// Example: pclk 32 MHz, BRR 7, CKS 0 gives 32e6/8/4 = 1 MHz. With MDDR 128, modRatio is
		// 256/128 = 2, which gives 500 kHz.
		this.actualBR = this.pclk / (this.regBRR + 1) / Math.pow(2, 2 * this.regCKS + 2) / modRatio;
	}

	/**
	 * Calculate Bitrate without using Modulation
	 * 
	 * @param input
	 *            user input.
	 * @param n
	 *            divider number.
	 * @param minVariant
	 *            variant limit.
	 * @return the new minimal variant limit.
	 */
	private double calculateBitrateNormal(double input, int n, double minVariant) {
		double subVariant = minVariant;
		int exp = 2 * n + 2;
		for (int N = BRR_MIN; N <= BRR_MAX; N++) {
			double bitrate = this.pclk / (N + 1) / Math.pow(2, exp);
			double variant = Math.abs(bitrate - input);
			if (variant < subVariant) {
				subVariant = variant;
				this.regBRR = N;
				this.regCKS = n;
			}
			// Bitrate only falls as N grows, so no later N can come closer once it is near zero.
			if (bitrate <= 0.001) {
				break;
			}
		}
		return subVariant;
	}

	/**
	 * Calculate Bitrate using Modulation
	 * 
	 * @param input
	 *            user input.
	 * @param n
	 *            divider number.
	 * @param minVariant
	 *            variant limit.
	 * @return the new minimal variant limit.
	 */
	private double calculateBitrateModulate(double input, int n, double minVariant) {
		double subVariant = minVariant;
		int exp = 2 * n + 2;
		// With modulation BRR starts at 1, which matches the lower limit in updateModuleRange.
		for (int N = BRR_MIN + 1; N <= BRR_MAX; N++) {
			for (int M = MDDR_MIN; M <= MDDR_MAX; M++) {
				double bitrate = this.pclk / (N + 1) / Math.pow(2, exp);
				bitrate = bitrate * M / 256;
				double variant = Math.abs(bitrate - input);
				if (variant < subVariant) {
					subVariant = variant;
					this.regBRR = N;
					this.regCKS = n;
					this.regMDDR = M;
				}
				if (bitrate <= 0.001) {
					break;
				}
			}
		}
		return subVariant;
	}

}
