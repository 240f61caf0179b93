/*
 * Builds the SWT interrupt-settings group for the MSPI slave setup screen by extending
 * MspiSlaveLayout with four interrupt rows: transmit status, receive status, error and frame count
 * end. initializeOption looks up the channel-selectable interrupt options.
 * createCommonInterruptSettingGUI creates every label and combo. initCommonInterruptSettingGUI
 * then binds each widget pair to its option, or disposes the pair when the option is null.
 * Priority options, layout widths and the RAM offset fields come from the inherited layout, and
 * initRAMAreaParameters sets this class's RAM offset range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui.MspiSlaveLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c.U2CMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Composite for initialization interface of SPI module to handle the settings on the related operation UI
 * 
 *
 */
public class RH850U2CComposite extends MspiSlaveLayout {

	protected Group grpDriveStrengthSetting;
	protected Label lblDriveStrengthCaution;
	protected Label lblMSPInSODriveStrength;
	protected Combo cmbMSPInSODriveStrength;
	protected IOption optMSPInSODriveStrength;	
	/**
	 * Channel-selectable interrupt options, one per row, filled by initializeOption. A null value
	 * means the option source has no such option, and initCommonInterruptSettingGUI then disposes
	 * that row's selection label and combo.
	 */
	protected IOption optINTMSPInTXIntSelectable;
	protected IOption optINTMSPInRXIntSelectable;
	protected IOption optINTMSPInERRIntSelectable;
	protected IOption optINTMSPInFEIntSelectable;	
	/**
	 * Widgets of the four interrupt rows. Each row holds five controls in grid order: name label,
	 * selection label, selection combo, priority label and priority combo, matching the
	 * five-column grid.
	 */
	protected Label lblINTMSPInTX;
	protected Label lblINTMSPInTXIntSelection;
	protected Combo cmbINTMSPInTXIntSelection;
	protected Label lblINTMSPInTXPriority;
	protected Combo cmbINTMSPInTXPriority;
	protected Label lblINTMSPInRX;
	protected Label lblINTMSPInRXIntSelection;
	protected Combo cmbINTMSPInRXIntSelection;
	protected Label lblINTMSPInRXPriority;
	protected Combo cmbINTMSPInRXPriority;
	protected Label lblINTMSPInERR;
	protected Label lblINTMSPInERRIntSelection;
	protected Combo cmbINTMSPInERRIntSelection;
	protected Label lblINTMSPInERRPriority;
	protected Combo cmbINTMSPInERRPriority;
	protected Label lblINTMSPInFE;
	protected Label lblINTMSPInFEIntSelection;
	protected Combo cmbINTMSPInFEIntSelection;
	protected Label lblINTMSPInFEPriority;
	protected Combo cmbINTMSPInFEPriority;	

