/*
 * Builds the F25 event link controller panel and fills it with one nested panel per child of the
 * allocatable. createCompositeInternal creates the container first, then createECLLinks asks each
 * child for its ICompositeSource adapter and has it build its own panel inside that container.
 * Child panels therefore appear in the order returned by getChildren.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * This class is the composite source class for F25ELC launch.
 */
public class F25ELCCompositeSource extends AbstractCompositeSource
{
    /**
     * Constructor.
     * 
     * @param allocatalbe
     *            an allocatable object.
     */
    public F25ELCCompositeSource(Allocatable allocatalbe)
    {
        // The allocatable is kept by the base class and read back through getAllocatable when the
        // child links are built.
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, final int style)
    {
    	F25ELCComposite elc = new F25ELCComposite(parent, style);
    	// The container must exist before this call, because every child composite is created with
    	// elc as its parent widget.
    	createECLLinks(style, elc);
        return elc;
    }
    
    protected void createECLLinks(final int style, ELCComposite elc)
    {
        // With no children, the loop does nothing and the container is returned empty.
        for (Allocatable child : getAllocatable().getChildren())
        {
            ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
            // The same style bits given to the container are passed on unchanged to each child
            // composite.
            compositeSource.createComposite(elc, style);
        }
    }
}
