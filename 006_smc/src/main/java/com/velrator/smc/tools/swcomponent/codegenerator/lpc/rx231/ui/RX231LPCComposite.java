/*
 * Builds the RX231 low-power settings panel on top of the RX71M panel. initializeOption fetches
 * the power-control, output and sleep-mode-release options and the VCCSel input socket from the
 * allocatable by id. initializeUI calls initCommUI, which disposes the inherited widgets this
 * device does not use and binds the remaining combos to their options. It then lays out and binds
 * the output combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.ComboDecorationBindingToClockItemActived;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.ComboItemsBindingClockOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX231LPCComposite extends RX71MLPCComposite {

	/**
	 * These are the power-control item ids that, together with a "Main" sleep-mode release, enable
	 * the warning label.
	 */
	protected static final String[] cmbItems = new String[] { "Mdl", "Low" };

	public RX231LPCComposite(Composite parent, int style) {
		super(parent, style);

		lblWarning.setText(Messages.warnNt);
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optPowerControlSelect = options.getOption("PowerControl");

		optOutputSelect = options.getOption("Output");

		optReleaseSleepModeSelect = options
				.getOption("ReleaseSleepModeSelect");

		inputSocketPowerVol = options.getInputSocket("VCCSel");
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void initializeUI() {
		
		// initCommUI must run first, because it both removes the unused widgets and computes the
		// layout data applied to the output combo.
		GridData gdcmbOutput = initCommUI();
		cmbOutput.setLayoutData(gdcmbOutput);

		grpSoftware.setText(Messages.SoftwareSet);

		new ComboBindingOption(cmbOutput, optOutputSelect);
	}

	protected GridData initCommUI() {
		lblPowerSupplyTo.dispose();
		cmbPower.dispose();
		btnStopLvdAnd.dispose();
		grpReleaseDeep.dispose();

		new ComboItemsBindingClockOptionItems(cmbPowerControl,
				optPowerControlSelect);

		new ComboDecorationBindingToClockItemActived(cmbPowerControl,
				optPowerControlSelect);

		GridData gdcmbOutput = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		
		// The sleep-mode group may already be disposed, in which case its combo bindings and the
		// warning binding are skipped, and the output combo keeps no width hint.
		if (!grpReleaseSleepMode.isDisposed()) {
			
			// The output combo is made twice as wide as the sleep-mode label plus 8 pixels. For
			// example, a label 60 pixels wide gives 128.
			gdcmbOutput.widthHint = lblInitialSleepMode.computeSize(SWT.DEFAULT,
					SWT.DEFAULT).x * 2 + 8;
			new ComboItemsBindingClockOptionItems(cmbReleaseSleepMode,
					optReleaseSleepModeSelect);

			new ComboDecorationBindingToClockItemActived(cmbReleaseSleepMode,
					optReleaseSleepModeSelect);

			// The warning label is enabled only while sleep-mode release is "Main" and power
			// control is "Mdl" or "Low".
			new LabelEnBindingToItemEn(lblWarning, optReleaseSleepModeSelect,
					new String[] { "Main" }, optPowerControlSelect, cmbItems);
		}
		return gdcmbOutput;
	}

	@Override
	protected void deinitializeUI() {
		
	}
}
