/*
 * Composite for the G24 variant that adds nothing of its own: it passes parent and style straight
 * to WDTComposite, so all its behaviour is WDTComposite's.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class G24WDTComposite extends WDTComposite {

    /**
     * Rl78 G24 WDT Composite constructor
     *
     */
    public G24WDTComposite(Composite parent, int style) {
        super(parent, style);
    }
}
