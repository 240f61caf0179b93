/*
 * Builds the U2B variant of the MSPI master settings panel in SWT. Each create...GUI method fills
 * one Group inside the given container and assigns widget fields that come from MspiMasterLayout,
 * apart from the three labels declared here. Most controls get a GridData whose widthHint is a
 * fixed pixel width scaled by the inherited zoomFactor and rounded up. Every combo is read-only
 * and starts with one item selected. lblTriggerSourceInfo links the widget pass to
 * initMultiCommunicationSettingGUI, which either binds that label to optSourceTrigger or disposes
 * it, so the create method must run before the init method. initRAMAreaParameters supplies fixed
 * RAM offsets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui.MspiMasterLayout;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The inherited fields are the widget slots these methods fill, and the class adds the U2B layout,
 * default texts and item lists.
 */
public class RH850U2BComposite extends MspiMasterLayout {
	public RH850U2BComposite(Composite parent, int style) {
		super(parent, style);
	}

	// baudrate range notes and trigger source info labels
	protected Label lblBaudrateSta1;
	protected Label lblBaudrateSta2;
	/**
	 * Assigned only in createMultiCommunicationSettingGUI and disposed in
	 * initMultiCommunicationSettingGUI when optSourceTrigger is null, so later code that touches
	 * it must allow for a disposed widget.
	 */
	protected Label lblTriggerSourceInfo;

