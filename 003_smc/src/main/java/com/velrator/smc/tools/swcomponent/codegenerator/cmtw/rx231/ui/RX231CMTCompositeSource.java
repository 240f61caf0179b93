/*
 * Supplies the RX231 CMT panel to the CMTCompositeSource machinery by overriding its composite
 * factory method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.ui.CMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231CMTCompositeSource extends CMTCompositeSource {

    public RX231CMTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX231CMTComposite(parent, style);
    }
}
