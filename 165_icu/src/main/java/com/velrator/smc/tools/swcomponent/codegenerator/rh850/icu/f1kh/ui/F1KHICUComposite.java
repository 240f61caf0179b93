package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip1.ui.ICUComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * UI panel for F1KHICU. It adds nothing to ICUComposite beyond the constructor.
 */
public class F1KHICUComposite extends ICUComposite {

    /**
     * @param parent parent composite
     * @param style SWT style
     */
    public F1KHICUComposite(Composite parent, int style) {
        super(parent, style);
    }

}
