/*
 * Declares the S1/S4 input pulse judgment composite, which adds nothing to
 * InputPulseJudgmentComposite and only forwards the SWT parent and style;
 * S1S4InputPuJudCompositeSource is what creates it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.ui.InputPulseJudgmentComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * Input pulse judgment composite for S1/S4 devices.
 *
 */
public class S1S4InputPulseJudgComposite extends InputPulseJudgmentComposite {

    public S1S4InputPulseJudgComposite(Composite parent, int style) {
        super(parent, style);
    }

}
