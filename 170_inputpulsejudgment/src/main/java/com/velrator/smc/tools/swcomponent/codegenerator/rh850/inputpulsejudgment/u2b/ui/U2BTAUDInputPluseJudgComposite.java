/*
 * Builds the SWT panel for TAUD input pulse judgment settings, extending the base composite with
 * an input group and an interrupt group. initializeOption looks up the options "inputSignal",
 * "inputSource" and "interruptNumber" from the allocatable's option source. initializeUI then
 * binds each option to its label and combo, and removes the interrupt number row when its option
 * is null. It also sets the initial info text and registers one listener on both the input signal
 * and input source options. After that, changing either option recomputes the "actual input" text,
 * and deinitializeUI detaches the listener again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b.ui;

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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Input pulse judgment (TAUD) control composite
 */
public class U2BTAUDInputPluseJudgComposite extends InputPulseJudgmentComposite {

	/**
     * label Signal
     */
    protected Label lblInputSignal;

    /**
     * Combo input Signal
     */
    protected Combo cmbInputSignal;
    
    /**
     * label Source
     */
    protected Label lblInputSource;

    /**
     * Combo input Source
     */
    protected Combo cmbInputSource;

    /**
     * Shows the actual input source text built by getInputSourceInfo. The text is empty unless the
     * input signal is selected by port.
     */
    protected Label lblInputSourceInfo;
        
    protected Label lblInterruptNumber;
    
    protected Combo cmbInterruptNumber;

    /**
     * An empty third cell that completes the interrupt number row in the three-column grid.
     */
    protected Label lblInterruptNumberTmp;
    
    /**
     * option input Signal
     */
    protected IOption opInputSignal;
    
    /**
     * option input Source
     */
    protected IOption opInputSource;  
    
    /**
     * May be null. In that case initializeUI disposes the interrupt number label, combo and filler
     * instead of binding them.
     */
    protected IOption opInterruptNumber;

	public U2BTAUDInputPluseJudgComposite(Composite parent, int style) {
		super(parent, style);
	}

    /**
     * option selection listener of input source combo
     */
    private IOptionSelectionListener cmbInputSourceListener = new IOptionSelectionListener() {
        // The same instance is registered on both options, so a change to either the signal or the
        // source refreshes the info label.
        public void selectionChanged(OptionSelectionEvent event) {
            refreshInputSourceInfo();
        }
    };
    
