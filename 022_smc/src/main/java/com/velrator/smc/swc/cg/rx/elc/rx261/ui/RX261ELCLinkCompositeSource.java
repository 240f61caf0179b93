/*
 * Builds the RX261 link composite and fills it at once with one link from the inherited table,
 * item and tabType fields.
 */
package com.velrator.smc.swc.cg.rx.elc.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCLinkCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX261ELCLinkCompositeSource extends RX231ELCLinkCompositeSource {

	public RX261ELCLinkCompositeSource(Allocatable alloc) {
		super(alloc);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		RX261ELCLinkComposite result = new RX261ELCLinkComposite(parent, style);
		// The link is added before the composite is returned, so callers receive it already
		// populated.
		result.addOneLink(table, item, tabType);
		return result;
	}


}
