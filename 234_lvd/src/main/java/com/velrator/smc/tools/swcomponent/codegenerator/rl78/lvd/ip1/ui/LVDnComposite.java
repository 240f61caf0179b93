/*
 * Builds the LVD settings panel as two stacked SWT groups: operation mode, with reset and
 * interrupt radio buttons, two note labels and an INTLVI priority combo, and voltage detection,
 * with reset and interrupt level combos each followed by a unit label. The constructor only
 * creates and lays out widgets. initializeOption then fetches four options from the allocatable's
 * IAllocatableOptionSource adapter into fields, and initializeUI binds widgets to whichever of
 * those are non-null, so it binds nothing if it runs before initializeOption. Widgets are
 * protected so subclasses can change them after the bindings, as G24LVDnComposite does with the
 * notes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui;

import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.IP1Constants.ITEM_INTERRUPT_MODE;
import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.IP1Constants.ITEM_RESET_MODE;
import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.IP1Constants.OPTION_INTERRUPT_VOLTAGE_LEVEL;
import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.IP1Constants.OPTION_INTLVI_PRIORITY;
import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.IP1Constants.OPTION_OPERATION_MODE;
import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.IP1Constants.OPTION_RESET_VOLTAGE_LEVEL;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class LVDnComposite extends AbstractComposite {

	private IOption optOperationMode;
	private IOption optPriority;
	private IOption optResetVoltage;
	private IOption optInterruptVoltage;
	
	protected Label lblPriority;
	protected Combo combPriority;
	
	protected Group grpOperationModeSetting;
	
	/**
	 * Pixel width of the Messages.optionname2 text, measured once in the constructor and used as
	 * the width hint of first-column widgets and combos so that both groups line up.
	 */
	private int maxColumnWidth = 0;
	
	protected Button btnResetMode;
	protected Button btnInterruptMode;
	protected Group grpVoltageDetectionSetting;
	protected Label lblResetVolLevel;
	protected Label lblInterruptVolLevel;
	protected Combo comboResetVoltage;
	protected Combo comboInterruptVoltage;
	protected Label lblResetV;
	protected Label lblInterruptV;
	protected Label lblNote1;
	protected Label lblNote2;
	protected Label lblResetMode;
	protected Label lblInterruptMode;

	public LVDnComposite(Composite parent, int style) {
		super(parent, style);
		
		//Set width of column 1
		GC gc = new GC(parent);
		maxColumnWidth = gc.textExtent(Messages.optionname2).x;
		gc.dispose();
		
		// A single column, so the two groups stack from top to bottom.
		setLayout(new GridLayout(1, false));
		
		grpOperationModeSetting = new Group(this, SWT.NONE);
		grpOperationModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Two columns, with a radio button or label on the left and its partner on the right; the
		// notes span both.
		grpOperationModeSetting.setLayout(new GridLayout(2, false));
		grpOperationModeSetting.setText(Messages.LVDnComposite_0);
		
		btnResetMode = new Button(grpOperationModeSetting, SWT.RADIO);
		GridData gd_btnResetMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnResetMode.widthHint = maxColumnWidth;
		btnResetMode.setLayoutData(gd_btnResetMode);
		btnResetMode.setText("Reset mode");
		
		// Fills the second column of the reset row so that the note below starts on a fresh row.
		lblResetMode = new Label(grpOperationModeSetting, SWT.NONE);
		
		lblNote1 = new Label(grpOperationModeSetting, SWT.NONE);
		lblNote1.setForeground(SWTResourceManager.getColor(26));
		// Spanning both columns puts the note on its own row beneath the reset row.
		lblNote1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNote1.setText(Messages.LVDnComposite_lblNote1);
		
		btnInterruptMode = new Button(grpOperationModeSetting, SWT.RADIO);
		btnInterruptMode.setText("Interrupt mode");
		
		lblInterruptMode = new Label(grpOperationModeSetting, SWT.NONE);

		lblNote2 = new Label(grpOperationModeSetting, SWT.NONE);
		lblNote2.setForeground(SWTResourceManager.getColor(26));
		lblNote2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNote2.setText(Messages.LVDnComposite_lblNote2);		
				
		// The priority label and combo form the last row of the operation mode group.
		lblPriority = new Label(grpOperationModeSetting, SWT.NONE);
		lblPriority.setText("INTLVI priority");
		

		
		combPriority = new Combo(grpOperationModeSetting, SWT.READ_ONLY);
		GridData gd_combPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combPriority.widthHint = maxColumnWidth;
		combPriority.setLayoutData(gd_combPriority);
		// Four fixed levels with High preselected; READ_ONLY limits the text to these items.
		combPriority.setItems(new String[] {"High", "Level 1", "Level 2", "Low"});
		combPriority.setText("High");
		
		grpVoltageDetectionSetting = new Group(this, SWT.NONE);
		grpVoltageDetectionSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Three columns per row: the level label, the level combo and the unit label.
		GridLayout gl_grpVoltageDetectionSetting = new GridLayout(3, false);
		grpVoltageDetectionSetting.setLayout(gl_grpVoltageDetectionSetting);
		grpVoltageDetectionSetting.setText(Messages.LVDnComposite_10);
		
		lblResetVolLevel = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetVolLevel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Sets the first column's width; the interrupt level label below has no hint of its own,
		// but a GridLayout column is as wide as its widest cell, so that label shares this width.
		gd_lblResetVolLevel.widthHint = maxColumnWidth;
		lblResetVolLevel.setLayoutData(gd_lblResetVolLevel);
		lblResetVolLevel.setText("Reset generation level(VLVD#n)");
		
		comboResetVoltage = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		// The level combos start with no items and empty text.
		comboResetVoltage.setItems(new String[] {});
		GridData gd_comboResetVoltage = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Uses the same hint as the first column; the interrupt combo sits in this column, so it
		// needs no hint of its own.
		gd_comboResetVoltage.widthHint = maxColumnWidth;
		comboResetVoltage.setLayoutData(gd_comboResetVoltage);
		comboResetVoltage.setText("");
		
		lblResetV = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblResetV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Leaves a 10-pixel gap between the combo and its unit label.
		gd_lblResetV.horizontalIndent = 10;
		lblResetV.setLayoutData(gd_lblResetV);
		lblResetV.setText(Messages.LVDnComposite_19);
		
		lblInterruptVolLevel = new Label(grpVoltageDetectionSetting, SWT.NONE);
		lblInterruptVolLevel.setText("Interrupt generation level(VLVD#n)");
		
		comboInterruptVoltage = new Combo(grpVoltageDetectionSetting, SWT.READ_ONLY);
		comboInterruptVoltage.setItems(new String[] {});
		comboInterruptVoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		comboInterruptVoltage.setText("");
		
		lblInterruptV = new Label(grpVoltageDetectionSetting, SWT.NONE);
		GridData gd_lblInterruptV = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblInterruptV.horizontalIndent = 10;
		lblInterruptV.setLayoutData(gd_lblInterruptV);
		lblInterruptV.setText("(V)");
	}

	protected void initializeOption() {		
		// Options come through the allocatable's adapter, so the allocatable must provide
		// IAllocatableOptionSource; a null result would throw on the next line.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Any lookup may yield null, so initializeUI checks each field before binding it.
		optOperationMode = options.getOption(OPTION_OPERATION_MODE);	
		optResetVoltage = options.getOption(OPTION_RESET_VOLTAGE_LEVEL);
		optInterruptVoltage = options.getOption(OPTION_INTERRUPT_VOLTAGE_LEVEL);
		optPriority = options.getOption(OPTION_INTLVI_PRIORITY);
	}

	protected void initializeUI() {
		if(optOperationMode != null){
			// Each radio button binds to one item of the operation mode option, chosen by
			// ITEM_RESET_MODE or ITEM_INTERRUPT_MODE.
			new RadioButtonBindingItem(btnResetMode, optOperationMode.getItem(ITEM_RESET_MODE));
			new RadioButtonBindingItem(btnInterruptMode, optOperationMode.getItem(ITEM_INTERRUPT_MODE));
		}
		if(optPriority != null){
			// The binding objects are not kept in fields; the label and the combo share the same
			// option.
			new LabelBindingOption(lblPriority, optPriority);
			new ComboBindingOption(combPriority, optPriority);
		}
		if(optResetVoltage != null){
			new LabelBindingOption(lblResetVolLevel, optResetVoltage);
			new ComboBindingOption(comboResetVoltage, optResetVoltage);
		}
		if(optInterruptVoltage != null){
			new LabelBindingOption(lblInterruptVolLevel, optInterruptVoltage);
			new ComboBindingOption(comboInterruptVoltage, optInterruptVoltage);
		}
	}

	protected void deinitializeOption() {
		
	}

	protected void deinitializeUI() {

	}
}
