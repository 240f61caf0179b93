/*
 * Provides the G15 CSI settings panel, taking all of its behaviour from AbstractCSIModeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ui.AbstractCSIModeComposite;

import org.eclipse.swt.widgets.Composite;

public class G15CSIModeComposite extends AbstractCSIModeComposite {


    public G15CSIModeComposite(Composite parent, int style) {
        super(parent, style);
    }
}
