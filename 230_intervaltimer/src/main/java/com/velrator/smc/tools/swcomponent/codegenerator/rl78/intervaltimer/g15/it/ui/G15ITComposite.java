package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15.it.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.ui.ITComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds no behaviour to ITComposite. It gives the G15 interval timer its own composite type.
 */
public class G15ITComposite extends ITComposite {

    /**
     * Constructor
     * 
     * @param parent
     *        - parent composite
     * @param style
     *        - style of composite
     */
    public G15ITComposite(Composite parent, int style) {
        super(parent, style);
    }
}
