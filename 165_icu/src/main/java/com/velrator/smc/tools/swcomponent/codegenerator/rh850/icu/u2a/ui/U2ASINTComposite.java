/*
 * SWT composite for a U2A software-interrupt channel that only passes parent and style through to
 * SINTComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.SINTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is to display softwareint's GUI
 */
public class U2ASINTComposite extends SINTComposite {

    public U2ASINTComposite(Composite parent, int style) {
        super(parent, style);
    }

}
