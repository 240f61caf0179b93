/*
 * Builds the SWT settings panel for one MTU channel in phase counting mode, replacing the parent's
 * count-condition and external-clock groups. initializeOption reads the external clock and
 * external noise options before the parent's own initialization. initializeUI then lets the parent
 * bind its widgets, binds the ones created here, and disposes the controls that the channel does
 * not use or whose option is null.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.ui.MTU3Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX671MTUComposite extends MTU3Composite {
	
	/**
	 * Filler in the third grid column next to cmbCntClk; it is disposed together with that combo
	 * on channel 1.
	 */
	protected Label lblBlank;
	public RX671MTUComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void createCntCond() {
		grpCntCond = new Group(this, SWT.NONE);
		// Cells fill left to right, three per row, in creation order, and the grid is planned
		// around initializeUI removing either cmbCntClk with lblBlank or lblCntClk.
		GridLayout glgrpCntCond = new GridLayout(3, false);
		glgrpCntCond.verticalSpacing =7;
		glgrpCntCond.horizontalSpacing = 20;
		glgrpCntCond.marginTop = 5;
		glgrpCntCond.marginBottom = 5;
		grpCntCond.setLayout(glgrpCntCond);
		grpCntCond.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpCntCond.setText(Messages.Text_grpCntCond);
		
		lblExtClk = new Label(grpCntCond, SWT.NONE);
		cmbCntClk = new Combo(grpCntCond, SWT.READ_ONLY);
		cmbCntClk.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
		lblBlank = new Label(grpCntCond, SWT.NONE);
		
		// Example for channel 1: with the combo and filler gone, row one is lblExtClk plus this
		// label across columns two and three. On channel 2 this label is gone, and row one is
		// lblExtClk, cmbCntClk and lblBlank.
		lblCntClk = new Label(grpCntCond, SWT.NONE);
		lblCntClk.setText(Messages.textCntClk);
		lblCntClk.setLayoutData(new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1));
		
		lblUpCnt = new Label(grpCntCond, SWT.NONE);
		GridData gdlblUpCnt = new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblUpCnt.widthHint = vAlign;
		lblUpCnt.setLayoutData(gdlblUpCnt);
		
		cmbUpCnt = new Combo(grpCntCond, SWT.READ_ONLY);
		cmbUpCnt.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));	
		// Empty cell ending the up-count row, so lblDownCnt starts the next row.
		new Label(grpCntCond, SWT.NONE);
		
		lblDownCnt = new Label(grpCntCond, SWT.NONE);
		cmbDownCnt = new Combo(grpCntCond, SWT.READ_ONLY);
		cmbDownCnt.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
		
		lblPhaseCountMode = new Label(grpCntCond, SWT.NONE);
		lblPhaseCountMode.setLayoutData(new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1));
		lblPhaseCountMode.setForeground(SWTResourceManager.getColor(36));
		// Empty first cell of the last row, so the picture spans columns two and three.
		new Label(grpCntCond, SWT.NONE);
		
		lblPhaseCountPic = new Label(grpCntCond, SWT.NONE);
		lblPhaseCountPic.setLayoutData(new GridData(SWT.LEFT, GridData.CENTER, false, false, 2, 1));
		String picName = "resource/pics/PhaseCount1_en.jpg";
		lblPhaseCountPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode", picName));
	}

	@Override
	protected void createExtClk() {
		grpExtClk = new Group(this, SWT.NONE);
		// The four noise checkboxes fill two rows, then the noise clock label and combo share the
		// third row.
		GridLayout glgrpExtClk = new GridLayout(2, false);
		glgrpExtClk.verticalSpacing =14;
		glgrpExtClk.marginTop = 5;
		glgrpExtClk.marginBottom = 5;
		glgrpExtClk.horizontalSpacing = 20;
		grpExtClk.setLayout(glgrpExtClk);
		grpExtClk.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
		grpExtClk.setText(Messages.Text_grpExtClk);
		
		chkExtNoiseA = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseB = new Button(grpExtClk, SWT.CHECK);
		
		chkExtNoiseC = new Button(grpExtClk, SWT.CHECK);
		chkExtNoiseD = new Button(grpExtClk, SWT.CHECK);
		
		lblExtNoiseClk = new Label(grpExtClk, SWT.NONE);
		
		cmbExtNoiseClk = new Combo(grpExtClk, SWT.READ_ONLY);
	}

	/**
	 * No channel-difference masking is done for this panel.
	 */
	@Override
	protected void maskChanDif(IAllocatableOptionSource options) {
		return;
	}

	/**
	 * The parent's UI adjustment step is replaced with nothing.
	 */
	@Override
	protected void adjustUI() {
		return;
	}

	@Override
	protected void initializeOption() {
		// These fields are set before the parent's initialization runs. A null noise option later
		// makes initializeUI dispose its checkbox.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optExtClk  = options.getOption("Externalclock");		
		optExtNoiseA  = options.getOption("ExtNoiseA");
		optExtNoiseB  = options.getOption("ExtNoiseB");
		optExtNoiseC  = options.getOption("ExtNoiseC");
		optExtNoiseD  = options.getOption("ExtNoiseD");
		
		super.initializeOption();
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// The group title carries a #n placeholder, which becomes the channel number, for example
		// 2.
		grpTcntCount.setText(grpTcntCount.getText().replace("#n", chanNo));
	
		// Only channels 1 and 2 get a branch. Channel 1 shows the fixed count-clock text, and
		// channel 2 shows a combo bound to the external clock option.
		if("1".equals(chanNo)){
			cmbCntClk.dispose();
			lblBlank.dispose();	
		} else if("2".equals(chanNo)){			
			new ComboBindingOption(cmbCntClk, optExtClk);
			lblCntClk.dispose();	
		}	
		
		new LabelTextBindingToOptionName(lblExtClk, optExtClk);
		new LabelTextBindingToOptionName(lblUpCnt, optUpCnt);
		new LabelTextBindingToOptionName(lblDownCnt, optDownCnt);
		new LabelTextBindingToOptionName(lblTgra, optTgra);
		new LabelTextBindingToOptionName(lblTgrb, optTgrb);
		
		// All four checkboxes are bound first, and then any checkbox whose option is null is
		// disposed.
		Constants.checkboxBinding(chkExtNoiseA, optExtNoiseA);
		Constants.checkboxBinding(chkExtNoiseB, optExtNoiseB);
		Constants.checkboxBinding(chkExtNoiseC, optExtNoiseC);
		Constants.checkboxBinding(chkExtNoiseD, optExtNoiseD);
		if (null == optExtNoiseA)
			chkExtNoiseA.dispose();
		if (null == optExtNoiseB)
			chkExtNoiseB.dispose();
		if (null == optExtNoiseC)
			chkExtNoiseC.dispose();
		if (null == optExtNoiseD)
			chkExtNoiseD.dispose();
		
		new LabelBindingOption(lblExtNoiseClk, optExtNoiseClk);
		new ComboBindingOption(cmbExtNoiseClk, optExtNoiseClk);
		
		// A blank label moved below cmbApin takes the disposed checkbox's cell in grpIO, so later
		// controls keep their columns. This local lblBlank hides the field of the same name.
		if (null == optNoiseA) {
			chkNoiseA.dispose();
			Label lblBlank = new Label(grpIO, SWT.NONE);
			lblBlank.moveBelow(cmbApin);
		}
		if (null == optNoiseB) {
			chkNoiseB.dispose();
		}
		// Without a noise clock option, the whole noise clock group is removed.
		if (null == optNoiseClk) {
			grpNoiseClk.dispose();
		}
	}

}
