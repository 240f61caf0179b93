/*
 * Reuses the inherited STBC settings panel unchanged, except that the btnIntwdtawo button is
 * relabelled INTWDTBA after the parent constructor has built it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2.ui.STBCComposite;

import org.eclipse.swt.widgets.Composite;

public class U2ASTBCComposite extends STBCComposite {

    public U2ASTBCComposite(Composite parent, int style) {
        super(parent, style);
        btnIntwdtawo.setText("INTWDTBA"); //$NON-NLS-1$
    }

}
