/*
 * Supplies the MTU panel for an allocatable. The constructor passes the allocatable to
 * MTUCompositeSource, and createCompositeInternal builds an RX651MTUComposite on the given parent
 * with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651MTUCompositeSource extends
    MTUCompositeSource {
    public RX651MTUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651MTUComposite(parent, style);
	}
}
