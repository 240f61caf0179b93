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
        // The replace-input group is disposed when the option source has no "Replaceinput" option;
        // this runs before super.initializeUI().
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("Replaceinput") == null) {
            this.groupinputsting.dispose();
        }
        // Where no input selection option is left (U2A TAUD2 masks taudinputsel and inputSource and
        // takes its input through Replaceinput), the first input group goes the same way.
        if (options.getOption("taudinputsel") == null && options.getOption("inputSource") == null) {
            this.grptaudinputsel.dispose();
        }
        super.initializeUI();
    }
}
