/*
 * ELC panel for G24 that adds nothing to ELCComposite; it is the concrete widget type that
 * G24ELCCompositeSource creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class G24ELCComposite extends ELCComposite {

   public G24ELCComposite(Composite parent, int style) {      
        super(parent, style);      
    }

}
