/*
 * Builds the settings panel for a TAUJ input pulse interval channel on top of the inherited panel.
 * The constructor widens the inherited combos by the zoom factor. initGrpNoiseSetting rebuilds the
 * noise filter group with an extra filter-mode row. initializeOption looks up the NoiseFilterMode
 * option, and initializeUI hides inherited groups and binds that option to the filter-mode label
 * and combo. initializeUI therefore depends on optNoiseFilterMode having been read by
 * initializeOption and on the widgets created in initGrpNoiseSetting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalComposite;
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
 * The U2CTAUJInputPulseIntervalComposite Class
 */
public class U2CTAUJInputPulseIntervalComposite extends InputPulseIntervalComposite
{

    /** The lblNoiseFilterMode. */
    protected Label lblNoiseFilterMode;

    /** The cmbNoiseFilterMode. */
    protected Combo cmbNoiseFilterMode;

    /** The optNoiseFilterMode. */
    private IOption optNoiseFilterMode;

    /**
     * Constructor 
     * @param parent
     * @param style
     */
    public U2CTAUJInputPulseIntervalComposite(Composite parent, int style)
    {
        super(parent, style);
        // zoomFactor is computed here only while it is still 0, since a 0 factor would turn every
        // width hint below into 0.
        if (this.zoomFactor == 0)
    		calculateZoomFactor();
        // Calling setLayoutData on a disposed SWT widget throws, so each combo is resized only
        // while it is still alive.
        if (!this.comboOper.isDisposed())
        {
        	GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        	// The width is 255 pixels scaled and rounded up; for example, a zoomFactor of 1.25
        	// gives ceil(318.75) = 319.
        	gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255);
        	comboOper.setLayoutData(gdcomboOper);
        }

        if (!this.combock.isDisposed())
        {
        	// Unlike the other combos, this one also grabs extra vertical space in its cell.
        	GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
        	gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255);
        	combock.setLayoutData(gdcombock);
        }

        if (!this.cominput.isDisposed())
        {
        	GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        	gdcominput.widthHint = (int) Math.ceil(zoomFactor * 255);
        	cominput.setLayoutData(gdcominput);
        }

        if (!this.comboinput.isDisposed())
        {
        	GridData gdcmbInputEdge = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        	gdcmbInputEdge.widthHint = (int) Math.ceil(zoomFactor * 255);
        	comboinput.setLayoutData(gdcmbInputEdge);
        }

        if (!this.cmboverflow.isDisposed())
        {
        	GridData gdcmboverflow = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        	gdcmboverflow.widthHint = (int) Math.ceil(zoomFactor * 255);
        	cmboverflow.setLayoutData(gdcmboverflow);
        }

        if (!this.combopriority.isDisposed())
        {
        	GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        	gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255);
        	combopriority.setLayoutData(gdcombopriority);
        }

    }

    /**
     * Init group noise filter settings.
     */
    @Override
    protected void initGrpNoiseSetting()
    {
        // This uses the same guard as the constructor, so the width hints in this group never use
        // an uncomputed 0 factor.
        if(zoomFactor == 0)
        	calculateZoomFactor();
        this.grpNoiseSetting = new Group(this, SWT.NONE);

        GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        // The group spans 877 scaled pixels and grabs extra horizontal space.
        gdgrpNoiseSetting.widthHint = (int) Math.ceil(zoomFactor * 877);
        this.grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);

        this.grpNoiseSetting.setText(InputpulseintervalMessages.textNoiseFilter);

        // With two columns, each label and the combo created right after it share one row: filter
        // mode, then sample number, then sample frequency.
        GridLayout glgrpNoiseSetting = new GridLayout(2, false);
        this.grpNoiseSetting.setLayout(glgrpNoiseSetting);

        this.lblNoiseFilterMode = new Label(this.grpNoiseSetting, SWT.NONE);

        GridData gdlblNoiseFilterMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The labels share the firsttext width, so the combos in this group start in one column.
        gdlblNoiseFilterMode.widthHint = firsttext;
        this.lblNoiseFilterMode.setLayoutData(gdlblNoiseFilterMode);

        this.cmbNoiseFilterMode = new Combo(this.grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbNoiseFilterMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbNoiseFilterMode.widthHint = (int) Math.ceil(zoomFactor * 255);
        this.cmbNoiseFilterMode.setLayoutData(gdcmbNoiseFilterMode);

        this.lblSampleNum = new Label(this.grpNoiseSetting, SWT.NONE);

        GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblSampleNum.widthHint = firsttext;
        this.lblSampleNum.setLayoutData(gdlblSampleNum);

        this.cmbSampleNum = new Combo(this.grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbSampleNum.widthHint = (int) Math.ceil(zoomFactor * 255);
        this.cmbSampleNum.setLayoutData(gdcmbSampleNum);

        this.lblSampleFre = new Label(this.grpNoiseSetting, SWT.NONE);

        // Only the sampling frequency row right-aligns its label and lets its combo fill the cell.
        GridData gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdlblSampleFre.widthHint = firsttext;
        this.lblSampleFre.setLayoutData(gdlblSampleFre);

        this.cmbSamplFre = new Combo(this.grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbSamplFre.widthHint = (int) Math.ceil(zoomFactor * 255);
        this.cmbSamplFre.setLayoutData(gdcmbSamplFre);
    }
    
    /**
     * Initialize option.
     */
    @Override
	protected void initializeOption()
    {
        // The inherited options are read first, and the NoiseFilterMode lookup is added to them.
        super.initializeOption();
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // initializeUI binds the filter-mode widgets only when this lookup returned a non-null
        // option.
        optNoiseFilterMode = options.getOption("NoiseFilterMode");
        
    }

    /**
     * Bind option.
     */
    @Override
	protected void initializeUI()
    {
        // The inherited UI is built first, so the groups disposed below already exist.
        super.initializeUI();
        // These two inherited groups are removed for this channel type in every case.
        grpInputSetting.dispose();
        grpInpSetting.dispose();

        // Only display with level 2 or 3.
        String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
        String channelLevel1 = getAllocatable().getChannel(ChannelLevel.Level1);
        // The input group stays only when both channel levels are "2" or "3". For example, Level0
        // "3" with Level1 "2" keeps it, while Level1 "4" or a null channel disposes it.
        if (("2".equals(channelLevel0) || "3".equals(channelLevel0)) && ("2".equals(channelLevel1) || "3".equals(channelLevel1)))
        {
           
        }
        else
        {
            groupInputSetting.dispose();
        }

        if (optNoiseFilterMode != null)
        {
            // These binding objects are not kept in fields here.
            new LabelBindingOption(lblNoiseFilterMode, optNoiseFilterMode);
            new ComboBindingOption(cmbNoiseFilterMode, optNoiseFilterMode);
        }

    }
}
