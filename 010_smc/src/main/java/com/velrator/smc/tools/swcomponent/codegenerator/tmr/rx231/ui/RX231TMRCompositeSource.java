/*
 * Supplies the settings page for an RX231 timer. It keeps the RX130 composite source's behaviour,
 * passing the allocatable straight up, and only swaps in the RX231 composite as the widget it
 * builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130.ui.RX130TMRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231TMRCompositeSource extends RX130TMRCompositeSource {
 
    /**
     * create a new compositesource with a allocatable passed as parameter.
     * 
     * @param allocatalbe {@link com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable}
     */
    public RX231TMRCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite,
     *      int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        // Each call builds a new composite under the given parent with the given SWT style bits.
        return new RX231TMRComposite(parent, style);
    }

}
