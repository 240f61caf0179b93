/*
 * Computes a four-digit hexadecimal tag value from two input clocks and four noise filter clock
 * options. getValue reads the CountClockI and CountClockA socket values and the four options from
 * the tag's allocatable. clkFator maps each option to a division factor, and getValue keeps the
 * largest of these and scales it by the ratio of the two clocks.
 */
package com.velrator.smc.swc.cg.rx.gpt.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class GTECLKNFCNTValueCalculator extends AbstractTagValueCalculator{
    public String getValue()
    {
        IAllocatableOptionSource as = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);  
        IInputSocket inputClockI = as.getInputSocket("CountClockI");
        IInputSocket inputClockA = as.getInputSocket("CountClockA");
        IOption optGTECLKANOSFLTCLK = as.getOption("GTECLKANFCLK");
        IOption optGTECLKBNOSFLTCLK = as.getOption("GTECLKBNFCLK");
        IOption optGTECLKCNOSFLTCLK = as.getOption("GTECLKCNFCLK");
        IOption optGTECLKDNOSFLTCLK = as.getOption("GTECLKDNFCLK");
        
        double iclk = (double)inputClockI.getValue();
        double aclk = (double)inputClockA.getValue();
        
        int factorA = clkFator(optGTECLKANOSFLTCLK);
        int factorB = clkFator(optGTECLKBNOSFLTCLK);
        int factorC = clkFator(optGTECLKCNOSFLTCLK);
        int factorD = clkFator(optGTECLKDNOSFLTCLK);
        // Takes the maximum of the four factors in three pairwise steps.
        int factor = (factorA > factorB)?factorA:factorB;
        factor = (factor > factorC)?factor:factorC;
        factor = (factor > factorD)?factor:factorD;
        
        // Worked example: iclk 120, aclk 60 and a largest factor of 4 give waitCnt 2*4*2 = 16,
        // then ceil(17/5) = 4, which formats as "0004".
        double waitCnt = 2*factor*(iclk/aclk);
        int value = (int)Math.ceil((waitCnt+1)/5);
        // %04X pads to at least four uppercase hex digits but does not cut off larger values.
        return String.format(Locale.ENGLISH, "%04X",value); //$NON-NLS-1$        
    }
    
    /** 
     * Returns the noise filter clock division factor selected by the option.
     * @param optGTECLKNOSFLTCLK noise filter clock option
     * @return division factor, 1 when the option is disabled
     */
    protected int clkFator(IOption optGTECLKNOSFLTCLK){
        int factor = 1;
        if(optGTECLKNOSFLTCLK.getEnabled()){
            if(optGTECLKNOSFLTCLK.isActive("PclkA")){
                factor = 1;
            }else if(optGTECLKNOSFLTCLK.isActive("PclkA2")){
                factor = 2;
            }else if(optGTECLKNOSFLTCLK.isActive("PclkA4")){
                factor = 4;
            }else if(optGTECLKNOSFLTCLK.isActive("PclkA8")){
                factor = 8;
            }else{
                // Any enabled option whose value is none of the four listed ones maps to 32.
                factor = 32;
            }
        }
            
        return factor;
    }
}
