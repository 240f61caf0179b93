/*
 * Builds the SWT settings page for TAUD input position detection by overriding the construction
 * hooks of InputPositionDetectionComposite. One set of hooks lays out an input group and an
 * interrupt group. The input group holds the input signal, the input source and a hint label. The
 * interrupt group holds an enable check box, an optional interrupt number row and a priority row.
 * Another set of hooks fetches the options by key, and a third binds the widgets to those options.
 * The hint is recomputed from both selections and the allocatable's unit and channel whenever
 * either selection changes, until deinitializeUI detaches the listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2BTAUDInputPDComposite extends InputPositionDetectionComposite {

	protected Label lblInputSignal;
	protected Combo cmbInputSignal;

	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;
	/**
	 * Empty filler in the third grid column of the interrupt number row. It is disposed together
	 * with that row.
	 */
	protected Label lblInterruptNumberTmp;

	protected Label lblInputSourceInfo;

	protected IOption opInterruptNumber;
	protected IOption opInputSignal;
	protected IOption opInputSource;

	public U2BTAUDInputPDComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Init the UI and remove the inherited input setting groups.
	 */
	@Override
	protected void initializeUI() {
		super.initializeUI();
		// super.initializeUI() builds these inherited input groups, so they can only be disposed
		// after it. Disposing them takes them out of the page.
		groupInputSetting.dispose();
		this.grpInputSetting.dispose();
	}

	@Override
	protected void createGrpInpSetting() {
		this.grpInpSetting = new Group(this, SWT.NONE);
		GridLayout grpoutInputSetting = new GridLayout(3, false);
		this.grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// The width hint works out to 5 * firsttext + 56 pixels.
		grpInpData.widthHint = this.firsttext * 5 + 70 - 14;
		this.grpInpSetting.setLayoutData(grpInpData);
		this.grpInpSetting.setText(InputPositionDectionMessages.textgrpinput);

		// 1st line : select type of Input for Input signal.
		lblInputSignal = new Label(grpInpSetting, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firsttext;
		lblInputSignal.setLayoutData(gdlblNewLabel);
		lblInputSignal.setText(InputPositionDectionMessages.textlblInputType);

		cmbInputSignal = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcmbSelectByTaudtin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSelectByTaudtin.widthHint = usualCombo;
		cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);

		// This blank cell completes the three-column row, so the input source label starts the
		// next row.
		new Label(grpInpSetting, SWT.NONE);
		// 2nd line : select the source for input
		lbltaud = new Label(grpInpSetting, SWT.NONE);
		GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbltaud.widthHint = firsttext;
		lbltaud.setLayoutData(gdlbltaud);
		lbltaud.setText("Input Source");

		cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcominputTaud = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcominputTaud.widthHint = usualCombo;
		cominputTaud.setLayoutData(gdcominputTaud);
		cominputTaud.select(1);
		
		// Third cell of the input source row, showing the hint from getInputSourceInfo in link
		// colour. It starts empty and is filled by refreshInputSourceInfo.
		lblInputSourceInfo = new Label(grpInpSetting, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblInputSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInputSourceInfo.widthHint = firsttext + 16;
		gdLblInputSourceInfo.horizontalIndent = firsttext / 8;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		lblInputSourceInfo.setText("");
	}

	@Override
	protected void createInputSettingIniOpt(IAllocatableOptionSource options) {
		// Both keys must exist in the option source, because the hint code and the listener use
		// these fields without a null check.
		opInputSignal = options.getOption("inputSignal");
		opInputSource = options.getOption("inputSource");
	}

	@Override
	protected void createInputSettingIniUi() {
		new ComboBindingOption(cominputTaud, opInputSource);
		new LabelBindingOption(lbltaud, opInputSource);

		new LabelBindingOption(lblInputSignal, opInputSignal);
		new ComboBindingOption(cmbInputSignal, opInputSignal);
		
		// Needs opInputSignal and opInputSource from createInputSettingIniOpt. The listener
		// watches both the input signal and the input source, so changing either refreshes the
		// hint.
		refreshInputSourceInfo();
		installListener();
	}

	@Override
	protected void creategrpIntSetting() {
		Group grpInterruptSetting;

		// setting widget for interrupt Setting
		grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		gdgrpInterruptSetting.widthHint = firsttext * 4 + 80;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
		grpInterruptSetting.setText(InputPositionDectionMessages.textgrpInterrupt);

		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		this.cbint = new Button(grpInterruptSetting, SWT.CHECK);
		// The enable check box spans all three columns and so takes a row of its own.
		GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		gdcbint.widthHint = firsttext + 112;
		cbint.setLayoutData(gdcbint);
		
		// This label and combo are bound only when the interrupt number option exists. Otherwise
		// createIntSettingIniUi disposes them.
		lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblInterruptNumber = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptNumber.widthHint = firsttext;
		lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
		lblInterruptNumber.setText("");

		cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbInterruptNumbe = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbInterruptNumbe.widthHint = usualCombo;
		cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);

		lblInterruptNumberTmp = new Label(grpInterruptSetting, SWT.NONE);
		
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firsttext;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(InputPositionDectionMessages.textlblPriority);

		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcombopriority.widthHint = usualCombo;
		combopriority.setLayoutData(gdcombopriority);
		
		// Filler for the third column of the priority row.
		new Label(grpInterruptSetting, SWT.NONE);
	}

	@Override
	protected void createIntSettingIniOpt(IAllocatableOptionSource options) {
		optIntCMIPriority = options.getOption("IntPriority");
		optIntCMIEnable = options.getOption("IntEnable");

		// "Interrupt Number" option; may be absent
		opInterruptNumber = options.getOption("interruptNumber");
	}

	@Override
	protected void createIntSettingIniUi() {
		// The check box is bound to the "Enable" item of the IntEnable option, not to the option
		// itself.
		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
		new LabelBindingOption(lblpriority, optIntCMIPriority);
		new ComboBindingOption(combopriority, optIntCMIPriority);

		// Bind the "Interrupt Number" widgets if the option exists, otherwise remove them.
		if (opInterruptNumber != null) {
			new LabelBindingOption(lblInterruptNumber, opInterruptNumber);
			new ComboBindingOption(cmbInterruptNumber, opInterruptNumber);
		} else {
			// Disposing all three widgets, filler included, removes the whole row.
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose();
			lblInterruptNumberTmp.dispose();
		}
	}
	
	/**
	 * A single listener instance is kept in a field, so the same reference can later be removed in
	 * unstallListener.
	 */
	private IOptionSelectionListener cmbInputSelectListener = event -> {
		refreshInputSourceInfo();
	};
	
	private void refreshInputSourceInfo() {
		// Needs lblInputSourceInfo from createGrpInpSetting and both input options to be set
		// first.
		lblInputSourceInfo.setText(getInputSourceInfo());
	}
	
	private String getInputSourceInfo() {
		String info = "";
		
		// Any input signal other than "selByPort" gives an empty hint, which clears the label.
		String inputSignalItemId = opInputSignal.getSelection().getId();
		if (!"selByPort".equals(inputSignalItemId)) {
			return info;
		}

		String itemId = opInputSource.getSelection().getId();
		String srcInfo = "";
		
		// Level0 gives the unit number and Level1 the channel. The channel is parsed up front, so
		// a non-numeric channel throws even in cases that never use iChannelNo.
		String unitNo = getAllocatable().getChannel(ChannelLevel.Level0);
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level1);
		int iChannelNo = Integer.parseInt(channelNo);
		// Each case fills the placeholders in its own message and then inserts the result into
		// textlblActualinput at "xxx". An id not listed here leaves the hint empty.
		switch (itemId) {
		case "PortTAUD":
			srcInfo = InputPositionDectionMessages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1", channelNo);
			info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD0ch0":
			srcInfo = InputPositionDectionMessages.textlblInputSourceGrp3.replace("#n1", channelNo);
			info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD1ch0":
			srcInfo = InputPositionDectionMessages.textlblInputSourceGrp4.replace("#n1", channelNo);
			info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD0ch1":
			// Below channel 8, #n is 0 and #m is 2 * channel + 1. From channel 8 on, #n is 1 and
			// #m is 2 * (channel - 8) + 1. So channel 3 gives #n 0, #m 7, and channel 10 gives #n
			// 1, #m 5.
			if (iChannelNo < 8) {
				srcInfo = InputPositionDectionMessages.textlblInputSourceGrp2.replace("#n", "0").replace("#m", Integer.toString(iChannelNo*2 + 1));
			} else {
				srcInfo = InputPositionDectionMessages.textlblInputSourceGrp2.replace("#n", "1").replace("#m", Integer.toString((iChannelNo - 8)*2 + 1));
			}
			info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TSG30ch1":
			// Channels 0 to 5 give #n 0 and #m = channel + 1. From channel 6 on, #n is 1 and #m =
			// channel - 5, so channel 7 gives #n 1, #m 2.
			if (iChannelNo < 6) {
				srcInfo = InputPositionDectionMessages.textlblInputSourceGrp5.replace("#n", "0").replace("#m", Integer.toString(iChannelNo + 1));
			} else {
				srcInfo = InputPositionDectionMessages.textlblInputSourceGrp5.replace("#n", "1").replace("#m", Integer.toString(iChannelNo - 6 + 1));
			}
			info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		}
		return info;
	}
	
	@Override
	protected void deinitializeUI() {
		// Removes the hint listener from both options, so later selection changes do not write
		// into the label once the composite is gone.
		unstallListener();
	}
	
	private void installListener() {
		opInputSource.addSelectionListener(cmbInputSelectListener);
		opInputSignal.addSelectionListener(cmbInputSelectListener);
	}
	
	private void unstallListener() {
		// This must pass the same listener field that installListener added, or the options keep
		// their reference to this composite.
		opInputSource.removeSelectionListener(cmbInputSelectListener);
		opInputSignal.removeSelectionListener(cmbInputSelectListener);
	}
}
