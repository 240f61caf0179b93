/*
 * Composite source that inherits everything from DaliDeviceCompositeSource, the same base the
 * device source uses, and overrides only the factory step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.ui.DaliDeviceCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DALIギアのコンポジットソース
 */
public class G24DALIGearCompositeSource extends DaliDeviceCompositeSource
{
    /**
     * DALIギアコンポジットソース
     * @param  allocatalbe 割り当て可能な構成要素
     */
    public G24DALIGearCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // The page it produces is a G24DALIGearComposite built from DaliGearComposite, while the
        // surrounding allocatable handling stays that of the device source.
        return new G24DALIGearComposite(parent, style);
    }

}
