/*
 * Reuses the shared KB3 simultaneous child composite for the G24 device, passing the SWT parent
 * and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ui.KB3SimulChildComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TKB3SimulChildComposite extends KB3SimulChildComposite {
    public G24TKB3SimulChildComposite(Composite parent, int style) {
        super(parent, style);
    }
}
