/*
 * Provides the F23/F24 LVD settings panel as a subclass that only forwards parent and style to
 * LVDComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip2.ui.LVDComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24LVDComposite extends LVDComposite {

    public F23F24LVDComposite(Composite parent, int style) {
        super(parent, style);
    }

}
