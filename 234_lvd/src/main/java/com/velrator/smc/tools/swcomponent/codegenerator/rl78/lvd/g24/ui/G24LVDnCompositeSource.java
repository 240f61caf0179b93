/*
 * Composite source for the G24 variant, which supplies a G24LVDnComposite as its panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24LVDnCompositeSource extends LVDnCompositeSource {
	public G24LVDnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Unlike the base LVDnCompositeSource, this override creates no composites for child
		// allocatables and only returns the new panel.
		return new G24LVDnComposite(parent, style);
	}

}
