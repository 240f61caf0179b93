/*
 * Builds a settings panel on top of the inherited input pulse judgment composite, adding an
 * input-signal combo, an input-source combo and a coloured line that names the actual input pin.
 * initializeOption looks up the two options, initGrptaudinputsel creates the widgets, and
 * initializeUI binds each widget to its option, fills the pin line and starts listening. A change
 * in either option reruns getInputSourceInfo, which builds the pin text from the selected source
 * and the allocatable's unit and channel numbers. deinitializeUI stops the listening.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentComposite;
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

public class U2CTAUDInputPluseJudgComposite extends InputPulseJudgmentComposite{
	protected Label lblInputSignal;
	protected Combo cmbInputSignal;
	
	protected Label lblInputSource;
	protected Combo cmbInputSource;
	
	protected Label lblInputSourceInfo;
	
	/**
	 * Filled by initializeOption; initializeUI binds the matching label and combo only when the
	 * option is non-null.
	 */
	protected IOption opInputSignal;
	protected IOption opInputSource;
	public U2CTAUDInputPluseJudgComposite(
			  Composite parent,				  	  
			  int style)
	{
		super(parent, style);
	}
	
	/**
	 * Keeps the pin line in step with the input signal and input source options.
	 */
	private IOptionSelectionListener cmbInputSourceListener = new IOptionSelectionListener() {
		/* (non-Javadoc)
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener#selectionChanged(com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent)
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			// Rebuilds the whole text from both current selections, since the text depends on both
			// options whichever one fired.
			refreshInputSourceInfo();			
		}
	};
	
	protected void initializeUI ()
	{
		super.initializeUI();
		// the inherited input groups are replaced by grpInpSetting
		groupInputSetting.dispose();
		grpInputSetting.dispose();
		
		if (this.opInputSignal != null)
		{
			new LabelBindingOption(this.lblInputSignal, this.opInputSignal);
			new ComboBindingOption(this.cmbInputSignal, this.opInputSignal);
		}
		
		if (this.opInputSource != null)
		{
			new LabelBindingOption(this.lblInputSource, this.opInputSource);
			new ComboBindingOption(this.cmbInputSource, this.opInputSource);
		}
		// Fills the pin line before listening starts, so it is right on first display and not only
		// after the first change.
		this.refreshInputSourceInfo();
		this.installListener();
	}
	
	protected void deinitializeUI ()
	{
		// Stops the shared listener from writing to the label of a panel being torn down.
		this.unstallListener();
	}
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
	 */
	protected void initializeOption() {
		super.initializeOption();
		// initializeUI binds only the options found here, so it relies on this method having run
		// first.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);	
		this.opInputSignal = options.getOption("inputSignal");
		this.opInputSource = options.getOption("Taudselection"); 
	}

	
	/**
	 * Lays out a three-column grid: the first row holds the signal label, its combo and an empty
	 * filler cell, and the second row holds the source label, its combo and the pin line.
	 * initializeUI binds these widgets and writes the pin line, so they must exist first.
	 */
	protected void initGrptaudinputsel() {
		this.grpInpSetting= new Group(this, SWT.NONE);
		GridLayout grpoutInputSetting = new GridLayout(3, false);
		grpInpSetting.setLayout(grpoutInputSetting);
		GridData grpInpData = new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1);
		grpInpData.widthHint = firsttext*5;
		grpInpSetting.setLayoutData(grpInpData);
		grpInpSetting.setText(InputPulseJudgmentMessages.textgrpinput);
		
		lblInputSignal = new Label(grpInpSetting, SWT.NONE);
		GridData gdlbltaud = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
		gdlbltaud.widthHint = firsttext;
		lblInputSignal.setLayoutData(gdlbltaud);
		
		cmbInputSignal = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcominputTaud = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcominputTaud.widthHint = usualCombo;
		cmbInputSignal.setLayoutData(gdcominputTaud);
		
		// Fills the third cell so the source label starts the second row.
		new Label(grpInpSetting, SWT.NONE);
		
		lblInputSource = new Label(grpInpSetting, SWT.NONE);
		GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTaudtinSelection.widthHint = firsttext;
		lblInputSource.setLayoutData(gdlblTaudtinSelection);		
		
		cmbInputSource = new Combo(grpInpSetting, SWT.READ_ONLY);
		GridData gdcombo = new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = usualCombo;
		cmbInputSource.setLayoutData(gdcombo);
					
		lblInputSourceInfo = new Label(grpInpSetting, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblInputSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblInputSourceInfo.widthHint = actualwidth;
		gdLblInputSourceInfo.horizontalIndent = firsttext/10;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		lblInputSourceInfo.setText("");
	}
	private void refreshInputSourceInfo() {
		this.lblInputSourceInfo.setText(this.getInputSourceInfo());
	}
	// describes the actual input pin when the input signal is selected by port
	private String getInputSourceInfo() {
		String info="";
		String inputSignalItemId = this.opInputSignal.getSelection().getId();
		// Any other signal selection returns the empty string, which blanks the pin line.
		if(!"selByPort".equals(inputSignalItemId)) {
			return info;
		}
		String itemId = this.opInputSource.getSelection().getId();
		String srcInfo="";
		String unitNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		String channelNo= this.getAllocatable().getChannel(ChannelLevel.Level1);
		
		// Integer.parseInt throws NumberFormatException if the level-1 channel is not a decimal
		// number.
		int iChannelNo = Integer.parseInt(channelNo);
		switch(itemId) {
			case "PortTAUD":
				srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1", channelNo);
				info=InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			case "TAUD0ch1":
				// Channels 0 to 7 give #n 0 and channels 8 and up give #n 1, each with the odd
				// index 2k+1 within its half: channel 3 gives #n 0, #m 7, and channel 10 gives #n
				// 1, #m 5.
				if(iChannelNo < 8) {
					srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp2.replace("#n", "0").replace("#m", Integer.toString(iChannelNo*2+1));
				}else {
					srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp2.replace("#n", "1").replace("#m", Integer.toString((iChannelNo-8)*2+1));
				}
				info=InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			case "TAUD0ch0": 
				srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp3.replace("#n1", channelNo);
				info=InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			case "TAUD1ch0": 
				srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp4.replace("#n1", channelNo);
				info=InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			case "TSG30ch1":
				// Channels 0 to 5 give #n 0 with #m = channel + 1, and channels 6 and up give #n 1
				// with #m = channel - 5: channel 4 gives 0 and 5, and channel 7 gives 1 and 2.
				if(iChannelNo < 6) {
					srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp5.replace("#n", "0").replace("#m", Integer.toString(iChannelNo+1));
				}else {
					srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp5.replace("#n", "1").replace("#m", Integer.toString(iChannelNo-6+1));
				}
				info=InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo);
				break;
			// An unknown source id leaves info empty.
			default:
				break;
			}
		return info;
		
	}
	private void installListener() {
		// One listener instance on both options means either change refreshes the pin line, and
		// unstallListener can remove that same instance.
		this.opInputSource.addSelectionListener(cmbInputSourceListener);
		this.opInputSignal.addSelectionListener(cmbInputSourceListener);
	}
	private void unstallListener() {
		this.opInputSource.removeSelectionListener(cmbInputSourceListener);
		this.opInputSignal.removeSelectionListener(cmbInputSourceListener);
	}
	
}
