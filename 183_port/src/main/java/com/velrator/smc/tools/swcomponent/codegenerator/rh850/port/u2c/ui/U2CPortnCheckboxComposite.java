package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds nothing to PortnCheckboxComposite. It gives the U2C source its own class to construct.
 */
public class U2CPortnCheckboxComposite extends PortnCheckboxComposite {

    /**
     * Instantiates a new U2CPortnCheckboxComposite.
     * 
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
	public U2CPortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);
	}

}
