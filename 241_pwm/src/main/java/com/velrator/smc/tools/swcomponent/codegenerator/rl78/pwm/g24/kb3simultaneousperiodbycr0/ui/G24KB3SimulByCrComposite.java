/*
 * Reuses the shared KB3 simultaneous-by-CR composite for the G24 device unchanged, passing the SWT
 * parent and style straight to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.ui.KB3SimulByCrComposite;

import org.eclipse.swt.widgets.Composite;

public class G24KB3SimulByCrComposite extends KB3SimulByCrComposite {
    public G24KB3SimulByCrComposite(Composite parent, int style) {
        super(parent, style);
    }
}
