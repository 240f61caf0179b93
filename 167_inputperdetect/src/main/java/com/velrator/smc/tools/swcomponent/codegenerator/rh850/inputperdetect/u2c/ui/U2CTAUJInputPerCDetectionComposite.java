/*
 * Adapts the inherited input period count detection composite for the TAUJ case. The constructor
 * widens five inherited combos, and a replacement noise filter group adds a noise filter mode row.
 * Groups whose options are absent are disposed. Widths scale with zoomFactor, a message's pixel
 * width in this composite's font divided by 60 or 61. initializeOption fetches noisefiltermode and
 * registers the TAUJTTINselection listener, which keeps lblcomsle's text and visibility in step
 * with that option, and deinitializeOption removes that listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c.U2CMessages;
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

public class U2CTAUJInputPerCDetectionComposite extends InputPeriodCountDetectionComposite {

	/**
	 * Stays null when initializeOption finds no noisefiltermode option, in which case the noise
	 * mode row is left unbound.
	 */
	private IOption opcmbnoisemode;
	protected Label lblnoisemode;
	protected Combo cmbnoisemode;
	/**
	 * 0 until calculateZoomFactor runs; with no initializer, a value set while the superclass
	 * constructor runs is kept.
	 */
	protected double zoomFactor;
	// created lazily, because options are initialized before field initializers run
	private IOptionSelectionListener u2cSelectionListener;
	
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		Locale locale = Locale.getDefault();
		boolean bJp = locale.getLanguage().equals(new Locale("ja").getLanguage());
		// For example, a 183-pixel extent under a Japanese default locale gives 183 / 60 = 3.05;
		// the GC is disposed right after, as it holds a native resource.
		zoomFactor = (double) gc.textExtent(InputPeriodCountDetectionMessages.lengthMessage).x/(bJp?60:61);
		gc.dispose();	
	}
	
	public U2CTAUJInputPerCDetectionComposite(Composite parent, int style) {
		super(parent, style);
		
		//resize width for InputPeriodCountDetectionComposite	
		
		if (0 == zoomFactor)
		{
			calculateZoomFactor();
		}
		
		// Each inherited combo gets a fresh GridData with width ceil(255 * zoomFactor), 510 pixels
		// for a factor of 2.0. Combos already disposed, for instance with a disposed parent group,
		// are skipped because setting layout data on a disposed widget throws.
		if (!comboOper.isDisposed())
		{		
			 GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			 gdcomboOper.widthHint = (int)Math.ceil(255 * zoomFactor);
			 comboOper.setLayoutData(gdcomboOper);
		}
		
		if (!combock.isDisposed())
		{		
			 // Unlike the other combos, this one grabs extra vertical space.
			 GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
			 gdcombock.widthHint = (int)Math.ceil(255 * zoomFactor);
			 combock.setLayoutData(gdcombock);
		}
		
		if (!cominput.isDisposed())
		{		
			 GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			 gdcominput.widthHint = (int)Math.ceil(255 * zoomFactor);
			 cominput.setLayoutData(gdcominput);
		}
		
		if (!cmbMeasurementLevel.isDisposed())
		{		
			 GridData gdcmbMeasurementLevel = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			 gdcmbMeasurementLevel.widthHint = (int)Math.ceil(255 * zoomFactor);
			 cmbMeasurementLevel.setLayoutData(gdcmbMeasurementLevel);
		}
		
		if (!combopriority.isDisposed())
		{		
			 GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			 gdcombopriority.widthHint = (int)Math.ceil(255 * zoomFactor);
			 combopriority.setLayoutData(gdcombopriority);
		}

	}
	
	@Override
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// grpInputSetting is always dropped. groupInputSetting is dropped only without a
		// TAUJTTINselection option, and grpInpSetting only without a Taudselection option.
		// Disposing a group disposes its children too.
		grpInputSetting.dispose();
		if(options.getOption("TAUJTTINselection")==null)
		{
			groupInputSetting.dispose();
		}
		if(options.getOption("Taudselection")==null)
		{
			grpInpSetting.dispose();
		}
		
		if(options.getOption("TAUJTTINselection")!=null)
		{
			// Sets the initial lblcomsle state; the listener keeps it current afterwards.
			refreshu2clblcomsle();
			
		}
		// opcmbnoisemode comes from initializeOption, so the binding happens only if that ran
		// first and found the option; the label and combo come from createNoiseFilterGroup.
		if(opcmbnoisemode!=null)
		{
			new LabelBindingOption(lblnoisemode, opcmbnoisemode);
			new ComboBindingOption(cmbnoisemode, opcmbnoisemode);
		}
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Stored even when null; initializeUI checks for that before binding.
		opcmbnoisemode = options.getOption("noisefiltermode");

		addOptionSelectionListener();
	}
	
	protected void addOptionSelectionListener() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if(options.getOption("TAUJTTINselection")!=null)
		{
			// Reuses the instance across calls so deinitializeOption removes the same object that
			// was added.
			if (u2cSelectionListener == null)
			{
				u2cSelectionListener = new OptU2CseleSelectionListener();
			}
			options.getOption("TAUJTTINselection").addSelectionListener(u2cSelectionListener);
		}
	}

	@Override
	protected void deinitializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Skips removal when the option is missing or no listener was ever created.
		if(options.getOption("TAUJTTINselection")!=null && u2cSelectionListener != null)
		{
			options.getOption("TAUJTTINselection").removeSelectionListener(u2cSelectionListener);
		}
	}

	/**
	 * Empty override: nothing is released on UI teardown, and the superclass version does not run.
	 */
	@Override
	protected void deinitializeUI() {
	}

	@Override
	protected void createNoiseFilterGroup() {

		if (0 == zoomFactor)
		{
			calculateZoomFactor();
		}
		grpNoiseSetting = new Group(this, SWT.NONE);

		GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Group width is ceil(877 * zoomFactor) and each combo ceil(255 * zoomFactor); a factor of
		// 1.5 gives 1316 and 383 pixels.
		gdgrpNoiseSetting.widthHint = (int)Math.ceil(877 * zoomFactor);
		grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
		grpNoiseSetting.setText(InputPeriodCountDetectionMessages.textNoiseFilter);

		// Two columns pair each label with its combo, row by row: noise filter mode, number of
		// samples, sampling clock frequency.
		GridLayout glgrpNoiseSetting = new GridLayout(2, false);
		grpNoiseSetting.setLayout(glgrpNoiseSetting);

		lblnoisemode = new Label(grpNoiseSetting, SWT.NONE);
		GridData gdnoisemode = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gdnoisemode.widthHint = firsttext;
		// No text is set on this label here.
		lblnoisemode.setLayoutData(gdnoisemode);

		cmbnoisemode = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbnoisemode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbnoisemode.widthHint = (int)Math.ceil(255 * zoomFactor);
		cmbnoisemode.setLayoutData(gdcmbnoisemode);

		lblSampleNum = new Label(grpNoiseSetting, SWT.NONE);

		GridData gdlblSampleNum = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		
		gdlblSampleNum.widthHint = firsttext;
		lblSampleNum.setLayoutData(gdlblSampleNum);

		lblSampleNum.setText("Number of samples");
		cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSampleNum = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gdcmbSampleNum.widthHint = (int)Math.ceil(255 * zoomFactor);
		cmbSampleNum.setLayoutData(gdcmbSampleNum);

		// label for set SampleFre
		lblSampleFre = new Label(grpNoiseSetting, SWT.NONE);

		GridData gdlblSampleFre = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		
		gdlblSampleFre.widthHint = firsttext;
		lblSampleFre.setLayoutData(gdlblSampleFre);

		lblSampleFre.setText("Sampling clock frequency");
		cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
		GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbSamplFre.widthHint = (int)Math.ceil(255 * zoomFactor);
		cmbSamplFre.setLayoutData(gdcmbSamplFre);
	}
	
	private class OptU2CseleSelectionListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// No refresh happens once cominput has been disposed.
			if(!cominput.isDisposed())
			{
				refreshu2clblcomsle();
			}
		}
		
	}
	
	private void refreshu2clblcomsle() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Requires the TAUJTTINselection option; both callers only reach here when it exists.
		if(options.getOption("TAUJTTINselection").isActive("taujrtc"))
		{
			lblcomsle.setVisible(true);
			// taujrtc puts the Level1 channel into #m of textlblrtc.
			lblcomsle.setText(InputPeriodCountDetectionMessages.textlblrtc.replace("#m", getAllocatable().getChannel(ChannelLevel.Level1)));
		}
		else if(options.getOption("TAUJTTINselection").isActive("taujout"))
		{
			lblcomsle.setVisible(true);
			// Level0 2 maps to #n 1 and Level0 3 to #n 0, with #m the Level0 channel and #p the
			// Level1 channel; Level0 3 and Level1 1 give 0, 3 and 1. Any other Level0 leaves the
			// label visible with its previous text.
			if("2".equals(getAllocatable().getChannel(ChannelLevel.Level0)))
			{
				lblcomsle.setText(U2CMessages.textu2clbltauj.replace("#n", "1").replace("#m", getAllocatable().getChannel(ChannelLevel.Level0)).replace("#p", getAllocatable().getChannel(ChannelLevel.Level1)));
			}
			if("3".equals(getAllocatable().getChannel(ChannelLevel.Level0)))
			{
				lblcomsle.setText(U2CMessages.textu2clbltauj.replace("#n", "0").replace("#m", getAllocatable().getChannel(ChannelLevel.Level0)).replace("#p", getAllocatable().getChannel(ChannelLevel.Level1)));
			}
		}
		else
		{
			// Hidden when neither taujrtc nor taujout is active.
			lblcomsle.setVisible(false);
		}
		
		
	}

}
