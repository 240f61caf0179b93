/*
 * Supplies the RX26T variant of the MTU settings panel: the inherited source is built around an
 * Allocatable IP block, and createCompositeInternal returns an RX26TMTUComposite for the given
 * parent and SWT style.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TMTUCompositeSource extends AbstractCompositeSource {

    public RX26TMTUCompositeSource(Allocatable ipBlock) {
        super(ipBlock);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new panel is built on every call; nothing is cached here.
        return new RX26TMTUComposite(parent, style);
    }

}
