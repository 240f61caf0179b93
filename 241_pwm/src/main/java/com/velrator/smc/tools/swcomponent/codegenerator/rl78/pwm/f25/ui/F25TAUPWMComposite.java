/*
 * Extends the PWM composite so that the base slave-widget disposal runs first. After it, the
 * widgets ckslave4 to ckslave7 are also disposed when the allocatable's options define none of the
 * slave channels 4 to 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.PWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class F25TAUPWMComposite extends PWMComposite {

    public F25TAUPWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void disposeckslave() {
        // The option source is fetched before the base disposal, and the four lookups below all
        // read from it.
        IAllocatableOptionSource options =
                this
                        .getAllocatable().getAdapter(
                                IAllocatableOptionSource.class);
        super.disposeckslave();
        // The four widgets are disposed only if all four lookups return null, so one defined
        // channel among 4 to 7 keeps all four.
        if (options.getOption("slavechannel4") == null
                && options.getOption("slavechannel5") == null
                && options.getOption("slavechannel6") == null
                && options.getOption("slavechannel7") == null) {
            ckslave4.dispose();
            ckslave5.dispose();
            ckslave6.dispose();
            ckslave7.dispose();
        }
    }

}
