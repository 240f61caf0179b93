/*
 * Comparator component for another device family. It reuses the RX66T generator with the RX23T
 * template folder and the RX24T panel, and its masking ignores pins and channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx24t.ui.RX24TCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx66t.RX66TCMP;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX24UCMP extends RX66TCMP {

    public RX24UCMP() {
        this.directoryTemplate = "resource/template/RX23T/";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new RX24TCompositeSource(this);
    }

    /**
     * Replaces the parent's pin-count rules entirely, hiding both CVREFC0 and CVREFC1 from RefVolt
     * for every device and channel.
     */
    protected void maskDiff(AllocatableOptionSource options) {
        maskItem(options.getOption("RefVolt"), "CVREFC0");
        maskItem(options.getOption("RefVolt"), "CVREFC1");
    }

}
