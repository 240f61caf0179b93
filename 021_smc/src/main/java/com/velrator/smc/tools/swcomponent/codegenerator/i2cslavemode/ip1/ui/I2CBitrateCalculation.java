package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui;

/**
 * This is class for calculate I2C bitrate.
 */
public class I2CBitrateCalculation {

	/**
	 * Set on every caculateBitrate call and read by getMinError, so they hold only the bounds of
	 * the latest call.
	 */
	private static double minValue;
	private static double maxValue;

	private I2CBitrateCalculation() {

		super();
	}

	/**
	 * Calculate bitrate.
	 *
	 * @param inputValue
	 *            Bitrate value.
	 * @param info
	 *            use for get value of frequency, cks, icbrH, icbrL.
	 * @param pclk
	 *            value of clock.
	 * @param min
	 *            min value of "Baud rate".
	 * @param max
	 *            max value of "Baud rate".
	 */
	public static void caculateBitrate(Double inputValue,
			I2CBitrateInfo info, double pclk, double min, double max) {

		Double error = Double.MAX_VALUE;
		minValue = min;
		maxValue = max;

		// Searches every divider exponent 0..7 with both 0..31 counts; info changes only when an
		// in-range candidate beats the best error so far.
		for (int i = 0; i <= 7; i++) {
			double clkdiv = (pclk / (Math.pow(2, i)));
			for (int k = 0; k < 32; k++) {
				for (int j = 0; j < 32; j++) {
					error = getMinError(inputValue, info, error, i, clkdiv, k, j);
				}
			}
		}

	}

	private static Double getMinError(Double inputValue, I2CBitrateInfo info, Double error, int i, double clkdiv, int k, int j) {
		double transferrate;
		// The fixed term added to the period depends on the requested rate: up to 100, up to 400,
		// or above.
		if (inputValue <= 100) {
            transferrate = 0.001 / ((((j + k + 2) / clkdiv) + 0.0000013));
        } else if (inputValue > 100 && inputValue <= 400) {
            transferrate = 0.001 / ((((j + k + 2) / clkdiv) + 0.0000006));
        } else {
            transferrate = 0.001 / ((((j + k + 2) / clkdiv) + 0.00000024));
        }

		double temp = Math.abs(transferrate - inputValue);
		int iCBRH, iCBRL;
		if ((transferrate >= minValue) && (transferrate <= maxValue) && (temp < error)) {
			if (((j + k) % 2) == 0) {
				iCBRH = ((j + k) / 2);
				iCBRL = ((j + k) / 2);
			} else {
				iCBRH = ((j + k + 1) / 2);
				iCBRL = (j + k - iCBRH);
			}
			info.setCksValue(i);
			info.setICBRHValue(iCBRH);
			info.setICBRLValue(iCBRL);
			info.setFrequency(transferrate);
			error = temp;
		}
		return error;
	}
}
