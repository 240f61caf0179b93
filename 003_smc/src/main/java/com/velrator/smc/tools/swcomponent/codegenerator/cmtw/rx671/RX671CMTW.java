/*
 * CMTW allocatable built on RX71MCMTW that masks second-pin options for channel 1 on smaller
 * packages. At 64 or 48 pins the second output-compare options are masked. At 48 pins the second
 * input-capture options and their interrupt settings are masked as well.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx671.ui.RX671CMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.RX71MCMTW;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX671CMTW extends RX71MCMTW {

    protected AbstractCompositeSource initializeComposite() {
        return new RX671CMTWCompositeSource(this);
    }

    /**
     * Only sets masks on the given option source and never clears one, so options masked elsewhere
     * stay masked.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        String chNo = getChannel(ChannelLevel.Level0);
        int pinCount = getPinCount();

        // Example: at 64 pins, channel "1" masks just the two output-compare options. At 48 pins,
        // channel "1" passes both checks and masks seven options in all.
        if (((pinCount == 64) || (pinCount == 48)) && "1".equals(chNo)) {
            optionSource.getOption("OCPin2ndEnable").setMasked(true);
            optionSource.getOption("OCC2ndOutValue").setMasked(true);
        }
        // This is a separate if rather than an else, because 48 pins also needs the output-compare
        // masking above.
        if ((pinCount == 48) && "1".equals(chNo)) {
            optionSource.getOption("ICPin2ndEnable").setMasked(true);
            optionSource.getOption("ICC2ndDetType").setMasked(true);
            optionSource.getOption("IntICI2ndEnable").setMasked(true);
            optionSource.getOption("MultiIntIC2ndEnable").setMasked(true);
            optionSource.getOption("IntICI2ndPriority").setMasked(true);
        }
    }

    /**
     * Read from the platform on each call, not cached.
     */
    protected int getPinCount() {
        return getPlatform().getPinCount();
    }

}
