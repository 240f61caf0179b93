/*
 * Factory that U2AADCJComposite.addScanGrpUI uses to build a U2AADCJScanGroupComposite for a
 * scan-group allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2AADCJScanGroupSource extends AbstractCompositeSource {

    public U2AADCJScanGroupSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Returns a new scan-group panel; that panel disposes its AD-Timer group unless the
        // level-1 channel is "3" or "4".
        return new U2AADCJScanGroupComposite(parent, style);
    }
}
