package com.velrator.smc.swc.cg.rx.poe.rx72m.ui;

import com.velrator.smc.swc.cg.rx.poe.ip5.ui.POEIP5Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX72M view of the POE settings; all layout and loading are inherited from POEIP5Composite.
 */
public class RX72MPOEComposite extends POEIP5Composite {

    /**
     * Create the composite.
     * 
     * @param parent
     *            parent of this composite
     * @param style
     *            style of this composite
     */
    public RX72MPOEComposite(final Composite parent, final int style) {

        super(parent, style);
    }

}
