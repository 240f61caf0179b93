/*
 * Searches the register settings of an asynchronous serial bit-rate generator for the combination
 * whose rate lies closest to the requested one, then reports the achieved rate and its percentage
 * error. calculateInput first derives the allowed range from the counting clock and the
 * duty-correction option, then parses and range-checks the entered text. calculateRegisterValue
 * then runs an exhaustive search over BRR, CKS, the one-bit BGDM and ABCS fields and, when duty
 * correction is active, MDDR. The search writes its best candidate into the reg fields, which the
 * getters and calculateActualInput read afterwards. Range limits and results are rounded to three
 * decimals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class BitrateValueCalculator extends AbstractItemValueCalculator
{
    protected static final int BRR_MIN = 0;
    protected static final int BRR_MAX = 255;
    protected static final int MDDR_MIN = 128;
    protected static final int MDDR_MAX = 255;
    protected static final int CKS_MIN = 0;
    protected static final int CKS_MAX = 3;
    
    protected int regBRR = 0;
    /**
     * Starts at 128, so the ratio 256/regMDDR stays finite; only the duty-correction search writes
     * this field, and it only writes values from 128 to 255.
     */
    protected int regMDDR = MDDR_MIN;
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
     * Largest possible denominator: scale 64 × 2^5 (CKS 3) × 256 (BRR 255) = 524288, which gives
     * the lowest reachable rate. With MDDR at 128, the ratio 256/128 doubles it to 1048576.
     */
    protected double minDivisor_noMDDR = 512.0 * 1024;
    protected double minDivisor_MDDR = 1024.0 * 1024;
    /**
     * Smallest denominator: scale 16 (BGDM and ABCS both 1) × 2^-1 (CKS 0) × 1 (BRR 0) = 8, which
     * gives the highest reachable rate.
     */
    protected double maxDivisor = 8.0;
    protected int regABCSE = 0;

    public int getABCSEValue() {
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
    
    public int getBGDMValue() {
        return regBGDM;
    }
    
    public int getABCSValue() {
        return regABCS;
    }
    
    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        inputPclk = options.getInputSocket("CountingClockB");
        registerCalculateTrigger(inputPclk);  
        optBaseClk = options.getOption("BaseClk");
        if (optBaseClk != null) {
            registerCalculateTrigger(optBaseClk);
        }
        optDuty = options.getOption("DutyCorrection");
        if (optDuty != null) {
            registerCalculateTrigger(optDuty);
        }
    }    
    
    protected void calculateRegisterValue()
    {
        updateBitrateValue(getInput());
    }
    
    protected void calculateActualInput()
    {
        IIssue issue = getIssue();
        // When the current issue is an error, the search is rerun with the item's default rate, so
        // the reported actual rate and error come from a valid request.
        if ((issue != null) && (issue.getType() == SeverityType.Error)) {
            updateBitrateValue(getItem().getDefaultValue());
        }
        
        String actInput = valueToString(actualBR);
        // The actual input carries two values separated by a semicolon: the achieved rate, then
        // its percentage error.
        setActualInput(actInput + ";" + strError);
    }
    
    protected void calculateInput()
    {
        updateBitrateRange();
        IItem item = getItem();
        double input;
        String strInput = item.getInput().trim();
        try
        {
            // Hex text skips the letter check below and is parsed as a whole number of bits per
            // second.
            if (strInput.startsWith("0x") || strInput.startsWith("0X"))
            {
                input = Long.parseLong(strInput.substring(2), 16);
            }
            else
            {
                // Any letter rejects the text before Double.parseDouble sees it, so forms that
                // parseDouble would accept, such as "1e3", "NaN", "Infinity" or a "d" suffix, are
                // refused.
                if (strInput.matches(".*[a-z].*") || strInput.matches(".*[A-Z].*"))
                {
                    DoubleFormatIssue issue = new DoubleFormatIssue();
                    setIssue(issue);
                    return;
                }
                input = Double.parseDouble(strInput);
            }
        }
        catch (NumberFormatException e)
        {
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
            return;
        }
        if ((input < min) || (max < input))
        {
            OutRangeIssue issue = new OutRangeIssue();
            // setRange takes the upper limit first and the lower limit second.
            issue.setRange(sMax, sMin);
            setIssue(issue);
            return;
        }
        setInput(input);
        // Valid input still gets an issue: a RangeInformation carrying the allowed range.
        RangeInformation issue = new RangeInformation();
        issue.setRange(sMax, sMin);
        setIssue(issue);
    }
    
    protected void updateBitrateRange()
    {
        // A missing or zero clock value falls back to the socket's default value, so the range
        // never divides a null clock.
        Double d = (Double)inputPclk.getValue();
        if (d == null || Double.compare(d, 0) == 0) {
            pclk = (Double)(inputPclk.getDefaultValue());
        } else {
            pclk = d;
        }
        
        if ((optDuty != null) && !optDuty.isActive("Disable")) {
            min = pclk / minDivisor_MDDR;
            // With duty correction on, the top limit uses 8 × 256/255, because MDDR can reach at
            // most 255 and so always adds a ratio above 1.
            max = pclk / (maxDivisor * (MDDR_MAX + 1) / MDDR_MAX);
        } else {
            min = pclk / minDivisor_noMDDR;
            max = pclk / maxDivisor;
        }
        // Example: a 60 MHz clock without duty correction gives min = 60000000/524288 = 114.4409…
        // → "114.441" and max = 7500000. The parsed-back rounded values let the range check
        // compare against exactly the numbers shown in the issue.
        sMin = valueToString(min);
        sMax = valueToString(max);
        try{
            min = Double.parseDouble(sMin);
            max = Double.parseDouble(sMax);
        } catch (NumberFormatException e) {
            // do nothing
        }
    }
    
    protected void updateBitrateValue(double input)
    {
        if ((optDuty != null) && !optDuty.isActive("Disable")) {
            calculateValueWithDuty(input);
        } else {
            calculateWithoutDuty(input);
        }
        
        // The ratio must match the one the search used, or the actual rate would be computed with
        // a different denominator from the one that was chosen.
        double modRatio = 1.0;
        if ((optDuty != null) && !optDuty.isActive("Disable")) {
            modRatio = 256.0 / regMDDR;
        } else {
            modRatio = 1.0;
        }
        double exp, scale, deno, errorBR;
        
        // CKS 0 to 3 maps to the factors 0.5, 2, 8 and 32.
        exp = 2.0 * regCKS - 1.0;
        scale = getScaleValue();
        // Example: a 60 MHz clock with scale 64, CKS 0 and BRR 19 gives deno = 64 × 0.5 × 20 =
        // 640, so the rate is 93750.
        deno = scale * Math.pow(2.0, exp) * (regBRR + 1) * modRatio;
        actualBR = pclk / deno;
        String strActual = valueToString(actualBR);
        // The rate is rounded before the error is computed, so the error matches the displayed
        // rate. Example: a request of 96000 with an actual rate of 93750 gives -2.34375 →
        // "-2.344".
        actualBR = Double.parseDouble(strActual);
        errorBR = (actualBR - input) * 100.0 / input;
        strError = valueToString(errorBR);
    }
    
    protected double getScaleValue() {
        // BGDM + ABCS of 0, 1 or 2 gives a scale of 64, 32 or 16.
        return 64.0 / Math.pow(2.0, regBGDM + regABCS);
    }
    
    protected void calculateWithoutDuty(double input)
    {
        // A candidate must deviate by less than the upper range limit to be taken; if none does,
        // the reg fields keep their earlier values.
        double minVariant = max;
        for (int N = BRR_MIN; N <= BRR_MAX; N++)
        {
            for (int n = CKS_MIN; n <= CKS_MAX; n++)
            {
                minVariant = calculateBitrateNormal(input, minVariant, N, n);
            }
        }
    }
    
    protected double calculateBitrateNormal(double input, double minVariant,
            int brr, int cks) {
        double subVariant = minVariant;
        int exp = 2 * cks - 1;
        for (int bgdm = 0; bgdm <= 1; bgdm++) {
            for (int abcs = 0; abcs <= 1; abcs++) {
                double scale = 64.0 / Math.pow(2.0, bgdm + abcs);
                double deno = scale * Math.pow(2.0, exp) * (brr + 1);
                double bitrate = pclk / deno;
                double variant = Math.abs(bitrate - input);
                // The strict comparison keeps the earliest candidate on ties: the lowest BRR
                // first, then the lowest CKS, then BGDM 0 and ABCS 0.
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
    
    protected void calculateValueWithDuty(double input)
    {
        // The nested loops evaluate 128 MDDR × 256 BRR × 4 CKS × 4 scale combinations = 524288
        // candidates.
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
    
    protected double calculateBitrateModulate(double input, double minVariant, 
            int mddr, int brr, int cks) {
        double subVariant = minVariant;
        int exp = 2 * cks - 1;
            for (int bgdm = 0; bgdm <= 1; bgdm++) {
                for (int abcs = 0; abcs <= 1; abcs++) {
                    double scale = 64.0 / Math.pow(2.0, bgdm + abcs);
                    // 256/mddr lies between about 1.004 and 2, so it enlarges the denominator and
                    // lowers the rate.
                    double deno = scale * Math.pow(2.0, exp) * (brr + 1) * (256.0 / mddr);
                    double bitrate = pclk / deno;
                    double variant = Math.abs(bitrate - input);
                    if (variant < subVariant) {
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
        
    protected String valueToString(double actualValue)
    {
        // Locale.ENGLISH forces a dot as the decimal separator, so Double.parseDouble can read the
        // text back.
        String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
        return removeTrailingZero(actualString);
    }
    
    protected String removeTrailingZero(String s)
    {
        // Without this guard, whole-number text such as "100" would lose its zeros.
        if (s.indexOf('.') < 0)
        {
            return s;
        }
        // Strips trailing zeros and then a bare dot: "2.500" → "2.5" and "3.000" → "3".
        return s.replaceAll("0*$", "").replaceAll("\\.$", "");
    }   
}
