/*
 * Builds the settings panel for a TAUJ input-interval channel on top of the inherited input-timer
 * panel. It resizes the inherited widgets by a font-based zoom factor, adds a noise-filter group,
 * and disposes groups whose backing options the allocatable does not offer. initializeOption looks
 * up the noise-filter-mode option and registers a listener on the TTIN selection option;
 * initializeUI binds the mode label and combo and sets the input-selection label;
 * deinitializeOption removes the listener. Whenever the TTIN selection changes, that label is
 * rewritten from the allocatable's channel numbers or hidden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.U2CMessages;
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

public class U2CTAUJInputintervalComposite extends InputtimerComposite {

	/**
	 * Scale from design-time pixel widths to the current font; stays 0 until calculateZoomFactor
	 * runs, and every zoomed width hint here multiplies it.
	 */
	protected double zoomFactor;
	/**
	 * Null when the allocatable has no noise-filter-mode option, in which case the mode label and
	 * combo stay unbound.
	 */
	private IOption opcmbnoisemode;

	protected Label lblnoisemode;
	protected Combo cmbnoisemode;

	// listener registered on the TTIN selection option, kept so it can be removed again
	private OptU2CseleSelectionListener optU2CseleSelectionListener;

	/**
	 * Measures the reference message in this widget's font and divides by the width it was
	 * designed for: 60 in a Japanese locale, 61 otherwise. Example: 122 px in an English locale
	 * gives 2.0, so a 255 hint becomes 510.
	 */
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		boolean isJa = (Locale.getDefault().getLanguage()
				.equals(new Locale("ja").getLanguage())); //$NON-NLS-1$
		zoomFactor = (double) gc.textExtent(Messages.lengthMessage).x / (isJa ? 60 : 61);
		// The GC holds a native graphics resource, so it is released right after measuring.
		gc.dispose();
	}

