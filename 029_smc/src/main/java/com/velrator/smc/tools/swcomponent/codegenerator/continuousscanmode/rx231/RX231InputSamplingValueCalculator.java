/*
 * Sampling-time calculator for RX231 that also recalculates when the CountClockB input changes and
 * sets its allowed range from that clock and adclk.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.InputSamplingValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class RX231InputSamplingValueCalculator extends InputSamplingValueCalculator {

    protected IInputSocket inputPCLK;

    protected double pclk;

    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // The clock socket is taken from the peers of the option that owns this item.
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        inputPCLK = source.getInputSocket("CountClockB");
        registerCalculateTrigger(inputPCLK);
    }

    /**
     * pclk is the socket's Double value divided by one million. The ratio pclk/adclk*100 is
     * truncated to int, e.g. 32 and 32 give 100, so min is 5/adclk; 16 and 32 give 50, so min is
     * 6/adclk; 33 and 32 give 103, so min is 0.0.
     */
    protected void setRange() {
        double pclkFrequency = ((Double) inputPCLK.getValue()).doubleValue();
        pclk = pclkFrequency / 1000000;

        int pclkToAdclk = (int) (pclk / adclk * 100);
        if (pclkToAdclk == 100 || pclkToAdclk == 200 || pclkToAdclk == 400 || pclkToAdclk == 800) {
            min = Double.valueOf(df.format(5.0 / adclk));
        } else if (pclkToAdclk == 50 || pclkToAdclk == 25) {
                min = Double.valueOf(df.format(6.0 / adclk));
                } else {
                    min = 0.0;
                }
        max = Double.valueOf(df.format((255.0 / adclk)));
    }

}
