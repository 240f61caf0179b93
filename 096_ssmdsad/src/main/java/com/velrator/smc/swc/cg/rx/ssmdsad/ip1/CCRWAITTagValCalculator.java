/*
 * Produces a register value, as four uppercase hex digits, for a wait count. The count is derived
 * from the CountClockB and CountClockI input sockets and the OptMode option. Both clock values are
 * converted to MHz and kept in fields so that waitCount can read them. Normal mode uses 4 as the
 * divisor clock, and any other mode uses 1.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CCRWAITTagValCalculator extends AbstractTagValueCalculator {

    private double iclk;

    private double bclk;

    @Override
    public String getValue() {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IInputSocket inputBClock = source.getInputSocket("CountClockB");
        IInputSocket inputIClock = source.getInputSocket("CountClockI");
        IOption optPwMODE = source.getOption("OptMode");
        this.bclk = (double) inputBClock.getValue();
        this.bclk = this.bclk / 1E06;
        this.iclk = (double) inputIClock.getValue();
        this.iclk = this.iclk / 1E06;

        int regVal;
        if (optPwMODE.isActive("Normal")) {
            regVal = waitCount(4.0);
        } else {
            regVal = waitCount(1.0);
        }

        return String.format(Locale.ENGLISH, "%04X", regVal);
    }

    private int waitCount(double optClk) {
        double waitCntPCLKB = 2 * (this.iclk / this.bclk);
        double waitCntPCLK = 3 * (this.iclk / optClk);
        double wait2us = 2 * this.iclk;
        // With both clocks at 32 MHz in Normal mode, the sum is 2 + 24 + 64 + 1 = 91. Divided by 5
        // that is 18.2, which rounds up to 19 and is formatted as "0013".
        double waitVal = Math.ceil((waitCntPCLKB + waitCntPCLK + wait2us + 1) / 5);
        
        return (int) waitVal;
    }

}
