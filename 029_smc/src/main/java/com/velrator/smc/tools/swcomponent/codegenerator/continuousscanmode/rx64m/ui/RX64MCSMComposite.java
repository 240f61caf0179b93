package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3.ui.CSMIP3Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX64M Continuous Scan Mode composite.
 */
public class RX64MCSMComposite extends CSMIP3Composite
{

    /**
     * Create the instance of RX64MCSMComposite.
     * 
     * @param parent
     *            the parent.
     * @param style
     *            the style.
     */
    public RX64MCSMComposite(Composite parent, int style)
    {
        // RX64M adds nothing to the IP3 composite and uses its layout and behaviour unchanged.
        super(parent, style);

    }

}
