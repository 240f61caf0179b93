/*
 * Builds and binds the interrupt settings group of the U2B slave composite, and removes the duty
 * and dead-time groups when their options are missing. initializeUI checks the "dutyvalue" and
 * "dtvalue" options before handing over to the inherited initialization.
 * createInterruptSettingInitOption reads the slave-prefixed enable and priority options plus the
 * shared interrupt number. createInterruptSettingInitUi binds the widgets that
 * createGrpInterruptSetting laid out. The layout matches the master composite, except that no
 * empty label is added after the group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveComposite;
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

public class U2BSlaveComosite extends SlaveComposite {
	//interrupt number
	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber ;
	/**
	 * Null when no "interruptNumber" option exists; the interrupt number label and combo are then
	 * disposed rather than bound.
	 */
	protected IOption opInterruptNumber;
	
	public U2BSlaveComosite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * init the ui
	 */
	protected void initializeUI() {
		// The allocatable has to adapt to an option source, because the lookups on the next lines
		// call it directly.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optextduty = options.getOption("dutyvalue");
		IOption opdtime = options.getOption("dtvalue");
		// The groups are disposed before the inherited initialization runs, so a missing duty or
		// dead-time option removes that whole group from the panel.
		if(optextduty == null){
			grpPwmDutySetting.dispose();
		}
		if(opdtime==null){
			grpdts.dispose();
		}	
		super.initializeUI();
	}
	
	
	/**
	 * Create Interrupt group control and interrupt control
	 */
	protected void createGrpInterruptSetting()
	{
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		
		// Two columns: the check box spans both, and each label/combo pair after it fills one row.
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		//chkint
		chkint = new Button(grpInterruptSetting, SWT.CHECK);
		chkint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		chkint.setText("Enable TAUD0 CH0 interrupt (INTTAUD0I0)");
		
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
		// One entry is set and selected, so the combo shows a value before it is bound to
		// opcombopriority.
		combopriority.setItems(new String [] {"Lowest"});
		combopriority.select(0);
	}
	
	/**
	 * Set the interrupt setting ui init
	 */
	protected void createInterruptSettingInitUi(){
		//Init chkint
		new CheckButtonBindingItem(chkint,opchkint.getItem("Enable"));
		
		// The check box above is bound to the "Enable" item of opchkint, so opchkint must already
		// be set. The priority label and combo share opcombopriority.
		new LabelBindingOption(lblpriority,opcombopriority);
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
	protected void createInterruptSettingInitOption(IAllocatableOptionSource options)
	{
		// Unlike the master composite, the enable and priority keys carry a "slave" prefix, while
		// "interruptNumber" is the same key both composites read.
		opchkint = options.getOption("slaveIntEnable");
		opcombopriority = options.getOption("slaveIntPriority");
		opInterruptNumber = options.getOption("interruptNumber");
	}
}
