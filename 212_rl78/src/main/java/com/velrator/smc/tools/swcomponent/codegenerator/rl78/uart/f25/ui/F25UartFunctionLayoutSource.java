/*
 * Composite source for the F25 UART function page. It passes the allocatable to
 * AbstractCompositeSource and builds an F25UartFunctionLayout when the framework asks for widgets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25UartFunctionLayoutSource extends AbstractCompositeSource {

    public F25UartFunctionLayoutSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new layout is returned on each call. Its initializeUI later looks up the allocatable's
        // option source.
        return new F25UartFunctionLayout(parent, style);
    }

}
