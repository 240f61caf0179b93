/*
 * Computes a four-digit hexadecimal tag value from the CountClockI and CountClockA input clocks
 * and a clock factor. The NosFltGTCCRClk option picks the factor, and ClkSrc refines it when that
 * option is ClkSrcCnt. getValue looks the sockets and options up through the tag's allocatable on
 * every call, stores them in fields, and derives the result in one pass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class GTIOCNFCNTValueCalculator 
    extends AbstractTagValueCalculator 
{
    public String getValue() {        
        IAllocatableOptionSource peers = 
            getTag().getPeers().getAllocatalbe().
                getAdapter(IAllocatableOptionSource.class);
        inputClockI = peers.getInputSocket("CountClockI");
        inputClockA = peers.getInputSocket("CountClockA");
        optNOSFLTGTCCRCLK = peers.getOption("NosFltGTCCRClk");;
        optCLKSRC = peers.getOption("ClkSrc");;
        double iclk = (Double)(inputClockI.getValue());
        double aclk = (Double)(inputClockA.getValue());
        // The factor stays 1 when no listed selection matches. This includes ClkSrcCnt with a
        // ClkSrc other than PclkA2, PclkA4 or PclkA8.
        int factor = 1;
        if (optNOSFLTGTCCRCLK.isActive("PclkA4")) {
            factor = 4;
        } else if (optNOSFLTGTCCRCLK.isActive("PclkA32")) {
            factor = 32;
        } else if (optNOSFLTGTCCRCLK.isActive("ClkSrcCnt")) {
            if (optCLKSRC.isActive("PclkA2")) {
                factor = 2;
            } else if (optCLKSRC.isActive("PclkA4")) {
                factor = 4;
            } else if (optCLKSRC.isActive("PclkA8")) {
                factor = 8;
            }
        }

        double waitCnt = 2 * factor * (iclk / aclk);
        // Example: factor 4 with iclk twice aclk gives waitCnt 16, so the result is ceil(17 / 5) =
        // 4.
        int value = (int)Math.ceil((waitCnt + 1) / 5);
        // The value is zero-padded uppercase hex with at least four digits, so 4 becomes 0004.
        return String.format(Locale.ENGLISH, "%04X", value);
    }
    
    private IInputSocket inputClockI;
    private IInputSocket inputClockA;
    private IOption optNOSFLTGTCCRCLK;
    private IOption optCLKSRC;
}
