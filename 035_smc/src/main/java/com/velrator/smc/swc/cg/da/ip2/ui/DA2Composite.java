/*
 * SWT settings panel for DA channel 0. The constructor builds three stacked groups: channel enable
 * with amplifier pull-down, the output impedance radios, and DA/AD synchronization. initializeUI
 * later binds each button to an item of the allocatable's options. The first-column buttons in
 * every group share one width hint so they line up across groups, and the option and deinitialize
 * hooks do no work.
 */
package com.velrator.smc.swc.cg.da.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class DA2Composite extends AbstractComposite {

	protected Group grpChannel0;
	protected Button chkDA0;
	protected Button chkAmpPullDown;

	protected Group grpImpedance;
	protected Button rdoHiZ;
	protected Button rdoPullDown;

	protected Group grpDAADSync;
	protected Button chkS12AD;
	/**
	 * Pixel width for the first-column buttons, measured from the Hi-Z label text in the
	 * constructor.
	 */
	protected int firstColumWidth;
	protected String firstColumStr = Messages.impedanceHiZState;
	
	public DA2Composite(Composite parent, int style) {
		super(parent, style);
		
		Button chk;
		// A temporary check button measures how wide the Hi-Z label renders in the current font,
		// and 20 pixels are added for padding. The button is then disposed so it never appears in
		// the layout.
		chk = new Button(this, SWT.CHECK);
		chk.setText(firstColumStr);
		firstColumWidth = chk.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 20;
		chk.dispose();
		
		// Grid layout
		GridLayout layout;
		GridData data;
		// One column keeps the three groups stacked vertically, each filling the panel width.
		layout = new GridLayout(1, false);
		layout.verticalSpacing = 3;
		this.setLayout(layout);

		grpChannel0 = new Group(this, SWT.NONE);
		data = new GridData(SWT.FILL, GridData.CENTER, true, false, 1, 1);
		grpChannel0.setLayoutData(data);
		grpChannel0.setText(Messages.channel0);

		// Two columns hold the DA0 enable and amplifier pull-down check boxes side by side.
		layout = new GridLayout(2, false);
		layout.verticalSpacing = 7;
		layout.marginBottom = 4;
		layout.horizontalSpacing = 7;
		grpChannel0.setLayout(layout);

		chkDA0 = new Button(grpChannel0, SWT.CHECK);
		GridData gdchkDA0 = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		gdchkDA0.horizontalIndent = 5;
		chkDA0.setLayoutData(gdchkDA0);

		chkAmpPullDown = new Button(grpChannel0, SWT.CHECK);
		chkAmpPullDown.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));

		// Its title is set in initializeUI from the OutputImpedance option name rather than here.
		grpImpedance = new Group(this, SWT.NONE);
		grpImpedance.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		layout = new GridLayout(2, false);
		layout.verticalSpacing = 7;
		layout.marginBottom = 4;
		layout.horizontalSpacing = 7;
		grpImpedance.setLayout(layout);

		rdoHiZ = new Button(grpImpedance, SWT.RADIO);

		GridData gdchkImpedanceHiZState = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		gdchkImpedanceHiZState.horizontalIndent = 5;

		rdoHiZ.setLayoutData(gdchkImpedanceHiZState);
		// Hi-Z starts selected so one radio is chosen before the options are bound.
		rdoHiZ.setSelection(true);
		rdoPullDown = new Button(grpImpedance, SWT.RADIO);
		rdoPullDown.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1));

		grpDAADSync = new Group(this, SWT.NONE);
		grpDAADSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDAADSync.setText(Messages.dAADSync);

		layout = new GridLayout(1, false);
		layout.verticalSpacing = 7;
		layout.marginBottom = 4;
		layout.horizontalSpacing = 7;
		grpDAADSync.setLayout(layout);

		chkS12AD = new Button(grpDAADSync, SWT.CHECK);

		GridData gdchkS12AD = new GridData(SWT.FILL, GridData.CENTER, false, false, 1, 1);
		gdchkS12AD.horizontalIndent = 5;

		chkS12AD.setLayoutData(gdchkS12AD);
		// This runs after setLayoutData because the buttons hold these same GridData objects,
		// which gives all three first-column buttons an equal width.
		gdchkS12AD.widthHint = gdchkImpedanceHiZState.widthHint = gdchkDA0.widthHint = firstColumWidth;
	}

	@Override
	protected void initializeOption() {
	}

	@Override
	protected void initializeUI() {
		// Initialize the Enable_DA0, Enable_AmpPullDown, Enable_High_Impedance state and Enable_S12AD Mappings.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// Option and item ids are matched by string, so they must equal the ids the option source
		// provides.
		new CheckButtonBindingItem(chkDA0, options.getOption("EnableDA0").getItem("Enable"));
		new CheckButtonBindingItem(chkAmpPullDown, options.getOption("EnableAmpPullDown").getItem("Enable"));
		this.grpImpedance.setText(options.getOption("OutputImpedance").getName());
		// Both radios bind to items of the same OutputImpedance option, one item per button.
		new RadioButtonBindingItem(rdoHiZ, options.getOption("OutputImpedance").getItem("EnableHiZState"));
		new RadioButtonBindingItem(rdoPullDown, options.getOption("OutputImpedance").getItem("EnablePullDown"));
		new CheckButtonBindingItem(chkS12AD, options.getOption("EnableS12AD").getItem("Enable"));
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
	
}
