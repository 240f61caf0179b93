/*
 * RX64M DA settings panel. initializeOption caches the DA options by id along with the pin count
 * string, and initializeUI then removes unneeded widgets and binds the rest to those options. The
 * channel-0 and conversion-control widgets are bound only when pinNo is neither "100" nor "64";
 * otherwise their groups are disposed. The deinitialize hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1.AbstractDA;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1.ui.DAComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DA composite for RX64M.
 */
public class RX64MDAComposite extends DAComposite {

	/**
	 * Instantiates a new RX64M DA composite.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public RX64MDAComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// pinNo is refreshed only when the allocatable is an AbstractDA; otherwise it keeps its
		// previous value.
		if (this.getAllocatable() instanceof AbstractDA) {
			AbstractDA da = (AbstractDA) this.getAllocatable();
			pinNo = da.pinCount();
		}

		// The UI methods dereference these option fields, so they rely on this step having filled
		// them first.
		IAllocatableOptionSource options = this
				.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optDAConverControl = options
				.getOption("DAConverControl");
		optDataFormat = options
				.getOption("DataFormat");
		optDA1 = options.getOption("EnableDA1");
		optDA1Amp = options.getOption("EnableDA1Amp");
		optDA1ASW = options.getOption("EnableDA1ASW");
		optS12AD1 = options.getOption("EnableS12AD1");
		optDA0 = options.getOption("EnableDA0");
		optDA0Amp = options.getOption("EnableDA0Amp");
		optDA0ASW = options.getOption("EnableDA0ASW");

	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void initializeUI() {
		// Order matters for S12AD1: deviceInitialzeUI renames its option before commonInitializeUI
		// binds the checkbox text to that option's name.
		this.removeGUIitems();
		this.deviceInitialzeUI();
		this.commonInitializeUI();
	}

	@Override
	protected void deinitializeUI() {
	}

	protected void commonInitializeUI() {
		new RadioButtonSelectionBindingToOptionSelection(rdoLeftAlignment,
				optDataFormat.getItem("Left"));
		new RadioButtonSelectionBindingToOptionSelection(rdoRightAlignment,
				optDataFormat.getItem("Right"));
		new ButtonTextBindingToOptionName(this.chkS12AD1, this.optS12AD1);
		new CheckButtonSelectionBindingToOptionSelection(chkS12AD1,
				optS12AD1.getItem("Enable"));

	}

	protected void deviceInitialzeUI() {

		// ASW controls are not used
		chkDA0ASW.dispose();
		chkDA1ASW.dispose();
		// The option gets its display name from Messages, and the checkbox text follows it through
		// the binding made in commonInitializeUI.
		optS12AD1.setName(Messages.s12AD1);

		new CheckButtonSelectionBindingToOptionSelection(chkDA1, optDA1
				.getItem("Enable"));
		// With pinNo "144", this branch wires up channel 0, the Indep and Sync radios and the
		// issue decorations. With "100" or "64", the conversion-control and channel 0 groups are
		// disposed instead. A null pinNo also takes this branch.
		if (!"100".equals(pinNo) && !"64".equals(pinNo)) {
			new RadioButtonSelectionBindingToOptionSelection(rdoIndep,
					optDAConverControl.getItem("Indep"));
			// Sync uses RadioButtonBindingItem rather than the selection binding used for Indep.
			new RadioButtonBindingItem(rdoSync,
					optDAConverControl.getItem("Sync"));
			new CheckButtonSelectionBindingToOptionSelection(chkDA0, optDA0
					.getItem("Enable"));
			new CheckButtonDecorationBindingToItemIssue(chkDA0, optDA0
					.getItem("Disable"));
			new ButtonEnableBindingToOptionEnable(chkDA0Amplif, optDA0Amp);

			new CheckButtonSelectionBindingToOptionSelection(chkDA0Amplif,
					optDA0Amp.getItem("Enable"));
			new CheckButtonDecorationBindingToItemIssue(chkDA1, optDA1
					.getItem("Disable"));
		} else {
			grpDAConverControl.dispose();
			grpChannel0.dispose();
		}
		// DA1's amplifier checkbox is bound for every pin count: its enabled state follows the
		// option and its tick follows the Enable item.
		new ButtonEnableBindingToOptionEnable(chkDA1Amplif, optDA1Amp);
		new CheckButtonSelectionBindingToOptionSelection(chkDA1Amplif,
				optDA1Amp.getItem("Enable"));
	}
}
