/*
 * Supplies RX24TMTUComposite as the UI for RX24TMTU, while all other composite source behaviour is
 * inherited from RX130MTUCompositeSource. createCompositeInternal is the override point, so the
 * inherited source builds the RX24T composite with its 64-pin clock edge rule.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TMTUCompositeSource extends RX130MTUCompositeSource {
	
	public RX24TMTUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX24TMTUComposite(parent, style);
	}
	
}
