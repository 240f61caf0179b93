package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.ip1.ui.AbstractSOMIComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Settings panel for the U2A SOMI. It adds nothing to AbstractSOMIComposite, so layout and
 * behaviour come from that class.
 */
public class U2ASOMIComposite extends AbstractSOMIComposite {


    /**
     * Constructor
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the style
     */
    public U2ASOMIComposite(Composite parent, int style) {
        super(parent, style);

    }

}
