package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * @brief Baudrate calculator, used to calculate value of baudrate
 * 
 */
public class BitrateValueCalculator extends AbstractItemValueCalculator
{
    /**
     * Search bounds: BRR 0 to 255, MDDR 128 to 255, CKS 0 to 3. The loops cover each range
     * inclusively.
     */
    protected static final int BRR_MIN = 0x00;
    protected static final int BRR_MAX = 255;

    protected static final int MDDR_MIN = 128;
    protected static final int MDDR_MAX = 255;

    protected static final int CKS_MIN = 0x00;
    protected static final int CKS_MAX = 3;

    // Register settings
    protected int regBRR = 0;
    /**
     * Starts at MDDR_MIN, so 256 / regMDDR never divides by zero, even before a modulated search
     * has run.
     */
    protected int regMDDR = 128;
    protected int regCKS = 0;
    protected int regBGDM = 0;
    protected int regABCS = 0;
    /**
     * actualBR and strError are set by updateBitrateValue and read by calculateActualInput.
     */
    protected double actualBR;
    protected String strError;

    // system informations
    protected double pclk;
    protected IInputSocket inputPclk;
    protected IOption optDuty;

    // baudrate variants
    protected double min;
    protected double max;

    /**
     * The smallest denominator is scale 16 times 2^-1 times BRR+1 = 1, which gives 8, so max =
     * pclk / 8. For example, 80 MHz gives 10,000,000.
     */
    protected double maxDivisor = 8.0;

    // ABCSE == 0 for normal mode
    protected int regABCSE = 0;

    public int getABCSEValue()
    {
        return regABCSE;
    }

    public int getBRRValue()
    {
        return regBRR;
    }

    public int getMDDRValue()
    {
        return regMDDR;
    }

    public int getCKSValue()
    {
        return regCKS;
    }

    public int getBGDMValue()
    {
        return regBGDM;
    }

    public int getABCSValue()
    {
        return regABCS;
    }

