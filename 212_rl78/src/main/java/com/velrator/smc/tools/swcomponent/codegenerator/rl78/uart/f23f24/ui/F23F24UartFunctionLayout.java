/*
 * SWT layout for the UART function page, extending FunctionLayout. It rebuilds the data length
 * group as four radio buttons (7, 8, 9 and 16 bits) and appends a slow mode check box with a
 * message label to the transfer rate group. initializeUI then binds the 16-bit radio button and
 * the check box to their options. The create methods must run before initializeUI, which
 * dereferences btn16Bits, chkSlowMode and lblSlowMode. initializeUI keeps either the slow mode
 * widgets or the superclass spacer labels lblspace3 and lblspace4, disposing the other pair
 * depending on whether a "SlowMode" option exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.FunctionLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F23F24UartFunctionLayout extends FunctionLayout {
	
	/**
	 * Bound in initializeUI to the "16bits" item of the "dataLength" option.
	 */
	protected Button btn16Bits;  
	/**
	 * Disposed together with lblSlowMode in initializeUI when there is no "SlowMode" option.
	 */
	protected Button chkSlowMode; 
    protected Label lblSlowMode; 	

	public F23F24UartFunctionLayout(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void createTxDataLengthSettingGroup() {	
		// Four columns let all four radio buttons sit on one row of the group.
		grpTxDataLengthSetting = new Group(this, SWT.NONE);
		grpTxDataLengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTxDataLengthSetting.setText(Messages.length);
		GridLayout glgrpTxDataLength = new GridLayout(4, false);
		grpTxDataLengthSetting.setLayout(glgrpTxDataLength);		

		//---------------------------------------------------------------------
		// 7Bits
		btn7Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		// The 7-bit button starts selected; SWT radio buttons sharing this group parent deselect
		// each other.
		btn7Bits.setSelection(true);
		GridData gdbtn7Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Each of the first three buttons is given a width hint of half of firstColWidth minus 2
		// pixels.
		gdbtn7Bits.widthHint = firstColWidth / 2 - 2;
		btn7Bits.setLayoutData(gdbtn7Bits);
		
		//---------------------------------------------------------------------
		// Tx Data 8Bits
		btn8Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		GridData gdbtnTx8Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTx8Bits.widthHint = firstColWidth / 2 - 2;
		btn8Bits.setLayoutData(gdbtnTx8Bits);

		//---------------------------------------------------------------------
		// Tx Data 9Bits
		btn9Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
		GridData gdbtnTx9Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnTx9Bits.widthHint = firstColWidth / 2 - 2;
		btn9Bits.setLayoutData(gdbtnTx9Bits);
		
		//---------------------------------------------------------------------
		// Tx Data 16Bits
		btn16Bits = new Button(grpTxDataLengthSetting, SWT.RADIO);
	}
	
	@Override
	protected void createTransferRateGroup() {
		super.createTransferRateGroup();
		
		// Created after the superclass has filled the group, so the check box and label follow its
		// widgets in grid order; the box is right-aligned with a width hint of firstColWidth minus
		// 25.
		chkSlowMode = new Button(grpTransferRateSetting, SWT.CHECK);
		GridData gdbtnSlowMode = new GridData(
				SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdbtnSlowMode.widthHint = 
				firstColWidth - 25;
				chkSlowMode.setLayoutData(gdbtnSlowMode);
		lblSlowMode = new Label(grpTransferRateSetting, SWT.NONE);
		// The label spans four columns of the group's grid.
		GridData gdlblSlowMode = new GridData(
				SWT.FILL, SWT.CENTER, true, false, 4, 1);
		lblSlowMode.setLayoutData(gdlblSlowMode);
		lblSlowMode.setText(Messages.slowModeMessage);
		lblSlowMode.setForeground(lblSlowMode.
				getDisplay().getSystemColor(36));
	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		final IAllocatableOptionSource options 
		= getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// Throws if the "dataLength" option is absent, since getOption is dereferenced directly;
		// the "16bits" item is the one F23F24UartFunction adds.
		new RadioButtonBindingItem(btn16Bits,
				options.getOption("dataLength").getItem("16bits"));
			
		final IOption optSlow = options.getOption("SlowMode");
		
		// With a SlowMode option the check box is bound to its "enable" item and the spacers are
		// disposed in its place; without one the slow mode widgets are disposed instead.
		if (optSlow != null) {
			new CheckButtonBindingItem(chkSlowMode, 
					optSlow.getItem("enable"));
			lblspace3.dispose();
			lblspace4.dispose();
		} else {
			chkSlowMode.dispose();
			lblSlowMode.dispose();
		} 
	}
}
