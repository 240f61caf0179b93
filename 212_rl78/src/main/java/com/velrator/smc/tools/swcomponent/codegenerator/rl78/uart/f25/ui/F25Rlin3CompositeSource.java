/*
 * Composite source that ties an Allocatable to the F25 RLIN3 UART page. The Allocatable goes to
 * AbstractCompositeSource, and createCompositeInternal builds the widget composite once a parent
 * SWT Composite is available.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25Rlin3CompositeSource extends AbstractCompositeSource {

    public F25Rlin3CompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call returns a new composite under the given parent and style.
        return new F25Rlin3Composite(parent, style);
    }

}
