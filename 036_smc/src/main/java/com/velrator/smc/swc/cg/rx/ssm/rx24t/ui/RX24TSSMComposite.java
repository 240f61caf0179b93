/*
 * Narrows the inherited SSM5 settings panel. The high and low reference-voltage groups, their
 * option setup and their binding are overridden to do nothing. DSH option setup, DSH group binding
 * and PGA differential creation defer to the parent only when channel is "1".
 */
package com.velrator.smc.swc.cg.rx.ssm.rx24t.ui;

import com.velrator.smc.swc.cg.rx.ssm.ip5.ui.SSM5Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TSSMComposite extends SSM5Composite {
    public RX24TSSMComposite(Composite parent, int style) {
        super(parent, style);
    }

    protected void createHiRefVoltGrp() {
        // do nothing
    }

    protected void createLowRefVoltGrp() {
        // do nothing
    }

    protected void initializeDSHOption(IAllocatableOptionSource options) {
        // Any other channel value, including null, skips the parent call, so channel 1 is the only
        // one that gets DSH options.
        if ("1".equals(channel)) {
            super.initializeDSHOption(options);
        }
    }

    protected void initializeRefVolOption(IAllocatableOptionSource options) {
        // do nothing
    }

    protected void bindingDSHGroup() {
        if ("1".equals(channel)) {
            super.bindingDSHGroup();
        }
    }

    protected void bindingRefVolGroup() {
        // do nothing
    }

    protected void createPGADiff() {
        if ("1".equals(channel)) {
            super.createPGADiff();
        }
    }
}
