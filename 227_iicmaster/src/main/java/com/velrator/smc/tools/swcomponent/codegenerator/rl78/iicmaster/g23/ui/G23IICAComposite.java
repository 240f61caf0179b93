/*
 * Defines the G23 IICA master settings panel as a subclass that adds nothing to the inherited IICA
 * master composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G23IICAComposite extends IICAmasterComposite {

    public G23IICAComposite(Composite parent, int style) {
        super(parent, style);
    }

}
