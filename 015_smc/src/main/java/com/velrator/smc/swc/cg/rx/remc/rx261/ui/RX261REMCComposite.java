/*
 * Extends the inherited REMC settings panel with a normal/sequential interrupt-mode radio pair
 * placed in the interrupt group and bound to the "InterruptMd" option. grpIntSetting creates the
 * buttons and initializeUI binds them, so the buttons must be created before initializeUI runs, or
 * the bindings receive null. initializeUI also adds issue decorations to the inherited enable
 * check buttons.
 */
package com.velrator.smc.swc.cg.rx.remc.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui.REMCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * RX261REMC_Composite
 * 
 */
public class RX261REMCComposite extends REMCComposite {
	/**
	 * Created in grpIntSetting and bound to option items in initializeUI.
	 */
	protected Button btnSequentialIntMode;
	protected Button btnNormalIntMode;

	public RX261REMCComposite(Composite parent, int style) {
		super(parent, style);

	}

	@Override
	protected void initializeUI(){
		super.initializeUI();
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// The option name matches the tags that RX261REMC adds for INTMD.
		IOption optIntModeSelection = options.getOption("InterruptMd");
		
		new RadioButtonBindingItem(btnNormalIntMode, optIntModeSelection.getItem("NormalMode"));
		new RadioButtonBindingItem(btnSequentialIntMode, optIntModeSelection.getItem("SequentialMode"));
		
		// Each enable check button gets a decoration bound to the "Disable" item of its own
		// option; these buttons and options come from the parent composite.
		new CheckButtonDecorationBindingToItemIssue(btnEnableCompareMatch, optCmpMatchEn.getItem("Disable"));
		new CheckButtonDecorationBindingToItemIssue(btnEnableDataReception, optDataRecvEn.getItem("Disable"));
		new CheckButtonDecorationBindingToItemIssue(btnEnableHeaderPattern, optHeadMatchEn.getItem("Disable"));
		new CheckButtonDecorationBindingToItemIssue(btnEnableSpecialData, optSpcDatMatchEn.getItem("Disable"));
	}
	
	@Override
	protected void grpIntSetting(Composite parent) {
		super.grpIntSetting(parent);
		btnNormalIntMode = new Button(grpIntrup, SWT.RADIO);
		// Normal mode is the button shown as selected at first.
		btnNormalIntMode.setSelection(true);
		GridData gdbtnNormalInterrupt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnNormalInterrupt.horizontalIndent = 5;
		btnNormalIntMode.setLayoutData(gdbtnNormalInterrupt);
		btnNormalIntMode.setText("Normal interrupt mode");
		
		btnSequentialIntMode = new Button(grpIntrup, SWT.RADIO);
		btnSequentialIntMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnSequentialIntMode.setText("Sequential interrupt mode");
		
        // moveAbove places each button just above compare-match, so the final order is normal,
        // sequential, then compare-match; this requires the parent's grpIntSetting to have already
        // created btnEnableCompareMatch in grpIntrup.
        btnNormalIntMode.moveAbove(btnEnableCompareMatch); 
        btnSequentialIntMode.moveAbove(btnEnableCompareMatch); 

	}
}
