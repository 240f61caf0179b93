/*
 * Sets up the C1M TAUJ input-interval panel by disposing inherited widget groups before the base
 * initialization runs. grpInputSetting is always removed. groupInputSetting stays only if a
 * "TAUJTTINselection" option exists, and grptaudinputsel stays only if a "taudinputsel" option
 * exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJInputintervalComposite extends InputtimerComposite
{

    public C1MTAUJInputintervalComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeUI()
    {
        IAllocatableOptionSource options = this.getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        this.grpInputSetting.dispose();
        if (options.getOption("TAUJTTINselection") == null)
        {
            this.groupInputSetting.dispose();
        }
        if (options.getOption("taudinputsel") == null)
        {
            this.grptaudinputsel.dispose();
        }
        super.initializeUI();
    }
    
    /**
     * Because this override has an empty body, the inherited deinitializeUI() never runs for this
     * panel.
     */
    @Override
    protected void deinitializeUI()
    {
        //do nothing
    }
}