/*
 * Compositeエディタはこのコンストラクタでインスタンス化されます
 */
	public U2CTAUJInputintervalComposite(Composite parent, int style) {
		super(parent, style);
		// Computed only when no earlier step, such as createNoiseFilterGroup, has already set it.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}
		// Each inherited widget gets the same width of 255 design units; disposed widgets are
		// skipped because SWT throws on calls to a disposed widget.
		if (!comboOper.isDisposed()) {
			GridData gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdcomboOper.widthHint = (int) Math.ceil(zoomFactor * 255);
			comboOper.setLayoutData(gdcomboOper);
		}
		if (!combock.isDisposed()) {
			GridData gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
			gdcombock.widthHint = (int) Math.ceil(zoomFactor * 255);
			combock.setLayoutData(gdcombock);
		}
		if (!cominput.isDisposed()) {
			GridData gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcominput.widthHint = (int) Math.ceil(zoomFactor * 255);
			cominput.setLayoutData(gdcominput);
		}
		if (!textInterval.isDisposed()) {
			GridData gdtextInterval = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdtextInterval.widthHint = (int) Math.ceil(zoomFactor * 255);
			textInterval.setLayoutData(gdtextInterval);
		}
		if (!comboinput.isDisposed()) {
			GridData gdcomboinput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcomboinput.widthHint = (int) Math.ceil(zoomFactor * 255);
			comboinput.setLayoutData(gdcomboinput);
		}
		if (!cmbnumos.isDisposed()) {
			GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcmbSampleNum.widthHint = (int) Math.ceil(zoomFactor * 255);
			cmbnumos.setLayoutData(gdcmbSampleNum);
		}
		if (!cmbscf.isDisposed()) {
			GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gdcmbSamplFre.widthHint = (int) Math.ceil(zoomFactor * 255);
			cmbscf.setLayoutData(gdcmbSamplFre);
		}
		if (!combopriority.isDisposed()) {
			GridData gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gdcombopriority.widthHint = (int) Math.ceil(zoomFactor * 255);
			combopriority.setLayoutData(gdcombopriority);
		}

	}
	
	/**
	 * The listener is kept in a field so deinitializeOption can remove that same instance; no
	 * listener is made when the option is absent.
	 */
	protected void optionU2CaddSelectionListener() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if(options.getOption("TAUJTTINselection")!=null){
			optU2CseleSelectionListener = new OptU2CseleSelectionListener();
			options.getOption("TAUJTTINselection")//$NON-NLS-1$
					.addSelectionListener(optU2CseleSelectionListener);
		}
	}
	
	@Override
	protected void initializeOption() {
		super.initializeOption();
		
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// opcmbnoisemode must be set here before initializeUI runs, or the noise mode binding
		// there is skipped.
		opcmbnoisemode = options.getOption("noisefiltermode");//$NON-NLS-1$
		optionU2CaddSelectionListener();
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// grpInputSetting is always removed; the other two groups go only when their backing
		// option is missing.
		grpInputSetting.dispose();
		if (options.getOption("TAUJTTINselection")==null){
			groupInputSetting.dispose();
		}
		if (options.getOption("taudinputsel")==null){
			grptaudinputsel.dispose();
		}
		// Sets the label once now so it matches the current selection before any change event
		// arrives.
		if(options.getOption("TAUJTTINselection")!=null){
			refreshu2clblcomsle();
		}
		
		if (opcmbnoisemode != null) {
			new LabelBindingOption(lblnoisemode, opcmbnoisemode);
			new ComboBindingOption(cmbnoisemode, opcmbnoisemode);
		}
	}

	@Override
	protected void deinitializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Guards both an absent option and a listener that was never created.
		if(options.getOption("TAUJTTINselection")!=null && optU2CseleSelectionListener != null){
			options.getOption("TAUJTTINselection").removeSelectionListener(optU2CseleSelectionListener);
		}
	}

	@Override
	protected void deinitializeUI() {

	}

	/**
	 * Builds a two-column group of label and combo rows for noise mode, sample count and sampling
	 * clock. The group is 781 design units wide, rows use the inherited firstColWidth and
	 * comboItemWidth, and the mode label gets its text from LabelBindingOption in initializeUI
	 * rather than here.
	 */
	@Override
	protected void createNoiseFilterGroup() {
		// Computed here too when still 0, so the group width never uses a zero factor.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}
		groupnoise = new Group(this, SWT.NONE);
		GridLayout gl = new GridLayout(2, false);
		groupnoise.setLayout(gl);
		GridData gdgroupnoise = new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1);
		gdgroupnoise.widthHint = (int) Math.ceil(zoomFactor*781);
		groupnoise.setLayoutData(gdgroupnoise);
		groupnoise.setText(Messages.textgroupnoise);

		lblnoisemode = new Label(groupnoise, SWT.NONE);
		GridData gdnoisemode = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdnoisemode.widthHint = firstColWidth;
		lblnoisemode.setLayoutData(gdnoisemode);

		cmbnoisemode = new Combo(groupnoise, SWT.READ_ONLY);
		GridData gdcmbnoisemode = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbnoisemode.widthHint = comboItemWidth;
		cmbnoisemode.setLayoutData(gdcmbnoisemode);

		lblnumos = new Label(groupnoise, SWT.NONE);
		GridData gdlblnumos = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblnumos.widthHint = firstColWidth;
		lblnumos.setText(Messages.textlblnumos);
		lblnumos.setLayoutData(gdlblnumos);

		cmbnumos = new Combo(groupnoise, SWT.READ_ONLY);
		GridData gdcmbnumos = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbnumos.widthHint = comboItemWidth;
		cmbnumos.setLayoutData(gdcmbnumos);
		
		lblscf = new Label(groupnoise, SWT.NONE);
		GridData gdlblscf = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdlblscf.widthHint = firstColWidth;
		lblscf.setLayoutData(gdlblscf);
		lblscf.setText(Messages.textlblscf);

		cmbscf = new Combo(groupnoise, SWT.READ_ONLY);
		GridData gdcmbscf = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdcmbscf.widthHint = comboItemWidth;
		cmbscf.setLayoutData(gdcmbscf);

	}

	/**
	 * Skips the refresh once cominput is disposed, so late events do not touch a torn-down panel.
	 */
	private class OptU2CseleSelectionListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (!cominput.isDisposed()) {
				refreshu2clblcomsle();
			}
		}
	}
	
	/**
	 * Requires the TTIN selection option to exist, since it is dereferenced without a check. For
	 * taujrtc, #m becomes the Level1 channel. For taujout, #n is 1 on unit 2 and 0 on unit 3, #m
	 * the unit and #p the channel: Level0 "3", Level1 "5" gives #n=0, #m=3, #p=5. On any other
	 * unit the label is shown with its previous text; with neither active it is hidden.
	 */
	private void refreshu2clblcomsle(){
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("TAUJTTINselection").isActive("taujrtc")){
			lblcomsle.setVisible(true);
			lblcomsle.setText(Messages.textlblrtc.replace("#m", getAllocatable().getChannel(ChannelLevel.Level1)));//$NON-NLS-1$
		}else if (options.getOption("TAUJTTINselection").isActive("taujout")){//$NON-NLS-1$ //$NON-NLS-2$
			lblcomsle.setVisible(true);
			if("2".equals(getAllocatable().getChannel(ChannelLevel.Level0))){
				lblcomsle.setText(U2CMessages.textu2clbltauj.replace("#n","1").replace("#m", getAllocatable().getChannel(ChannelLevel.Level0)).replace("#p", getAllocatable().getChannel(ChannelLevel.Level1)));
			}
			if("3".equals(getAllocatable().getChannel(ChannelLevel.Level0))){
				lblcomsle.setText(U2CMessages.textu2clbltauj.replace("#n","0").replace("#m", getAllocatable().getChannel(ChannelLevel.Level0)).replace("#p", getAllocatable().getChannel(ChannelLevel.Level1)));
			}
		}else{
			lblcomsle.setVisible(false);
		}
	}
	
}
