/*
 * Builds the A/D group-scan settings panel for the F25 variant by taking the shared panel from
 * AbstractGroupScanADComposite and trimming or relabelling its widgets. Each overridden init step
 * calls the base step first, where there is one, and then disposes the widgets the chip cannot
 * use. The widgets to drop depend on the pin count read from the F25GroupScanAD allocatable: 48,
 * 64 and 80 pins each remove a different set of channels, and any other count removes none. The
 * reference-voltage groups show fixed text instead of the base controls, and the analog-block
 * standby group is removed entirely.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25.F25GroupScanAD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.f25.F25Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1.ui.AbstractGroupScanADComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class F25GroupScanADComposite extends AbstractGroupScanADComposite{

	/**
	 * @wbp.parser.constructor
	 */
	public F25GroupScanADComposite(Composite parent, int style) {
		super(parent, style);
	}

	private Label lblHighPotentialRefVoltage;
	private Label lblLowPotentialRefVoltage;
	/* 80, 64, 48 pin*/
	private Control disposedAnalogInputChannelControls80pin [] = new Control[]{
			lblANI16, cmpANI16 , lblANI17, cmpANI17, lblANI18, cmpANI18, 
			lblANI19, cmpANI19, lblANI20, cmpANI20, lblANI21, cmpANI21,  
	};
	/**
	 * The 64-pin set is the 80-pin set plus ANI15.
	 */
	private Control disposedAnalogInputChannelControls64pin [] = new Control[]{
			lblANI15, cmpANI15, lblANI16, cmpANI16, lblANI17, cmpANI17, lblANI18, cmpANI18, 
			lblANI19, cmpANI19, lblANI20, cmpANI20, lblANI21, cmpANI21,  
	};                          

	/**
	 * The 48-pin set covers ANI11 to ANI21 and also ANI28.
	 */
	private Control disposedAnalogInputChannelControls48pin [] = new Control[]{
			lblANI11, cmpANI11, lblANI12, cmpANI12, lblANI13, cmpANI13, lblANI14, cmpANI14,
			lblANI15, cmpANI15, lblANI16, cmpANI16, lblANI17, cmpANI17, lblANI18, cmpANI18, 
			lblANI19, cmpANI19, lblANI20, cmpANI20, lblANI21, cmpANI21, lblANI28, cmpANI28,
	};
	/* 80, 64, 48 pin*/
	private Button disposedAddAverButtons80pin[] = new Button[]{
			btnAddAverANI16,
			btnAddAverANI17,
			btnAddAverANI18,
			btnAddAverANI19,
			btnAddAverANI20,
			btnAddAverANI21,
	};
	
	private Button disposedAddAverButtons64pin[] = new Button[]{
			btnAddAverANI15, 			
			btnAddAverANI16, 
			btnAddAverANI17, 
			btnAddAverANI18, 
			btnAddAverANI19, 
			btnAddAverANI20, 
			btnAddAverANI21, 
	};
	
	private Button disposedAddAverButtons48pin[] = new Button[]{
			btnAddAverANI11, btnAddAverANI12,btnAddAverANI13,btnAddAverANI14,
			btnAddAverANI15, btnAddAverANI16, btnAddAverANI17, 
			btnAddAverANI18, btnAddAverANI19,btnAddAverANI20,
			btnAddAverANI21, btnAddAverANI28, 

	};

	@Override
	protected void initHighPotentialRefVoltageGrpGUI(Composite parent, int style) {
	// Replaces the base group with one that holds only a label showing a fixed high reference, so
	// the user has no choice to make here.
	grpHighPotentialRefVoltage = new Group(parent, style);
		grpHighPotentialRefVoltage.setLayout(new GridLayout(2, false));
		grpHighPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpHighPotentialRefVoltage.setText(Messages.GroupScanAD_HighPotentialRefVoltage); 

		lblHighPotentialRefVoltage = new Label(grpHighPotentialRefVoltage, SWT.NONE);
		GridData gd_lblHighPotentialRefVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblHighPotentialRefVoltage.setLayoutData(gd_lblHighPotentialRefVoltage);
		lblHighPotentialRefVoltage.setText(F25Messages.AVREFP_fixed);
		
	}

	@Override
	protected void initLowPotentialRefVoltageGrpGUI(Composite parent, int style) {
		// Same pattern as the high reference group, but the label shows the fixed low reference
		// text.
		grpLowPotentialRefVoltage = new Group(parent, style);
		grpLowPotentialRefVoltage.setLayout(new GridLayout(2, false));
		grpLowPotentialRefVoltage.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpLowPotentialRefVoltage.setText(Messages.GroupScanAD_LowPotentialRefVoltage);
		
		lblLowPotentialRefVoltage = new Label(grpLowPotentialRefVoltage, SWT.NONE);
		GridData gd_lblLowPotentialRefVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		lblLowPotentialRefVoltage.setLayoutData(gd_lblLowPotentialRefVoltage);
		lblLowPotentialRefVoltage.setText(F25Messages.AVREFM_fixed);		
	}

	/**
	 * Left empty because the group built above already holds everything this variant shows.
	 */
	@Override
	protected void initHighPotentialRefVoltageGUI() {
	}
	
	@Override
	protected void initLowPotentialRefVoltageGUI() {
		
	}
	
	// init group analog input channel
	@Override
	protected void initAnalogInputChannelGrpGUI() {
		// The base method must build the channel widgets first, because every dispose call below
		// acts on widgets it created.
		super.initAnalogInputChannelGrpGUI();
		GridData gd_lblANI29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Widens the ANI29 label to 10 length units so the longer combined text fits.
		gd_lblANI29.widthHint = lengthUnit * 10;
		lblANI29.setLayoutData(gd_lblANI29);
		lblANI29.setText("ANI29-VTSCAP");
		//dispose control
		lblANI30.dispose();
		cmpANI30.dispose();
		btnANI30Unused.dispose();
		btnANI30GrpA.dispose();
		btnANI30GrpB.dispose();
		
		lblEmpty1.dispose();
		lblEmpty2.dispose();
		lblEmpty3.dispose();
		lblEmpty4.dispose();
		/// dispose on pin count
		F25GroupScanAD groupScanAD = (F25GroupScanAD) getAllocatable();
		int pinCount = groupScanAD.getPinCount();
		Control [] disposedControls = null;
		// For example, a 64-pin part selects the 64-pin array and disposes ANI15 to ANI21. A pin
		// count other than 48, 64 or 80 leaves the array null, and the loop is skipped.
		switch (pinCount) {
		case 48:
			disposedControls = disposedAnalogInputChannelControls48pin;
			break;
		case 64:
			disposedControls = disposedAnalogInputChannelControls64pin;
			break;
		case 80:
			disposedControls = disposedAnalogInputChannelControls80pin;
			break;

		default:
			break;
		}
		if(disposedControls != null ){
			for(Control control: disposedControls){
				control.dispose();
			}
		}
	
	}
	// add aver
	@Override
	protected void initAddAverageChannelGrpGUI() {
		super.initAddAverageChannelGrpGUI();
		// The ANI29 button spans 10 grid columns.
		GridData gd_btnAddAverANI29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1);
		btnAddAverANI29.setLayoutData(gd_btnAddAverANI29);
		btnAddAverANI30.dispose();

		F25GroupScanAD groupScanAD = (F25GroupScanAD) getAllocatable();
		Button [] disposedButtons = null;
		int pinCount = groupScanAD.getPinCount();
		switch (pinCount) {
		case 48:
			disposedButtons = disposedAddAverButtons48pin;
			break;
		case 64:
			disposedButtons = disposedAddAverButtons64pin;
			break;
		case 80:
			disposedButtons = disposedAddAverButtons80pin;
			break;

		default:
			break;
		}
		
		if(disposedButtons != null ){
			for(Button button: disposedButtons){
				button.dispose();
			}
		}
	}
	//init sample time
	@Override
	protected void initSampleTimeGrpGUI()  {
		super.initSampleTimeGrpGUI();
		
		F25GroupScanAD groupScanAD = (F25GroupScanAD) getAllocatable();
		int pinCount = groupScanAD.getPinCount();
		// This switch runs after the base method has built the sample-time rows. 48 pins removes
		// the rows for ANI11 to ANI15, which are the label, text field, unit label and
		// actual-value label. 64 pins removes only the ANI15 row. 80 pins and any other count keep
		// every row.
		switch (pinCount) {
		case 48:
			lblSampleANI11.dispose();
			txtSampleANI11.dispose();
			lblSampleANI11Us.dispose();
			lblSampleANI11ActualValue.dispose();
			
			lblSampleANI12.dispose();
			txtSampleANI12.dispose();
			lblSampleANI12Us.dispose();
			lblSampleANI12ActualValue.dispose();
			
			lblSampleANI13.dispose();
			txtSampleANI13.dispose();
			lblSampleANI13Us.dispose();
			lblSampleANI13ActualValue.dispose();
			
			lblSampleANI14.dispose();
			txtSampleANI14.dispose();
			lblSampleANI14Us.dispose();
			lblSampleANI14ActualValue.dispose();
			
			lblSampleANI15.dispose();
			txtSampleANI15.dispose();
			lblSampleANI15Us.dispose();
			lblSampleANI15ActualValue.dispose();	
			break;
		case 64:
			lblSampleANI15.dispose();
			txtSampleANI15.dispose();
			lblSampleANI15Us.dispose();
			lblSampleANI15ActualValue.dispose();
			break;
		default:
			break;
		}	
	}
	// init sample channel
	@Override
	protected void initSampleHoldSettingGrpGUI() {
		super.initSampleHoldSettingGrpGUI();
		GridData gd_btnANI31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Gives btnSampleHoldANI1 a one-cell, left-aligned layout instead of the one the base
		// method set.
		btnSampleHoldANI1.setLayoutData(gd_btnANI31);
	}	
	
	
	
	@Override
	protected void initAnalogBlockStandbyStateGUI() {
		// Does not call the base method. It disposes the standby group and both of its option
		// buttons, so the panel shows no standby choice.
		grpAnalogBlockStandyState.dispose();
		btnNormalOperation.dispose();
		btnAnalogBlockStandy.dispose();
	}
}
