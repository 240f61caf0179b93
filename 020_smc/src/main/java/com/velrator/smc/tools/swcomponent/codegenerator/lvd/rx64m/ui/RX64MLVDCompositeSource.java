/*
 * Creates the RX64M LVD view for an allocatable. The constructor hands the allocatable to
 * LVDCompositeSource, and createCompositeInternal returns a new RX64MLVDComposite on the given
 * parent and style, so the view gets the RX64M voltage-level lists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * LVD<n> view of UI for RX64M
 */
public class RX64MLVDCompositeSource extends LVDCompositeSource {

	/**
	 * Initializing the UI view
	 */
	public RX64MLVDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Create UI view accordingly
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX64MLVDComposite(parent, style);
	}
}
