/*
 * Adapts the shared phase-counting settings panel for G24 by removing the TRGIOA and TRGIOB pin
 * widgets when the component's option source lacks those options. The option source is fetched
 * before super.initializeUI() builds the widgets, and the disposals run after it so that the
 * labels and combos already exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.ui.PhaseCountingComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * class G24PhaseCountingComposite
 * 
 * 
 */
public class G24PhaseCountingComposite extends PhaseCountingComposite {
	protected String unitNo;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public G24PhaseCountingComposite(Composite parent, int style) {
		super(parent,  style);
	}
	
	/**
	 * Initialize user interface
	 */
	@Override
	protected void initializeUI() {

		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		super.initializeUI();

		if (optionSource.getOption(IP1Constants.OPT_TRGIOAPIN) == null) {
			// The label and combo are disposed together so that no caption is left without its
			// field.
			lblTRGIOAPin.dispose();
			cmbTRGIOAPin.dispose();
		}

		if (optionSource.getOption(IP1Constants.OPT_TRGIOBPIN) == null) {
			lblTRGIOBPin.dispose();
			cmbTRGIOBPin.dispose();
		}

	}
}
