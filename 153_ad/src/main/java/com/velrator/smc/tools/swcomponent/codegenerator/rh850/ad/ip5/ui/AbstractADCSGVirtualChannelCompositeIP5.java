/*
 * Reuses the inherited scan group virtual channel composite unchanged, passing the parent
 * composite and SWT style straight to its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCSGVirtualChannelComposite;

import org.eclipse.swt.widgets.Composite;

public class AbstractADCSGVirtualChannelCompositeIP5 extends AbstractADCSGVirtualChannelComposite{

	public AbstractADCSGVirtualChannelCompositeIP5(Composite parent, int style) {
		super(parent, style);
	}
}
