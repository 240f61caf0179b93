package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Builds the synchronization wait register value as four hex digits. It covers three operating
 * clock cycles plus 4 microsec. The operating clock is the count clock divided by 4 in Normal mode
 * and by 1 in other modes.
 */
public class SYNCSTWAITTagValCalculator extends AbstractTagValueCalculator {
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
     * VALUE of synchronization wait setting register
     * 1 loop waits 5 clocks
     * 
     * @param optClk
     *            operating clock divisor of the selected mode
     * @return register value
     */
    private int waitCount(double optClk) {
        // 3 cycles of the operating clock
        double waitCntPCLK = 3d * (iclk / optClk);
        // and 4 microsec
        double wait4us = 4d * iclk;
        
        // At 32 MHz in Normal mode, 3 * 8 = 24 and 4 * 32 = 128. Then (24 + 128 + 1) / 5 = 30.6
        // rounds up to 31, giving "001F".
        return (int)Math.ceil((waitCntPCLK + wait4us + 1d) / 5d);
    }
}
