package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.INTPComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * This class shows the GUI of INTP description.
 *
 */
public class U2AINTPComposite extends INTPComposite {

    /**
     * Adds no behaviour of its own. Everything comes from INTPComposite.
     */
    public U2AINTPComposite(Composite parent, int style){
        super(parent,style);
    }
}
