package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.Messages;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Lays out two groups of fields, pulse characteristics measurement and interrupt settings, as
 * two-column grids; the widgets are protected fields so subclasses can fill and read them.
 */
public class TimersKB3ByTriggerComposite extends AbstractComposite {

	/** Group for the pulse characteristics measurement settings. */
	protected Group grpPulseCharMeasurementSetting;
	protected Label lbln0Operation;
	protected Combo cmbn0Operation;
	protected Label lbln0function;
	protected Combo cmbn0function;
	protected Label lbln1Operation;
	protected Combo cmbn1Operation;
	protected Label lbln1function;
	protected Combo cmbn1function;
	/** Group for the interrupt settings. */
	protected Group grpInterruptSetting;
	protected Button btnTKBOn0TerminatedInt;
	protected Label lblTKBOn0TerminatedPriority;
	protected Combo cmbTKBOn0TerminatedPriority;
	protected Button btnTKBOn0ActivatedInt;
	protected Label lblTKBOn0ActivatedPriority;
	protected Combo cmbTKBOn0ActivatedPriority;		
	protected Button btnTKBOn1TerminatedInt;
	protected Label lblTKBOn1TerminatedPriority;
	protected Combo cmbTKBOn1TerminatedPriority;
	protected Button btnTKBOn1ActivatedInt;
	protected Label lblTKBOn1ActivatedPriority;
	protected Combo cmbTKBOn1ActivatedPriority;		
	protected Button btnEnableINTTMKB;
	protected Label lblINTTMKBpriority;
	protected Combo cmbINTTMKBpriority;

	
	
	/**
	 * Every width hint below is read from these fields when the widgets are created, so they must
	 * be set before either create method runs. An unset field leaves 0, which is a zero-width hint
	 * rather than SWT.DEFAULT.
	 */
	protected int firstWidth;
	protected int comboxWidth;
	protected int comboxMidWidth;
	protected int spaceWidth20;
	protected int bigComboxWidth;
	protected int maxComboxWidth;

