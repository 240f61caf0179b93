/*
 * Supplies the settings panel for TAU interval timers and adds nothing beyond the shared base
 * panel, which it builds from the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class G23TAUIntervaltimerComposite extends AbstractTAUIntervaltimerComposite {

    public G23TAUIntervaltimerComposite(Composite parent, int style) {
        super(parent, style);
    }

}
