/*
 * Adds RAM address detection checkboxes, extra snooze control combos and snooze exit source combos
 * to the inherited low power settings panel. initializeOption looks up the extra options by key
 * after the parent's options are set. initializeUI builds the widgets, binds each one to its
 * option and only then hands over to the parent's UI setup. The builder helpers draw on inherited
 * groups and fields (grpSnzCtrl, grpSnzExit, grpReleaseSleepMode, chkDtcSnz, lenAlign), so those
 * must already exist when initializeUI runs.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx261.ui;

import com.velrator.smc.swc.cg.rx.lpc.ip2.ui.LPCComposite2;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX261LPCComposite extends LPCComposite2 {

	/**
	 * Options
	 */
	protected IOption optRamAdr0;
	protected IOption optRamAdr1;
	protected IOption optRamAdr2;
	protected IOption optRamAdr3;
	
	protected IOption optRemc;
	protected IOption optAdSnz2;
	protected IOption optAdSnz3;
	protected IOption optAdInt2;
	protected IOption optAdInt3;	
	
	/**
	 * Labels
	 */
	protected Label lblRemc;
	protected Label lblAdSnz2;
	protected Label lblAdSnz3;
	protected Label lblIntAD2;
	protected Label lblIntAD3;
	
	/**
	 * Combos
	 */
	protected Combo cmbRemc;
	protected Combo cmbAdSnz2;
	protected Combo cmbAdSnz3;
	protected Combo cmbIntAD2;
	protected Combo cmbIntAD3;
	
	/**
	 * Checkboxes
	 */
	protected Button chkAdr0;
	protected Button chkAdr1;
	protected Button chkAdr2;
	protected Button chkAdr3;
	
	/**
	 * Groups
	 */
	protected Group grpRamAdr;
	
	public RX261LPCComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Initialize Option
	 */
	@Override
	protected void initializeOption() {
		// The parent's options are looked up first; the adapter below then supplies the
		// device-specific ones by key.
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optRamAdr0 = options.getOption("RamAdr0");
		optRamAdr1 = options.getOption("RamAdr1");
		optRamAdr2 = options.getOption("RamAdr2");
		optRamAdr3 = options.getOption("RamAdr3");
		
		optRemc = options.getOption("Remc");
		optAdSnz2 = options.getOption("AdSnz2");
		optAdSnz3 = options.getOption("AdSnz3");
		// The interrupt options use the keys IntAD2 and IntAD3, which do not match the field
		// names.
		optAdInt2 = options.getOption("IntAD2");
		optAdInt3 = options.getOption("IntAD3");
	}
	
	/**
	 * Initialize UI
	 */
	@Override
	protected void initializeUI() {
		
		// The widgets must be created before the bindings below, because each binding constructor
		// receives a widget field, and that field stays null until these helpers assign it.
		updateGrpRamAdr();
		updateGrpSnzCtrl();
		updateGrpSnzExit();
		
		// Each checkbox binds to the Enabled item of its RamAdr option rather than to the option
		// as a whole.
		new CheckButtonBindingItem(chkAdr0, optRamAdr0.getItem("Enabled"));
		new CheckButtonBindingItem(chkAdr1, optRamAdr1.getItem("Enabled"));
		new CheckButtonBindingItem(chkAdr2, optRamAdr2.getItem("Enabled"));
		new CheckButtonBindingItem(chkAdr3, optRamAdr3.getItem("Enabled"));
		
		// The label and the combo share one option, so each snooze setting is shown as a label
		// beside a read-only combo.
		new LabelBindingOption(lblRemc, optRemc);
		new ComboBindingOption(cmbRemc, optRemc);

		new LabelBindingOption(lblAdSnz2, optAdSnz2);		
		new ComboBindingOption(cmbAdSnz2, optAdSnz2);		
		
		new LabelBindingOption(lblAdSnz3, optAdSnz3);		
		new ComboBindingOption(cmbAdSnz3, optAdSnz3);		
		
		new LabelBindingOption(lblIntAD2, optAdInt2);		
		new ComboBindingOption(cmbIntAD2, optAdInt2);		
		
		new LabelBindingOption(lblIntAD3, optAdInt3);		
		new ComboBindingOption(cmbIntAD3, optAdInt3);		
		
		// The parent's UI setup runs last, after all the added widgets exist and are bound.
		super.initializeUI();
	}
	
	/**
	 * update Exit cancellation source Tab
	 */
	protected void updateGrpSnzExit() {
		
		lblIntAD2 = new Label(grpSnzExit, SWT.NONE);
		cmbIntAD2 = new Combo(grpSnzExit, SWT.READ_ONLY);
		// Fills its cell horizontally and centres vertically, without grabbing extra space.
		GridData gdIntAD2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbIntAD2.setLayoutData(gdIntAD2);
		
		lblIntAD3 = new Label(grpSnzExit, SWT.NONE);
		cmbIntAD3 = new Combo(grpSnzExit, SWT.READ_ONLY);
		GridData gdIntAD3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbIntAD3.setLayoutData(gdIntAD3);		
	}
	
	/**
	 * update SNZ Control Group
	 */
	protected void updateGrpSnzCtrl() {
		
		lblRemc = new Label(grpSnzCtrl, SWT.NONE);
		lblRemc.setText("REMC");
		
		cmbRemc = new Combo(grpSnzCtrl, SWT.READ_ONLY);
		GridData gdRemc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbRemc.setLayoutData(gdRemc);
		
		lblAdSnz2 = new Label(grpSnzCtrl, SWT.NONE);
		lblAdSnz2.setText("S12AD2");
		
		cmbAdSnz2 = new Combo(grpSnzCtrl, SWT.READ_ONLY);
		GridData gdAdSnz2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbAdSnz2.setLayoutData(gdAdSnz2);
		
		lblAdSnz3 = new Label(grpSnzCtrl, SWT.NONE);
		lblAdSnz3.setText("S12AD3");
		
		cmbAdSnz3 = new Combo(grpSnzCtrl, SWT.READ_ONLY);
		GridData gdAdSnz3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		cmbAdSnz3.setLayoutData(gdAdSnz3);
		
		// Moving the existing DTC checkbox below the new S12AD3 combo in the sibling order puts it
		// after the added controls, because layouts place children in that order.
		chkDtcSnz.moveBelow(cmbAdSnz3);
		
	}

	/**
	 * update RAM Address detection monitor on Deep Standby mode 
	 */
	protected void updateGrpRamAdr() {
		//grpRamAdr
		grpRamAdr = new Group(this, SWT.NONE);
		grpRamAdr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpRamAdr.setText(Messages.grpRamAdr);
		
		// Two columns, so the four checkboxes wrap into two rows of two.
		GridLayout glgrpRamAdr = new GridLayout(2, false);
		glgrpRamAdr.verticalSpacing = 12;
		glgrpRamAdr.horizontalSpacing = 20;
		glgrpRamAdr.marginTop = 5;
		glgrpRamAdr.marginBottom = 8;
		grpRamAdr.setLayout(glgrpRamAdr);
		
		//chkAdr0
		chkAdr0 = new Button(grpRamAdr, SWT.CHECK);
		GridData gdchkAdr0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only the first checkbox gets the lenAlign width hint, which sets the width of the first
		// column for both rows.
		gdchkAdr0.widthHint = lenAlign;
		chkAdr0.setLayoutData(gdchkAdr0);
		
		//chkAdr1
		chkAdr1 = new Button(grpRamAdr, SWT.CHECK);
		chkAdr1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		
		//chkAdr2
		chkAdr2 = new Button(grpRamAdr, SWT.CHECK);
		chkAdr2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		
		//chkAdr3
		chkAdr3 = new Button(grpRamAdr, SWT.CHECK);
		chkAdr3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		// Moves the new group to follow grpReleaseSleepMode among this composite's children,
		// instead of staying last where it was created.
		grpRamAdr.moveBelow(grpReleaseSleepMode);
	}
}