	/**
	 * Builds a grid of label and combo pairs, one pair per row, in creation order; moving a widget
	 * shifts every cell after it.
	 */
	protected void createPulseCharMeasurementSetting(Composite parent, int style) {
		GridData gridData;
		grpPulseCharMeasurementSetting = new Group(this, SWT.NONE);
		// Two columns: the label sits in the first column, and its combo is in the second.
		grpPulseCharMeasurementSetting.setLayout(new GridLayout(2, false));
		grpPulseCharMeasurementSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpPulseCharMeasurementSetting.setText(Messages.TKB3_ex_PulseCharMeasurementSetting);

		lbln0Operation = new org.eclipse.swt.widgets.Label(grpPulseCharMeasurementSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// All labels in both groups share firstWidth, so the combo column starts at the same
		// offset in each group.
		gridData.widthHint = firstWidth;		
		lbln0Operation.setLayoutData(gridData);
		lbln0Operation.setText("Operation of the forced output stop function pulse count register n0");
		
		cmbn0Operation = new Combo(grpPulseCharMeasurementSetting,SWT.READ_ONLY);
		// Only this combo gets its items here; the other combos in this group start empty. The
		// doubled backslash leaves one literal backslash before [#n0] in the item text.
		cmbn0Operation.setItems(new String[]{"The pulse characteristics measurement function for "
				+ "the TKBO\\[#n0]0 is enabled",
				"The pulse characteristics measurement function for "
				+ "the TKBO\\[#n0]1 is enabled"});
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Integer division truncates: with 300 and 151 the hint is 300 + 75 = 375.
		gridData.widthHint = bigComboxWidth + comboxMidWidth/2;
		cmbn0Operation.setLayoutData(gridData);	
		
		lbln0function = new org.eclipse.swt.widgets.Label(grpPulseCharMeasurementSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lbln0function.setLayoutData(gridData);
		lbln0function.setText("Function of the forced output stop function pulse count register n0");
		
		cmbn0function = new Combo(grpPulseCharMeasurementSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The function combos are wider than the operation combos by spaceWidth20 over
		// maxComboxWidth.
		gridData.widthHint = maxComboxWidth+spaceWidth20;		
		cmbn0function.setLayoutData(gridData);
		
		lbln1Operation = new org.eclipse.swt.widgets.Label(grpPulseCharMeasurementSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lbln1Operation.setLayoutData(gridData);
		lbln1Operation.setText("Operation of the forced output stop function pulse count register n1");
		
		cmbn1Operation = new Combo(grpPulseCharMeasurementSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = bigComboxWidth + comboxMidWidth/2;		
		cmbn1Operation.setLayoutData(gridData);	
		
		lbln1function = new org.eclipse.swt.widgets.Label(grpPulseCharMeasurementSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lbln1function.setLayoutData(gridData);
		lbln1function.setText("Function of the forced output stop function pulse count register n1");
		
		cmbn1function = new Combo(grpPulseCharMeasurementSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = maxComboxWidth+spaceWidth20;		
		cmbn1function.setLayoutData(gridData);
		
	}

	/**
	 * Each interrupt is a check box on a full row, followed by a row holding its Priority label
	 * and combo.
	 */
	protected void createInterruptSetting(Composite parent, int style) {
		GridData gridData;
		grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.TKB3_ex_InterruptSetting);
		
		btnTKBOn0TerminatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		// A horizontal span of 2 fills the whole row, so the next label always starts a fresh row
		// in the first column.
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);		
		btnTKBOn0TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is terminated");
		btnTKBOn0TerminatedInt.setLayoutData(gridData);	
		
		lblTKBOn0TerminatedPriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lblTKBOn0TerminatedPriority.setLayoutData(gridData);
		lblTKBOn0TerminatedPriority.setText("Priority");
		
		// READ_ONLY limits input to the combo's items; with no items there is nothing to choose.
		cmbTKBOn0TerminatedPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;		
		cmbTKBOn0TerminatedPriority.setLayoutData(gridData);
			
		btnTKBOn0ActivatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);		
		btnTKBOn0ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]0 forced stopping of the output is activated");
		btnTKBOn0ActivatedInt.setLayoutData(gridData);	
		
		lblTKBOn0ActivatedPriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;	
		lblTKBOn0ActivatedPriority.setLayoutData(gridData);
		lblTKBOn0ActivatedPriority.setText("Priority");
		
		cmbTKBOn0ActivatedPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;		
		cmbTKBOn0ActivatedPriority.setLayoutData(gridData);		
		
		btnTKBOn1TerminatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);		
		btnTKBOn1TerminatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is terminated");
		btnTKBOn1TerminatedInt.setLayoutData(gridData);	
		
		lblTKBOn1TerminatedPriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;		
		lblTKBOn1TerminatedPriority.setLayoutData(gridData);
		lblTKBOn1TerminatedPriority.setText("Priority");
		
		cmbTKBOn1TerminatedPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;		
		cmbTKBOn1TerminatedPriority.setLayoutData(gridData);
		
		btnTKBOn1ActivatedInt = new Button(grpInterruptSetting, SWT.CHECK);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);		
		btnTKBOn1ActivatedInt.setText("Generate interrupt when TKBO\\[#n0]1 forced stopping of the output is activated");
		btnTKBOn1ActivatedInt.setLayoutData(gridData);	
		
		lblTKBOn1ActivatedPriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = firstWidth;				
		lblTKBOn1ActivatedPriority.setLayoutData(gridData);
		lblTKBOn1ActivatedPriority.setText("Priority");
		
		cmbTKBOn1ActivatedPriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;		
		cmbTKBOn1ActivatedPriority.setLayoutData(gridData);		
		
		btnEnableINTTMKB = new Button(grpInterruptSetting, SWT.CHECK);
		gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Unlike the other check boxes, this one carries a width hint, so its text is laid out
		// within firstWidth even though it spans both columns.
		gridData.widthHint =firstWidth;		
		btnEnableINTTMKB.setText("Enable 16-bit timer KB3\\[#n0] end count");
		btnEnableINTTMKB.setLayoutData(gridData);	
		
		lblINTTMKBpriority = new org.eclipse.swt.widgets.Label(grpInterruptSetting, SWT.NONE);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint =firstWidth;
		lblINTTMKBpriority.setLayoutData(gridData);
		lblINTTMKBpriority.setText("Priority");
		
		cmbINTTMKBpriority = new Combo(grpInterruptSetting,SWT.READ_ONLY);
		gridData = new org.eclipse.swt.layout.GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gridData.widthHint = comboxWidth;
		cmbINTTMKBpriority.setLayoutData(gridData);		
	}



	
	}
