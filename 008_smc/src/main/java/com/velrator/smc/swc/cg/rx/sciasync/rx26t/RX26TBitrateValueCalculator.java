/*
 * Computes the RX26T free-value bitrate range and search on top of the RX671 calculator it
 * extends. updateBitrateRange picks divisors and regABCS/regABCSE values from the active
 * base-clock cycle item, then derives min and max from PCLK. Both calculate methods pass one
 * running minVariant, started at max, through every divisor setting they try.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx26t;

import com.velrator.smc.swc.cg.rx.sciasync.rx671.RX671BitrateValueCalculator;

/**
 * calculator of bitrate option item Free Value for RX26T
 */
public class RX26TBitrateValueCalculator extends RX671BitrateValueCalculator {

	@Override
	protected void updateBitrateRange() {

		// If none of the three cycle items is active, the divisor and register fields keep
		// whatever values they already hold.
		if (optBaseClk.isActive("6Cyl")) {
			maxDivisor = 6.0;
			minDivisor_noMDDR = 1536.0;
			minDivisor_MDDR = 3072.0;
			regABCS = 0;
			regABCSE = 1;
		} else if (optBaseClk.isActive("8Cyl")) {
			maxDivisor = 8.0;
			minDivisor_noMDDR = 4096.0;
			minDivisor_MDDR = 8192.0;
			regABCS = 1;
			regABCSE = 0;
		} else if (optBaseClk.isActive("16Cyl")) {
			maxDivisor = 16.0;
			minDivisor_noMDDR = 8192.0;
			minDivisor_MDDR = 16384.0;
			regABCS = 0;
			regABCSE = 0;
		}

		Double frequency = (Double) inputPclk.getValue();
		if (frequency == null || (Double.compare(frequency, 0.0) == 0)) {
			pclk = (Double) inputPclk.getDefaultValue();
		} else {
			pclk = frequency;
		}

		if (optDuty == null || optDuty.isActive("Disable")) {
			min = pclk / minDivisor_noMDDR;
			max = pclk / maxDivisor;
		} else {
			min = pclk / minDivisor_MDDR;
			// With duty modulation on, max shrinks by 255/256; e.g. PCLK 64e6 with 8Cyl gives
			// 64e6/(8*256/255) = 7968750 instead of 8e6.
			max = pclk / (maxDivisor * 256 / 255);
		}
		sMin = valueToString(min);
		sMax = valueToString(max);

		try {
			min = Double.parseDouble(sMin);
			max = Double.parseDouble(sMax);
		} catch (NumberFormatException e) {
			return;
		}
	}

	@Override
	protected void calculateWithoutDuty(double input) {
		double minVariant = max;
		for (int N = 0; N <= 255; N++) {
			minVariant = calculateBitrateNormal(input, minVariant, N, 0);
		}
	}

	@Override
	protected void calculateValueWithDuty(double input) {
		double minVariant = max;
		for (int M = 128; M <= 255; M++) {
			for (int N = 0; N <= 255; N++) {
				minVariant = calculateBitrateModulate(input, minVariant, M, N, 0);
			}
		}
	}
}
