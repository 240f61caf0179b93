/*
 * Builds the settings page of one slave channel in the same three steps as the master page. The
 * constructor lays out the duty, output and interrupt groups, and initializeOption fetches five
 * options from the slave allocatable's IAllocatableOptionSource. initializeUI then binds the
 * widgets to those options. Because initializeUI reads the option fields that initializeOption
 * sets, the lookups must run first.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings page of one PWM slave channel: duty, output and slave interrupt.
 */
public class SlaveComposite extends AbstractComposite {

	/**
	 * Duty row of the three-column duty group: name label, value text and actual value label.
	 */
	protected Label lblDuty;
	protected Text txtDuty;
	protected Label lblDutyActualValue;

	/**
	 * The output group has two columns, so each label sits beside its combo, one row per option.
	 */
	protected Label lblInitialOutput;
	protected Combo cmbInitialOutput;
	protected Label lblOutputLevel;
	protected Combo cmbOutputLevel;

	/**
	 * The interrupt check box spans both columns, which leaves the priority label and combo on the
	 * row below.
	 */
	protected Button chkSlaveInt;
	protected Label lblSlavePriority;
	protected Combo cmbSlavePriority;

	/**
	 * Filled by initializeOption. optDuty and optSlaveIntEnable must be present, since
	 * initializeUI calls getItem on them directly.
	 */
	protected IOption optDuty;
	protected IOption optOutputInitial;
	protected IOption optOutputLevel;
	protected IOption optSlaveIntEnable;
	protected IOption optSlaveIntPriority;

	public SlaveComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		Group grpDuty = createGroup(Messages.textgrpslaveduty, 3);
		lblDuty = new Label(grpDuty, SWT.NONE);
		txtDuty = new Text(grpDuty, SWT.BORDER);
		txtDuty.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblDutyActualValue = new Label(grpDuty, SWT.NONE);
		lblDutyActualValue.setText(Messages.textlblActualvalueslave);

		Group grpOutput = createGroup(Messages.textgrpslaveout, 2);
		lblInitialOutput = new Label(grpOutput, SWT.NONE);
		cmbInitialOutput = new Combo(grpOutput, SWT.READ_ONLY);
		lblOutputLevel = new Label(grpOutput, SWT.NONE);
		cmbOutputLevel = new Combo(grpOutput, SWT.READ_ONLY);

		Group grpInterrupt = createGroup(Messages.textgrpInterrupt, 2);
		chkSlaveInt = new Button(grpInterrupt, SWT.CHECK);
		chkSlaveInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblSlavePriority = new Label(grpInterrupt, SWT.NONE);
		cmbSlavePriority = new Combo(grpInterrupt, SWT.READ_ONLY);
	}

	/**
	 * Same layout as the master page's helper: a titled group that fills the width, with a grid of
	 * the given column count.
	 */
	protected Group createGroup(String title, int columns) {
		Group group = new Group(this, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(columns, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		return group;
	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optDuty = options.getOption(IP1Constants.OPTION_DUTYVALE);
		optOutputInitial = options.getOption(IP1Constants.OPTION_OUTPUTINIT);
		optOutputLevel = options.getOption(IP1Constants.OPTION_OUTPUTLEVEL);
		// The interrupt enable setting is read from the option named by OPTION_SLAVEINTERALVALUE;
		// its ITEM_ENABLE item drives chkSlaveInt.
		optSlaveIntEnable = options.getOption(IP1Constants.OPTION_SLAVEINTERALVALUE);
		optSlaveIntPriority = options.getOption(IP1Constants.OPTION_INT_PRIORITY_SLAVE);
	}

	@Override
	protected void initializeUI() {
		new LabelTextBindingToOptionName(lblDuty, optDuty);
		// TextBindingItem needs an IDynamicItem, so the duty item is cast; the actual value label
		// on the next line follows the same item.
		new TextBindingItem(txtDuty, (IDynamicItem) optDuty.getItem(IP1Constants.ITEM_DUTYVALUE));
		new LabelTextBindingToItemActualValue(lblDutyActualValue, optDuty.getItem(IP1Constants.ITEM_DUTYVALUE));

		// Each output option binds both its label and its combo, so the two always refer to the
		// same option.
		new LabelBindingOption(lblInitialOutput, optOutputInitial);
		new ComboBindingOption(cmbInitialOutput, optOutputInitial);
		new LabelBindingOption(lblOutputLevel, optOutputLevel);
		new ComboBindingOption(cmbOutputLevel, optOutputLevel);

		new CheckButtonBindingItem(chkSlaveInt, optSlaveIntEnable.getItem(IP1Constants.ITEM_ENABLE));
		new LabelBindingOption(lblSlavePriority, optSlaveIntPriority);
		new ComboBindingOption(cmbSlavePriority, optSlaveIntPriority);
	}

	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
