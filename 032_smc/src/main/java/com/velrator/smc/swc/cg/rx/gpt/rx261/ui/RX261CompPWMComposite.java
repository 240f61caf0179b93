/*
 * Builds the complementary PWM settings page for this device by reusing the parent page and then
 * trimming it. Several parent group builders are overridden with empty bodies, so those groups are
 * never made, while other hooks dispose controls the parent already created. initializeUI runs the
 * parent build first, so every control it touches must already exist. The pin table is rebuilt as
 * rows for the A and B pins of channels 0 to 2, and each row's check box and combos are bound to
 * options looked up by name in the shared options set.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261.ui;

import com.velrator.smc.swc.cg.rx.gpt.rx26t.ui.LabelGTIOCInfoBinding;
import com.velrator.smc.swc.cg.rx.gpt.rx26t.ui.RX26TCompPWMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX261CompPWMComposite extends RX26TCompPWMComposite{

	public RX261CompPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	@Override
	protected void initializeUI(){
		super.initializeUI();
		// The GTCIU priority option is absent in some timer modes, and then its label and combo
		// are removed.
		if(options.getOption("GTCIUPty")==null)
		{
			/*Dispose the controls related to the options those are not available for selected Timer mode */
			lblGTCIUPrty.dispose();
			cmbGTCIU.dispose();
			/*Change the check box layout, as it is the last one now */
			chkGTCIU.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1));
			/*Change the Label layout, since there is no combo box */
			cmbGTCIV.moveBelow(chkGTCIU);
			// The combo is moved below the check box first and the label second, which leaves the
			// order check box, label, combo.
			lblGTCIVPrty.moveBelow(chkGTCIU);
			lblGTCIVPrty.setLayoutData(new GridData(SWT.RIGHT,SWT.CENTER,false,false,2,1));
			
		}
	}
	
	/**
	 * Empty overrides like this one keep the parent from building the matching controls, so they
	 * are never created on this page.
	 */
	@Override
	protected void initAdCmSkipping() {
		
	}

	@Override
	protected void initCreateGrpADSrt() {
		
	}

	@Override
	protected void initPeriodCount() {
		
	}

	@Override
	protected void createGrpADSrt() {
	}

	@Override
	protected void createGrpExtIntSkp() {
		
	}

	@Override
	protected void initGTCCRPinSettings() {
		for (int i = 0; i < 3; i++) {
			initGTCCR(String.valueOf(i), "A");
		}

		// Header row: a blank label spanning four columns, three column captions, then a
		// one-column filler.
		new Label(cpsGTCCRA, SWT.NONE).setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,4, 1));
		new Label(cpsGTCCRA, SWT.NONE).setText(Messages.lblPins);
		new Label(cpsGTCCRA, SWT.NONE).setText(Messages.negValue);
		new Label(cpsGTCCRA, SWT.NONE).setText(Messages.srtStpOut);
		new Label(cpsGTCCRA, SWT.NONE).setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,1, 1));

		// Six pin rows are tried (0A, 0B, 1A, 1B, 2A, 2B), and initGTIOCPin skips any whose option
		// is missing.
		for (int i = 0; i < 3; i++) {
			initGTIOCPin(String.valueOf(i), "A");
			initGTIOCPin(String.valueOf(i), "B");
		}
	}
	@Override
	protected void initGTIOCPin(String n, String m) {
		// Option names come from channel and pin; for example, n="1" and m="B" look up "IOC1B",
		// then "1BNeg" and "1BOut". A null option means no row is drawn.
		IOption optIOCnm = options.getOption("IOC" + n + m);
		if (optIOCnm != null) {
			Button chkIOCnm = new Button(cpsGTCCRA, SWT.CHECK);
			chkIOCnm.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,1, 1));
			Combo cmbnmNeg = new Combo(cpsGTCCRA, SWT.READ_ONLY);
			GridData gdcmbnmNeg = new GridData(SWT.FILL,SWT.CENTER,false, false,1, 1);
			gdcmbnmNeg.widthHint = alignTextBox;
			cmbnmNeg.setLayoutData(gdcmbnmNeg);
			Combo cmbnmOut =new Combo(cpsGTCCRA, SWT.READ_ONLY);
			cmbnmOut.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false, false,1, 1));
			/*Add empty Label, only to fill multiple columns */
			new Label(cpsGTCCRA, SWT.NONE).setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,2, 1));
			
			Label lblnmInfo = new Label(cpsGTCCRA, SWT.NONE);
			lblnmInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
			lblnmInfo.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false, false,2, 1));
			checkButtonBinding(chkIOCnm, optIOCnm);
			new ComboBindingOption(cmbnmNeg, options.getOption(n + m + "Neg"));
			new ComboBindingOption(cmbnmOut, options.getOption(n + m + "Out"));
			// The info label is bound to the same output option as cmbnmOut, so both reflect one
			// setting.
			new LabelGTIOCInfoBinding(lblnmInfo,options.getOption(n + m + "Out"));
		}
	}
	@Override
	protected void createTbUp(TabFolder tabSrc) {
		
	}

	@Override
	protected void createTdDown(TabFolder tabSrc) {
		
	}
	
	@Override
	protected void initCreateGrpExtBufSkp(){
		// This group already exists when the hook runs, so it is disposed rather than left
		// unbuilt.
		grpExtBufSkip.dispose();
	}
	
	@Override
	protected void initHRPWMTabs(){
			hrpwmSect.dispose();			
	}
}
