/*
 * Panel for one F1KH interrupt pin; it hands parent and SWT style unchanged to IRQComposite and
 * adds nothing of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.IRQComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHINTPComposite extends IRQComposite {

    /**
     * @param parent parent composite
     * @param style SWT style
     */
    public F1KHINTPComposite(Composite parent, int style) {
        super(parent, style);
    }

}
