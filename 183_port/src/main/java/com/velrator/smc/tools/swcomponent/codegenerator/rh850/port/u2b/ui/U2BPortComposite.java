/*
 * A port composite that keeps the base layout but gives the inherited tab folder a fixed preferred
 * size, scaled by the inherited zoomFactor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class U2BPortComposite extends PortComposite {

    public U2BPortComposite(Composite parent, int style) {
        super(parent, style);

        GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // The hints are rounded up after scaling. For example, a zoomFactor of 1.25 gives a width
        // of 1160 and a height of ceil(2762.5) = 2763.
        gdtabFolder.widthHint = (int) Math.ceil(928 * zoomFactor);
        gdtabFolder.heightHint = (int) Math.ceil(2210 * zoomFactor);
        tabFolder.setLayoutData(gdtabFolder);
    }
}
