/*
 * Gives the F1KH input pulse judgment its own composite type, which adds nothing and inherits all
 * content and behaviour from InputPulseJudgmentComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.ui.InputPulseJudgmentComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHInputPulseJudgComposite extends InputPulseJudgmentComposite {

    public F1KHInputPulseJudgComposite(Composite parent, int style) {
        super(parent, style);
    }
}
