/*
 * Links a key return allocatable to its settings panel: the allocatable goes to
 * AbstractCompositeSource, and createCompositeInternal builds a new F1KHKeyReturnComposite under
 * the given SWT parent and style on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHKeyReturnCompositeSource extends AbstractCompositeSource
{
    public F1KHKeyReturnCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new F1KHKeyReturnComposite(parent, style);
    }
}
