/*
 * A factory that the composite framework uses to build IICAslaveLayout for a given allocatable.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IICAslaveLayoutSource extends AbstractCompositeSource
{

    public IICAslaveLayoutSource(Allocatable allocatalbe)
    {
        super( allocatalbe );
    }

    /**
     * Each call creates a new layout with the caller's parent and style.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        IICAslaveLayout layout = new IICAslaveLayout( parent, style );
        return layout;
    }

}
