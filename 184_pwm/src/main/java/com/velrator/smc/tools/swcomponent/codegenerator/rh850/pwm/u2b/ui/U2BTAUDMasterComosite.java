/*
 * Extends the master settings panel with an interrupt number row. initializeOption looks the
 * option up by key, and initGrpInterruptSetting builds a two-column interrupt group. That group
 * holds the enable checkbox, then a label and combo for the interrupt number and another pair for
 * priority. initializeUI then binds the interrupt number widgets to the option, or disposes them
 * when the field is null. So initializeUI depends on both of the earlier steps having filled the
 * fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.MasterComposite;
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

public class U2BTAUDMasterComosite extends MasterComposite {
	
	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;
	
	/**
	 * Stays null if the option source returns nothing for "interruptNumber"; initializeUI then
	 * removes the row.
	 */
	protected IOption opInterruptNumber;
	
	public U2BTAUDMasterComosite(Composite parent, int style) {
		super(parent, style);
	}

	protected void initializeOption()
	{
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The superclass runs first so its own options are set before this one is read.
		opInterruptNumber = options.getOption("interruptNumber");
	}

	@Override
	protected void initializeUI(){		
		super.initializeUI();
		// Binding objects tie the label and combo to the option. With no option, both widgets are
		// disposed and the group shows only the checkbox and the priority row.
		if (opInterruptNumber != null)
		{
		    new LabelBindingOption(lblInterruptNumber, opInterruptNumber);
		    new ComboBindingOption(cmbInterruptNumber, opInterruptNumber);
		}
		else
		{
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose();
		}
	}

	@Override
	protected void initGrpInterruptSetting()
	{
		//Interrupt Group Init===================================================================
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		// Two columns: the checkbox spans both, and each label sits beside its combo.
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);		
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);		
		// Four first-column widths, sized from values inherited from MasterComposite.
		gdgrpInterruptSetting.widthHint = firstColWidth*4;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);

		//CheckBox Enable
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdchkint = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdchkint.widthHint = firstColWidth + comboItemWidth;
		chkint.setLayoutData(gdchkint);	
		//===============================================================
		//Interrupt Number
		lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblInterruptNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1 , 1);
		gdLblInterruptNumber.widthHint = firstColWidth;
		lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
		// Read-only, so a value can only be picked from the combo's items, not typed.
		cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbInterruptNumbe = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1 , 1);
		gdCmbInterruptNumbe.widthHint = comboItemWidth;
		cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);
		//===============================================================
		//Interrupt priority
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1 , 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1 , 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		//===============================================================
		//Add an empty label
		lblNewLabel = new Label(this, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);		
		gdlblNewLabel.widthHint = firstColWidth * 2;
		gdlblNewLabel.heightHint = firstColWidth / 4;
		lblNewLabel.setLayoutData(gdlblNewLabel);
		lblNewLabel.setText("");
		//=========================================================================================
	}
	
}
