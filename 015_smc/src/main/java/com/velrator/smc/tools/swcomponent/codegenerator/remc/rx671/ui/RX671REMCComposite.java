/*
 * Builds the RX671 REMC settings panel on top of the base REMC composite. grpIntSetting lays out
 * the interrupt group: a pair of normal/sequential interrupt-mode radios, seven enable check boxes
 * and a priority combo. initializeUI first runs the base initialization, then binds the mode
 * radios and four of the check boxes to options from the allocatable's option source, and last
 * calls disposeControls. refreshClkErr picks which clock error to show from the selected clock
 * option and the REMSCLK and peripheral clock values, then refreshes the filter and actual-value
 * displays.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui.REMCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class RX671REMCComposite extends REMCComposite{
	/**
	 * Created only by disposeControls when the operation-mode option has no soft-standby item;
	 * otherwise it stays null.
	 */
	protected Label lblNormal;
	public RX671REMCComposite( Composite parent, int style ){
		super( parent, style );
	}
	
	@Override
	protected void grpIntSetting( final Composite parent )
	{
		grpIntrup = new Group( parent, SWT.NONE );
		// Two columns: the two radios share the first row, each check box spans both columns, and
		// the priority label and combo share the last row.
		GridLayout glgrpIntrup = new GridLayout( 2, false );
		glgrpIntrup.verticalSpacing = 7;
		glgrpIntrup.marginBottom = 4;
		grpIntrup.setLayout( glgrpIntrup );
		grpIntrup.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) );
		grpIntrup.setText( Messages.IntSetting );
		// interrupt mode radio buttons
		btnNormalIntMode = new Button( grpIntrup, SWT.RADIO );
		// Both radios have the same parent group, so SWT keeps them mutually exclusive; normal
		// mode is the one selected at creation.
		btnNormalIntMode.setSelection( true );
		GridData gdbtnNormalInterrupt = new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 );
		gdbtnNormalInterrupt.horizontalIndent = 5;
		btnNormalIntMode.setLayoutData( gdbtnNormalInterrupt );
		btnNormalIntMode.setText( "Normal interrupt mode" );
		btnSequentialIntMode = new Button( grpIntrup, SWT.RADIO );
		btnSequentialIntMode.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 ) );
		btnSequentialIntMode.setText( "Sequential interrupt mode" );
		
		btnEnableCompareMatch = new Button( grpIntrup, SWT.CHECK );
		GridData gdbtnEnableCompareMatch = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 );
		gdbtnEnableCompareMatch.horizontalIndent = 5;
		btnEnableCompareMatch.setLayoutData( gdbtnEnableCompareMatch );
		btnEnableCompareMatch.setText( Messages.REMCComposite_btnEnableCompareMatch_text );

		btnEnableReceiveError = new Button( grpIntrup, SWT.CHECK );
		
		GridData gdbtnEnableReceiveError = new GridData( SWT.FILL, SWT.CENTER, false, false, 2, 1 );
		gdbtnEnableReceiveError.horizontalIndent = 5;
		btnEnableReceiveError.setLayoutData( gdbtnEnableReceiveError );
		btnEnableReceiveError.setText( Messages.REMCComposite_btnEnableReceiveError_text );

		btnEnableDataReception = new Button( grpIntrup, SWT.CHECK );
		// Data reception is the only check box that starts checked.
		btnEnableDataReception.setSelection( true );
		
		GridData gdbtnEnableDataReception = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 );
		gdbtnEnableDataReception.horizontalIndent = 5;
		btnEnableDataReception.setLayoutData( gdbtnEnableDataReception );
		btnEnableDataReception.setText( Messages.REMCComposite_btnEnableDataReception_text );

		btnEnableReceiveBuffer = new Button( grpIntrup, SWT.CHECK );
		
		GridData gdbtnEnableReceiveBuffer = new GridData( SWT.FILL, SWT.CENTER, false, false, 2, 1 );
		gdbtnEnableReceiveBuffer.horizontalIndent = 5;
		btnEnableReceiveBuffer.setLayoutData( gdbtnEnableReceiveBuffer );
		btnEnableReceiveBuffer.setText( Messages.REMCComposite_btnEnableReceiveBuffer_text );
		
		btnEnableHeaderPattern = new Button( grpIntrup, SWT.CHECK );
		GridData gdbtnEnableHeaderPattern = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 );
		gdbtnEnableHeaderPattern.horizontalIndent = 5;
		btnEnableHeaderPattern.setLayoutData( gdbtnEnableHeaderPattern );
		btnEnableHeaderPattern.setText( Messages.REMCComposite_btnEnableHeaderPattern_text );

		btnEnableData0Pattern = new Button( grpIntrup, SWT.CHECK );
		
		GridData gdbtnEnableData0Pattern = new GridData( SWT.FILL, SWT.CENTER, false, false, 2, 1 );
		gdbtnEnableData0Pattern.horizontalIndent = 5;
		btnEnableData0Pattern.setLayoutData( gdbtnEnableData0Pattern );
		btnEnableData0Pattern.setText( Messages.REMCComposite_btnEnableData_text );
		
		btnEnableSpecialData = new Button( grpIntrup, SWT.CHECK );
		
		GridData gdbtnEnableSpecialData = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 );
		gdbtnEnableSpecialData.horizontalIndent = 5;
		btnEnableSpecialData.setLayoutData( gdbtnEnableSpecialData );
		btnEnableSpecialData.setText( Messages.REMCComposite_btnEnableSpecialData_text );

		lblPri = new Label( grpIntrup, SWT.NONE );
		GridData gdlblPri = new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 );
		gdlblPri.horizontalIndent = 5;
		// Both width hints come from firstColWidth: the label gets 10 more and the combo 65 less,
		// so a firstColWidth of 150 gives 160 and 85.
		gdlblPri.widthHint = firstColWidth + 10;
		lblPri.setLayoutData( gdlblPri );
		lblPri.setText( Messages.Priority );

		cmbPri = new Combo( grpIntrup, SWT.READ_ONLY );
		GridData gdcmbPri = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
		gdcmbPri.widthHint = firstColWidth - 65;
		cmbPri.setLayoutData( gdcmbPri );
	}

	@Override
	protected void initializeUI(){
		super.initializeUI();
		// The option source is read after super.initializeUI, so the check-box options the base
		// class uses (optCmpMatchEn and the others) are used here as they stand.
		final IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );
		final IOption optIntModeSelection = options.getOption( "InterruptMd" );
		new RadioButtonBindingItem( btnNormalIntMode, optIntModeSelection.getItem( "NormalMode" ) );
		new RadioButtonBindingItem( btnSequentialIntMode, optIntModeSelection.getItem( "SequentialMode" ) );
		// Each decoration binds to the "Disable" item of its option; the receive error, receive
		// buffer and data-0 check boxes get no decoration here.
		new CheckButtonDecorationBindingToItemIssue( btnEnableCompareMatch, optCmpMatchEn.getItem( "Disable" ) );
		new CheckButtonDecorationBindingToItemIssue( btnEnableDataReception, optDataRecvEn.getItem( "Disable" ) );
		new CheckButtonDecorationBindingToItemIssue( btnEnableHeaderPattern, optHeadMatchEn.getItem( "Disable" ) );
		new CheckButtonDecorationBindingToItemIssue( btnEnableSpecialData, optSpcDatMatchEn.getItem( "Disable" ) );
		// Runs after every binding above, so the operation-mode radios are disposed only after the
		// base initialization has finished with them.
		disposeControls();
	}
	
	@Override
	protected void refreshClkErr(){
		// Hidden first, so only the timer branch below leaves this label visible.
		lblClkSelErr.setVisible( false );
		if( optcmbClkSel.getSelection().getId().equals( "REMSCLK" ) ){ /* if Clock = REMSCLK */
			lblClkSelErr.setText( Messages.ErrorlblSub );
			// A REMSCLK of exactly 0.0 counts as a missing source and takes the else branch.
			if( Double.compare( remsclk, 0.0 ) != 0 ){
				oPclk = 0.030517578125;
				// REMSCLK is scaled by 1,000,000 and pclk by 1,000; e.g. remsclk 0.001 and pclk
				// 0.5 give 1000 > 500, so the frequency error is shown.
				if( remsclk * 1000000 > pclk * 1000 ){
					cmbClockSourceErr.setDescriptionText( Messages.REMCComposite_errFrequencyErrorSub );
					cmbClockSourceErr.show();
				}else
					cmbClockSourceErr.hide();
			}else{
				oPclk = 0;
				cmbClockSourceErr.setDescriptionText( Messages.REMCComposite_errSourceErrorSub );
				cmbClockSourceErr.show();
				lblClkSelErr.setVisible( false );
			}
		}else if( optcmbClkSel.getSelection().getId().equals( "PCLKB64" ) || optcmbClkSel.getSelection().getId().equals( "PCLKB512" ) ){
			cmbClockSourceErr.setDescriptionText( Messages.REMCComposite_errSourceErrorPlckb );
			if( Double.compare( pclk, 0.0 ) != 0 ){
				getClkVal();
				cmbClockSourceErr.hide();
			}else{
				oPclk = 0;
				cmbClockSourceErr.show();
				lblClkSelErr.setVisible( false );
			}
		}else{ /* if Clock = Any Timer */
			// For timer sources oPclk is 1; the label text is replaced only when the allocator
			// displays "REMC0", so other channels keep the text set earlier.
			oPclk = 1;
			if( "REMC0".equals( getAllocatable().getAllocator().getDisplay() ) ){
				lblClkSelErr.setText( Messages.ErrorlblTmr0_RX671 );
			}
			lblClkSelErr.setVisible( true );
			cmbClockSourceErr.hide();
		}
		// Runs after every branch, so the filter and actual-value displays always follow the new
		// clock state.
		refreshDigFiltErr();
		refreshActVal();
	}
	
	@Override
	protected void refreshDigFiltErr(){
		// On this device the digital filter error is always hidden, whatever the settings.
		btnDigFltErr.hide();
	}

	protected Button btnSequentialIntMode;
	protected Button btnNormalIntMode;
	
	/**
	 * When the operation-mode option has no "SftStdby" item, both operation-mode radios are
	 * removed and a static label takes their place in the operation-mode group. Because SWT
	 * appends new children, the label goes at the end of the group.
	 */
	protected void disposeControls(){
		if( optOprationMd.getItem( "SftStdby" ) == null ){
			btnNormal.dispose();
			btnSftSdtby.dispose();
			lblNormal = new Label( grpOperMdSetting, SWT.NONE );
			lblNormal.setText( Messages.REMCComposite_lblNormal );
		}
	}
}
