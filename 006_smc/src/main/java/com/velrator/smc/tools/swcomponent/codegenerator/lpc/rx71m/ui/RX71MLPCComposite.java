/*
 * Provides the RX71M settings panel on top of the RX64MLPCComposite widgets. initializeOption
 * looks up every option by id from the allocatable's option source and stores it in an inherited
 * field. initializeUI then builds binder objects that tie each widget to those fields, so the
 * lookups must already have run. Most wake-up sources get a triple of enable checkbox, edge combo
 * and label. The RTC and USB sources get only a checkbox. The two deinitialize methods are
 * overridden with empty bodies, so the parent's versions do not run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.ComboDecorationBindingToClockItemActived;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.ComboItemsBindingClockOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m.ui.RX64MLPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX71MLPCComposite extends RX64MLPCComposite {

	protected List<String> itemsReleaseSleepMode = new ArrayList<String>();
	
	public RX71MLPCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// The option source is fetched once, and all lookups below resolve their ids against it.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		
		// These five selection options feed the combos bound in initializeUI.
		optPowerControlSelect = options.getOption("PowerControl");
		optOutputSelect = options.getOption("Output");
		optReleaseSleepModeSelect = options.getOption("ReleaseSleepModeSelect");
		optPowerSelect = options.getOption("PowerSelect");
		optIoSelect = options.getOption("Io");
		
		// Enable options cover IRQ0–IRQ15, NMI, SDA2, SCL2, LVD1, LVD2, CRX1, RTC P, RTC A, USB
		// and StopLvdAnd. Each one's "Enable" item is later tied to a checkbox.
		optIRQ0Enable = options.getOption("IRQ0Enable");
		optIRQ1Enable = options.getOption("IRQ1Enable");
		optIRQ2Enable = options.getOption("IRQ2Enable");
		optIRQ3Enable = options.getOption("IRQ3Enable");
		optIRQ4Enable = options.getOption("IRQ4Enable");
		optIRQ5Enable = options.getOption("IRQ5Enable");
		optIRQ6Enable = options.getOption("IRQ6Enable");
		optIRQ7Enable = options.getOption("IRQ7Enable");
		optIRQ8Enable = options.getOption("IRQ8Enable");
		optIRQ9Enable = options.getOption("IRQ9Enable");
		optIRQ10Enable = options.getOption("IRQ10Enable");
		optIRQ11Enable = options.getOption("IRQ11Enable");
		optIRQ12Enable = options.getOption("IRQ12Enable");
		optIRQ13Enable = options.getOption("IRQ13Enable");
		optIRQ14Enable = options.getOption("IRQ14Enable");
		optIRQ15Enable = options.getOption("IRQ15Enable");
		optNmiEnable = options.getOption("NmiEnable");
		optSda2Enable = options.getOption("Sda2Enable");
		optScl2Enable = options.getOption("Scl2Enable");
		optLvd1Enable = options.getOption("Lvd1Enable");
		optLvd2Enable = options.getOption("Lvd2Enable");
		optCrx1Enable = options.getOption("Crx1Enable");
		optRtcPEnable = options.getOption("RtcPEnable");
		optRtcAEnable = options.getOption("RtcAEnable");
		optUsbEnable = options.getOption("UsbEnable");
		optStopLvdAndEnable = options.getOption("StopLvdAndEnable");
		
		// Edge-select options exist only for IRQ0–IRQ15, NMI, SDA2, SCL2, LVD1, LVD2 and CRX1.
		// RtcP, RtcA, Usb and StopLvdAnd have no edge option and get no combo.
		optIRQ0EdgeSel = options.getOption("IRQ0EdgeSel");
		optIRQ1EdgeSel = options.getOption("IRQ1EdgeSel");
		optIRQ2EdgeSel = options.getOption("IRQ2EdgeSel");
		optIRQ3EdgeSel = options.getOption("IRQ3EdgeSel");
		optIRQ4EdgeSel = options.getOption("IRQ4EdgeSel");
		optIRQ5EdgeSel = options.getOption("IRQ5EdgeSel");
		optIRQ6EdgeSel = options.getOption("IRQ6EdgeSel");
		optIRQ7EdgeSel = options.getOption("IRQ7EdgeSel");
		optIRQ8EdgeSel = options.getOption("IRQ8EdgeSel");
		optIRQ9EdgeSel = options.getOption("IRQ9EdgeSel");
		optIRQ10EdgeSel = options.getOption("IRQ10EdgeSel");
		optIRQ11EdgeSel = options.getOption("IRQ11EdgeSel");
		optIRQ12EdgeSel = options.getOption("IRQ12EdgeSel");
		optIRQ13EdgeSel = options.getOption("IRQ13EdgeSel");
		optIRQ14EdgeSel = options.getOption("IRQ14EdgeSel");
		optIRQ15EdgeSel = options.getOption("IRQ15EdgeSel");
		optNmiEdgeSel = options.getOption("NmiEdgeSel");
		optSda2EdgeSel = options.getOption("Sda2EdgeSel");
		optScl2EdgeSel = options.getOption("Scl2EdgeSel");
		optLvd1EdgeSel = options.getOption("Lvd1EdgeSel");
		optLvd2EdgeSel = options.getOption("Lvd2EdgeSel");
		optCrx1EdgeSel = options.getOption("Crx1EdgeSel");
	}
	
	/**
	 * Left empty, so no option teardown happens for this panel.
	 */
	@Override
	protected void deinitializeOption() {
	}
	
	@Override
	protected void initializeUI() {
		// The inherited warning label is disposed before anything else, so it never shows on this
		// panel. Touching it afterwards would raise an SWT disposed-widget error.
		lblWarning.dispose();
		
		// The power control combo gets two binders on the same option, one for its item list and
		// one for its decoration, instead of the plain bindingCombo.
		new ComboItemsBindingClockOptionItems(cmbPowerControl, optPowerControlSelect);
		new ComboDecorationBindingToClockItemActived(cmbPowerControl, optPowerControlSelect);

		bindingCombo(cmbOutput, optOutputSelect);
		
		bindingCombo(cmbPower, optPowerSelect);
		
		// The StopLvdAnd checkbox has its enabled state driven by the power selection option, and
		// its checked state by the "Enable" item of its own option.
		new ButtonEnableBindingToOptionEnable(btnStopLvdAnd, optPowerSelect);
		bindingCheckButton(btnStopLvdAnd, optStopLvdAndEnable);
		
		// The release-sleep-mode combo uses the same item and decoration pair as the power control
		// combo.
		new ComboItemsBindingClockOptionItems(cmbReleaseSleepMode, optReleaseSleepModeSelect);
		new ComboDecorationBindingToClockItemActived(cmbReleaseSleepMode, optReleaseSleepModeSelect);
		
		// For each IRQ line, the combo and the label are both bound to the same edge option, and
		// the checkbox is bound to the enable option.
		bindingCheckButton(btnEnableIRQ0, optIRQ0Enable);
		bindingCombo(cmbIRQ0, optIRQ0EdgeSel);
		bindingLabel(lblIRQ0, optIRQ0EdgeSel);
		bindingCheckButton(btnEnableIRQ1, optIRQ1Enable);
		bindingCombo(cmbIRQ1, optIRQ1EdgeSel);
		bindingLabel(lblIRQ1, optIRQ1EdgeSel);
		bindingCheckButton(btnEnableIRQ2, optIRQ2Enable);
		bindingCombo(cmbIRQ2, optIRQ2EdgeSel);
		bindingLabel(lblIRQ2, optIRQ2EdgeSel);
		bindingCheckButton(btnEnableIRQ3, optIRQ3Enable);
		bindingCombo(cmbIRQ3, optIRQ3EdgeSel);
		bindingLabel(lblIRQ3, optIRQ3EdgeSel);
		bindingCheckButton(btnEnableIRQ4, optIRQ4Enable);
		bindingCombo(cmbIRQ4, optIRQ4EdgeSel);
		bindingLabel(lblIRQ4, optIRQ4EdgeSel);
		bindingCheckButton(btnEnableIRQ5, optIRQ5Enable);
		bindingCombo(cmbIRQ5, optIRQ5EdgeSel);
		bindingLabel(lblIRQ5, optIRQ5EdgeSel);
		bindingCheckButton(btnEnableIRQ6, optIRQ6Enable);
		bindingCombo(cmbIRQ6, optIRQ6EdgeSel);
		bindingLabel(lblIRQ6, optIRQ6EdgeSel);
		bindingCheckButton(btnEnableIRQ7, optIRQ7Enable);
		bindingCombo(cmbIRQ7, optIRQ7EdgeSel);
		bindingLabel(lblIRQ7, optIRQ7EdgeSel);
		bindingCheckButton(btnEnableIRQ8, optIRQ8Enable);
		bindingCombo(cmbIRQ8, optIRQ8EdgeSel);
		bindingLabel(lblIRQ8, optIRQ8EdgeSel);
		bindingCheckButton(btnEnableIRQ9, optIRQ9Enable);
		bindingCombo(cmbIRQ9, optIRQ9EdgeSel);
		bindingLabel(lblIRQ9, optIRQ9EdgeSel);
		bindingCheckButton(btnEnableIRQ10, optIRQ10Enable);
		bindingCombo(cmbIRQ10, optIRQ10EdgeSel);
		bindingLabel(lblIRQ10, optIRQ10EdgeSel);
		bindingCheckButton(btnEnableIRQ11, optIRQ11Enable);
		bindingCombo(cmbIRQ11, optIRQ11EdgeSel);
		bindingLabel(lblIRQ11, optIRQ11EdgeSel);
		bindingCheckButton(btnEnableIRQ12, optIRQ12Enable);
		bindingCombo(cmbIRQ12, optIRQ12EdgeSel);
		bindingLabel(lblIRQ12, optIRQ12EdgeSel);
		bindingCheckButton(btnEnableIRQ13, optIRQ13Enable);
		bindingCombo(cmbIRQ13, optIRQ13EdgeSel);
		bindingLabel(lblIRQ13, optIRQ13EdgeSel);
		bindingCheckButton(btnEnableIRQ14, optIRQ14Enable);
		bindingCombo(cmbIRQ14, optIRQ14EdgeSel);
		bindingLabel(lblIRQ14, optIRQ14EdgeSel);
		bindingCheckButton(btnEnableIRQ15, optIRQ15Enable);
		bindingCombo(cmbIRQ15, optIRQ15EdgeSel);
		bindingLabel(lblIRQ15, optIRQ15EdgeSel);
		
		// The non-IRQ wake-up sources follow the same checkbox, combo and label pattern as the IRQ
		// lines.
		bindingCheckButton(btnEnableNmi, optNmiEnable);
		bindingCombo(cmbNmi, optNmiEdgeSel);
		bindingLabel(lblNmi, optNmiEdgeSel);
		bindingCheckButton(btnEnableSda2, optSda2Enable);
		bindingCombo(cmbSda2, optSda2EdgeSel);
		bindingLabel(lblSda2, optSda2EdgeSel);
		bindingCheckButton(btnEnableScl2, optScl2Enable);
		bindingCombo(cmbScl2, optScl2EdgeSel);
		bindingLabel(lblScl2, optScl2EdgeSel);
		bindingCheckButton(btnEnableLvd1, optLvd1Enable);
		bindingCombo(cmbLvd1, optLvd1EdgeSel);
		bindingLabel(lblLvd1, optLvd1EdgeSel);
		bindingCheckButton(btnEnableLvd2, optLvd2Enable);
		bindingCombo(cmbLvd2, optLvd2EdgeSel);
		bindingLabel(lblLvd2, optLvd2EdgeSel);
		bindingCheckButton(btnEnableCrx1, optCrx1Enable);
		bindingCombo(cmbCrx1, optCrx1EdgeSel);
		bindingLabel(lblCrx1, optCrx1EdgeSel);
		
		// These three sources are bound as checkboxes only, matching the options that have no edge
		// select.
		bindingCheckButton(btnEnableRtcP, optRtcPEnable);
		bindingCheckButton(btnEnableRtcA, optRtcAEnable);
		bindingCheckButton(btnEnableUsb, optUsbEnable);
		
		bindingCombo(cmbIo, optIoSelect);
	}

	/**
	 * Left empty, so the binders created in initializeUI are not torn down here.
	 */
	@Override
	protected void deinitializeUI() {
	}
	
	/**
	 * Binds the checkbox to the option's "Enable" item, not to the option itself. A null option is
	 * skipped, which leaves the checkbox with no binder.
	 */
	protected void bindingCheckButton(Button checkbox, IOption option) {
		if ( null != option ) {
			new CheckButtonBindingItem(checkbox, option.getItem("Enable"));
		}
	}
	
	/**
	 * The option is passed on without a null check, unlike bindingCheckButton.
	 */
	protected void bindingCombo(Combo combo, IOption option) {
		new ComboBindingOption(combo, option);
	}
	
	protected void bindingLabel(Label label, IOption option) {
		new LabelBindingOption(label, option);
	}
}