	public RH850U2CComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// Inherited option setup runs first; the lookups below only assign this class's four
		// selection options.
		super.initializeOption();
		// The adapter is not checked here, so a null option source would throw on the first
		// getOption call.
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each option ID feeds one row. The later null checks treat a null result as an absent
		// option and remove that row's selection widgets.
		optINTMSPInTXIntSelectable = optionSource.getOption("INTMSPInCSTXIntSelection");
		optINTMSPInRXIntSelectable = optionSource.getOption("INTMSPInCSRXIntSelection");
		optINTMSPInERRIntSelectable = optionSource.getOption("INTMSPInCSERRIntSelection");
		optINTMSPInFEIntSelectable = optionSource.getOption("INTMSPInCSFEIntSelection");
	}
	
	@Override	
	protected void initRAMAreaParameters(){
		// Offsets run from 0x1000 to 0x11FF. End minus start is 0x1FF, so the range holds 0x200
		// (512) offsets counting both ends.
		RAMAddreOffsetInit = 0x00001000;
		RAMEndAddreOffset = 0x000011ff;
	}
	
	@Override
	protected void createCommonInterruptSettingGUI(Composite parent, int style) {
		
		// The group is stored in the inherited grpCommonIntSetting field. Its five-column grid
		// takes five controls per row, so the creation order below fixes which cell each control
		// lands in.
		grpCommonIntSetting= new Group(parent, style);
		grpCommonIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpCommonIntSetting.setText(Messages.MspiSlaveLayout_grpInterrupt_text);
		grpCommonIntSetting.setLayout(new GridLayout(5, false));
		
		/* transmit status interrupt setting start*/
		lblINTMSPInTX= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInTX =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInTX.widthHint = firstColWidth ;
		lblINTMSPInTX.setLayoutData(gdlblINTMSPInTX);
		// Placeholder text. initCommonInterruptSettingGUI replaces it with the localized name
		// bound to the channel, or disposes the label.
		lblINTMSPInTX.setText("Transmit status interrupt(INTMSPInTX):");
		
		lblINTMSPInTXIntSelection= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInTXIntSelection =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		// Integer division runs first. With firstColWidth 250 this gives 250/5*3 = 150; with 248
		// it gives 49*3 = 147, not 148.8.
		gdlblINTMSPInTXIntSelection.widthHint = firstColWidth/5*3 ;
		lblINTMSPInTXIntSelection.setLayoutData(gdlblINTMSPInTXIntSelection);
		lblINTMSPInTXIntSelection.setText("Channel selectable interrupt");
		
		// Read-only, so no free text can be typed. No items are added here, so the combo holds
		// nothing until initCommonInterruptSettingGUI binds it or disposes it.
		cmbINTMSPInTXIntSelection= new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInTXIntSelection =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		// Selection combos get a wider hint than priority combos. With comboItemWidth 100 this is
		// 100/5*6 = 120, against 100 for the priority combo.
		gdcmbINTMSPInTXIntSelection.widthHint = comboItemWidth/5*6;
		cmbINTMSPInTXIntSelection.setLayoutData(gdcmbINTMSPInTXIntSelection);
		
		lblINTMSPInTXPriority= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInTXPriority =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInTXPriority.widthHint = firstColWidth/5 ;
		// The indent separates the priority pair from the selection combo. With firstColWidth 250
		// the width hint is 250/5 = 50 and the indent is 250/8 = 31.
		gdlblINTMSPInTXPriority.horizontalIndent = firstColWidth/8;
		lblINTMSPInTXPriority.setLayoutData(gdlblINTMSPInTXPriority);
		lblINTMSPInTXPriority.setText("Priority");
		
		cmbINTMSPInTXPriority= new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		// Only this last cell grabs excess horizontal space, so the row stretches to the group's
		// width through the priority combo.
		GridData gdcmbINTMSPInTXPriority =  new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdcmbINTMSPInTXPriority.widthHint = comboItemWidth;
		cmbINTMSPInTXPriority.setLayoutData(gdcmbINTMSPInTXPriority);
		
		/* transmit status interrupt setting end*/
		
		/* receive status interrupt setting start*/
		lblINTMSPInRX= new Label(grpCommonIntSetting, SWT.NONE);
		// The receive, error and frame count end rows below repeat the transmit row's five
		// controls and width rules. Keep all four rows in the same order so their cells stay
		// aligned in the five-column grid.
		GridData gdlblINTMSPInRX =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInRX.widthHint = firstColWidth ;
		lblINTMSPInRX.setLayoutData(gdlblINTMSPInRX);
		lblINTMSPInRX.setText("Receive status interrupt(INTMSPInRX):");
		
		lblINTMSPInRXIntSelection= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInRXIntSelection =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInRXIntSelection.widthHint = firstColWidth/5*3 ;
		lblINTMSPInRXIntSelection.setLayoutData(gdlblINTMSPInRXIntSelection);
		lblINTMSPInRXIntSelection.setText("Channel selectable interrupt");
		
		cmbINTMSPInRXIntSelection= new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInRXIntSelection =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdcmbINTMSPInRXIntSelection.widthHint = comboItemWidth/5*6;
		cmbINTMSPInRXIntSelection.setLayoutData(gdcmbINTMSPInRXIntSelection);
		
		lblINTMSPInRXPriority= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInRXPriority =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInRXPriority.widthHint = firstColWidth/5 ;
		gdlblINTMSPInRXPriority.horizontalIndent = firstColWidth/8;
		lblINTMSPInRXPriority.setLayoutData(gdlblINTMSPInRXPriority);
		lblINTMSPInRXPriority.setText("Priority");
		
		cmbINTMSPInRXPriority= new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInRXPriority =  new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdcmbINTMSPInRXPriority.widthHint = comboItemWidth;
		cmbINTMSPInRXPriority.setLayoutData(gdcmbINTMSPInRXPriority);
		
		
		/* receive status interrupt setting end*/
		/* Error interrupt setting start*/
		lblINTMSPInERR= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInERR =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInERR.widthHint = firstColWidth ;
		lblINTMSPInERR.setLayoutData(gdlblINTMSPInERR);
		lblINTMSPInERR.setText("Error interrupt(INTMSPInERR):");
		
		lblINTMSPInERRIntSelection= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInERRIntSelection =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInERRIntSelection.widthHint = firstColWidth/5*3 ;
		lblINTMSPInERRIntSelection.setLayoutData(gdlblINTMSPInERRIntSelection);
		lblINTMSPInERRIntSelection.setText("Channel selectable interrupt");
		
		cmbINTMSPInERRIntSelection= new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInERRIntSelection =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdcmbINTMSPInERRIntSelection.widthHint = comboItemWidth/5*6;
		cmbINTMSPInERRIntSelection.setLayoutData(gdcmbINTMSPInERRIntSelection);
		
		lblINTMSPInERRPriority= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInERRPriority =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInERRPriority.widthHint = firstColWidth/5 ;
		gdlblINTMSPInERRPriority.horizontalIndent = firstColWidth/8;
		lblINTMSPInERRPriority.setLayoutData(gdlblINTMSPInERRPriority);
		lblINTMSPInERRPriority.setText("Priority");
		
		cmbINTMSPInERRPriority= new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInERRPriority =  new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdcmbINTMSPInERRPriority.widthHint = comboItemWidth;
		cmbINTMSPInERRPriority.setLayoutData(gdcmbINTMSPInERRPriority);
		
		
		/* Error interrupt setting end*/
		/* Frame count end interrupt setting start*/
		lblINTMSPInFE= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInFE =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInFE.widthHint = firstColWidth ;
		lblINTMSPInFE.setLayoutData(gdlblINTMSPInFE);
		lblINTMSPInFE.setText("Frame count end interrupt(INTMSPInFE):");
		
		lblINTMSPInFEIntSelection= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInFEIntSelection =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInFEIntSelection.widthHint = firstColWidth/5*3 ;
		lblINTMSPInFEIntSelection.setLayoutData(gdlblINTMSPInFEIntSelection);
		lblINTMSPInFEIntSelection.setText("Channel selectable interrupt");
		
		cmbINTMSPInFEIntSelection= new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInFEIntSelection =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdcmbINTMSPInFEIntSelection.widthHint = comboItemWidth/5*6;
		cmbINTMSPInFEIntSelection.setLayoutData(gdcmbINTMSPInFEIntSelection);
		
		lblINTMSPInFEPriority= new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdlblINTMSPInFEPriority =  new GridData(SWT.LEFT, GridData.CENTER, false, false, 1, 1);
		gdlblINTMSPInFEPriority.widthHint = firstColWidth/5 ;
		gdlblINTMSPInFEPriority.horizontalIndent = firstColWidth/8;
		lblINTMSPInFEPriority.setLayoutData(gdlblINTMSPInFEPriority);
		lblINTMSPInFEPriority.setText("Priority");
		
		cmbINTMSPInFEPriority= new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		GridData gdcmbINTMSPInFEPriority =  new GridData(SWT.LEFT, GridData.CENTER, true, false, 1, 1);
		gdcmbINTMSPInFEPriority.widthHint = comboItemWidth;
		cmbINTMSPInFEPriority.setLayoutData(gdcmbINTMSPInFEPriority);
		
		
	}

	@Override
	protected void initCommonInterruptSettingGUI() {
		// The level-0 channel string is passed to NLS.bind as the argument for each row header.
		// Every widget from createCommonInterruptSettingGUI must already exist, since each branch
		// below calls a method on it.
		String unitStr = getAllocatable().getChannel(ChannelLevel.Level0);
	    // Each row is handled the same way: the selection pair is bound or disposed, then the
	    // priority pair, then the header label is bound when at least one of the two options
	    // exists. For example, a null selection option with a non-null optionTxPriority disposes
	    // the selection label and combo but keeps the priority pair and the header.
	    if (optINTMSPInTXIntSelectable!=null){
	    	new LabelBindingOption(lblINTMSPInTXIntSelection, optINTMSPInTXIntSelectable);
			new ComboBindingOption(cmbINTMSPInTXIntSelection, optINTMSPInTXIntSelectable);
	    } else {
	    	// Disposed controls leave the group's children, so on the next layout the five-column
	    	// grid moves later controls into the freed cells.
	    	lblINTMSPInTXIntSelection.dispose();
	    	cmbINTMSPInTXIntSelection.dispose();
	    }
	    
	    if (optionTxPriority!=null){
	    	new LabelBindingOption(lblINTMSPInTXPriority, optionTxPriority);
			new ComboBindingOption(cmbINTMSPInTXPriority, optionTxPriority);
	    } else {
	    	lblINTMSPInTXPriority.dispose();
	    	cmbINTMSPInTXPriority.dispose();
	    }	    
		if (optINTMSPInTXIntSelectable!=null||optionTxPriority!=null){
			lblINTMSPInTX.setText(NLS.bind(U2CMessages.LBL_INTMSPInTX_NAME, unitStr));
		}else {
			lblINTMSPInTX.dispose();
		}
		
		if (optINTMSPInRXIntSelectable!=null){
	    	new LabelBindingOption(lblINTMSPInRXIntSelection, optINTMSPInRXIntSelectable);
			new ComboBindingOption(cmbINTMSPInRXIntSelection, optINTMSPInRXIntSelectable);
	    } else {
	    	lblINTMSPInRXIntSelection.dispose();
	    	cmbINTMSPInRXIntSelection.dispose();
	    }
	    
	    if (optionRxPriority!=null){
	    	new LabelBindingOption(lblINTMSPInRXPriority, optionRxPriority);
			new ComboBindingOption(cmbINTMSPInRXPriority, optionRxPriority);
	    } else {
	    	lblINTMSPInRXPriority.dispose();
	    	cmbINTMSPInRXPriority.dispose();
	    }	    
		if (optINTMSPInRXIntSelectable!=null||optionRxPriority!=null){			
			lblINTMSPInRX.setText(NLS.bind(U2CMessages.LBL_INTMSPInRX_NAME, unitStr));
		}else {
			lblINTMSPInRX.dispose();
		}
		
		if (optINTMSPInERRIntSelectable!=null){
	    	new LabelBindingOption(lblINTMSPInERRIntSelection, optINTMSPInERRIntSelectable);
			new ComboBindingOption(cmbINTMSPInERRIntSelection, optINTMSPInERRIntSelectable);
	    } else {
	    	lblINTMSPInERRIntSelection.dispose();
	    	cmbINTMSPInERRIntSelection.dispose();
	    }
	    
	    if (optionErrPriority!=null){
	    	// The error row's priority label is bound with LabelTextBindingToOptionName, while the
	    	// other rows use LabelBindingOption.
	    	new LabelTextBindingToOptionName(lblINTMSPInERRPriority, optionErrPriority);
			new ComboBindingOption(cmbINTMSPInERRPriority, optionErrPriority);
	    } else {
	    	lblINTMSPInERRPriority.dispose();
	    	cmbINTMSPInERRPriority.dispose();
	    }	    
		if (optINTMSPInERRIntSelectable!=null||optionErrPriority!=null){
			lblINTMSPInERR.setText(NLS.bind(U2CMessages.LBL_INTMSPInERR_NAME, unitStr));
		}else {
			lblINTMSPInERR.dispose();
		}
		
		if (optINTMSPInFEIntSelectable!=null){
	    	new LabelBindingOption(lblINTMSPInFEIntSelection, optINTMSPInFEIntSelectable);
			new ComboBindingOption(cmbINTMSPInFEIntSelection, optINTMSPInFEIntSelectable);
	    } else {
	    	lblINTMSPInFEIntSelection.dispose();
	    	cmbINTMSPInFEIntSelection.dispose();
	    }
	   
		// The frame count end header is tested against the selection option and the inherited
		// optINTMSPInFEPriority field. The priority pair below is tested against optionFePriority
		// instead.
		if (optINTMSPInFEIntSelectable!=null||optINTMSPInFEPriority!=null){
			lblINTMSPInFE.setText(NLS.bind(U2CMessages.LBL_INTMSPInFE_NAME, unitStr));
		}else {
			lblINTMSPInFE.dispose();
		}
		
		if (optionFePriority!=null){
			new LabelBindingOption(lblINTMSPInFEPriority, optionFePriority);
			new ComboBindingOption(cmbINTMSPInFEPriority, optionFePriority);
	    } else {
	    	lblINTMSPInFEPriority.dispose();
	    	cmbINTMSPInFEPriority.dispose();
	    }	    
		// After the priority pair is handled, the header is disposed when both the selection
		// option and optionFePriority are null, whatever the check above decided.
		if (optINTMSPInFEIntSelectable==null&&optionFePriority==null){
			lblINTMSPInFE.dispose();
		}
		
		// Here only the inherited TX channel priority combo is disposed when its option is null;
		// no other control is removed in this step.
		if(optTXChannelIntPriority==null){
			cmbTXChannelIntPriority.dispose();
		}
		
		
	}

}
