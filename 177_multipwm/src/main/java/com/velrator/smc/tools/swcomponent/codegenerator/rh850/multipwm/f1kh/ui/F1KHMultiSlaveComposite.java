/*
 * Reuses the base slave settings panel unchanged as the F1KH-specific slave composite type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHMultiSlaveComposite extends SlaveComposite {
    public F1KHMultiSlaveComposite(Composite parent, int style) {
        super(parent, style);
    }
}
