/*
 * Supplies the G24 channel panel. The allocatable goes unchanged to the base source, and
 * createCompositeInternal is overridden so that the panel it builds is a G24PortChanComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24PortChanCompositeSource extends PortChanCompositeSource {

	public G24PortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * The parent and SWT style pass straight into the new panel.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24PortChanComposite(parent, style);
	}	
}
