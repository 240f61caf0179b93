/*
 * Factory that G15PortChan returns from initializeComposite. It builds a G15PortChanComposite for
 * the given parent and style, so channel pages get the G15 behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15PortChanCompositeSource extends PortChanCompositeSource{

	public G15PortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// The unchecked suppression covers returning the raw G15PortChanComposite as an
		// AbstractComposite.
		return new G15PortChanComposite(parent, style);
	}

}
