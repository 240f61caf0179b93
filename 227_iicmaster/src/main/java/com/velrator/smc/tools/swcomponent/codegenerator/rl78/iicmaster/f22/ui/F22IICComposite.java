/*
 * SWT composite for the F22 IIC master settings that behaves like IICmasterComposite; the
 * constructor only forwards the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F22IICComposite extends IICmasterComposite {

    public F22IICComposite(Composite parent, int style) {
        super(parent, style);
    }

}
