/*
 * Reuses the KB3PWMModeComposite panel as it is, passing the SWT parent and style straight to its
 * constructor and adding nothing of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr0.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.ui.KB3PWMModeComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TKBStandaloneCrComposite extends KB3PWMModeComposite{

    public G24TKBStandaloneCrComposite(Composite parent, int style) {
        super(parent, style);
    }
}
