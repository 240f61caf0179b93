/*
 * Supplies the settings view for the U2A TBU module; it adds nothing to TBUComposite and only
 * passes its constructor arguments on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1.ui.TBUComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TBU composite(view).
 * 
 *
 */
public class U2ATBUComposite extends TBUComposite{
    /**
     * Constructor.
     * 
     * @param parent
     *        parent
     * @param style
     *        style
     */
    public U2ATBUComposite(Composite parent, int style){
        super(parent, style);
    }
}
