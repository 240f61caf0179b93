/*
 * Builds an SWT form with one general-settings tab of bus options: an on-chip ROM radio pair,
 * external bus area checkboxes, control-pin checkboxes, seven bus-priority combos, two
 * recovery-cycle checkbox grids, address-pin checkboxes and bus-error monitoring. The constructor
 * only creates and lays out the widgets. It first computes vAlign, which the protected create
 * methods then use to align their columns. initializeUI later obtains an IAllocatableOptionSource
 * from getAllocatable() and ties each widget to an option by string key through binding objects,
 * so it needs the widget fields that the constructor fills. The saved preference holds only the
 * selected tab index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widget fields and the three create methods are protected, so a subclass can replace a section. A
 * replacement must still assign every field that initializeUI passes to a binding, or that binding
 * receives null.
 */
public class BSCComposite extends AbstractComposite {
	protected TabFolder tabFolder;
	protected Composite comGeneral;
	protected Group grpROM;
	protected Button rdoDisable;
	protected Button rdoEnable;
	protected Group grpExtBusArea;
	protected Button chkUseCS0;
	protected Button chkUseCS1;
	protected Button chkUseCS2;
	protected Button chkUseCS3;
	protected Button chkUseCS4;
	protected Button chkUseCS5;
	protected Button chkUseCS6;
	protected Button chkUseCS7;
	protected Button chkUseSDCS;
	protected Group grpExtBusCtrl;
	protected Button chkAlePin;
	protected Button chkWaitPin;
	protected Button chkWRBC1;
	protected Button chkWRBC23;
	protected Group grpBusPriority;
	protected Label lblBusP1;
	protected Label lblBusP2;
	protected Label lblBusP3;
	protected Label lblBusP4;
	protected Label lblBusP5;
	protected Label lblBusP6;
	protected Label lblBusP7;
	protected Combo cmbBusP1;
	protected Combo cmbBusP2;
	protected Combo cmbBusP3;
	protected Combo cmbBusP4;
	protected Combo cmbBusP5;
	protected Combo cmbBusP6;
	protected Combo cmbBusP7;
	protected Group grpSbus;
	protected Label lblSbusSame;
	protected Label lblSbusDiff;
	protected Label lblSbusRR;
	protected Label lblSbusWR;
	protected Label lblSbusRW;
	protected Label lblSbusWW;
	protected Button chkSbusRRsame;
	protected Button chkSbusRRdiff;
	protected Button chkSbusWRsame;
	protected Button chkSbusRWdiff;
	protected Button chkSbusWRdiff;
	protected Button chkSbusWWsame;
	protected Button chkSbusRWsame;
	protected Button chkSbusWWdiff;
	protected Group grpMbus;
	protected Label lblMbusSame;
	protected Label lblMbusDiff;
	protected Label lblMbusRR;
	protected Label lblMbusWR;
	protected Label lblMbusRW;
	protected Label lblMbusWW;
	protected Button chkMbusRRsame;
	protected Button chkMbusRRdiff;
	protected Button chkMbusWRsame;
	protected Button chkMbusRWdiff;
	protected Button chkMbusWRdiff;
	protected Button chkMbusWWsame;
	protected Button chkMbusRWsame;
	protected Button chkMbusWWdiff;
	protected Group grpAddressPin;
	protected Label lblErrornote;
	protected Button chkA7;
	protected Label htkA07;
	protected Button chkA8;
	protected Button chkA9;
	protected Button chkA10;
	protected Button chkA11;
	protected Button chkA12;
	protected Button chkA13;
	protected Button chkA14;
	protected Button chkA15;
	protected Button chkA16;
	protected Button chkA17;
	protected Button chkA18;
	protected Button chkA19;
	protected Button chkA20;
	protected Button chkA21;
	protected Button chkA22;
	protected Button chkA23;
	protected Group grpBusError;
	protected Button chkIllegalAdr;
	protected Button chkTimeout;
	protected Button chkBusErr;
	protected Label lblPriority;
	protected Combo cmbPriority;
	/**
	 * Pixel width used as the widthHint of the first-column control in several two-column groups,
	 * so their second columns start at the same x. It is computed once in the constructor, before
	 * any create method reads it.
	 */
	protected int vAlign;
	/**
	 * Sample text whose measured width sets vAlign. Changing this message moves the column
	 * alignment of every group that uses vAlign.
	 */
	protected String textAlign = Messages.textAlign;
	/**
	 * Count handed to CSTabBinding. It equals the number of use-CS checkboxes created below: CS0
	 * through CS7 plus SDCS, nine in all.
	 */
	private static final int CS_NUM = 9;
	protected Label lblWRPinWarning;

