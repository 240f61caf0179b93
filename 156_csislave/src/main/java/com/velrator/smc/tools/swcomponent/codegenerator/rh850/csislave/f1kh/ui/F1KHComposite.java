/*
 * Provides an SWT composite that reuses the CSI slave layout unchanged, passing the parent and
 * style straight to CsiSlaveLayout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.ui.CsiSlaveLayout;

import org.eclipse.swt.widgets.Composite;

public class F1KHComposite extends CsiSlaveLayout {


    public F1KHComposite(Composite parent, int style) {
        super(parent, style);

    }

}
