/*
 * Builds the settings panel for an MSPI slave component as an SWT TabFolder with two tabs: a
 * common tab of grouped radio buttons and priority combos, and a channel tab whose forms body
 * holds a basic section and an advanced section. The constructor creates every widget with
 * placeholder text or a single placeholder item. initializeOption then fetches IOption objects by
 * string key from the allocatable's IAllocatableOptionSource, and initializeUI binds each widget
 * to its option or disposes it when the option is null. initializeUI reads only fields that
 * initializeOption fills, so it must run second; in the other order every option field is null and
 * almost all widgets would be disposed. getPreference and setPreference save and restore the
 * selected tab and the expansion of both sections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The widget builders (create*) and option binders (init*) are protected and paired one to one, so
 * a subclass can override one group's construction and its binding together. All widgets are
 * fields because they are created in the constructor and bound or disposed later in initializeUI.
 */
public class MspiSlaveLayout extends AbstractComposite {
	/**
	 * Fixed, non-localised captions for the two data consistency check radio buttons, used instead
	 * of a Messages entry.
	 */
	protected static final String ENABLE = "Enable";
	protected static final String DISABLE = "Disable";

	protected FormToolkit toolkit;
	protected Form form;
	protected Section basicSection;
	protected Section advanceSection;
	protected Composite advanceComposite;

	/**
	 * Pixel width measured once in the constructor and used as the widthHint of first-column
	 * widgets, so labels in different groups line up at the same x position.
	 */
	protected int firstColWidth;
	/**
	 * One third of the measured sample width plus 30 pixels; combos use this value or a multiple
	 * of it as their widthHint.
	 */
	protected int comboItemWidth;
	/**
	 * Sample text measured in the constructor to size the columns; it matches the text given to
	 * lblFrameEndIntPriority, so that label fits its column with a 50 pixel margin.
	 */
	protected String firstColWidthStr = "Frame count end interrupt (INTMSPInFE) priority";
	/**
	 * Id of the selected item of the "Mode" option, stored by initializeOption.
	 */
	protected String filtermode;
	protected Group grpDataConsistencyCheck;
	protected Button btnCheckDis;
	protected Button btnCheckEna;
	protected Label lblFrameLength;
	protected Text txtFrameLength;
	protected Combo cmbParitySelection;
	protected Label lblFrameCount;
	protected Text txtFrameCount;
	protected Group grpChannelModeSetting;
	protected Label lblChannelMode;
	protected Combo cmbChannelMode;
	protected Group grpMultiChannelCommunication;
	protected Label lblStageSize;
	protected Combo cmbStageSize;
	protected Group grpCommunicationSetting;
	protected Label lblStartAddress;
	protected Text txtStartAddress;
	protected Group grpClockDefaultLevel;
	protected Button btnLow;
	protected Button btnHigh;
	protected Composite formBody;
	protected Composite commonComposite;
	protected Composite baseComposite;
	protected TabFolder tabFolderBasic;
	protected TabItem tbtSetting;
	protected Composite compositeSetting;
	protected TabFolder tabFolder;
	protected TabItem tbCommonSetting;
	protected TabItem tbChannelSetting;
	protected Group grpCommonIntSetting;
	protected Label lblTransferIntPriority;
	protected Combo cmbTransferIntPriority;
	protected Label lblReceiveIntPriority;
	protected Combo cmbReceiveIntPriority;
	protected Label lblErrorIntPriority;
	protected Combo cmbErrorIntPriority;
	protected Label lblFrameEndIntPriority;
	protected Combo cmbFrameEndIntPriority;
	protected Label lblTXChannelIntPriority;
	protected Combo cmbTXChannelIntPriority;
	protected Label lblRXChannelIntPriority;
	protected Combo cmbRXChannelIntPriority;
	protected Group grpSlaveSelectSignal;
	protected Combo cmbParityCheck;
	protected Label lblParityCheck;
	protected Combo cmbIdleSetting;
	protected Label lblDataPhase;
	protected Combo cmbDataPhase;
	protected Label lblChanOperForFrameCountEnd;
	protected Combo cmbChanOperForFrameCountEnd;
	protected Label lblCommunicationDirection;
	protected Combo cmbCommunicationDirection;
	protected Group grpTriggerGenerator;
	protected Label lblTrigger1Source;
	protected Combo cmbTrigger1Source;
	protected Label lblTrigger2Source;
	protected Combo cmbTrigger2Source;
	protected Label lblTriggerSource;
	protected Combo cmbTriggerSource;
	protected Label lblParitySelection;
	protected Group grpCallbackSetting;
	protected Button btnTransmitEndCallback;
	protected Button btnReceiveEndCallback;
	protected Button btnErrorCallback;
	protected Button btnIgnored;
	protected Button btnRecognized;
	protected Group grpChannelInterruptSetting;
	protected Button btnDMATriggerSignal;
	protected Button btnDTSTriggerSignal;
	protected Label lbltrigger1text;
	protected Label lbltrigger2text;
	protected Group grpChannelIntSetting;

	protected Group grpRAMAreaInformation;
	protected Label lblRAMCautionInfo;
	protected Label lblRAMStartAddressInfo;
	protected Label lblRAMEndAddressInfo;
	protected Label lblRAMActualStartAddressInfo;
	protected Label lblRAMActualEndAddressInfo;

	/**
	 * The "Mode" option; besides supplying filtermode, it is passed to the RAM caution and actual
	 * RAM end address label bindings.
	 */
	protected IOption optTRMode;
	protected IOption optionClock;
	protected IOption optionSlaveSignal;
	protected IOption optionDataConsistency;
	protected IOption optionTxPriority;
	protected IOption optionRxPriority;
	protected IOption optTXChannelIntPriority;
	protected IOption optRXChanIntPriority;
	protected IOption optionErrPriority;
	protected IOption optionFePriority;
	protected IOption optDataPhase;
	protected IOption optCommunicationDirection;
	protected IOption optChanOperForFrameCountEnd;
	protected IOption optTriggerSource;
	protected IOption optChannelMode;
	protected IOption optStageSize;
	protected IOption optFrameCount;
	protected IOption optStartAddress;
	protected IOption optDalaytime;
	protected IOption optHoldtime;
	protected IOption optIdletime;
	protected IOption optInterDataTime;
	protected IOption optionStartAddress;
	protected IOption optionParityCheck;
	protected IOption optParitySelection;
	protected IOption optFrameLength;
	protected IOption optTriggerSelection;
	protected IOption optTrigger1Source;
	protected IOption optTrigger2Source;
	protected IOption optionTransmitCallback;
	protected IOption optionReceiveCallBack;
	protected IOption optErrorCallback;
	protected IOption optDMATriggerSource;
	protected IOption optDTSTriggerSource;
	protected IOption optionTxnPriority;
	protected IOption optionRxnPriority;
	protected IOption optINTMSPInFEPriority;
	protected Combo cmbDMATriggerSource;
	protected Combo cmbDTSTriggerSource;
	/**
	 * Start and end offsets shown in the RAM area labels as four hex digits; both are zero unless
	 * initRAMAreaParameters is overridden.
	 */
	protected int RAMAddreOffsetInit;
	protected int RAMEndAddreOffset;