	// internal sampling timing GUI
	protected void createInternalSamplingSettingGUI(Composite container, int idx) {
		// The idx argument is passed straight through as the Group's SWT style bits, here and in
		// every other create method.
		this.grpInternalSamplingTiming = new Group(container, idx);
		this.grpInternalSamplingTiming.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		this.grpInternalSamplingTiming
				.setText(Messages.MspiMasterLayout_grpInternalSamplingTiming_text);
		// Two columns: the two radio buttons share the first row, and the message label below
		// spans both columns, so it gets a row of its own.
		this.grpInternalSamplingTiming.setLayout(new GridLayout(2, false));

		this.btnStandardSamplingPoint = new Button(this.grpInternalSamplingTiming, SWT.RADIO);
		GridData gdbtnStandardSamplingPoint = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Widths are pixel values scaled by zoomFactor and rounded up, for example 308 * 1.3 =
		// 400.4, which becomes 401.
		gdbtnStandardSamplingPoint.widthHint = (int) Math.ceil(308 * zoomFactor);
		this.btnStandardSamplingPoint.setLayoutData(gdbtnStandardSamplingPoint);
		this.btnStandardSamplingPoint
				.setText(Messages.MspiMasterLayout_btnStandardSamplingPoint_text);

		// No layout data is set, so this radio button takes its preferred size in the second
		// column.
		this.btnNextEdgeSampling = new Button(this.grpInternalSamplingTiming, SWT.RADIO);
		this.btnNextEdgeSampling
				.setText(Messages.MspiMasterLayout_btnNextEdgeSampling_text);

		this.lblNextEdgeMessage = new Label(this.grpInternalSamplingTiming, SWT.NONE);
		// Uses the display's system link colour, the same colour given to every other note label
		// in this class.
		this.lblNextEdgeMessage.setForeground(this.lblNextEdgeMessage.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdbsm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// 616 is twice the 308 used for the first column, matching the label's two-column span.
		gdbsm.widthHint = (int) Math.ceil(616 * zoomFactor);
		lblNextEdgeMessage.setLayoutData(gdbsm);
		lblNextEdgeMessage.setText( Messages.NextEdgeMessage );
	}

	// Baudrate GUI
	protected void createBaudrateSettingGUI(Composite container, int idx) {
		this.grpBaudrateSetting = new Group(container, idx);
		this.grpBaudrateSetting
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		this.grpBaudrateSetting
				.setText(Messages.MspiMasterLayout_grpFrameLengthSetting_text);
		// Four columns with 25 pixels between them, a gap that is not scaled by zoomFactor. The
		// label, text field, unit label and actual-value label fill the first row, and each note
		// label below spans all four columns.
		GridLayout glgrpFrameLengthSetting = new GridLayout(4, false);
		glgrpFrameLengthSetting.horizontalSpacing = 25;
		this.grpBaudrateSetting.setLayout(glgrpFrameLengthSetting);
		{
			this.lblBaudrate = new Label(grpBaudrateSetting, SWT.NONE);
			GridData gdlblLengthSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblLengthSetting.widthHint = (int) Math.ceil(288 * zoomFactor);
			this.lblBaudrate.setLayoutData(gdlblLengthSetting);
			// Unlike most neighbouring texts this one is a literal, and the $NON-NLS-1$ marker
			// keeps it out of externalisation checks.
			this.lblBaudrate.setText("Baudrate"); //$NON-NLS-1$

			this.txtBaudrate = new Text(this.grpBaudrateSetting, SWT.BORDER);
			GridData gdcombo10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcombo10.widthHint = (int) Math.ceil(134 * zoomFactor);
			this.txtBaudrate.setLayoutData(gdcombo10);
			// The field starts at 1000, and its unit comes from the label created next.
			this.txtBaudrate.setText("1000");
			
			this.lblBaudrateUnit = new Label(this.grpBaudrateSetting, SWT.NONE);
			this.lblBaudrateUnit.setText(Messages.AbstractMspiMasterLayout_10);
			
			this.lblActual = new Label( this.grpBaudrateSetting, SWT.NONE );
			GridData gdlblActual = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 ) ;
			gdlblActual.widthHint = (int) Math.ceil( 308 * zoomFactor ) ;
			this.lblActual.setLayoutData( gdlblActual );
			this.lblActual.setText( Messages.AbstractMspiMasterLayout_19 );

			this.lblBaudrateSta1 = new Label(this.grpBaudrateSetting,
					SWT.NONE);
			GridData gdllblBaudrate = new GridData(SWT.LEFT, SWT.CENTER,
					false, false, 4, 1);
			gdllblBaudrate.widthHint = (int) Math.ceil(616 * zoomFactor);
			this.lblBaudrateSta1.setLayoutData(gdllblBaudrate);
			this.lblBaudrateSta1.setForeground(this.lblBaudrateSta1
					.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
			// NLS.bind replaces {0} and {1} in the message pattern with 1 and 20.
			this.lblBaudrateSta1.setText( NLS.bind( Messages.lblBaudrateSta1Txt, "1", "20" ) ); //$NON-NLS-1$

			this.lblBaudrateSta2 = new Label(this.grpBaudrateSetting,
					SWT.NONE);
			GridData gdllblBaudrate2 = new GridData(SWT.LEFT, SWT.CENTER,
					false, false, 4, 1);
			// This note is wider, 924 = 3 * 308, yet it spans the same four columns as the note
			// above.
			gdllblBaudrate2.widthHint = (int) Math.ceil(924 * zoomFactor);
			this.lblBaudrateSta2.setLayoutData(gdllblBaudrate2);
			this.lblBaudrateSta2.setForeground(this.lblBaudrateSta2
					.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
			// The array overload binds three values, so the pattern's {0}, {1} and {2} become 2, 3
			// and 10.
			this.lblBaudrateSta2.setText( NLS.bind( Messages.lblBaudrateSta2Txt, new String[]{"2", "3", "10"} ) ); //$NON-NLS-1$

		}
	}

	// Channel Interrupt GUI
	protected void createChannelIntSettingGUI(Composite container, int idx) {
		this.grpChannelIntSetting = new Group( container, idx ) ;
		this.grpChannelIntSetting.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) ) ;
		this.grpChannelIntSetting.setText( Messages.MspiMasterLayout_grpChannelInterrupt_text ) ;
		// Two columns, so each priority label and its combo form one row, with Tx first and Rx
		// second.
		this.grpChannelIntSetting.setLayout( new GridLayout( 2, false ) ) ;

		this.lblTxChannelIntPriority = new Label( this.grpChannelIntSetting, SWT.NONE);
		GridData gdbtnTxn = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 ) ;
		gdbtnTxn.widthHint = (int) Math.ceil( 308 * zoomFactor ) ;
		this.lblTxChannelIntPriority.setLayoutData( gdbtnTxn );
		this.lblTxChannelIntPriority.setText( Messages.MspiMasterLayout_btnEnableTheOutput_text );

