/*
 * Supplies the RX64M continuous scan mode settings panel to the shared composite machinery. The
 * base class is given the allocatable, and createCompositeInternal returns an RX64MCSMComposite
 * built with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief Composite code generation UI
 */
public class RX64MCSMCompositeSource extends AbstractCompositeSource
{
    /**
     * @brief Create the instance of RX64MCSMCompositeSource.
     */
    public RX64MCSMCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX64MCSMComposite(parent, style);
    }
}