	/**
	 * Only builds widgets, with no option bindings. Each widget keeps its placeholder content
	 * until initializeUI binds or disposes it.
	 */
	public MspiSlaveLayout(Composite parent, int style) {
		super(parent, style);

		// The GC measures text in the parent's font. It holds a native resource, so it is disposed
		// as soon as both widths are computed.
		GC gc = new GC(parent);
		// Example: if the sample text measures 300 pixels, firstColWidth is 350 and comboItemWidth
		// is 300 / 3 + 30 = 130.
		firstColWidth = gc.textExtent(firstColWidthStr).x + 50;
		comboItemWidth = (gc.textExtent(firstColWidthStr).x / 3) + 30;
		gc.dispose();

		// A one-column grid lets the tab folder fill the full width. SWT.CENTER with no vertical
		// grab keeps it at its preferred height.
		setLayout(new GridLayout(1, false));

		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Tabs are indexed in creation order: the common tab is 0 and the channel tab is 1. The
		// "tabindex" value saved by getPreference refers to these positions.
		createCommonTabGUI(tabFolder, SWT.NONE);

		createChannelSettingTabGUI(tabFolder, SWT.NONE);
	}

	/**
	 * Creates the first tab and stacks its groups in one column, in call order.
	 */
	protected void createCommonTabGUI(TabFolder parent, int style){
		tbCommonSetting = new TabItem(parent, style);
		tbCommonSetting.setText(Messages.MspiSlaveLayout_tbtmUnitSetting_1_text);

		commonComposite = new Composite(parent, style);
		// A TabItem shows nothing until a control is set. That control must be a child of the same
		// TabFolder, which is why commonComposite is created on parent.
		tbCommonSetting.setControl(commonComposite);
		commonComposite.setLayout(new GridLayout(1, false));

		/*common setting ui*/
		createClockDefaultLevelSettingGUI(commonComposite, SWT.NONE);
		createSlaveSelectSignalSettingGUI(commonComposite, SWT.NONE);
		createDataConsistencyCheckSettingGUI(commonComposite, SWT.NONE);
		// Empty in this class, so no group appears at this position unless a subclass overrides
		// it; initDriveStrengthSettingGUI is its matching empty binder.
		createDriveStrengthSettingGUI(commonComposite, SWT.NONE);
		createCommonInterruptSettingGUI(commonComposite, SWT.NONE);
	}

	/**
	 * Two-column grid: the low-level button fills the first column at firstColWidth, so the
	 * high-level button starts where the second column of the other groups starts.
	 */
	protected void createClockDefaultLevelSettingGUI(Composite parent, int style){
		grpClockDefaultLevel = new Group(parent, style);
		grpClockDefaultLevel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpClockDefaultLevel.setText(Messages.MspiSlaveLayout_grpMspiClockDefault_text);
		grpClockDefaultLevel.setLayout(new GridLayout(2,false));

		// SWT radio buttons that share a parent group are mutually exclusive, so selecting high
		// deselects low.
		btnLow = new Button(grpClockDefaultLevel, SWT.RADIO);
		GridData gdbtnLow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdbtnLow.widthHint = firstColWidth;
		btnLow.setLayoutData(gdbtnLow);
		btnLow.setText(Messages.MspiSlaveLayout_btnLow_text);
		// Low is preselected only as the state shown before RadioButtonBindingItem attaches the
		// option item.
		btnLow.setSelection(true);

		btnHigh = new Button(grpClockDefaultLevel, SWT.RADIO);
		btnHigh.setText(Messages.MspiSlaveLayout_btnHigh_text);
	}

	/**
	 * Same two-radio layout as the clock group. The ignored button is preselected and the
	 * recognized button sits in the second column.
	 */
	protected void createSlaveSelectSignalSettingGUI(Composite parent, int style){
		grpSlaveSelectSignal = new Group(parent, style);
		grpSlaveSelectSignal.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpSlaveSelectSignal.setText(Messages.MspiSlaveLayout_grpSlaveSignal);
		grpSlaveSelectSignal.setLayout(new GridLayout(2,false));

		btnIgnored = new Button(grpSlaveSelectSignal, SWT.RADIO);
		GridData gdbutton = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdbutton.widthHint = firstColWidth;
		btnIgnored.setLayoutData(gdbutton);
		btnIgnored.setText(Messages.AbstractMspiSlaveLayout_4);
		btnIgnored.setSelection(true);

		btnRecognized = new Button(grpSlaveSelectSignal, SWT.RADIO);
		btnRecognized.setText(Messages.AbstractMspiSlaveLayout_5);
	}

	/**
	 * Same two-radio pattern; disable is preselected and the buttons use the ENABLE and DISABLE
	 * constants as captions.
	 */
	protected void createDataConsistencyCheckSettingGUI(Composite parent, int style){
		grpDataConsistencyCheck = new Group(parent, style);
		grpDataConsistencyCheck.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpDataConsistencyCheck.setLayout(new GridLayout(2,false));
		grpDataConsistencyCheck.setText(Messages.AbstractMspiSlaveLayout_6);

		btnCheckDis = new Button(grpDataConsistencyCheck, SWT.RADIO);
		btnCheckDis.setSelection(true);
		GridData gdbtnDisable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnDisable.widthHint = firstColWidth;
		btnCheckDis.setLayoutData(gdbtnDisable);
		// The caption is the fixed DISABLE constant, unlike the other groups, which take captions
		// from Messages.
		btnCheckDis.setText(DISABLE);

		btnCheckEna = new Button(grpDataConsistencyCheck, SWT.RADIO);
		btnCheckEna.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnCheckEna.setText(ENABLE);
	}

	/**
	 * Deliberately empty here.
	 */
	protected void createDriveStrengthSettingGUI(Composite parent, int style){

	}

