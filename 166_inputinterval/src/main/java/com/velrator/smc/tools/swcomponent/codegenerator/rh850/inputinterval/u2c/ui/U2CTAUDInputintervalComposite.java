/*
 * Builds the settings panel for a U2C TAUD input-interval channel, replacing the base input groups
 * with one group holding an input-signal combo, an input-source combo and an information label.
 * initializeOption fetches the "inputSignal" option. initializeUI then binds the combos to that
 * option and to the inherited TAUD input-selection option. After that, initializeUI fills the
 * information label and registers one shared listener on both options. The listener rewrites the
 * label whenever either selection changes. deinitializeUI detaches it again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2CTAUDInputintervalComposite extends InputtimerComposite {

	/** The lbl input signal. */
	protected Label lblInputSignal;

	/** The combo box input signal type. */
	protected Combo cmbInputSignal;

	/** The lbl input source. */
	protected Label lblInputSource;

	/** The cmb input source. */
	protected Combo cmbInputSource;

	/** The lbl input source info. */
	protected Label lblInputSourceInfo;

	/**
	 * Holds null when the option source has no "inputSignal" option, and initializeUI skips that
	 * binding in that case.
	 */
	protected IOption opInputSignal;

	public U2CTAUDInputintervalComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();

		IAllocatableOptionSource options = this.getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		opInputSignal = options.getOption("inputSignal");
	}

	@Override
	protected void initializeUI() {
		// Both inherited groups are disposed before the superclass builds the UI, so only the
		// group made in initGrptaudinputsel stays in the panel.
		groupInputSetting.dispose();
		grpInputSetting.dispose();

		// The bindings below use the label and combo fields, so those widgets must exist by the
		// time this call returns.
		super.initializeUI();

		// Input Signal type
		if (opInputSignal != null) {
			new LabelBindingOption(lblInputSignal, opInputSignal);
			new ComboBindingOption(cmbInputSignal, opInputSignal);
		}

		// Input Source
		if (opTAUDinputsel != null) {
			new LabelBindingOption(lblInputSource, opTAUDinputsel);
			new ComboBindingOption(cmbInputSource, opTAUDinputsel);
		}

		// initialize information label
		refreshInputSourceInfo();

		// Keeps the info label in step with input signal and source changes. The listener is removed again in
		// deinitializeUI.
		installListener();
	}

	@Override
	protected void deinitializeUI() {
		unstallListener();
	}

	@Override
	protected void initGrptaudinputsel() {
		// input signal
		grptaudinputsel = new Group(this, SWT.NONE);
		// The layout has three columns. The first row holds the signal label, the signal combo and
		// an empty placeholder label. The second row holds the source label, the source combo and
		// the information label.
		GridLayout glgroup = new GridLayout(3, false);
		grptaudinputsel.setLayout(glgroup);
		GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grptaudinputsel.setLayoutData(gdgroup);
		grptaudinputsel.setText(Messages.textgrpinput);
		// label
		lblInputSignal = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firstColWidth;
		lblInputSignal.setLayoutData(gdlblNewLabel);
		lblInputSignal.setText(Messages.textlblInputType);
		cmbInputSignal = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcmbSelectByTaudtin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSelectByTaudtin.widthHint = comboItemWidth;
		cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);
		new Label(grptaudinputsel, SWT.NONE);
		// label for combo box
		lblInputSource = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTaudtinSelection.widthHint = firstColWidth;
		lblInputSource.setLayoutData(gdlblTaudtinSelection);
		lblInputSource.setText(Messages.textlblInputSource);
		// combo box
		cmbInputSource = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = comboItemWidth;
		cmbInputSource.setLayoutData(gdcombo);
		// information
		lblInputSourceInfo = new Label(grptaudinputsel, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblInputSourceInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// With firstColWidth 160, the info label asks for 320 pixels and is indented 20.
		gdLblInputSourceInfo.widthHint = firstColWidth * 2;
		gdLblInputSourceInfo.horizontalIndent = firstColWidth / 8;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		lblInputSourceInfo.setText("");

	}

	private void refreshInputSourceInfo() {
		lblInputSourceInfo.setText(getInputSourceInfo());
	}

	/**
	 * Returns an empty string unless the input signal is "selByPort" or the source item is one of
	 * the listed cases. Otherwise it fills the "xxx" slot of the actual-input text with a source
	 * description built from the unit and channel numbers.
	 */
	private String getInputSourceInfo() {
		String info = "";

		String inputSignalItemId = opInputSignal.getSelection().getId();
		if (!("selByPort".equals(inputSignalItemId))) {
			return info;
		}

		String itemId = opTAUDinputsel.getSelection().getId();
		String srcInfo = "";
		String unitNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level1);
		// Parsed before the switch, so a non-numeric channel string throws NumberFormatException
		// even for cases that never use the number.
		int iChannelNo = Integer.parseInt(channelNo);
		switch (itemId) {
		case "PortTAUD":
			srcInfo = Messages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD0ch0":
			srcInfo = Messages.textlblInputSourceGrp3.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD1ch0":
			srcInfo = Messages.textlblInputSourceGrp4.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD0ch1":
			// Channels 0 to 7 map to group 0 and channels 8 and up to group 1, each at odd index
			// 2k+1. Channel 5 gives "#n"=0 and "#m"=11; channel 10 gives "#n"=1 and "#m"=5.
			if (iChannelNo < 8) {
				srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "0").replace("#m",
						Integer.toString((iChannelNo * 2) + 1));
			} else {
				srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "1").replace("#m",
						Integer.toString(((iChannelNo - 8) * 2) + 1));
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TSG30ch1":
			// Channels 0 to 5 map to group 0 with index channel+1, and later channels map to group
			// 1 counting from 1 again. Channel 7 gives "#n"=1 and "#m"=2.
			if (iChannelNo < 6) {
				srcInfo = Messages.textlblInputSourceGrp5.replace("#n", "0").replace("#m",
						Integer.toString(iChannelNo + 1));
			} else {
				srcInfo = Messages.textlblInputSourceGrp5.replace("#n", "1").replace("#m",
						Integer.toString((iChannelNo - 6) + 1));
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		default:
			info = "";
			break;
		}
		return info;
	}

	/**
	 * A single instance is added to both options, so removeSelectionListener is given the same
	 * reference that was added.
	 */
	private IOptionSelectionListener cmbInputSourceListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshInputSourceInfo();
		}
	};

	private void installListener() {
		opTAUDinputsel.addSelectionListener(cmbInputSourceListener);
		opInputSignal.addSelectionListener(cmbInputSourceListener);
	}

	private void unstallListener() {
		opTAUDinputsel.removeSelectionListener(cmbInputSourceListener);
		opInputSignal.removeSelectionListener(cmbInputSourceListener);
	}
}
