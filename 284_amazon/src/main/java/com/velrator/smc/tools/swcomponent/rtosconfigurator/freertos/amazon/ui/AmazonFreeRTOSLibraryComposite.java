/*
 * A panel that passes parent and style to its base class and leaves both initialization hooks
 * empty, so it adds no options or widgets.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class AmazonFreeRTOSLibraryComposite extends AbstractComposite {

	public AmazonFreeRTOSLibraryComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
	}

	@Override
	protected void initializeComposite() {
	}

}
