package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.ui.ExternaleventcountComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * F1KH variant of the external event count settings panel; it adds nothing to the inherited layout
 * or behaviour.
 */
public class F1KHExternaleventcountComposite extends ExternaleventcountComposite {
    /**
     * Instantiates a new F1KH externaleventcount composite.
     * 
     * @param parent
     *            the parent.
     * @param style
     *            the style.
     */
    public F1KHExternaleventcountComposite(Composite parent, int style) {
        super(parent, style);
    }
}
