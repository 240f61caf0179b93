/*
 * SWT composite for the F22 IICA master settings; it adds nothing to IICAmasterComposite and only
 * forwards the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F22IICAComposite extends IICAmasterComposite {

    public F22IICAComposite(Composite parent, int style) {
        super(parent, style);
    }

}
