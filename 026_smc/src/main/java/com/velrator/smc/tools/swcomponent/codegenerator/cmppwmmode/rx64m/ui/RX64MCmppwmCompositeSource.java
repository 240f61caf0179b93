/*
 * Panel factory for one allocatable component. The constructor passes the allocatable to the
 * inherited source, and createCompositeInternal returns a new RX64MCmppwmComposite for the given
 * parent and style on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui.CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX64MCmppwmCompositeSource extends CmppwmCompositeSource {

    public RX64MCmppwmCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX64MCmppwmComposite(parent, style);
    }
}