	public BSCComposite(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new GridLayout(1, false));

		//-- vertical align of label --//
		GC gc = new GC(parent);
		// Measured with a GC on the parent because this composite has no content yet. The 30
		// pixels add room beyond the text. For example, a text 150 pixels wide gives a vAlign of
		// 180.
		vAlign = gc.textExtent(textAlign).x + 30;
		// A GC holds a native graphics resource, so it is released right after the single
		// measurement.
		gc.dispose();

		//-- tabFolder --//
		tabFolder = new TabFolder (this, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,true, false, 1, 1));

		//-- tabGeneral --//
		TabItem tabGeneral = new TabItem (tabFolder, SWT.NONE);
		tabGeneral.setText (Messages.BUSES_GENERALSETTING);

		Composite comGen = new Composite(tabFolder, SWT.NONE);
		comGen.setLayout(new GridLayout(1, false));
		// The tab's control is comGen. comGeneral sits inside it with TOP alignment, so the groups
		// stack from the top instead of being centred when the tab is taller than its content.
		tabGeneral.setControl(comGen);

		// Every group is a child of comGeneral, whose single-column layout stacks them in creation
		// order. The order of the constructor steps and create calls below is therefore the
		// on-screen order.
		comGeneral = new Composite(comGen, SWT.NONE);
		comGeneral.setLayout(new GridLayout(1, false));
		comGeneral.setLayoutData(new GridData(SWT.FILL,SWT.TOP,true,false, 1, 1));

		//-- onchipRomsetting --//
		grpROM = new Group(comGeneral, SWT.NONE);
		GridLayout glgrpROM = new GridLayout(2, false);
		glgrpROM.marginTop = 5;
		glgrpROM.marginBottom = 5;
		glgrpROM.horizontalSpacing = 20;
		grpROM.setLayout(glgrpROM);
		// This is the only group that grabs excess width, so the single column widens to the full
		// width of comGeneral. The later groups use FILL and stretch to that same width.
		grpROM.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false, 1, 1));
		grpROM.setText(Messages.BUSES_ONCHIPROMSETTING);

		rdoDisable = new Button(grpROM, SWT.RADIO);
		GridData gdrdoDisable = new GridData(SWT.LEFT,SWT.CENTER,false,false, 1, 1);
		// Fixed width on the first radio, so rdoEnable lines up with the second column of the
		// control-pin, priority and bus-error groups, which use the same hint.
		gdrdoDisable.widthHint = vAlign;
		rdoDisable.setLayoutData(gdrdoDisable);

		rdoEnable = new Button(grpROM, SWT.RADIO);

		//-- externalBusAreaSetting --//
		grpExtBusArea = new Group(comGeneral, SWT.NONE);
		grpExtBusArea.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false, 1, 1));
		grpExtBusArea.setText(Messages.BUSES_EXTRNALBUSAREASETTING);

		GridLayout glgrpExtBusArea = new GridLayout(1, false);
		glgrpExtBusArea.verticalSpacing = 7;
		glgrpExtBusArea.marginTop = 5;
		glgrpExtBusArea.marginBottom = 5;
		grpExtBusArea.setLayout(glgrpExtBusArea);

		// The group's layout has a single column, so each checkbox takes its own row, in order CS0
		// to CS7, then SDCS.
		chkUseCS0 = new Button(grpExtBusArea, SWT.CHECK);
		chkUseCS1 = new Button(grpExtBusArea, SWT.CHECK);
		chkUseCS2 = new Button(grpExtBusArea, SWT.CHECK);
		chkUseCS3 = new Button(grpExtBusArea, SWT.CHECK);
		chkUseCS4 = new Button(grpExtBusArea, SWT.CHECK);
		chkUseCS5 = new Button(grpExtBusArea, SWT.CHECK);
		chkUseCS6 = new Button(grpExtBusArea, SWT.CHECK);
		chkUseCS7 = new Button(grpExtBusArea, SWT.CHECK);
		chkUseSDCS = new Button(grpExtBusArea, SWT.CHECK);

		//-- externalBusControlSetting --//
		grpExtBusCtrl = new Group(comGeneral, SWT.NONE);
		grpExtBusCtrl.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false, 1, 1));
		grpExtBusCtrl.setText(Messages.BUSES_EXTERNALBUSCONTROLSETTING);

		GridLayout glgrpExtBusCtrl = new GridLayout(2, false);
		glgrpExtBusCtrl.verticalSpacing = 7;
		glgrpExtBusCtrl.marginTop = 5;
		glgrpExtBusCtrl.marginBottom = 5;
		glgrpExtBusCtrl.horizontalSpacing = 20;
		grpExtBusCtrl.setLayout(glgrpExtBusCtrl);

		// Two columns fill left to right: AlePin and WaitPin share the first row, and WRBC1 and
		// WRBC23 the second. Only the first cell needs the hint, because a grid column takes the
		// width of its widest cell.
		chkAlePin = new Button(grpExtBusCtrl, SWT.CHECK);
		GridData gdchkAlePin = new GridData(SWT.LEFT,SWT.CENTER,false,false, 1, 1);
		gdchkAlePin.widthHint = vAlign;
		chkAlePin.setLayoutData(gdchkAlePin);

		chkWaitPin = new Button(grpExtBusCtrl, SWT.CHECK);
		chkWRBC1 = new Button(grpExtBusCtrl, SWT.CHECK);
		chkWRBC23 = new Button(grpExtBusCtrl, SWT.CHECK);

		// This call must follow the creation of grpExtBusCtrl, because the warning label is
		// created inside that group. It becomes a third row spanning both columns.
		createlblWRPinWarning();
		//-- busPrioritySetting --//
		createBusPriorityGrp();

		//-- SeparateBusCSRecovery/Address-DataMultiplexedBusReadRecoveryCycle--//
		createCSRecGrps();

		//-- Address output pins --//
		grpAddressPin = new Group(comGeneral, SWT.NONE);
		grpAddressPin.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false, 1, 1));
		grpAddressPin.setText(Messages.BUSES_ADDRESSOUTPUTPIN);

		// Six columns: four pin checkboxes, a filler label in column five, and column six kept for
		// lblErrornote.
		GridLayout glgrpAddressPin = new GridLayout(6, false);
		glgrpAddressPin.verticalSpacing = 7;
		glgrpAddressPin.marginTop = 5;
		glgrpAddressPin.marginBottom = 5;
		glgrpAddressPin.horizontalSpacing = 40;
		grpAddressPin.setLayout(glgrpAddressPin);

		// First row: chkA7, then htkA07 spanning columns two to five, then lblErrornote in column
		// six.
		chkA7 = new Button(grpAddressPin, SWT.CHECK);
		
			htkA07 = new Label(grpAddressPin, SWT.NONE);
			htkA07.setText(Messages.textA07Bus32b);
			GridData gdHtk = new GridData(SWT.LEFT, SWT.CENTER, false, false,
					4, 1);
			// The text is set before computeSize, so the width hint equals the preferred width of
			// that text. If other text is set later, the label keeps this old hint.
			gdHtk.widthHint = htkA07.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
			htkA07.setLayoutData(gdHtk);
			htkA07.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

			lblErrornote = new Label(grpAddressPin, SWT.NONE);
			// Spans six rows vertically, so column six stays taken in the rows below and each pin
			// row needs only five cells.
			lblErrornote.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false, 1, 6));
			lblErrornote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		

		chkA8 = new Button(grpAddressPin, SWT.CHECK);
		chkA9 = new Button(grpAddressPin, SWT.CHECK);
		chkA10 = new Button(grpAddressPin, SWT.CHECK);
		chkA11 = new Button(grpAddressPin, SWT.CHECK);
		// Filler for column five. Without it, the next checkbox would land in column five and
		// shift every later row of pins.
		new Label(grpAddressPin, SWT.NONE);

		chkA12 = new Button(grpAddressPin, SWT.CHECK);
		chkA13 = new Button(grpAddressPin, SWT.CHECK);
		chkA14 = new Button(grpAddressPin, SWT.CHECK);
		chkA15 = new Button(grpAddressPin, SWT.CHECK);
		new Label(grpAddressPin, SWT.NONE);

		chkA16 = new Button(grpAddressPin, SWT.CHECK);
		chkA17 = new Button(grpAddressPin, SWT.CHECK);
		chkA18 = new Button(grpAddressPin, SWT.CHECK);
		chkA19 = new Button(grpAddressPin, SWT.CHECK);
		new Label(grpAddressPin, SWT.NONE);

		chkA20 = new Button(grpAddressPin, SWT.CHECK);
		chkA21 = new Button(grpAddressPin, SWT.CHECK);
		chkA22 = new Button(grpAddressPin, SWT.CHECK);
		chkA23 = new Button(grpAddressPin, SWT.CHECK);
		new Label(grpAddressPin, SWT.NONE);

		//-- busErrorMonitoiring --//
		grpBusError = new Group(comGeneral, SWT.NONE);
		grpBusError.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false, 1, 1));
		grpBusError.setText(Messages.BUSES_BUSERRORMONITIORING);

		GridLayout glgrpBusError = new GridLayout(2, false);
		glgrpBusError.verticalSpacing = 7;
		glgrpBusError.marginTop = 5;
		glgrpBusError.marginBottom = 5;
		glgrpBusError.horizontalSpacing = 20;
		grpBusError.setLayout(glgrpBusError);

		chkIllegalAdr = new Button(grpBusError, SWT.CHECK);
		chkTimeout = new Button(grpBusError, SWT.CHECK);
		chkBusErr = new Button(grpBusError, SWT.CHECK);
		// Spanning both columns gives chkBusErr a row of its own, so lblPriority and cmbPriority
		// start the next row together.
		chkBusErr.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false, 2, 1));

		lblPriority = new Label(grpBusError, SWT.NONE);
		lblPriority.setText(Messages.BUSES_PRIORITY);
		GridData gdlblPriority = new GridData(SWT.LEFT,SWT.CENTER,false,false, 1, 1);
		// Uses the same vAlign hint, so cmbPriority lines up with the second column of the other
		// two-column groups.
		gdlblPriority.widthHint = vAlign;
		lblPriority.setLayoutData(gdlblPriority);

		// No items are added here. The user can pick only from the combo's list and cannot type a
		// value.
		cmbPriority = new Combo(grpBusError, SWT.READ_ONLY);

	}

	/**
	 * Reads grpExtBusCtrl as its parent, so it is only valid after that group exists. The
	 * constructor calls it right after the four control-pin checkboxes, making the label the last
	 * cells of that grid.
	 */
	protected void createlblWRPinWarning(){
		lblWRPinWarning = new Label(grpExtBusCtrl, SWT.NONE);
		lblWRPinWarning.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER,false,false, 2, 1));
		lblWRPinWarning.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblWRPinWarning.setText(Messages.lblWRPinWarning);
	}

	/**
	 * Builds two grids with the same shape: the separate-bus group and the multiplexed-bus group.
	 * Each has three columns: a header row (an empty corner, then same-area and different-area
	 * labels), followed by four rows of one label and two checkboxes.
	 */
	protected void createCSRecGrps() {
		//-- SeparateBusCSRecovery --//
		grpSbus = new Group(comGeneral, SWT.NONE);
		grpSbus.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false, 1, 1));
		grpSbus.setText(Messages.BUSES_SEPARATEBUSCSRECOVERYCYLE);

		GridLayout glgrpSbus = new GridLayout(3, false);
		glgrpSbus.verticalSpacing = 7;
		glgrpSbus.marginTop = 5;
		glgrpSbus.marginBottom = 5;
		glgrpSbus.horizontalSpacing = 40;
		grpSbus.setLayout(glgrpSbus);

		// Empty corner cell, so the two header labels sit above the two checkbox columns.
		new Label(grpSbus, SWT.NONE);
		lblSbusSame = new Label(grpSbus, SWT.NONE);
		lblSbusSame.setText(Messages.BUSES_SAMEAREA);
		lblSbusDiff = new Label(grpSbus, SWT.NONE);
		lblSbusDiff.setText(Messages.BUSES_DIFFERENTAREA);

		lblSbusRR = new Label(grpSbus, SWT.NONE);
		lblSbusRR.setText(Messages.BUSES_READACCESSAFTERREAD);
		GridData gdlblSbusRR = new GridData(SWT.LEFT,SWT.CENTER,false,false, 1, 1);
		// Twenty pixels narrower than vAlign because this grid uses a horizontalSpacing of 40
		// instead of 20. The second column then starts at vAlign - 20 + 40 = vAlign + 20, the same
		// offset the 20-spaced groups give.
		gdlblSbusRR.widthHint = vAlign - 20;
		lblSbusRR.setLayoutData(gdlblSbusRR);
		// In each row the same-area box is created before the different-area box, matching the
		// order of the header labels above.
		chkSbusRRsame = new Button(grpSbus, SWT.CHECK);
		chkSbusRRdiff = new Button(grpSbus, SWT.CHECK);

		lblSbusWR = new Label(grpSbus, SWT.NONE);
		lblSbusWR.setText(Messages.BUSES_WRITEACCESSAFTERREAD);
		chkSbusWRsame = new Button(grpSbus, SWT.CHECK);
		chkSbusWRdiff = new Button(grpSbus, SWT.CHECK);

		lblSbusRW = new Label(grpSbus, SWT.NONE);
		lblSbusRW.setText(Messages.BUSES_READACCESSAFTERWRITE);
		chkSbusRWsame = new Button(grpSbus, SWT.CHECK);
		chkSbusRWdiff = new Button(grpSbus, SWT.CHECK);

		lblSbusWW = new Label(grpSbus, SWT.NONE);
		lblSbusWW.setText(Messages.BUSES_WRITEACCESSAFTERWRITE);
		chkSbusWWsame = new Button(grpSbus, SWT.CHECK);
		chkSbusWWdiff = new Button(grpSbus, SWT.CHECK);

		//-- Address-DataMultiplexedBusReadRecoveryCycle --//
		grpMbus = new Group(comGeneral, SWT.NONE);
		grpMbus.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false, 1, 1));
		grpMbus.setText(Messages.BUSES_ADRESSDATAMULTIPLEXED);

		GridLayout glgrpMbus = new GridLayout(3, false);
		glgrpMbus.verticalSpacing = 7;
		glgrpMbus.marginTop = 5;
		glgrpMbus.marginBottom = 5;
		glgrpMbus.horizontalSpacing = 40;
		grpMbus.setLayout(glgrpMbus);

		new Label(grpMbus, SWT.NONE);
		lblMbusSame = new Label(grpMbus, SWT.NONE);
		lblMbusSame.setText(Messages.BUSES_SAMEAREA);
		lblMbusDiff = new Label(grpMbus, SWT.NONE);
		lblMbusDiff.setText(Messages.BUSES_DIFFERENTAREA);

		lblMbusRR = new Label(grpMbus, SWT.NONE);
		lblMbusRR.setText(Messages.BUSES_READACCESSAFTERREAD);
		GridData gdlblMbusRR = new GridData(SWT.LEFT,SWT.CENTER,false,false, 1, 1);
		// Same offset arithmetic as the separate-bus grid: vAlign - 20 plus 40 spacing equals
		// vAlign + 20.
		gdlblMbusRR.widthHint = vAlign - 20;
		lblMbusRR.setLayoutData(gdlblMbusRR);
		chkMbusRRsame = new Button(grpMbus, SWT.CHECK);
		chkMbusRRdiff = new Button(grpMbus, SWT.CHECK);

		lblMbusWR = new Label(grpMbus, SWT.NONE);
		lblMbusWR.setText(Messages.BUSES_WRITEACCESSAFTERREAD);
		chkMbusWRsame = new Button(grpMbus, SWT.CHECK);
		chkMbusWRdiff = new Button(grpMbus, SWT.CHECK);

		lblMbusRW = new Label(grpMbus, SWT.NONE);
		lblMbusRW.setText(Messages.BUSES_READACCESSAFTERWRITE);
		chkMbusRWsame = new Button(grpMbus, SWT.CHECK);
		chkMbusRWdiff = new Button(grpMbus, SWT.CHECK);

		lblMbusWW = new Label(grpMbus, SWT.NONE);
		lblMbusWW.setText(Messages.BUSES_WRITEACCESSAFTERWRITE);
		chkMbusWWsame = new Button(grpMbus, SWT.CHECK);
		chkMbusWWdiff = new Button(grpMbus, SWT.CHECK);
	}

	/**
	 * Seven label-and-combo rows in a two-column grid. Only the first label carries the vAlign
	 * hint, which is enough to set the first column's width for all seven rows.
	 */
	protected void createBusPriorityGrp() {
		grpBusPriority = new Group(comGeneral, SWT.NONE);
		grpBusPriority.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false, 1, 1));
		grpBusPriority.setText(Messages.BUSES_BUSPRIORITYSETTING);

		GridLayout glgrpBusPriority = new GridLayout(2, false);
		glgrpBusPriority.verticalSpacing = 10;
		glgrpBusPriority.marginTop = 5;
		glgrpBusPriority.marginBottom = 5;
		glgrpBusPriority.horizontalSpacing = 20;
		grpBusPriority.setLayout(glgrpBusPriority);

		lblBusP1 = new Label(grpBusPriority, SWT.NONE);
		lblBusP1.setText(Messages.lblBusP1);
		GridData gdlblBusP1 = new GridData(SWT.LEFT,SWT.CENTER,false,false, 1, 1);
		gdlblBusP1.widthHint = vAlign;
		lblBusP1.setLayoutData(gdlblBusP1);
		cmbBusP1 = new Combo(grpBusPriority,  SWT.READ_ONLY);

		lblBusP2 = new Label(grpBusPriority, SWT.NONE);
		lblBusP2.setText(Messages.lblBusP2);
		cmbBusP2 = new Combo(grpBusPriority,  SWT.READ_ONLY);

		lblBusP3 = new Label(grpBusPriority, SWT.NONE);
		lblBusP3.setText(Messages.lblBusP3);
		cmbBusP3 = new Combo(grpBusPriority,  SWT.READ_ONLY);

		lblBusP4 = new Label(grpBusPriority, SWT.NONE);
		lblBusP4.setText(Messages.lblBusP4);
		cmbBusP4 = new Combo(grpBusPriority,  SWT.READ_ONLY);

		lblBusP5 = new Label(grpBusPriority, SWT.NONE);
		lblBusP5.setText(Messages.lblBusP5);
		cmbBusP5 = new Combo(grpBusPriority,  SWT.READ_ONLY);

		lblBusP6 = new Label(grpBusPriority, SWT.NONE);
		lblBusP6.setText(Messages.lblBusP6);
		cmbBusP6 = new Combo(grpBusPriority,  SWT.READ_ONLY);

		lblBusP7 = new Label(grpBusPriority, SWT.NONE);
		lblBusP7.setText(Messages.lblBusP7);
		cmbBusP7 = new Combo(grpBusPriority,  SWT.READ_ONLY);
	}

	protected void initializeOption() {

	}

	protected void deinitializeOption() {

	}

	protected void initializeUI() {
		// Every binding below looks up an option by a string key on this source. Each key must
		// match an option name the source provides, and keys are case-sensitive strings such as
		// "usecs0" and "AlePin".
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		//-- onchipRomSetting --//
		new RadioButtonBindingItem(rdoDisable, options.getOption("onchipRomSetting").getItem("disable"));
		new RadioButtonBindingItem(rdoEnable, options.getOption("onchipRomSetting").getItem("enable"));

		//-- External Bus Area Setting--//
		checkboxBinding(chkUseCS0, options.getOption("usecs0"));
		checkboxBinding(chkUseCS1, options.getOption("usecs1"));
		checkboxBinding(chkUseCS2, options.getOption("usecs2"));
		checkboxBinding(chkUseCS3, options.getOption("usecs3"));
		checkboxBinding(chkUseCS4, options.getOption("usecs4"));
		checkboxBinding(chkUseCS5, options.getOption("usecs5"));
		checkboxBinding(chkUseCS6, options.getOption("usecs6"));
		checkboxBinding(chkUseCS7, options.getOption("usecs7"));
		checkboxBinding(chkUseSDCS, options.getOption("usesdcs"));
		//-- Set CS Address  --//
		new CSTabBinding(this, CS_NUM);

		//-- externalBusControlSetting --//
		checkboxBinding(chkAlePin,options.getOption("AlePin"));
		checkboxBinding(chkWaitPin,options.getOption("WaitPin"));
		checkboxBinding(chkWRBC1,options.getOption("WRBC1"));
		// The WRBC23 box goes through a helper in Constants rather than checkboxBinding, unlike
		// the other three control-pin boxes.
		Constants.checkboxBindingOrDispose(chkWRBC23,options.getOption("WRBC23"));

		//-- Bus Priority Setting --//
		new ComboBindingOption(cmbBusP1,options.getOption("BusP1"));
		new ComboBindingOption(cmbBusP2,options.getOption("BusP2"));
		new ComboBindingOption(cmbBusP3,options.getOption("BusP3"));
		new ComboBindingOption(cmbBusP4,options.getOption("BusP4"));
		new ComboBindingOption(cmbBusP5,options.getOption("BusP5"));
		new ComboBindingOption(cmbBusP6,options.getOption("BusP6"));
		new ComboBindingOption(cmbBusP7,options.getOption("BusP7"));
		// Only BusP2 and BusP6 also bind their label's enabled state, so only those two labels
		// follow their option's enablement. The other five labels stay as created.
		new LabelEnableBindingToOptionEnable(lblBusP2,options.getOption("BusP2"));
		new LabelEnableBindingToOptionEnable(lblBusP6,options.getOption("BusP6"));

		//-- Separate Bus CS Recovery Cycle --//
		checkboxSelectionBinding(chkSbusRRsame,options.getOption("ReadAccessAfterSame"));
		checkboxSelectionBinding(chkSbusRRdiff,options.getOption("ReadAccessAfterDiff"));
		checkboxSelectionBinding(chkSbusWRsame,options.getOption("WriteAccessAfterSame"));
		checkboxSelectionBinding(chkSbusWRdiff,options.getOption("WriteAccessAfterDiff"));
		checkboxSelectionBinding(chkSbusRWsame,options.getOption("ReadAccessAfterWriteSame"));
		checkboxSelectionBinding(chkSbusRWdiff,options.getOption("ReadAccessAfterWriteDiff"));
		checkboxSelectionBinding(chkSbusWWsame,options.getOption("WriteAccessAfterWriteSame"));
		checkboxSelectionBinding(chkSbusWWdiff,options.getOption("WriteAccessAfterWriteDiff"));

		//-- Address-Data Multiplexed Bus Read Recovery Cycle --//
		checkboxSelectionBinding(chkMbusRRsame,options.getOption("MuxReadAccessAfterSame"));
		checkboxSelectionBinding(chkMbusRRdiff,options.getOption("MuxReadAccessAfterDiff"));
		checkboxSelectionBinding(chkMbusWRsame,options.getOption("MuxWriteAccessAfterSame"));
		checkboxSelectionBinding(chkMbusWRdiff,options.getOption("MuxWriteAccessAfterDiff"));
		checkboxSelectionBinding(chkMbusRWsame,options.getOption("MuxReadAccessAfterWriteSame"));
		checkboxSelectionBinding(chkMbusRWdiff,options.getOption("MuxReadAccessAfterWriteDiff"));
		checkboxSelectionBinding(chkMbusWWsame,options.getOption("MuxWriteAccessAfterWriteSame"));
		checkboxSelectionBinding(chkMbusWWdiff,options.getOption("MuxWriteAccessAfterWriteDiff"));

		//-- Address Output Pin --//
		checkboxBinding(chkA7, options.getOption("A7"));
		// The A7 option is bound twice: once to chkA7 and once to the htkA07 hint label.
		new LabelA07PinBinding(htkA07, options.getOption("A7"));
		checkboxBinding(chkA8, options.getOption("A8"));
		checkboxBinding(chkA9, options.getOption("A9"));
		checkboxBinding(chkA10, options.getOption("A10"));
		checkboxBinding(chkA11, options.getOption("A11"));
		checkboxBinding(chkA12, options.getOption("A12"));
		checkboxBinding(chkA13, options.getOption("A13"));
		checkboxBinding(chkA14, options.getOption("A14"));
		checkboxBinding(chkA15, options.getOption("A15"));
		checkboxBinding(chkA16, options.getOption("A16"));
		checkboxBinding(chkA17, options.getOption("A17"));
		checkboxBinding(chkA18, options.getOption("A18"));
		checkboxBinding(chkA19, options.getOption("A19"));
		checkboxBinding(chkA20, options.getOption("A20"));
		checkboxBinding(chkA21, options.getOption("A21"));
		checkboxBinding(chkA22, options.getOption("A22"));
		checkboxBinding(chkA23, options.getOption("A23"));

		//-- Bus Error Monitoring --//
		checkboxBinding(chkIllegalAdr, options.getOption("DetectIllegalAddress"));
		checkboxBinding(chkTimeout, options.getOption("DetectTimeout"));
		checkboxBinding(chkBusErr, options.getOption("EnableBusError"));
		// The combo and its label are bound to the same "Priority" option, so the label's enabled
		// state follows the option that drives the combo.
		new ComboBindingOption(cmbPriority,options.getOption("Priority"));
		new LabelEnableBindingToOptionEnable(lblPriority,options.getOption("Priority"));
	}

	/**
	 * Binds the option's "check" item to the checkbox. When the option is null, nothing is bound
	 * and the checkbox keeps the state it was created with.
	 */
	protected void checkboxBinding(Button checkbox, IOption option) {
		if( option != null ) {
			new CheckButtonBindingItem(checkbox, option.getItem("check"));
		}
	}
	/**
	 * Same null rule as checkboxBinding, but the binding object is a
	 * CheckButtonSelectionBindingToOptionSelection.
	 */
	protected void checkboxSelectionBinding(Button checkbox, IOption option) {
		if( option != null) {
			new CheckButtonSelectionBindingToOptionSelection(checkbox, option.getItem("check"));
		}
	}

	protected void deinitializeUI() {

	}

	/**
	 * Saves only the selected tab index under the key "Tab". With the single tab built here, the
	 * value is 0, or -1 when no tab is selected.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger("Tab",tabFolder.getSelectionIndex());

		return preference;
	}

	public void setPreference(CompositePreference preference) {
		// Restores the saved index. SWT's TabFolder ignores an index outside its items, so a
		// stored -1 leaves the selection as it was.
		tabFolder.setSelection(preference.getInteger("Tab"));
	}

	// The ninth character of a 12-character device id marks the USB variants ("C" or "G").
	protected boolean isWithUSB(String deviceId) {
		// Starts false, so every id that fails the length or character test yields false.
		boolean withUSB = false;
		if(deviceId != null && deviceId.length() == 12) {
			String key = deviceId.substring(8, 9);
			if("C".equals(key) || "G".equals(key)) {
				withUSB = true;
			}
		}
		return withUSB;
	}

}
