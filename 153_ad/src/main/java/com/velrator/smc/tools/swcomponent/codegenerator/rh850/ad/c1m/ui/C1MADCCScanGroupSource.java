/*
 * Connects an ADCC scan group allocatable to its panel. The base source holds the allocatable. The
 * override supplies a new C1MADCCScanGroupComposite on every call, and that composite decides from
 * the allocatable's Level1 channel whether the AD timer settings stay.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MADCCScanGroupSource extends AbstractCompositeSource {
    /**
     * constructor.
     *
     * @param allocatable
     *            ADCC scan group allocatable
     */
    public C1MADCCScanGroupSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {

        return new C1MADCCScanGroupComposite(parent, style);
    }
}
