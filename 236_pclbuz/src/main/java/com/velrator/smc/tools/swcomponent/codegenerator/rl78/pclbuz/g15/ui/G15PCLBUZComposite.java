package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The UI class for PCLBUZ G15 component.
 * 
 * 
 */
public class G15PCLBUZComposite extends PCLBUZComposite {

    /**
     * Create a new instance for G15PCLBUZComposite class.
     * 
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
    public G15PCLBUZComposite(final Composite parent, final int style) {
        // This adds nothing to the ip1 PCLBUZComposite. It gives G15 its own UI type.
        super(parent, style);
    }

}
