/*
 * This is the G15 TAU interval timer settings panel. It adds nothing and passes the parent and SWT
 * style straight to AbstractTAUIntervaltimerComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.ui.AbstractTAUIntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

public class G15TAUIntervaltimerComposite extends AbstractTAUIntervaltimerComposite {

    public G15TAUIntervaltimerComposite(Composite parent, int style) {
        super(parent, style);
    }

}
