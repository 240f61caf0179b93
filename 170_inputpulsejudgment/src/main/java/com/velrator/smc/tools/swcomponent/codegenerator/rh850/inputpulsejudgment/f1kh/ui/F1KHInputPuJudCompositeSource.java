/*
 * Supplies the settings panel for the F1KH input pulse judgment by reusing
 * InputPulseJudgmentCompositeSource and overriding only the createCompositeInternal hook, so that
 * hook yields an F1KHInputPulseJudgComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.ui.InputPulseJudgmentCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHInputPuJudCompositeSource extends InputPulseJudgmentCompositeSource {

    public F1KHInputPuJudCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style are passed through unchanged, and the returned composite takes all its
        // content from InputPulseJudgmentComposite.
        return new F1KHInputPulseJudgComposite(parent, style);
    }
}
