/*
 * Provides the F1KH settings view by reusing the CSI master layout unchanged, passing parent and
 * style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.CsiMasterLayout;

import org.eclipse.swt.widgets.Composite;

public class F1KHComposite extends CsiMasterLayout {

    public F1KHComposite(Composite parent, int style) {
        super(parent, style);
    }
}
