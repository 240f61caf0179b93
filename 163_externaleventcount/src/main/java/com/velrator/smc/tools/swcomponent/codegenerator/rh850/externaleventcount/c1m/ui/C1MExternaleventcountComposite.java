/*
 * Adjusts the inherited external event count settings panel for C1M. The allocatable's option
 * source is fetched first, then the parent builds its widgets. Afterwards the input setting group
 * is removed when the allocatable offers no "Replaceinput" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui.ExternaleventcountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * C1M external event count composite implementation.
 */
public class C1MExternaleventcountComposite extends ExternaleventcountComposite {

    public C1MExternaleventcountComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // The adapter is looked up before the parent builds the UI. If it returned null, the
        // getOption call below would throw a NullPointerException.
        IAllocatableOptionSource options = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        super.initializeUI();

        // control the visible of external input setting group.
        if (options.getOption("Replaceinput") == null) {
            // Disposing only works after super.initializeUI has created the group. Any later use
            // of grpInputSetting on a disposed widget throws an SWTException.
            grpInputSetting.dispose();
        }

    }
}
