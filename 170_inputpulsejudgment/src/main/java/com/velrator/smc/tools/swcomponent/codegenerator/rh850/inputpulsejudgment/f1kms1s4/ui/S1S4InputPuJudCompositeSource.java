/*
 * Supplies the S1/S4 composite to the input pulse judgment settings UI. It inherits all behaviour
 * of InputPulseJudgmentCompositeSource and passes the allocatable straight to it. It overrides
 * only the factory method, so the composite it builds is an S1S4InputPulseJudgComposite rather
 * than the base composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.ui.InputPulseJudgmentCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4InputPuJudCompositeSource extends InputPulseJudgmentCompositeSource {

    public S1S4InputPuJudCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new S1S4InputPulseJudgComposite(parent,style);
    }
}
