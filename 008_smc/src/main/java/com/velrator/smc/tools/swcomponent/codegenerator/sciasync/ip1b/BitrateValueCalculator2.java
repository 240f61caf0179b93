/*
 * Adapts the bit-rate search to a generator whose scale is set by ABCS alone. The upper range
 * limit uses divisor 16 instead of 8. The search without duty correction varies only ABCS, and it
 * does not write regBGDM or regABCSE.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b;

public class BitrateValueCalculator2 extends BitrateValueCalculator
{

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        // 16 = scale 32 (ABCS 1) × 2^-1 (CKS 0) × 1 (BRR 0). It is set after the parent has
        // registered the triggers.
        maxDivisor = 16.0;
    }
    
    @Override
    protected double calculateBitrateNormal(double input, double minVariant,
            int brr, int cks) {
        double subVariant = minVariant;
        int exp = 2 * cks - 1;
        for (int abcs = 0; abcs <= 1; abcs++) {
            // ABCS 0 or 1 gives a scale of 64 or 32.
            double scale = 64.0 / Math.pow(2.0, abcs);
            double deno = scale * Math.pow(2.0, exp) * (brr + 1);
            double bitrate = pclk / deno;
            double variant = Math.abs(bitrate - input);
            if (variant < subVariant)
            {
                subVariant = variant;
                regBRR = brr;
                regCKS = cks; 
                regABCS = abcs;
            }
        }
        return subVariant;
    }

}
