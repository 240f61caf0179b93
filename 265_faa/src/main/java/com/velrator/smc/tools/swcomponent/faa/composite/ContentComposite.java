/*
 * A plain composite that lays out its children in a single-column GridLayout.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ContentComposite extends Composite{

	public ContentComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
	}

}
