/*
 * WDT panel for the S1S4 group that keeps the inherited layout unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4WDTComposite extends WDTComposite {

    public S1S4WDTComposite(Composite parent, int style) {
        super(parent, style);
    }

}
