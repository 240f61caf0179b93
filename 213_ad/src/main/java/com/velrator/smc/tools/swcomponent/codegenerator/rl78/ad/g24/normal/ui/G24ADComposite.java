/*
 * Supplies an A/D settings panel that adds nothing to ADComposite. The constructor hands parent
 * and style straight to the superclass, so the inherited layout is used unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui.ADComposite;

import org.eclipse.swt.widgets.Composite;

public class G24ADComposite extends ADComposite{
    /**
     * Constructor
     * @param parent
     * @param style
     */
    public G24ADComposite(Composite parent, int style) {
        super(parent, style);
    }
}
