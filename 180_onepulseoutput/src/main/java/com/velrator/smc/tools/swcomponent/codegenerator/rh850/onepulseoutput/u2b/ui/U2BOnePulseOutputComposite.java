/*
 * Builds the settings panel for one-pulse output on this device, changing the inherited layout in
 * two places. It replaces the input group with input-signal and input-source combos plus an info
 * label, and adds an optional interrupt-number row to the interrupt group. initializeOption fills
 * the three option fields that initializeUI then binds to their label and combo pairs. One shared
 * listener on the signal and source options rebuilds the info text whenever either selection
 * changes. It is added in initializeUI and removed in deinitializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b.ui;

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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2BOnePulseOutputComposite extends OnePulseOutputComposite {
	protected Label lblInputSignal;
	protected Combo cmbInputSignal;
		
	protected Label lblInputSource;
	protected Combo cmbInputSource;
	
	/**
	 * Shows the resolved physical input when the signal is taken from a port; otherwise its text
	 * is empty.
	 */
	protected Label lblInputSourceInfo;
	
	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;
	
	/**
	 * Fills the third grid cell of the interrupt-number row, so it is disposed together with that
	 * row.
	 */
	protected Label lblInterruptNumberTmp; 
	
	/**
	 * Filled by initializeOption from the allocatable's option source, then bound and listened to
	 * in initializeUI.
	 */
	protected IOption opInputSignal;
	protected IOption opInputSource;
	protected IOption opInterruptNumber;
	
	public U2BOnePulseOutputComposite(Composite parent, int style) {
		super(parent, style);		
	}
	
	@Override
	protected void initGrptaudinputsel() {
		grptaudinputsel = new Group(this, SWT.NONE);
		// Three columns per row: label, combo, and a third cell holding either a filler or the
		// info label.
		GridLayout glgroup = new GridLayout(3, false);
        grptaudinputsel.setLayout(glgroup);
		GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);		
		grptaudinputsel.setLayoutData(gdgroup);
		grptaudinputsel.setText(Messages.textgrpinput);
		
		/* Label：Input signal */
		lblInputSignal = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firstColWidth;
		lblInputSignal.setLayoutData(gdlblNewLabel);
		lblInputSignal.setText(Messages.textlblInputType);
		
		/* Combo */		
		cmbInputSignal = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcmbSelectByTaudtin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSelectByTaudtin.widthHint = comboItemWidth;
		cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);
		
		// Empty filler in the third column, so the input-source label starts a new grid row.
		new Label(grptaudinputsel, SWT.NONE);
		
		/* Label */
		lblInputSource = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTaudtinSelection.widthHint = firstColWidth;	
		lblInputSource.setLayoutData(gdlblTaudtinSelection);
		lblInputSource.setText(Messages.textlblInputSource);
		
		/* Combox */
		cmbInputSource = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = comboItemWidth;
		cmbInputSource.setLayoutData(gdcombo);
		
		lblInputSourceInfo = new Label(grptaudinputsel, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblInputSourceInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The width hint is twice the first column and the indent one eighth of it; for example, a
		// first column of 120 gives 240 and 15.
		gdLblInputSourceInfo.widthHint = firstColWidth * 2;
		gdLblInputSourceInfo.horizontalIndent = firstColWidth / 8;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		lblInputSourceInfo.setText("");
	}

	@Override
	protected void initGrpInterruptSetting() {		
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		
		GridLayout glgrpInterruptSetting = new GridLayout(3, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        
        /* Checkbox */
		cbint = new Button(grpInterruptSetting, SWT.CHECK);
		cbint.setSelection(true);
		cbint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		cbint.setText(Messages.textchkEnable);
		
		/* Label：Interrupt number */
		lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblInterruptNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptNumber.widthHint = firstColWidth;
		lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
		lblInterruptNumber.setText(Messages.textlblInterruptNumber);

		cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);

		GridData gdCmbInterruptNumbe = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbInterruptNumbe.widthHint = comboItemWidth;
		cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);
		
		lblInterruptNumberTmp = new Label(grpInterruptSetting, SWT.NONE);
				
		lblpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblpriority.widthHint = firstColWidth;
		lblpriority.setLayoutData(gdlblpriority);
		lblpriority.setText(Messages.textlblPriority);
		
		combopriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombopriority.widthHint = comboItemWidth;		
		combopriority.setLayoutData(gdcombopriority);		

		// Filler that completes the three-column priority row.
		new Label(grpInterruptSetting, SWT.NONE);
	}
	
	@Override
	protected void initializeUI() {		
		// The inherited input-setting group is dropped, and the input controls come from
		// grptaudinputsel instead.
		grpInputSetting.dispose();
		super.initializeUI();

		/* Init grptaudinputsel */
		if (opInputSignal != null) {
			new LabelBindingOption(lblInputSignal, opInputSignal);
			new ComboBindingOption(cmbInputSignal, opInputSignal);
		}
		
		if (opInputSource != null) {
			new LabelBindingOption(lblInputSource, opInputSource);
			new ComboBindingOption(cmbInputSource, opInputSource);
		}
	
		if (opInterruptNumber != null) {
			new LabelBindingOption(lblInterruptNumber, opInterruptNumber);
			new ComboBindingOption(cmbInterruptNumber, opInterruptNumber);
		} else {
			// Without an interrupt-number option the whole row is disposed, placeholder included,
			// so the grid keeps no empty cells.
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose();
			lblInterruptNumberTmp.dispose();
		}
		
		// Sets the initial text before listeners exist, so the label matches the current
		// selections.
		refreshInputSourceInfo();
		
		installListener();
	}

	@Override
	protected void deinitializeUI() {
		// Removes the same listener instance that initializeUI added to both options.
		unstallListener();
	}
	

	@Override
	protected void initializeOption() {
		super.initializeOption();
			
		// Options are looked up by the keys "inputSignal", "inputSource" and "interruptNumber".
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		opInputSignal = options.getOption("inputSignal");
		opInputSource = options.getOption("inputSource");
		opInterruptNumber = options.getOption("interruptNumber");
	}
	
	private void refreshInputSourceInfo()
	{
		lblInputSourceInfo.setText(getInputSourceInfo());
	}

	/**
	 * Returns an empty string unless the input signal is "selByPort" or the source id is unknown.
	 * Otherwise the placeholders in a Messages template are filled with the unit (Level0) and
	 * channel (Level1), and the result is wrapped in textlblActualinput at "xxx".
	 */
	private String getInputSourceInfo(){
		String info = "";
		String inputSignalItemId = opInputSignal.getSelection().getId();
		if (!"selByPort".equals(inputSignalItemId)) {
			return info;
		}
		
		String itemId = opInputSource.getSelection().getId();
		String srcInfo = "";
		String unitNo = getAllocatable().getChannel(ChannelLevel.Level0);
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level1);
		// Parsed on every port-selected call, even for cases that use only the string form.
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
		case "TAUD0ch1":
			// Channels 0 to 7 map to group 0 and channels 8 and up to group 1, with #m = 2 x
			// offset + 1; for example, channel 3 gives #n 0, #m 7 and channel 10 gives #n 1, #m 5.
			if (iChannelNo < 8) {
				srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "0").replace("#m", Integer.toString(iChannelNo * 2 + 1));
				
			} else {
				srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "1").replace("#m", Integer.toString((iChannelNo - 8) * 2 + 1));				
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;			
		case "TAUD1ch0":
			srcInfo = Messages.textlblInputSourceGrp4.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TSG30ch1":
			// Channels 0 to 5 map to group 0 and channels 6 and up to group 1, with #m = offset +
			// 1; for example, channel 2 gives #n 0, #m 3 and channel 7 gives #n 1, #m 2.
			if (iChannelNo < 6) {
				srcInfo = Messages.textlblInputSourceGrp5.replace("#n", "0").replace("#m", Integer.toString(iChannelNo + 1));
				
			} else {
				srcInfo = Messages.textlblInputSourceGrp5.replace("#n", "1").replace("#m", Integer.toString(iChannelNo - 6 + 1));				
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		default:
			break;
		}
		
		return info;
	}
	
	
	/**
	 * Input-source and input-signal changes both refresh the label.
	 */
	private IOptionSelectionListener cmbInputSourceListener = new IOptionSelectionListener() {		
		@Override
		public void selectionChanged(OptionSelectionEvent e) {
			refreshInputSourceInfo();			
		}
	};
	
	private void installListener() {		
		opInputSource.addSelectionListener(cmbInputSourceListener);
		opInputSignal.addSelectionListener(cmbInputSourceListener);
	}
	
	private void unstallListener() {
		opInputSource.removeSelectionListener(cmbInputSourceListener);
		opInputSignal.removeSelectionListener(cmbInputSourceListener);
	}
}
