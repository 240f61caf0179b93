package com.velrator.smc.swc.cg.rx.pcm.rx72m.ui;

import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.PCM32bitLinkComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * UI configuration with Composite providing a widget corresponding
 */

public class RX72MPCM32LinkComposite extends PCM32bitLinkComposite {

    /**
     * Constructor
     *
     * @param parent
     *            Composite as parent of new composite
     * @param style
     *            int style
     */
    public RX72MPCM32LinkComposite(final Composite parent, final int style) {
        // All widgets come from PCM32bitLinkComposite. This class only gives the link its own
        // type.
        super(parent, style);
    }

}
