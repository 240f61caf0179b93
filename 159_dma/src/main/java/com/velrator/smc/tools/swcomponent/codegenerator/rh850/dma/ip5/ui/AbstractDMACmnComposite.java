/*
 * Builds an SWT settings page for one DMA channel and ties each control to a named option of the
 * channel's allocatable. The constructor first measures font-based widths. It then creates a form
 * with a basic section that starts expanded and an advanced section that starts collapsed, and
 * fills each with a fixed sequence of group builders that keep every control in a protected field.
 * Later, initializeOption looks up the options by name and initializeUI binds the stored controls
 * to them, so initializeOption has to run first or the option fields are still null when
 * dereferenced. The group builders and the transfer-request option/UI pair are protected, so a
 * subclass can replace single groups, and the advanced section's expanded state is saved and
 * restored through the composite preference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5.MessagesIP5;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * This class is responsible to build UI of the DMA (DMA Controller - data
 * transfer controller) module
 */
public abstract class AbstractDMACmnComposite extends AbstractComposite {

	/**
	 * Created in the constructor from this composite's display; it builds the form and both
	 * sections, and it is used to adapt selected composites, labels, texts and combos to form
	 * styling.
	 */
	protected FormToolkit toolkit;
	/**
	 * Top-level child of this composite; its body, kept in formBody, stacks the two sections in a
	 * one-column grid.
	 */
	protected Form form;
	protected Composite formBody;
	/**
	 * Twistie sections whose clients are inbasicComposite and inadvanceComposite; only
	 * basicSection is created with Section.EXPANDED.
	 */
	protected Section basicSection;
	protected Section advanceSection;

	/**
	 * One-column clients of the two sections. Each group builder appends one group as a new row,
	 * so the call order in initBasicSectionGUI and initAdvancedSectionGUI fixes the top-to-bottom
	 * order of the groups.
	 */
	protected Composite inbasicComposite;
	protected Composite inadvanceComposite;

	/**
	 * Its title is first set from a MessagesIP5 constant in initGeneralGrp, and then replaced in
	 * initializeUI with a version that includes the unit and channel of the allocatable.
	 */
	protected Group grpGeneralSetting;

	protected Label lblPriorityMode;
	protected Combo cmbPriorityMode;

	protected Label lblReqPriorityCountValue;
	protected Text txtReqPriorityCountValue;

	protected Group grpTransferModeSetting;

	protected Label lblSpid;
	protected Text txtSpid;

	protected Label lblUm;
	protected Combo cmbUM;

	protected Label lblSlowSpeedMode;
	protected Combo cmbSlowSpeedMode;

	/**
	 * Check box on its own row in the transfer mode group, bound in initializeUI to the checked
	 * item of the channelPriorityEnable option.
	 */
	protected Button btnChannelRequestPriority;

	protected Label lblChannelPriority;
	protected Combo cmbChannelPriority;

	protected Group grpTransferDataInfoSetting;

	/**
	 * Created by initGeneralInterruptGrp on a row spanning both columns, and bound to the checked
	 * item of the option fetched under the key addressErrIntEnable.
	 */
	protected Button btnAddErrNotifyEnable;

	protected Label lblSourceAddress;
	protected Text txtSourceAddress;

	protected Label lblSourceAddMode;
	protected Combo cmbSourceAddMode;

	protected Label lblSourceTransactionSize;
	protected Combo cmbSourceTransactionSize;

	protected Label lblDestinationAddress;
	protected Text txtDestinationAddress;

	protected Label lblDestinationAddMode;
	protected Combo cmbDestinationAddMode;

	protected Label lblDestinationTransactionSize;
	protected Combo cmbDestinationTransationSize;

	protected Label lblTransferSize;
	protected Text txtTransferSize;

	protected Label lblUpperLimitBuffer;
	protected Text txtUpperLimitBuffer;

	/**
	 * Full-width note at the top of the transfer data group, drawn in the system link colour. Its
	 * text comes from MessagesIP5 and no option is bound to it.
	 */
	protected Label lblPegMessage;

	protected Group grpTransferRequestSourceSetting;
	// transfer request source
	protected Label lblRequestSource;
	protected Combo cmbRequestSource;
	// group 0 trigger source
	protected Label lblGrp0SourceTrigger;
	protected Combo cmbGrp0SourceTrigger;
	// group 1 trigger source
	protected Label lblGrp1SourceTrigger;
	/**
	 * Disposed together with its label in createTransferRequestInitUi when the option source
	 * returns no triggerSourceGrp1 option.
	 */
	protected Combo cmbGrp1SourceTrigger;

	protected Label lblTransferCount;
	protected Text txtTransferCount;

	// transfer size limit
	protected Combo cmbTransferSizeLimit;
	protected Label lblTransferSizeLimit;

	// pre-load enable
	protected Button btnPreloadEnable;

	/**
	 * Laid out in the descriptor group beside the descriptor enable box, but bound in
	 * createTransferRequestInitUi to the initDRQEnable option.
	 */
	protected Button btnDrqInitializeEnable;

	// first pre-load trigger
	protected Label lblFirstPreloadTrigger;
	protected Combo cmbFirstPreloadTrigger;

	protected Group grpGatherAndScatterSetting;

	protected Label lblScatterAndGatherFunSelect;
	protected Combo cmbScatterAndGatherFunSelect;

	protected Button btnZeroFill;

	// scatter repeat count of the inner
	protected Label lblScatterInnerRepeatCount;
	protected Text txtScatterInnerRepeatCount;

	// scatter inner address increase
	protected Label lblScatterInnerAddressIncrease;
	protected Text txtScatterInnerAddressIncrease;
	/**
	 * The inner and outer increment message labels sit in the third column to the right of their
	 * text boxes. initializeUI binds the scatter ones to the destination transaction size option
	 * and the gather ones to the source transaction size option.
	 */
	protected Label lblScatterInnerAddressIncreaseMessage;

	// scatter outer address increase
	protected Label lblScatterOuterAddressIncrease;
	protected Text txtScatterOuterAddressIncrease;
	protected Label lblScatterOuterAddressIncreaseMessage;

	// gather repeat count of the inner
	protected Label lblGatherInnerRepeatCount;
	protected Text txtGatherInnerRepeatCount;

	// gather inner address increase
	protected Label lblGatherInnerAddressIncrease;
	protected Text txtGatherInnerAddressIncrease;
	protected Label lblGatherInnerAddressIncreaseMessage;

	// gather outer address increase
	protected Label lblGatherOuterAddressIncrease;
	protected Text txtGatherOuterAddressIncrease;
	protected Label lblGatherOuterAddressIncreaseMessage;

	protected Group grpDescriptorSetting;

	// descriptor enable
	protected Button btnDescriptorEnable;

	// continuation enable
	protected Button btnContinuationEnable;

	// first descriptor enable
	protected Button btnFirstDescriptorEnable;

	// transfer start selection
	protected Label lblDescriptorStartSelection;
	protected Combo cmbDescriptorStartSelection;

	// address pointer
	protected Label lblAddressPointer;
	protected Text txtAddressPointer;

	protected Group grpUpdatedRegisterSetting;

	/**
	 * One check box per register that a descriptor step can update. Each is bound to the checked
	 * item of the option whose key equals the button text, for example DMAjSAR_n.
	 */
	protected Button btnDMAjSARn;
	protected Button btnDMAjDARn;
	protected Button btnDMAjTSRn;
	protected Button btnDMAjTMRn;
	protected Button btnDMAjGIAIn;
	protected Button btnDMAjGOAIn;
	protected Button btnDMAjSIAIn;
	protected Button btnDMAjSOAIn;
	protected Button btnDMAjSGCRn;
	protected Button btnDMAjRSn;
	protected Button btnDMAjBUFCRn;

	protected Button btnReduEnable;
	/**
	 * Can be null when the option source has no redundantEnable option. initializeUI checks for
	 * this and disposes btnReduEnable instead of binding it.
	 */
	private IOption optReduEnable;

	protected Group grpInterruptSetting;

	protected Button btnAddErrIntEnable;
	protected Label lblAddressErrIntPriority;
	protected Combo cmbAddressErrIntPriority;
	protected Button btnStepEndIntEnable;
	protected Button btnTransferEndIntEnable;
	protected Label lblEndIntPriority;
	protected Combo cmbEndIntPriority;

	protected Group grpAdvancedTransModeSetting;

	protected Group grpPreloadSetting;

	protected Group grpGeneralInterruptSetting;

	// options for basic
	private IOption optPriorityMode;
	private IOption optChannelMasterSPID;
	private IOption optMasterUM;
	private IOption optSlowSpeedMode;
	private IOption optChanPriorityEnable;
	private IOption optChanPriority;
	private IOption optCountValue;
	private IOption optChanAddressErrNotify;
	private IOption optSourAddress;
	private IOption optSourAddressMode;
	private IOption optSourTransSize;
	private IOption optDesAddress;
	private IOption optDesAddressMode;
	private IOption optDesTransSize;
	private IOption optTransSize;
	private IOption optUpperLimitBuffer;

