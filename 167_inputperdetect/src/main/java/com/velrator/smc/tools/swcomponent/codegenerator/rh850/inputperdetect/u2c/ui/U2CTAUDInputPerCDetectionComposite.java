/*
 * Builds the input setting area for the TAUD case and drops two groups the superclass built. The
 * new three-column group holds an input type combo, an input source combo and a coloured label
 * that spells out the actual input when the input signal is selected by port. Widths scale with
 * zoomFactor, the pixel width of a message in this composite's font divided by 60 or 61.
 * createInputSettingIniOpt fetches the inputSignal and Taudselection options.
 * createInputSettingIniUi then binds them, fills the info label and registers one listener on both
 * options so that any selection change rebuilds the text. deinitializeUI detaches that listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2CTAUDInputPerCDetectionComposite extends InputPeriodCountDetectionComposite {

	protected Label lblInputSignal;
	protected Combo cmbInputSignal;
	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;
	protected Label lblInterruptNumberTmp;
	protected Label lblInputSourceInfo;
	protected IOption opInterruptNumber;
	protected IOption opInputSignal;
	protected IOption opInputSource;
	/**
	 * Pixels per width unit, 0 until measured; it has no initializer, so a value set while the
	 * superclass constructor runs is kept.
	 */
	protected double zoomFactor;

	public U2CTAUDInputPerCDetectionComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// Both groups are dropped only after super.initializeUI has built them; disposing a Group
		// also disposes its child widgets.
		groupInputSetting.dispose();
		grpInputSetting.dispose();
	}

	protected void calculateZoomFactor() {
		// Measures lengthMessage in this composite's font and divides by 60 for a Japanese default
		// locale or 61 otherwise, so a 122-pixel extent under an English locale gives 2.0. The GC
		// holds a native resource, so it is disposed right after measuring.
		GC gc = new GC(this);
		Locale locale = Locale.getDefault();
		boolean bJp = locale.getLanguage().equals(new Locale("ja").getLanguage());
		zoomFactor = (double) gc.textExtent(InputPeriodCountDetectionMessages.lengthMessage).x / (bJp ? 60 : 61);
		gc.dispose();
	}

	/**
	 * One listener instance serves both options, so the same object is passed to add and remove.
	 */
	private IOptionSelectionListener cmbInputSelectListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshInputSourceInfo();
		}

	};

	/*
	 * Create group for Input setting
	 */
	@Override
	protected void createInpSettingGroup() {
		// Measured on first need, in case nothing has set the factor yet.
		if (0 == zoomFactor) {
			calculateZoomFactor();
		}
		// Input setting
		grpInpSetting = new Group(this, SWT.NONE);

		GridLayout grpoutInputSetting = new GridLayout(3, false);
		grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);

		// Group width is the label column plus 56 scaled units; with firsttext 100 and zoomFactor
		// 2.0 that is 100 + 112 = 212 pixels.
		grpInpData.widthHint = firsttext + (int)Math.ceil(56 * zoomFactor);
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(InputPeriodCountDetectionMessages.textgrpinput);

		// input type
		lblInputSignal = new Label(grpInpSetting, SWT.NONE);

		GridData gdlblNewLabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firsttext;
		lblInputSignal.setLayoutData(gdlblNewLabel);
		lblInputSignal.setText(InputPeriodCountDetectionMessages.textlblInputType);

		// Combo for selecting
		cmbInputSignal = new Combo(grpInpSetting, SWT.READ_ONLY);

		GridData gdcmbSelectByTaudtin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSelectByTaudtin.widthHint = usualCombo;
		cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);

		// Empty filler takes the third column so the input source label starts a new row.
		new Label(grpInpSetting, SWT.NONE);

		// input source select list
		lbltaud = new Label(grpInpSetting, SWT.NONE);

		GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);

		gdlbltaud.widthHint = firsttext;
		lbltaud.setLayoutData(gdlbltaud);
		lbltaud.setText("Input source");

		// Combo for selecting
		cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);

		GridData gdcominputTaud = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);

		gdcominputTaud.widthHint = usualCombo;
		cominputTaud.setLayoutData(gdcominputTaud);
		cominputTaud.select(1);

		// label for input source number
		lblInputSourceInfo = new Label(grpInpSetting, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		GridData gdLblInputSourceInfo = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// Info label gets 16 scaled units beyond firsttext and is indented by an eighth of
		// firsttext, e.g. 12 pixels for a firsttext of 100 under integer division.
		gdLblInputSourceInfo.widthHint = firsttext + (int)Math.ceil(16 * zoomFactor);
		gdLblInputSourceInfo.horizontalIndent = firsttext / 8;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		// Left empty here; refreshInputSourceInfo fills it once the options are bound.
		lblInputSourceInfo.setText("");
	}

	@Override
	protected void createInputSettingIniOpt(IAllocatableOptionSource options) {
		// Must run before createInputSettingIniUi, which binds these options and reads their
		// selections.
		opInputSignal = options.getOption("inputSignal");
		opInputSource = options.getOption("Taudselection");
	}

	@Override
	protected void createInputSettingIniUi() {
		new ComboBindingOption(cominputTaud, opInputSource);
		new LabelBindingOption(lbltaud, opInputSource);

		new LabelBindingOption(lblInputSignal, opInputSignal);
		new ComboBindingOption(cmbInputSignal, opInputSignal);
		
		// Fills the info label for the current selections before the listener starts tracking
		// changes.
		refreshInputSourceInfo();
		installListener();
	}

	private void refreshInputSourceInfo() {
		lblInputSourceInfo.setText(getInputSourceInfo());
	}

	/**
	 * Returns an empty string unless the input signal selection id is selByPort, and also for any
	 * source id the switch does not list.
	 */
	private String getInputSourceInfo() {
		String info = "";
		String inputSignalItemId = opInputSignal.getSelection().getId();
		if (false == "selByPort".equals(inputSignalItemId)) {
			return info;
		}

		String itemId = opInputSource.getSelection().getId();
		String srcInfo = "";
		// The Level0 and Level1 channel strings fill the message placeholders. The Level1 string
		// is parsed for every case, so a non-numeric value throws NumberFormatException even for
		// sources that never use the number.
		String unitNo = getAllocatable().getChannel(ChannelLevel.Level0);
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level1);
		int iChannelNo = Integer.parseInt(channelNo);
		switch (itemId) {
		case "PortTAUD":
			srcInfo = InputPeriodCountDetectionMessages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1",
					channelNo);
			// Every branch wraps its source text into textlblActualinput by replacing xxx.
			info = InputPeriodCountDetectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD0ch0":
			srcInfo = InputPeriodCountDetectionMessages.textlblInputSourceGrp3.replace("#n1", channelNo);
			info = InputPeriodCountDetectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD0ch1":
			// Channels below 8 map to #n 0 and #m 2*ch+1, higher ones to #n 1 and #m 2*(ch-8)+1;
			// channel 3 gives 0 and 7, channel 10 gives 1 and 5.
			if (iChannelNo < 8) {
				srcInfo = InputPeriodCountDetectionMessages.textlblInputSourceGrp2.replace("#n", "0").replace("#m",
						Integer.toString(iChannelNo * 2 + 1));
			} else {
				srcInfo = InputPeriodCountDetectionMessages.textlblInputSourceGrp2.replace("#n", "1").replace("#m",
						Integer.toString((iChannelNo - 8) * 2 + 1));
			}
			info = InputPeriodCountDetectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD1ch0":
			srcInfo = InputPeriodCountDetectionMessages.textlblInputSourceGrp4.replace("#n1", channelNo);
			info = InputPeriodCountDetectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TSG30ch1":
			// Channels below 6 give #n 0 and #m ch+1, others #n 1 and #m ch-5; channel 2 gives 0
			// and 3, channel 7 gives 1 and 2.
			if (iChannelNo < 6) {
				srcInfo = InputPeriodCountDetectionMessages.textlblInputSourceGrp5.replace("#n", "0").replace("#m",
						Integer.toString(iChannelNo + 1));
			} else {
				srcInfo = InputPeriodCountDetectionMessages.textlblInputSourceGrp5.replace("#n", "1").replace("#m",
						Integer.toString(iChannelNo - 6 + 1));
			}
			info = InputPeriodCountDetectionMessages.textlblActualinput.replace("xxx", srcInfo);
			break;
		default:
			break;
		}
		return info;
	}

	@Override
	protected void deinitializeUI() {
		// Only detaches the listener from both options; no widgets are disposed here.
		unstallListener();
	}

	private void installListener() {
		// listen to input signal and taudselection.
		opInputSignal.addSelectionListener(cmbInputSelectListener);
		opInputSource.addSelectionListener(cmbInputSelectListener);
	}

	private void unstallListener() {
		opInputSignal.removeSelectionListener(cmbInputSelectListener);
		opInputSource.removeSelectionListener(cmbInputSelectListener);
	}
}
