package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.ui.SCI3AsynModeCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief create composite for SCI3 IP for C1M architecture
 *
 * This class is sub class of {@link SCI3AsynModeCompositeSource},
 * which is used to describe same part between different C1M's sci3async derivatives
 */
public class C1MSCI3AsynModeCompositeSource extends SCI3AsynModeCompositeSource
{

    /**
     * The allocatable is passed to the base source unchanged.
     */
    public C1MSCI3AsynModeCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.ui.SCI3AsynModeCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
         // Returns the C1M composite, which removes controls for options that are not defined, in
         // place of the common composite.
         return new C1MSCI3AsynModeComposite(parent, style);
    }
}
