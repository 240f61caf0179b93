package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui;

/**
 * This class calculate best BitRate value supported by hardware,
 * and the calculate target BitRate set by user.
 *
 */
public class BitrateCalculation {


	private BitrateCalculation() {
	}

	/**
	 * Execute drop through method for target BitRate value which not set duty
	 *
	 * @param target
	 * @param info
	 * @param pclk
	 */
	public static void calculateWithoutDuty(Double target, BitrateInfo info, double pclk) {
		Double rescalcFrequency;
		Double calcFrequency;
		Integer resBRRValue;
		Integer rescksValue;
		Integer resmddr;
		Double error;
		Double minError;

		int n;

		// Set default values for calculated bitrate, BRR, CKS and MDDR;
		rescalcFrequency = 0.0;
		resBRRValue = 0;
		rescksValue = 0;
		// This method never searches MDDR; it always stores 255.
		resmddr = 255;
		minError = Double.MAX_VALUE;

		// Do drop through method
		for (int tempBRR = 0; tempBRR <= 255; tempBRR++) {
			for (n = 0; n <= 3; n++) {
				// Exponent 2n-1 gives a factor of 0.5, 2, 8 or 32 for n = 0..3. For example, pclk
				// = 32,000,000, n = 0 and BRR = 9 give 32,000,000 / (32 * 10) = 100,000.
				calcFrequency = pclk / (64 * Math.pow(2, (2 * n - 1)) * (tempBRR + 1));
				error = Math.abs(target - calcFrequency);
				// Strict less-than keeps the first candidate on a tie, so the lowest BRR, then the
				// lowest n, wins. If every error is NaN, info gets BRR 0, CKS 0 and frequency 0.0.
				if (error < minError) {
					minError = error;
					rescalcFrequency = calcFrequency;
					resBRRValue = tempBRR;
					rescksValue = n;
				}
			}
		}

		// Put the result values to info
		info.setBrrValue(resBRRValue);
		info.setFrequency(rescalcFrequency);
		info.setCksValue(rescksValue);
		info.setMddrValue(resmddr);
	}

	/**
	 * Execute drop through method for target BitRate value which has set duty
	 *
	 * @param target
	 * @param info
	 * @param pclk
	 */
	public static void calculateWithDuty(Double target, BitrateInfo info, double pclk) {
		Double calcFrequency;
		Double error;
		int n;
		double temp;
		Double minError = Double.MAX_VALUE;

		// Do drop through method
		for (int k = 128; k <= 255; k++) {
			for (int tempBRR = 0; tempBRR <= 255; tempBRR++) {
				for (n = 0; n <= 3; n++) {
					// k runs 128..255, so temp falls from 2.0 to about 1.004, scaling the rate by
					// k/256.
					temp = 256.0 / k;
					calcFrequency = pclk / (tempBRR + 1) / (64 * Math.pow(2, (2 * n - 1)) * temp);
					error = Math.abs(target - calcFrequency);
					// info is rewritten on every strict improvement, so after the loops it holds
					// the best candidate. On ties, the earliest k, BRR and n are kept.
					minError = getMinError(info, error, calcFrequency, minError, k, tempBRR, n);
				}
			}
		}

	}

	/**
	 * Returns the smaller of error and minError. Only a strict improvement writes BRR, frequency,
	 * MDDR (k) and CKS (n) into info.
	 */
	private static Double getMinError(BitrateInfo info, Double error, Double calcFrequency, Double minError, int k,
			int tempBRR, int n) {
		Double newMinError;
		if (error < minError) {
			newMinError = error;
			info.setBrrValue(tempBRR);
			info.setFrequency(calcFrequency);
			info.setMddrValue(k);
			info.setCksValue(n);
		} else {
			newMinError = minError;
		}
		return newMinError;
	}


}
