/*
 * SWT composite for the S1S4 one-pulse output editor; it adds nothing to the inherited composite
 * and only forwards the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1.ui.OnePulseOutputComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4OnePulseOutputComposite extends OnePulseOutputComposite
{

    public S1S4OnePulseOutputComposite(Composite parent, int style)
    {
        super(parent, style);
    }

}
