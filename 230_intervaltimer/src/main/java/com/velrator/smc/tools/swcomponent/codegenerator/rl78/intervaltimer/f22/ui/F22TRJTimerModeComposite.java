/*
 * Gives TRJTimerModeComposite an F22 class of its own; the constructor only passes parent and
 * style on to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui.TRJTimerModeComposite;

import org.eclipse.swt.widgets.Composite;

public class F22TRJTimerModeComposite extends TRJTimerModeComposite {
    public F22TRJTimerModeComposite(Composite parent, int style) {
        super(parent, style);
    }
}
