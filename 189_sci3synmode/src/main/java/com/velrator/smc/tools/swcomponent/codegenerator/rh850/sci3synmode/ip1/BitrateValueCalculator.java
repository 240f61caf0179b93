/*
 * Finds the register setting for a requested bitrate by exhaustive search and reports the bitrate
 * that setting really yields. calculateInput reads the clock input and the modulation option to
 * set pclk, min and max, then checks the typed value against that range. calculateRegisterValue
 * searches BRR and CKS, plus MDDR when modulation is on, for the smallest deviation, and
 * calculateActualInput formats the resulting bitrate and percentage error. The search reads pclk
 * and max, which only updateBitrateRange sets, and changes to the clock input or the modulation
 * option trigger recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

@SuppressWarnings("javadoc")
public class BitrateValueCalculator extends AbstractItemValueCalculator {
	protected static final int BRR_MIN = 0;
	protected static final int BRR_MAX = 255;
	protected static final int MDDR_MIN = 128;
	protected static final int MDDR_MAX = 255;
	protected static final int CKS_MIN = 0;
	protected static final int CKS_MAX = 3;

	protected int regBRR = BRR_MIN;
	protected int regMDDR = MDDR_MIN;
	/**
	 * These start at the ranges' lower bounds and keep the last best match between searches,
	 * because a search overwrites them only on a strictly better fit.
	 */
	protected int regCKS = CKS_MIN;

	protected double actualBR;
	protected String strError;
	protected double pclk;

	protected IInputSocket inputPclk;
	protected IOption optDuty;
	protected double min, max;
	protected String sMin, sMax;

	public int getBRRValue() {
		return regBRR;
	}

	public int getMDDRValue() {
		return regMDDR;
	}

	public int getCKSValue() {
		return regCKS;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();
		// pclk
		inputPclk = options.getInputSocket(IP1Constants.OPT_CLKINPUT);
		registerCalculateTrigger(inputPclk);
		// modulate
		optDuty = options.getOption(IP1Constants.OPT_BITRATEMOD);
		if (null != optDuty) {
			registerCalculateTrigger(optDuty);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// provide brr,mddr,cks value, calculate actual bitrate
		updateBitrateValue(getInput());
	}

	@Override
	protected void calculateActualInput() {

		IIssue issue = getIssue();
		// On an error issue the values are recomputed from the item's default, so the shown actual
		// bitrate and error belong to a valid setting.
		if ((null != issue) && (issue.getType() == SeverityType.Error)) {
			updateBitrateValue(getItem().getDefaultValue());
		}

		String actStr = doubleToString(actualBR, RoundingMode.UP, 3);

		// Rounding up can push the value above the upper bound, so the shown value is capped at
		// max.
		if (Double.parseDouble(actStr) > max) {
			actStr = doubleToString(max, RoundingMode.UP, 3);
		}

		// Need set the Actual value
		setActualInput(actStr);
		setError(strError);
	}

	@Override
	protected void calculateInput() {

		updateBitrateRange();

		IItem item = getItem();
		String strInput = item.getInput().trim();

		// Min is rounded up and max down to three decimals so both shown bounds lie inside the
		// reachable range; the rounded values then replace min and max.
		String strMinInput = doubleToString(min, RoundingMode.UP, 3);
		String strMaxInput = doubleToString(max, RoundingMode.DOWN, 3);
		min = Double.parseDouble(strMinInput);
		max = Double.parseDouble(strMaxInput);
		calculateDoubleInput(strInput, strMaxInput, strMinInput);

	}

	@Override
	public boolean hasError() {
		return true;
	}

	protected void updateBitrateRange() {
		// get pclk
		Double frequency = (Double) inputPclk.getValue();
		// A missing or zero clock frequency falls back to the socket's default value.
		if ((null == frequency) || (0 == Double.compare(frequency, 0.0))) {
			pclk = (Double) inputPclk.getDefaultValue();
		} else {
			pclk = frequency.doubleValue();
		}

		if ((null == optDuty) || optDuty.isActive(IP1Constants.ITEM_DISABLE)) {
			// The bounds are the divisor at its extremes. BRR=0, CKS=0 gives 4, and BRR=255, CKS=3
			// gives 256*256=65536. With modulation, MDDR=128 doubles the latter to 131072 and
			// MDDR=255 gives 4*256/255. For example, a pclk of 40 MHz allows 610.35 Hz to 10 MHz
			// unmodulated.
			min = pclk / 65536.0;
			max = pclk / 4;
		} else {
			min = pclk / 131072.0;
			max = pclk * (MDDR_MAX) / 1024.0;
		}
	}

	protected void updateBitrateValue(double input) {

		if ((null == optDuty) || optDuty.isActive(IP1Constants.ITEM_DISABLE)) {
			calculateWithoutDuty(input);
		} else {
			calculateValueWithDuty(input);
		}

		// update actual bitrate and error
		double modRatio = 1;
		if ((null == optDuty) || optDuty.isActive(IP1Constants.ITEM_DISABLE)) {
			modRatio = 1;
		} else {
			modRatio = (MDDR_MAX + 1.0) / regMDDR;
		}

		// This is the same divisor the search uses; for CKS=0 the factor 2^-1 makes it 4*(BRR+1).
		double deno = (8 * Math.pow(2, 2 * regCKS - 1) * (regBRR + 1) * modRatio);
		actualBR = pclk / deno;
		double errorBR = 100 * (actualBR - input) / input;
		strError = doubleToString(errorBR, RoundingMode.DOWN, 3);
	}

	protected void calculateWithoutDuty(double input) {
		double minVariant = max;
		// The strict less-than in each step keeps the first combination found on a tie, so lower
		// BRR and then lower CKS win.
		for (int N = BRR_MIN; N <= BRR_MAX; N++) {
			for (int n = CKS_MIN; n <= CKS_MAX; n++) {
				minVariant = calculateBitrateNormal(input, minVariant, N, n);
			}// for CKS
		}// for BRR
	}

	protected double calculateBitrateNormal(double input, double minVariant, int brr, int cks) {
		double subVariant = minVariant;
		int exp = 2 * cks - 1;
		double deno = (8 * Math.pow(2, exp) * (brr + 1));
		double bitrate = pclk / deno;
		double variant = Math.abs(bitrate - input);

		if (variant < subVariant) {
			subVariant = variant;
			regBRR = brr;
			regCKS = cks;
		}
		return subVariant;
	}

	protected void calculateValueWithDuty(double input) {
		double minVariant = max;// set max value for minVariant

		for (int M = MDDR_MIN; M <= MDDR_MAX; M++) {
			for (int N = BRR_MIN; N <= BRR_MAX; N++) {
				for (int n = CKS_MIN; n <= CKS_MAX; n++) {
					minVariant = calculateBitrateModulate(input, minVariant, M, N, n);
				}
			}// for N
		}// for M
	}

	protected double calculateBitrateModulate(double input, double minVariant, int mddr, int brr, int cks) {
		double subVariant = minVariant;
		int expos = cks;

		int exp = 2 * expos - 1;
		double deno = (8 * Math.pow(2, exp) * (brr + 1) * ((MDDR_MAX + 1.0) / mddr));
		double bitrate = pclk / deno;
		double variant = Math.abs(bitrate - input);

		if (variant < subVariant) {
			subVariant = variant;
			regBRR = brr;
			regCKS = cks;
			regMDDR = mddr;
		}

		return subVariant;
	}

}
