/*
 * Finds the register settings that bring a synchronous serial bit rate closest to a requested
 * value, using a clock read from the CountingClockA input socket. calculateInput checks the
 * request against a range derived from that clock. calculateRegisterValue searches BRR, CKS and
 * BGDM combinations, and calculateActualInput reports the resulting rate with its percentage
 * error. The chosen register values stay in fields that the getters expose after a calculation.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx660;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.util.Locale;

public class RX660BitrateValueCalculator extends AbstractItemValueCalculator {

    protected static final int BRR_MIN = 0;
    protected static final int BRR_MAX = 255;
    protected static final int CKS_MIN = 0;
    protected static final int CKS_MAX = 3;

    protected int regBRR = 0;
    protected int regCKS = 0;
    protected int regBGDM = 0;
    protected int regABCS = 0;
    protected double actualBR;
    protected String strError;
    protected double pclk;

    protected IInputSocket inputPclk;
    protected IOption optBaseClk;
    protected IOption optDuty;

    protected double min;
    protected double max;

    protected String sMin;
    protected String sMax;

    /**
     * This largest divisor gives the lowest allowed bit rate, and maxDivisor gives the highest.
     */
    protected double minDivisor = 64 * 1024; // Default

    protected double maxDivisor = 2;

    protected int regABCSE = 0;

    public int getABCSEValue() {
        return regABCSE;
    }

    public int getBRRValue() {
        return this.regBRR;
    }

    public int getCKSValue() {
        return this.regCKS;
    }

    public int getBGDMValue() {
        return this.regBGDM;
    }

    public int getABCSValue() {
        return this.regABCS;
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource options = getItem().getOption().getPeers();
        inputPclk = options.getInputSocket("CountingClockA");

        // A change of the clock socket triggers a recalculation.
        registerCalculateTrigger(inputPclk);
    }

    @Override
    protected void calculateRegisterValue() {
        updateBitrateValue(getInput());
    }

    @Override
    protected void calculateActualInput() {
        final IIssue issue = getIssue();
        // When the input carries an error, the actual rate is worked out from the item's default
        // instead. The result reads like "1000000;0".
        if (issue != null && issue.getType() == SeverityType.Error) {
            updateBitrateValue(getItem().getDefaultValue());
        }
        String actInput = valueToString(actualBR);
        setActualInput(actInput + ";" + strError);
    }

    @Override
    protected void calculateInput() {
        updateBitrateRange();
        final IItem item = getItem();
        final String strInput = item.getInput().trim();

        calculateDoubleInput(strInput, max, RoundingMode.DOWN, min,
                RoundingMode.UP, 3);
    }

    protected void updateBitrateRange() {
        final Double frequency = (Double) inputPclk.getValue();

        // A missing or zero clock falls back to the socket's default, which keeps the divisions
        // below from dividing zero.
        if (frequency == null || Double.compare(frequency, 0d) == 0) {
            pclk = (double) inputPclk.getDefaultValue();
        } else {
            pclk = frequency;
        }

        // For example, pclk 60000000 gives min 915.52734375, shown as "915.527", and max 30000000.
        min = pclk / minDivisor;
        max = pclk / maxDivisor;

        // round minimum and maximum values to 3 decimals for display
        sMin = valueToString(min);
        sMax = valueToString(max);

        // use the rounded values for the range check
        try {
            // Parsing these locale-fixed strings normally succeeds. If it failed, the unrounded
            // values would stay in use.
            min = Double.parseDouble(sMin);
            max = Double.parseDouble(sMax);
        } catch (NumberFormatException e) {
        }
    }

    protected void updateBitrateValue(final double input) {
        calculate(input);
        final double scale = getScaleValue();
        // Bit rate equation
        final double deno =
                scale * Math.pow(2, 2 * regCKS - 1) * (regBRR + 1);
        actualBR = (pclk / deno);

        // round actual bitrate value to 3 decimals
        String strActual = valueToString(actualBR);
        actualBR = Double.parseDouble(strActual);

        // Percent deviation from the request. A zero input makes this division non-finite.
        final double errorBR = ((actualBR - input) * 100) / input;
        strError = valueToString(errorBR);
    }

    protected double getScaleValue() {
        return 8 / Math.pow(2, regBGDM + regABCS + regABCSE);
    }

    protected void calculate(final double input) {

        // Starting at max means a combination is accepted only if it is closer than the whole
        // upper bound. If none is, the register fields keep their earlier values.
        double minVariant = max;

        // Tries all 256 BRR values and 4 CKS values, with BGDM tried inside. For pclk 60000000 and
        // input 1000000, BRR 14, CKS 0, BGDM 0 hits exactly and wins, because later ties such as
        // BRR 29 with BGDM 1 are not strictly smaller.
        for (int N = BRR_MIN; N <= BRR_MAX; ++N) {
            for (int n = CKS_MIN; n <= CKS_MAX; ++n) {
                minVariant = calculateBitrateNormal(input, minVariant, N, n);
            }
        }
    }

    protected double calculateBitrateNormal(final double input, double minVariant,
            final int brr, final int cks) {
        double bitrate;
        double variant;
        double subVariant = minVariant;
        final int exp = 2 * cks - 1;

            for (int bgdm = 0; bgdm <= 1; bgdm++) {
                final double scale = 8 / Math.pow(2, bgdm);
                final double deno = scale * Math.pow(2, exp) * (brr + 1);
                bitrate = pclk / deno;

                variant = Math.abs(bitrate - input);
                if (variant < subVariant) {
                    subVariant = variant;
                    regBRR = brr;
                    regCKS = cks;
                    regBGDM = bgdm;
                    // This search always clears ABCS and ABCSE, so getScaleValue reduces to
                    // 8/2^BGDM for its result.
                    regABCS = 0;
                    regABCSE = 0;
                }
            }

        return subVariant;
    }

    protected String valueToString(double actualValue) {
        // Locale.ENGLISH fixes the decimal point, so Double.parseDouble can read the text back.
        String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
        return removeTrailingZero(actualString);
    }

    protected String removeTrailingZero(String s) {
        // Text without a decimal point is returned as is. Otherwise "30000000.000" becomes
        // "30000000" and "915.500" becomes "915.5".
        return s.indexOf('.') < 0 ? s :
                s.replaceAll("0*$", "").replaceAll("\\.$", "");
    }

}
