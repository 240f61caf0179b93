/*
 * Finds the I2C bitrate register settings (BRR, CKS and, with duty correction, MDDR) that come
 * closest to a requested bitrate by trying every combination. It then reports the bitrate those
 * settings give and the percent error. registerCalculateTriggers looks up the DutyCorrection peer
 * option. That option then decides both the allowed range and which search runs. The search
 * helpers pass the best difference so far from call to call and write the winning values into the
 * inherited reg fields, which updateBitrateValue reads afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Works on pclk, min, max, actualBR, strError and the reg fields inherited from
 * BitrateValueCalculator.
 */
public class RX66TBitrateValueCalculator extends BitrateValueCalculator {
    protected static final int BRR_MIN = 0;
    protected static final int BRR_MAX = 255;
    /**
     * MDDR is only tried from 128 to 255, so the factor 256/MDDR stays between just over 1 and
     * exactly 2.
     */
    protected static final int MDDR_MIN = 128;
    protected static final int MDDR_MAX = 0xFF;
    protected static final int CKS_MIN = 0;
    protected static final int CKS_MAX = 3;
    /**
     * Null when no DutyCorrection peer exists; every check treats null the same as the "Disable"
     * state.
     */
    protected IOption optDuty; // DutyCorrection option on UI

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // Runs after the base triggers are registered, so a change to the duty setting also
        // recalculates the bitrate.
        IAllocatableOptionSource peers = getItem().getOption().getPeers();
        optDuty = peers.getOption("DutyCorrection");

        if (optDuty != null) {
            registerCalculateTrigger(optDuty);
        }
    }

    @Override
    protected void getBitrateRange() {
        // If duty cycle correction used, MDDR will be considered
        if (optDuty == null || optDuty.isActive("Disable")) {
            // The upper limit equals the fastest setting, CKS 0 and BRR 0, where the divisor is
            // 64000 * 0.5 * 1 = 32000. For example, pclk 60000000 gives 1875, which is then cut to
            // 400.
            min = this.pclk / (8192.0 * 512.0 * 125.0);
            max = this.pclk / 32000.0;
        } else {
            min = this.pclk / (8192.0 * 128.0 * 1000.0);
            max = this.pclk * (float) (BRR_MAX) / (8192.0 * 1000.0);
        }
        // Both modes are clamped to the range 0.001 to 400, the same 400 ceiling the search
        // helpers use to reject candidates.
        if (min < 0.001) {
            min = 0.001;
        }
        if (max > 400) {
            max = 400;
        }
    }

    @Override
    protected void updateBitrateValue(double input) {
        // 1. Calculate BRR, CKS and MDDR value
        if (optDuty == null || optDuty.isActive("Disable")) {
            calculateWithoutDuty(input);
        } else {
            calculateValueWithDuty(input);
        }

        // 2. Actual Bitrate Value
        double modRatio = 1.0;
        if (optDuty == null || optDuty.isActive("Disable")) {
            modRatio = 1.0;
        } else {
            // A smaller MDDR makes the divisor larger, giving at most half the unmodulated bitrate
            // when MDDR is 128.
            modRatio = 256.0 / regMDDR;
        }
        // CKS 0 gives 2^-1, so the divisor ranges from 32000 * (BRR + 1) up to 64000 * 32 * (BRR +
        // 1) at CKS 3.
        double deno = 64000 * Math.pow(2.0, (2 * regCKS - 1)) * (regBRR + 1) * modRatio;
        actualBR = this.pclk / deno;
        String strActual = this.valueToString(actualBR);
        // Round-trips through the display string, so the error below is measured against the value
        // the user sees.
        actualBR = Double.parseDouble(strActual);
        // Percent error is relative to the request. For example, a request of 100 with an actual
        // 98.68 gives -1.32.
        double errorBR = (actualBR - input) * 100.0 / input;
        strError = valueToString(errorBR);
    }

    /**
     * Calculate BRR and CKS value without MDDR
     */
    protected void calculateWithoutDuty(double input) {
        // Starting from max means a candidate only wins if its difference is below the top of the
        // range. If none does, regBRR and regCKS keep their earlier values.
        double minVariant = this.max;
        // BRR is the outer loop and CKS the inner one. Because only a strictly smaller difference
        // replaces the best, the first combination reached wins a tie.
        for (int N = BRR_MIN; N <= BRR_MAX; ++N) {
            for (int n = CKS_MIN; n <= CKS_MAX; ++n) {
                minVariant = calculateBitrateNormal(input, minVariant, N, n);
            }
        }
    }

    /**
     * Calculate new bitrate value without MDDR
     */
    protected double calculateBitrateNormal(double input, double minVariant, int brr, int cks) {
        double subVariant = minVariant;
        int exp = 2 * cks - 1;
        double deno = 64000 * Math.pow(2.0, exp) * (brr + 1);
        double bitrate = this.pclk / deno; // Bitrate after calculation
        // Candidates above 400 are never chosen, even when they are closest to the request.
        if (bitrate > 400) { // Check the range of bitrate
            return subVariant;
        }
        // For example, pclk 60000000, CKS 0 and BRR 18 give 60000000 / 608000 = 98.68, which beats
        // BRR 17 (104.17) for a request of 100.
        double variant = Math.abs(bitrate - input);
        if (variant < subVariant) { // If new variant is smaller than the old one
            subVariant = variant;
            this.regBRR = brr;
            this.regCKS = cks;
        }
        return subVariant;
    }

    protected void calculateValueWithDuty(double input) {
        double minVariant = this.max;
        // Tries 128 * 256 * 4 = 131072 combinations. On a tie the lowest MDDR, then the lowest
        // BRR, then the lowest CKS wins.
        for (int M = MDDR_MIN; M <= MDDR_MAX; ++M) {
            for (int N = BRR_MIN; N <= BRR_MAX; ++N) {
                for (int n = CKS_MIN; n <= CKS_MAX; ++n) {
                    minVariant = calculateBitrateModulate(input, minVariant, M, N, n);
                }
            }
        }
    }

    /**
     * Calculate new bitrate value with MDDR
     */
    protected double calculateBitrateModulate(double input, double minVariant, int mddr, int brr, int cks) {
        double subVariant = minVariant;
        int exp = 2 * cks - 1;
        // Same divisor as the plain search, multiplied by 256/MDDR, which matches the formula
        // updateBitrateValue uses to report the result.
        double deno = 64000 * Math.pow(2.0, exp) * (brr + 1) * (256.0 / mddr);
        double bitrate = this.pclk / deno; // Bitrate after calculation
        if (bitrate > 400) { // Check the range of bitrate
            return subVariant;
        }
        double variant = Math.abs(bitrate - input); // Calculate the difference
        if (variant < subVariant) { // If new variant is smaller than the old one
            subVariant = variant;
            this.regBRR = brr;
            this.regCKS = cks;
            this.regMDDR = mddr;
        }
        return subVariant;
    }
}