    protected void initializeUI() {
        super.initializeUI();
        
        groupInputSetting.dispose();
        grpInputSetting.dispose();
        
		// Bindings are skipped for null options. Even so, refreshInputSourceInfo and
		// installListener below dereference opInputSignal and opInputSource directly, so both must
		// be set before this point.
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
			// These three widgets fill one whole row of the three-column interrupt grid. Disposing
			// all of them keeps the priority label and combo aligned in the next row.
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose(); 
			lblInterruptNumberTmp.dispose();
		}
	    // This sets the label from the current selections before the listener exists; later
	    // changes arrive through cmbInputSourceListener.
	    refreshInputSourceInfo();
	    installListener();
	}

	@Override
	protected void deinitializeUI() {
		unstallListener();
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		opInputSignal = options.getOption("inputSignal");
		opInputSource = options.getOption("inputSource");
		opInterruptNumber = options.getOption("interruptNumber");
	}

	/**
	 * Lays out a three-column grid in two rows. The first row holds the signal label, the signal
	 * combo and an empty filler. The second row holds the source label, the source combo and the
	 * info label, which grabs the extra horizontal space.
	 */
	protected void initGrptaudinputsel() {
        grpInpSetting = new Group(this, SWT.NONE);
         
          GridLayout grpoutInputSetting = new GridLayout(3, false);
          grpInpSetting.setLayout(grpoutInputSetting);
          GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
          grpInpData.widthHint = firsttext*5;
          grpInpSetting.setLayoutData(grpInpData);
          grpInpSetting.setText(InputPulseJudgmentMessages.textgrpinput);
          
        lblInputSignal = new Label(grpInpSetting, SWT.NONE);
        GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbltaud.widthHint = firsttext;
        lblInputSignal.setLayoutData(gdlbltaud);

        cmbInputSignal = new Combo(grpInpSetting, SWT.READ_ONLY);
        GridData gdcominputTaud = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcominputTaud.widthHint = usualCombo;
        cmbInputSignal.setLayoutData(gdcominputTaud);
        
        // This filler takes the third column so that the source label starts a new row.
        new Label(grpInpSetting,SWT.NONE);
         
        lblInputSource = new Label(grpInpSetting, SWT.NONE);
        GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblTaudtinSelection.widthHint = firsttext;
        lblInputSource.setLayoutData(gdlblTaudtinSelection);
      
        cmbInputSource = new Combo(grpInpSetting, SWT.READ_ONLY);
        GridData gdcombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcombo.widthHint = usualCombo;
        cmbInputSource.setLayoutData(gdcombo);        
        
        lblInputSourceInfo = new Label(grpInpSetting, SWT.NONE);
        lblInputSourceInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdLblInputSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblInputSourceInfo.widthHint = actualwidth;
        gdLblInputSourceInfo.horizontalIndent = (firsttext/10);
        lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
        lblInputSourceInfo.setText("");
	}

	protected void initGrpInterruptSetting() {
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		GridData gdgrpInterruptSetting = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		gdgrpInterruptSetting.widthHint = firsttext*4;
		grpInterruptSetting.setLayoutData(gdgrpInterruptSetting);
        grpInterruptSetting.setText(InputPulseJudgmentMessages.textgrpInterrupt);
        GridLayout glgrpInterruptSetting = new GridLayout(3, false);
        grpInterruptSetting.setLayout(glgrpInterruptSetting);
        
        // The check box spans all three columns, so it sits alone on its row.
        cbint = new Button(grpInterruptSetting, SWT.CHECK);
		GridData gdcbint = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gdcbint.widthHint =  (firsttext*2);
		cbint.setLayoutData(gdcbint);
        cbint.setText(InputPulseJudgmentMessages.textchkEnable);
        
        lblInterruptNumber = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdLblInterruptNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblInterruptNumber.widthHint =  firsttext;
        lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
        lblInterruptNumber.setText(InputPulseJudgmentMessages.textlblInterruptNumber);
        
        cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.NONE | SWT.READ_ONLY);
        GridData gdCmbInterruptNumbe = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdCmbInterruptNumbe.widthHint = usualCombo;
        cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);
        
		lblInterruptNumberTmp = new Label(grpInterruptSetting, SWT.NONE);
        
        lblpriority = new Label(grpInterruptSetting, SWT.NONE);
        GridData gdlblpriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblpriority.widthHint =  firsttext;
        lblpriority.setLayoutData(gdlblpriority);
        lblpriority.setText(InputPulseJudgmentMessages.textlblPriority);
        
        combopriority = new Combo(grpInterruptSetting, SWT.NONE | SWT.READ_ONLY);
        GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcombopriority.widthHint = usualCombo;
        combopriority.setLayoutData(gdcombopriority);
        
           // This filler completes the priority row's third column.
           new Label(grpInterruptSetting,SWT.NONE);
	}

	/**
     * refresh info
     */
    private void refreshInputSourceInfo() {
    	lblInputSourceInfo.setText(getInputSourceInfo());
    }

    /**
     * Get info about input source
     */
    private String getInputSourceInfo() {
        // Any input signal other than "selByPort", and any source id not matched by the switch,
        // leaves the result empty. Otherwise a source-specific message has its placeholders
        // substituted and is then inserted into textlblActualinput in place of "xxx".
        String info = "";
        String inputSignalItemId = opInputSignal.getSelection().getId();
        if (!"selByPort".equals(inputSignalItemId)) { 
            // Input source information applies only when the input signal is selected by port.
            return info;
        }
       
        String itemId = opInputSource.getSelection().getId();
        String srcInfo = "";
        String unitNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
        String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level1);
        // This throws NumberFormatException if the Level1 channel is not numeric, even for sources
        // that do not use the number.
        int iChannelNo = Integer.parseInt(channelNo);
        switch (itemId) {
        case "PortTAUD":
        	srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1", channelNo); 
        	 info = InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo); 
        	break;
        case "TAUD0ch0":
        	srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp3.replace("#n1", channelNo); 
        	info = InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo); 
        	break;
        case "TAUD0ch1":
        		// Channels 0 to 7 map to "#n" = 0 and "#m" = channel*2+1, and higher channels use
        		// "#n" = 1 and "#m" = (channel-8)*2+1. Example: channel 5 gives 0 and 11, and
        		// channel 10 gives 1 and 5.
        		if(iChannelNo<8){
        			srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp2.replace("#n", "0").replace("#m", Integer.toString(iChannelNo*2+1));
        		}else{
        			srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp2.replace("#n", "1").replace("#m", Integer.toString((iChannelNo-8)*2+1));
        		} 
        		info = InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo);
        	break;
        case "TAUD1ch0":
        	srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp4.replace("#n1", channelNo); 
        	info = InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo);
        	break;
        case "TSG30ch1":
        		// Channels 0 to 5 map to "#n" = 0 and "#m" = channel+1, and higher channels use
        		// "#n" = 1 and "#m" = channel-5. Example: channel 3 gives 0 and 4, and channel 7
        		// gives 1 and 2.
        		if(iChannelNo<6){
        			srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp5.replace("#n", "0").replace("#m", Integer.toString(iChannelNo+1));
        		 
        		}else{
        			srcInfo = InputPulseJudgmentMessages.textlblInputSourceGrp5.replace("#n", "1").replace("#m", Integer.toString(iChannelNo-6+1));
        			
        		}   
        		info = InputPulseJudgmentMessages.textlblActualinput.replace("xxx", srcInfo);
        	break;
        }
        return info;
    }
	
    /**
     * Must be paired with unstallListener on the same opInputSignal and opInputSource.
     */
    private void installListener() {
        // Only the one listener instance is added, which is what allows removeSelectionListener in
        // unstallListener to find it.
        opInputSource.addSelectionListener(cmbInputSourceListener);
        opInputSignal.addSelectionListener(cmbInputSourceListener);
    }
    private void unstallListener() {
        opInputSource.removeSelectionListener(cmbInputSourceListener);
        opInputSignal.removeSelectionListener(cmbInputSourceListener);

    }

}
