/*
 * Factory for the RX71M settings page: RX71MSSM.initializeComposite creates it with the component
 * as allocatable, and createCompositeInternal returns a new RX71MSSMComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx71m.ui.RX71MSSMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSSMCompositeSource extends AbstractCompositeSource {
    public RX71MSSMCompositeSource( Allocatable allocatalbe ) {
        // The allocatable goes straight to the base source.
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal( Composite parent,
            int style ) {
        return new RX71MSSMComposite(parent, style);
    }

}
