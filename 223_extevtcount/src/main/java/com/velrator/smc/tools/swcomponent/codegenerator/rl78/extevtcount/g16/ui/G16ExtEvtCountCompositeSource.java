/*
 * Supplies the G16 counter's settings UI. G16ExtEvtCount creates this source with itself as the
 * allocatable, and createCompositeInternal returns a new G16ExtEvtCountComposite with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16ExtEvtCountCompositeSource extends AbstractCompositeSource
{

    public G16ExtEvtCountCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,int style)
    {
        return new G16ExtEvtCountComposite(parent,style);
    }
}
