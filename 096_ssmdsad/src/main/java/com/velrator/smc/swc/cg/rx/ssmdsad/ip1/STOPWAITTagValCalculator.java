package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Builds the stop wait register value as four hex digits. It covers two cycles of the operating
 * clock, which is the count clock divided by 4 in Normal mode and by 1 in any other mode.
 */
public class STOPWAITTagValCalculator extends AbstractTagValueCalculator {
    private double                         iclk;

    /*
     * (非 Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.
     * AbstractTagValueCalculator#getValue()
     */
    public String getValue() {
        IAllocatableOptionSource opt = getTag()
            .getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IInputSocket iclock = opt.getInputSocket("CountClockI");
        IOption opt_pwMode = opt.getOption("OptMode");

        iclk = (Double) iclock.getValue();
        iclk = iclk / 1000000;

        int nRegVal;

        if (opt_pwMode.isActive("Normal")) {
            nRegVal = this.waitCount(4d);
        }
        else {
            nRegVal = this.waitCount(1d);
        }

        return String.format(Locale.ENGLISH, "%04X", nRegVal);
    }

    /**
     * VALUE of stop delay setting register
     * 1 loop waits 5 clocks
     * 
     * @param optClk
     *            operating clock divisor of the selected mode
     * @return register value
     */
    private int waitCount(double optClk) {
        // 2 cycles of the operating clock, in clock cycles
        double waitCntPCLK = 2d * (iclk / optClk);
        
        // At 32 MHz in Normal mode, 2 * (32 / 4) = 16, and (16 + 1) / 5 = 3.4 rounds up to 4,
        // giving "0004". In other modes, 65 / 5 = 13 gives "000D".
        return (int)Math.ceil((waitCntPCLK + 1d) / 5d);
    }
}
