/*
 * Supplies the TGPS layout source with U2ATgpsComposite as the composite it creates, keeping
 * everything else inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1.ui.TgpsLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class U2ATgpsCompositeSource extends TgpsLayoutSource {

	public U2ATgpsCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns the U2A subclass, so composites created through this source hide the channel input
	 * when the option is absent.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2ATgpsComposite(parent, style);
	}

}
