package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class GTIOCNFCNTValueCalculatorIP2 extends AbstractTagValueCalculator {
    private IInputSocket inputClockI;
    private IInputSocket inputClockC;
    private IOption optNOSFLTGTCCRCLKA;
    private IOption optNOSFLTGTCCRCLKB;

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        inputClockI = source.getInputSocket("CountClockI");
        inputClockC = getPCLK(source);
        optNOSFLTGTCCRCLKA = source.getOption("NozFltGtccrAClk");
        optNOSFLTGTCCRCLKB = source.getOption("NozFltGtccrBClk");
        double iclk = (Double) inputClockI.getValue();
        double aclk = (Double) inputClockC.getValue();
        int factor = 0;
        // Only enabled options count. When both options exist, the largest active divisor among
        // them wins (64 over 16 over 4), and with neither option, or none active, the divisor is
        // 1.
        if (optNOSFLTGTCCRCLKA == null && optNOSFLTGTCCRCLKB == null) {
            factor = 1;
        } else if (optNOSFLTGTCCRCLKA == null) {
            if (optNOSFLTGTCCRCLKB.getEnabled() && optNOSFLTGTCCRCLKB.isActive("PclkC64")) {
                factor = 64;
            } else if (optNOSFLTGTCCRCLKB.getEnabled() && optNOSFLTGTCCRCLKB.isActive("PclkC16")) {
                factor = 16;
            } else if (optNOSFLTGTCCRCLKB.getEnabled() && optNOSFLTGTCCRCLKB.isActive("PclkC4")) {
                factor = 4;
            } else {
                factor = 1;
            }
        } else if (optNOSFLTGTCCRCLKB == null) {
            if (optNOSFLTGTCCRCLKA.getEnabled() && optNOSFLTGTCCRCLKA.isActive("PclkC64")) {
                factor = 64;
            } else if (optNOSFLTGTCCRCLKA.getEnabled() && optNOSFLTGTCCRCLKA.isActive("PclkC16")) {
                factor = 16;
            } else if (optNOSFLTGTCCRCLKA.getEnabled() && optNOSFLTGTCCRCLKA.isActive("PclkC4")) {
                factor = 4;
            } else {
                factor = 1;
            }
        } else {
            if ((optNOSFLTGTCCRCLKA.getEnabled() && optNOSFLTGTCCRCLKA.isActive("PclkC64"))
                    || (optNOSFLTGTCCRCLKB.getEnabled() && optNOSFLTGTCCRCLKB.isActive("PclkC64"))) {
                factor = 64;
            } else if ((optNOSFLTGTCCRCLKA.getEnabled() && optNOSFLTGTCCRCLKA.isActive("PclkC16"))
                    || (optNOSFLTGTCCRCLKB.getEnabled() && optNOSFLTGTCCRCLKB.isActive("PclkC16"))) {
                factor = 16;
            } else if ((optNOSFLTGTCCRCLKA.getEnabled() && optNOSFLTGTCCRCLKA.isActive("PclkC4"))
                    || (optNOSFLTGTCCRCLKB.getEnabled() && optNOSFLTGTCCRCLKB.isActive("PclkC4"))) {
                factor = 4;
            } else {
                factor = 1;
            }
        }

        // For example, iclk 120, aclk 60 and divisor 4 give waitCnt 16, then ceil(17 / 5) = 4, so
        // the result is "0004".
        double waitCnt = 2 * factor * (iclk / aclk);
        int value = (int) Math.ceil((waitCnt + 1) / 5);
        // Locale.ENGLISH keeps the digits ASCII, and values above 0xFFFF print more than four
        // digits.
        return String.format(Locale.ENGLISH, "%04X", value);
    }

    /**
     * Protected hook so that a subclass can read the C clock from another socket.
     */
    protected IInputSocket getPCLK(IAllocatableOptionSource source) {
        return source.getInputSocket("CountClockC");
    }

}
