/*
 * Builds the U2C variant of the one pulse output settings panel. It replaces the inherited input
 * settings group with a three-column group holding an input signal combo, an input source combo
 * and a coloured info label. The combos are bound to the allocatable's "inputSignal" and
 * "taudinputsel" options, and one shared selection listener keeps the label text in step with
 * both. The info text is built from the two selections and the allocatable's unit and channel
 * numbers, and is empty unless the input signal is "selByPort".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputComposite;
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

public class U2COnePulseOutputComposite extends OnePulseOutputComposite{

	protected Label lblInputSignal;
	protected Combo cmbInputSignal;
	protected Label lblInputSource;
	protected Combo cmbInputSource;
	protected Label lblInputSourceInfo;

	protected IOption opInputSignal;
	protected IOption opInputSource;

	public U2COnePulseOutputComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// The two options are looked up after the parent's; either lookup may give null, and the
		// UI binding below skips a null option.
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opInputSignal = options.getOption("inputSignal");
		opInputSource = options.getOption("taudinputsel");
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// The inherited input group is disposed so that the input controls appear only in the
		// group built by initGrptaudinputsel.
		grpInputSetting.dispose();
		// Each binding object ties a label or combo to its option, so the widgets from
		// initGrptaudinputsel must already exist here.
		if(opInputSignal != null){
			new LabelBindingOption(lblInputSignal, opInputSignal);
			new ComboBindingOption(cmbInputSignal, opInputSignal);
		}
		if(opInputSource != null){
			new LabelBindingOption(lblInputSource, opInputSource);
			new ComboBindingOption(cmbInputSource, opInputSource);
		}
		// The label text is set once before the listener is installed so it is correct on first
		// display; later updates come from the listener.
		refreshInputSourceInfo();
		installListener();
	}

	private void refreshInputSourceInfo(){
		lblInputSourceInfo.setText(getInputSourceInfo());
	}

	@Override
	protected void deinitializeUI() {
		// Removes both registrations made in installListener so the options stop calling into this
		// panel once it is taken down.
		unstallListener();
	}

	@Override
	protected void initGrptaudinputsel() {
		grptaudinputsel = new Group(this, SWT.NONE);
		// Three columns: label and combo on each row, then a filler on the first row and the info
		// label on the second.
		GridLayout glgroup = new GridLayout(3, false);
		grptaudinputsel.setLayout(glgroup);
		GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grptaudinputsel.setLayoutData(gdgroup);
		grptaudinputsel.setText(Messages.textgrpinput);

		lblInputSignal = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdlblNewLabel.widthHint = firstColWidth;
		lblInputSignal.setLayoutData(gdlblNewLabel);
		lblInputSignal.setText(Messages.textlblInputType);
		cmbInputSignal = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcmbSelectByTaudtin = new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1);
		gdcmbSelectByTaudtin.widthHint = comboItemWidth;
		cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);
		// Empty filler that pushes the input source label to the start of the next row.
		new Label(grptaudinputsel, SWT.NONE);

		lblInputSource = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblTaudtinSelection = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblTaudtinSelection.widthHint = firstColWidth;
		lblInputSource.setLayoutData(gdlblTaudtinSelection);
		lblInputSource.setText(Messages.textlblInputSource);
		cmbInputSource = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdcombo.widthHint = comboItemWidth;
		cmbInputSource.setLayoutData(gdcombo);

		lblInputSourceInfo = new Label(grptaudinputsel, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblInputSourceInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The info label is twice the first column width and indented by an eighth of it, so a
		// first column of 160 gives width 320 and indent 20.
		gdLblInputSourceInfo.widthHint = firstColWidth*2;
		gdLblInputSourceInfo.horizontalIndent = firstColWidth/8;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		lblInputSourceInfo.setText("");
	}

	private String getInputSourceInfo(){
		String info = "";
		String inputSignalItemId = opInputSignal.getSelection().getId();
		// Any signal other than "selByPort" gives an empty string, which clears the label.
		if(!"selByPort".equals(inputSignalItemId)){
			return info;
		}

		String itemId = opInputSource.getSelection().getId();

		String srcInfo = "";
		String unitNo =getAllocatable().getChannel(ChannelLevel.Level0);
		String channelNo =getAllocatable().getChannel(ChannelLevel.Level1);
		// The channel is parsed before the switch, so it must be an integer even for cases that do
		// not use the number; otherwise parseInt throws NumberFormatException.
		int iChannelNo = Integer.parseInt(channelNo);
		switch(itemId){
		case "TAUD0ch0":
			srcInfo = Messages.textlblInputSourceGrp3.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD0ch1":
			// Channels 0 to 7 map to #n 0 and 8 upward to #n 1, with #m twice the channel within
			// its half plus one: channel 3 gives #n 0, #m 7 and channel 10 gives #n 1, #m 5.
			if(iChannelNo < 8){
				srcInfo =Messages.textlblInputSourceGrp2.replace("#n", "0").replace("#m", Integer.toString(iChannelNo * 2 + 1));
			}else{
				srcInfo =Messages.textlblInputSourceGrp2.replace("#n", "1").replace("#m", Integer.toString((iChannelNo - 8) * 2 + 1));
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD1ch0":
			srcInfo = Messages.textlblInputSourceGrp4.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TSG30ch1":
			// The split is at 6 here: channel 4 gives #n 0, #m 5, and channel 7 gives #n 1, #m 2.
			if(iChannelNo < 6){
				srcInfo =Messages.textlblInputSourceGrp5.replace("#n", "0").replace("#m", Integer.toString(iChannelNo + 1));
			}else{
				srcInfo =Messages.textlblInputSourceGrp5.replace("#n", "1").replace("#m", Integer.toString(iChannelNo - 6 + 1));
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "PortTAUD":
			srcInfo =Messages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		}
		// An input source id not listed in the switch leaves the text empty.
		return info;
	}

	/**
	 * The same listener instance is added to both options, so unstallListener removes exactly what
	 * was added here.
	 */
	private void installListener(){
		opInputSource.addSelectionListener(cmbInputSourceListener);
		opInputSignal.addSelectionListener(cmbInputSourceListener);
	}
	private void unstallListener(){
		opInputSource.removeSelectionListener(cmbInputSourceListener);
		opInputSignal.removeSelectionListener(cmbInputSourceListener);
	}

	/**
	 * The info label refreshes on both input source and input signal changes.
	 */
	private IOptionSelectionListener cmbInputSourceListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			refreshInputSourceInfo();
		}
	};
}
