/*
 * Reuses the ip2 one-shot pulse output panel for C1M and redirects its two child-adding hooks to
 * the static helpers of C1MTAUDOneShotPulseOutput, passing the panel's allocatable and the command
 * number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.C1MTAUDOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.OneShotPulseOutputComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MOneShotPulseOutputComposite extends OneShotPulseOutputComposite {

    public C1MOneShotPulseOutputComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void addChildma(String cmdNo) {
        C1MTAUDOneShotPulseOutput.addChildRH850C1M(getAllocatable(), cmdNo);
    }

    @Override
    protected void addChildslave(String cmdNo) {
        // The slave hook goes to the C1M slave helper with the same allocatable and command number
        // as the master hook.
        C1MTAUDOneShotPulseOutput.addslaveildRH850C1M(getAllocatable(), cmdNo);

    }
}
