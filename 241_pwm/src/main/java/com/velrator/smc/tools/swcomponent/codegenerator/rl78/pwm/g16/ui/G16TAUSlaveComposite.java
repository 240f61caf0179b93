/*
 * Slave-channel settings panel that only widens the inherited first column.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.SlaveComposite;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;

/**
 * TAU Slave Composite class
 *
 */
public class G16TAUSlaveComposite extends SlaveComposite {

    public G16TAUSlaveComposite(Composite parent, int style) {
        super(parent, style);
        GC gc = new GC(parent);
        // Sets firstColWidth to twice the pixel width of the slave-output group text, measured
        // with a GC on the parent.
        firstColWidth = gc.textExtent(Messages.textgrpslaveout).x * 2;
    }
}
