/*
 * Settings panel for RX23W timer channels that keeps the RX113TMR layout. Once the base option
 * setup has run, it disposes the TMO output group for channel "3", which matches RX23WTMR masking
 * that channel's output options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui.RX113TMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23WTMRComposite extends RX113TMRComposite
{

    public RX23WTMRComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void initialOptionPart(IAllocatableOptionSource options)
    {
        super.initialOptionPart(options);
        if ("3".equals(chanNo))
        {
            grpTMOoutputSetting.dispose();
        }
    }

}
