/*
 * Wires the PWM option cutoff page's widgets to their setting options when the UI is initialised.
 * The widget and option fields come from AbstractPWMOPAComposite. Each control gets a binding
 * object that is created and not stored. The TRDIOA0 row is removed when the option source has no
 * TRDIOA0Output option. Item-based radio and check bindings are made only when their option is
 * non-null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui.AbstractPWMOPAComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui.CutoffReleaseInfoBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.ui.SetPinOutputInfoBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G24PWMOPAComposite extends AbstractPWMOPAComposite {

	public G24PWMOPAComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The option source is taken from the allocatable through its adapter so the page can ask
		// whether a given option id exists.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Without a TRDIOA0Output option the label, combo and info label of that row are disposed,
		// so the row is not shown and gets no bindings.
		if (optionSource.getOption("TRDIOA0Output") == null) {
			lblTRDIOA0PinOutput.dispose();
			cmbTRDIOA0Cutoff.dispose();
			lblSetTRDIOA0PinOutputInfo.dispose();
		} else {
			// Each pin row follows the same pattern: the label and combo are bound to the option,
			// and SetPinOutputInfoBinding drives the extra info label.
			new LabelBindingOption(lblTRDIOA0PinOutput, optTRDIOA0Output);
			new ComboBindingOption(cmbTRDIOA0Cutoff, optTRDIOA0Output);
			new SetPinOutputInfoBinding(lblSetTRDIOA0PinOutputInfo, optTRDIOA0Output);
		}

		new LabelBindingOption(lblCutoffSource, optCutoffSource);
		new ComboBindingOption(cmbCutoffSource, optCutoffSource);
		// G24CutoffInfoBinding stays reachable through the selection and dispose listeners it
		// installs, so the result needs no field.
		new G24CutoffInfoBinding(lblCutoffSourceInfo, optCutoffSource);

		new LabelBindingOption(lblEdgeSelect, optEdgeSelect);
		new ComboBindingOption(cmbEdgeSelect, optEdgeSelect);

		// getItem is called on the option, so the hardware/software radio buttons are bound only
		// when the release-mode option exists.
		if (optCutoffReleaseMode != null) {
			new RadioButtonBindingItem(btnReleasedViaHardware, optCutoffReleaseMode.getItem("hardware"));
			new RadioButtonBindingItem(btnReleasedViaSoftware, optCutoffReleaseMode.getItem("software"));
		}

		new LabelBindingOption(lblSoftwareReleaseTiming, optSoftwareReleaseTiming);
		new ComboBindingOption(cmbSoftwareReleaseTiming, optSoftwareReleaseTiming);

		// The check button is bound to the option's checked item only when the pin-input option
		// exists.
		if (optTRDIOC0PinInput != null) {
			new CheckButtonBindingItem(btnTRDIOC0PinInput, optTRDIOC0PinInput.getItem("checked"));
		}
		new ComboBindingOption(cmbCutoffReleaseEdge, optCutoffReleaseEdge);
		// Unlike the check button above, this binding is created even when optTRDIOC0PinInput is
		// null.
		new CutoffReleaseInfoBinding(lblCutoffReleaseInfo, optTRDIOC0PinInput);

		if (optOutputCutoffHazard != null) {
			new RadioButtonBindingItem(btnOutputCutoffDisable, optOutputCutoffHazard.getItem("disable"));
			new RadioButtonBindingItem(btnOutputCutoffEnable, optOutputCutoffHazard.getItem("enable"));
		}

		// These rows, TRDIOB0 to TRDIOD1, are bound with no existence check, unlike TRDIOA0.
		new LabelBindingOption(lblTRDIOB0PinOutput, optTRDIOB0Output);
		new ComboBindingOption(cmbTRDIOB0Cutoff, optTRDIOB0Output);
		new SetPinOutputInfoBinding(lblSetTRDIOB0PinOutputInfo, optTRDIOB0Output);

		new LabelBindingOption(lblTRDIOC0PinOutput, optTRDIOC0Output);
		new ComboBindingOption(cmbTRDIOC0Cutoff, optTRDIOC0Output);
		new SetPinOutputInfoBinding(lblSetTRDIOC0PinOutputInfo, optTRDIOC0Output);

		new LabelBindingOption(lblTRDIOD0PinOutput, optTRDIOD0Output);
		new ComboBindingOption(cmbTRDIOD0Cutoff, optTRDIOD0Output);
		new SetPinOutputInfoBinding(lblSetTRDIOD0PinOutputInfo, optTRDIOD0Output);

		new LabelBindingOption(lblTRDIOA1PinOutput, optTRDIOA1Output);
		new ComboBindingOption(cmbTRDIOA1Cutoff, optTRDIOA1Output);
		new SetPinOutputInfoBinding(lblSetTRDIOA1PinOutputInfo, optTRDIOA1Output);

		new LabelBindingOption(lblTRDIOB1PinOutput, optTRDIOB1Output);
		new ComboBindingOption(cmbTRDIOB1Cutoff, optTRDIOB1Output);
		new SetPinOutputInfoBinding(lblSetTRDIOB1PinOutputInfo, optTRDIOB1Output);

		new LabelBindingOption(lblTRDIOC1PinOutput, optTRDIOC1Output);
		new ComboBindingOption(cmbTRDIOC1Cutoff, optTRDIOC1Output);
		new SetPinOutputInfoBinding(lblSetTRDIOC1PinOutputInfo, optTRDIOC1Output);

		new LabelBindingOption(lblTRDIOD1PinOutput, optTRDIOD1Output);
		new ComboBindingOption(cmbTRDIOD1Cutoff, optTRDIOD1Output);
		new SetPinOutputInfoBinding(lblSetTRDIOD1PinOutputInfo, optTRDIOD1Output);
	}
}
