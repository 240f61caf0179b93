/*
 * Settings page source for RX231 that keeps RX64MCRCCompositeSource's setup but builds
 * RX231CRCComposite as the page.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.ui.RX64MCRCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231CRCCompositeSource extends RX64MCRCCompositeSource {
	public RX231CRCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call makes a new composite under the given parent with the given SWT style.
		return new RX231CRCComposite(parent, style);
	}
}
