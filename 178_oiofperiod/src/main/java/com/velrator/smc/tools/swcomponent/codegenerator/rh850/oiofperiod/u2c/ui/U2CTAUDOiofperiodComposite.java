/*
 * Builds the TAUD version of the OIOF period settings panel. It disposes the TAUJ and TAUB/TAUD
 * input groups left by the parent class and makes its own input group with an input signal combo,
 * a TAUD input combo and a label showing the resulting actual input. initializeOption has to have
 * run before initializeUI, or opInputSignal is still null and neither its binding nor its listener
 * is made. A single listener on the TTIN and input signal options keeps the label current until
 * deinitializeUI detaches it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.ui.OiofperiodComposite;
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

/**
 * The class U2CTAUDOiofperiodComposite is class for GUI of OIOFPeriod Component on TAUD.
 */
public class U2CTAUDOiofperiodComposite extends OiofperiodComposite {
    protected Label lblInputSignal;
    protected Combo cmbInputSignal;
    
    /**
     * Holds the text from getInputSourceInfo and sits in the third column of the TAUD row of the
     * input group.
     */
    protected Label lblInputSourceInfo;
    
    /**
     * Option under the key "inputSignal". It may be null; every use checks for that, and the
     * actual input label then stays empty.
     */
    protected IOption opInputSignal;
    
    public U2CTAUDOiofperiodComposite(Composite parent, final int style) {
        super(parent, style);
    }
    
    /**
     * Refreshes the actual-input label whenever the TAUD TTIN or input signal selection changes. It is attached in
     * initializeUI and detached in deinitializeUI.
     */
    private IOptionSelectionListener cmbInputSourceListener = event -> refreshInputSourceInfo();
    
    @Override
    protected void initializeUI() {
        super.initializeUI();
        // Dispose TAUJ and TAUB/TAUD group
        grpInputSettingTAUJ.dispose();
        grpInputSettingTAUBTAUD.dispose();
        
        // bind input signal
        if (opInputSignal != null) {
            new LabelBindingOption(lblInputSignal, opInputSignal);
            new ComboBindingOption(cmbInputSignal, opInputSignal);
        }
        
        // Fills the label once with the current selections. After this, changes of
        // opTAUDTTINSelection or the input signal option trigger a refresh.
        refreshInputSourceInfo();
        
        installListener();
    }
    
    @Override
    protected void deinitializeUI() {
        // Only detaches the shared listener, so after this, selection changes no longer rewrite
        // lblInputSourceInfo.
        unstallListener();
    }
    
    @Override
    protected void initializeOption() {
        super.initializeOption();
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        opInputSignal = options.getOption("inputSignal");
    }
    
    /**
     * Create input taud group
     */
    @Override
    protected void createInputTaudGroup() {
        // Calculate zoom factor if need
        if (zoomFactor == 0.0d) {
            // A zero zoomFactor means it has not been computed yet, and every width hint below
            // scales by it.
            calculateZoomFactor();
        }
        
        // Group input Setting
        grpInpSetting = new Group(this, SWT.NONE);
        // Three columns. Row one holds the input signal label, its combo and an empty spacer; row
        // two holds the TAUD label, the TAUD combo and the actual input label.
        GridLayout grpoutInputSetting = new GridLayout(3, false);
        grpInpSetting.setLayout(grpoutInputSetting);
        GridData grpInpData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // Rounded up: a zoomFactor of 1.5 gives 1585.5, so 1586.
        grpInpData.widthHint = (int) Math.ceil(zoomFactor * 1057);
        grpInpSetting.setLayoutData(grpInpData);
        grpInpSetting.setText(Messages.inputSetting);
        // lblInputSignal
        lblInputSignal = new Label(grpInpSetting, SWT.NONE);
        GridData gdlblInputSignal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlblInputSignal.widthHint = firsttext;
        lblInputSignal.setLayoutData(gdlblInputSignal);
        // cmbInputSignal
        cmbInputSignal = new Combo(grpInpSetting, SWT.READ_ONLY);
        GridData gdcomInputSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcomInputSignal.widthHint = usualCombo;
        cmbInputSignal.setLayoutData(gdcomInputSignal);
        // Spacer
        new Label(grpInpSetting, SWT.NONE);
        // lbltaud
        lbltaud = new Label(grpInpSetting, SWT.NONE);
        GridData gdlbltaud = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdlbltaud.widthHint = firsttext;
        lbltaud.setLayoutData(gdlbltaud);
        // cominputTaud
        cominputTaud = new Combo(grpInpSetting, SWT.READ_ONLY);
        GridData gdcominputTaud = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcominputTaud.widthHint = usualCombo;
        cominputTaud.setLayoutData(gdcominputTaud);
        
        // Actual input signal
        lblInputSourceInfo = new Label(grpInpSetting, SWT.NONE);
        lblInputSourceInfo.setForeground(SWTResourceManager.getColor(36));
        GridData gdLblInputSourceInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdLblInputSourceInfo.widthHint = actualwidth;
        // Integer division: a firsttext of 120 indents the label by 15.
        gdLblInputSourceInfo.horizontalIndent = firsttext / 8;
        lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
        lblInputSourceInfo.setText("");
    }
    
