/*
 * Supplies the G23 IIC master settings panel to the composite framework. It keeps the inherited
 * IIC master source behaviour and only overrides the factory method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23IICCompositeSource extends IICmasterCompositeSource
{

    public G23IICCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style)
    {
        // Each call creates a new G23 panel, which adds the SCL0nOutput output group to the base
        // panel.
        return new G23IICComposite(parent, style);
    }

}
