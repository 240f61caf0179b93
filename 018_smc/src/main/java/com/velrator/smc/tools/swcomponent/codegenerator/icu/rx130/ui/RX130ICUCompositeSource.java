/*
 * Creates the RX130 settings panel and fills it with the panels of the component's children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.ICUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130ICUCompositeSource extends ICUCompositeSource {

	public RX130ICUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		RX130ICUComposite icu = new RX130ICUComposite(parent, style);
		// Each child's composite source creates its own panel inside this one, in the order
		// getChildren returns the children.
		for (Allocatable child : getAllocatable().getChildren()) {
			ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(icu, style);
		}
		return icu;
	}
}
