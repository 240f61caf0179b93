/*
 * Builds an SWT settings panel for a serial master channel and binds its radio buttons, check
 * boxes, combos and labels to options read from the allocatable's option source. The constructor
 * creates every group for both layouts; initializeOption then loads the options and the
 * four-character resource prefix that initializeUI relies on, and initializeUI binds the widgets
 * before updateUI disposes the groups that don't apply. A "CSIG" resource keeps the single baud
 * rate and the transfer-format group with its phase picture. Any other resource keeps four baud
 * rates and eight TCSS check boxes, which add and remove tabs in a tab folder tracked by
 * channelTabs. The selected tab shows a composite supplied by the child allocatable named after
 * the tab, and the panel's preference stores which tab is selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
import org.eclipse.wb.swt.ResourceManager;

public class CsiMasterLayout extends AbstractComposite {

	/**
	 * Captions for the disable/enable radio pairs of the handshake and data-consistency groups.
	 */
	private static final String ENABLE = "Enable";
	private static final String DISABLE = "Disable";

	/**
	 * Layout data of the tab folder; initialChipUi sets its heightHint whenever no tab is
	 * selected.
	 */
	private GridData gdtabFolder;

	/**
	 * Pixel width of first-column controls, measured in the constructor as the width of
	 * firstColWidthStr plus 58.
	 */
	private int firstColWidth;
	/**
	 * Pixel width hint of most combos, measured from a fixed caption plus 40.
	 */
	private int comboItemWidth;
	/**
	 * Text whose rendered width sets the first column, so the column grows with the font.
	 */
	private String firstColWidthStr = Messages.AbstractCsiMasterLayout_3;
	/**
	 * Option handles filled by initializeOption; some can be null when the option source lacks
	 * them, which the binding code checks for only some of them.
	 */
	private IOption optionHandshake;
	private IOption optionBehavior;
	private IOption optionDataCheck;
	private IOption optionCommunicationInt;
	private IOption optionInterruputDelay;

	/**
	 * Filled only for a "CSIG" resource; the four-rate baud and TCSS fields are filled only for
	 * other resources, so either set stays null.
	 */
	private IOption optionTransferdirection;
	private IOption optionParity;
	private IOption optionDatalength;
	private IOption optionphase;
	/**
	 * Null when the source has no such option, in which case initDriveStrengthSettingGUI disposes
	 * the matching widgets.
	 */
	protected IOption optCSIxnSCDriveStrength;
	protected IOption optCSIxnSODriveStrength;
	private IOption optionCommunicationinterrupt;
	private IOption optionCommunicationerrorinterrupt;
	private IOption optionReceptioninterrupt;
	private IOption optionTransCallback;
	private IOption optionReceiveCallback;
	private IOption optionErrorCallback;
	private IOption optionBaudrate;
	private IOption optionBaudrate0;
	private IOption optionBaudrate1;
	private IOption optionBaudrate2;
	private IOption optionBaudrate3;
	private IOption optiontcss0;
	private IOption optiontcss1;
	private IOption optiontcss2;
	private IOption optiontcss3;
	private IOption optiontcss4;
	private IOption optiontcss5;
	private IOption optiontcss6;
	private IOption optiontcss7;

	/**
	 * Spacer label under the callback group; updateUI disposes it for a "CSIG" resource.
	 */
	private Label lblBlankline;
	private Button btnHandshakeDis;
	private Button btnHandshakeEna;
	private Button btnHoldsTheActive;
	private Button btnReturnsToThe;
	private Button btnCheckDis;
	private Button btnCheckEna;
	private Button btnNormal;
	private Button btnTransferredToThe;
	private Button btnNoDelay;
	private Button btnHalfDelay;
	private Button chkTransmitEnd;
	private Button chkReceiveEnd;
	private Button chkError;
	private Combo cmbcommunication;
	private Combo cmbreceive;
	private Combo cmberror;
	private Combo cmbdirection;
	private Combo cmbparity;
	private Combo cmblength;
	private Combo cmbphase;
	private Combo cmbbaudrate;
	private Combo cmbbaudrate0;
	private Combo cmbbaudrate1;
	private Combo cmbbaudrate2;
	private Combo cmbbaudrate3;

	/**
	 * One check box per chip select; initializeUI disposes those whose TCSS option is missing.
	 */
	private Button btnTcss0;
	private Button btnTcss1;
	private Button btnTcss2;
	private Button btnTcss3;
	private Button btnTcss4;
	private Button btnTcss5;
	private Button btnTcss6;
	private Button btnTcss7;

	/**
	 * Id of the selected item of the "Mode" option; updateUI compares it, ignoring case, with
	 * "transmit" and "receive".
	 */
	protected String filtermode;
	/**
	 * First four characters of the allocator's display text; "CSIG" picks the single-rate layout,
	 * any other value the TCSS layout.
	 */
	protected String resource;
	protected IOption optMode;

	/**
	 * Holds the TCSS check boxes and the channel tab folder; kept only for resources other than
	 * "CSIG".
	 */
	private Group grpChipSelectionSetting;
	/**
	 * Holds transfer direction, parity, data length and phase with the phase picture; kept only
	 * for "CSIG".
	 */
	private Group grpChipSelectionSetting1;
	// drive strength setting
	protected Group grpDriveStrengthSetting;
	protected Label lblCSIxnSCDriveStrength;
	protected Label lblCSIxnSODriveStrength;
	protected Combo cmbCSIxnSCDriveStrength;
	protected Combo cmbCSIxnSODriveStrength;

	private Group grpCommunicationInterruptTiming;
	private Label lblCommunicationInterrupt;
	private Label lblReceptionInterrupt;

	private Label lblActual;
	private Label lblActual1;
	private Label lblActual2;
	private Label lblActual3;
	private Label lblBaudRate0;
	private Label lblBaudRate1;
	private Label lblBaudRate2;
	private Label lblBaudRate3;
	private Label lblBaudRate;

	private Group grpCsBehaviorAfter;
	private Group grpDataConsistencyCheck;
	/**
	 * Four-rate baud group, kept only for resources other than "CSIG".
	 */
	private Group grpBaudRateSetting;
	/**
	 * Single-rate baud group, kept only for "CSIG".
	 */
	private Group grpBaudRateSetting1;
	private TabFolder tabFolder;
	private Label lbldirection;
	private Label lblparity;
	private Label lbllength;
	private Label lblphase;
	private Label lblCommunicationErrorInterrupt;
	private Label lblActual0;
	/**
	 * Shows the clock and data phase diagram; updatePhaseImage swaps its image when the phase
	 * option changes.
	 */
	protected Label picture;
	/**
	 * Composite currently under the tab folder as the selected tab's content; it is disposed and
	 * recreated whenever the shown channel changes.
	 */
	private Composite tempCmp;
	/**
	 * Entry i serves btnTcss i; the same instances are kept so unstallListeners can remove exactly
	 * the listeners that were added.
	 */
	private final TcssChkSelectionAdapter[] tcssAdapters = { new TcssChkSelectionAdapter(0),
			new TcssChkSelectionAdapter(1), new TcssChkSelectionAdapter(2), new TcssChkSelectionAdapter(3),
			new TcssChkSelectionAdapter(4), new TcssChkSelectionAdapter(5), new TcssChkSelectionAdapter(6),
			new TcssChkSelectionAdapter(7) };

	/**
	 * Maps a channel number as a string to its tab; the comparator is plain String order, which
	 * for the single digits 0 to 7 equals numeric order.
	 */
	private Map<String, TabItem> channelTabs = new TreeMap<>((obj1, obj2) -> obj1.compareTo(obj2));

	/**
	 * Height hint for an empty tab folder, stringHeight times getScale.
	 */
	private int gdtabFolderHeight;
	/**
	 * Height hint for a channel composite when the font is small, taken as the sum of two measured
	 * text widths.
	 */
	private int gdchannelHeight175;
	/**
	 * Pixel height of one line of text in the parent's font; it picks the scale factor and the
	 * small-font branch.
	 */
	private int stringHeight;

	/**
	 * Rebuilds the content for the newly selected tab, disposing the previous composite first so
	 * only one stays in the folder.
	 */
	private SelectionAdapter tabFolderSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (tempCmp != null) {
				tempCmp.dispose();
			}
			initialChipUi();
		}
	};

	public CsiMasterLayout(Composite parent, int style) {
		super(parent, style);
		// A temporary GC on the parent measures text so widths track the current font; it holds a
		// native resource and is disposed once measuring ends.
		GC gc = new GC(parent);
		// For example, a caption 200 pixels wide gives a first column of 258 pixels.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 58;
		comboItemWidth = gc.textExtent("Communication interrupt timing setting").x + 40;
		stringHeight = gc.textExtent(Messages.AbstractCsiMasterLayout_12).y;
		// Must follow the stringHeight assignment because getScale reads that field; with a
		// 15-pixel line, the scale is 27 and the hint 405.
		gdtabFolderHeight = stringHeight * getScale();
		gdchannelHeight175 = gc.textExtent(Messages.AbstractCsiMasterLayout_3).x
				+ gc.textExtent(Messages.AbstractCsiMasterLayout_0).x;
		gc.dispose();
		// A single-column grid stacks the groups vertically in the order they are created below.
		setLayout(new GridLayout(1, false));

		// handshake function setting
		Group grpHandshakeFunctionSetting = new Group(this, SWT.NONE);
		GridData gdgrpHandshakeFunctionSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpHandshakeFunctionSetting.widthHint = 700;
		grpHandshakeFunctionSetting.setLayoutData(gdgrpHandshakeFunctionSetting);
		grpHandshakeFunctionSetting.setLayout(new GridLayout(2, false));
		grpHandshakeFunctionSetting.setText(Messages.AbstractCsiMasterLayout_0);

		// disable / enable handshake
		btnHandshakeDis = new Button(grpHandshakeFunctionSetting, SWT.RADIO);
		// Defaults shown until initializeUI binds the buttons to option items.
		btnHandshakeDis.setSelection(true);
		GridData gdbtnRadioButton = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdbtnRadioButton.widthHint = firstColWidth;
		btnHandshakeDis.setLayoutData(gdbtnRadioButton);
		btnHandshakeDis.setText(DISABLE);
		btnHandshakeEna = new Button(grpHandshakeFunctionSetting, SWT.RADIO);
		btnHandshakeEna.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnHandshakeEna.setText(ENABLE);

		// CS behavior after transfer
		grpCsBehaviorAfter = new Group(this, SWT.NONE);
		grpCsBehaviorAfter.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCsBehaviorAfter.setLayout(new GridLayout(2, false));
		grpCsBehaviorAfter.setText(Messages.AbstractCsiMasterLayout_3);
		btnHoldsTheActive = new Button(grpCsBehaviorAfter, SWT.RADIO);
		btnHoldsTheActive.setSelection(true);
		GridData gdbtnHoldsTheActive = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnHoldsTheActive.widthHint = firstColWidth;
		btnHoldsTheActive.setLayoutData(gdbtnHoldsTheActive);
		btnHoldsTheActive.setText("Holds the active level");
		btnReturnsToThe = new Button(grpCsBehaviorAfter, SWT.RADIO);
		GridData gdbtnReturnsToThe = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnReturnsToThe.widthHint = 180;
		btnReturnsToThe.setLayoutData(gdbtnReturnsToThe);
		btnReturnsToThe.setText("Returns to the inactive level");

		// disable / enable check
		grpDataConsistencyCheck = new Group(this, SWT.NONE);
		grpDataConsistencyCheck.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataConsistencyCheck.setLayout(new GridLayout(2, false));
		grpDataConsistencyCheck.setText(Messages.AbstractCsiMasterLayout_6);
		btnCheckDis = new Button(grpDataConsistencyCheck, SWT.RADIO);
		btnCheckDis.setSelection(true);
		GridData gdbtnDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnDisable.widthHint = firstColWidth;
		btnCheckDis.setLayoutData(gdbtnDisable);
		btnCheckDis.setText(DISABLE);
		btnCheckEna = new Button(grpDataConsistencyCheck, SWT.RADIO);
		btnCheckEna.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnCheckEna.setText(ENABLE);

		// interrupt delay
		Group grpInterruo = new Group(this, SWT.NONE);
		grpInterruo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruo.setLayout(new GridLayout(2, false));
		grpInterruo.setText(Messages.AbstractCsiMasterLayout_9);
		btnNoDelay = new Button(grpInterruo, SWT.RADIO);
		btnNoDelay.setSelection(true);
		GridData gdbtnNoDelay = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNoDelay.widthHint = firstColWidth;
		btnNoDelay.setLayoutData(gdbtnNoDelay);
		btnNoDelay.setText("No delay");
		btnHalfDelay = new Button(grpInterruo, SWT.RADIO);
		btnHalfDelay.setText("Half delay");

		// Communication interrupt timing setting
		grpCommunicationInterruptTiming = new Group(this, SWT.NONE);
		// Unlike its sibling groups this one doesn't grab extra horizontal space.
		grpCommunicationInterruptTiming.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpCommunicationInterruptTiming.setLayout(new GridLayout(2, false));
		grpCommunicationInterruptTiming.setText(Messages.AbstractCsiMasterLayout_12);
		btnNormal = new Button(grpCommunicationInterruptTiming, SWT.RADIO);
		btnNormal.setSelection(true);
		GridData gdbtnNormal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = firstColWidth;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText("Normal");
		btnTransferredToThe = new Button(grpCommunicationInterruptTiming, SWT.RADIO);
		btnTransferredToThe.setText("Transferred to the shift register");

		// baud rate
		grpBaudrate();

		// chip selection setting
		grpCsSetting();

		// Drive Strength Setting
		createDriveStrengthSettingGUI(this, SWT.NONE);

		//interrupt
		grpInterrupt();

		//callback
		grpCallback();

		// Gives the new panel keyboard focus once every group exists.
		forceFocus();
	}

	/**
	 * Builds both baud-rate groups; each row spans the four columns as caption, editable combo,
	 * unit label and actual-value label. updateUI later disposes whichever group the resource
	 * doesn't use.
	 */
	private void grpBaudrate() {

		grpBaudRateSetting1 = new Group(this, SWT.NONE);
		grpBaudRateSetting1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		grpBaudRateSetting1.setText(Messages.AbstractCsiMasterLayout_15);
		GridLayout glgrpBaudRateSetting1 = new GridLayout(4, false);
		glgrpBaudRateSetting1.horizontalSpacing = 30;
		grpBaudRateSetting1.setLayout(glgrpBaudRateSetting1);

		lblBaudRate = new Label(grpBaudRateSetting1, SWT.NONE);
		GridData gdlblBaudRate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Narrower than firstColWidth by the 30-pixel horizontal spacing set on this group's
		// layout.
		gdlblBaudRate.widthHint = firstColWidth - 30;
		lblBaudRate.setLayoutData(gdlblBaudRate);
		lblBaudRate.setText("Baud rate");

		cmbbaudrate = new Combo(grpBaudRateSetting1, SWT.NONE);
		GridData gdcmbbaudrate = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcmbbaudrate.widthHint = comboItemWidth;
		cmbbaudrate.setLayoutData(gdcmbbaudrate);
		// Placeholder item until InputableComboBindingOption binds the combo.
		cmbbaudrate.setItems(new String[] { "9600" });
		cmbbaudrate.select(0);
		Label lblBpsUnit = new Label(grpBaudRateSetting1, SWT.NONE);
		lblBpsUnit.setText(Messages.AbstractCsiMasterLayout_10);

		// Shows the actual rate once bound to the item by LabelTextBindingToItemActualValue.
		lblActual = new Label(grpBaudRateSetting1, SWT.NONE);
		GridData gdActual = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdActual.widthHint = 240;
		lblActual.setLayoutData(gdActual);
		lblActual.setText(Messages.AbstractCsiMasterLayout_19);

		grpBaudRateSetting = new Group(this, SWT.NONE);
		grpBaudRateSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		GridLayout glgrpBaudRateSetting = new GridLayout(4, false);
		glgrpBaudRateSetting.horizontalSpacing = 30;
		grpBaudRateSetting.setLayout(glgrpBaudRateSetting);
		grpBaudRateSetting.setText(Messages.AbstractCsiMasterLayout_15);

		lblBaudRate0 = new Label(grpBaudRateSetting, SWT.NONE);
		GridData gdlblBaudRate0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBaudRate0.widthHint = firstColWidth - 30;
		lblBaudRate0.setLayoutData(gdlblBaudRate0);
		lblBaudRate0.setText("Baud rate0");

		cmbbaudrate0 = new Combo(grpBaudRateSetting, SWT.NONE);
		GridData gdcmbbaudrate0 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcmbbaudrate0.widthHint = comboItemWidth;
		cmbbaudrate0.setLayoutData(gdcmbbaudrate0);
		cmbbaudrate0.setItems(new String[] { "9600" });
		cmbbaudrate0.select(0);
		Label lblbps = new Label(grpBaudRateSetting, SWT.NONE);
		lblbps.setText(Messages.AbstractCsiMasterLayout_10);

		lblActual0 = new Label(grpBaudRateSetting, SWT.NONE);
		GridData gdActual0 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdActual0.widthHint = 240;
		lblActual0.setLayoutData(gdActual0);
		lblActual0.setText(Messages.AbstractCsiMasterLayout_19);

		lblBaudRate1 = new Label(grpBaudRateSetting, SWT.NONE);
		GridData gdlblBaudRate1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBaudRate1.widthHint = firstColWidth - 30;
		lblBaudRate1.setLayoutData(gdlblBaudRate1);
		lblBaudRate1.setText("Baud rate1");

		cmbbaudrate1 = new Combo(grpBaudRateSetting, SWT.NONE);
		GridData gdcmbbaudrate1 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdcmbbaudrate1.widthHint = comboItemWidth;
		cmbbaudrate1.setLayoutData(gdcmbbaudrate1);
		cmbbaudrate1.setItems(new String[] { "9600" });
		cmbbaudrate1.select(0);
		Label lblBpsUnit1 = new Label(grpBaudRateSetting, SWT.NONE);
		lblBpsUnit1.setText(Messages.AbstractCsiMasterLayout_10);

		lblActual1 = new Label(grpBaudRateSetting, SWT.NONE);
		GridData gdActual1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActual1.widthHint = 240;
		lblActual1.setLayoutData(gdActual1);
		lblActual1.setText(Messages.AbstractCsiMasterLayout_19);

		lblBaudRate2 = new Label(grpBaudRateSetting, SWT.NONE);
		GridData gdlblBaudRate2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBaudRate2.widthHint = firstColWidth - 30;
		lblBaudRate2.setLayoutData(gdlblBaudRate2);
		lblBaudRate2.setText("Baud rate2");

		cmbbaudrate2 = new Combo(grpBaudRateSetting, SWT.NONE);
		cmbbaudrate2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		cmbbaudrate2.setItems(new String[] { "9600" });
		cmbbaudrate2.select(0);
		Label lblBpsUnit2 = new Label(grpBaudRateSetting, SWT.NONE);
		lblBpsUnit2.setText(Messages.AbstractCsiMasterLayout_10);

		lblActual2 = new Label(grpBaudRateSetting, SWT.NONE);
		GridData gdActual2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActual2.widthHint = 240;
		lblActual2.setLayoutData(gdActual2);
		lblActual2.setText(Messages.AbstractCsiMasterLayout_19);

		lblBaudRate3 = new Label(grpBaudRateSetting, SWT.NONE);
		GridData gdlblBaudRate3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBaudRate3.widthHint = firstColWidth - 30;
		lblBaudRate3.setLayoutData(gdlblBaudRate3);
		lblBaudRate3.setText("Baud rate3");

		cmbbaudrate3 = new Combo(grpBaudRateSetting, SWT.NONE);
		cmbbaudrate3.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		cmbbaudrate3.setItems(new String[] { "9600" });
		cmbbaudrate3.select(0);
		Label lblBpsUnit3 = new Label(grpBaudRateSetting, SWT.NONE);
		lblBpsUnit3.setText(Messages.AbstractCsiMasterLayout_10);

		lblActual3 = new Label(grpBaudRateSetting, SWT.NONE);
		GridData gdActual3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdActual3.widthHint = 240;
		lblActual3.setLayoutData(gdActual3);
		lblActual3.setText(Messages.AbstractCsiMasterLayout_19);

	}

	/**
	 * Builds both chip selection groups under the same title: eight TCSS check boxes over two rows
	 * of four with a tab folder below them, and a two-column transfer-format group. updateUI
	 * disposes one of the two depending on the resource.
	 */
	private void grpCsSetting() {

		// chip selection setting
		grpChipSelectionSetting = new Group(this, SWT.NONE);
		GridData gdgrpChipSelectionSetting = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdgrpChipSelectionSetting.widthHint = 619;
		grpChipSelectionSetting.setLayoutData(gdgrpChipSelectionSetting);
		GridLayout glgrpChipSelectionSetting = new GridLayout(4, false);
		glgrpChipSelectionSetting.horizontalSpacing = 95;
		grpChipSelectionSetting.setLayout(glgrpChipSelectionSetting);
		grpChipSelectionSetting.setText(Messages.AbstractCsiMasterLayout_1);
		btnTcss0 = new Button(grpChipSelectionSetting, SWT.CHECK);
		// TCSS0 starts checked; initializeUI binds it without a null check, so its option must
		// exist for non-"CSIG" resources.
		btnTcss0.setSelection(true);
		btnTcss0.setText("TCSS0");
		GridData gdlbbtnTcss0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbbtnTcss0.heightHint = 20;
		btnTcss0.setLayoutData(gdlbbtnTcss0);
		btnTcss1 = new Button(grpChipSelectionSetting, SWT.CHECK);
		btnTcss1.setText("TCSS1");
		btnTcss2 = new Button(grpChipSelectionSetting, SWT.CHECK);
		btnTcss2.setText("TCSS2");
		btnTcss3 = new Button(grpChipSelectionSetting, SWT.CHECK);
		btnTcss3.setText("TCSS3");
		btnTcss4 = new Button(grpChipSelectionSetting, SWT.CHECK);
		btnTcss4.setText("TCSS4");
		btnTcss5 = new Button(grpChipSelectionSetting, SWT.CHECK);
		btnTcss5.setText("TCSS5");
		btnTcss6 = new Button(grpChipSelectionSetting, SWT.CHECK);
		btnTcss6.setText("TCSS6");
		btnTcss7 = new Button(grpChipSelectionSetting, SWT.CHECK);
		btnTcss7.setText("TCSS7");
		tabFolder = new TabFolder(grpChipSelectionSetting, SWT.NONE);
		// Spans all four columns beneath the check boxes; addChanTabs adds one tab per enabled
		// channel.
		gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
		tabFolder.setLayoutData(gdtabFolder);

		// Transfer-format group used for "CSIG"; its combos get their real items from
		// ComboBindingOption.
		grpChipSelectionSetting1 = new Group(this, SWT.NONE);
		GridData gdgrpChipSelectionSetting1 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdgrpChipSelectionSetting1.widthHint = 289;
		grpChipSelectionSetting1.setLayoutData(gdgrpChipSelectionSetting1);
		grpChipSelectionSetting1.setText(Messages.AbstractCsiMasterLayout_1);
		grpChipSelectionSetting1.setLayout(new GridLayout(2, false));

		// chip selection setting

		lbldirection = new Label(grpChipSelectionSetting1, SWT.NONE);
		GridData gdlbldirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlbldirection.widthHint = firstColWidth;
		lbldirection.setLayoutData(gdlbldirection);
		lbldirection.setText("Transfer direction setting");
		cmbdirection = new Combo(grpChipSelectionSetting1, SWT.READ_ONLY);
		cmbdirection.setItems(new String[] { "LSB", "MSB" });
		GridData gdcmbdirection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbdirection.widthHint = comboItemWidth;
		cmbdirection.setLayoutData(gdcmbdirection);
		cmbdirection.select(0);

		lblparity = new Label(grpChipSelectionSetting1, SWT.NONE);
		lblparity.setText("Parity setting");
		cmbparity = new Combo(grpChipSelectionSetting1, SWT.READ_ONLY);
		cmbparity.setItems(new String[] { "None", "Zero", "Even", "Odd" });
		GridData gdcmbparity = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbparity.widthHint = comboItemWidth;
		cmbparity.setLayoutData(gdcmbparity);
		cmbparity.select(0);

		lbllength = new Label(grpChipSelectionSetting1, SWT.NONE);
		lbllength.setText("Data length setting");
		cmblength = new Combo(grpChipSelectionSetting1, SWT.READ_ONLY);
		cmblength.setItems(new String[] { "2 bits"});
		GridData gdcmblength = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmblength.widthHint = comboItemWidth;
		cmblength.setLayoutData(gdcmblength);
		cmblength.select(0);

		lblphase = new Label(grpChipSelectionSetting1, SWT.NONE);
		lblphase.setText("Clock and data phase setting");
		cmbphase = new Combo(grpChipSelectionSetting1, SWT.READ_ONLY);
		cmbphase.setItems(new String[] { "Type 1", "Type 2", "Type 3", "Type 4" });
		GridData gdcmbphase = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbphase.widthHint = comboItemWidth;
		cmbphase.setLayoutData(gdcmbphase);
		cmbphase.select(0);
		// Empty cell in the first column so the phase picture lands in the second.
		new Label(grpChipSelectionSetting1, SWT.NONE);
		picture = new Label(grpChipSelectionSetting1, SWT.NONE);
		// Initial picture until updatePhaseImage chooses one from the bound phase option.
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster", "resource/pics/type1.jpg"));
		picture.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, true, false, 1, 1));
	}

	/**
	 * Builds the drive strength group with two label and read-only combo rows; the combos stay
	 * empty until initDriveStrengthSettingGUI either binds them or disposes them.
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style) {
		// Drive Strength Setting
		grpDriveStrengthSetting = new Group(parent, style);
		grpDriveStrengthSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDriveStrengthSetting.setText(Messages.grpDriveStrengthSettingName);
		grpDriveStrengthSetting.setLayout(new GridLayout(2, false));
		// CSIxnSC drive strength combo
		lblCSIxnSCDriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblCSIxnSCDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCSIxnSCDriveStrength.widthHint = firstColWidth;
		lblCSIxnSCDriveStrength.setLayoutData(gdlblCSIxnSCDriveStrength);
		lblCSIxnSCDriveStrength.setText("CSIxnSC");
		cmbCSIxnSCDriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
		GridData gdcmbCSIxnSCDriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbCSIxnSCDriveStrength.widthHint = comboItemWidth;
		cmbCSIxnSCDriveStrength.setLayoutData(gdcmbCSIxnSCDriveStrength);
		// CSIxnSO drive strength combo
		lblCSIxnSODriveStrength = new Label(grpDriveStrengthSetting, SWT.NONE);
		GridData gdlblCSIxnSODriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCSIxnSODriveStrength.widthHint = firstColWidth;
		lblCSIxnSODriveStrength.setLayoutData(gdlblCSIxnSODriveStrength);
		lblCSIxnSODriveStrength.setText("CSIxnSO");
		cmbCSIxnSODriveStrength = new Combo(grpDriveStrengthSetting, SWT.READ_ONLY);
		GridData gdcmbCSIxnSODriveStrength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbCSIxnSODriveStrength.widthHint = comboItemWidth;
		cmbCSIxnSODriveStrength.setLayoutData(gdcmbCSIxnSODriveStrength);
	}

	//interrupt
	private void grpInterrupt(){

		// interrupt setting
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		// Three caption and read-only combo rows for the communication, reception and error
		// interrupts; the combos start empty and are filled by their bindings.
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setText(Messages.AbstractCsiMasterLayout_2);
		// communication interrupt setting
		lblCommunicationInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblCommunicationInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCommunicationInterrupt.widthHint = firstColWidth;
		lblCommunicationInterrupt.setLayoutData(gdlblCommunicationInterrupt);
		// For "CSIG", updateUI later replaces "CSIH" with "CSIG" in whatever text this label holds
		// at that time.
		lblCommunicationInterrupt.setText("Communication interrupt (INTCSIHTIC)");
		cmbcommunication = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbcommunication = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbcommunication.widthHint = comboItemWidth;
		cmbcommunication.setLayoutData(gdcmbcommunication);
		cmbcommunication.setItems(new String[] {});
		// receive interrupt setting
		lblReceptionInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblReceptionInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblReceptionInterrupt.widthHint = firstColWidth;
		lblReceptionInterrupt.setLayoutData(gdlblReceptionInterrupt);
		lblReceptionInterrupt.setText("Reception interrupt (INTCSIHTIR)");
		cmbreceive = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbreceive = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbreceive.widthHint = comboItemWidth;
		cmbreceive.setLayoutData(gdcmbreceive);
		cmbreceive.setItems(new String[] {});
		// error interrupt setting
		lblCommunicationErrorInterrupt = new Label(grpInterruptSetting, SWT.NONE);
		lblCommunicationErrorInterrupt.setText("Communication error interrupt (INTCSIHTIRE)");
		cmberror = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		cmberror.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmberror.setItems(new String[] {});
	}

	/**
	 * Three callback check boxes in one row, all checked until bound; it also adds the panel's
	 * trailing spacer label.
	 */
	private void grpCallback(){

		Group grpCallback = new Group(this, SWT.NONE);
		grpCallback.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCallback.setText(Messages.AbstractCsiMasterLayout_4);
		grpCallback.setLayout(new GridLayout(3, false));
		chkTransmitEnd = new Button(grpCallback, SWT.CHECK);
		GridData gdchkTransmitEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Integer arithmetic: a 258-pixel first column gives 258 * 2 / 3 = 172 pixels.
		gdchkTransmitEnd.widthHint = firstColWidth * 2 / 3;
		chkTransmitEnd.setLayoutData(gdchkTransmitEnd);
		chkTransmitEnd.setText("Transmit end");
		chkTransmitEnd.setSelection(true);
		chkReceiveEnd = new Button(grpCallback, SWT.CHECK);
		GridData gdchkReceiveEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdchkReceiveEnd.widthHint = firstColWidth * 2 / 3;
		chkReceiveEnd.setLayoutData(gdchkReceiveEnd);
		chkReceiveEnd.setText("Receive end");
		chkReceiveEnd.setSelection(true);
		chkError = new Button(grpCallback, SWT.CHECK);
		chkError.setText("Error");
		chkError.setSelection(true);

		// Spacer added to the panel itself, not to the callback group.
		lblBlankline = new Label(this, SWT.NONE);
		lblBlankline.setText("    ");
	}

	/**
	 * Reads every option the panel binds; it must run before initializeUI, which depends on
	 * resource, filtermode and these handles. The "Mode" option must exist and have a selection,
	 * and the allocator's display text must be at least four characters long, or the substring
	 * call throws.
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = (getAllocatable()
				.getAdapter(IAllocatableOptionSource.class));
		filtermode = optionSource.getOption("Mode").getSelection().getId();
		resource = getAllocatable().getAllocator().getDisplay().substring(0, 4);

		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optionHandshake = options.getOption("handshake");
		optionBehavior = options.getOption("CS behavior");
		optionDataCheck = options.getOption("DataConsistency");
		optionCommunicationInt = options.getOption("CommunicationinterruptTime");
		optionInterruputDelay = options.getOption("Interruptdelay");
		// The name set depends on the resource: "CSIG" loads the transfer-format options and one
		// baud rate; any other resource loads four baud rates and eight TCSS options.
		if (resource.equalsIgnoreCase("CSIG")) {
			optionTransferdirection = options.getOption("Transferdirection");
			optionParity = options.getOption("Parity");
			optionDatalength = options.getOption("Datalength");
			optionphase = options.getOption("phase");
			optionBaudrate = options.getOption("BaudrateValue");
			// Keeps the phase picture in step with the option; deinitializeOption removes this
			// listener again.
			optionphase.addSelectionListener(optPhase_SelectionListener);
		} else {
			optionBaudrate0 = options.getOption("BaudrateValue0");
			optionBaudrate1 = options.getOption("BaudrateValue1");
			optionBaudrate2 = options.getOption("BaudrateValue2");
			optionBaudrate3 = options.getOption("BaudrateValue3");
			optiontcss0 = options.getOption("TCSS0");
			optiontcss1 = options.getOption("TCSS1");
			optiontcss2 = options.getOption("TCSS2");
			optiontcss3 = options.getOption("TCSS3");
			optiontcss4 = options.getOption("TCSS4");
			optiontcss5 = options.getOption("TCSS5");
			optiontcss6 = options.getOption("TCSS6");
			optiontcss7 = options.getOption("TCSS7");
		}
		// Loaded for both resources; any of these can come back null and the UI code then drops or
		// skips the related widgets.
		optCSIxnSCDriveStrength = options.getOption("CSIxnSCDriveStrength");
		optCSIxnSODriveStrength = options.getOption("CSIxnSODriveStrength");
		optionCommunicationinterrupt = options.getOption("Communicationinterrupt");
		optionReceptioninterrupt = options.getOption("Receptioninterrupt");
		optionCommunicationerrorinterrupt = options.getOption("Communicationerrorinterrupt");
		optionTransCallback = options.getOption("Transmitcallback");
		optionReceiveCallback = options.getOption("Receivecallback");
		optionErrorCallback = options.getOption("Errorcallback");
	}

	/**
	 * Disposes the widgets that don't apply once binding is done: the other resource's groups
	 * first, then the reception row if its option is absent, then the controls that don't fit the
	 * current mode.
	 */
	private void updateUI() {
		if (resource.equalsIgnoreCase("CSIG")) {
			lblBlankline.dispose();
			grpChipSelectionSetting.dispose();
			grpBaudRateSetting.dispose();
			grpCsBehaviorAfter.dispose();
			// replaceAll takes a regex, but "CSIH" has no special characters, so it matches
			// literally.
			lblCommunicationInterrupt
					.setText(lblCommunicationInterrupt.getText().replaceAll("CSIH", "CSIG"));
			lblCommunicationErrorInterrupt.setText(
					lblCommunicationErrorInterrupt.getText().replaceAll("CSIH", "CSIG"));
			lblReceptionInterrupt.setText(lblReceptionInterrupt.getText().replaceAll("CSIH", "CSIG"));
		} else {
			grpChipSelectionSetting1.dispose();
			grpBaudRateSetting1.dispose();
		}
		// if the reception interrupt option does not exist, dispose its controls
		if (null == optionReceptioninterrupt) {
			lblReceptionInterrupt.dispose();
			cmbreceive.dispose();
		}

		// "transmit" drops only the receive-end callback, while "receive" drops the communication
		// interrupt row, the transmit-end callback, the timing group and the data check group;
		// other modes keep them all.
		if (filtermode.equalsIgnoreCase("transmit")) {
			chkReceiveEnd.dispose();
		} else if (filtermode.equalsIgnoreCase("receive")) {
			lblCommunicationInterrupt.dispose();
			cmbcommunication.dispose();
			chkTransmitEnd.dispose();
			grpCommunicationInterruptTiming.dispose();
			grpDataConsistencyCheck.dispose();
		}
	}

	/**
	 * Builds one tab for each TCSS option that is present and whose "TcssEnable" item is active,
	 * then fills the selected tab.
	 */
	private void updateTabs() {
		// Clears any existing channel 0 tab first; re-adding channel 0 otherwise would make a
		// second tab while the map keeps only the new one.
		removeChanTabItem("0");
		// The null check skips chip selects whose options are missing, matching the buttons that
		// initializeUI disposed.
		if ((null != optiontcss0) && optiontcss0.isActive("TcssEnable")) {
			addChanTabs(0);
		}
		if ((null != optiontcss1) && optiontcss1.isActive("TcssEnable")) {
			addChanTabs(1);
		}
		if ((null != optiontcss2) && optiontcss2.isActive("TcssEnable")) {
			addChanTabs(2);
		}
		if ((null != optiontcss3) && optiontcss3.isActive("TcssEnable")) {
			addChanTabs(3);
		}
		if ((null != optiontcss4) && optiontcss4.isActive("TcssEnable")) {
			addChanTabs(4);
		}
		if ((null != optiontcss5) && optiontcss5.isActive("TcssEnable")) {
			addChanTabs(5);
		}
		if ((null != optiontcss6) && optiontcss6.isActive("TcssEnable")) {
			addChanTabs(6);
		}
		if ((null != optiontcss7) && optiontcss7.isActive("TcssEnable")) {
			addChanTabs(7);
		}
		// Fills the selected tab, or sets the empty-folder height hint when nothing is selected.
		initialChipUi();
	}

	/**
	 * Binds each widget to its option or item. Optional options are guarded with null checks,
	 * while the handshake, interrupt delay and error callback options, and also phase, baud and
	 * TCSS0 for their resource, are dereferenced directly and must exist. updateUI runs last, so
	 * disposal happens only after all bindings are in place.
	 */
	@Override
	protected void initializeUI() {

		new RadioButtonBindingItem(btnHandshakeDis, optionHandshake.getItem("HandshakeDisableItem"));
		new RadioButtonBindingItem(btnHandshakeEna, optionHandshake.getItem("HandshakeEnableItem"));
		if(null != optionBehavior){
			new RadioButtonBindingItem(btnHoldsTheActive, optionBehavior.getItem("ActiveItem"));
			new RadioButtonBindingItem(btnReturnsToThe, optionBehavior.getItem("InactiveItem"));
		}
		if(null != optionDataCheck){
			new RadioButtonBindingItem(btnCheckDis, optionDataCheck.getItem("CheckDisableItem"));
			new RadioButtonBindingItem(btnCheckEna, optionDataCheck.getItem("CheckEnableItem"));
		}
		if(null != optionCommunicationInt){
			new RadioButtonBindingItem(btnNormal, optionCommunicationInt.getItem("NormalItem"));
			new RadioButtonBindingItem(btnTransferredToThe, optionCommunicationInt.getItem("TransferredtoshiftItem"));
		}
		new RadioButtonBindingItem(btnNoDelay, optionInterruputDelay.getItem("NodelayItem"));
		new RadioButtonBindingItem(btnHalfDelay, optionInterruputDelay.getItem("HalfdelayItem"));
		if (resource.equalsIgnoreCase("CSIG")) {
			new LabelTextBindingToOptionName(lbldirection, optionTransferdirection);
			new ComboBindingOption(cmbdirection, optionTransferdirection);
			new LabelTextBindingToOptionName(lblparity, optionParity);
			new ComboBindingOption(cmbparity, optionParity);
			new LabelTextBindingToOptionName(lbllength, optionDatalength);
			new ComboBindingOption(cmblength, optionDatalength);
			new LabelTextBindingToOptionName(lblphase, optionphase);
			new ComboBindingOption(cmbphase, optionphase);
			// Chooses the picture for the phase option's current selection right after binding.
			updatePhaseImage();
		}

		initDriveStrengthSettingGUI();

		new LabelTextBindingToOptionName(lblCommunicationInterrupt, optionCommunicationinterrupt);
		new ComboBindingOption(cmbcommunication, optionCommunicationinterrupt);
		new LabelTextBindingToOptionName(lblReceptionInterrupt, optionReceptioninterrupt);
		new ComboBindingOption(cmbreceive, optionReceptioninterrupt);
		new LabelBindingOption(lblCommunicationErrorInterrupt, optionCommunicationerrorinterrupt);
		new ComboBindingOption(cmberror, optionCommunicationerrorinterrupt);
		if (null != optionTransCallback) {
			new CheckButtonBindingItem(chkTransmitEnd, optionTransCallback.getItem("TransmitCallbackEnable"));
		}
		if (null != optionReceiveCallback) {
			new CheckButtonBindingItem(chkReceiveEnd, optionReceiveCallback.getItem("ReceiveCallbackEnable"));
		}
		new CheckButtonBindingItem(chkError, optionErrorCallback.getItem("ErrorCallbackEnable"));
		if (resource.equalsIgnoreCase("CSIG")) {
			new LabelTextBindingToOptionName(lblBaudRate, optionBaudrate);
			// The baud item must be an IDynamicItem, or the cast throws ClassCastException.
			new InputableComboBindingOption(cmbbaudrate, optionBaudrate,
					(IDynamicItem) optionBaudrate.getItem("BaudrateValue"));
			new LabelTextBindingToItemActualValue(lblActual, optionBaudrate.getItem("BaudrateValue"));
		} else {
			new LabelTextBindingToOptionName(lblBaudRate0, optionBaudrate0);
			new LabelTextBindingToItemActualValue(lblActual0, optionBaudrate0.getItem("BaudrateValue0"));
			new InputableComboBindingOption(cmbbaudrate0, optionBaudrate0,
					(IDynamicItem) optionBaudrate0.getItem("BaudrateValue0"));
			new LabelTextBindingToOptionName(lblBaudRate1, optionBaudrate1);
			new InputableComboBindingOption(cmbbaudrate1, optionBaudrate1,
					(IDynamicItem) optionBaudrate1.getItem("BaudrateValue1"));
			new LabelTextBindingToItemActualValue(lblActual1, optionBaudrate1.getItem("BaudrateValue1"));
			new LabelTextBindingToOptionName(lblBaudRate2, optionBaudrate2);
			new InputableComboBindingOption(cmbbaudrate2, optionBaudrate2,
					(IDynamicItem) optionBaudrate2.getItem("BaudrateValue2"));
			new LabelTextBindingToItemActualValue(lblActual2, optionBaudrate2.getItem("BaudrateValue2"));
			new LabelTextBindingToOptionName(lblBaudRate3, optionBaudrate3);
			new InputableComboBindingOption(cmbbaudrate3, optionBaudrate3,
					(IDynamicItem) optionBaudrate3.getItem("BaudrateValue3"));
			new LabelTextBindingToItemActualValue(lblActual3, optionBaudrate3.getItem("BaudrateValue3"));
			// TCSS0 is bound without a null check, unlike channels 1 to 7.
			new CheckButtonBindingItem(btnTcss0, optiontcss0.getItem("TcssEnable"));
			btnTcss0.addSelectionListener(tcssAdapters[0]);
			if (null != optiontcss1) {
				new CheckButtonBindingItem(btnTcss1, optiontcss1.getItem("TcssEnable"));
				btnTcss1.addSelectionListener(tcssAdapters[1]);
			} else {
				// A chip select without an option loses its check box entirely rather than showing
				// it disabled.
				btnTcss1.dispose();
			}
			if (null != optiontcss2) {
				new CheckButtonBindingItem(btnTcss2, optiontcss2.getItem("TcssEnable"));
				btnTcss2.addSelectionListener(tcssAdapters[2]);
			} else {
				btnTcss2.dispose();
			}
			if (null != optiontcss3) {
				new CheckButtonBindingItem(btnTcss3, optiontcss3.getItem("TcssEnable"));
				btnTcss3.addSelectionListener(tcssAdapters[3]);
			} else {
				btnTcss3.dispose();
			}
			if (null != optiontcss4) {
				new CheckButtonBindingItem(btnTcss4, optiontcss4.getItem("TcssEnable"));
				btnTcss4.addSelectionListener(tcssAdapters[4]);
			} else {
				btnTcss4.dispose();
			}
			if (null != optiontcss5) {
				new CheckButtonBindingItem(btnTcss5, optiontcss5.getItem("TcssEnable"));
				btnTcss5.addSelectionListener(tcssAdapters[5]);
			} else {
				btnTcss5.dispose();
			}
			if (null != optiontcss6) {
				new CheckButtonBindingItem(btnTcss6, optiontcss6.getItem("TcssEnable"));
				btnTcss6.addSelectionListener(tcssAdapters[6]);
			} else {
				btnTcss6.dispose();
			}
			if (null != optiontcss7) {
				new CheckButtonBindingItem(btnTcss7, optiontcss7.getItem("TcssEnable"));
				btnTcss7.addSelectionListener(tcssAdapters[7]);
			} else {
				btnTcss7.dispose();
			}
			// The tab listener is added before updateTabs creates the tabs.
			tabFolder.addSelectionListener(tabFolderSelectionListener);
			updateTabs();
		}

		// Runs after binding so that the widgets it disposes were already bound.
		updateUI();
	}

	/**
	 * Binds each drive strength row whose option exists and disposes the row otherwise; the group
	 * itself is disposed only when both options are missing.
	 */
	protected void initDriveStrengthSettingGUI() {
		// if an option does not exist, dispose its GUI
		if(null != optCSIxnSCDriveStrength){
			new LabelBindingOption(lblCSIxnSCDriveStrength, optCSIxnSCDriveStrength);
			new ComboBindingOption(cmbCSIxnSCDriveStrength, optCSIxnSCDriveStrength);
		}else{
			lblCSIxnSCDriveStrength.dispose();
			cmbCSIxnSCDriveStrength.dispose();
		}
		if(null != optCSIxnSODriveStrength){
			new LabelBindingOption(lblCSIxnSODriveStrength, optCSIxnSODriveStrength);
			new ComboBindingOption(cmbCSIxnSODriveStrength, optCSIxnSODriveStrength);
		}else{
			lblCSIxnSODriveStrength.dispose();
			cmbCSIxnSODriveStrength.dispose();
		}
		if(null == optCSIxnSCDriveStrength && null == optCSIxnSODriveStrength){
			grpDriveStrengthSetting.dispose();
		}
	}

	/**
	 * Removes the TCSS and tab folder listeners that initializeUI added for resources other than
	 * "CSIG".
	 */
	protected void unstallListeners() {
		tabFolder.removeSelectionListener(tabFolderSelectionListener);
		// Check boxes for missing TCSS options were disposed in initializeUI, and SWT throws if
		// listeners are removed from a disposed widget.
		if (!btnTcss0.isDisposed()) {
			btnTcss0.removeSelectionListener(tcssAdapters[0]);
		}
		if (!btnTcss1.isDisposed()) {
			btnTcss1.removeSelectionListener(tcssAdapters[1]);
		}
		if (!btnTcss2.isDisposed()) {
			btnTcss2.removeSelectionListener(tcssAdapters[2]);
		}
		if (!btnTcss3.isDisposed()) {
			btnTcss3.removeSelectionListener(tcssAdapters[3]);
		}
		if (!btnTcss4.isDisposed()) {
			btnTcss4.removeSelectionListener(tcssAdapters[4]);
		}
		if (!btnTcss5.isDisposed()) {
			btnTcss5.removeSelectionListener(tcssAdapters[5]);
		}
		if (!btnTcss6.isDisposed()) {
			btnTcss6.removeSelectionListener(tcssAdapters[6]);
		}
		if (!btnTcss7.isDisposed()) {
			btnTcss7.removeSelectionListener(tcssAdapters[7]);
		}
	}

	/**
	 * Listener for one TCSS check box; checking it adds that channel's tab and rebuilds the
	 * content, and unchecking it removes the tab.
	 */
	protected class TcssChkSelectionAdapter extends SelectionAdapter {
		private int channel;

		public TcssChkSelectionAdapter(int num) {
			this.channel = num;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// The event source is assumed to be the check box this adapter was added to.
			boolean selected = ((Button) e.getSource()).getSelection();
			if (selected) {
				addChanTabs(channel);
				if (tempCmp != null) {
					tempCmp.dispose();
				}
				initialChipUi();
			} else {
				// Only the tab is removed here; the content is not rebuilt.
				removeChanTabItem(Integer.toString(channel));
			}
		}
	}

	/**
	 * Replaces tempCmp with a fresh composite inside the tab folder without disposing the old one,
	 * which the callers handle before calling. When a tab is selected, addVirChanUI swaps in the
	 * channel content; otherwise the folder gets its empty height hint.
	 */
	private void initialChipUi() {
		tempCmp = new Composite(tabFolder, SWT.NONE);
		GridLayout glComPORTn = new GridLayout(1, false);
		tempCmp.setLayout(glComPORTn);
		// addVirChanUI reads the selected item, so it must not run with selection index -1.
		if (-1 != tabFolder.getSelectionIndex()) {
			addVirChanUI();
		} else {
			// Changing the hint takes effect at the next layout of the folder's parent.
			gdtabFolder.heightHint = gdtabFolderHeight;
		}
	}

	/**
	 * Disposes the tab for the given channel key, such as "3", and drops it from the map; an
	 * unknown key changes nothing apart from the redraw.
	 */
	public void removeChanTabItem(String channel){
		if(channelTabs.containsKey(channel)){
			channelTabs.get(channel).dispose();
			channelTabs.remove(channel);
		}

		// Redraws even when nothing was removed.
		tabFolder.redraw();
	}

	/**
	 * Inserts a tab for newChannel while keeping channel order, even though SWT always appends new
	 * tabs at the end. It expects newChannel not to be in channelTabs already. Example with tabs 0
	 * and 5, adding 2: the tab for 5 is relabelled and re-keyed as 2, then the call recurses for
	 * 5, and having no higher key, appends a new tab, giving 0, 2 and 5.
	 */
	public void addChanTabs(int newChannel) {
		String strnewChannel = Integer.toString(newChannel);

		// keep tabs ordered: the first higher channel's tab takes the new number and is moved up recursively
		for (Map.Entry<String, TabItem> entry : channelTabs.entrySet()) {
			int channel = Integer.parseInt(entry.getKey());
			// Map order is ascending, so the first key above newChannel is the nearest higher
			// channel, and its tab takes newChannel's place.
			if (channel > newChannel) {
				channelTabs.get(entry.getKey()).setText(
						Messages.ChannelTab.replace(Messages.AbstractCsiMasterLayout_75, strnewChannel));
				channelTabs.put(strnewChannel, channelTabs.get(entry.getKey()));
				channelTabs.remove(entry.getKey());
				addChanTabs(channel);
				// Returns right after changing the map so that iteration over the entry set does
				// not continue; the recursive call carries on with the displaced channel.
				return;
			}
		}

		// Reached only when no existing channel is higher, so appending keeps the order.
		TabItem tabItemVCH = new TabItem(tabFolder, SWT.NONE);
		tabItemVCH.setText(
				Messages.ChannelTab.replace(Messages.AbstractCsiMasterLayout_75, strnewChannel));
		channelTabs.put(strnewChannel, tabItemVCH);

		// A first tab gets its content built at once; later tabs are filled by the selection
		// listener or by the TCSS adapter.
		if (1 == tabFolder.getItemCount()) {
			initialChipUi();
		}
		tabFolder.redraw();
	}

	/**
	 * Builds the selected tab's content: it looks up the child allocatable whose name equals the
	 * tab text, asks it for its composite, and sets the result as the tab's control. If no child
	 * has that name the tab shows an empty composite.
	 */
	protected void addVirChanUI() {
		if (tempCmp != null) {
			tempCmp.dispose();
		}
		tempCmp = new Composite(tabFolder, SWT.FILL);
		tempCmp.setLayout(new GridLayout(1, false));

		// Needs a selected tab; getItem with index -1 throws.
		String chipname = tabFolder.getItem(tabFolder.getSelectionIndex()).getText();

		Allocatable allocatable = getAllocatable();
		// Tab texts come from the ChannelTab template, so they must match the child names for any
		// content to show.
		if (allocatable.containsChild(chipname)) {
			Allocatable chip = allocatable.getChild(chipname);
			ICompositeSource guiSource = chip.getAdapter(ICompositeSource.class);
			Composite chipchannel = guiSource.createComposite(tempCmp, SWT.NONE);
			GridData gdChipchannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			chipchannel.setLayoutData(gdChipchannel);
			// With small fonts, a line height of 14 or less, the channel composite gets the fixed
			// height computed in the constructor.
			if (stringHeight <= 14) {
				gdChipchannel.heightHint = gdchannelHeight175;
			}
		}
		// Must run after the composite is built so the tab shows the new control.
		tabFolder.getItem(tabFolder.getSelectionIndex()).setControl(tempCmp);
	}

	/**
	 * Registered on the phase option only for "CSIG"; it redraws the picture after each selection
	 * change.
	 */
	protected IOptionSelectionListener optPhase_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			updatePhaseImage();
		}
	};

	/**
	 * Builds the image path from a prefix chosen by the resource and a digit taken from the
	 * selected phase item. Example: "CSIG" with Type3Item gives "resource/pics/csig3.jpg". It
	 * reads optionphase without a null check, which only "CSIG" fills.
	 */
	protected void updatePhaseImage() {

		String picName;
		if (resource.equalsIgnoreCase("CSIG")) {
			picName = "resource/pics/csig";
		} else {
			picName = "resource/pics/csih";
		}
		// The switch throws if the selection is null, because a string switch dereferences its
		// value.
		switch (optionphase.getSelection().getId()) {
		case "Type1Item":
			picName += "1.jpg";
			break;
		case "Type2Item":
			picName += "2.jpg";
			break;
		case "Type3Item":
			picName += "3.jpg";
			break;
		case "Type4Item":
			picName += "4.jpg";
			break;
		// Unknown item ids fall back to the type 1 picture.
		default:
			picName += "1.jpg";
			break;
		}
		picture.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster",
				picName));
	}

	/**
	 * The null check matches the registration in initializeOption, which happens only when the
	 * phase option was loaded.
	 */
	@Override
	protected void deinitializeOption() {
		if (null != optionphase) {
			optionphase.removeSelectionListener(optPhase_SelectionListener);
		}
	}

	/**
	 * Only "CSIH" removes the TCSS and tab listeners here.
	 */
	@Override
	protected void deinitializeUI() {
		if (resource.equalsIgnoreCase("CSIH")) {
			unstallListeners();
		}
	}

	/**
	 * Stores the selected tab index for "CSIH"; the index is -1 when no tab is selected, and other
	 * resources return an empty preference.
	 */
	@Override
	public CompositePreference getPreference(){
		CompositePreference preference = new CompositePreference();
		if(resource.equalsIgnoreCase("CSIH")){
			preference.putInteger("tabindex", tabFolder.getSelectionIndex());
		}
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference){
		// Read before the resource check, so a non-"CSIH" panel reads the value but ignores it.
		int index = preference.getInteger("tabindex");
		if(resource.equalsIgnoreCase("CSIH")){
			tabFolder.setSelection(index);
			// The old content is disposed before initialChipUi builds the content for the restored
			// selection.
			if (tempCmp != null) {
				tempCmp.dispose();
			}
			initialChipUi();
		}
	}

	/**
	 * Picks the multiplier that turns one text line height into the empty tab folder height: 27
	 * below 20 pixels, 25 from 20 to 23, and 23 from 24 up. For example, a 22-pixel line gives 25,
	 * so 550 pixels.
	 */
	private int getScale(){
		int resnum;
		if( stringHeight >= 20 && stringHeight < 24){
			resnum = 25;
		}else if( stringHeight >= 24){
			resnum = 23;
		}else{
			resnum = 27;
		}
		return resnum;
	}

}
