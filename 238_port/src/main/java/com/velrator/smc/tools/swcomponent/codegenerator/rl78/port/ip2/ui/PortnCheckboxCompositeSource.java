package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 *Port Checkbox Composite Source class.
 */
public class PortnCheckboxCompositeSource extends AbstractCompositeSource
{
	/**
	 * Constructor.
	 * @param allocatalbe : Allocatable
	 */
    public PortnCheckboxCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Create Composite Internal
     * @param parent :parent of Composite Internal
     * @param style : style of Composite Internal
     * @return new PortnCheckboxComposite(parent, style)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, final int style)
    {
        // Each call builds a new PortnCheckboxComposite; its check box is placed in the first
        // Group among the parent's children, not inside the returned composite.
        return new PortnCheckboxComposite(parent, style);
    }

}