    private void refreshInputSourceInfo() {
        lblInputSourceInfo.setText(getInputSourceInfo());
    }
    
    /**
     * Build the actual input source text for the selected TAUD input.
     * @return String of input source information
     */
    private String getInputSourceInfo() {
        String info = "";
        String inputSignalItemId = opInputSignal == null ? null : opInputSignal.getSelection().getId();
        
        // Only the "selByPort" input signal produces text; any other selection, or a null option,
        // returns the empty string.
        if (!"selByPort".equals(inputSignalItemId)) {
            return info;
        }
        String itemId = opTAUDTTINSelection.getSelection().getId();
        String srcInfo = "";
        String unitNo = getAllocatable().getChannel(ChannelLevel.Level0);
        String channelNo = getAllocatable().getChannel(ChannelLevel.Level1);
        
        // The Level1 channel is parsed before a case is chosen, so it must be numeric even for
        // cases that use only the string form.
        int iChannelNo = Integer.parseInt(channelNo);
        
        // A TTIN selection that matches no case leaves info empty.
        switch (itemId) {
            case "PortTAUD":
                // #n0 and #n1 become the unit and channel numbers, and textlblActualinput then
                // takes the whole source text in place of xxx.
                srcInfo = Messages.textlblInputSourceGrp1.replace("#n0", unitNo)
                        .replace("#n1", channelNo);
                info = Messages.textlblActualinput.replace("xxx", srcInfo);
                break;
            case "TAUD0ch1":
                // Channels 0 to 7 map to group 0 and channels from 8 up map to group 1, with #m
                // set to 2*k+1 for offset k inside the group. Channel 3 gives #n 0 and #m 7;
                // channel 10 gives #n 1 and #m 5.
                if (iChannelNo < 8) {
                    srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "0")
                            .replace("#m", Integer.toString(iChannelNo * 2 + 1));
                } else {
                    srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "1")
                            .replace("#m", Integer.toString((iChannelNo - 8) * 2 + 1));
                }
                info = Messages.textlblActualinput.replace("xxx", srcInfo);
                break;
            case "TAUD1ch0":
                srcInfo = Messages.textlblInputSourceGrp4.replace("#n1", channelNo);
                info = Messages.textlblActualinput.replace("xxx", srcInfo);
                break;
            case "TAUD0ch0":
                srcInfo = Messages.textlblInputSourceGrp3.replace("#n1", channelNo);
                info = Messages.textlblActualinput.replace("xxx", srcInfo);
                break;
            case "TSG30ch1":
                // Channels 0 to 5 map to group 0 and channels from 6 up map to group 1, with #m
                // the one-based offset inside the group. Channel 4 gives #n 0 and #m 5; channel 7
                // gives #n 1 and #m 2.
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
        return info;
    }
    
    private void installListener() {
        // Both options get the same listener object, so unstallListener can remove it by that same
        // reference.
        opTAUDTTINSelection.addSelectionListener(cmbInputSourceListener);
        if (opInputSignal != null) {
            opInputSignal.addSelectionListener(cmbInputSourceListener);
        }
    }
    
    private void unstallListener() {
        opTAUDTTINSelection.removeSelectionListener(cmbInputSourceListener);
        if (opInputSignal != null) {
            opInputSignal.removeSelectionListener(cmbInputSourceListener);
        }
    }
}
