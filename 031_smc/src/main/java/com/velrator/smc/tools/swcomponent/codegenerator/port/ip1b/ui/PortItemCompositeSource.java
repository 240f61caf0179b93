/*
 * Provides the settings panel for a port item: it passes the item's Allocatable up to the shared
 * composite-source base, and its factory override builds a PortItemComposite under the given
 * parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortItemCompositeSource extends AbstractCompositeSource {
	public PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call creates a new composite, so every panel request gets its own widgets.
		return new PortItemComposite(parent, style);
	}
}
