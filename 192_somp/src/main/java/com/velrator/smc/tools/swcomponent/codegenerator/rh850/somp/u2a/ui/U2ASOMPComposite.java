/*
 * Builds the SOMP settings panel for this device, reusing the shared base panel and then dropping
 * the bit reverse CN0 check box whenever the allocatable's option source has no "bitReverseCN0"
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1.ui.AbstractSOMPComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class U2ASOMPComposite extends AbstractSOMPComposite {
	public U2ASOMPComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The base class must build its controls first, because btnBitReverseCN0 is disposed
		// below.
		super.initializeUI();
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		if (optionSource.getOption("bitReverseCN0") == null) {
			// Remove the bit reverse CN0 check box when the option is not available
			btnBitReverseCN0.dispose();
		}
	}
}
