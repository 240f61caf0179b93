/*
 * Composite source for the device settings page that keeps all behavior of
 * DaliDeviceCompositeSource except the factory step, which creates a G24DALIDeviceComposite
 * instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.ui.DaliDeviceCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DALIデバイスのコンポジットソース
 */
public class G24DALIDeviceCompositeSource extends DaliDeviceCompositeSource
{
    /**
     * DALIデバイスコンポジットソース
     * @param  allocatalbe 割り当て可能な構成要素
     */
    public G24DALIDeviceCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // The parent and style are passed unchanged, so layout and SWT style bits match what the
        // base source would have used.
        return new G24DALIDeviceComposite(parent, style);
    }
}
