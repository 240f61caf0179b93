/*
 * A G16 variant of the TAU interval-timer panel that only forwards parent and style to its
 * abstract base and adds no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class G16TAUIntervaltimerComposite extends AbstractTAUIntervaltimerComposite {

    public G16TAUIntervaltimerComposite(Composite parent, int style) {
        super(parent, style);
    }

}
