/*
 * Supplies the settings panel for the DTC allocatable by building an RX231DTCComposite. It passes
 * in the platform's RAM size so the panel can choose its base-address limit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231DTCCompositeSource extends RX64MDTCCompositeSource {

	public RX231DTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	public AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		 // The RAM size is read on each call, so the limit follows the platform in use when the
		 // panel is built.
		 IPlatform platform = getPlatform();
		return new RX231DTCComposite(parent, style, platform.getRamSize());
	}

}
