/*
 * Finds, by exhaustive search, the register settings whose bit rate derived from pclk comes
 * closest to a target rate. It writes the best combination and its rate into a BitrateInfo. One
 * variant searches BRR, CKS, BGDM and ABCS; the other also searches an MDDR-style factor ddr/256.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui;

public class BitrateCalculation {

	private BitrateCalculation() {
	}

	/**
	 * Tries 256 × 4 × 2 × 2 = 1024 combinations of rate = pclk / (64/2^(bgdm+abcs) × 2^(2·cks−1) ×
	 * (brr+1)). For example, pclk 32e6 with all bits 0 and brr 25 gives 32e6 / (64 × 0.5 × 26) ≈
	 * 38461.5. Because of the strict "<", the first combination in loop order wins a tie.
	 */
	public static void calculateWithoutDuty(Double target, BitrateInfo info, double pclk) {
		Double minError = Double.MAX_VALUE;
		Double calcFrequency = 0.0;
		Double rescalcFrequency = 0.0;
		Integer resBGDMValue = 0;
		Integer resABCSValue = 0;
		Integer resBRRValue = 0;
		Integer resCKSValue = 0;

		double divisor;
		// calculate the value of target bit rate

		for (int brr = 0; brr <= 255; brr++) {
			for (int cks = 0; cks <= 3; cks++) {
				for (int bgdm = 0; bgdm <= 1; bgdm++) {
					for (int abcs = 0; abcs <= 1; abcs++) {
						divisor = 64.0 / Math.pow(2.0, bgdm + abcs);
						calcFrequency = pclk
								/ (divisor * Math.pow(2.0, (2 * cks) - 1) * (brr + 1));
						Double error = Math.abs(target - calcFrequency);

						if (error < minError) {
							minError = error;
							rescalcFrequency = calcFrequency;
							resBGDMValue = bgdm;
							resABCSValue = abcs;
							resBRRValue = brr;
							resCKSValue = cks;
						}
					}
				}
			}
		}

		// set value
		info.setBrrValue(resBRRValue);
		info.setBgdmValue(resBGDMValue);
		info.setAbcsValue(resABCSValue);
		info.setFrequency(rescalcFrequency);
		info.setCksValue(resCKSValue);
	}

	/**
	 * Same search, with the rate also scaled by ddr/256 for ddr 128..255, giving 131072
	 * combinations. For example, ddr 128 halves the rate computed by calculateWithoutDuty for the
	 * same settings.
	 */
	public static void calculateValueWithDuty(Double target, BitrateInfo info, double pclk) {
		Double minError = Double.MAX_VALUE;
		Double calcFrequency = 0.0;
		Double rescalcFrequency = 0.0;
		Integer resBGDMValue = 0;
		Integer resABCSValue = 0;
		Integer resBRRValue = 0;
		Integer resCKSValue = 0;
		// Starts at 255 but is overwritten on the first pass, since any finite error is below
		// Double.MAX_VALUE.
		Integer resMDDR = 255;

		double divisor = 0;

		for (int ddr = 128; ddr <= 255; ddr++) {
			for (int brr = 0; brr <= 255; brr++) {
				for (int cks = 0; cks <= 3; cks++) {
					for (int bgdm = 0; bgdm <= 1; bgdm++) {
						for (int abcs = 0; abcs <= 1; abcs++) {
							divisor = 64.0 / Math.pow(2.0, bgdm + abcs);
							calcFrequency = pclk
									/ (brr + 1)
									/ (divisor * Math.pow(2.0, (2 * cks) - 1) * (256.0 / ddr));
							Double error = Math.abs(target - calcFrequency);

							if (error < minError) {
								minError = error;
								rescalcFrequency = calcFrequency;
								resBGDMValue = bgdm;
								resABCSValue = abcs;
								resBRRValue = brr;
								resCKSValue = cks;
								resMDDR = ddr;
							}
						}
					}
				}
			}
		}

		// set value
		info.setBrrValue(resBRRValue);
		info.setBgdmValue(resBGDMValue);
		info.setAbcsValue(resABCSValue);
		info.setFrequency(rescalcFrequency);
		info.setCksValue(resCKSValue);
		info.setMddrValue(resMDDR);
	}
}
