package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.MasterComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class C1MMasterComosite extends MasterComposite {

    public C1MMasterComosite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // The input group is disposed only when the option source has no "Replaceinput" option;
        // this runs before super.initializeUI().
        IAllocatableOptionSource options = (IAllocatableOptionSource) getAllocatable().getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("Replaceinput") == null) {
            this.groupinputsting.dispose();
        }
        super.initializeUI();
    }
}
