/*
 * Composite source for the G23 comparator, built around an Allocatable; its only change from
 * COMPCompositeSource is that createCompositeInternal returns a G23COMPComposite for the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23COMPCompositeSource extends COMPCompositeSource{

	public G23COMPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G23COMPComposite(parent,style);
	}
	
}
