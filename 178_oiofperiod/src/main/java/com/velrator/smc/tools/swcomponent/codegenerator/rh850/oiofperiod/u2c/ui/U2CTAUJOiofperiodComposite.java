/*
 * Builds the TAUJ version of the OIOF period settings panel. After the parent constructor runs,
 * this constructor gives five inherited combos a width of 255 scaled by zoomFactor.
 * initializeOption fetches the "NoiseFilterMode" option, and initializeUI binds it to a mode combo
 * that createGrpNoiseSetting places ahead of the sample number and sample frequency rows.
 * initializeUI also disposes every TAUB/TAUD input group and keeps the TAUJ input group only for
 * some channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2.ui.OiofperiodComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The class U2CTAUJOiofperiodComposite is class for GUI of OIOFPeriod Component on TAUJ.
 */
public class U2CTAUJOiofperiodComposite extends OiofperiodComposite {
    protected Label lblNoiseFilterMode;
    
    protected Combo cmbNoiseFilterMode;
    
    /**
     * Null when the allocatable gives no "NoiseFilterMode" option; initializeUI then leaves the
     * label and combo unbound.
     */
    private IOption optNoiseFilterMode;
    /**
     * Constructor.
     * 
     * @param parent the parent composite
     * @param style the style using for constructor
     */
    public U2CTAUJOiofperiodComposite(Composite parent, final int style) {
        super(parent, style);
        // widen the combo boxes
        if (!cmbOperationClk.isDisposed()) {
            GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255d);
            cmbOperationClk.setLayoutData(gdcomboOper);
        }
        if (!cmbClkSource.isDisposed()) {
            GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
            gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255d);
            cmbClkSource.setLayoutData(gdcombock);
        }
        if (!cmbTaujInputSelection.isDisposed()) {
            GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdcominput.widthHint = (int) Math.ceil(zoomFactor * 255d);
            cmbTaujInputSelection.setLayoutData(gdcominput);
        }
        if (!cmbMeasurementLevel.isDisposed()) {
            GridData gdcmbMeasurementLevel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdcmbMeasurementLevel.widthHint = (int) Math.ceil(zoomFactor * 255d);
            cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
        }
        if (!cmbPriority.isDisposed()) {
            GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255d);
            cmbPriority.setLayoutData(gdcombopriority);
        }
    }
    
    @Override
    protected void initializeUI() {
        super.initializeUI();
        // remove input setting group on channel that not support cap pin
        String channeln = getAllocatable().getChannel(ChannelLevel.Level0);
        String channelm = getAllocatable().getChannel(ChannelLevel.Level1);
        // The TAUJ input group is kept only when both the Level0 and Level1 channels are "2" or
        // "3". Unit 2 with channel 3 keeps it; unit 2 with channel 1, or unit 0 with any channel,
        // loses it.
        if (!"2".equals(channeln) && !"3".equals(channeln)) {
            grpInputSettingTAUJ.dispose();
        } else if (!"2".equals(channelm) && !"3".equals(channelm)) {
            grpInputSettingTAUJ.dispose();
        }
        
        // remove all input setting group for TAUB and TAUD
        grpInputSettingTAUBTAUD.dispose();
        // grpInpSetting is disposed as well, so no TAUB or TAUD input group remains on this panel.
        grpInpSetting.dispose();
        
        // bind NoiseFilterMode option
        if (optNoiseFilterMode != null) {
            new LabelBindingOption(lblNoiseFilterMode, optNoiseFilterMode);
            new ComboBindingOption(cmbNoiseFilterMode, optNoiseFilterMode);
        }
        
    }
    
    @Override
    protected void initializeOption() {
        super.initializeOption();
        IAllocatableOptionSource options = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
        optNoiseFilterMode = options.getOption("NoiseFilterMode");
    }
    
    /**
     * Create grpNoiseSetting
     */
    @Override
    protected void createGrpNoiseSetting() {
        // Calculate zoom factor if need
        if (zoomFactor == 0.0d) {
            // A zero zoomFactor means it has not been computed yet, and every width hint in this
            // group scales by it.
            calculateZoomFactor();
        }
        
        grpNoiseSetting = new Group(this, SWT.NONE);
        GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpNoiseSetting.widthHint = (int) Math.ceil(zoomFactor * 877d);
        grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
        grpNoiseSetting.setText(Messages.textNoiseFilter);
        // Two columns pair each label with its combo, giving rows for mode, sample number and
        // sample frequency in that order.
        GridLayout glgrpNoiseSetting = new GridLayout(2, false);
        grpNoiseSetting.setLayout(glgrpNoiseSetting);
        
        // lblNoiseFilterMode
        lblNoiseFilterMode = new Label(grpNoiseSetting, SWT.NONE);
        GridData gdlblNoiseFilterMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblNoiseFilterMode.widthHint = firsttext;
        lblNoiseFilterMode.setLayoutData(gdlblNoiseFilterMode);
        // cmbNoiseFilterMode
        cmbNoiseFilterMode = new Combo(grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbNoiseFilterMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbNoiseFilterMode.widthHint = (int) Math.ceil(zoomFactor * 255d);
        cmbNoiseFilterMode.setLayoutData(gdcmbNoiseFilterMode);
        
        // lblSampleNum
        lblSampleNum = new Label(grpNoiseSetting, SWT.NONE);
        GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSampleNum.widthHint = firsttext;
        lblSampleNum.setLayoutData(gdlblSampleNum);
        // cmbSampleNum
        cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbSampleNum.widthHint = (int) Math.ceil(zoomFactor * 255d);
        cmbSampleNum.setLayoutData(gdcmbSampleNum);
        
        // lblSampleFre
        lblSampleFre = new Label(grpNoiseSetting, SWT.NONE);
        // Unlike the two rows above it, the sample frequency label is right-aligned and its combo
        // fills its cell.
        GridData gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblSampleFre.widthHint = firsttext;
        lblSampleFre.setLayoutData(gdlblSampleFre);
        // cmbSamplFre
        cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbSamplFre.widthHint = (int) Math.ceil(zoomFactor * 255d);
        cmbSamplFre.setLayoutData(gdcmbSamplFre);
    }
    
}
