package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * PortN_Check Composite.
 */
public class RX64MPortnCheckboxComposite extends PortnCheckboxComposite {
    
    /**
     * Constructor.
     * 
     * @param parent the parent
     * @param style the style
     */
    public RX64MPortnCheckboxComposite(Composite parent, int style) {
        // Adds nothing to the base composite. It exists so that RX64M has its own type.
        super(parent, style);
    }
}