	/**
	 * These are protected, unlike most option fields, because createTransferRequestInitOption and
	 * createTransferRequestInitUi, which a subclass may override, assign and bind them. Of these,
	 * only optGrp1TriggerSource is checked for null before use.
	 */
	protected IOption optRequestSource;
	protected IOption optGrp0TriggerSource;
	protected IOption optGrp1TriggerSource;
	protected IOption optTransCount;
	protected IOption optTransSizeLimit;
	protected IOption optPreLoadEnable;
	protected IOption optDRQInitEnable;
	protected IOption optFirstPreLoadTrigger;

	// options for gather and scatter
	private IOption optScatterGatherFunSelect;
	private IOption optZeroFill;
	private IOption optScatterInnerCount;
	private IOption optScatterInnerIncrement;
	private IOption optScatterOuterIncrement;

	private IOption optGatherInnerCount;
	private IOption optGatherInnerIncrement;
	private IOption optGatherOuterIncrement;

	// options for descriptor
	private IOption optDescriptorEnable;
	private IOption optContinueEnable;
	private IOption optFirstDescriptorEnable;
	private IOption optTransStart;
	private IOption optAddressPointer;

	private IOption optDMAjSARn;
	private IOption optDMAjDARn;
	private IOption optDMAjTSRn;
	private IOption optDMAjTMRn;
	private IOption optDMAjGIAIn;
	private IOption optDMAjGOAIn;
	private IOption optDMAjSIAIn;
	private IOption optDMAjSOAIn;
	private IOption optDMAjSGCRn;
	private IOption optDMAjRSn;
	private IOption optDMAjBUFCRn;

	// options for interrupt
	private IOption optAddressErrIntEnable;
	private IOption optAddressErrIntPriority;
	private IOption optStepEndIntEnable;
	private IOption optTransEndIntEnable;
	private IOption optEndIntPriority;

	// variable for controlling size
	protected int lblWidth1 = 210;
	/**
	 * The initial values are defaults only. The constructor overwrites all nine width and indent
	 * fields with measured pixel widths before any group builder reads them.
	 */
	protected int cmbWidth1 = 185;
	protected int txtWidth1 = 200;
	private int lblWidth2 = 110;
	private int lblHorizontalIndent = 10;
	private int cmbWidth2 = 110;
	private int btnWidth = 150;
	private int lblWidth3 = 216;
	private int lblWidth4 = 216;

	/**
	 * Sample strings whose rendered width in the parent's font becomes a width hint; a longer run
	 * gives a wider control. For example, LBL_HORIZONTAL_INDEX has two letters, so if one letter
	 * renders 8 pixels wide, the label indent comes out at roughly 16 pixels.
	 */
	private static final String LBL_WIDTH1_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH1_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH1_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH2_STR = "AAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH2_STR = "AAAAAAAAAAAAAAAA";
	private static final String LBL_HORIZONTAL_INDEX = "AA";
	private static final String BTN_WIDTH = "AAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH3_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH4_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";

	protected int channel;

	/**
	 * Constructor
	 *
	 * @param parent
	 *            parent composite on which this composite is on
	 * @param style
	 *            - SWT style
	 */
	public AbstractDMACmnComposite(final Composite parent, final int style) {
		// The superclass constructor must finish first, because the GC below and getDisplay both
		// need the parent and this widget to exist.
		super(parent, style);

		// A temporary GC on the parent measures each sample string in the parent's font, so the
		// layout scales with font size instead of staying at the field defaults. dispose releases
		// the native GC and has to come after the last textExtent call.
		GC gc = new GC(parent);
		lblWidth1 = gc.textExtent(LBL_WIDTH1_STR).x;
		cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x;
		txtWidth1 = gc.textExtent(TXT_WIDTH1_STR).x;
		lblWidth2 = gc.textExtent(LBL_WIDTH2_STR).x;
		lblHorizontalIndent = gc.textExtent(LBL_HORIZONTAL_INDEX).x;
		cmbWidth2 = gc.textExtent(CMB_WIDTH2_STR).x;
		btnWidth = gc.textExtent(BTN_WIDTH).x;
		lblWidth3 = gc.textExtent(LBL_WIDTH3_STR).x;
		lblWidth4 = gc.textExtent(LBL_WIDTH4_STR).x;
		gc.dispose();

		// Single column, so the form is the only cell. Its GridData grabs horizontal but not
		// vertical space.
		setLayout(new GridLayout(1, false));

		toolkit = new FormToolkit(getDisplay());

		form = toolkit.createForm(this);
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		formBody = form.getBody();
		formBody.setLayout(new GridLayout());

		// TITLE_BAR and TWISTIE give a collapsible header; EXPANDED makes the basic settings
		// visible when the page opens.
		basicSection = toolkit.createSection(formBody, Section.TITLE_BAR
				| Section.TWISTIE | Section.EXPANDED);
		basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		basicSection.setText(MessagesIP5.basicSetting);

		// Must run after the section exists and before the advanced section is created, because
		// each builder appends rows to formBody in call order.
		initBasicSectionGUI(basicSection, SWT.NONE);

		// No EXPANDED flag, so the advanced settings start collapsed until setPreference restores
		// a saved state. This section's GridData grabs extra vertical space, unlike the basic
		// section's.
		advanceSection = toolkit.createSection(formBody, Section.TITLE_BAR
				| Section.TWISTIE);
		advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		advanceSection.setText(MessagesIP5.advancedSetting);

		initAdvancedSectionGUI(advanceSection, SWT.NONE);
	}

	/**
	 * initialize GUI for basic section
	 *
	 * @param parent
	 * @param style
	 */
	private void initBasicSectionGUI(Section parent, int style) {
		// The client composite is adapted to the toolkit and then registered with setClient, so
		// the section's twistie shows and hides it as a whole.
		inbasicComposite = new Composite(parent, style);
		toolkit.adapt(inbasicComposite);
		parent.setClient(inbasicComposite);

		inbasicComposite.setLayout(new GridLayout(1, false));

		// Groups are stacked top to bottom in this order. initInterruptGrp comes last, and its
		// group is the only one in the basic section whose layout data grabs spare vertical space.
		initGeneralGrp(inbasicComposite, SWT.NONE);

		initTransferModeGrp(inbasicComposite, SWT.NONE);

		initTransferDataGrp(inbasicComposite, SWT.NONE);

		initTransferRequestGrp(inbasicComposite, SWT.NONE);

		initGeneralInterruptGrp(inbasicComposite, SWT.NONE);

		initInterruptGrp(inbasicComposite, SWT.NONE);
	}

	/**
	 * initialize GUI for advanced section
	 *
	 * @param parent
	 * @param style
	 */
	private void initAdvancedSectionGUI(Section parent, int style) {
		inadvanceComposite = new Composite(parent, style);
		toolkit.adapt(inadvanceComposite);
		parent.setClient(inadvanceComposite);

		inadvanceComposite.setLayout(new GridLayout(1, false));

		// The advanced groups appear in this order: transfer mode, pre-load, descriptor (with the
		// nested register group), then gather and scatter.
		initAdvancedTransferModeSettingGrp(inadvanceComposite, SWT.NONE);

		initPreLoadSettingGrp(inadvanceComposite, SWT.NONE);

		initDescriptorGrp(inadvanceComposite, SWT.NONE);

		initGatherScatterGrp(inadvanceComposite, SWT.NONE);

	}

	/**
	 * create general setting group
	 */
	protected void initGeneralGrp(Composite parent, int style) {
		// create General Group
		grpGeneralSetting = new Group(parent, style);
		grpGeneralSetting.setText(MessagesIP5.grpGeneralSetting);
		// Two columns, so each row is a label followed by its input: priority mode, then the
		// request priority count value.
		grpGeneralSetting.setLayout(new GridLayout(2, false));
		grpGeneralSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		lblPriorityMode = new Label(grpGeneralSetting, SWT.NONE);
		GridData gdLblPriorityMode = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		// Most left-hand labels across the groups share lblWidth1 as their width hint, which lines
		// up their inputs at roughly the same horizontal position.
		gdLblPriorityMode.widthHint = lblWidth1;
		lblPriorityMode.setLayoutData(gdLblPriorityMode);
		lblPriorityMode.setText("Transfer arbitration mode");

		// READ_ONLY means the user can only pick an entry from the combo's item list and cannot
		// type free text. The combo is empty when it is created here.
		cmbPriorityMode = new Combo(grpGeneralSetting, SWT.READ_ONLY);
		GridData gdCmbPriorityMode = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbPriorityMode.widthHint = cmbWidth1;
		cmbPriorityMode.setLayoutData(gdCmbPriorityMode);

		// Request priority count value
		lblReqPriorityCountValue = new Label(grpGeneralSetting, SWT.NONE);
		// This label has no GridData of its own, so its cell width follows the widest preferred
		// width in the first column. Here that is the lblWidth1 hint of the priority mode label
		// above it.
		toolkit.adapt(lblReqPriorityCountValue, true, true);
		lblReqPriorityCountValue.setText("Request priority count value");

		txtReqPriorityCountValue = new Text(grpGeneralSetting, SWT.BORDER);
		GridData gdTxtReqPriorityCountValue = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gdTxtReqPriorityCountValue.widthHint = txtWidth1;
		txtReqPriorityCountValue.setLayoutData(gdTxtReqPriorityCountValue);
		toolkit.adapt(txtReqPriorityCountValue, true, true);
	}