    /* (non-Javadoc
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

        IAllocatableOptionSource options = this.getItem().getOption().getPeers();

        inputPclk = options.getInputSocket(IP1Constants.OPT_CLKINPUT);

        // The range and the register values are recalculated whenever the clock input changes.
        registerCalculateTrigger(inputPclk);

        // Bitrate modulation option, not present on every device
        optDuty = options.getOption(IP1Constants.OPT_BITRATEMOD);

        // Every later use checks for null and treats a missing option like Disable.
        if (optDuty != null)
        {
            registerCalculateTrigger(optDuty);
        }
    }

    /* (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.impl.AbstractCalculator
     * #calculateRegisterValue()
     */
    @Override
    protected void calculateRegisterValue()
    {
        this.updateBitrateValue(this.getInput());
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
     * #calculateActualInput()
     */
    @Override
    protected void calculateActualInput()
    {
        // After an error issue, the registers and actual rate are recomputed from the item's
        // default, so the shown values come from the default rather than the rejected input.
        IIssue issue = getIssue();
        if (issue != null && issue.getType() == SeverityType.Error)
        {
            this.updateBitrateValue(getItem().getDefaultValue());
        }

        // Rounded up to 3 decimals, then capped at max so the actual rate is never shown above the
        // upper bound.
        String actStr = doubleToString(actualBR, RoundingMode.UP, 3);
        if (Double.parseDouble(actStr) > max)
        {
            actStr = doubleToString(max, RoundingMode.UP, 3);
        }

        setActualInput(actStr);
        setError(strError);
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.impl.AbstractCalculator#hasError()
     */
    @Override
    public boolean hasError()
    {
        return true;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
     * #calculateInput()
     */
    @Override
    protected void calculateInput()
    {
        // Update range of bitrate
        this.updateBitrateRange();

        IItem item = this.getItem();
        String strInput = item.getInput().trim();

        // The range is refreshed first because pclk or modulation may have changed. min is rounded
        // up and max rounded down, so the accepted range lies inside the exact one. Example: pclk
        // 80 MHz without modulation gives min 152.587890625, which becomes 152.588, and max
        // 10000000.
        String strMinInput = doubleToString(min, RoundingMode.UP, 3);// Round up
                                                                     // min to
                                                                     // get min
                                                                     // value as
                                                                     // input
                                                                     // range
        String strMaxInput = doubleToString(max, RoundingMode.DOWN, 3);// Round
                                                                       // down
                                                                       // max to
                                                                       // get
                                                                       // max
                                                                       // value
                                                                       // as
                                                                       // input
                                                                       // range

        min = Double.parseDouble(strMinInput);
        // The rounded bounds replace the exact ones; calculateActualInput caps against this max,
        // and the searches start from it.
        max = Double.parseDouble(strMaxInput);

        this.calculateDoubleInput(strInput, strMaxInput, strMinInput);
    }

    /**
     * Update range of bitrate. "bitratemin<=bitrate<=bitratemax"
     */
    protected void updateBitrateRange()
    {
        // Get pclk information
        Double frequency = (Double) inputPclk.getValue();
        // A null or zero frequency falls back to the socket default, which must be a non-null
        // Double or the unboxing throws.
        if (frequency != null && Double.compare(frequency.doubleValue(), 0) != 0)
        {
            pclk = frequency.doubleValue();
        }
        else
        {
            pclk = (Double) (inputPclk.getDefaultValue());
        }

        // sci bitrate calculate range:
        // pclk /(2^19) <= bitrate <= pclk/8

        if ((optDuty != null) && !optDuty.isActive(IP1Constants.ITEM_DISABLE))
        {
            // With modulation, the upper bound is pclk / 8 scaled by 255/256 for MDDR 255. For 80
            // MHz that is 9,960,937.5.
            min = pclk / (64.0 * 256.0 * 32 * 2.0);
            max = ((double) (BRR_MAX) * pclk) / (maxDivisor * 256.0);

        }
        else
        {
            // Without modulation, the largest divisor is 64 * 2^5 * 256 = 2^19 (scale 64, CKS 3,
            // BRR 255) and the smallest is 8.
            min = pclk / (64.0 * 256.0 * 32);
            max = pclk / maxDivisor;

        }
    }

    /**
     * Update value of baudrate
     * 
     * @param input 比率
     */
    protected void updateBitrateValue(double input)
    {
        // The same condition chooses the search here and modRatio below, and it must agree with
        // updateBitrateRange.
        if ((optDuty != null) && !optDuty.isActive(IP1Constants.ITEM_DISABLE))
        {
            calculateValueWithDuty(input);
        }
        else
        {
            calculateWithoutDuty(input);
        }

        double modRatio = 1.0;
        if ((optDuty != null) && !optDuty.isActive(IP1Constants.ITEM_DISABLE))
        {
            // For example, MDDR 200 gives a ratio of 1.28, the same factor used in
            // calculateBitrateModulate.
            modRatio = 256.0 / (double) regMDDR;
        }
        else
        {
            modRatio = 1.0;
        }
        double scale = getScaleValue();
        // The factor 2^(2*CKS-1) is 1/2, 2, 8 and 32 for CKS 0 to 3.
        double deno = scale * (Math.pow(2.0, (2.0 * (double) regCKS - 1.0))) * (regBRR + 1) * modRatio;

        actualBR = pclk / deno;
        // Signed percent deviation: an actual rate of 9615 for an input of 9600 gives 0.15625. An
        // input of 0 gives infinity or NaN rather than an exception.
        double errorBR = ((actualBR - input) * 100) / input;
        strError = doubleToString(errorBR, RoundingMode.DOWN, 3);
    }

    /**
     * Get value of scale factor
     * 
     * @return Scale factor value
     */
    protected double getScaleValue()
    {
        // BGDM and ABCS each halve the scale, giving 64, 32 or 16.
        return 64.0 / Math.pow(2, regBGDM + regABCS);
    }

    /**
     * Calculate baudrate under such condition "optDuty == null || optDuty == Disable"
     * 
     * @param input 比率
     */
    protected void calculateWithoutDuty(double input)
    {
        // The search is bounded by max and keeps only strictly smaller differences. Over 4096
        // combinations, ties keep the first one found, and if none is closer than max the register
        // fields keep their earlier values.
        double minVariant = max;
        for (int N = BRR_MIN; N <= BRR_MAX; N++)
        {
            for (int n = CKS_MIN; n <= CKS_MAX; n++)
            {
                minVariant = calculateBitrateNormal(input, minVariant, N, n);
            }
        }
    }

    /**
     * Compute baudrate under such condition "optDuty == null || optDuty == Disable"
     * 
     * @param input 比率
     * @param minVariant 差分の合計値
     * @param brr brr can take values of 0 to 255.
     * @param cks cks can take values of 0 to 3.
     * @return the minimum variant
     */
    protected double calculateBitrateNormal(double input, double minVariant, int brr, int cks)
    {
        // Same denominator as updateBitrateValue with modRatio 1; the two must stay in step or the
        // shown rate will not match the chosen registers.
        double subVariant = minVariant;
        int exp = 2 * cks - 1;
        for (int bgdm = 0; bgdm <= 1; bgdm++)
        {
            for (int abcs = 0; abcs <= 1; abcs++)
            {
                double scale = 64.0 / Math.pow(2, bgdm + abcs);
                double deno = scale * Math.pow(2.0, exp) * (brr + 1);
                double bitrate = pclk / deno;
                double variant = Math.abs(bitrate - input);
                if (variant < subVariant)
                {
                    subVariant = variant;

                    regBRR = brr;
                    regCKS = cks;
                    regBGDM = bgdm;
                    regABCS = abcs;
                    regABCSE = 0;
                }
            }
        }
        return subVariant;
    }

    /**
     * Get value of baudrate when "optDuty != null && optDuty != Disable"
     * 
     * @param input ratio
     */
    protected void calculateValueWithDuty(double input)
    {
        // Covers 128 * 256 * 4 * 4 = 524,288 combinations per call; as in the unmodulated search,
        // ties keep the first one found.
        double minVariant = max;
        for (int M = MDDR_MIN; M <= MDDR_MAX; M++)
        {
            for (int N = BRR_MIN; N <= BRR_MAX; N++)
            {
                for (int n = CKS_MIN; n <= CKS_MAX; n++)
                {
                    minVariant = calculateBitrateModulate(input, minVariant, M, N, n);
                }
            }
        }
    }

    /**
     * Compute value of baudrate,consider modulate option, when "optDuty != null && optDuty != Disable"
     * 
     * @param input 比率
     * @param minVariant 差分の合計値
     * @param mddr mddr can take values of 128 to 255.
     * @param brr brr can take values of 0 to 255.
     * @param cks cks can take values of 0 to 3.
     * @return the minimum variant
     */
    protected double calculateBitrateModulate(double input, double minVariant, int mddr, int brr, int cks)
    {
        double subVariant = minVariant;
        int exp = 2 * cks - 1;
        for (int bgdm = 0; bgdm <= 1; bgdm++)
        {
            for (int abcs = 0; abcs <= 1; abcs++)
            {
                double scale = 64.0 / Math.pow(2, bgdm + abcs);
                // 256 / mddr runs from 2.0 at 128 down to about 1.004 at 255.
                double deno = scale * Math.pow(2.0, exp) * (brr + 1) * (256.0 / (double) mddr);
                double bitrate = pclk / deno;
                double variant = Math.abs(bitrate - input);
                if (variant < subVariant)
                {
                    subVariant = variant;

                    regBRR = brr;
                    regCKS = cks;
                    regMDDR = mddr;
                    regBGDM = bgdm;
                    regABCS = abcs;
                    regABCSE = 0;
                }
            }
        }
        return subVariant;
    }
}
