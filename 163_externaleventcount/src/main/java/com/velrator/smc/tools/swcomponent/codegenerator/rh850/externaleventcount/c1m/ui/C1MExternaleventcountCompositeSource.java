/*
 * Plugs the C1M panel into the inherited composite source. The constructor passes the allocatable
 * up unchanged, and createCompositeInternal builds a new C1MExternaleventcountComposite with the
 * given parent and style on every call, so the parent's creation path yields the C1M variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui.ExternaleventcountCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * C1M external event count composite source implementation.
 */
public class C1MExternaleventcountCompositeSource extends ExternaleventcountCompositeSource {

    public C1MExternaleventcountCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new C1MExternaleventcountComposite(parent, style);
    }

}
