package com.velrator.smc.swc.cg.rx.spiclocksync.rsci;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.BitrateValueCalculator;

/**
 * Searches every BGDM (0..1), CKS (0..3) and BRR (0..255) combination for the bitrate closest to
 * the target.
 */
public class RSCIBitrateCalculator extends BitrateValueCalculator {
	/***************************************************************************
	 * Member Veriables.
	 **************************************************************************/

	/** Bit rate register parameter - BRR range. */
	protected static final int BRR_MIN = 0x00;
	protected static final int BRR_MAX = 0xFF;
	/** Bit rate register parameter - CKS range. */
	protected static final int CKS_MIN = 0;
	protected static final int CKS_MAX = 3;

	/** Bit rate register parameter - BRR. */
	protected int regBRR = 0;
	/** Bit rate register parameter - CKS. */
	protected int regCKS = 0;
	/** Bit rate register parameter - BGDM. */
	protected int regBGDM = 0;


	/**
	 * Return the BRR value.
	 * 
	 * @return BRR value
	 */
	public int getRegBRR() {
		return regBRR;
	}

	/**
	 * Return the CKS value.
	 * 
	 * @return CKS value
	 */
	public int getRegCKS() {
		return regCKS;
	}

	/**
	 * Return the BGDM value.
	 * 
	 * @return BGDM value
	 */
	public int getRegBGDM() {
		return regBGDM;
	}

	/**
	 * Get input socket(PCLK) and registry calculate trigger.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		// Recalculation is triggered by changes to the PCLKA input socket.
		inputPclk = options.getInputSocket("PCLKA");
		registerCalculateTrigger(inputPclk);
	}

	/**
	 * Update the range of the Bitrate value.
	 * <p>
	 * range Min: PCLK / 65536, range Max: PCLK / 2
	 */
	@Override
	protected void updateModuleRange() {
		// For example, PCLK = 60 MHz gives a range of about 915.5 bps to 30 Mbps.
		min = pclk / 65536.0;
		max = pclk / 2.0;
	}

	/**
	 * Calculation the Bitrate value.
	 * 
	 * @param input
	 *            Inputting bitrate value
	 */
	@Override
	protected void updateModuleValue(double input) {
		// pattern normal
		double minVariant = max;
		// The best difference carries over from the BGDM 0 pass, so BGDM 1 wins only when it is
		// strictly closer. If no candidate beats the seed of max, the register fields keep their
		// previous values.
		for (int bgdm = 0; bgdm <= 1; bgdm++) {
			minVariant = calculateBitrateNormal(input, bgdm, minVariant);
		}

		// Calculate actual bitrate by CKS/BRR/BGDM
		double scale = 8.0 / Math.pow(2.0, regBGDM);
		// bitrate = PCLK / (8 / 2^BGDM * 2^(2*CKS - 1) * (BRR + 1)). For example, PCLK 60 MHz with
		// BGDM 0, CKS 0 and BRR 2 gives 60 MHz / 12 = 5 Mbps.
		double base = scale * Math.pow(2.0, 2.0 * regCKS - 1.0) * (regBRR + 1);
		actualBR = pclk / base;
	}

	/**
	 * Calculation the Bitrate value of Normal pattern.
	 * 
	 * @param target
	 *            Inputting bitrate value
	 * @param bgdm
	 *            Bit rate double-speed mode
	 * @param minVariant
	 *            variant of first register setting
	 * @return variant of difference
	 */
	private double calculateBitrateNormal(double target, int bgdm,
			double minVariant) {
		double subVariant = minVariant;
		double scale = 8.0 / Math.pow(2.0, bgdm);
		double n = 0, N = 0, base = 0, bitrate = 0;
		double variant = 0;
		int exp = 0;
		for (n = CKS_MIN; n <= CKS_MAX; n++) {
			// CKS 0 gives exponent -1, so the divisor includes a factor of 0.5.
			exp = (int) (2.0 * n - 1);
			for (N = BRR_MIN; N <= BRR_MAX; N++) {
				base = scale * Math.pow(2.0, exp) * (N + 1);
				bitrate = pclk / base;
				variant = Math.abs(bitrate - target);
				// Strict comparison keeps the earliest combination on a tie, meaning the smaller
				// CKS, then the smaller BRR.
				if (variant < subVariant) {
					subVariant = variant;
					regBRR = (int) N;
					regCKS = (int) n;
					regBGDM = bgdm;
				}
				// Bitrate falls as BRR grows, so the BRR loop stops early once it is negligible.
				// This always happens on the first step when PCLK is 0; only the inner loop exits.
				if (bitrate <= 0.001)
					break;
			}
		}
		return subVariant;
	}
}
