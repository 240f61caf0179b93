/*
 * Widget for this WDT variant; it passes parent and style straight to WDTComposite and adds
 * nothing of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24WDTComposite extends WDTComposite
{

    public F23F24WDTComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
