/*
 * Computes the hex value for a startup wait register from the module's counting clock. getValue
 * collects each present channel option and the reference-input option of the matching DSADChan
 * child, and checks whether any used channel selects REFOUT. It passes that flag to waitCount,
 * which turns a 1000 or 400 microsecond wait into whole loops of five clocks.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class STARTUPWAITTagValCalculator extends AbstractTagValueCalculator {
    protected SortedMap<String, IOption>   optChans        = new TreeMap<String, IOption>();
    protected SortedMap<String, IOption>   optREFIN        = new TreeMap<String, IOption>();
    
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
        // Channels are probed as Ch0 through Ch5. A missing Ch option skips that index, and put
        // overwrites by key, so repeated calls add no entries.
        for (int i = 0; i < updateChildNum(); i++) {
            if(opt.getOption("Ch" + i) != null) {
                optChans.put("Ch" + i, opt.getOption("Ch" + i));
                IAllocatableOptionSource optChild = getTag().getPeers()
                    .getAllocatalbe().getChild("DSADChan" + Integer.toString(i)).getAdapter(IAllocatableOptionSource.class);
                optREFIN.put("Ch" + i, optChild.getOption("RefInSig"));
            }
        }
        iclk = (Double) iclock.getValue();
        // Dividing the clock by 1,000,000 gives cycles per microsecond, which waitCount multiplies
        // by a microsecond count.
        iclk = iclk / 1000000;

        boolean isRefout = false;
        // The first used channel whose reference input is REFOUT settles the choice. With no
        // channels, or none in use, the shorter 400 microsecond wait applies.
        for (Map.Entry<String, IOption> e_opt : optChans.entrySet()) {
            if (e_opt.getValue().isActive("Use")) {
                if (optREFIN.get(e_opt.getKey()).isActive("REFOUT")) {
                    isRefout = true;
                    break;
                }
            }
        }
        int nRegVal = this.waitCount(isRefout);

        return String.format(Locale.ENGLISH, "%04X", nRegVal);
    }

    protected int updateChildNum() {
        return 6;
    }

    /**
     * VALUE of startup delay setting register
     * 1 loop waits 5 clocks
     * 
     * @param refout
     *            true when an active channel uses REFOUT
     * @return register value
     */
    private int waitCount(boolean refout) {
        
        double waitCntPCLK = 0d;
        if (refout) {
            // 1000 microsec in clock cycles
            waitCntPCLK = 1000d * iclk;
        }
        else {
            // 400 microsec in clock cycles
            waitCntPCLK = 400d * iclk;
        }
        
        // Adds one clock and rounds up to whole loops. At 32 cycles per microsecond with REFOUT,
        // (32000 + 1) / 5 = 6400.2 becomes 6401, formatted as 1901.
        return (int)Math.ceil((waitCntPCLK + 1d) / 5d);
    }
}
