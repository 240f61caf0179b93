package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui.DOCCompositeIP1B;

import org.eclipse.swt.widgets.Composite;

/**
 * Class for RX71M DOC Component Composite
 * 
 */
public class RX71MDOCComposite extends DOCCompositeIP1B {

    /**
     * Constructor
     * @param parent parent composite
     * @param style style bit
     */
    public RX71MDOCComposite(final Composite parent, final int style) {
        // All behaviour comes from DOCCompositeIP1B; this subclass only adds a distinct RX71M
        // type.
        super(parent, style);
    }
}
