/*
 * Factory used by F1KHDMACComposite for each F1KHDMACnm channel. The base source keeps the
 * allocatable, and createCompositeInternal returns a fresh F1KHDMACnmComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHDMACnmCompositeSource extends AbstractCompositeSource {

	public F1KHDMACnmCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call creates a new channel composite for the given parent and style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHDMACnmComposite(parent, style);
	}
}