		this.cmbTxChannelIntPriority = new Combo( this.grpChannelIntSetting, SWT.READ_ONLY );
		// The combo gets a single item, and select(0) makes it show that item; without the select
		// call a read-only combo shows empty text.
		this.cmbTxChannelIntPriority.setItems( new String[]{ "Lowest" }) ;
		GridData gdcmbTxn = new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 ) ;
		gdcmbTxn.widthHint = (int) Math.ceil( 134 * zoomFactor ) ;
		this.cmbTxChannelIntPriority.setLayoutData( gdcmbTxn );
		this.cmbTxChannelIntPriority.select( 0 ) ;

		this.lblRxChannelIntPriority = new Label( this.grpChannelIntSetting, SWT.NONE);
		GridData gdRxnEnable = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 ) ;
		gdRxnEnable.widthHint = (int) Math.ceil( 308 * zoomFactor ) ;
		this.lblRxChannelIntPriority.setLayoutData( gdRxnEnable );
		this.lblRxChannelIntPriority.setText( Messages.MspiMasterLayout_btnEnableTheOutput_1_text );

		this.cmbRxChannelIntPriority = new Combo( this.grpChannelIntSetting, SWT.READ_ONLY );
		this.cmbRxChannelIntPriority.setItems( new String[]{ "Lowest" } ) ;
		GridData gdcmbRxn = new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 ) ;
		gdcmbRxn.widthHint = (int) Math.ceil( 134 * zoomFactor ) ;
		this.cmbRxChannelIntPriority.setLayoutData( gdcmbRxn );
		this.cmbRxChannelIntPriority.select( 0 ) ;
	}

	// Callback GUI
	protected void createCallbackSettingGUI(Composite container, int idx) {
		this.grpCallbackSetting = new Group( container, idx ) ;
		this.grpCallbackSetting.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 ) ) ;
		this.grpCallbackSetting.setText( Messages.MspiMasterLayout_grpCallbackSetting_text ) ;
		// Three columns hold the three callback check boxes in one row. The first two are fixed at
		// 308 scaled pixels and the error box takes its preferred width.
		this.grpCallbackSetting.setLayout( new GridLayout( 3, false ) ) ;

		this.btnTransmitEndCallback = new Button( this.grpCallbackSetting, SWT.CHECK ) ;
		GridData gdbtnTransmitEnd = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 ) ;
		gdbtnTransmitEnd.widthHint = (int) Math.ceil( 308 * zoomFactor ) ;
		this.btnTransmitEndCallback.setLayoutData(gdbtnTransmitEnd);
		this.btnTransmitEndCallback.setText( Messages.MspiMasterLayout_btnTransmitEnd_text );

		this.btnReceiveEndCallback = new Button( this.grpCallbackSetting, SWT.CHECK ) ;
		GridData gdbtnReceiveEnd = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 ) ;
		gdbtnReceiveEnd.widthHint = (int) Math.ceil( 308 * zoomFactor ) ;
		this.btnReceiveEndCallback.setLayoutData(gdbtnReceiveEnd);
		this.btnReceiveEndCallback.setText( Messages.MspiMasterLayout_btnReceiveEnd_text );

		this.btnErrorCallback = new Button( this.grpCallbackSetting, SWT.CHECK );
		this.btnErrorCallback.setText( Messages.MspiMasterLayout_btnError_text );
	}

	// Multi communication GUI
	protected void createMultiCommunicationSettingGUI(Composite container, int idx) {
		this.grpMspinsckClockPolarity = new Group( container, idx ) ;
		// The cell grabs spare width, but with SWT.LEFT the group stays at its preferred width at
		// the left, unlike the filled groups elsewhere.
		this.grpMspinsckClockPolarity.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 ) ) ;
		this.grpMspinsckClockPolarity.setText( Messages.MspiMasterLayout_grpMspiCfgSetting ) ;
		// Three columns: each setting is a label in column one and a combo spanning columns two
		// and three. The trigger source row differs: its combo takes one column and the info label
		// takes the third.
		this.grpMspinsckClockPolarity.setLayout( new GridLayout( 3, false ) ) ;

		this.lblChannelPriority = new Label( this.grpMspinsckClockPolarity, SWT.NONE);
		this.lblChannelPriority.setText("Channel priority");

		this.cmbChannelPriority = new Combo(this.grpMspinsckClockPolarity, SWT.READ_ONLY);
		GridData gdcmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbPriority.widthHint = (int) Math.ceil(516 * zoomFactor);
		this.cmbChannelPriority.setLayoutData(gdcmbPriority);
		this.cmbChannelPriority.setItems( new String[]{ "Level 8" } );
		this.cmbChannelPriority.select( 0 ) ;

		this.lblChannelLock = new Label( this.grpMspinsckClockPolarity, SWT.NONE);
		this.lblChannelLock.setText("Channel lock");

		this.cmbChannelLock = new Combo(this.grpMspinsckClockPolarity, SWT.READ_ONLY);
		GridData gdcmbcmbChannelLock = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbcmbChannelLock.widthHint = (int) Math.ceil(516 * zoomFactor);
		this.cmbChannelLock.setLayoutData(gdcmbcmbChannelLock);
		this.cmbChannelLock.setItems( new String[]{ "Disable" } );
		this.cmbChannelLock.select( 0 ) ;

		this.lblChanOperForFrameCountEnd = new Label(this.grpMspinsckClockPolarity, SWT.NONE);
		this.lblChanOperForFrameCountEnd.setText("Channel operation when frame count end");

		this.cmbChanOperForFrameCountEnd = new Combo(this.grpMspinsckClockPolarity, SWT.READ_ONLY);
		this.cmbChanOperForFrameCountEnd.setItems( new String[]{ "Stop channel operation" } ) ;
		GridData gdcombo13 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcombo13.widthHint = (int) Math.ceil(516 * zoomFactor);
		this.cmbChanOperForFrameCountEnd.setLayoutData(gdcombo13);
		this.cmbChanOperForFrameCountEnd.select( 0 ) ;

		{
			this.lblDataPhase = new Label( this.grpMspinsckClockPolarity, SWT.NONE);
			GridData gdlblMspinsckClockPhase = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdlblMspinsckClockPhase.widthHint = (int) Math.ceil(308 * zoomFactor);
			this.lblDataPhase.setLayoutData(gdlblMspinsckClockPhase);
			this.lblDataPhase.setText("Data phase"); //$NON-NLS-1$

			this.cmbDataPhase = new Combo(this.grpMspinsckClockPolarity, SWT.READ_ONLY);
			this.cmbDataPhase.setItems( new String[]{ "" } );
			GridData gdcombo113 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
			gdcombo113.widthHint = (int) Math.ceil(516 * zoomFactor);
			this.cmbDataPhase.setLayoutData(gdcombo113);
			this.cmbDataPhase.select( 0 ) ;
		}
		{
			this.lblSourceTrigger = new Label(this.grpMspinsckClockPolarity, SWT.NONE);
			this.lblSourceTrigger.setText("Trigger source");

			this.cmbSourceTrigger = new Combo(this.grpMspinsckClockPolarity, SWT.READ_ONLY);
			this.cmbSourceTrigger.setItems( new String[]{ "Software trigger" } ) ;
			// Spans only one column, unlike the combos above, which leaves the third column of
			// this row free for lblTriggerSourceInfo.
			GridData gdcombo3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdcombo3.widthHint = (int) Math.ceil(516 * zoomFactor);
			this.cmbSourceTrigger.setLayoutData(gdcombo3);
			this.cmbSourceTrigger.select( 0 ) ;
			
			// GridLayout places children in creation order, so creating this label after the combo
			// puts it in the third column beside it.
			this.lblTriggerSourceInfo = new Label( grpMspinsckClockPolarity, SWT.NONE );
			this.lblTriggerSourceInfo.setForeground( this.lblTriggerSourceInfo.getDisplay().getSystemColor( SWT.COLOR_LINK_FOREGROUND ) ) ;
			GridData gdLblTriggerSourceInfo = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1) ;
			gdLblTriggerSourceInfo.widthHint = (int) Math.ceil( 516 * zoomFactor)  ;
			this.lblTriggerSourceInfo.setLayoutData( gdLblTriggerSourceInfo );
			this.lblTriggerSourceInfo.setText("xxx");
		}
	}

	/**
	 * Fills a five-column group where each radio button or label spans three columns and its combo
	 * the other two, giving one row each for DMA, DTS, Trigger1 and Trigger2.
	 */
	protected void createTriggerGeneratorSettingGUI(Composite container, int idx) {
		this.grpTriggerGenerator = new Group( container, idx ) ;
		this.grpTriggerGenerator.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) ) ;
		this.grpTriggerGenerator.setText( Messages.MspiMasterLayout_grpTriggerSetting_text ) ;
		this.grpTriggerGenerator.setLayout( new GridLayout( 5, false ) ) ;

		// The DMA and DTS radio buttons share this group as parent, so SWT treats them as one
		// radio set, where selecting one clears the other.
		this.btnDMATriggerSignal = new Button( this.grpTriggerGenerator, SWT.RADIO ) ;
		GridData gdDma = new GridData( SWT.LEFT, SWT.CENTER, false, false, 3, 1 ) ;
		gdDma.widthHint = (int) Math.ceil( 308 * zoomFactor ) ;
		this.btnDMATriggerSignal.setLayoutData( gdDma ) ;
		this.btnDMATriggerSignal.setText( "DMA" ) ; //$NON-NLS-1$

		this.cmbDMATriggerSource = new Combo( this.grpTriggerGenerator, SWT.READ_ONLY ) ;
		this.cmbDMATriggerSource.setItems( new String[]{ "None" } ) ;
		GridData gdcombodma = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) ;
		gdcombodma.widthHint = (int) Math.ceil( 516 * zoomFactor ) ;
		this.cmbDMATriggerSource.setLayoutData( gdcombodma ) ;
		this.cmbDMATriggerSource.select( 0 ) ;

		this.btnDTSTriggerSignal = new Button( this.grpTriggerGenerator, SWT.RADIO ) ;
		// No widthHint is set, so this button takes its preferred width within its three-column
		// span, while the DMA button above is held at 308 scaled pixels.
		this.btnDTSTriggerSignal.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, false, false, 3, 1 ) ) ;
		this.btnDTSTriggerSignal.setText( "DTS" ) ; //$NON-NLS-1$

		this.cmbDTSTriggerSource = new Combo( this.grpTriggerGenerator, SWT.READ_ONLY ) ;
		this.cmbDTSTriggerSource.setItems( new String[]{ "None" } ) ;
		GridData gdcombodts = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) ;
		gdcombodts.widthHint = (int) Math.ceil( 516 * zoomFactor ) ;
		this.cmbDTSTriggerSource.setLayoutData( gdcombodts ) ;
		this.cmbDTSTriggerSource.select( 0 ) ;

		this.lblTriggerSource1 = new Label( this.grpTriggerGenerator, SWT.NONE ) ;
		GridData gdlbitr = new GridData( SWT.LEFT, SWT.CENTER, false, false, 3, 1 ) ;
		this.lblTriggerSource1.setLayoutData( gdlbitr ) ;
		this.lblTriggerSource1.setText( "Trigger1 source" ) ; //$NON-NLS-1$

		this.cmbTriggerSource1 = new Combo( this.grpTriggerGenerator, SWT.READ_ONLY ) ;
		this.cmbTriggerSource1.setItems( new String[]{ "None" } ) ;
		GridData gdcombo5 = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) ;
		gdcombo5.widthHint = (int) Math.ceil( 516 * zoomFactor ) ;
		this.cmbTriggerSource1.setLayoutData( gdcombo5 ) ;
		this.cmbTriggerSource1.select( 0 ) ;

		this.lblTriggerSource2 = new Label( this.grpTriggerGenerator, SWT.NONE ) ;
		GridData gdlbitr2 = new GridData( SWT.LEFT, SWT.CENTER, false, false, 3, 1 ) ;
		this.lblTriggerSource2.setLayoutData( gdlbitr2 ) ;
		this.lblTriggerSource2.setText( "Trigger2 source" ) ; //$NON-NLS-1$

		this.cmbTriggerSource2 = new Combo( this.grpTriggerGenerator, SWT.READ_ONLY ) ;
		this.cmbTriggerSource2.setItems( new String[]{ "None" } ) ;
		GridData gdcombo55 = new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1 ) ;
		gdcombo55.widthHint = (int) Math.ceil( 516 * zoomFactor ) ;
		this.cmbTriggerSource2.setLayoutData( gdcombo55 ) ;
		this.cmbTriggerSource2.select( 0 ) ;
	}

	protected void initRAMAreaParameters() {
		// Sets the inherited RAM offset pair to fixed values, with the end 0x1FF (511) above the
		// start.
		RAMAddreOffsetInit = 0x1000;
		RAMEndAddreOffset = 0x11ff;
	}
	
	protected void initMultiCommunicationSettingGUI() {
		// Superclass initialisation runs first, and the trigger source label is handled after it.
		super.initMultiCommunicationSettingGUI();
		// With an option, the label is passed to LabelTextBindingToOptionActualValue together with
		// optSourceTrigger. Without one, the label is disposed. Either way
		// createMultiCommunicationSettingGUI must have run first, because it is the only place
		// lblTriggerSourceInfo is assigned, and calling dispose on a null field throws
		// NullPointerException.
		if( optSourceTrigger != null ) {
			new LabelTextBindingToOptionActualValue( this.lblTriggerSourceInfo, optSourceTrigger  ) ;
		}
		else {
			this.lblTriggerSourceInfo.dispose();
		}
	}	
}
