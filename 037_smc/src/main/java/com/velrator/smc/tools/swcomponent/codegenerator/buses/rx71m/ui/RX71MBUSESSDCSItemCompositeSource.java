/*
 * Supplies the RX71M DCSS item panel: the constructor hands the allocatable to the base source,
 * and createCompositeInternal returns a new RX71MBUSESDCSSItemComposite on the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MBUSESSDCSItemCompositeSource extends AbstractCompositeSource{

    public RX71MBUSESSDCSItemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    public AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX71MBUSESDCSSItemComposite(parent,  style);

    }
}
