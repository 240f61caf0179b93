/*
 * A settings panel widget that adds nothing to AbstractTRJComposite; it only passes the SWT parent
 * and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.ui.AbstractTRJComposite;

import org.eclipse.swt.widgets.Composite;

public class F22TRJComposite extends AbstractTRJComposite {

    public F22TRJComposite(Composite parent, int style) {
        super(parent, style);
    }

}
