/*
 * Extends the slave settings panel with an interrupt number row inside a six-column interrupt
 * group. initializeOption looks the option up by key. initGrpInterruptSetting then builds the
 * checkbox, an interrupt number label, combo and filler, and a priority row padded by four empty
 * labels. initializeUI binds the label and combo to the option, or disposes all three row widgets
 * when there is none. So initializeUI depends on both of the earlier steps having filled the
 * fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.SlaveComposite;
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

public class U2BTAUDSlaveComosite extends SlaveComposite {
	
	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;
	/**
	 * Filler spanning the four columns after the interrupt number combo, so the priority row
	 * starts on a new grid line.
	 */
	protected Label lblInterruptNumberTmp;
	
	protected IOption opInterruptNumber;
	
	public U2BTAUDSlaveComosite(Composite parent, int style) {
		super(parent, style);
		
	}

	protected void initializeOption(){
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// If getOption yields null here, initializeUI disposes the whole interrupt number row.
		opInterruptNumber = options.getOption("interruptNumber");
	}
	
	@Override
	protected void initializeUI(){		
		super.initializeUI();
		if (opInterruptNumber != null)
		{
		    new LabelBindingOption(lblInterruptNumber, opInterruptNumber);
		    new ComboBindingOption(cmbInterruptNumber, opInterruptNumber);
		}
		else
		{
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose();
			// The filler is disposed too. Left alone, it would take the first four cells, pushing
			// the priority label and combo into columns five and six.
			lblInterruptNumberTmp.dispose();
		}
	}

	@Override
	protected void initGrpInterruptSetting(){
		//Interrupt Group Init===================================================================
				Group grpInterruptSetting = new Group(this, SWT.NONE);	
				GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
				gdgrpInterruptSetting.widthHint = firstColWidth*4;
				grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
				grpInterruptSetting.setText(Messages.textgrpInterrupt);
				
				// Six columns: the checkbox spans all six, and each later row is a label, a combo
				// and four cells of padding.
				GridLayout glgrpInterruptSetting = new GridLayout(6, false);		
				grpInterruptSetting.setLayout(glgrpInterruptSetting);
		
		//CheckBox Enable
                chkint = new Button(grpInterruptSetting, SWT.CHECK);
                // Spans all six columns, so the interrupt number row starts on the next grid line.
                chkint.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1));
		//===============================================================
			//Interrupt Number
			lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
			GridData gdLblInterruptNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1 , 1);
			gdLblInterruptNumber.widthHint = firstColWidth;
			lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
			// Read-only, so a value can only be picked from the items bound from the option.
			cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);
			GridData gdCmbInterruptNumbe = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1 , 1);
			gdCmbInterruptNumbe.widthHint = comboItemWidth;
			cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);
			lblInterruptNumberTmp = new Label(grpInterruptSetting, SWT.NONE);
			GridData gdLblInterruptNumberTmp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 4 , 1);
			lblInterruptNumberTmp.setLayoutData(gdLblInterruptNumberTmp);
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
			//Add an empty label
			new Label(grpInterruptSetting, SWT.NONE);
			new Label(grpInterruptSetting, SWT.NONE);
			new Label(grpInterruptSetting, SWT.NONE);
			new Label(grpInterruptSetting, SWT.NONE);
		//===============================================================
				
		           
	}

}
