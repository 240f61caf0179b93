/*
 * Links a key return allocatable to its settings panel: the allocatable goes to
 * AbstractCompositeSource, and createCompositeInternal builds a new S1S4KeyReturnComposite under
 * the given SWT parent and style on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4KeyReturnCompositeSource extends AbstractCompositeSource
{
    public S1S4KeyReturnCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new S1S4KeyReturnComposite(parent, style);
    }
}
