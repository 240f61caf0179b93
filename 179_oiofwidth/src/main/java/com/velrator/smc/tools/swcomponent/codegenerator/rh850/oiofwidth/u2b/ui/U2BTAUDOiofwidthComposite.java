package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.ui.OiofwidthComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Panel of the U2B TAUD channel: its input group selects the input signal and the input source
 * that U2BTAUDOiofwidth offers; the TAUB/TAUD and TAUJ input groups, whose options it masks, are
 * removed. Its interrupt group has an interrupt number row only where that option exists (TAUD3).
 */
public class U2BTAUDOiofwidthComposite extends OiofwidthComposite {

	protected Label lblInputSignal;
	protected Combo cmbInputSignal;

	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;

	protected IOption opInputSignal;
	protected IOption opInputSource;
	protected IOption opInterruptNumber;

	public U2BTAUDOiofwidthComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The input signal row is put above the input source row (lbltaud, cominputTaud and a filler).
	 */
	@Override
	protected void initGrptaudinputsel() {
		super.initGrptaudinputsel();
		lblInputSignal = new Label(grpInpSetting, SWT.NONE);
		GridData gdlblInputSignal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblInputSignal.widthHint = firsttext;
		lblInputSignal.setLayoutData(gdlblInputSignal);
		cmbInputSignal = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcmbInputSignal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbInputSignal.widthHint = usualCombo;
		cmbInputSignal.setLayoutData(gdcmbInputSignal);
		Label filler = new Label(grpInpSetting, SWT.NONE);
		lblInputSignal.moveAbove(lbltaud);
		cmbInputSignal.moveAbove(lbltaud);
		filler.moveAbove(lbltaud);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opInputSignal = options.getOption("inputSignal");
		opInputSource = options.getOption("inputSource");
		opInterruptNumber = options.getOption("interruptNumber");
	}

	/**
	 * The interrupt number row is put between the enable check box and the priority row.
	 */
	@Override
	protected void initGrpInterruptSetting() {
		super.initGrpInterruptSetting();
		lblInterruptNumber = new Label(lblPriority.getParent(), SWT.NONE);
		GridData gdLblInterruptNumber = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptNumber.widthHint = firsttext;
		lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
		cmbInterruptNumber = new Combo(lblPriority.getParent(), SWT.READ_ONLY);
		GridData gdCmbInterruptNumber = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbInterruptNumber.widthHint = usualCombo;
		cmbInterruptNumber.setLayoutData(gdCmbInterruptNumber);
		lblInterruptNumber.moveAbove(lblPriority);
		cmbInterruptNumber.moveAbove(lblPriority);
	}

	@Override
	protected void interruptSettingUI() {
		super.interruptSettingUI();
		if (opInterruptNumber != null) {
			new LabelBindingOption(lblInterruptNumber, opInterruptNumber);
			new ComboBindingOption(cmbInterruptNumber, opInterruptNumber);
		} else {
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose();
		}
	}

	@Override
	protected void inputSettingUI() {
		new LabelBindingOption(lblInputSignal, opInputSignal);
		new ComboBindingOption(cmbInputSignal, opInputSignal);
		new LabelBindingOption(lbltaud, opInputSource);
		new ComboBindingOption(cominputTaud, opInputSource);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		if (optInputSelection == null) {
			grpInputSettingTAUBTAUD.dispose();
		}
		if (optTaujInputSelection == null) {
			grpInputSettingTAUJ.dispose();
		}
	}
}
