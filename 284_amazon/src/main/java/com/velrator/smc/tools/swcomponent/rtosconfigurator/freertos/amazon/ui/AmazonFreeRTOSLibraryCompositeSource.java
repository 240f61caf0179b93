/*
 * Supplies the settings panel for a library entry. The entry given to the constructor goes to the
 * base class, and the public factory delegates to the internal hook.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class AmazonFreeRTOSLibraryCompositeSource extends AbstractCompositeSource {

	public AmazonFreeRTOSLibraryCompositeSource(AbstractAllocatable allocatable) {
		super(allocatable);
	}

	public Composite createComposite(Composite parent, int style) {
		AbstractComposite composite = createCompositeInternal(parent, style);
		return composite;
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call makes a new panel, and nothing is cached here.
		return new AmazonFreeRTOSLibraryComposite(parent, style);
	}

}
