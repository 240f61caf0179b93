/*
 * Adjusts the settings panel inherited from RX231LPCComposite: once the parent UI is set up, it
 * removes the software group when the allocatable has no "Output" option, and it always removes
 * the warning label.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.ui.RX231LPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX23EBComposite extends RX231LPCComposite {

	/** Constructor with parameter.
	 * 
	 * @param parent
	 * @param style
	 */
	public RX23EBComposite(final Composite parent, final int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption outputOpt = options.getOption("Output");
		// A null lookup means no "Output" option exists for this allocatable, so the software
		// group's controls are disposed.
		if (null == outputOpt) {
			IP1Constants.disposeControls(grpSoftware);
		}
		lblWarning.dispose();
	}
}
