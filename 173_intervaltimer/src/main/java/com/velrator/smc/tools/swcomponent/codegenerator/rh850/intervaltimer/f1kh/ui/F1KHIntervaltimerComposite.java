/*
 * Gives the F1KH device its own interval timer settings widget type, which adds nothing and relies
 * fully on the inherited composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.ui.IntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHIntervaltimerComposite extends IntervaltimerComposite {

    public F1KHIntervaltimerComposite(Composite parent, int style) {
        super(parent, style);
    }
}
