/*
 * Reuses the RX231 asynchronous SCI settings panel, except that the device-specific removal step,
 * removeUIDevice, removes nothing.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.ui.RX231SCIAsyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EASCIAsyncComposite extends RX231SCIAsyncComposite
{

    public RX23EASCIAsyncComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    @Override
    protected void removeUIDevice()
    {
    }

}
