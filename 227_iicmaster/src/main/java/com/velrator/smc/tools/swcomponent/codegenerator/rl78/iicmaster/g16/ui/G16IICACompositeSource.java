/*
 * A composite source for the IICA master whose panel is a G16IICAComposite, the variant without
 * clock mode and fast plus controls. All other behavior is inherited from
 * IICAmasterCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16IICACompositeSource extends IICAmasterCompositeSource
{
    public G16IICACompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new G16IICAComposite(parent, style);
    }

}
