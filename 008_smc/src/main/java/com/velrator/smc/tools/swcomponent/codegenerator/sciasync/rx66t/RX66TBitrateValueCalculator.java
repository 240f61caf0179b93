/*
 * RX66T bitrate search: for each candidate setting it first takes the base result, then tries a
 * scale of 12 with ABCSE set to 1. It keeps the new registers only when their bitrate error is
 * strictly smaller, so ties keep the base choice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.BitrateValueCalculator;

public class RX66TBitrateValueCalculator extends BitrateValueCalculator {
    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // Assigned after the base registration, so 6 is the value left when this method returns.
        maxDivisor = 6;
    }
    /**
     * With regABCSE 1 the power term is zeroed, giving 64 / (16/3) = 12, the scale tried below;
     * with regABCSE 0 it is 64 / 2^(regBGDM+regABCS), e.g. 64, 32 or 16.
     */
    protected double getScaleValue() {
        return 64.0 / (regABCSE * 16.0/3 + Math.pow(2, regBGDM + regABCS) * (1-regABCSE));
    }

    protected double calculateBitrateNormal(double input, double minVariant, int brr, int cks) {
        double subVariant = super.calculateBitrateNormal(input, minVariant, brr, cks);
        int bgdm = 0;
        int abcs = 0;
        int abcse = 1;
        
        // Example: pclk 60,000,000, cks 0, brr 9 gives exp -1 and deno 12 × 0.5 × 10 = 60, so the
        // bitrate is 1,000,000.
        int exp = 2*cks - 1;
        double scale = 12.0;
        
        double deno = scale*Math.pow(2, exp) * (brr + 1);
        double bitrate = pclk/deno;
        
        double variant = Math.abs(bitrate - input);
        if (variant < subVariant) {
            subVariant = variant;
            this.regBRR = brr;
            this.regCKS = cks;
            this.regBGDM = bgdm;
            this.regABCS = abcs;
            this.regABCSE = abcse;
        }
        return subVariant;
    }
    
    @Override
    protected double calculateBitrateModulate(double input, double minVariant, int mddr, int brr, int cks) {
        double subVariant = super.calculateBitrateModulate(input, minVariant, mddr, brr, cks);
        int bgdm = 0;
        int abcs = 0;
        int abcse = 1;
        
        int exp = 2*cks - 1;
        double scale = 12.0;
        
        // The 256/mddr factor scales the divisor; for example, mddr 128 doubles it and halves the
        // bitrate.
        double deno = scale*Math.pow(2, exp) * (brr + 1) * (256.0/mddr);
        double bitrate = pclk/deno;
        
        double variant = Math.abs(bitrate - input);
        if (variant < subVariant) {
            subVariant = variant;
            this.regBRR = brr;
            this.regCKS = cks;
            this.regMDDR = mddr;
            this.regBGDM = bgdm;
            this.regABCS = abcs;
            this.regABCSE = abcse;
        }
        return subVariant;
    }
}
