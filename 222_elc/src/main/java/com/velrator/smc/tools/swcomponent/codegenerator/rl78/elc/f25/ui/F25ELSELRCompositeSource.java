package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * This class is the composite source class for F25ELSELR launch.
 */
public class F25ELSELRCompositeSource extends AbstractCompositeSource
{
    /**
     * Constructor.
     * 
     * @param allocatalbe
     *            an allocatable object.
     */
    public F25ELSELRCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Each call builds a new composite under the given parent. The allocatable passed to the
     * constructor is not used here.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, final int style)
    {
        // Plain F25 link row; the layout comes entirely from ELSELRComposite.
        return new F25ELSELRComposite(parent, style);
    }
}
