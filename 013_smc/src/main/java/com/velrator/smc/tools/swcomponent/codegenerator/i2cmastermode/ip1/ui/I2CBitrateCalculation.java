/*
 * Searches every clock divider exponent from 0 to 7 and every pair of counts from 0 to 31. It
 * looks for the transfer rate nearest the target inside the closed range from minBitrate to
 * maxBitrate, and writes the best match into info. With pclk in hertz, the rate comes out in
 * kilohertz.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.ui;

public class I2CBitrateCalculation {
	/**
	 * These are static bounds, set on each caculateBitrate call and read by getMinError.
	 */
	private static double minValue;
	private static double maxValue;
	
	private I2CBitrateCalculation(){}
	/**
	 * If no combination falls inside the range, info is left as it was.
	 */
	public static void caculateBitrate(Double target,I2CBitrateInfo info, double pclk,double minBitrate, double maxBitrate){
		
		Double minError  =  Double.MAX_VALUE;
		minValue = minBitrate;
		maxValue = maxBitrate;
		
		for (int i = 0; i <= 7; i++) {
			double clkdiv = pclk / (Math.pow(2, i));
			for (int k = 0; k < 32; k++) {
				for (int j = 0; j < 32; j++) {
					minError = getMinError(target, info, minError, i, clkdiv, k, j);
				}
			}
		}
	}
	
	private static Double getMinError(Double target, I2CBitrateInfo info, Double minError,
			int i, double clkdiv, int k, int j) {
		 double transferrate;

		// The fixed time added to the count period depends on the target band: up to 100, up to
		// 400, or above.
		if (target<=100.0) {
		 transferrate = (1.0e-3 / ((((j + k + 2) / clkdiv) + (1.3e-6))));
		 } else if (target > 100.0 && target <= 400.0) {
		 transferrate = (1.0e-3 / ((((j + k + 2) / clkdiv) + (0.6e-6))));
		 } else {
		 transferrate = (1.0e-3 / ((((j + k + 2) / clkdiv) + (0.24e-6))));
		 }
		
		double error = Math.abs(transferrate - target);

		if ((transferrate >= minValue) && (transferrate <= maxValue)) {
			// The strict comparison keeps the earliest combination on a tie, so the smaller
			// divider exponent wins.
			if (error < minError) {

				int sum = (j + k);
				int icbrLValue; 
				int icbrHValue;
				// Example: pclk 60e6, i 3, sum 62 gives about 101.7 with H and L both 31. An odd
				// sum of 61 splits into H 31 and L 30.
				if (sum % 2 == 0) {
					icbrHValue=icbrLValue = sum / 2;
				} else {
					icbrHValue =  (sum + 1) / 2;
					icbrLValue = sum - icbrHValue;
				}
				info.setCksValue(i);
				info.setICBRHValue(icbrHValue);
				info.setICBRLValue(icbrLValue);
				info.setFrequency(transferrate);
				minError = error;
			}
		}
		return minError;
	}
}
