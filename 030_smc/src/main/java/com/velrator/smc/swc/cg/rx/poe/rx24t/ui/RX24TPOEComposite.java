package com.velrator.smc.swc.cg.rx.poe.rx24t.ui;

import com.velrator.smc.swc.cg.rx.poe.ip4.ui.POEIP4Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * IP4 RX24T POE key pad Composite.
 * 
 */
public class RX24TPOEComposite extends POEIP4Composite {

    /**
     * Construction function.
     * 
     * @param parent
     *            parent composite, must create not null.
     * @param style
     *            style code.
     */
    public RX24TPOEComposite(Composite parent, int style) {
        // Adds nothing to POEIP4Composite, so the RX24T key pad uses the IP4 composite layout
        // unchanged.
        super(parent, style);
    }

}
