package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Panel of the U2B TAUD input pulse interval measurement: the ip2 panel without the input groups
 * whose option the allocatable masks (replace-input, TAUD input selection and TAUJTTIN selection),
 * and with an interrupt number row where that option exists (TAUD3).
 */
public class U2BTAUDInputPulseIntervalComposite extends InputPulseIntervalComposite {

	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;
	protected Label lblInterruptNumberTmp;

	public U2BTAUDInputPulseIntervalComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The interrupt number row (label, combo and a filler over the last two columns) is put
	 * between the enable check box and the priority row.
	 */
	@Override
	protected void initGrpInterruptSetting() {
		super.initGrpInterruptSetting();
		lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblInterruptNumber = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptNumber.widthHint = firsttext;
		lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
		cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbInterruptNumber = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbInterruptNumber.widthHint = usualCombo;
		cmbInterruptNumber.setLayoutData(gdCmbInterruptNumber);
		lblInterruptNumberTmp = new Label(grpInterruptSetting, SWT.NONE);
		lblInterruptNumberTmp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		lblInterruptNumber.moveAbove(lblpriority);
		cmbInterruptNumber.moveAbove(lblpriority);
		lblInterruptNumberTmp.moveAbove(lblpriority);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("Replaceinput") == null) {
			grpInputSetting.dispose();
		}
		if (opTAUDTTINSelection == null) {
			grpInpSetting.dispose();
		}
		if (options.getOption("TAUJTTINselection") == null) {
			groupInputSetting.dispose();
		}
		IOption opInterruptNumber = options.getOption("interruptNumber");
		if (opInterruptNumber != null) {
			new LabelBindingOption(lblInterruptNumber, opInterruptNumber);
			new ComboBindingOption(cmbInterruptNumber, opInterruptNumber);
		} else {
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose();
			lblInterruptNumberTmp.dispose();
		}
	}
}
