package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.ui;

/**
 * Keeps fCLK and ADCLK counts apart because each is converted with a different clock frequency.
 */
public class Cycles {
    private double fCLKCount;
    private double ADCLKCount;
    
    public Cycles(double fCLKCount, double ADCLKCount) {
        this.fCLKCount = fCLKCount;
        this.ADCLKCount = ADCLKCount;
    }
    
    
    /**
     * Add cycles value one by one.
     * @param cycles: The cycles to add, ignored when null.
     * @return Cycles: This accumulated cycles.
     */
    public Cycles addCycles(Cycles cycles) {
        // Lets optional periods return null and be skipped.
        if (cycles == null) return this;
        
        fCLKCount += cycles.getFCLKCount();
        ADCLKCount += cycles.getADCLKCount();
        
        return this;
    }
    
    
    public double getFCLKCount() {
        return fCLKCount;
    }

    public double getADCLKCount() {
        return ADCLKCount;
    }
}
