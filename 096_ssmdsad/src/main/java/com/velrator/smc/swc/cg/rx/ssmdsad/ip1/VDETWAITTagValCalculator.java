/*
 * Computes the hex value for a voltage detection wait register. It converts a 20 microsecond wait
 * into counting-clock cycles and then into whole loops of five clocks.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class VDETWAITTagValCalculator extends AbstractTagValueCalculator {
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

        iclk = (Double) iclock.getValue();
        // Dividing the clock by 1,000,000 gives cycles per microsecond.
        iclk = iclk / 1000000;

        int nRegVal = this.waitCount();

        return String.format(Locale.ENGLISH, "%04X", nRegVal);
    }

    /**
     * VALUE of voltage detection wait setting register
     * 1 loop waits 5 clocks
     * 
     * @return register value
     */
    private int waitCount() {
        // 20 microsec in clock cycles
        double waitCntPCLK = 20d * iclk;
        
        // Adds one clock and rounds up to whole loops. At 32 cycles per microsecond, (640 + 1) / 5
        // = 128.2 becomes 129, returned as 0081.
        return (int)Math.ceil((waitCntPCLK + 1d) / 5d);
    }
}
