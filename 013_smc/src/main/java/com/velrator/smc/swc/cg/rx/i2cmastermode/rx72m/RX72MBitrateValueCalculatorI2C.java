package com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.BitrateValueCalculatorI2C;

/**
 * The Bitrate and Value Calculator ( I2C Mode )
 */
public class RX72MBitrateValueCalculatorI2C extends BitrateValueCalculatorI2C {
	/**
	 * Update the min and max bitrate according to the peripheral clock.
	 */
	@Override
	protected void updateBitrateRange() {
		// A zero input clock falls back to the input's default, so the divisions below never
		// divide by zero.
		frequency = ((Double) this.inputPclk.getValue()).doubleValue();
		if (Double.compare(frequency, 0) != 0)
			pclk = frequency;
		else
			pclk = ((Double) this.inputPclk.getDefaultValue()).doubleValue();

		// calculate min & max frequency according to pclk
		min = 1 / (8192 / (pclk / 1000) + 1.3 / 1000);
		// The slowest rate uses the divisor 8192 and the fastest uses 2, each with the 1.3
		// rise/fall term added.
		max = 1 / (2 / (pclk / 1000) + 1.3 / 1000);
		// In I2C mode only channel 0 may reach 1000 and other channels are capped at 400, with a
		// lower bound of 1. Other modes clamp the range to 10..100.
		if (isI2C) {
			if ("0".equals(chanNo)) {
				// Once max passes 100 or 400, it is recomputed with the smaller rise/fall term
				// that getMinError uses for that range.
				if (100 < max && 400 >= max) {
					max = 1 / (2 / (pclk / 1000) + 0.6 / 1000);
				}
				if (400 < max) {
					max = 1 / (2 / (pclk / 1000) + 0.24 / 1000);
				}
				if (max > 1000) {
					max = 1000;
				}
			} else {
				if (100 < max) {
					max = 1 / (2 / (pclk / 1000) + 0.6 / 1000);
				}
				if (max > 400) {
					max = 400;
				}
			}
			if (min < 1) {
				min = 1;
			}
		} else {
			if (min < 10) {
				min = 10;
			}
			if (max > 100) {
				max = 100;
			}
		}
		// Rounds to three decimals, e.g. 399.99967 becomes 400.0.
		min = Math.round(min * 1000) / 1000.0;
		max = Math.round(max * 1000) / 1000.0;

		sMin = valueToString(min);
		sMax = valueToString(max);

		// Re-reads min and max from their strings so they equal the displayed text. If parsing
		// fails, the rounded values stay.
		try {
			min = Double.parseDouble(sMin);
			max = Double.parseDouble(sMax);
		} catch (NumberFormatException ex) {
			// keep the rounded values when a Min/Max string cannot be parsed
			return;
		}
	}

	/**
	 * Get the min error between the target bitrate and the calculated transfer rate.
	 *
	 * @param target
	 *            the target bitrate [kHz]
	 * @param minError
	 *            the smallest error found so far
	 * @param cksNo
	 *            the CKS value
	 * @param clkdiv
	 *            the divided clock
	 * @param lowCount
	 *            the low-level count
	 * @param highCount
	 *            the high-level count
	 * @return the min error
	 */
	@Override
	protected Double getMinError(Double target, Double minError, final int cksNo, final double clkdiv, final int lowCount, final int highCount) {

		// calculate the Transfer Rate :
		// Transfer Rate[kHz] = 1 / [(ICBRL + ICBRH + 2) * (Sum of clock
		// division value of (N+1)) / Iφ + Rise/Fall time]
		double transferrate;
		// The rise/fall term depends on the target: 1.3 up to 100, 0.6 up to 400, and 0.24 above
		// 400.
		if (target <= 100) {
			transferrate = 0.001 / ((highCount + lowCount + 2) / clkdiv + 1.3 / 1000000); // f<=100kHz
		} else if (target <= 400) {
			transferrate = 0.001 / ((highCount + lowCount + 2) / clkdiv + 0.6 / 1000000); // f<=400kHz
		} else {
			transferrate = 0.001 / ((highCount + lowCount + 2) / clkdiv + 0.24 / 1000000); // f<=1000kHz
		}
		double error = Math.abs(transferrate - target); // calculate the Error

		// check if the transfer rate is within allowed range (min --
		// max) and smaller than the previous minimum error
		if ((transferrate >= min) && (transferrate <= max) && (error < minError)) {

			// record CKS & BRR values
			cksValue = cksNo;
			// Splits the total count into ICBRH and ICBRL, giving ICBRH the extra count when the
			// sum is odd. A sum of 7 gives ICBRH 4 and ICBRL 3.
			int sum = lowCount + highCount;
			if (sum % 2 == 0) {
				icbrLValue = icbrHValue = sum / 2;
			} else {
				icbrHValue = (sum + 1) / 2;
				icbrLValue = sum - icbrHValue;
			}
			frequency = transferrate;
			minError = error;
			// count grows only when a candidate beats the previous minimum error inside min..max.
			count++;
		}
		return minError;
	}
}
