/*
 * Adapts the inherited input-signal-width settings panel for a TAUJ unit. It removes the inherited
 * input setting groups, and keeps the channel 2/3 input group only when both channel levels match.
 * It also adds a noise filter mode selector to the noise group and widens combos by the zoom
 * factor. initializeOption fetches the noise filter mode option, createNoiseSettingGroup builds
 * its label and combo, and initializeUI binds them only when the option was found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class U2CTAUJInputSignalWidthComposite extends InputSignalWidthComposite {
	
	/**
	 * Read from the allocatable's option source under the key NoiseFilterMode; the binding step in
	 * initializeUI is skipped while this is null.
	 */
	private IOption optNoiseFilterMode;
	
	private Label lblNoiseFilterMode;
	private Combo cmbNoiseFilterMode;
	
	public U2CTAUJInputSignalWidthComposite(Composite parent, int style) {
        super(parent, style);
        
        // A zoom factor of zero is treated as not yet computed, so the widths below are never
        // scaled by zero.
        if(zoomFactor == 0)
    		calculateZoomFactor();
        
        /* Scale the combo widths by the zoom factor */
        if(!comboOper.isDisposed())
        {
	        // Each combo gets a width of 255 scaled up by the zoom factor and rounded up, e.g. a
	        // factor of 1.25 gives ceil(318.75) = 319. The disposed check keeps setLayoutData off
	        // a combo that is already gone, because SWT throws when a disposed widget is used.
	        GridData gdcomboOper= new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
	        gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255);
	        comboOper.setLayoutData(gdcomboOper);
        }
        
        if(!combock.isDisposed())
        {
	        GridData gdcombock= new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
	        gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255);
	        combock.setLayoutData(gdcombock);
        }
        
        if(!cominput.isDisposed())
        {
	        GridData gdcominput= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	        gdcominput.widthHint = (int) Math.ceil(zoomFactor * 255);
	        cominput.setLayoutData(gdcominput);
        }
        
        if(!cmbMeasurementLevel.isDisposed())
        {
	        GridData gdcmbMeasurementLevel= new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
	        gdcmbMeasurementLevel.widthHint = (int) Math.ceil(zoomFactor * 255);
	        cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
        }
        
        if(!cmbOverflow.isDisposed())
        {
	        GridData gdcmboverflow= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	        gdcmboverflow.widthHint = (int) Math.ceil(zoomFactor * 255);
	        cmbOverflow.setLayoutData(gdcmboverflow);
        }
        
        if(!combopriority.isDisposed())
        {
	        GridData gdcombopriority= new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
	        gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255);
	        combopriority.setLayoutData(gdcombopriority);
        }
	}
	
    @Override
    protected void initializeOption()
    {
    	// The option source is looked up through the allocatable's adapter; the inherited options
    	// are loaded first, then the noise filter mode option is taken from this source.
    	IAllocatableOptionSource optionTauj = getAllocatable().getAdapter(IAllocatableOptionSource.class);
    	
    	super.initializeOption();
    	
    	optNoiseFilterMode = optionTauj.getOption("NoiseFilterMode");
    }
	
	@Override
	protected void initializeUI()
	{
		super.initializeUI();
		
		// Remove the input setting groups inherited from the base composite
        grpInputSetting.dispose();
        
        grpInpSetting.dispose();
		
        // The channel strings are compared as text, so a null or any value other than "2" or "3"
        // counts as a mismatch.
        String channelLevel0=getAllocatable().getChannel(ChannelLevel.Level0);
        String channelLevel1=getAllocatable().getChannel(ChannelLevel.Level1);
        
        // The TAUJ channel 2/3 input group is kept only when both channel levels are 2 or 3
        if(!"2".equals(channelLevel0)&&!"3".equals(channelLevel0))
        {
        	// Example: levels 2 and 3 keep the group, while levels 3 and 0, or 1 and anything,
        	// dispose it.
        	groupInputSetting.dispose();
        }
        else if(!"2".equals(channelLevel1)&&!"3".equals(channelLevel1))
        	groupInputSetting.dispose();
        
        // The label added in createInputTauj23Group is disposed here whatever the channel levels
        // are.
        lbltauj23.dispose();
		
		// Bind the noise filter mode option to its widgets
		if(optNoiseFilterMode != null)
		{
			// The widgets bound here are the ones createNoiseSettingGroup assigns to
			// lblNoiseFilterMode and cmbNoiseFilterMode.
			new LabelBindingOption(lblNoiseFilterMode, optNoiseFilterMode);
			new ComboBindingOption(cmbNoiseFilterMode, optNoiseFilterMode);
		}
	}
	
	@Override
	protected void createInputTauj23Group()
	{
		super.createInputTauj23Group();
		
		// The label spans both grid columns and has a fixed width hint of 200, unlike the
		// zoom-scaled combos.
		lbltauj23 = new Label(groupInputSetting, SWT.NULL);
    	gdlblTauj23= new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);

    	gdlblTauj23.widthHint = 200;
        lbltauj23.setLayoutData(gdlblTauj23);
	}
	
	@Override
	protected void createNoiseSettingGroup()
	{
		// Group : Noise Setting
		grpNoiseSetting = new Group(this, SWT.NULL);
		
		// The group has a fixed width hint of 877 and two grid columns, so each label and the
		// combo after it share one row.
		GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpNoiseSetting.widthHint = 877;
		
		grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		grpNoiseSetting.setText(InputSignalWidthMessages.textNoiseFilter);
		GridLayout glgrpNoiseSetting = new GridLayout(2, false);
		grpNoiseSetting.setLayout(glgrpNoiseSetting);
		
		// The noise filter mode row is placed first, ahead of the sample count and sampling
		// frequency rows.
		lblNoiseFilterMode = new Label(grpNoiseSetting, SWT.NULL);
		GridData gdlblNoiseFilterMode= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNoiseFilterMode.widthHint = firstColWidth;
		lblNoiseFilterMode.setLayoutData(gdlblNoiseFilterMode);
		lblNoiseFilterMode.setText("Noise filter mode");
		
		cmbNoiseFilterMode = new Combo(grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbNoiseFilterMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
        // The combo is left-aligned and not stretched, so its width comes only from the
        // zoom-scaled hint.
        gdcmbNoiseFilterMode.widthHint = (int) Math.ceil(zoomFactor * 255);
        cmbNoiseFilterMode.setLayoutData(gdcmbNoiseFilterMode);
		
		lblSampleNum = new Label(grpNoiseSetting, SWT.NULL);
		GridData gdlblSampleNum= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleNum.widthHint = firstColWidth;
		lblSampleNum.setLayoutData(gdlblSampleNum);
		lblSampleNum.setText("Number of samples");
		
		cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1); 
        gdcmbSampleNum.widthHint = (int) Math.ceil(zoomFactor * 255);
        cmbSampleNum.setLayoutData(gdcmbSampleNum);
		
		lblSampleFre = new Label(grpNoiseSetting, SWT.NULL);
		// This label is right-aligned and its combo fills its cell, unlike the two rows above.
		GridData gdlblSampleFre= new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblSampleFre.widthHint = firstColWidth;
		lblSampleFre.setLayoutData(gdlblSampleFre);
		lblSampleFre.setText("Sampling clock frequency");
		
		cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
        GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1); 
        gdcmbSamplFre.widthHint = (int) Math.ceil(zoomFactor * 255);
        cmbSamplFre.setLayoutData(gdcmbSamplFre);
	}

}
