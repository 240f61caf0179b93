/*
 * Supplies the settings UI for the RX72M SPI mode component. The constructor passes the
 * allocatable to the base source, and createCompositeInternal builds an RX72MSPIModeComposite with
 * the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MSPIModeCompositeSource extends AbstractCompositeSource {

    public RX72MSPIModeCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX72MSPIModeComposite(parent, style);
    }

}