	/**
	 * create transfer Mode setting group
	 */
	protected void initTransferModeGrp(Composite parent, int style) {
		// create transfer mode setting group
		grpTransferModeSetting = new Group(parent, style);
		grpTransferModeSetting.setText(MessagesIP5.grpTransferModeSetting);
		// Four columns, so the SPID pair and the UM pair share the first row as label, text,
		// label, combo.
		grpTransferModeSetting.setLayout(new GridLayout(4, false));
		grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		// spid label
		lblSpid = new Label(grpTransferModeSetting, SWT.NONE);
		lblSpid.setText("Channel master SPID");

		// spid textbox
		txtSpid = new Text(grpTransferModeSetting, SWT.BORDER);
		GridData gdTxtSpid = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtSpid.widthHint = txtWidth1;
		txtSpid.setLayoutData(gdTxtSpid);

		// um label
		lblUm = new Label(grpTransferModeSetting, SWT.NONE);
		// Right-aligned and indented by lblHorizontalIndent to separate it from the SPID text box
		// in the column before. No text is set on this label here.
		lblUm.setAlignment(SWT.RIGHT);
		GridData gdLblUm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLblUm.horizontalIndent = lblHorizontalIndent;
		gdLblUm.widthHint = lblWidth2;
		lblUm.setLayoutData(gdLblUm);

		// um combo
		cmbUM = new Combo(grpTransferModeSetting, SWT.READ_ONLY);
		GridData gdCmbUM = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbUM.widthHint = cmbWidth2;
		cmbUM.setLayoutData(gdCmbUM);

		// create channel request priority Button
		btnChannelRequestPriority = new Button(grpTransferModeSetting,
				SWT.CHECK);
		// Spanning all four columns puts the check box on a row of its own.
		btnChannelRequestPriority.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 4, 1));
		btnChannelRequestPriority.setText("Enable channel request priority");

		// channel priority label
		lblChannelPriority = new Label(grpTransferModeSetting, SWT.NONE);
		GridData gdLblChannelPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblChannelPriority.widthHint = lblWidth1;
		lblChannelPriority.setLayoutData(gdLblChannelPriority);
		lblChannelPriority.setText("Channel priority");

		cmbChannelPriority = new Combo(grpTransferModeSetting, SWT.READ_ONLY);
		// The combo spans the remaining three columns, so the channel priority pair fills a full
		// row.
		GridData gdCmbChannelPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1);
		gdCmbChannelPriority.widthHint = cmbWidth1;
		cmbChannelPriority.setLayoutData(gdCmbChannelPriority);
	}

	/**
	 * create transfer data information setting group
	 */
	protected void initTransferDataGrp(Composite parent, int style) {
		// create transfer data information setting group
		grpTransferDataInfoSetting = new Group(parent, style);
		// Same four-column pattern as the transfer mode group. An address and its address mode
		// share a row, and each transfer data size pair fills a row by spanning three columns with
		// its combo.
		grpTransferDataInfoSetting.setLayout(new GridLayout(4, false));
		GridData gdGrpTransferDataInfoSetting = new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1);
		gdGrpTransferDataInfoSetting.widthHint = lblWidth1;
		grpTransferDataInfoSetting.setLayoutData(gdGrpTransferDataInfoSetting);
		grpTransferDataInfoSetting
				.setText(MessagesIP5.grpTransferDataInfoSetting);

		// create peg message label
		lblPegMessage = new Label(grpTransferDataInfoSetting, SWT.NONE);
		// Spans all four columns so the note occupies the first row alone.
		lblPegMessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));
		lblPegMessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPegMessage.setText(MessagesIP5.lblPegMessage);

		// source address
		lblSourceAddress = new Label(grpTransferDataInfoSetting, SWT.NONE);
		GridData gdLblSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblSourceAddress.widthHint = lblWidth1;
		lblSourceAddress.setLayoutData(gdLblSourceAddress);
		lblSourceAddress.setText("Source address");

		txtSourceAddress = new Text(grpTransferDataInfoSetting, SWT.BORDER);
		GridData gdTxtSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdTxtSourceAddress.widthHint = txtWidth1;
		txtSourceAddress.setLayoutData(gdTxtSourceAddress);

		// source address mode
		lblSourceAddMode = new Label(grpTransferDataInfoSetting, SWT.NONE);
		// Indented and right-aligned like lblUm, so the address mode labels in this group line up
		// with the UM label in the group above.
		lblSourceAddMode.setAlignment(SWT.RIGHT);
		GridData gdLblSourceAddMode = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblSourceAddMode.horizontalIndent = lblHorizontalIndent;
		gdLblSourceAddMode.widthHint = lblWidth2;
		lblSourceAddMode.setLayoutData(gdLblSourceAddMode);
		lblSourceAddMode.setText("Address mode");

		cmbSourceAddMode = new Combo(grpTransferDataInfoSetting,
				SWT.READ_ONLY);
		GridData gdCmbSourceAddMode = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbSourceAddMode.widthHint = cmbWidth2;
		cmbSourceAddMode.setLayoutData(gdCmbSourceAddMode);

		// source transaction size
		lblSourceTransactionSize = new Label(grpTransferDataInfoSetting,
				SWT.NONE);
		GridData gdLblSourceTransactionSize = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblSourceTransactionSize.widthHint = lblWidth1;
		lblSourceTransactionSize.setLayoutData(gdLblSourceTransactionSize);
		lblSourceTransactionSize.setText("Read transfer data size");

		cmbSourceTransactionSize = new Combo(grpTransferDataInfoSetting,
				SWT.READ_ONLY);
		// Spans three columns so the read size pair fills its row and the destination address
		// starts a new one.
		GridData gdCmbSourceTransactionSize = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdCmbSourceTransactionSize.widthHint = cmbWidth1;
		cmbSourceTransactionSize.setLayoutData(gdCmbSourceTransactionSize);

		// destination address
		lblDestinationAddress = new Label(grpTransferDataInfoSetting, SWT.NONE);
		GridData gdLblDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblDestinationAddress.widthHint = lblWidth1;
		lblDestinationAddress.setLayoutData(gdLblDestinationAddress);
		lblDestinationAddress.setText("Destination address");

		txtDestinationAddress = new Text(grpTransferDataInfoSetting,
				SWT.BORDER);
		GridData gdTxtDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdTxtDestinationAddress.widthHint = txtWidth1;
		txtDestinationAddress.setLayoutData(gdTxtDestinationAddress);

		// destination address mode
		lblDestinationAddMode = new Label(grpTransferDataInfoSetting, SWT.NONE);
		GridData gdLblDestinationAddMode = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblDestinationAddMode.horizontalIndent = lblHorizontalIndent;
		gdLblDestinationAddMode.widthHint = lblWidth2;
		lblDestinationAddMode.setLayoutData(gdLblDestinationAddMode);
		lblDestinationAddMode.setAlignment(SWT.RIGHT);
		lblDestinationAddMode.setText("Address mode");

		cmbDestinationAddMode = new Combo(grpTransferDataInfoSetting,
				SWT.READ_ONLY);
		GridData gdCmbDestinationAddMode = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbDestinationAddMode.widthHint = cmbWidth2;
		cmbDestinationAddMode.setLayoutData(gdCmbDestinationAddMode);

		// destination transaction size
		lblDestinationTransactionSize = new Label(grpTransferDataInfoSetting,
				SWT.NONE);
		GridData gdLblDestinationTransactionSize = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblDestinationTransactionSize.widthHint = lblWidth1;
		lblDestinationTransactionSize
				.setLayoutData(gdLblDestinationTransactionSize);
		lblDestinationTransactionSize.setText("Write transfer data size");

		cmbDestinationTransationSize = new Combo(grpTransferDataInfoSetting,
				SWT.READ_ONLY);
		GridData gdCmbDestinationTransationSize = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 3, 1);
		gdCmbDestinationTransationSize.widthHint = cmbWidth1;
		cmbDestinationTransationSize
				.setLayoutData(gdCmbDestinationTransationSize);

		// transfer size
		lblTransferSize = new Label(grpTransferDataInfoSetting, SWT.NONE);
		// No width hint is set, so this label relies on the first-column width set by the
		// lblWidth1 labels above it.
		lblTransferSize.setText("Transfer size");

		txtTransferSize = new Text(grpTransferDataInfoSetting, SWT.BORDER);
		// Spans three columns and grabs horizontal space, closing the last row of the four-column
		// grid.
		GridData gdTxtTransferSize = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 3, 1);
		gdTxtTransferSize.widthHint = txtWidth1;
		txtTransferSize.setLayoutData(gdTxtTransferSize);

	}

	/**
	 * create transfer request source group
	 */
	protected void initTransferRequestGrp(Composite parent, int style) {
		grpTransferRequestSourceSetting = new Group(parent, style);
		grpTransferRequestSourceSetting.setLayout(new GridLayout(2, false));
		// This group's GridData sets grabExcessHorizontalSpace to false, unlike most groups on the
		// page. It also uses two columns, so each request setting is one label-input row.
		grpTransferRequestSourceSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, false, false, 1, 1));
		grpTransferRequestSourceSetting
				.setText(MessagesIP5.grpTransferRequestSourceSetting);

		// request source
		lblRequestSource = new Label(grpTransferRequestSourceSetting, SWT.NONE);
		// Right-aligned within its lblWidth1-wide cell, while the other labels in this group use
		// default alignment.
		GridData gdLblRequestSource = new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1);
		gdLblRequestSource.widthHint = lblWidth1;
		lblRequestSource.setLayoutData(gdLblRequestSource);
		lblRequestSource.setText("Request source");

		cmbRequestSource = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gdCmbRequestSource = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbRequestSource.widthHint = cmbWidth1;
		cmbRequestSource.setLayoutData(gdCmbRequestSource);

		// group 0 trigger source
		lblGrp0SourceTrigger = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		// Adapting with focus and keyboard tracking ties the label into the form toolkit; the
		// combo that follows is adapted and border-painted as well.
		toolkit.adapt(lblGrp0SourceTrigger, true, true);
		lblGrp0SourceTrigger.setText("Group 0 trigger source");

		cmbGrp0SourceTrigger = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gdCmbGrp0SourceTrigger = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbGrp0SourceTrigger.widthHint = cmbWidth1;
		cmbGrp0SourceTrigger.setLayoutData(gdCmbGrp0SourceTrigger);
		toolkit.adapt(cmbGrp0SourceTrigger);
		toolkit.paintBordersFor(cmbGrp0SourceTrigger);

		// group 1 trigger source
		lblGrp1SourceTrigger = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		toolkit.adapt(lblGrp1SourceTrigger, true, true);
		lblGrp1SourceTrigger.setText("Group 1 trigger source");

		cmbGrp1SourceTrigger = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gdCmbGrp1SourceTrigger = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbGrp1SourceTrigger.widthHint = cmbWidth1;
		cmbGrp1SourceTrigger.setLayoutData(gdCmbGrp1SourceTrigger);
		toolkit.adapt(cmbGrp1SourceTrigger);
		toolkit.paintBordersFor(cmbGrp1SourceTrigger);

		// transfer size limit
		lblTransferSizeLimit = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		lblTransferSizeLimit.setText("Transfer size limit");

		cmbTransferSizeLimit = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gdCmbTransferSizeLimit = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbTransferSizeLimit.widthHint = cmbWidth1;
		cmbTransferSizeLimit.setLayoutData(gdCmbTransferSizeLimit);

		// transfer count
		lblTransferCount = new Label(grpTransferRequestSourceSetting, SWT.NONE);
		// The variable name says combo, but this layout data belongs to the transfer count text
		// box created just below.
		GridData gdlblTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdlblTransferCount.widthHint = lblWidth1;
		lblTransferCount.setLayoutData(gdlblTransferCount);
		lblTransferCount.setText("Transfer count");

		txtTransferCount = new Text(grpTransferRequestSourceSetting,
				SWT.BORDER);
		GridData gdCmbTransferCount = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbTransferCount.widthHint = txtWidth1;
		txtTransferCount.setLayoutData(gdCmbTransferCount);
	}

	/**
	 * Two-column group: the slow speed pair fills the first row, and the redundancy check box
	 * takes the first cell of the second row. initializeUI may dispose that check box if no
	 * redundantEnable option exists.
	 */
	protected void initAdvancedTransferModeSettingGrp(Composite parent,
			int style) {
		// create advanced Mode setting group
		grpAdvancedTransModeSetting = new Group(parent, style);
		grpAdvancedTransModeSetting.setLayout(new GridLayout(2, false));
		grpAdvancedTransModeSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpAdvancedTransModeSetting
				.setText(MessagesIP5.grpAdvancedTransferModeSetting);

		// slow speed mode
		lblSlowSpeedMode = new Label(grpAdvancedTransModeSetting, SWT.NONE);
		GridData gdLblSlowSpeedMode = new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1);
		gdLblSlowSpeedMode.widthHint = lblWidth1;
		lblSlowSpeedMode.setLayoutData(gdLblSlowSpeedMode);
		lblSlowSpeedMode.setText("Slow speed mode");

		cmbSlowSpeedMode = new Combo(grpAdvancedTransModeSetting,
				SWT.READ_ONLY);
		GridData gdCmbSlowSpeedMode = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbSlowSpeedMode.widthHint = cmbWidth1;
		cmbSlowSpeedMode.setLayoutData(gdCmbSlowSpeedMode);

		// create redundant enable Button
		btnReduEnable = new Button(grpAdvancedTransModeSetting, SWT.CHECK);
		btnReduEnable.setText("Enable the redundant operation");
	}

	/**
	 * Two-column pre-load group. The check box and a blank label fill the first row, so the
	 * trigger and buffer pairs each start on a fresh row.
	 */
	protected void initPreLoadSettingGrp(Composite parent, int style) {
		grpPreloadSetting = new Group(parent, style);
		grpPreloadSetting.setLayout(new GridLayout(2, false));
		grpPreloadSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpPreloadSetting.setText(MessagesIP5.grpPreLoadSetting);
		// pre-load enable
		btnPreloadEnable = new Button(grpPreloadSetting, SWT.CHECK);
		btnPreloadEnable.setText("Enable pre-load");

		// blank label
		new Label(grpPreloadSetting, SWT.NONE);

		// first pre-load trigger
		lblFirstPreloadTrigger = new Label(grpPreloadSetting, SWT.NONE);
		// The blank label created just before filled the second cell of row one, so this label
		// begins row two.
		GridData gdLblFirstPreloadTrigger = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblFirstPreloadTrigger.widthHint = lblWidth1;
		lblFirstPreloadTrigger.setLayoutData(gdLblFirstPreloadTrigger);
		lblFirstPreloadTrigger.setText("First pre-load trigger");

		cmbFirstPreloadTrigger = new Combo(grpPreloadSetting, SWT.READ_ONLY);
		GridData gdCmbFirstPreloadTrigger = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdCmbFirstPreloadTrigger.widthHint = cmbWidth1;
		cmbFirstPreloadTrigger.setLayoutData(gdCmbFirstPreloadTrigger);

		// upper limit buffer
		lblUpperLimitBuffer = new Label(grpPreloadSetting, SWT.NONE);
		// The upper limit buffer pair sits in the pre-load group, although initializeUI binds it
		// in the block for the transfer info settings.
		toolkit.adapt(lblUpperLimitBuffer, true, true);
		lblUpperLimitBuffer.setText("Upper limit buffer");

		txtUpperLimitBuffer = new Text(grpPreloadSetting, SWT.BORDER);
		GridData gdTxtUpperLimitBuffer = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gdTxtUpperLimitBuffer.widthHint = txtWidth1;
		txtUpperLimitBuffer.setLayoutData(gdTxtUpperLimitBuffer);
		toolkit.adapt(txtUpperLimitBuffer, true, true);

	}

	/**
	 * Gather and Scatter group
	 * @param parent
	 * @param style
	 */
	protected void initGatherScatterGrp(Composite parent, int style) {
		// Three columns: label, input, and an optional message label. Rows without a message make
		// their input span two columns to close the row.
		grpGatherAndScatterSetting = new Group(parent, style);
		grpGatherAndScatterSetting.setLayout(new GridLayout(3, false));
		grpGatherAndScatterSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpGatherAndScatterSetting.setText(MessagesIP5.grpGatherScatterSetting);

		lblScatterAndGatherFunSelect = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblScatterAndGatherFunSelect = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblScatterAndGatherFunSelect.widthHint = lblWidth1;
		lblScatterAndGatherFunSelect
				.setLayoutData(gdLblScatterAndGatherFunSelect);
		lblScatterAndGatherFunSelect.setText("Scatter and gather function select");

		cmbScatterAndGatherFunSelect = new Combo(grpGatherAndScatterSetting,
				SWT.READ_ONLY);
		// Spans two columns so the function select pair fills a whole three-column row.
		GridData gdCmbScatterAndGatherFunSelect = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 2, 1);
		gdCmbScatterAndGatherFunSelect.widthHint = cmbWidth1;
		cmbScatterAndGatherFunSelect
				.setLayoutData(gdCmbScatterAndGatherFunSelect);

		btnZeroFill = new Button(grpGatherAndScatterSetting, SWT.CHECK);
		// Spanning three columns keeps the zero fill check box on a row of its own. btnWidth
		// limits its requested width.
		GridData gdBtnZeroFill = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				3, 1);
		gdBtnZeroFill.widthHint = btnWidth;
		btnZeroFill.setLayoutData(gdBtnZeroFill);
		btnZeroFill.setText("Zero fill");

		// scatter repeat count of the inner
		lblScatterInnerRepeatCount = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblScatterInnerRepeatCount = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblScatterInnerRepeatCount.widthHint = lblWidth1;
		lblScatterInnerRepeatCount
				.setLayoutData(gdLblScatterInnerRepeatCount);
		lblScatterInnerRepeatCount.setText("Repeat count of the inner");

		txtScatterInnerRepeatCount = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		// The repeat count text spans two columns because this row has no message label.
		GridData gdTxtInnerRepeatCount = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 2, 1);
		gdTxtInnerRepeatCount.widthHint = txtWidth1;
		txtScatterInnerRepeatCount.setLayoutData(gdTxtInnerRepeatCount);

		// scatter inner address increase
		lblScatterInnerAddressIncrease = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblScatterInnerAddressIncrease = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblScatterInnerAddressIncrease.widthHint = lblWidth1;
		lblScatterInnerAddressIncrease
				.setLayoutData(gdLblScatterInnerAddressIncrease);
		lblScatterInnerAddressIncrease.setText("Scatter inner address increment");

		txtScatterInnerAddressIncrease = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		// Single-column text box, so the message label created next lands in the third column of
		// the same row.
		GridData gdTxtScatterInnerAddressIncrease = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdTxtScatterInnerAddressIncrease.widthHint = txtWidth1;
		txtScatterInnerAddressIncrease
				.setLayoutData(gdTxtScatterInnerAddressIncrease);

		lblScatterInnerAddressIncreaseMessage = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblScatterInnerAddressIncreaseMessage = new GridData(
				SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// lblWidth4 comes from the longest sample string, so the message gets the widest hint on
		// the page, and the label also grabs spare horizontal space.
		gdLblScatterInnerAddressIncreaseMessage.widthHint = lblWidth4;
		lblScatterInnerAddressIncreaseMessage
				.setLayoutData(gdLblScatterInnerAddressIncreaseMessage);
		// Scatter increments show the write transfer data message, and the gather rows further
		// down show the read message. This matches the destination and source size options they
		// are bound to later.
		lblScatterInnerAddressIncreaseMessage
				.setText(MessagesIP5.lblWriteTransferDataMessage);
		lblScatterInnerAddressIncreaseMessage
				.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_LINK_FOREGROUND));

		// scatter outer address increase
		lblScatterOuterAddressIncrease = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblScatterOuterAddressIncrease = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblScatterOuterAddressIncrease.widthHint = lblWidth1;
		lblScatterOuterAddressIncrease
				.setLayoutData(gdLblScatterOuterAddressIncrease);
		lblScatterOuterAddressIncrease.setText("Scatter outer address increment");

		txtScatterOuterAddressIncrease = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtScatterOuterAddressIncrease = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdTxtScatterOuterAddressIncrease.widthHint = txtWidth1;
		txtScatterOuterAddressIncrease
				.setLayoutData(gdTxtScatterOuterAddressIncrease);

		lblScatterOuterAddressIncreaseMessage = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblScatterOuterAddressIncreaseMessage = new GridData(
				SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblScatterOuterAddressIncreaseMessage.widthHint = lblWidth4;
		lblScatterOuterAddressIncreaseMessage
				.setLayoutData(gdLblScatterOuterAddressIncreaseMessage);
		lblScatterOuterAddressIncreaseMessage
				.setText(MessagesIP5.lblWriteTransferDataMessage);
		lblScatterOuterAddressIncreaseMessage
				.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_LINK_FOREGROUND));

		// gather repeat count of the inner
		lblGatherInnerRepeatCount = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblGatherInnerRepeatCount = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblGatherInnerRepeatCount.widthHint = lblWidth1;
		lblGatherInnerRepeatCount
				.setLayoutData(gdLblGatherInnerRepeatCount);
		lblGatherInnerRepeatCount.setText("Repeat count of the inner");

		txtGatherInnerRepeatCount = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtGatherInnerRepeatCount = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 2, 1);
		gdTxtGatherInnerRepeatCount.widthHint = txtWidth1;
		txtGatherInnerRepeatCount.setLayoutData(gdTxtGatherInnerRepeatCount);

		// gather inner address increase
		lblGatherInnerAddressIncrease = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblGatherInnerAddressIncrease = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblGatherInnerAddressIncrease.widthHint = lblWidth1;
		lblGatherInnerAddressIncrease
				.setLayoutData(gdLblGatherInnerAddressIncrease);
		lblGatherInnerAddressIncrease.setText("Gather inner address increment");

		txtGatherInnerAddressIncrease = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtGatherInnerAddressIncrease = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdTxtGatherInnerAddressIncrease.widthHint = txtWidth1;
		txtGatherInnerAddressIncrease
				.setLayoutData(gdTxtGatherInnerAddressIncrease);

		lblGatherInnerAddressIncreaseMessage = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblGatherInnerAddressIncreaseMessage = new GridData(
				SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblGatherInnerAddressIncreaseMessage.widthHint = lblWidth4;
		lblGatherInnerAddressIncreaseMessage
				.setLayoutData(gdLblGatherInnerAddressIncreaseMessage);
		lblGatherInnerAddressIncreaseMessage
				.setText(MessagesIP5.lblReadTransferDataMessage);
		lblGatherInnerAddressIncreaseMessage
				.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_LINK_FOREGROUND));

		// gather outer address increase
		lblGatherOuterAddressIncrease = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblGatherOuterAddressIncrease = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblGatherOuterAddressIncrease.widthHint = lblWidth1;
		lblGatherOuterAddressIncrease
				.setLayoutData(gdLblGatherOuterAddressIncrease);
		lblGatherOuterAddressIncrease.setText("Gather outer address increment");

		txtGatherOuterAddressIncrease = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtGatherOuterAddressIncrease = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdTxtGatherOuterAddressIncrease.widthHint = txtWidth1;
		txtGatherOuterAddressIncrease
				.setLayoutData(gdTxtGatherOuterAddressIncrease);

		lblGatherOuterAddressIncreaseMessage = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblGatherOuterAddressIncreaseMessage = new GridData(
				SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdLblGatherOuterAddressIncreaseMessage.widthHint = lblWidth4;
		lblGatherOuterAddressIncreaseMessage
				.setLayoutData(gdLblGatherOuterAddressIncreaseMessage);
		lblGatherOuterAddressIncreaseMessage
				.setText(MessagesIP5.lblReadTransferDataMessage);
		lblGatherOuterAddressIncreaseMessage
				.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_LINK_FOREGROUND));

	}

	/**
	 * Two-column descriptor group. Row one holds the descriptor and DRQ initialize check boxes,
	 * row two the start selection pair, row three the first-descriptor and continuation boxes, row
	 * four the address pointer pair, and the nested register group comes after them.
	 */
	protected void initDescriptorGrp(Composite parent, int style) {
		grpDescriptorSetting = new Group(parent, style);
		grpDescriptorSetting.setLayout(new GridLayout(2, false));
		grpDescriptorSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false, 1, 1));
		grpDescriptorSetting.setText(MessagesIP5.grpDescriptorSetting);

		// descriptor enable checkbox
		btnDescriptorEnable = new Button(grpDescriptorSetting, SWT.CHECK);
		btnDescriptorEnable.setText("Enable descriptor");

		// drq initialize enable
		btnDrqInitializeEnable = new Button(grpDescriptorSetting, SWT.CHECK);
		// Takes the second cell of row one next to the descriptor enable box, and grabs horizontal
		// space.
		btnDrqInitializeEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1));
		btnDrqInitializeEnable.setText("Enable DRQ initialize");

		// transfer start selection
		lblDescriptorStartSelection = new Label(grpDescriptorSetting, SWT.NONE);
		GridData gdLblDescriptorStartSelection = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdLblDescriptorStartSelection.widthHint = lblWidth1;
		lblDescriptorStartSelection
				.setLayoutData(gdLblDescriptorStartSelection);
		lblDescriptorStartSelection.setText("Transfer start selection");

		cmbDescriptorStartSelection = new Combo(grpDescriptorSetting,
				SWT.READ_ONLY);
		GridData gdCmbDescriptorStartSelection = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gdCmbDescriptorStartSelection.widthHint = cmbWidth1;
		cmbDescriptorStartSelection.setLayoutData(gdCmbDescriptorStartSelection);

		// first descriptor enable
		btnFirstDescriptorEnable = new Button(grpDescriptorSetting, SWT.CHECK);
		GridData gdBtnFirstDescriptorEnable = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// Both check boxes on this row use the lblWidth3 hint, so the first column keeps roughly
		// the label width and the second box starts near the input column above. No text is set on
		// either box here.
		gdBtnFirstDescriptorEnable.widthHint = lblWidth3;
		btnFirstDescriptorEnable.setLayoutData(gdBtnFirstDescriptorEnable);

		// continuation enable
		btnContinuationEnable = new Button(grpDescriptorSetting, SWT.CHECK);		
		GridData gdBtnContinuationEnable = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdBtnContinuationEnable.widthHint = lblWidth3;
		btnContinuationEnable.setLayoutData(gdBtnContinuationEnable);

		// address pointer
		lblAddressPointer = new Label(grpDescriptorSetting, SWT.NONE);
		GridData gdLblAddressPointer = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblAddressPointer.widthHint = lblWidth1;
		lblAddressPointer.setLayoutData(gdLblAddressPointer);
		lblAddressPointer.setText("Address pointer");

		txtAddressPointer = new Text(grpDescriptorSetting, SWT.BORDER);
		GridData gdTxtAddressPointer = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdTxtAddressPointer.widthHint = txtWidth1;
		txtAddressPointer.setLayoutData(gdTxtAddressPointer);

		// Built last so the register group follows the address pointer row. Its GridData requests
		// a span of three columns inside this two-column grid.
		initDescriptorRegisterGrp(grpDescriptorSetting, SWT.NONE);

	}

	/**
	 * Four-column grid of eleven check boxes plus one blank label, filled row by row in creation
	 * order.
	 */
	protected void initDescriptorRegisterGrp(Composite parent, int style) {
		grpUpdatedRegisterSetting = new Group(parent, style);
		grpUpdatedRegisterSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 3, 1));
		grpUpdatedRegisterSetting.setLayout(new GridLayout(4, false));
		grpUpdatedRegisterSetting.setText(MessagesIP5.grpDescriptorRegisterSetting);

		// DMAjSAR_n
		btnDMAjSARn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjSARn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjSARn.widthHint = btnWidth;
		btnDMAjSARn.setLayoutData(gdBtnDMAjSARn);
		btnDMAjSARn.setText("DMAjSAR_n");

		// DMAjDAR_n
		btnDMAjDARn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjDARn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjDARn.widthHint = btnWidth;
		btnDMAjDARn.setLayoutData(gdBtnDMAjDARn);
		btnDMAjDARn.setText("DMAjDAR_n");

		// DMAjTSR_n
		btnDMAjTSRn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjTSRn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjTSRn.widthHint = btnWidth;
		btnDMAjTSRn.setLayoutData(gdBtnDMAjTSRn);
		btnDMAjTSRn.setText("DMAjTSR_n");

		// DMAjTMR_n
		btnDMAjTMRn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		// The fourth box of each row (TMR here, SOAI in the second row) grabs horizontal space, so
		// spare width goes to the last column and the first three stay at btnWidth.
		GridData gdBtnDMAjTMRn = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdBtnDMAjTMRn.widthHint = btnWidth;
		btnDMAjTMRn.setLayoutData(gdBtnDMAjTMRn);
		btnDMAjTMRn.setText("DMAjTMR_n");

		// DMAjGIAI_n
		btnDMAjGIAIn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjGIAIn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjGIAIn.widthHint = btnWidth;
		btnDMAjGIAIn.setLayoutData(gdBtnDMAjGIAIn);
		btnDMAjGIAIn.setText("DMAjGIAI_n");

		// DMAjGOAI_n
		btnDMAjGOAIn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjGOAIn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjGOAIn.widthHint = btnWidth;
		btnDMAjGOAIn.setLayoutData(gdBtnDMAjGOAIn);
		btnDMAjGOAIn.setText("DMAjGOAI_n");

		// DMAjSIAI_n
		btnDMAjSIAIn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjSIAIn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjSIAIn.widthHint = btnWidth;
		btnDMAjSIAIn.setLayoutData(gdBtnDMAjSIAIn);
		btnDMAjSIAIn.setText("DMAjSIAI_n");

		// DMAjSOAI_n
		btnDMAjSOAIn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjSOAIn = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdBtnDMAjSOAIn.widthHint = btnWidth;
		btnDMAjSOAIn.setLayoutData(gdBtnDMAjSOAIn);
		btnDMAjSOAIn.setText("DMAjSOAI_n");

		// DMAjSGCR_n
		btnDMAjSGCRn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjSGCRn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjSGCRn.widthHint = btnWidth;
		btnDMAjSGCRn.setLayoutData(gdBtnDMAjSGCRn);
		btnDMAjSGCRn.setText("DMAjSGCR_n");

		// DMAjRS_n
		btnDMAjRSn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjRSn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjRSn.widthHint = btnWidth;
		btnDMAjRSn.setLayoutData(gdBtnDMAjRSn);
		btnDMAjRSn.setText("DMAjRS_n");

		// DMAjBUFCR_n
		btnDMAjBUFCRn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		// The eleventh box. With SGCR and RS it fills three cells of the third row, and the blank
		// label created after it takes the fourth cell, completing twelve cells in three rows of
		// four.
		GridData gdBtnDMAjBUFCRn = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdBtnDMAjBUFCRn.widthHint = btnWidth;
		btnDMAjBUFCRn.setLayoutData(gdBtnDMAjBUFCRn);
		btnDMAjBUFCRn.setText("DMAjBUFCR_n");
		
		// blank label
		new Label(grpUpdatedRegisterSetting, SWT.NONE);
	}

	/**
	 * Two-column group with the address error notify check box spanning a row, followed by one
	 * priority label-combo pair.
	 */
	protected void initGeneralInterruptGrp(Composite parent, int style) {
		grpGeneralInterruptSetting = new Group(parent, style);
		grpGeneralInterruptSetting.setLayout(new GridLayout(2, false));
		grpGeneralInterruptSetting.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		grpGeneralInterruptSetting
				.setText(MessagesIP5.grpGeneralInterruptSetting);
		toolkit.adapt(grpGeneralInterruptSetting);
		// The group itself is adapted to the toolkit and registered with paintBordersFor, which
		// the other groups on the page do not do.
		toolkit.paintBordersFor(grpGeneralInterruptSetting);

		// channel address err notify interrupt enable
		btnAddErrNotifyEnable = new Button(grpGeneralInterruptSetting,
				SWT.CHECK);
		btnAddErrNotifyEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 2, 1));

		// address err interrupt
		lblAddressErrIntPriority = new Label(grpGeneralInterruptSetting, SWT.NONE);
		GridData gdAddressErrIntPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		// This priority label sits in the general interrupt group but is bound in initializeUI to
		// the addressErrIntPriority option under the interrupt block.
		gdAddressErrIntPriority.widthHint = lblWidth1;
		lblAddressErrIntPriority.setLayoutData(gdAddressErrIntPriority);
		toolkit.adapt(lblAddressErrIntPriority, true, true);
		lblAddressErrIntPriority.setText("Priority");

		cmbAddressErrIntPriority = new Combo(grpGeneralInterruptSetting,
				SWT.READ_ONLY);
		GridData gdCmbAddressErrIntPriority = new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1);
		gdCmbAddressErrIntPriority.widthHint = cmbWidth1;
		cmbAddressErrIntPriority
				.setLayoutData(gdCmbAddressErrIntPriority);
		toolkit.adapt(cmbAddressErrIntPriority);
		toolkit.paintBordersFor(cmbAddressErrIntPriority);
	}

	protected void initInterruptGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		// Last group of the basic section, and the only one there whose layout data grabs vertical
		// space, so extra height ends up below its rows.
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true, 1, 1));
		grpInterruptSetting.setText(MessagesIP5.grpInterruptSetting);

		// channel address error interrupt enable
		btnAddErrIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		// Each of the three check boxes spans both columns, so they stack on separate rows above
		// the priority pair.
		btnAddErrIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1));

		// descriptor step end interrupt
		btnStepEndIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnStepEndIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1));
		btnStepEndIntEnable.setText("Enable descriptor step end interrupt");

		// transfer end interrupt
		btnTransferEndIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnTransferEndIntEnable.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 2, 1));
		btnTransferEndIntEnable.setText("Enable transfer end interrupt");

		// end int priority
		lblEndIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblEndIntPriority = new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1);
		gdLblEndIntPriority.widthHint = lblWidth1;
		lblEndIntPriority.setLayoutData(gdLblEndIntPriority);
		lblEndIntPriority.setText("Priority");

		cmbEndIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbEndIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdCmbEndIntPriority.widthHint = cmbWidth1;
		cmbEndIntPriority.setLayoutData(gdCmbEndIntPriority);
	}

	/**
	 * Adds the advanced section's expanded flag to whatever the superclass preference already
	 * holds.
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();
		// The key must match the one read in setPreference. Renaming it in only one place would
		// make saved states fall back to collapsed.
		preference.putBoolean("advancedSectionExpanded",
				advanceSection.isExpanded());
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);
		// If the key is missing the default is false, which matches the collapsed state the
		// constructor creates.
		boolean expanded = preference.getBoolean("advancedSectionExpanded",
				false);
		advanceSection.setExpanded(expanded);
	}

	/**
	 * Initialize the options that are used for data-binding between UI
	 * components and options.
	 */
	protected void initializeOption() {
		// The adapter result is dereferenced without a null check, so the allocatable has to
		// provide an IAllocatableOptionSource before this runs.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// acquire option sources for UI
		optPriorityMode = optionSource.getOption("priorityMode");
		optChannelMasterSPID = optionSource.getOption("masterSPID");
		optMasterUM = optionSource.getOption("masterUM");
		optSlowSpeedMode = optionSource.getOption("slowSpeedMode");
		optChanPriorityEnable = optionSource
				.getOption("channelPriorityEnable");
		optChanPriority = optionSource.getOption("channelPriority");
		// Every option fetched here except redundantEnable and triggerSourceGrp1 is later
		// dereferenced in initializeUI without a null check, so the option source must supply each
		// of these keys.
		optCountValue = optionSource.getOption("requestPriorityCountValue");
		// May return null; initializeUI handles that case by disposing the redundancy check box.
		optReduEnable = optionSource.getOption("redundantEnable");
		optChanAddressErrNotify = optionSource.getOption("addressErrIntEnable");
		optSourAddress = optionSource.getOption("sourceAddress");
		optSourAddressMode = optionSource.getOption("sourceAddressMode");
		optSourTransSize = optionSource.getOption("sourceTransactionSize");
		optDesAddress = optionSource.getOption("destinationAddress");
		optDesAddressMode = optionSource.getOption("destinationAddressMode");
		optDesTransSize = optionSource.getOption("destinationTransactionSize");
		optTransSize = optionSource.getOption("transferSize");
		optUpperLimitBuffer = optionSource.getOption("upperLimitBuffer");
		// The request source, trigger, transfer count, size limit, pre-load and DRQ options are
		// delegated to this overridable method, so a subclass can fetch them differently without
		// touching the rest of the lookups.
		createTransferRequestInitOption(optionSource);
		optScatterGatherFunSelect = optionSource.getOption("scatterAndGatherFunSelect");
		optZeroFill = optionSource.getOption("zeroFill");
		optScatterInnerCount = optionSource.getOption("scatterInnerRepeatCount");
		optScatterInnerIncrement = optionSource.getOption("innerScatterAddIncrement");
		optScatterOuterIncrement = optionSource.getOption("outerScatterAddIncrement");
		optGatherInnerCount = optionSource.getOption("gatherInnerRepeatCount");
		optGatherInnerIncrement = optionSource.getOption("innerGatherAddIncrement");
		optGatherOuterIncrement = optionSource.getOption("outerGatherAddIncrement");
		// advanced
		optDescriptorEnable = optionSource.getOption("descriptorEnable");
		optContinueEnable = optionSource.getOption("continuationEnable");
		optFirstDescriptorEnable = optionSource.getOption("firstDescriptorEnable");
		optTransStart = optionSource.getOption("transferStartSelection");
		optAddressPointer = optionSource.getOption("addressPointer");
		optDMAjSARn = optionSource.getOption("DMAjSAR_n");
		optDMAjDARn = optionSource.getOption("DMAjDAR_n");
		optDMAjTSRn = optionSource.getOption("DMAjTSR_n");
		optDMAjTMRn = optionSource.getOption("DMAjTMR_n");
		optDMAjGIAIn = optionSource.getOption("DMAjGIAI_n");
		optDMAjGOAIn = optionSource.getOption("DMAjGOAI_n");
		optDMAjSIAIn = optionSource.getOption("DMAjSIAI_n");
		optDMAjSOAIn = optionSource.getOption("DMAjSOAI_n");
		optDMAjSGCRn = optionSource.getOption("DMAjSGCR_n");
		optDMAjRSn = optionSource.getOption("DMAjRS_n");
		optDMAjBUFCRn = optionSource.getOption("DMAjBUFCR_n");
		// interrupt
		optAddressErrIntEnable = optionSource.getOption("chanAddressErrIntEnable");
		optAddressErrIntPriority = optionSource.getOption("addressErrIntPriority");
		optStepEndIntEnable = optionSource.getOption("stepEndIntEnable");
		optTransEndIntEnable = optionSource.getOption("transferEndIntEnable");
		optEndIntPriority = optionSource.getOption("endIntPriority");

	}

	/**
	 * Initialize UI by binding then with option value
	 */
	protected void initializeUI() {
		// Level0 and Level1 of the allocatable's channel give the two values that are inserted
		// into the general group title.
		String unit = getAllocatable().getChannel(ChannelLevel.Level0);
		String channel = getAllocatable().getChannel(ChannelLevel.Level1);
		// Replaces the plain title set in initGeneralGrp with one formatted from the same
		// MessagesIP5 text plus the unit and channel strings.
		grpGeneralSetting.setText(MessagesIP5.bind(MessagesIP5.grpGeneralSetting, unit, channel));
		// general
		new LabelTextBindingToOptionName(lblPriorityMode, optPriorityMode);
		new ComboBindingOption(cmbPriorityMode, optPriorityMode);

		new LabelBindingOption(lblReqPriorityCountValue, optCountValue);
		// Text fields bind to a named item of their option, cast to IDynamicItem. A missing item
		// name or an item of another type fails at this line.
		new TextBindingItem(txtReqPriorityCountValue,
				(IDynamicItem) optCountValue.getItem("requestPriorityCountValueItem"));

		// transfer mode
		new LabelTextBindingToOptionName(lblSpid, optChannelMasterSPID);
		new TextBindingItem(txtSpid,
				(IDynamicItem) optChannelMasterSPID.getItem("masterSPIDValue"));

		new LabelTextBindingToOptionName(lblUm, optMasterUM);
		new ComboBindingOption(cmbUM, optMasterUM);

		new LabelTextBindingToOptionName(lblSlowSpeedMode, optSlowSpeedMode);
		new ComboBindingOption(cmbSlowSpeedMode, optSlowSpeedMode);

		// Check boxes bind to the item named checked of their option, not to the option itself.
		new CheckButtonBindingItem(btnChannelRequestPriority,
				optChanPriorityEnable.getItem("checked"));

		new LabelBindingOption(lblChannelPriority, optChanPriority);
		new ComboBindingOption(cmbChannelPriority, optChanPriority);

		// The button is disposed instead of left unbound, so it disappears from the two-column
		// advanced transfer mode grid.
		if (optReduEnable != null) {
			new CheckButtonBindingItem(btnReduEnable, optReduEnable.getItem("checked"));
		} else {
			btnReduEnable.dispose();
		}

		// transfer info
		new CheckButtonBindingItem(btnAddErrNotifyEnable,
				optChanAddressErrNotify.getItem("checked"));

		new LabelTextBindingToOptionName(lblSourceAddress, optSourAddress);
		new TextBindingItem(txtSourceAddress, (IDynamicItem) optSourAddress.getItem("sourceAddressValue"));

		new LabelTextBindingToOptionName(lblSourceAddMode, optSourAddressMode);
		new ComboBindingOption(cmbSourceAddMode, optSourAddressMode);

		new LabelTextBindingToOptionName(lblSourceTransactionSize,
				optSourTransSize);
		new ComboBindingOption(cmbSourceTransactionSize, optSourTransSize);

		new LabelTextBindingToOptionName(lblDestinationAddress, optDesAddress);
		new TextBindingItem(txtDestinationAddress, (IDynamicItem) optDesAddress.getItem("destinationAddressValue"));

		new LabelTextBindingToOptionName(lblDestinationAddMode,
				optDesAddressMode);
		new ComboBindingOption(cmbDestinationAddMode, optDesAddressMode);

		new LabelTextBindingToOptionName(lblDestinationTransactionSize,
				optDesTransSize);
		new ComboBindingOption(cmbDestinationTransationSize, optDesTransSize);

		new LabelTextBindingToOptionName(lblTransferSize, optTransSize);
		new TextBindingItem(txtTransferSize, (IDynamicItem) optTransSize.getItem("transferSizeValue"));

		new LabelTextBindingToOptionName(lblUpperLimitBuffer,
				optUpperLimitBuffer);
		new TextBindingItem(txtUpperLimitBuffer, (IDynamicItem) optUpperLimitBuffer.getItem("upperLimitBufferValue"));

		// Called at this point so the transfer request and pre-load controls are bound after the
		// transfer info controls and before the gather and scatter block. A subclass override
		// changes only this part.
		createTransferRequestInitUi();

		// gather and scatter
		new LabelBindingOption(lblScatterAndGatherFunSelect,optScatterGatherFunSelect);
		new ComboBindingOption(cmbScatterAndGatherFunSelect,optScatterGatherFunSelect);
		
		new CheckButtonBindingItem(btnZeroFill, optZeroFill.getItem("checked"));

		new LabelBindingOption(lblScatterInnerRepeatCount, optScatterInnerCount);
		new TextBindingItem(txtScatterInnerRepeatCount, (IDynamicItem) optScatterInnerCount.getItem("scatterInnerRepeatCountValue"));

		new LabelBindingOption(lblScatterInnerAddressIncrease,optScatterInnerIncrement);
		new TextBindingItem(txtScatterInnerAddressIncrease,
				(IDynamicItem) optScatterInnerIncrement
						.getItem("innerScatterAddIncrementValue"));
		
		// Both scatter message labels follow the destination transaction size option, the same
		// option that drives the write transfer data size combo.
		new LabelTextBindingToItemName(lblScatterInnerAddressIncreaseMessage, optDesTransSize);

		new LabelBindingOption(lblScatterOuterAddressIncrease, optScatterOuterIncrement);
		new TextBindingItem(txtScatterOuterAddressIncrease, (IDynamicItem) optScatterOuterIncrement.getItem("outerScatterAddIncrementValue"));
		
		new LabelTextBindingToItemName(lblScatterOuterAddressIncreaseMessage, optDesTransSize);

		new LabelBindingOption(lblGatherInnerRepeatCount, optGatherInnerCount);
		new TextBindingItem(txtGatherInnerRepeatCount, (IDynamicItem) optGatherInnerCount.getItem("gatherInnerRepeatCountValue"));

		new LabelBindingOption(lblGatherInnerAddressIncrease, optGatherInnerIncrement);
		new TextBindingItem(txtGatherInnerAddressIncrease, (IDynamicItem) optGatherInnerIncrement.getItem("innerGatherAddIncrementValue"));
		
		// Both gather message labels follow the source transaction size option, the one behind the
		// read transfer data size combo.
		new LabelTextBindingToItemName(lblGatherInnerAddressIncreaseMessage, optSourTransSize);

		new LabelBindingOption(lblGatherOuterAddressIncrease, optGatherOuterIncrement);
		new TextBindingItem(txtGatherOuterAddressIncrease, (IDynamicItem) optGatherOuterIncrement.getItem("outerGatherAddIncrementValue"));
		
		new LabelTextBindingToItemName(lblGatherOuterAddressIncreaseMessage, optSourTransSize);

		// advanced
		new CheckButtonBindingItem(btnDescriptorEnable,
				optDescriptorEnable.getItem("checked"));
		// The continuation and first-descriptor check boxes get no text in initDescriptorGrp; here
		// they are bound to the checked item of their options.
		new CheckButtonBindingItem(btnContinuationEnable, optContinueEnable.getItem("checked"));
		
		new CheckButtonBindingItem(btnFirstDescriptorEnable, optFirstDescriptorEnable.getItem("checked"));
		
		
		new LabelBindingOption(lblDescriptorStartSelection, optTransStart);
		new ComboBindingOption(cmbDescriptorStartSelection, optTransStart);

		new LabelBindingOption(lblAddressPointer, optAddressPointer);
		new TextBindingItem(txtAddressPointer,
				(IDynamicItem) optAddressPointer
						.getItem("addressPointerValue"));

		// Each register check box binds to the checked item of the option with the same register
		// name, matching the creation order in initDescriptorRegisterGrp.
		new CheckButtonBindingItem(btnDMAjSARn, optDMAjSARn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjDARn, optDMAjDARn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjTSRn, optDMAjTSRn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjTMRn, optDMAjTMRn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjGIAIn, optDMAjGIAIn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjGOAIn, optDMAjGOAIn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjSIAIn, optDMAjSIAIn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjSOAIn, optDMAjSOAIn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjSGCRn, optDMAjSGCRn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjRSn, optDMAjRSn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjBUFCRn, optDMAjBUFCRn.getItem("checked"));

		// interrupt
		new CheckButtonBindingItem(btnAddErrIntEnable, optAddressErrIntEnable.getItem("checked"));
		// This binding targets the label and combo that initGeneralInterruptGrp placed in the
		// general interrupt group.
		new LabelBindingOption(lblAddressErrIntPriority, optAddressErrIntPriority);
		new ComboBindingOption(cmbAddressErrIntPriority,optAddressErrIntPriority);
		new CheckButtonBindingItem(btnStepEndIntEnable, optStepEndIntEnable.getItem("checked"));
		new CheckButtonBindingItem(btnTransferEndIntEnable, optTransEndIntEnable.getItem("checked"));
		
		new LabelBindingOption(lblEndIntPriority, optEndIntPriority);
		new ComboBindingOption(cmbEndIntPriority,optEndIntPriority);
	}

	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {
	}

	/**
	 * create ui for transfer and request init
	 */
	protected void createTransferRequestInitUi() {
		// Binds the controls for the options that createTransferRequestInitOption fetched, so both
		// methods must be overridden together if a subclass changes the option keys.
		new LabelTextBindingToOptionName(lblRequestSource, optRequestSource);
		new ComboBindingOption(cmbRequestSource, optRequestSource);
		
		new LabelBindingOption(lblGrp0SourceTrigger,optGrp0TriggerSource);
		new ComboBindingOption(cmbGrp0SourceTrigger,optGrp0TriggerSource);
		
		// Null when the option source has no triggerSourceGrp1 option; the else branch then
		// removes the group 1 controls.
		if (optGrp1TriggerSource != null) {
			// The option is looked up again by key instead of reading the field, and its selection
			// is dereferenced directly, so triggerSourceGrp1 must have a current selection here.
			IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
			// fall back to IRQ32 when the current group 1 selection is not effective
			ICondition condition = optionSource.getOption("triggerSourceGrp1").getSelection()
					.getAdapter(ICondition.class);
			// The check applies only when the selection adapts to an ICondition; a null condition
			// or an effective one leaves the current selection unchanged.
			if (condition != null && !condition.getEffective()) {
				// The selection is changed before the combo binding is created, so the combo
				// starts with the fallback already selected.
				optGrp1TriggerSource.setSelection("IRQ32");
			}
			new LabelBindingOption(lblGrp1SourceTrigger,optGrp1TriggerSource);
			new ComboBindingOption(cmbGrp1SourceTrigger,optGrp1TriggerSource);
			
		} else {
			// Both controls of the two-column row are disposed together, so the pairs below move
			// up one row without getting out of line.
			lblGrp1SourceTrigger.dispose();
			cmbGrp1SourceTrigger.dispose();
		}
		
		new LabelBindingOption(lblTransferCount,optTransCount);
		new TextBindingItem(txtTransferCount, (IDynamicItem) optTransCount
				.getItem("transferCountValue"));
		
		new LabelBindingOption(lblTransferSizeLimit,optTransSizeLimit);
		new ComboBindingOption(cmbTransferSizeLimit,optTransSizeLimit);
		
		// The pre-load check box sits in the pre-load group and the DRQ check box in the
		// descriptor group, but both are bound here together with the other request options.
		new CheckButtonBindingItem(btnPreloadEnable,optPreLoadEnable.getItem("checked"));
		new CheckButtonBindingItem(btnDrqInitializeEnable,optDRQInitEnable.getItem("checked"));
		
		new LabelBindingOption(lblFirstPreloadTrigger,optFirstPreLoadTrigger);
		new ComboBindingOption(cmbFirstPreloadTrigger,optFirstPreLoadTrigger);
	}

	/**
	 * create option for transfer and request init
	 * @param optionSource
	 */
	protected void createTransferRequestInitOption(IAllocatableOptionSource optionSource) {
		// Only triggerSourceGrp1 may be absent. The other seven options are dereferenced in
		// createTransferRequestInitUi without a null check, so the option source must provide
		// them.
		optRequestSource = optionSource.getOption("requestSource");
		optGrp0TriggerSource = optionSource.getOption("triggerSourceGrp0");
		optGrp1TriggerSource = optionSource.getOption("triggerSourceGrp1");
		optTransCount = optionSource.getOption("transferCount");
		optTransSizeLimit = optionSource.getOption("transferSizeLimit");
		optPreLoadEnable = optionSource.getOption("preLoadEnable");
		optDRQInitEnable = optionSource.getOption("initDRQEnable");
		optFirstPreLoadTrigger = optionSource.getOption("firstPreLoadTrigger");
	}

}
