/*
 * Extends the base slave settings panel with an interrupt-number row, placed above the priority
 * row inside the interrupt group. initializeOption looks up the "interruptNumber" option from the
 * allocatable's option source, and initGrpInterruptSetting builds the group's widgets.
 * initializeUI then binds the interrupt-number label and combo to that option, or disposes all
 * three widgets of the row when the option is absent. initializeUI dereferences the widgets made
 * by initGrpInterruptSetting and reads the option set by initializeOption, so both must have run
 * before it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.SlaveComposite;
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

public class U2BSlaveComosite extends SlaveComposite
{

	/**
	 * Created in initGrpInterruptSetting, then either bound or disposed in initializeUI depending
	 * on whether opInterruptNumber exists.
	 */
	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;
	protected Label lblInterruptNumberTmp;
	/**
	 * Null when the allocatable has no "interruptNumber" option, which makes initializeUI remove
	 * the row.
	 */
	protected IOption opInterruptNumber;
	public U2BSlaveComosite(Composite parent, int style)
	{
		super(parent, style);
	}
	
	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		if(opInterruptNumber!=null)
		{
			new LabelBindingOption(lblInterruptNumber, this.opInterruptNumber);
			new ComboBindingOption(cmbInterruptNumber, this.opInterruptNumber);			
		}
		else
		{
			// The filler label is disposed along with the label and combo, so the whole 6-cell row
			// disappears and the priority row still starts at the first column.
			this.lblInterruptNumber.dispose();
			this.cmbInterruptNumber.dispose();
			this.lblInterruptNumberTmp.dispose();
		}
	}
	
	@Override
	protected void initializeOption()
	{
		super.initializeOption();
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opInterruptNumber = options.getOption("interruptNumber");
	}
	
	@Override
	protected void initGrpInterruptSetting ()
	{
		Group grpInterruptSetting = new Group(this,SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpInterruptSetting.widthHint = firstColWidth*4;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		// Six columns per row: the check box spans all 6, the interrupt-number row is label 1 +
		// combo 1 + filler 4, and the priority row is label 1 + combo 1 + four empty labels, so
		// each row fills exactly 6 cells.
		GridLayout glgrpInterruptSetting = new GridLayout(6, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		chkint = new  Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));

		lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblInterruptNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptNumber.widthHint = firstColWidth;
		lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
		cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbInterruptNumbe = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbInterruptNumbe.widthHint = comboItemWidth;
		cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);
		lblInterruptNumberTmp = new Label(grpInterruptSetting, SWT.NONE);
		lblInterruptNumberTmp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		new Label(grpInterruptSetting,SWT.NONE);
		new Label(grpInterruptSetting,SWT.NONE);
		new Label(grpInterruptSetting,SWT.NONE);
		new Label(grpInterruptSetting,SWT.NONE);
	}
}
