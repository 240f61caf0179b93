/*
 * Gives RX24U SCISync its panel by building an RX24TSCISyncComposite. RX24U therefore shows the
 * RX24T layout, including the flow-control removal for channel 6 on 64-pin parts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24u.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24t.ui.RX24TSCISyncComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX24U SCISync composite source.
 */

public class RX24USCISyncCompositeSource extends AbstractCompositeSource {

	public RX24USCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX24TSCISyncComposite(parent, style);
	}
}
