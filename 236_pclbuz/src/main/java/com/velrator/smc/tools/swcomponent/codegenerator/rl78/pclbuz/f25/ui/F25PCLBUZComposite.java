package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The UI class for PCLBUZ F25 component.
 * 
 */
public class F25PCLBUZComposite extends PCLBUZComposite {
    /**
     * Create a new instance for F25PCLBUZComposite class.
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the composite style
     */
    public F25PCLBUZComposite(final Composite parent, final int style) {
        // This adds nothing to the ip2 PCLBUZComposite. It gives F25 its own UI type for
        // F25PCLBUZCompositeSource to create.
        super(parent, style);
    }
}
