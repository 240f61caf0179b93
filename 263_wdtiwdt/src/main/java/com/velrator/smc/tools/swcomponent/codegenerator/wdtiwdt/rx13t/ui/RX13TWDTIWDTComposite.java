package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.ui.RX231WDTIWDTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Suppress the difference between the derived part.
 * 
 * 
 */
public class RX13TWDTIWDTComposite extends RX231WDTIWDTComposite {

    /**
     * Create the composite.
     * 
     * @param parent
     *            the Composite of the parent
     * @param style
     *            the value of style
     */
    public RX13TWDTIWDTComposite(Composite parent, int style) {
        // Adds nothing of its own, so the RX231 constructor still disposes the interrupt output
        // and priority controls for this panel.
        super(parent, style);
    }
}
