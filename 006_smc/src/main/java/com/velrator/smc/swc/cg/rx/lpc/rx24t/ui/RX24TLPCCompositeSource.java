/*
 * Builds the RX24T settings panel; RX24TLPC.initializeComposite passes itself here, and each panel
 * request yields a new RX24TLPCComposite.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/** Class RX24TLPCCompositeSource.
 * 
 *
 */
public class RX24TLPCCompositeSource extends AbstractCompositeSource {

	/** Constructor with parameter.
	 * 
	 * @param allocatalbe
	 */
	public RX24TLPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Parent and style are forwarded unchanged; the new composite disposes its
		// release-sleep-mode group in its own constructor.
		return new RX24TLPCComposite(parent, style);
	}

}
