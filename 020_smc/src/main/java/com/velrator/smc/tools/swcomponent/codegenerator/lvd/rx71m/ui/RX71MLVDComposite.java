package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeB;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * The Composite Class for the {@link RX71MLVDCompositeSource}. 
 *
 */
public class RX71MLVDComposite extends LVDCompositeB {

    /**
     * LVDComposite constructor
     * 
     * @param parent
     *            the widget parent for this Composite
     * @param style
     *            the SWT style for this Composite
     */
    public RX71MLVDComposite(Composite parent, int style) {
		// Adds nothing to LVDCompositeB; it gives RX71MLVDCompositeSource an RX71M-specific
		// composite type.
		super(parent, style);
	}

}
