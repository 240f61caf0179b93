/*
 * Reuses the base master settings panel unchanged, giving the F1KH multi-PWM code its own type to
 * create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHMultiMasterComposite extends MasterComposite {

    public F1KHMultiMasterComposite(Composite parent, int style) {
        super(parent, style);
    }
}
