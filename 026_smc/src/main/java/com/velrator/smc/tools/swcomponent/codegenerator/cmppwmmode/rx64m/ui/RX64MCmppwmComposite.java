/*
 * Settings panel for this device family's compare/PWM mode; initializeUI only runs the parent's
 * setup, so its layout matches the inherited one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.CmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MCmppwmComposite extends CmppwmComposite {

    public RX64MCmppwmComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();

    }

}
