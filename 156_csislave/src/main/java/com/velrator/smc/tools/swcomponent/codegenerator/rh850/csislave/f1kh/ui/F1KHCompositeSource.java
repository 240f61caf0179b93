/*
 * Supplies F1KHComposite as the page built for an allocatable and otherwise behaves exactly like
 * CsiSlaveLayoutSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.ui.CsiSlaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHCompositeSource extends CsiSlaveLayoutSource {
	
	public F1KHCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Replaces the inherited factory hook so that the same parent and style produce an
	 * F1KHComposite instead of a plain CsiSlaveLayout.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHComposite(parent, style);
	}
}
