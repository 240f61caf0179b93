/*
 * Builds the SWT input and interrupt settings panel for a U2C TAUD input position detection
 * channel. The inherited input groups are disposed and replaced by one three-column group holding
 * an input-signal combo, an input-source combo and a hint label. The combos and interrupt widgets
 * are bound to the inputSignal, Taudselection, IntPriority and IntEnable options. One listener on
 * the two input options rebuilds the hint text whenever either selection changes; it is installed
 * during UI setup and removed in deinitializeUI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.ui;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2CTAUDInputPDComposite extends InputPositionDetectionComposite {
	
	protected Label lblInputSignal;
	protected Combo cmbInputSignal;
	protected Label lblInterruptNumber;
	protected Combo cmbInterruptNumber;
	protected Label lblInterruptNumberTmp;
	/**
	 * Shows the input text built by getInputSourceInfo, which stays empty unless a port input is
	 * selected.
	 */
	protected Label lblInputSourceInfo;
	
	protected IOption opInterruptNumber;
	protected IOption opInputSignal;
	protected IOption opInputSource;
	

	public U2CTAUDInputPDComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// Discards the two input groups the parent has built; the input controls used here live in
		// grpInpSetting.
		groupInputSetting.dispose();
		grpInputSetting.dispose();
	}
	
	@Override
	protected void createGrpInpSetting() {
		grpInpSetting = new Group(this, SWT.NONE);
		// Three columns: each row is a label, a combo and a third cell.
		GridLayout grpoutInputSetting = new GridLayout(3, false);
		grpInpSetting.setLayout(grpoutInputSetting);

		GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// For example, firsttext 100 gives a width hint of 556.
		grpInpData.widthHint = firsttext * 5 + 56;
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(InputPositionDectionMessages.textgrpinput);

		lblInputSignal = new Label(grpInpSetting, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firsttext;
		lblInputSignal.setLayoutData(gdlblNewLabel);
		lblInputSignal.setText(InputPositionDectionMessages.textlblInputType);
		cmbInputSignal = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcmbSelectByTaudtin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSelectByTaudtin.widthHint = usualCombo;
		cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);
        // Empty filler label that completes the first row, so the source label starts the second.
        new Label(grpInpSetting,SWT.NONE);
		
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

		lblInputSourceInfo = new Label(grpInpSetting, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblInputSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInputSourceInfo.widthHint = firsttext+16;
		// Integer division: firsttext 100 indents the hint by 12.
		gdLblInputSourceInfo.horizontalIndent = firsttext/8;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		lblInputSourceInfo.setText("");
		
	}

	@Override
	protected void createInputSettingIniOpt(IAllocatableOptionSource options) {
		opInputSignal = options.getOption("inputSignal");
		opInputSource = options.getOption("Taudselection");
	}
	
	@Override
	protected void createInputSettingIniUi() {
		new ComboBindingOption(cominputTaud, opInputSource);
		new LabelBindingOption(lbltaud, opInputSource);
		
		new LabelBindingOption(lblInputSignal, opInputSignal);
		new ComboBindingOption(cmbInputSignal, opInputSignal);

		
		// Shows the hint for the current selections before any change event arrives, then
		// subscribes to later changes.
		refreshInputSourceInfo();

		installListener();
	}
	
	@Override
	protected void createIntSettingIniOpt(IAllocatableOptionSource options) {
	    optIntCMIPriority = options.getOption("IntPriority");
	    optIntCMIEnable = options.getOption("IntEnable");
	}
	
    @Override
    protected void createIntSettingIniUi() {
		new CheckButtonBindingItem(cbint, optIntCMIEnable.getItem("Enable"));
	    new LabelBindingOption(lblpriority, optIntCMIPriority);
		new ComboBindingOption(combopriority, optIntCMIPriority);
    }
    
	/**
	 * Input-source and input-signal changes both refresh the hint.
	 */
	private IOptionSelectionListener cmbInputSelectListener = (event) -> refreshInputSourceInfo();
	private void refreshInputSourceInfo() {
		lblInputSourceInfo.setText(getInputSourceInfo());
	}
	/**
	 * Returns an empty string unless the input signal selection is selByPort; unknown source ids
	 * also leave it empty. The channel number is parsed before the switch, so a non-numeric
	 * channel throws even for cases that don't use it.
	 */
	private String getInputSourceInfo() {
		String info = "";
		String inputSignalItemId = opInputSignal.getSelection().getId();
		if ("selByPort".equals(inputSignalItemId)) {
			String itemId = opInputSource.getSelection().getId();
			String srcInfo = "";
			String unitNo = (getAllocatable().getChannel(ChannelLevel.Level0));
			String channelNo = (getAllocatable().getChannel(ChannelLevel.Level1));
			int iChannelNo = Integer.parseInt(channelNo);
			switch (itemId) {
			case "TAUD0ch0":
				srcInfo = InputPositionDectionMessages.textlblInputSourceGrp3.replace("#n1", channelNo);
				info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			case "TAUD1ch0":
				srcInfo = InputPositionDectionMessages.textlblInputSourceGrp4.replace("#n1", channelNo);
				info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			case "TAUD0ch1":
				// Channels below 8 put "0" in #n and 2c+1 in #m, others "1" and 2(c-8)+1; e.g.
				// channel 5 gives 0 and 11, channel 10 gives 1 and 5.
				if(iChannelNo < 8){
					srcInfo = InputPositionDectionMessages.textlblInputSourceGrp2.replace("#n", "0")
							.replace("#m", Integer.toString((iChannelNo*2+1)));
				}else{
					srcInfo = InputPositionDectionMessages.textlblInputSourceGrp2.replace("#n", "1")
							.replace("#m", Integer.toString(((iChannelNo-8)*2+1)));
				}
				info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			case "PortTAUD":
				// Unit fills #n0 and channel fills #n1.
				srcInfo = InputPositionDectionMessages.textlblInputSourceGrp1
				           .replace("#n0", unitNo).replace("#n1", channelNo);
				info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			case "TSG30ch1":
				// Split at 6: channel 3 gives #n "0" and #m "4"; channel 7 gives "1" and "2".
				if(iChannelNo < 6){
					srcInfo = InputPositionDectionMessages.textlblInputSourceGrp5.replace("#n", "0")
							.replace("#m", Integer.toString((iChannelNo+1)));
				}else{
					srcInfo = InputPositionDectionMessages.textlblInputSourceGrp5.replace("#n", "1")
							.replace("#m", Integer.toString(((iChannelNo-6)+1)));
				}
				info = InputPositionDectionMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			default:
				break;
			}
		}
		return info;
	}
	
	@Override
	protected void deinitializeUI() {
		// Detaches the listener from both options so later selection changes no longer touch this
		// panel's label.
		unstallListener();
	}

	private void installListener() {
		// The same listener instance goes to both options, which lets unstallListener remove it by
		// reference.
		opInputSource.addSelectionListener(cmbInputSelectListener);
		opInputSignal.addSelectionListener(cmbInputSelectListener);
	}

	private void unstallListener() {
		opInputSource.removeSelectionListener(cmbInputSelectListener);
		opInputSignal.removeSelectionListener(cmbInputSelectListener);
	}

}
