/*
 * Builds the G22 event link controller panel and fills it with one nested panel per child of the
 * allocatable, such as the G22ELSELR links. createCompositeInternal creates the container first,
 * then createECLLinks asks each child for its ICompositeSource adapter and has it build its own
 * panel inside that container, in getChildren order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22.ui;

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
 * This class is the composite source class for G22ELC launch.
 */
public class G22ELCCompositeSource extends AbstractCompositeSource
{
    /**
     * Constructor.
     * 
     * @param allocatalbe
     *            an allocatable object.
     */
    public G22ELCCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, final int style)
    {
    	G22ELCComposite elc = new G22ELCComposite(parent, style);
    	// The container must exist before the links are created, because each child composite is
    	// created with elc as its parent widget.
    	createECLLinks(style, elc);
        return elc;
    }
    
    protected void createECLLinks(final int style, ELCComposite elc)
    {
        for (Allocatable child : getAllocatable().getChildren())
        {
            // For a G22ELSELR child, this adapter would be the G22ELSELRCompositeSource returned
            // by its initializeComposite.
            ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
            // The container's style bits are passed on unchanged to each child composite.
            compositeSource.createComposite(elc, style);
        }
    }
}
