package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * This class is the composite source class for G22ELSELR launch.
 */
public class G22ELSELRCompositeSource extends AbstractCompositeSource
{
    /**
     * Constructor.
     * 
     * @param allocatalbe
     *            an allocatable object.
     */
    public G22ELSELRCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Each call builds a new composite under the given parent.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, final int style)
    {
        // The width tuning happens in G22ELSELRComposite's constructor, so nothing more is needed
        // here.
        return new G22ELSELRComposite(parent, style);
    }

}
