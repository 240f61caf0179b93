/*
 * Extends the inherited SCI panel with three more options, duty correction and two interrupt
 * priorities, and binds them to inherited widgets. The options are looked up in
 * addOptionListeners, and addUIControlListeners then uses them for its bindings, so the lookup has
 * to happen first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui.SCICompositeIP1B2;

import org.eclipse.swt.widgets.Composite;

public class RX66TSCIComposite extends SCICompositeIP1B2{

	public RX66TSCIComposite(Composite parent, int style) {
		super(parent, style);
	}
	/**
	 * Does not call the superclass version, so only the option lookup below runs at
	 * initialization.
	 */
	@Override
	protected void initializeOption() {
		addOptionListeners();
	}

	@Override
	protected void addOptionListeners() {
		// The superclass lookups run first, so the inherited option fields are set before the
		// three fields here.
		super.addOptionListeners();
		optDuty= options.getOption("DutyCorrection");
		optRXIPriority = options.getOption("IntRXIPriority");
		optTEIPriority= options.getOption("IntTEIPriority");
	}
	
	protected void addUIControlListeners() {
		super.addUIControlListeners();
		// The checkbox binds to the option's Enable item, and each priority option drives both its
		// label and its combo.
		new CheckButtonBindingItem(btnMdlDuty,optDuty.getItem("Enable"));
		new LabelBindingOption(lblRXIPriority, optRXIPriority);
		new ComboBindingOption(cmbRXIPriority, optRXIPriority);
		new LabelBindingOption(lblTEIPrority, optTEIPriority);
		new ComboBindingOption(cmbTEIPriority, optTEIPriority);
	}
}
