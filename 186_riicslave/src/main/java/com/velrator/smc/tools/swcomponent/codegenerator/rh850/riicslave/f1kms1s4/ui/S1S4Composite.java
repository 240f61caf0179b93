/*
 * Device-specific SWT composite for the RIIC slave editor; it adds nothing to RiicSlaveLayout and
 * only forwards the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui.RiicSlaveLayout;

import org.eclipse.swt.widgets.Composite;

public class S1S4Composite extends RiicSlaveLayout {

    public S1S4Composite(Composite parent, int style) {
        super(parent, style);
    }

}
