/*
 * Provides the panel factory that RX66TMTU.initializeComposite creates with itself as the
 * allocatable. It keeps the inherited RX651 source behavior but has createCompositeInternal return
 * an RX66TMTUComposite, so the panel matches the options RX66TMTU masks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.ui.RX651MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TMTUCompositeSource extends RX651MTUCompositeSource{
    public RX66TMTUCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TMTUComposite(parent, style);
	}
}
