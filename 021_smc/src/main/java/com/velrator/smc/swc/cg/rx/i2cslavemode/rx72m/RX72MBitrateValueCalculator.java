/*
 * Computes the RX72M bitrate range and scores candidate register settings, adding a period
 * allowance for each mode. In I2C mode, channel 0 may reach 1000 and other channels 400. SMBus
 * mode is bounded to 10 through 100.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b.BitrateValueCalculator;

public class RX72MBitrateValueCalculator extends BitrateValueCalculator {

	@Override
	protected void updateBitrateRange() {
		// A zero clock value falls back to the option's default.
		frequency = (Double) inputPclk.getValue();
		if (Double.compare(frequency, 0) != 0) {
			pclk = frequency;
		} else {
			pclk = (Double) inputPclk.getDefaultValue();
		}

		// 0.0013 is the fixed allowance added to the period in standard mode
		min = 1 / (8192 / (pclk / 1000) + 0.0013);
		max = 1 / (2 / (pclk / 1000) + 0.0013);

		if (isI2C) {
			if ("0".equals(chanNo)) {
				// With pclk 60000000, the standard max is about 750. This test fails, and the next
				// one recomputes max as about 3658, which is then clamped to 1000.
				if (100 < max && 400 >= max) {
					// fast-mode allowance
					max = 1 / (2 / (pclk / 1000) + 0.0006);
				}
				if (400 < max) {
					// fast-mode plus allowance, channel 0 only
					max = 1 / (2 / (pclk / 1000) + 0.00024);
				}
				if (max > 1000) {
					max = 1000;
				}
			} else {
				if (100 < max) {
					// fast-mode allowance
					max = 1 / (2 / (pclk / 1000) + 0.0006);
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
		// Rounds to three decimals, so 7.2551 becomes 7.255.
		min = Math.round(min * 1000.0) / 1000.0;
		max = Math.round(max * 1000.0) / 1000.0;

		sMin = valueToString(min);
		sMax = valueToString(max);
	}

	@Override
	protected Double getMinError(Double target, Double minError, int i,
			double clkdiv, int k, int j) {
		double transferrate;
		if (target <= 100) {
			transferrate = 0.001 / ((j + k + 2) / clkdiv + 0.0000013);// standard mode
		} else if (target <= 400) {
			transferrate = 0.001 / ((j + k + 2) / clkdiv + 0.0000006);// fast mode
		} else {
			transferrate = 0.001 / ((j + k + 2) / clkdiv + 0.00000024);// fast-mode plus
		}

		double error = Math.abs(transferrate - target);
		// A candidate is accepted only inside the range and when strictly better. Otherwise the
		// caller's best error comes back unchanged.
		if (transferrate >= min && transferrate <= max && error < minError) {
			cksValue = i;
			int sum = j + k;
			// An odd sum gives the high count the extra unit, so 7 splits into 4 high and 3 low.
			if (sum % 2 == 0) {
				icbrHValue = icbrLValue = sum / 2;
			} else {
				icbrHValue = (sum + 1) / 2;
				icbrLValue = sum - icbrHValue;
			}
			frequency = transferrate;
			count++;
			return error;
		} else {
			return minError;
		}
	}
}
