/*
 * Gives the shared TAU interval-timer composite an F22 class of its own; the constructor passes
 * parent and style to the superclass and adds nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class F22TAUComposite extends AbstractTAUIntervaltimerComposite {

    public F22TAUComposite(Composite parent, int style) {
        super(parent, style);
    }

}
