/*
 * Builds the RX23T timer settings page. It passes the allocatable to the generic composite source
 * and creates a new RX23TTMRComposite for each composite requested.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TTMRCompositeSource extends AbstractCompositeSource {

    public RX23TTMRCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX23TTMRComposite(parent, style);
    }

}
