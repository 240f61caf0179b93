/*
 * Sets up the C1M TAUD input-interval panel by disposing inherited widget groups before the base
 * initialization runs. groupInputSetting is always disposed, and grpInputSetting is disposed only
 * when there is no "Replaceinput" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputintervalComposite extends InputtimerComposite
{

    public C1MTAUDInputintervalComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeUI()
    {
        this.groupInputSetting.dispose();
        // getAllocatable() and its option-source adapter are dereferenced here, so both must be
        // present when initializeUI() is called.
        IAllocatableOptionSource options = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("Replaceinput") == null)
        {
            this.grpInputSetting.dispose();
        }
        super.initializeUI();
    }

}
