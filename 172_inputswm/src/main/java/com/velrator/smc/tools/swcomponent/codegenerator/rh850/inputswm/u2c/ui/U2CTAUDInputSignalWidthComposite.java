/*
 * Provides the SWT panel for a TAUD channel's input settings. It discards the inherited input
 * groups and builds its own group of input signal and input source combos plus an info label. The
 * combos are bound to the "inputSignal" and "Taudselection" options. The info label shows the
 * actual input derived from the selections and channel number. initializeOption fetches both
 * options, createInputTaud01Group builds the widgets, and initializeUI binds them and attaches a
 * shared listener. deinitializeUI detaches that listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2CTAUDInputSignalWidthComposite extends InputSignalWidthComposite {

	protected Group grptaudinputsel;
	protected Label lblInputSignal;
	protected Combo cmbInputSignal;
	protected Label lblInputSource;
	protected Combo cmbInputSource;

	protected Label lblInputSourceInfo;

	protected IOption opInputSignal;
	protected IOption opInputSource;

	/**
	 * A single listener instance is kept so the same reference can later be removed from both
	 * options.
	 */
	private IOptionSelectionListener cmbInputSourceListener = event -> refreshInputSourceInfo();

	
	public U2CTAUDInputSignalWidthComposite(Composite parent, int style) {
		super(parent,style);
	}

	

	@Override
	protected void initializeOption() {
		super.initializeOption();

		IAllocatableOptionSource optSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		opInputSignal = optSource.getOption("inputSignal");

		opInputSource = optSource.getOption("Taudselection");
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();


		// groupInputSetting is disposed without a null check, unlike the other two groups, so it
		// must already exist here.
		groupInputSetting.dispose();

		if (grpInpSetting != null) {
			grpInpSetting.dispose();
		}
		if (grpInputSetting != null) {
			grpInputSetting.dispose();
		}

		// 创建Input-Type和Input-Source的UI-OPtion绑定；

		if (opInputSignal != null) {
			// The label text follows the option name, and the combo items and selection follow the
			// option. The same holds for the source pair below.
			new LabelTextBindingToOptionName(lblInputSignal, opInputSignal);
			new ComboBindingOption(cmbInputSignal, opInputSignal);
		}
		if (opInputSource != null) {
			new LabelTextBindingToOptionName(lblInputSource, opInputSource);
			new ComboBindingOption(cmbInputSource, opInputSource);
		}

		// Fills the info label once with the current selections. After that, inputSignal and
		// Taudselection changes refresh it.
		refreshInputSourceInfo();

		// From here on, any selection change on either option recomputes the info label.
		installListener();

	}

	@Override
	protected void deinitializeUI() {
		unstallListener();
	}

	@Override
	protected void createInputTaud01Group() {
		// The layout has three columns. The signal combo spans two of them, while the source row
		// puts the info label in the third.
		grptaudinputsel = new Group(this, SWT.NONE);
		GridLayout glgroup = new GridLayout(3, false);
		grptaudinputsel.setLayout(glgroup);

		GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgroup.widthHint = firstColWidth * 3;
		grptaudinputsel.setLayoutData(gdgroup);
		grptaudinputsel.setText(Messages.textgrpinput);

		// 创建输入信号控件
		lblInputSignal = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblNewLabel.widthHint = firstColWidth;
		lblInputSignal.setLayoutData(gdlblNewLabel);
		lblInputSignal.setText(Messages.textlblInputType);

		cmbInputSignal = new Combo(grptaudinputsel, SWT.READ_ONLY);

		GridData gdcmbSelectByTaudtin = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1);

		gdcmbSelectByTaudtin.widthHint = comboItemWidth;

		cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);

		// 创建输入端口控件
		lblInputSource = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdlblTaudtinSelection.widthHint = firstColWidth;
		lblInputSource.setLayoutData(gdlblTaudtinSelection);
		lblInputSource.setText(Messages.textlblInputSource);

		cmbInputSource = new Combo(grptaudinputsel, SWT.READ_ONLY);

		GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdcombo.widthHint = comboItemWidth;
		cmbInputSource.setLayoutData(gdcombo);

		// 输入源的端口号控件
		lblInputSourceInfo = new Label(grptaudinputsel, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager
				.getColor(36));

		GridData gdLblInputSourceInfo = new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1);
		gdLblInputSourceInfo.widthHint = firstColWidth * 2;
		// The info label starts an eighth of the first column width to the right of the source
		// combo.
		gdLblInputSourceInfo.horizontalIndent=firstColWidth/8;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		lblInputSourceInfo.setText("");
	}

	private void refreshInputSourceInfo() {
		lblInputSourceInfo.setText(getInputSourceInfo());
	}

	private String getInputSourceInfo() {
		String info = "";
		// The label stays empty unless the input signal choice is selByPort. Otherwise it is
		// filled according to the selected source.
		String inputSignalItemId = opInputSignal.getSelection().getId();

		if (!"selByPort".equals(inputSignalItemId)) {
			return info;
		}

		// 获取选择的输入端口
		String itemId = opInputSource.getSelection().getId();
		String srcInfo = "";

		String unitNo = getAllocatable().getChannel(ChannelLevel.Level0);

		// The channel number feeds the index arithmetic below and must be numeric.
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level1);

		// 通道号，用于计算输入源的编号
		int iChannelNo = Integer.parseInt(channelNo);

		// For TAUD0ch1, channel 5 gives #n=0 and #m=11, and channel 10 gives #n=1 and #m=5. For
		// TSG30ch1, channel 3 gives #n=0 and #m=4, and channel 7 gives #n=1 and #m=2. Unknown ids
		// leave the info empty.
		switch (itemId) {

		case "PortTAUD": {
			srcInfo = Messages.textlblInputSourceGrp1.replace("#n0", unitNo)
					.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		}

		case "TAUD0ch1": {
			if (iChannelNo < 8) {
				srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "0")
						.replace("#m", Integer.toString(iChannelNo * 2 + 1));
			} else {
				srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "1")
						.replace("#m", Integer.toString((iChannelNo - 8) * 2 + 1));
			}

			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		}

		case "TAUD0ch0": {
			srcInfo = Messages.textlblInputSourceGrp3.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		}

		case "TAUD1ch0": {
			srcInfo = Messages.textlblInputSourceGrp4.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		}

		case "TSG30ch1": {
			if (iChannelNo < 6) {
				srcInfo = Messages.textlblInputSourceGrp5.replace("#n", "0")
						.replace("#m", Integer.toString(iChannelNo + 1));
			} else {
				srcInfo = Messages.textlblInputSourceGrp5.replace("#n", "1")
						.replace("#m", Integer.toString(iChannelNo - 6 + 1));
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		}
		default:
			break;
		}
		return info;
	}

	/**
	 * Both options share one listener, so changing either refreshes the label.
	 */
	private void installListener() {
		opInputSource.addSelectionListener(cmbInputSourceListener);
		opInputSignal.addSelectionListener(cmbInputSourceListener);
	}

	/**
	 * This removes the same instance added in installListener, which undoes the registration.
	 */
	private void unstallListener() {
		opInputSource.removeSelectionListener(cmbInputSourceListener);
		opInputSignal.removeSelectionListener(cmbInputSourceListener);
	}
}