	/**
	 * Four rows of label plus read-only combo for the common interrupt priorities. This group is
	 * created with no horizontal grab, unlike most other groups.
	 */
	protected void createCommonInterruptSettingGUI(Composite parent, int style){
		grpCommonIntSetting = new Group(parent, style);
		// horizontal grab is false here, so the group takes its preferred width instead of
		// stretching across the tab.
		grpCommonIntSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1,1));
		grpCommonIntSetting.setText(Messages.MspiSlaveLayout_grpInterrupt_text);
		grpCommonIntSetting.setLayout(new GridLayout(2,false));

		lblTransferIntPriority = new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdLblTransferIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransferIntPriority.widthHint = firstColWidth;
		lblTransferIntPriority.setLayoutData(gdLblTransferIntPriority);
		// Hard-coded placeholder text. In initCommonInterruptSettingGUI this label is either given
		// to a LabelBindingOption with optionTxPriority or disposed together with its combo.
		lblTransferIntPriority.setText("Transmit status interrupt (INTMSPInTX) priority");

		cmbTransferIntPriority = new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		// One placeholder item, selected below, so the read-only combo is not blank before
		// ComboBindingOption attaches the option.
		cmbTransferIntPriority.setItems(new String[]{"Lowest"});
		GridData gdCmbTransferIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTransferIntPriority.widthHint = comboItemWidth;
		cmbTransferIntPriority.setLayoutData(gdCmbTransferIntPriority);
		cmbTransferIntPriority.select(0);

		lblReceiveIntPriority = new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdLblReceiveIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblReceiveIntPriority.widthHint = firstColWidth;
		lblReceiveIntPriority.setLayoutData(gdLblReceiveIntPriority);
		lblReceiveIntPriority.setText("Receive status interrupt (INTMSPInRX) priority");

		cmbReceiveIntPriority = new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		cmbReceiveIntPriority.setItems(new String[]{"Lowest"});
		GridData gdCmbReceiveIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbReceiveIntPriority.widthHint = comboItemWidth;
		cmbReceiveIntPriority.setLayoutData(gdCmbReceiveIntPriority);
		cmbReceiveIntPriority.select(0);

		lblErrorIntPriority = new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdbLblErrorIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbLblErrorIntPriority.widthHint = firstColWidth;
		lblErrorIntPriority.setLayoutData(gdbLblErrorIntPriority);
		lblErrorIntPriority.setText("Error interrupt (INTMSPInERR) priority");

		cmbErrorIntPriority = new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		cmbErrorIntPriority.setItems(new String[]{"Lowest"});
		GridData gdCmbErrorIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbErrorIntPriority.widthHint = comboItemWidth;
		cmbErrorIntPriority.setLayoutData(gdCmbErrorIntPriority);
		cmbErrorIntPriority.select(0);

		lblFrameEndIntPriority = new Label(grpCommonIntSetting, SWT.NONE);
		GridData gdbLblFrameEndIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbLblFrameEndIntPriority.widthHint = firstColWidth;
		lblFrameEndIntPriority.setLayoutData(gdbLblFrameEndIntPriority);
		lblFrameEndIntPriority.setText("Frame count end interrupt (INTMSPInFE) priority");

		cmbFrameEndIntPriority = new Combo(grpCommonIntSetting, SWT.READ_ONLY);
		cmbFrameEndIntPriority.setItems(new String[]{"Lowest"});
		GridData gdCmbFrameEndIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbFrameEndIntPriority.widthHint = comboItemWidth;
		cmbFrameEndIntPriority.setLayoutData(gdCmbFrameEndIntPriority);
		cmbFrameEndIntPriority.select(0);
	}

	/**
	 * Builds the second tab as an Eclipse Forms page: a Form whose body holds a basic section
	 * (expanded) and an advanced section (collapsed). Widget groups are created inside each
	 * section's client composite.
	 */
	protected void createChannelSettingTabGUI(TabFolder parent, int style){
		tbChannelSetting = new TabItem(parent, style);
		tbChannelSetting.setText(Messages.ChannelSetting);

		// The toolkit is bound to the default display and creates the form and sections below.
		toolkit = new FormToolkit(Display.getDefault());
		form = toolkit.createForm(parent);
		// A FormToolkit owns colours and other resources that must be disposed explicitly. This
		// listener ties that disposal to the form's disposal, so the toolkit lives exactly as long
		// as the form.
		form.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Makes the toolkit draw flat borders around the relevant children of the tab folder, in
		// the forms style.
		toolkit.paintBordersFor(parent);
		form.getBody().setLayout(new GridLayout(1, false));
		// The form, not a plain composite, becomes the tab's control. It is created on parent, the
		// TabFolder, as setControl requires.
		tbChannelSetting.setControl(form);

		/*basic setting ui*/
		basicSection = toolkit.createSection(form.getBody(), Section.TWISTIE | Section.TITLE_BAR | Section.EXPANDED);
		// The Section.EXPANDED style makes this section start open. The advanced section below
		// leaves it out and starts collapsed.
		basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(basicSection);
		basicSection.setText(Messages.basicSetting);

		// A section's client must be a child of the section itself. toolkit.adapt gives this
		// composite the form's background and colours.
		baseComposite = new Composite(basicSection, SWT.NONE);
		toolkit.adapt(baseComposite);
		basicSection.setClient(baseComposite);
		baseComposite.setLayout(new GridLayout(1, false));

		// Groups appear top to bottom in call order. initializeUI binds them in the same order.
		createChannelModeSettingGUI(baseComposite, SWT.NONE);
		createCommunicationSettingGUI(baseComposite, SWT.NONE);
		createRAMAreaInformationGUI(baseComposite, SWT.NONE);
		createChannelInterruptSettingGUI(baseComposite, SWT.NONE);
		createCallbackFunctionSettingGUI(baseComposite, SWT.NONE);

		/*advance setting ui*/
		advanceSection = toolkit.createSection(form.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		// Starts collapsed because it is created without Section.EXPANDED. setPreference may
		// expand it later.
		advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		toolkit.paintBordersFor(advanceSection);
		advanceSection.setText(Messages.advancedSetting);

		advanceComposite = new Composite(advanceSection, SWT.NONE);
		toolkit.adapt(advanceComposite);
		advanceSection.setClient(advanceComposite);
		advanceComposite.setLayout(new GridLayout(1, false));

		createMultiChannelCommunicationSettingGUI(advanceComposite, SWT.NONE);
		createTriggerGeneratorSettingGUI(advanceComposite, SWT.NONE);
	}

	/**
	 * Three-column grid. Row 1: label, then a combo spanning two cells. Row 2: stage size label,
	 * combo, filler. Row 3: start address label, text, filler.
	 */
	protected void createChannelModeSettingGUI(Composite parent, int style){
		grpChannelModeSetting = new Group(parent, style);
		grpChannelModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));
		grpChannelModeSetting.setText(Messages.MspiSlaveLayout_grpChannelMode_text);
		grpChannelModeSetting.setLayout(new GridLayout(3, false));

		lblChannelMode = new Label(grpChannelModeSetting, SWT.NONE);
		GridData gdlblChannelModeSetting = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdlblChannelModeSetting.widthHint = firstColWidth;
		lblChannelMode.setLayoutData(gdlblChannelModeSetting);
		lblChannelMode.setText("Channel mode");

		cmbChannelMode = new Combo(grpChannelModeSetting, SWT.READ_ONLY);
		cmbChannelMode.setItems(new String[]{"Direct mode"});
		GridData gdcombo2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		// Example: with comboItemWidth 130 this combo is 130 * 2 + 30 = 290 pixels wide. The stage
		// size combo below uses the same hint.
		gdcombo2.widthHint = comboItemWidth * 2 + 30;
		cmbChannelMode.setLayoutData(gdcombo2);
		cmbChannelMode.select(0);

		lblStageSize = new Label(grpChannelModeSetting, SWT.NONE);
		lblStageSize.setText("FIFO buffer stage size");

		cmbStageSize = new Combo(grpChannelModeSetting, SWT.READ_ONLY);
		GridData gdcombo4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo4.widthHint = comboItemWidth * 2 + 30;
		cmbStageSize.setLayoutData(gdcombo4);
		cmbStageSize.setItems(new String[]{"8"});
		cmbStageSize.select(0);

		// An empty filler label takes the third cell so the start address label starts a new row.
		// Removing it would shift every later widget by one cell.
		new Label(grpChannelModeSetting, SWT.NONE);

		lblStartAddress = new Label(grpChannelModeSetting, SWT.NONE);
		lblStartAddress.setText("Start address");

		txtStartAddress = new Text(grpChannelModeSetting, SWT.BORDER);
		GridData gdtext2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Example: with firstColWidth 350 the text box is 350 / 2 - 20 = 155 pixels wide. Many
		// fields in the channel tab use this half-width formula.
		gdtext2.widthHint = firstColWidth/2-20;
		txtStartAddress.setLayoutData(gdtext2);
		// The initial text shown before TextBindingItem binds the "address" item.
		txtStartAddress.setText("0000");

		new Label(grpChannelModeSetting, SWT.NONE);//placeholder label
	}

	/**
	 * Four-column grid holding two label/field pairs per row: frame length and frame count, then
	 * parity check and parity selection. Communication direction finishes the last row by spanning
	 * three cells.
	 */
	protected void createCommunicationSettingGUI(Composite parent, int style) {
		grpCommunicationSetting = new Group(parent, style);
		grpCommunicationSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpCommunicationSetting.setText(Messages.MspiSlaveLayout_grpMspiCommunicationDataSetting);

		GridLayout glgrpSetting1 = new GridLayout(4, false);
		// 20 pixels between columns, on top of the indent given to the second pair's labels.
		glgrpSetting1.horizontalSpacing = 20;
		grpCommunicationSetting.setLayout(glgrpSetting1);

		lblFrameLength = new Label(grpCommunicationSetting, SWT.NONE);
		lblFrameLength.setText("Frame length");

		txtFrameLength = new Text(grpCommunicationSetting, SWT.BORDER);
		GridData gdTxtFrameLength = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtFrameLength.widthHint = firstColWidth/2-20;
		txtFrameLength.setLayoutData(gdTxtFrameLength);

		lblFrameCount = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblFrameCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The 120 pixel indent pushes the second label of each row to the right, separating the
		// two pairs visually. lblParitySelection gets the same indent.
		gdlblFrameCount.horizontalIndent = 120;
		lblFrameCount.setLayoutData(gdlblFrameCount);
		lblFrameCount.setText("Frame count");

		txtFrameCount = new Text(grpCommunicationSetting, SWT.BORDER);
		GridData gdTxtFrameCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtFrameCount.widthHint = firstColWidth/2-20;
		txtFrameCount.setLayoutData(gdTxtFrameCount);
		txtFrameCount.setText("1");

		lblParityCheck = new Label(grpCommunicationSetting, SWT.NONE);
		lblParityCheck.setText("Parity check");

		cmbParityCheck = new Combo(grpCommunicationSetting, SWT.READ_ONLY);
		GridData gdCmbParityCheck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbParityCheck.widthHint = firstColWidth/2-20;
		cmbParityCheck.setLayoutData(gdCmbParityCheck);
		cmbParityCheck.setItems(new String[]{"Disable"});
		cmbParityCheck.select(0);

		lblParitySelection = new Label(grpCommunicationSetting, SWT.NONE);
		GridData gdlblParity = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblParity.horizontalIndent = 120;
		lblParitySelection.setLayoutData(gdlblParity);
		lblParitySelection.setText("Parity selection");

		cmbParitySelection = new Combo(grpCommunicationSetting, SWT.READ_ONLY);
		GridData gdCmbParitySelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbParitySelection.widthHint = firstColWidth/2-20;
		cmbParitySelection.setLayoutData(gdCmbParitySelection);
		cmbParitySelection.setItems(new String[]{"Odd parity"});
		cmbParitySelection.select(0);

		lblCommunicationDirection = new Label(grpCommunicationSetting, SWT.NONE);
		lblCommunicationDirection.setText("Communication direction");

		cmbCommunicationDirection = new Combo(grpCommunicationSetting, SWT.READ_ONLY);
		cmbCommunicationDirection.setItems(new String[]{"MSB", "LSB"});
		// Spans three cells so that label plus combo fill all four columns of the final row.
		GridData gdCmbCommunicationDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdCmbCommunicationDirection.widthHint = firstColWidth/2-20;
		cmbCommunicationDirection.setLayoutData(gdCmbCommunicationDirection);
		cmbCommunicationDirection.select(0);
	}

	/**
	 * Two-column grid of information labels. The caution line spans both columns, start/end
	 * addresses take the next row and actual start/end the row after. Initial texts are replaced
	 * in initRAMAreaInformationGUI.
	 */
	protected void createRAMAreaInformationGUI(Composite parent, int style){
		grpRAMAreaInformation = new Group(parent, style);
		grpRAMAreaInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRAMAreaInformation.setText(Messages.MspiSlaveLayout_grpRAMAreaInformation);
		grpRAMAreaInformation.setLayout(new GridLayout(2,false));

		lblRAMCautionInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMCautionInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		// Three times the first-column width, so a long caution message has room on its own row.
		gdLblRAMCautionInfo.widthHint = firstColWidth * 3;
		lblRAMCautionInfo.setLayoutData(gdLblRAMCautionInfo);
		// Every label in this group uses the system link foreground colour, which sets the
		// information text apart from the editable settings.
		lblRAMCautionInfo.setForeground(lblRAMCautionInfo.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		lblRAMCautionInfo.setText(Messages.MspiSlaveLayout_RAMCautionNotUsed);

		lblRAMStartAddressInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMStartAddressInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblRAMStartAddressInfo.widthHint = firstColWidth;
		lblRAMStartAddressInfo.setLayoutData(gdLblRAMStartAddressInfo);
		lblRAMStartAddressInfo.setForeground(lblRAMStartAddressInfo.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		lblRAMStartAddressInfo.setText(Messages.MspiSlaveLayout_RAMStartAddressInfo);

		lblRAMEndAddressInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMEndAddressInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblRAMEndAddressInfo.widthHint = firstColWidth;
		lblRAMEndAddressInfo.setLayoutData(gdLblRAMEndAddressInfo);
		lblRAMEndAddressInfo.setForeground(lblRAMEndAddressInfo.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		lblRAMEndAddressInfo.setText(Messages.MspiSlaveLayout_RAMEndAddressInfo);

		lblRAMActualStartAddressInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMActualStartAddressInfo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblRAMActualStartAddressInfo.widthHint = firstColWidth;
		lblRAMActualStartAddressInfo.setLayoutData(gdLblRAMActualStartAddressInfo);
		lblRAMActualStartAddressInfo.setForeground(lblRAMActualStartAddressInfo.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		lblRAMActualStartAddressInfo.setText(Messages.MspiSlaveLayout_RAMActualStartAddressInfo);

		lblRAMActualEndAddressInfo = new Label(grpRAMAreaInformation, SWT.NONE);
		GridData gdLblRAMActualEndAddressInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblRAMActualEndAddressInfo.widthHint = firstColWidth;
		lblRAMActualEndAddressInfo.setLayoutData(gdLblRAMActualEndAddressInfo);
		lblRAMActualEndAddressInfo.setForeground(lblRAMActualEndAddressInfo.getDisplay().getSystemColor(SWT.COLOR_LINK_FOREGROUND));
		lblRAMActualEndAddressInfo.setText(Messages.MspiSlaveLayout_RAMActualEndAddressInfo);
	}

	/**
	 * Two rows of label plus combo for the channel-level interrupt priorities. The labels are
	 * created without text and are either bound or disposed in initChannelInterruptSettingGUI.
	 */
	protected void createChannelInterruptSettingGUI(Composite parent, int style) {
		grpChannelInterruptSetting = new Group(parent, style);
		grpChannelInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpChannelInterruptSetting.setText(Messages.MspiSlaveLayout_grpChannelInterrupt_text);
		grpChannelInterruptSetting.setLayout(new GridLayout(2,false));

		// No setText call here, unlike the common interrupt labels.
		lblTXChannelIntPriority = new Label(grpChannelInterruptSetting, SWT.NONE);
		GridData gdbLblTXChannelIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbLblTXChannelIntPriority.widthHint = firstColWidth;
		lblTXChannelIntPriority.setLayoutData(gdbLblTXChannelIntPriority);

		cmbTXChannelIntPriority = new Combo(grpChannelInterruptSetting, SWT.READ_ONLY);
		cmbTXChannelIntPriority.setItems(new String[]{"Lowest"});
		GridData gdCmbTXChannelIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTXChannelIntPriority.widthHint = firstColWidth/2-20;
		cmbTXChannelIntPriority.setLayoutData(gdCmbTXChannelIntPriority);
		cmbTXChannelIntPriority.select(0);

		lblRXChannelIntPriority = new Label(grpChannelInterruptSetting, SWT.NONE);
		// SWT.FILL here, where the TX label uses SWT.LEFT; both share the same widthHint.
		GridData gdRxnEnable = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdRxnEnable.widthHint = firstColWidth;
		lblRXChannelIntPriority.setLayoutData(gdRxnEnable);

		cmbRXChannelIntPriority = new Combo(grpChannelInterruptSetting, SWT.READ_ONLY);
		cmbRXChannelIntPriority.setItems(new String[]{"Lowest"});
		GridData gdCmbRXChannelIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbRXChannelIntPriority.widthHint = firstColWidth/2-20;
		cmbRXChannelIntPriority.setLayoutData(gdCmbRXChannelIntPriority);
		cmbRXChannelIntPriority.select(0);
	}

	/**
	 * Three check boxes on one row of a three-column grid, one each for transmit end, receive end
	 * and error. Each one is bound or disposed separately in initCallbackFunctionSettingGUI.
	 */
	protected void createCallbackFunctionSettingGUI(Composite parent, int style){
		grpCallbackSetting = new Group(parent, style);
		grpCallbackSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpCallbackSetting.setText(Messages.MspiSlaveLayout_grpCallbackSetting_text);
		grpCallbackSetting.setLayout(new GridLayout(3,false));

		btnTransmitEndCallback = new Button(grpCallbackSetting, SWT.CHECK);
		GridData gdBtnTransmitEndCallback = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		// Integer arithmetic: with firstColWidth 350 the hint is 350 * 2 / 3 = 233 pixels.
		gdBtnTransmitEndCallback.widthHint = firstColWidth*2/3;
		btnTransmitEndCallback.setLayoutData(gdBtnTransmitEndCallback);
		btnTransmitEndCallback.setText(Messages.MspiSlaveLayout_btnTransmitEnd_text);

		btnReceiveEndCallback = new Button(grpCallbackSetting, SWT.CHECK);
		GridData gdBtnReceiveEndCallback = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnReceiveEndCallback.widthHint = firstColWidth*2/3;
		btnReceiveEndCallback.setLayoutData(gdBtnReceiveEndCallback);
		btnReceiveEndCallback.setText(Messages.MspiSlaveLayout_btnReceiveEnd_text);

		btnErrorCallback = new Button(grpCallbackSetting, SWT.CHECK);
		btnErrorCallback.setText(Messages.MspiSlaveLayout_btnError_text);
	}

	/**
	 * Two-column label/combo rows in the advanced section. Combos are four times comboItemWidth
	 * wide, e.g. 130 * 4 = 520 pixels.
	 */
	protected void createMultiChannelCommunicationSettingGUI(Composite parent, int style) {
		grpMultiChannelCommunication = new Group(parent, style);
		grpMultiChannelCommunication.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpMultiChannelCommunication.setText(Messages.MspiSlaveLayout_grpMspiCfgSetting);
		grpMultiChannelCommunication.setLayout(new GridLayout(2,false));

		lblChanOperForFrameCountEnd = new Label(grpMultiChannelCommunication, SWT.NONE);
		GridData gdFrameOperation = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdFrameOperation.widthHint = firstColWidth;
		lblChanOperForFrameCountEnd.setLayoutData(gdFrameOperation);
		lblChanOperForFrameCountEnd.setText("Channel operation for frame count end");

		cmbChanOperForFrameCountEnd = new Combo(grpMultiChannelCommunication, SWT.READ_ONLY);
		cmbChanOperForFrameCountEnd.setItems(new String[]{"Stop channel operation"});
		GridData gdcombo13 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombo13.widthHint = comboItemWidth * 4;
		cmbChanOperForFrameCountEnd.setLayoutData(gdcombo13);
		cmbChanOperForFrameCountEnd.select(0);

		lblDataPhase = new Label(grpMultiChannelCommunication, SWT.NONE);
		GridData gdlblMspinsckClockPhase = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblMspinsckClockPhase.widthHint = firstColWidth;
		lblDataPhase.setLayoutData(gdlblMspinsckClockPhase);
		lblDataPhase.setText("Data phase");

		cmbDataPhase = new Combo(grpMultiChannelCommunication, SWT.READ_ONLY);
		GridData gdCmbDataPhase = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbDataPhase.widthHint = comboItemWidth * 4;
		cmbDataPhase.setLayoutData(gdCmbDataPhase);
		// cmbDataPhase has no items, and SWT ignores an out-of-range index in select, so the combo
		// stays blank until ComboBindingOption attaches optDataPhase.
		cmbDataPhase.select(0);

		lblTriggerSource = new Label(grpMultiChannelCommunication, SWT.NONE);
		// This label has no layout data, so its width follows its text rather than firstColWidth.
		lblTriggerSource.setText("Trigger source");

		cmbTriggerSource = new Combo(grpMultiChannelCommunication, SWT.READ_ONLY);
		cmbTriggerSource.setItems(new String[]{"Software trigger"});
		GridData gdCmbTriggerSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTriggerSource.widthHint = comboItemWidth * 4;
		cmbTriggerSource.setLayoutData(gdCmbTriggerSource);
		cmbTriggerSource.select(0);
	}

	/**
	 * Five-column grid. Each row is a 3-cell radio button or label followed by a 2-cell combo, so
	 * every row consumes exactly five cells: DMA, DTS, trigger 1 source, trigger 2 source.
	 */
	protected void createTriggerGeneratorSettingGUI(Composite parent, int style){
		grpTriggerGenerator = new Group(advanceComposite, SWT.NONE);
		grpTriggerGenerator.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTriggerGenerator.setText(Messages.MspiSlaveLayout_grpTriggerSetting_text);
		// Five columns allow the 3 + 2 split of each row.
		grpTriggerGenerator.setLayout(new GridLayout(5,false));

		btnDMATriggerSignal = new Button(grpTriggerGenerator, SWT.RADIO);
		GridData gdBtnDMATriggerSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdBtnDMATriggerSignal.widthHint = firstColWidth;
		btnDMATriggerSignal.setLayoutData(gdBtnDMATriggerSignal);
		// DMA and DTS share this group, so as SWT radio buttons they exclude each other.
		btnDMATriggerSignal.setText("DMA");

		cmbDMATriggerSource = new Combo(grpTriggerGenerator, SWT.READ_ONLY);
		cmbDMATriggerSource.setItems(new String[]{"None"});
		GridData gdCmbDMATriggerSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbDMATriggerSource.widthHint = comboItemWidth * 4;
		cmbDMATriggerSource.setLayoutData(gdCmbDMATriggerSource);
		cmbDMATriggerSource.select(0);

		btnDTSTriggerSignal = new Button(grpTriggerGenerator, SWT.RADIO);
		GridData gdBtnDTSTriggerSignal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		btnDTSTriggerSignal.setLayoutData(gdBtnDTSTriggerSignal);
		btnDTSTriggerSignal.setText("DTS");

		cmbDTSTriggerSource = new Combo(grpTriggerGenerator, SWT.READ_ONLY);
		cmbDTSTriggerSource.setItems(new String[]{"None"});
		GridData gdCmbDTSTriggerSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbDTSTriggerSource.widthHint = comboItemWidth * 4;
		cmbDTSTriggerSource.setLayoutData(gdCmbDTSTriggerSource);
		cmbDTSTriggerSource.select(0);

		lblTrigger1Source = new Label(grpTriggerGenerator, SWT.NONE);
		GridData gdLblTrigger1Source = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		lblTrigger1Source.setLayoutData(gdLblTrigger1Source);
		lblTrigger1Source.setText("Trigger1 source");

		cmbTrigger1Source = new Combo(grpTriggerGenerator, SWT.READ_ONLY);
		cmbTrigger1Source.setItems(new String[]{"None"});
		GridData gdCmbTrigger1Source = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbTrigger1Source.widthHint = comboItemWidth * 4;
		cmbTrigger1Source.setLayoutData(gdCmbTrigger1Source);
		cmbTrigger1Source.select(0);

		lblTrigger2Source = new Label(grpTriggerGenerator, SWT.NONE);
		GridData gdLblTrigger2Source = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		lblTrigger2Source.setLayoutData(gdLblTrigger2Source);
		lblTrigger2Source.setText("Trigger2 source");

		cmbTrigger2Source = new Combo(grpTriggerGenerator, SWT.READ_ONLY);
		cmbTrigger2Source.setItems(new String[]{"None"});
		GridData gdCmbTrigger2Source = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdCmbTrigger2Source.widthHint = comboItemWidth * 4;
		cmbTrigger2Source.setLayoutData(gdCmbTrigger2Source);
		cmbTrigger2Source.select(0);
	}

	/**
	 * Fetches every option this panel binds, by string key. Keys missing from the option source
	 * give null fields, which the init methods treat as "hide these widgets".
	 */
	@Override
	protected void initializeOption() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optTRMode = optionSource.getOption("Mode");
		// "Mode" is dereferenced without a null check, so the option source must provide it;
		// otherwise this line throws NullPointerException before any other option is read.
		filtermode = optTRMode.getSelection().getId();

		// A second lookup of the same adapter. All options below come from this reference.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optionClock = options.getOption("clockdefaultlevel");
		optionSlaveSignal = options.getOption("slaveselectsignalsetting");
		optionDataConsistency = options.getOption("DataConsistency");
		optionTxPriority = options.getOption("txpriority");
		optionRxPriority = options.getOption("rxpriority");
		optTXChannelIntPriority = options.getOption("txnpriority");
		optRXChanIntPriority = options.getOption("rxnpriority");
		optionErrPriority = options.getOption("errpriority");
		optionFePriority = options.getOption("fepriority");
		optDataPhase = options.getOption("phase");
		optCommunicationDirection = options.getOption("direction");
		optChanOperForFrameCountEnd = options.getOption("frameoperation");
		// Key "hwTrigger" supplies the trigger source combo in the advanced section.
		optTriggerSource = options.getOption("hwTrigger");
		optChannelMode = options.getOption("channelmode");
		optStageSize =options.getOption("stagesize");
		optFrameCount = options.getOption("framecount");
		optStartAddress = options.getOption("startaddress");
		// Key "errorcheck" backs the parity check combo, and "parity" backs the parity selection
		// combo.
		optionParityCheck = options.getOption("errorcheck");
		optParitySelection = options.getOption("parity");
		optFrameLength = options.getOption("length");
		// This option's items are fetched by the ids "dmaenable" and "dtsenable" for the two
		// trigger radio buttons.
		optTriggerSelection = options.getOption("triggerselect");
		optTrigger1Source = options.getOption("sourcetrigger1");
		optTrigger2Source = options.getOption("sourcetrigger2");
		optionTransmitCallback = options.getOption("transmitcallback");
		optionReceiveCallBack = options.getOption("receivecallback");
		optErrorCallback = options.getOption("errorcallback");
		optDMATriggerSource = options.getOption("triggerdmaselect");
		optDTSTriggerSource = options.getOption("triggerdtsselect");
	}

	/**
	 * With the option present, each radio button is bound to one named item of it. Without it the
	 * whole group is disposed, removing both buttons with it.
	 */
	protected void initClockDefaultLevelSettingGUI(){
		if (optionClock != null){
			new RadioButtonBindingItem(btnLow, optionClock.getItem("LowItem"));
			new RadioButtonBindingItem(btnHigh, optionClock.getItem("HighItem"));
		}
		else{
			grpClockDefaultLevel.dispose();
		}
	}

	/**
	 * Same present/absent rule as the clock group, using the "IgnoredItem" and "RecognizedItem"
	 * item ids.
	 */
	protected void initSlaveSelectSignalSettingGUI(){
		if (optionSlaveSignal != null){
			new RadioButtonBindingItem(btnIgnored, optionSlaveSignal.getItem("IgnoredItem"));
			new RadioButtonBindingItem(btnRecognized, optionSlaveSignal.getItem("RecognizedItem"));
		}
		else{
			grpSlaveSelectSignal.dispose();
		}
	}

	protected void initDataConsistencyCheckSettingGUI(){
		if (optionDataConsistency != null){
			new RadioButtonBindingItem(btnCheckDis, optionDataConsistency.getItem("DisableItem"));
			new RadioButtonBindingItem(btnCheckEna, optionDataConsistency.getItem("EnableItem"));
		}
		else{
			grpDataConsistencyCheck.dispose();
		}
	}

	protected void initDriveStrengthSettingGUI(){

	}

	/**
	 * Each priority row is checked on its own, and its label and combo are always disposed
	 * together so the two-column grid stays paired. The group itself is kept even if all four
	 * options are null.
	 */
	protected void initCommonInterruptSettingGUI(){
		if (optionTxPriority != null){
			new LabelBindingOption(lblTransferIntPriority, optionTxPriority);
			new ComboBindingOption(cmbTransferIntPriority, optionTxPriority);
		}
		else{
			lblTransferIntPriority.dispose();
			cmbTransferIntPriority.dispose();
		}

		if (optionRxPriority != null){
			new LabelBindingOption(lblReceiveIntPriority, optionRxPriority);
			new ComboBindingOption(cmbReceiveIntPriority, optionRxPriority);
		}
		else{
			lblReceiveIntPriority.dispose();
			cmbReceiveIntPriority.dispose();
		}

		if (optionErrPriority != null){
			new LabelBindingOption(lblErrorIntPriority, optionErrPriority);
			new ComboBindingOption(cmbErrorIntPriority, optionErrPriority);
		}
		else{
			lblErrorIntPriority.dispose();
			cmbErrorIntPriority.dispose();
		}

		if (optionFePriority != null){
			new LabelBindingOption(lblFrameEndIntPriority, optionFePriority);
			new ComboBindingOption(cmbFrameEndIntPriority, optionFePriority);
		}
		else{
			lblFrameEndIntPriority.dispose();
			cmbFrameEndIntPriority.dispose();
		}
	}

	/**
	 * The channel mode label takes its text from the option name, while the stage size and start
	 * address labels use LabelBindingOption.
	 */
	protected void initChannelModeSettingGUI(){

		if (optChannelMode != null){
			new LabelTextBindingToOptionName(lblChannelMode, optChannelMode);
			new ComboBindingOption(cmbChannelMode, optChannelMode);
		}
		else{
			lblChannelMode.dispose();
			cmbChannelMode.dispose();
		}

		if (optStageSize != null){
			new LabelBindingOption(lblStageSize, optStageSize);
			new ComboBindingOption(cmbStageSize, optStageSize);
		}
		else{
			lblStageSize.dispose();
			cmbStageSize.dispose();
		}

		if (optStartAddress != null){
			new LabelBindingOption(lblStartAddress, optStartAddress);
			// The start address field binds to the option's "address" item. The cast requires that
			// item to be an IDynamicItem, or a ClassCastException is thrown.
			new TextBindingItem(txtStartAddress, (IDynamicItem)optStartAddress.getItem("address"));
		}
		else{
			lblStartAddress.dispose();
			txtStartAddress.dispose();
		}
	}

	/**
	 * Five independent pairs, each bound when its option exists and otherwise disposed as a
	 * label/field unit.
	 */
	protected void initCommunicationSettingGUI(){
		if (optFrameLength != null) {
			new LabelTextBindingToOptionName(lblFrameLength, optFrameLength);
			new TextBindingItem(txtFrameLength, (IDynamicItem)optFrameLength.getItem("frame"));
		}
		else {
			lblFrameLength.dispose();
			txtFrameLength.dispose();
		}

		if (optFrameCount != null) {
			new LabelTextBindingToOptionName(lblFrameCount, optFrameCount);
			// Frame count reads an item also named "frame", but from its own option,
			// optFrameCount, not from optFrameLength.
			new TextBindingItem(txtFrameCount, (IDynamicItem)optFrameCount.getItem("frame"));
		}
		else {
			lblFrameCount.dispose();
			txtFrameCount.dispose();
		}

		if (optionParityCheck != null) {
			new LabelTextBindingToOptionName(lblParityCheck, optionParityCheck);
			new ComboBindingOption(cmbParityCheck, optionParityCheck);
		}
		else {
			lblParityCheck.dispose();
			cmbParityCheck.dispose();
		}

		if (optParitySelection != null) {
			new LabelBindingOption(lblParitySelection, optParitySelection);
			new ComboBindingOption(cmbParitySelection, optParitySelection);
		}
		else {
			lblParitySelection.dispose();
			cmbParitySelection.dispose();
		}

		if (optCommunicationDirection != null) {
			new LabelTextBindingToOptionName(lblCommunicationDirection, optCommunicationDirection);
			new ComboBindingOption(cmbCommunicationDirection, optCommunicationDirection);
		}
		else {
			lblCommunicationDirection.dispose();
			cmbCommunicationDirection.dispose();
		}
	}

	/**
	 * Both offsets are zero here. Because initRAMAreaInformationGUI calls this method first, an
	 * override that sets other values changes every RAM label built there.
	 */
	protected void initRAMAreaParameters(){
		RAMAddreOffsetInit = 0;
		RAMEndAddreOffset = 0;
	}

	/**
	 * Fills the RAM start/end labels once from the offsets and attaches three bindings for the
	 * caution, actual start and actual end labels. The option fields are passed as they are, with
	 * no null checks here.
	 */
	protected void initRAMAreaInformationGUI() {
		initRAMAreaParameters();

		// Formats the offset as four upper-case hex digits, e.g. 416 gives "0x01A0" and 0 gives
		// "0x0000". Locale.ENGLISH keeps the digits ASCII regardless of the default locale.
		String RAMAddreOffsetInitStr = "0x" + String.format(Locale.ENGLISH,"%04X", RAMAddreOffsetInit);
		String RAMEndAddreOffsetStr = "0x" + String.format(Locale.ENGLISH,"%04X", RAMEndAddreOffset);

		// The unit name is the channel at level 0 of the allocatable and is substituted into each
		// address text.
		String unitStr = getAllocatable().getChannel(ChannelLevel.Level0);
		// Two-stage substitution: the address template is filled with unit and offset first, and
		// that result is inserted into the start-address label template.
		String RAMStartAddreInfo = NLS.bind(Messages.MspiSlaveLayout_RAMAddressInfo, unitStr, RAMAddreOffsetInitStr);
		lblRAMStartAddressInfo.setText(NLS.bind(Messages.MspiSlaveLayout_RAMStartAddressInfo, RAMStartAddreInfo));

		String RAMEndAddreInfo = NLS.bind(Messages.MspiSlaveLayout_RAMAddressInfo, unitStr, RAMEndAddreOffsetStr);
		lblRAMEndAddressInfo.setText(NLS.bind(Messages.MspiSlaveLayout_RAMEndAddressInfo, RAMEndAddreInfo));

		// The offsets are ints passed by value, so changing the fields after this call does not
		// reach the bindings.
		new LabelTextBdingToRAMCaution(lblRAMCautionInfo,
				optChannelMode,optStageSize,optStartAddress,optFrameLength,optFrameCount,optTRMode,
				RAMAddreOffsetInit,RAMEndAddreOffset);
		// The actual start address binding receives only the start address option and the two
		// offsets.
		new LabelTextBingToActualRAMStartAddress(lblRAMActualStartAddressInfo, optStartAddress, RAMAddreOffsetInit, RAMEndAddreOffset);
		new LabelTextBingToActualRAMEndAddress(lblRAMActualEndAddressInfo,
				optChannelMode,optStageSize,optStartAddress,
				optFrameLength,optFrameCount,optTRMode,
				RAMAddreOffsetInit,RAMEndAddreOffset);
	}

	/**
	 * Binds or disposes each channel priority row separately. The group is disposed only when both
	 * options are missing, so a single remaining row keeps its frame.
	 */
	protected void initChannelInterruptSettingGUI(){
		if (optTXChannelIntPriority != null){
			new ComboBindingOption(cmbTXChannelIntPriority, optTXChannelIntPriority);
			new LabelBindingOption(lblTXChannelIntPriority, optTXChannelIntPriority);
		}
		else{
			lblTXChannelIntPriority.dispose();
			cmbTXChannelIntPriority.dispose();
		}

		if (optRXChanIntPriority != null){
			new LabelBindingOption(lblRXChannelIntPriority, optRXChanIntPriority);
			new ComboBindingOption(cmbRXChannelIntPriority, optRXChanIntPriority);
		}
		else{
			lblRXChannelIntPriority.dispose();
			cmbRXChannelIntPriority.dispose();
		}

		// Checked after both rows, so the group goes only when neither row was bound.
		if (optRXChanIntPriority == null && optTXChannelIntPriority == null) {
			grpChannelInterruptSetting.dispose();
		}
	}

	/**
	 * Each check box is bound to the "EnableItem" of its own option or disposed alone. The
	 * callback group stays even when all three are disposed.
	 */
	protected void initCallbackFunctionSettingGUI(){
		if (optionTransmitCallback != null){
			new CheckButtonBindingItem(btnTransmitEndCallback, optionTransmitCallback.getItem("EnableItem"));
		}
		else{
			btnTransmitEndCallback.dispose();
		}

		if (optionReceiveCallBack != null){
			new CheckButtonBindingItem(btnReceiveEndCallback, optionReceiveCallBack.getItem("EnableItem"));
		}
		else{
			btnReceiveEndCallback.dispose();
		}

		if (optErrorCallback != null){
			new CheckButtonBindingItem(btnErrorCallback, optErrorCallback.getItem("EnableItem"));
		}
		else{
			btnErrorCallback.dispose();
		}
	}

	/**
	 * Three independent label/combo pairs. The frame count end label uses LabelBindingOption,
	 * while the other two take their label text from the option name.
	 */
	protected void initMultiChannelCommunicationSettingGUI(){
		if (optDataPhase != null){
			new LabelTextBindingToOptionName(lblDataPhase, optDataPhase);
			new ComboBindingOption(cmbDataPhase, optDataPhase);
		}
		else{
			lblDataPhase.dispose();
			cmbDataPhase.dispose();
		}

		if (optChanOperForFrameCountEnd != null){
			new LabelBindingOption(lblChanOperForFrameCountEnd, optChanOperForFrameCountEnd);
			new ComboBindingOption(cmbChanOperForFrameCountEnd, optChanOperForFrameCountEnd);
		}
		else{
			lblChanOperForFrameCountEnd.dispose();
			cmbChanOperForFrameCountEnd.dispose();
		}

		if (optTriggerSource != null){
			new LabelTextBindingToOptionName(lblTriggerSource, optTriggerSource);
			new ComboBindingOption(cmbTriggerSource, optTriggerSource);
		}
		else{
			lblTriggerSource.dispose();
			cmbTriggerSource.dispose();
		}
	}

	/**
	 * Both radio buttons depend on one option and are disposed together. Each combo is then
	 * checked separately, so a source combo can remain after its radio button is gone.
	 */
	protected void initTriggerGeneratorSettingGUI(){
		if (optTriggerSelection != null){
			new RadioButtonBindingItem(btnDMATriggerSignal, optTriggerSelection.getItem("dmaenable"));
			new RadioButtonBindingItem(btnDTSTriggerSignal, optTriggerSelection.getItem("dtsenable"));
		}
		else{
			btnDMATriggerSignal.dispose();
			btnDTSTriggerSignal.dispose();
		}

		// The DMA and DTS source combos have no labels of their own; the radio buttons in the same
		// rows act as their captions.
		if (optDMATriggerSource != null) {
			new ComboBindingOption(cmbDMATriggerSource, optDMATriggerSource);
		}
		else {
			cmbDMATriggerSource.dispose();
		}

		if (optDTSTriggerSource != null) {
			new ComboBindingOption(cmbDTSTriggerSource, optDTSTriggerSource);
		}
		else {
			cmbDTSTriggerSource.dispose();
		}

		if (optTrigger1Source != null){
			new LabelTextBindingToOptionName(lblTrigger1Source, optTrigger1Source);
			new ComboBindingOption(cmbTrigger1Source, optTrigger1Source);
		}
		else{
			lblTrigger1Source.dispose();
			cmbTrigger1Source.dispose();
		}

		if (optTrigger2Source != null){
			new LabelTextBindingToOptionName(lblTrigger2Source, optTrigger2Source);
			new ComboBindingOption(cmbTrigger2Source, optTrigger2Source);
		}
		else{
			lblTrigger2Source.dispose();
			cmbTrigger2Source.dispose();
		}
	}

	/**
	 * Runs the binders in widget-creation order: common tab first, then the basic section, then
	 * the advanced section. Every binder reads option fields set by initializeOption.
	 */
	@Override
	protected void initializeUI() {
		initClockDefaultLevelSettingGUI();
		initSlaveSelectSignalSettingGUI();
		initDataConsistencyCheckSettingGUI();
		initDriveStrengthSettingGUI();
		initCommonInterruptSettingGUI();

		initChannelModeSettingGUI();
		initCommunicationSettingGUI();
		// Placed after the channel mode and communication binders; it uses their options for the
		// RAM bindings but does not depend on the widgets they may have disposed.
		initRAMAreaInformationGUI();
		initChannelInterruptSettingGUI();
		initCallbackFunctionSettingGUI();

		initMultiChannelCommunicationSettingGUI();
		initTriggerGeneratorSettingGUI();
	}

	/**
	 * Empty: no option references are released here.
	 */
	@Override
	protected void deinitializeOption() {
	}

	/**
	 * Records the selected tab index (0 common, 1 channel) and whether each section is expanded,
	 * under the keys "tabindex", "baseSection" and "advanceSection".
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putInteger("tabindex", this.tabFolder.getSelectionIndex());
		preference.putBoolean("baseSection", this.basicSection.isExpanded());
		preference.putBoolean("advanceSection",this.advanceSection.isExpanded());
		return preference;
	}

	/**
	 * Restores the state saved by getPreference using the same three keys; a tabindex of 1 reopens
	 * the channel settings tab.
	 */
	@Override
	public void setPreference(CompositePreference preference) {
		int index = preference.getInteger("tabindex");
		// Section expansion is applied before the tab is selected. The index is read first but
		// applied last.
		this.basicSection.setExpanded(preference.getBoolean("baseSection"));
		this.advanceSection.setExpanded(preference.getBoolean("advanceSection"));
		this.tabFolder.setSelection(index);
	}

	/**
	 * Empty: the widgets are children of this composite and are disposed with it, and the toolkit
	 * is disposed by the form's dispose listener.
	 */
	@Override
	protected void deinitializeUI() {
	}

}
