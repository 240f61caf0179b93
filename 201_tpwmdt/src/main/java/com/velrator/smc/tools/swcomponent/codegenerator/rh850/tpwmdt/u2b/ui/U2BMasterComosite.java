/*
 * Builds the interrupt settings group of the U2B master composite and binds it to the
 * allocatable's options. createInterruptSettingInitOption looks up the enable, priority and
 * interrupt number options by key. createGrpInterruptSetting lays out a check box followed by
 * label/combo rows. createInterruptSettingInitUi then binds those widgets to the looked-up
 * options. Both later steps read the shared widget and option fields, so binding needs the options
 * fetched and the widgets created first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterComposite;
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

public class U2BMasterComosite extends MasterComposite {
	//interrupt number
	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber ;
	//interrupt number label
	protected Label lblInterruptNumberTmp;
	/**
	 * Null when the option source has no "interruptNumber" option; createInterruptSettingInitUi
	 * then disposes the interrupt number row instead of binding it.
	 */
	protected IOption opInterruptNumber;
	
	
	public U2BMasterComosite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Create Interrupt group control and interrupt control
	 */
	protected void createGrpInterruptSetting()
	{
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Two columns: the check box spans both, and each label/combo pair after it fills one row.
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		
		//chkint
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkint.setText("Enable TAUD0 CH0 interrupt (INTTAUD0I0)");
		
		//lblInterruptNumber
		lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblInterruptNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptNumber.widthHint = firstColWidth; 
		lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
		lblInterruptNumber.setText("Interrupt number");
		//cmbInterruptNumber
		cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbInterruptNumbe = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbInterruptNumbe.widthHint = comboItemWidth;
		cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);
		
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth; 
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText("Priority");
		
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;
		combopriority.setLayoutData(gdcombopriority);
		// Seeds the priority combo with one entry and selects it, so the combo shows a value
		// before it is bound to opcombopriority.
		combopriority.setItems(new String [] {"Lowest"});
		combopriority.select(0);
		
		// This label is created on the composite itself rather than inside the group, so it sits
		// after the group as an empty block. Its width is twice the first column plus 26, and its
		// height is a third of the combo width using integer division; for example, a combo width
		// of 100 gives a height of 33.
		lblNewLabel = new Label(this, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firstColWidth * 2 + 26;
		gdlblNewLabel.heightHint = comboItemWidth /3;
		lblNewLabel.setLayoutData(gdlblNewLabel);
		lblNewLabel.setText("");
	}
	
	/**
	 * Set the interrupt setting ui init
	 */
	protected void createInterruptSettingInitUi()
	{
		//Init chkint
		new CheckButtonBindingItem(chkint,opchkint.getItem("Enable"));
		//combopriority
		new LabelBindingOption(lblpriority,opcombopriority);
		// The check box above is bound to the "Enable" item of opchkint. This binding and both
		// priority bindings rely on the option fields already being set, and opchkint must not be
		// null.
		new ComboBindingOption(combopriority,opcombopriority);
		
		// Without an interrupt number option, the label and combo are disposed so the group shows
		// no empty row.
		if(opInterruptNumber != null){
			new LabelBindingOption(lblInterruptNumber,opInterruptNumber);
			new ComboBindingOption(cmbInterruptNumber,opInterruptNumber);
		}else{
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose();
		}
	}
	
	
	/**
	 * Get the option to control interrupt setting ui.
	 * @param options 
	 */
	protected void createInterruptSettingInitOption(IAllocatableOptionSource options)	{		
		opchkint = options.getOption("IntEnable");
		opcombopriority =  options.getOption("IntPriority");
		// The master reads the unprefixed enable and priority keys, while the slave composite
		// reads "slave"-prefixed ones; both read the same "interruptNumber" key.
		opInterruptNumber = options.getOption("interruptNumber");
	}
	
}
