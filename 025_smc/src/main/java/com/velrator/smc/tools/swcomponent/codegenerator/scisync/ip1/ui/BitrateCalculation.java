/*
 * Finds the synchronous SCI register settings whose bit rate comes nearest a target frequency by
 * trying every combination. The best error and the values that gave it are kept in static fields
 * that every call shares. Both public calculate methods reset these fields first and then copy the
 * winner into a BitrateInfo. calculateValue does no reset, so its results build up across all k
 * values inside calculateValueWithDuty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui;

/**
 * This class is used to calculate the value of Bitrate in SCI .
 */
public class BitrateCalculation {
	
	/**
	 * Smallest error found so far and the frequency, divider, clock select and duty value that
	 * produced it; 0xFF is what is reported when no duty value was picked.
	 */
	private static Double minError = Double.MAX_VALUE;
    private static Double calcFrequency;
    private static Double rescalcFrequency = 0.0;
    private static Integer resBRRValue = 0;
    private static Integer rescksValue = 0;
    private static Integer resmddr = 0xFF;

    /**
     * Static utility class, not instantiable.
     */
    private BitrateCalculation() {
    }

    public static void calculateWithoutDuty(Double dstfre, BitrateInfo info, double pclk) {

    	// Reset to default
    	resetToDefault();
    
        for (int brr = 0; brr <= 255; brr++) {
            for (int n = 0; n <= 3; n++) {
                // With n = 0 the factor is 8 * 2^-1 = 4, so pclk 32e6 and brr 7 give 32e6 / (4 *
                // 8) = 1e6.
                calcFrequency = pclk / (8 * Math.pow(2, (2 * n - 1)) * (brr + 1));
                Double error = Math.abs(dstfre - calcFrequency);
                
                // Strict comparison keeps the first best match on a tie, so lower brr and then
                // lower n win.
                if (error < minError) {
                    minError = error;
                    rescalcFrequency = calcFrequency;
                    resBRRValue = brr;
                    rescksValue = n;
                }
            }
        }
        
        info.setBrrValue(resBRRValue);
        info.setFrequency(rescalcFrequency);
        info.setCksValue(rescksValue);
        info.setMddrValue(resmddr);
    }

    /**
     * M = 256/k
     */
    public static void calculateValueWithDuty(Double dstfre, BitrateInfo info, double pclk) {
        // Reset to default
    	resetToDefault(); 
    	
    	// Each k from 128 to 255 scales the divider by 256/k, a factor from 2 down to just over 1;
    	// the best match over all k survives because minError is not reset between calls.
    	for (int k = 128; k <= 255; k++) {
            
            calculateValue(dstfre, k, pclk);
        }

        info.setBrrValue(resBRRValue);
        info.setFrequency(rescalcFrequency);
        info.setCksValue(rescksValue);
        info.setMddrValue(resmddr);
    }
    
    public static void calculateValue(Double dstfre, int k, double pclk) {
    	
    	// brr starts at 1 here, while calculateWithoutDuty starts at 0.
    	for (int brr = 1; brr <= 255; brr++) {
            for (int n = 0; n <= 3; n++) {
                
            	calcFrequency = (pclk / (brr + 1) / ((8 * Math.pow(2, (2 * n - 1))) * (256.0 / k)));
                Double error = Math.abs(dstfre - calcFrequency);

                if (error < minError) {
                    minError = error;
                    rescalcFrequency = calcFrequency;
                    resBRRValue = brr;
                    rescksValue = n;
                    resmddr = k;
                }
            }
        }
    }
    /**
     * The calculate entry methods reset minError to Double.MAX_VALUE, so a value set here only
     * affects a direct call to calculateValue.
     */
    public synchronized static void initMinError(Double minError) {
        BitrateCalculation.minError = minError;
    }
    
    private static void resetToDefault(){
    	resBRRValue = 0; 
        rescksValue = 0;
        rescalcFrequency = 0.0;
        resmddr = 0xFF;
        minError = Double.MAX_VALUE;
    }
}
