/*
 * A factory that creates an IRQComposite from the parent and style it receives, and passes the
 * allocatable on to the base class, which the composite later uses to find its channel and
 * options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IRQCompositeSource extends AbstractCompositeSource {

    public IRQCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Returns a new, still unbound composite, which must be initialized before it can show
        // option values.
        return new IRQComposite(parent, style);
    }

}
