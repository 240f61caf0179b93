/*
 * Composite source for the F25 UART page, reusing UartCompositeSource but building an
 * F25UartComposite. The allocatable passes to the parent source, and createCompositeInternal is
 * the factory hook that produces the widgets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25UartCompositeSource extends UartCompositeSource {

    public F25UartCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call returns a new composite, so the caller owns its disposal.
        return new F25UartComposite(parent, style);
    }

}
