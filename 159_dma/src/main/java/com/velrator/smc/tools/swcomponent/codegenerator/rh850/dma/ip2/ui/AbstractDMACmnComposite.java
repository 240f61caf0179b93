/*
 * Builds an Eclipse Forms page for one DMA channel's settings and ties its input widgets to named
 * options of the allocatable being edited. The constructor measures text widths, then lays out a
 * basic section that starts expanded and an advanced section that starts collapsed, each filled by
 * a series of group builders. Later, initializeOption fetches each option by string key into
 * fields. initializeUI then reads those fields to create binding objects, so initializeOption must
 * run first. Protected builders and empty hooks let a subclass replace groups or add options, and
 * the preference methods save whether the advanced section is expanded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2.MessagesIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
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
 * Subclasses inherit all widgets and the protected option fields and may override any protected
 * builder. An override must still assign the widget fields it replaces, because initializeUI
 * passes each of them to a binding.
 */
public abstract class AbstractDMACmnComposite extends AbstractComposite {

	/**
	 * Created in the constructor from this control's display. It creates the form and both
	 * sections, and it adapts several composites, labels and combos to form styling.
	 */
	protected FormToolkit toolkit;

	/**
	 * Created directly under this composite. It fills horizontally but does not grab extra
	 * vertical space.
	 */
	protected Form form;

	/**
	 * Body of form, in a default single-column grid, so the basic section sits above the advanced
	 * section.
	 */
	protected Composite formBody;

	/**
	 * The basic section starts expanded. The advanced section starts collapsed, and its expanded
	 * state is the value getPreference and setPreference save and restore.
	 */
	protected Section basicSection;
	protected Section advanceSection;
	/**
	 * Client composites of the two sections. Each is a one-column grid, so the groups added to it
	 * stack vertically in the order their builders run.
	 */
	protected Composite inbasicComposite;
	protected Composite inadvanceComposite;

	/**
	 * Widgets of the general group, built by initGeneralGrp. initializeUI replaces the group title
	 * with one formatted from the unit and channel.
	 */
	protected Group grpGeneralSetting;
	protected Label lblPriorityMode;
	protected Combo cmbPriorityMode;
	protected Label lblReqPriorityCountValue;
	protected Text txtReqPriorityCountValue;

	/**
	 * The SPID, UM and channel priority widgets are built by initTransferModeGrp. The slow speed
	 * mode label and combo are built by initAdvancedTransferModeSettingGrp, so they appear in the
	 * advanced section.
	 */
	protected Group grpTransferModeSetting;
	protected Label lblSpid;
	protected Text txtSpid;
	protected Label lblUm;
	protected Combo cmbUM;
	protected Label lblSlowSpeedMode;
	protected Combo cmbSlowSpeedMode;
	protected Button btnChannelRequestPriority;
	protected Label lblChannelPriority;
	protected Combo cmbChannelPriority;

	/**
	 * Most of these are built by initTransferDataGrp. btnAddErrNotifyEnable is created in
	 * initGeneralInterruptGrp, and the upper limit buffer label and text are created in
	 * initPreLoadSettingGrp.
	 */
	protected Group grpTransferDataInfoSetting;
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
	protected Label lblPegMessage;

	/**
	 * The request source rows come from initTransferRequestGrp. The preload controls are created
	 * in initPreLoadSettingGrp and btnDrqInitializeEnable in initDescriptorGrp, yet
	 * createTransferRequestInitUi binds them all together.
	 */
	protected Group grpTransferRequestSourceSetting;
	protected Label lblRequestSource;
	protected Combo cmbRequestSource;
	protected Label lblGrp0SourceTrigger;
	protected Combo cmbGrp0SourceTrigger;
	protected Label lblGrp1SourceTrigger;
	protected Combo cmbGrp1SourceTrigger;
	protected Label lblTransferCount;
	protected Text txtTransferCount;
	protected Combo cmbTransferSizeLimit;
	protected Label lblTransferSizeLimit;
	protected Button btnPreloadEnable;
	protected Button btnDrqInitializeEnable;
	protected Label lblFirstPreloadTrigger;
	protected Combo cmbFirstPreloadTrigger;

	/**
	 * Built by initGatherScatterGrp. The four message labels are bound to the read or write
	 * transfer size option rather than to an option of their own.
	 */
	protected Group grpGatherAndScatterSetting;
	protected Label lblScatterAndGatherFunSelect;
	protected Combo cmbScatterAndGatherFunSelect;
	protected Button btnZeroFill;
	protected Label lblScatterInnerRepeatCount;
	protected Text txtScatterInnerRepeatCount;
	protected Label lblScatterInnerAddressIncrease;
	protected Text txtScatterInnerAddressIncrease;
	protected Label lblScatterInnerAddressIncreaseMessage;
	protected Label lblScatterOuterAddressIncrease;
	protected Text txtScatterOuterAddressIncrease;
	protected Label lblScatterOuterAddressIncreaseMessage;
	protected Label lblGatherInnerRepeatCount;
	protected Text txtGatherInnerRepeatCount;
	protected Label lblGatherInnerAddressIncrease;
	protected Text txtGatherInnerAddressIncrease;
	protected Label lblGatherInnerAddressIncreaseMessage;
	protected Label lblGatherOuterAddressIncrease;
	protected Text txtGatherOuterAddressIncrease;
	protected Label lblGatherOuterAddressIncreaseMessage;

	/**
	 * Built by initDescriptorGrp. btnFirstDescriptorEnable and btnContinuationEnable get no
	 * caption there, only a check-button binding in initializeUI.
	 */
	protected Group grpDescriptorSetting;
	protected Button btnDescriptorEnable;
	protected Button btnContinuationEnable;
	protected Button btnFirstDescriptorEnable;
	protected Label lblDescriptorStartSelection;
	protected Combo cmbDescriptorStartSelection;
	protected Label lblAddressPointer;
	protected Text txtAddressPointer;

	/**
	 * Eleven check boxes, each bound to the option whose key equals its caption.
	 * initDescriptorRegisterGrp lays them out four per row inside the descriptor group.
	 */
	protected Group grpUpdatedRegisterSetting;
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

	/**
	 * The address error priority label and combo live in the general interrupt group. The other
	 * interrupt widgets live in the group built by initInterruptGrp.
	 */
	protected Group grpInterruptSetting;
	protected Button btnAddErrIntEnable;
	protected Label lblAddressErrIntPriority;
	protected Combo cmbAddressErrIntPriority;
	protected Button btnStepEndIntEnable;
	protected Button btnTransferEndIntEnable;
	protected Label lblEndIntPriority;
	protected Combo cmbEndIntPriority;

	/**
	 * The advanced transfer mode and preload groups go into the advanced section. The general
	 * interrupt group goes into the basic section.
	 */
	protected Group grpAdvancedTransModeSetting;
	protected Group grpPreloadSetting;
	protected Group grpGeneralInterruptSetting;

	// define the member variables of options
	private IOption optPriorityMode;
	/**
	 * Each option field stays null until initializeOption looks it up. initializeUI calls getItem
	 * on most of them, so running it first ends in a NullPointerException.
	 */
	private IOption optChannelMasterSPID;
	private IOption optMasterUM;
	private IOption optSlowSpeedMode;
	private IOption optChanPriorityEnable;
	private IOption optChanPriority;
	private IOption optCountValue;

	/**
	 * Filled from key addressErrIntEnable and bound to btnAddErrNotifyEnable. The similarly named
	 * optAddressErrIntEnable is filled from key chanAddressErrIntEnable instead.
	 */
	private IOption optChanAddressErrNotify;

	private IOption optSourAddress;
	private IOption optSourAddressMode;
	private IOption optSourTransSize;
	private IOption optDesAddress;
	private IOption optDesAddressMode;
	private IOption optDesTransSize;
	private IOption optTransSize;
	private IOption optUpperLimitBuffer;

	// define the member variables of options
	protected IOption optRequestSource;
	/**
	 * Protected, unlike most option fields, so a subclass that overrides
	 * createTransferRequestInitOption and createTransferRequestInitUi can set and read them. Only
	 * createTransferRequestInitOption assigns them in this class.
	 */
	protected IOption optGrp0TriggerSource;
	protected IOption optGrp1TriggerSource;
	protected IOption optTransCount;
	protected IOption optTransSizeLimit;
	protected IOption optPreLoadEnable;
	protected IOption optDRQInitEnable;
	protected IOption optFirstPreLoadTrigger;
	private IOption optScatterGatherFunSelect;
	private IOption optZeroFill;
	private IOption optScatterInnerCount;
	private IOption optScatterInnerIncrement;
	private IOption optScatterOuterIncrement;
	private IOption optGatherInnerCount;
	private IOption optGatherInnerIncrement;
	private IOption optGatherOuterIncrement;
	private IOption optDescriptorEnable;
	private IOption optContinueEnable;
	private IOption optFirstDescriptorEnable;
	private IOption optTransStart;
	private IOption optAddressPointer;

	/**
	 * Looked up under keys identical to the check box captions in the register group. Each is
	 * bound through its item named checked.
	 */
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

	/**
	 * Options of the two interrupt groups. The enable options drive check boxes through their
	 * checked items, and the priority options back whole combos.
	 */
	private IOption optAddressErrIntEnable;
	private IOption optAddressErrIntPriority;
	private IOption optStepEndIntEnable;
	private IOption optTransEndIntEnable;
	private IOption optEndIntPriority;

	// widths
	protected int lblWidth1 = 210;
	/**
	 * These starting pixel values last only until the constructor replaces every width field with
	 * the measured extent of a template string. The protected widths are also available to
	 * subclass builders.
	 */
	protected int cmbWidth1 = 185;
	protected int txtWidth1 = 200;

	/**
	 * Used only by builders in this class: the narrow second label and combo of four-column rows,
	 * check box widths, the descriptor check boxes (lblWidth3) and the gather/scatter message
	 * labels (lblWidth4).
	 */
	private int lblWidth2 = 110;
	/**
	 * Indent placed before the right-aligned labels in the middle of four-column rows, such as the
	 * UM and address mode labels. It keeps them apart from the text field in the previous column.
	 */
	private int lblHorizontalIndent = 10;
	private int cmbWidth2 = 110;
	private int btnWidth = 150;
	private int lblWidth3 = 216;
	private int lblWidth4 = 216;

	// initial strings
	private static final String LBL_WIDTH1_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAA";
	/**
	 * Template strings measured in the constructor. A longer string yields a wider hint, so
	 * widening a column means lengthening its string. LBL_HORIZONTAL_INDEX sets the indent rather
	 * than a width.
	 */
	private static final String CMB_WIDTH1_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String TXT_WIDTH1_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH2_STR = "AAAAAAAAAAAAAAAAAA";
	private static final String CMB_WIDTH2_STR = "AAAAAAAAAAAAAAAA";
	private static final String LBL_HORIZONTAL_INDEX = "AA";
	private static final String BTN_WIDTH = "AAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH3_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	private static final String LBL_WIDTH4_STR = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";

	/**
	 * Not read or written by any method in this class. initializeUI declares a local String of the
	 * same name that shadows it.
	 */
	protected int channel;

	/**
	 * Builds every widget at construction time but binds none of them. Bindings need the options,
	 * which initializeOption fetches later through getAllocatable.
	 */
	public AbstractDMACmnComposite(Composite parent, int style) {
		super(parent, style);
		// calculate the suitable width for composite in runtime
		GC gc = new GC(parent);

		// Converts each template to pixels with the parent's current font, so columns follow the
		// font size rather than the fixed defaults. For example, if each A renders 7 pixels wide,
		// the two-character indent template gives lblHorizontalIndent = 14 instead of the default
		// 10.
		lblWidth1 = gc.textExtent(LBL_WIDTH1_STR).x;
		cmbWidth1 = gc.textExtent(CMB_WIDTH1_STR).x;
		txtWidth1 = gc.textExtent(TXT_WIDTH1_STR).x;
		lblWidth2 = gc.textExtent(LBL_WIDTH2_STR).x;
		lblHorizontalIndent = gc.textExtent(LBL_HORIZONTAL_INDEX).x;
		cmbWidth2 = gc.textExtent(CMB_WIDTH2_STR).x;
		btnWidth = gc.textExtent(BTN_WIDTH).x;
		lblWidth3 = gc.textExtent(LBL_WIDTH3_STR).x;
		lblWidth4 = gc.textExtent(LBL_WIDTH4_STR).x;

		// The GC holds a native graphics resource, so it is disposed once measuring is done. Any
		// new width must be measured before this line.
		gc.dispose();

		// One column, so the form is the only cell and can fill this composite's width.
		setLayout(new GridLayout(1, false));

		toolkit = new FormToolkit(getDisplay());

		// create form
		form = toolkit.createForm(this);
		// Grabs horizontal but not vertical space, so the form's height follows its contents.
		form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		formBody = form.getBody();
		formBody.setLayout(new GridLayout());

		// create basic section
		basicSection = toolkit.createSection(formBody, Section.TWISTIE
				| Section.TITLE_BAR | Section.EXPANDED);
		// Section.EXPANDED makes this section open at start, and the twistie lets the user
		// collapse it.
		basicSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		basicSection.setText(MessagesIP2.basicSetting);

		// Must run after the section exists, because initBasicSectionGUI calls setClient on it.
		// All basic groups are therefore created during construction.
		initBasicSectionGUI(basicSection, SWT.NONE);

		// create advance section
		advanceSection = toolkit.createSection(formBody,
				Section.TITLE_BAR | Section.TWISTIE);
		// Created without Section.EXPANDED, so it stays collapsed until setPreference restores a
		// saved state. Unlike the basic section, it also grabs vertical space.
		advanceSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		advanceSection.setText(MessagesIP2.advancedSetting);

		initAdvancedSectionGUI(advanceSection, SWT.NONE);
	}

	/**
	 * Creates the section's client composite, adapts it to the toolkit's styling, and adds six
	 * groups. The grid has one column, so the call order is the top-to-bottom order on screen.
	 */
	private void initBasicSectionGUI(Section parent, int style) {
		inbasicComposite = new Composite(parent, style);
		toolkit.adapt(inbasicComposite);
		// setClient makes the section show and hide this composite when its twistie toggles.
		parent.setClient(inbasicComposite);
		inbasicComposite.setLayout(new GridLayout(1, false));
		initGeneralGrp(inbasicComposite, SWT.NONE);
		initTransferModeGrp(inbasicComposite, SWT.NONE);
		initTransferDataGrp(inbasicComposite, SWT.NONE);
		initTransferRequestGrp(inbasicComposite, SWT.NONE);
		// The general interrupt group is built before the interrupt group, so the address error
		// notify and priority controls appear above the end interrupt controls.
		initGeneralInterruptGrp(inbasicComposite, SWT.NONE);
		initInterruptGrp(inbasicComposite, SWT.NONE);
	}

	/**
	 * Same pattern as the basic section, with four groups. The descriptor group is built before
	 * the gather/scatter group, so it appears above it.
	 */
	private void initAdvancedSectionGUI(Section parent, int style) {
		inadvanceComposite = new Composite(parent, style);
		toolkit.adapt(inadvanceComposite);
		parent.setClient(inadvanceComposite);
		inadvanceComposite.setLayout(new GridLayout(1, false));
		initAdvancedTransferModeSettingGrp(inadvanceComposite, SWT.NONE);
		initPreLoadSettingGrp(inadvanceComposite, SWT.NONE);
		initDescriptorGrp(inadvanceComposite, SWT.NONE);
		initGatherScatterGrp(inadvanceComposite, SWT.NONE);
	}

	/**
	 * Two-column grid of label plus control: the arbitration mode combo is in row one and the
	 * request priority count text is in row two. initializeUI later attaches bindings to these
	 * same labels.
	 */
	protected void initGeneralGrp(Composite parent, int style) {
		grpGeneralSetting = new Group(parent, style);
		grpGeneralSetting.setText(MessagesIP2.grpGeneralSetting);
		grpGeneralSetting.setLayout(new GridLayout(2, false));
		grpGeneralSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		lblPriorityMode = new Label(grpGeneralSetting, SWT.NONE);
		GridData gdLblPriorityMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriorityMode.widthHint = lblWidth1;
		lblPriorityMode.setLayoutData(gdLblPriorityMode);
		lblPriorityMode.setText("Transfer arbitration mode");
		cmbPriorityMode = new Combo(grpGeneralSetting, SWT.READ_ONLY);
		GridData gdCmbPriorityMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriorityMode.widthHint = cmbWidth1;
		cmbPriorityMode.setLayoutData(gdCmbPriorityMode);
		// No GridData is set on this label, so it takes its preferred width rather than the
		// lblWidth1 hint used for the label above.
		lblReqPriorityCountValue = new Label(grpGeneralSetting, SWT.NONE);
		// Adapts the label and text to form styling with focus and keyboard tracking. The
		// arbitration mode label and combo above are not adapted.
		toolkit.adapt(lblReqPriorityCountValue, true, true);
		lblReqPriorityCountValue.setText("Request priority count value");
		txtReqPriorityCountValue = new Text(grpGeneralSetting, SWT.BORDER);
		GridData gdTxtReqPriorityCountValue = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtReqPriorityCountValue.widthHint = txtWidth1;
		txtReqPriorityCountValue.setLayoutData(gdTxtReqPriorityCountValue);
		toolkit.adapt(txtReqPriorityCountValue, true, true);
	}

	/**
	 * Four-column grid. The SPID label, SPID text, UM label and UM combo fill row one (4 cells).
	 * The check box spans all 4 in row two. The channel priority label takes 1 cell and its combo
	 * spans 3 in row three.
	 */
	protected void initTransferModeGrp(Composite parent, int style) {
		grpTransferModeSetting = new Group(parent, style);
		grpTransferModeSetting.setText(MessagesIP2.grpTransferModeSetting);
		grpTransferModeSetting.setLayout(new GridLayout(4, false));
		grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		lblSpid = new Label(grpTransferModeSetting, SWT.NONE);
		lblSpid.setText("Channel master SPID");
		txtSpid = new Text(grpTransferModeSetting, SWT.BORDER);
		GridData gdTxtSpid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSpid.widthHint = txtWidth1;
		txtSpid.setLayoutData(gdTxtSpid);
		// lblUm gets no text here. initializeUI attaches a LabelTextBindingToOptionName for
		// optMasterUM to it.
		lblUm = new Label(grpTransferModeSetting, SWT.NONE);
		lblUm.setAlignment(SWT.RIGHT);
		GridData gdLblUm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The indent plus right alignment keeps the UM label visually separate from the SPID text
		// field in the column before it.
		gdLblUm.horizontalIndent = lblHorizontalIndent;
		gdLblUm.widthHint = lblWidth2;
		lblUm.setLayoutData(gdLblUm);
		cmbUM = new Combo(grpTransferModeSetting, SWT.READ_ONLY);
		GridData gdCmbUM = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbUM.widthHint = cmbWidth2;
		cmbUM.setLayoutData(gdCmbUM);
		btnChannelRequestPriority = new Button(grpTransferModeSetting,
				SWT.CHECK);
		btnChannelRequestPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 4, 1));
		btnChannelRequestPriority.setText("Enable channel request priority");
		lblChannelPriority = new Label(grpTransferModeSetting, SWT.NONE);
		GridData gdLblChannelPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblChannelPriority.widthHint = lblWidth1;
		lblChannelPriority.setLayoutData(gdLblChannelPriority);
		lblChannelPriority.setText("Channel priority");
		cmbChannelPriority = new Combo(grpTransferModeSetting, SWT.READ_ONLY);
		// Spans three columns so the row totals four cells and anything added after it would start
		// a new row.
		GridData gdCmbChannelPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdCmbChannelPriority.widthHint = cmbWidth1;
		cmbChannelPriority.setLayoutData(gdCmbChannelPriority);
	}

	/**
	 * Four-column grid. The message label fills row one. Source and destination each take two
	 * rows: an address text with its address mode combo (4 cells), then a data size label with a
	 * combo spanning 3. The transfer size label and a text spanning 3 end the grid.
	 */
	protected void initTransferDataGrp(Composite parent, int style) {
		grpTransferDataInfoSetting = new Group(parent, style);
		grpTransferDataInfoSetting.setLayout(new GridLayout(4, false));
		GridData gdGrpTransferDataInfoSetting = new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1);
		gdGrpTransferDataInfoSetting.widthHint = lblWidth1;
		grpTransferDataInfoSetting.setLayoutData(gdGrpTransferDataInfoSetting);
		grpTransferDataInfoSetting
				.setText(MessagesIP2.grpTransferDataInfoSetting);

		// Spans all four columns so it sits alone above the address rows. Its text comes from
		// MessagesIP2 and is drawn in the link foreground color.
		lblPegMessage = new Label(grpTransferDataInfoSetting, SWT.NONE);
		lblPegMessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		lblPegMessage.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblPegMessage.setText(MessagesIP2.lblPegMessage);

		lblSourceAddress = new Label(grpTransferDataInfoSetting, SWT.NONE);
		GridData gdLblSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSourceAddress.widthHint = lblWidth1;
		lblSourceAddress.setLayoutData(gdLblSourceAddress);
		lblSourceAddress.setText("Source address");
		txtSourceAddress = new Text(grpTransferDataInfoSetting, SWT.BORDER);
		GridData gdTxtSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSourceAddress.widthHint = txtWidth1;
		txtSourceAddress.setLayoutData(gdTxtSourceAddress);
		lblSourceAddMode = new Label(grpTransferDataInfoSetting, SWT.NONE);
		lblSourceAddMode.setAlignment(SWT.RIGHT);
		GridData gdLblSourceAddMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSourceAddMode.horizontalIndent = lblHorizontalIndent;
		gdLblSourceAddMode.widthHint = lblWidth2;
		lblSourceAddMode.setLayoutData(gdLblSourceAddMode);
		lblSourceAddMode.setText("Address mode");
		cmbSourceAddMode = new Combo(grpTransferDataInfoSetting, SWT.READ_ONLY);
		GridData gdCmbSourceAddMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbSourceAddMode.widthHint = cmbWidth2;
		cmbSourceAddMode.setLayoutData(gdCmbSourceAddMode);
		lblSourceTransactionSize = new Label(grpTransferDataInfoSetting,
				SWT.NONE);
		GridData gdLblSourceTransactionSize = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblSourceTransactionSize.widthHint = lblWidth1;
		lblSourceTransactionSize.setLayoutData(gdLblSourceTransactionSize);
		lblSourceTransactionSize.setText("Read transfer data size");
		cmbSourceTransactionSize = new Combo(grpTransferDataInfoSetting,
				SWT.READ_ONLY);
		// A span of three completes the row started by the read data size label (1 + 3 = 4 cells).
		GridData gdCmbSourceTransactionSize = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				3, 1);
		gdCmbSourceTransactionSize.widthHint = cmbWidth1;
		cmbSourceTransactionSize.setLayoutData(gdCmbSourceTransactionSize);
		lblDestinationAddress = new Label(grpTransferDataInfoSetting, SWT.NONE);
		GridData gdLblDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblDestinationAddress.widthHint = lblWidth1;
		lblDestinationAddress.setLayoutData(gdLblDestinationAddress);
		lblDestinationAddress.setText("Destination address");
		txtDestinationAddress = new Text(grpTransferDataInfoSetting, SWT.BORDER);
		GridData gdTxtDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtDestinationAddress.widthHint = txtWidth1;
		txtDestinationAddress.setLayoutData(gdTxtDestinationAddress);
		lblDestinationAddMode = new Label(grpTransferDataInfoSetting, SWT.NONE);
		GridData gdLblDestinationAddMode = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblDestinationAddMode.horizontalIndent = lblHorizontalIndent;
		gdLblDestinationAddMode.widthHint = lblWidth2;
		lblDestinationAddMode.setLayoutData(gdLblDestinationAddMode);
		lblDestinationAddMode.setAlignment(SWT.RIGHT);
		lblDestinationAddMode.setText("Address mode");
		cmbDestinationAddMode = new Combo(grpTransferDataInfoSetting, SWT.READ_ONLY);
		GridData gdCmbDestinationAddMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbDestinationAddMode.widthHint = cmbWidth2;
		cmbDestinationAddMode.setLayoutData(gdCmbDestinationAddMode);
		lblDestinationTransactionSize = new Label(grpTransferDataInfoSetting,
				SWT.NONE);
		GridData gdLblDestinationTransactionSize = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblDestinationTransactionSize.widthHint = lblWidth1;
		lblDestinationTransactionSize
				.setLayoutData(gdLblDestinationTransactionSize);
		lblDestinationTransactionSize.setText("Write transfer data size");
		cmbDestinationTransationSize = new Combo(grpTransferDataInfoSetting,
				SWT.READ_ONLY);
		GridData gdCmbDestinationTransationSize = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 3, 1);
		gdCmbDestinationTransationSize.widthHint = cmbWidth1;
		cmbDestinationTransationSize.setLayoutData(gdCmbDestinationTransationSize);
		// No layout data is set, so this label takes one cell at its preferred width rather than
		// the lblWidth1 hint the other labels here use.
		lblTransferSize = new Label(grpTransferDataInfoSetting, SWT.NONE);
		lblTransferSize.setText("Transfer size");
		txtTransferSize = new Text(grpTransferDataInfoSetting, SWT.BORDER);
		GridData gdTxtTransferSize = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdTxtTransferSize.widthHint = txtWidth1;
		txtTransferSize.setLayoutData(gdTxtTransferSize);
	}

	/**
	 * Two-column label/control grid with five rows: request source, group 0 trigger, group 1
	 * trigger, transfer size limit and transfer count. Unlike the other basic groups, it does not
	 * grab horizontal space.
	 */
	protected void initTransferRequestGrp(Composite parent, int style) {
		grpTransferRequestSourceSetting = new Group(parent, style);
		grpTransferRequestSourceSetting.setLayout(new GridLayout(2, false));
		grpTransferRequestSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
				false, 1, 1));
		grpTransferRequestSourceSetting
				.setText(MessagesIP2.grpTransferRequestSourceSetting);
		lblRequestSource = new Label(grpTransferRequestSourceSetting, SWT.NONE);
		// Right-aligned within its lblWidth1 cell, unlike the left-aligned labels below it.
		GridData gdLblRequestSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblRequestSource.widthHint = lblWidth1;
		lblRequestSource.setLayoutData(gdLblRequestSource);
		lblRequestSource.setText("Request source");
		cmbRequestSource = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gdCmbRequestSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbRequestSource.widthHint = cmbWidth1;
		cmbRequestSource.setLayoutData(gdCmbRequestSource);
		lblGrp0SourceTrigger = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		// The two trigger labels get no GridData, so they keep their preferred width. They are
		// adapted to form styling with focus and keyboard tracking, and their combos get toolkit
		// borders.
		toolkit.adapt(lblGrp0SourceTrigger, true, true);
		lblGrp0SourceTrigger.setText("Group 0 trigger source");
		cmbGrp0SourceTrigger = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gdCmbGrp0SourceTrigger = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbGrp0SourceTrigger.widthHint = cmbWidth1;
		cmbGrp0SourceTrigger.setLayoutData(gdCmbGrp0SourceTrigger);
		toolkit.adapt(cmbGrp0SourceTrigger);
		toolkit.paintBordersFor(cmbGrp0SourceTrigger);
		lblGrp1SourceTrigger = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		toolkit.adapt(lblGrp1SourceTrigger, true, true);
		lblGrp1SourceTrigger.setText("Group 1 trigger source");
		cmbGrp1SourceTrigger = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gdCmbGrp1SourceTrigger = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbGrp1SourceTrigger.widthHint = cmbWidth1;
		cmbGrp1SourceTrigger.setLayoutData(gdCmbGrp1SourceTrigger);
		toolkit.adapt(cmbGrp1SourceTrigger);
		toolkit.paintBordersFor(cmbGrp1SourceTrigger);
		// The size limit row is created before the transfer count row, so it appears above it on
		// screen.
		lblTransferSizeLimit = new Label(grpTransferRequestSourceSetting,
				SWT.NONE);
		lblTransferSizeLimit.setText("Transfer size limit");
		cmbTransferSizeLimit = new Combo(grpTransferRequestSourceSetting,
				SWT.READ_ONLY);
		GridData gdCmbTransferSizeLimit = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTransferSizeLimit.widthHint = cmbWidth1;
		cmbTransferSizeLimit.setLayoutData(gdCmbTransferSizeLimit);
		lblTransferCount = new Label(grpTransferRequestSourceSetting, SWT.NONE);
		GridData gdLblTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransferCount.widthHint = lblWidth1;
		lblTransferCount.setLayoutData(gdLblTransferCount);
		lblTransferCount.setText("Transfer count");
		txtTransferCount = new Text(grpTransferRequestSourceSetting, SWT.BORDER);
		GridData gdCmbTransferCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTransferCount.widthHint = txtWidth1;
		txtTransferCount.setLayoutData(gdCmbTransferCount);
	}

	/**
	 * Two-column group holding only the slow speed mode label and combo. It is the first group in
	 * the advanced section.
	 */
	protected void initAdvancedTransferModeSettingGrp(Composite parent, int style) {
		grpAdvancedTransModeSetting = new Group(parent, style);
		grpAdvancedTransModeSetting.setLayout(new GridLayout(2, false));
		grpAdvancedTransModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		grpAdvancedTransModeSetting.setText(MessagesIP2.grpAdvancedTransferModeSetting);
		lblSlowSpeedMode = new Label(grpAdvancedTransModeSetting, SWT.NONE);
		GridData gdLblSlowSpeedMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblSlowSpeedMode.widthHint = lblWidth1;
		lblSlowSpeedMode.setLayoutData(gdLblSlowSpeedMode);
		lblSlowSpeedMode.setText("Slow speed mode");
		cmbSlowSpeedMode = new Combo(grpAdvancedTransModeSetting, SWT.READ_ONLY);
		GridData gdCmbSlowSpeedMode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbSlowSpeedMode.widthHint = cmbWidth1;
		cmbSlowSpeedMode.setLayoutData(gdCmbSlowSpeedMode);
	}

	/**
	 * Two-column grid: the preload check box with an empty filler label, then the first preload
	 * trigger row and the upper limit buffer row.
	 */
	protected void initPreLoadSettingGrp(Composite parent, int style) {
		grpPreloadSetting = new Group(parent, style);
		grpPreloadSetting.setLayout(new GridLayout(2, false));
		grpPreloadSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpPreloadSetting.setText(MessagesIP2.grpPreLoadSetting);
		btnPreloadEnable = new Button(grpPreloadSetting, SWT.CHECK);
		btnPreloadEnable.setText("Enable pre-load");
		// Fills the second cell of row one. Without it, the first preload trigger label would sit
		// beside the check box and every following label/control pair would shift by one cell.
		new Label(grpPreloadSetting, SWT.NONE);
		lblFirstPreloadTrigger = new Label(grpPreloadSetting, SWT.NONE);
		GridData gdLblFirstPreloadTrigger = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblFirstPreloadTrigger.widthHint = lblWidth1;
		lblFirstPreloadTrigger.setLayoutData(gdLblFirstPreloadTrigger);
		lblFirstPreloadTrigger.setText("First pre-load trigger");
		cmbFirstPreloadTrigger = new Combo(grpPreloadSetting, SWT.READ_ONLY);
		GridData gdCmbFirstPreloadTrigger = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbFirstPreloadTrigger.widthHint = cmbWidth1;
		cmbFirstPreloadTrigger.setLayoutData(gdCmbFirstPreloadTrigger);
		// These widgets are placed here, but initializeUI binds them together with the transfer
		// data options.
		lblUpperLimitBuffer = new Label(grpPreloadSetting, SWT.NONE);
		toolkit.adapt(lblUpperLimitBuffer, true, true);
		lblUpperLimitBuffer.setText("Upper limit buffer");
		txtUpperLimitBuffer = new Text(grpPreloadSetting, SWT.BORDER);
		GridData gdTxtUpperLimitBuffer = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtUpperLimitBuffer.widthHint = txtWidth1;
		txtUpperLimitBuffer.setLayoutData(gdTxtUpperLimitBuffer);
		toolkit.adapt(txtUpperLimitBuffer, true, true);
	}

	/**
	 * Three-column grid: labels, then a text or combo, then a read/write message label. Rows
	 * without a message span the control over two columns, so each row still totals three cells.
	 * The zero fill check box spans all three.
	 */
	protected void initGatherScatterGrp(Composite parent, int style) {
		grpGatherAndScatterSetting = new Group(parent, style);
		grpGatherAndScatterSetting.setLayout(new GridLayout(3, false));
		grpGatherAndScatterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		grpGatherAndScatterSetting.setText(MessagesIP2.grpGatherScatterSetting);
		lblScatterAndGatherFunSelect = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblScatterAndGatherFunSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblScatterAndGatherFunSelect.widthHint = lblWidth1;
		lblScatterAndGatherFunSelect
				.setLayoutData(gdLblScatterAndGatherFunSelect);
		lblScatterAndGatherFunSelect.setText("Scatter and gather function select");
		cmbScatterAndGatherFunSelect = new Combo(grpGatherAndScatterSetting,
				SWT.READ_ONLY);
		GridData gdCmbScatterAndGatherFunSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				2, 1);
		gdCmbScatterAndGatherFunSelect.widthHint = cmbWidth1;
		cmbScatterAndGatherFunSelect.setLayoutData(gdCmbScatterAndGatherFunSelect);
		btnZeroFill = new Button(grpGatherAndScatterSetting, SWT.CHECK);
		GridData gdBtnZeroFill = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdBtnZeroFill.widthHint = btnWidth;
		btnZeroFill.setLayoutData(gdBtnZeroFill);
		btnZeroFill.setText("Zero fill");
		lblScatterInnerRepeatCount = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblScatterInnerRepeatCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblScatterInnerRepeatCount.widthHint = lblWidth1;
		lblScatterInnerRepeatCount.setLayoutData(gdLblScatterInnerRepeatCount);
		lblScatterInnerRepeatCount.setText("Repeat count of the inner");
		txtScatterInnerRepeatCount = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtInnerRepeatCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdTxtInnerRepeatCount.widthHint = txtWidth1;
		txtScatterInnerRepeatCount.setLayoutData(gdTxtInnerRepeatCount);
		lblScatterInnerAddressIncrease = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblScatterInnerAddressIncrease = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblScatterInnerAddressIncrease.widthHint = lblWidth1;
		lblScatterInnerAddressIncrease
				.setLayoutData(gdLblScatterInnerAddressIncrease);
		lblScatterInnerAddressIncrease
				.setText("Scatter inner address increment");
		txtScatterInnerAddressIncrease = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtScatterInnerAddressIncrease = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtScatterInnerAddressIncrease.widthHint = txtWidth1;
		txtScatterInnerAddressIncrease
				.setLayoutData(gdTxtScatterInnerAddressIncrease);
		// Message labels use lblWidth4, the widest template, and grab horizontal space. Scatter
		// rows show the write data message and gather rows the read data message.
		lblScatterInnerAddressIncreaseMessage = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblScatterInnerAddressIncreaseMessage = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdLblScatterInnerAddressIncreaseMessage.widthHint = lblWidth4;
		lblScatterInnerAddressIncreaseMessage
				.setLayoutData(gdLblScatterInnerAddressIncreaseMessage);
		lblScatterInnerAddressIncreaseMessage
				.setText(MessagesIP2.lblWriteTransferDataMessage);
		lblScatterInnerAddressIncreaseMessage
				.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblScatterOuterAddressIncrease = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblScatterOuterAddressIncrease = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblScatterOuterAddressIncrease.widthHint = lblWidth1;
		lblScatterOuterAddressIncrease
				.setLayoutData(gdLblScatterOuterAddressIncrease);
		lblScatterOuterAddressIncrease
				.setText("Scatter outer address increment");
		txtScatterOuterAddressIncrease = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtScatterOuterAddressIncrease = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtScatterOuterAddressIncrease.widthHint = txtWidth1;
		txtScatterOuterAddressIncrease
				.setLayoutData(gdTxtScatterOuterAddressIncrease);
		lblScatterOuterAddressIncreaseMessage = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblScatterOuterAddressIncreaseMessage = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdLblScatterOuterAddressIncreaseMessage.widthHint = lblWidth4;
		lblScatterOuterAddressIncreaseMessage
				.setLayoutData(gdLblScatterOuterAddressIncreaseMessage);
		lblScatterOuterAddressIncreaseMessage
				.setText(MessagesIP2.lblWriteTransferDataMessage);
		lblScatterOuterAddressIncreaseMessage
				.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		// The gather rows repeat the scatter layout: the repeat count text spans two columns and
		// each increment row ends with a message label.
		lblGatherInnerRepeatCount = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblGatherInnerRepeatCount = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdLblGatherInnerRepeatCount.widthHint = lblWidth1;
		lblGatherInnerRepeatCount.setLayoutData(gdLblGatherInnerRepeatCount);
		lblGatherInnerRepeatCount.setText("Repeat count of the inner");
		txtGatherInnerRepeatCount = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtGatherInnerRepeatCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2,
				1);
		gdTxtGatherInnerRepeatCount.widthHint = txtWidth1;
		txtGatherInnerRepeatCount.setLayoutData(gdTxtGatherInnerRepeatCount);
		lblGatherInnerAddressIncrease = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblGatherInnerAddressIncrease = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblGatherInnerAddressIncrease.widthHint = lblWidth1;
		lblGatherInnerAddressIncrease
				.setLayoutData(gdLblGatherInnerAddressIncrease);
		lblGatherInnerAddressIncrease.setText("Gather inner address increment");
		txtGatherInnerAddressIncrease = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtGatherInnerAddressIncrease = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtGatherInnerAddressIncrease.widthHint = txtWidth1;
		txtGatherInnerAddressIncrease
				.setLayoutData(gdTxtGatherInnerAddressIncrease);
		lblGatherInnerAddressIncreaseMessage = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblGatherInnerAddressIncreaseMessage = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdLblGatherInnerAddressIncreaseMessage.widthHint = lblWidth4;
		lblGatherInnerAddressIncreaseMessage
				.setLayoutData(gdLblGatherInnerAddressIncreaseMessage);
		lblGatherInnerAddressIncreaseMessage
				.setText(MessagesIP2.lblReadTransferDataMessage);
		lblGatherInnerAddressIncreaseMessage
				.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblGatherOuterAddressIncrease = new Label(grpGatherAndScatterSetting,
				SWT.NONE);
		GridData gdLblGatherOuterAddressIncrease = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblGatherOuterAddressIncrease.widthHint = lblWidth1;
		lblGatherOuterAddressIncrease
				.setLayoutData(gdLblGatherOuterAddressIncrease);
		lblGatherOuterAddressIncrease.setText("Gather outer address increment");
		txtGatherOuterAddressIncrease = new Text(grpGatherAndScatterSetting,
				SWT.BORDER);
		GridData gdTxtGatherOuterAddressIncrease = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtGatherOuterAddressIncrease.widthHint = txtWidth1;
		txtGatherOuterAddressIncrease
				.setLayoutData(gdTxtGatherOuterAddressIncrease);
		lblGatherOuterAddressIncreaseMessage = new Label(
				grpGatherAndScatterSetting, SWT.NONE);
		GridData gdLblGatherOuterAddressIncreaseMessage = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gdLblGatherOuterAddressIncreaseMessage.widthHint = lblWidth4;
		lblGatherOuterAddressIncreaseMessage
				.setLayoutData(gdLblGatherOuterAddressIncreaseMessage);
		lblGatherOuterAddressIncreaseMessage
				.setText(MessagesIP2.lblReadTransferDataMessage);
		lblGatherOuterAddressIncreaseMessage
				.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Two-column grid. The descriptor enable and DRQ initialize check boxes share row one, the
	 * transfer start label and combo form row two, and the first descriptor and continuation check
	 * boxes form row three. The address pointer row follows, then the register group last.
	 */
	protected void initDescriptorGrp(Composite parent, int style) {
		grpDescriptorSetting = new Group(parent, style);
		grpDescriptorSetting.setLayout(new GridLayout(2, false));
		grpDescriptorSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDescriptorSetting.setText(MessagesIP2.grpDescriptorSetting);
		btnDescriptorEnable = new Button(grpDescriptorSetting, SWT.CHECK);
		btnDescriptorEnable.setText("Enable descriptor");
		// This field belongs with the transfer request widgets, and createTransferRequestInitUi
		// binds it, even though it sits in this group.
		btnDrqInitializeEnable = new Button(grpDescriptorSetting, SWT.CHECK);
		btnDrqInitializeEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,
				1));
		btnDrqInitializeEnable.setText("Enable DRQ initialize");
		lblDescriptorStartSelection = new Label(grpDescriptorSetting, SWT.NONE);
		GridData gdLblDescriptorStartSelection = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblDescriptorStartSelection.widthHint = lblWidth1;
		lblDescriptorStartSelection.setLayoutData(gdLblDescriptorStartSelection);
		lblDescriptorStartSelection.setText("Transfer start selection");
		cmbDescriptorStartSelection = new Combo(grpDescriptorSetting,
				SWT.READ_ONLY);
		GridData gdCmbDescriptorStartSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdCmbDescriptorStartSelection.widthHint = cmbWidth1;
		cmbDescriptorStartSelection
				.setLayoutData(gdCmbDescriptorStartSelection);
		// This and the continuation check box get no caption here. Both use lblWidth3 as width
		// hint so the two columns line up.
		btnFirstDescriptorEnable = new Button(grpDescriptorSetting, SWT.CHECK);
		GridData gdBtnFirstDescriptorEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdBtnFirstDescriptorEnable.widthHint = lblWidth3;
		btnFirstDescriptorEnable
				.setLayoutData(gdBtnFirstDescriptorEnable);
		btnContinuationEnable = new Button(grpDescriptorSetting, SWT.CHECK);
		GridData gdBtnContinuationEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnContinuationEnable.widthHint = lblWidth3;
		btnContinuationEnable
				.setLayoutData(gdBtnContinuationEnable);
		lblAddressPointer = new Label(grpDescriptorSetting, SWT.NONE);
		GridData gdLblAddressPointer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblAddressPointer.widthHint = lblWidth1;
		lblAddressPointer.setLayoutData(gdLblAddressPointer);
		lblAddressPointer.setText("Address pointer");
		txtAddressPointer = new Text(grpDescriptorSetting, SWT.BORDER);
		GridData gdTxtAddressPointer = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtAddressPointer.widthHint = txtWidth1;
		txtAddressPointer.setLayoutData(gdTxtAddressPointer);

		// Nested inside the descriptor group and built last, so it sits below the address pointer
		// row across the full width.
		initDescriptorRegisterGrp(grpDescriptorSetting, SWT.NONE);
	}

	/**
	 * Four-column grid of eleven check boxes in rows of four, four and three, with an empty label
	 * filling the twelfth cell. The fourth and eighth boxes grab extra horizontal space, so any
	 * slack goes to the last column.
	 */
	protected void initDescriptorRegisterGrp(Composite parent, int style) {
		grpUpdatedRegisterSetting = new Group(parent, style);
		grpUpdatedRegisterSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3,
				1));
		grpUpdatedRegisterSetting.setLayout(new GridLayout(4, false));
		grpUpdatedRegisterSetting.setText(MessagesIP2.grpDescriptorRegisterSetting);

		btnDMAjSARn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjSARn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjSARn.widthHint = btnWidth;
		btnDMAjSARn.setLayoutData(gdBtnDMAjSARn);
		btnDMAjSARn.setText("DMAjSAR_n");
		btnDMAjDARn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjDARn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjDARn.widthHint = btnWidth;
		btnDMAjDARn.setLayoutData(gdBtnDMAjDARn);
		btnDMAjDARn.setText("DMAjDAR_n");
		btnDMAjTSRn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjTSRn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjTSRn.widthHint = btnWidth;
		btnDMAjTSRn.setLayoutData(gdBtnDMAjTSRn);
		btnDMAjTSRn.setText("DMAjTSR_n");
		btnDMAjTMRn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjTMRn = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdBtnDMAjTMRn.widthHint = btnWidth;
		btnDMAjTMRn.setLayoutData(gdBtnDMAjTMRn);
		btnDMAjTMRn.setText("DMAjTMR_n");
		btnDMAjGIAIn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjGIAIn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjGIAIn.widthHint = btnWidth;
		btnDMAjGIAIn.setLayoutData(gdBtnDMAjGIAIn);
		btnDMAjGIAIn.setText("DMAjGIAI_n");
		btnDMAjGOAIn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjGOAIn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjGOAIn.widthHint = btnWidth;
		btnDMAjGOAIn.setLayoutData(gdBtnDMAjGOAIn);
		btnDMAjGOAIn.setText("DMAjGOAI_n");
		btnDMAjSIAIn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjSIAIn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjSIAIn.widthHint = btnWidth;
		btnDMAjSIAIn.setLayoutData(gdBtnDMAjSIAIn);
		btnDMAjSIAIn.setText("DMAjSIAI_n");
		btnDMAjSOAIn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjSOAIn = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdBtnDMAjSOAIn.widthHint = btnWidth;
		btnDMAjSOAIn.setLayoutData(gdBtnDMAjSOAIn);
		btnDMAjSOAIn.setText("DMAjSOAI_n");
		btnDMAjSGCRn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjSGCRn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjSGCRn.widthHint = btnWidth;
		btnDMAjSGCRn.setLayoutData(gdBtnDMAjSGCRn);
		btnDMAjSGCRn.setText("DMAjSGCR_n");
		btnDMAjRSn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjRSn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjRSn.widthHint = btnWidth;
		btnDMAjRSn.setLayoutData(gdBtnDMAjRSn);
		btnDMAjRSn.setText("DMAjRS_n");
		btnDMAjBUFCRn = new Button(grpUpdatedRegisterSetting, SWT.CHECK);
		GridData gdBtnDMAjBUFCRn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnDMAjBUFCRn.widthHint = btnWidth;
		btnDMAjBUFCRn.setLayoutData(gdBtnDMAjBUFCRn);
		btnDMAjBUFCRn.setText("DMAjBUFCR_n");
		// Filler that completes the third row: 11 boxes plus 1 label give 12 cells, which is 3
		// full rows of 4.
		new Label(grpUpdatedRegisterSetting, SWT.NONE);
	}

	/**
	 * Two-column group adapted to form styling. The address error notify check box spans both
	 * columns, and the priority label and combo form row two.
	 */
	protected void initGeneralInterruptGrp(Composite parent, int style) {
		grpGeneralInterruptSetting = new Group(parent, style);
		grpGeneralInterruptSetting.setLayout(new GridLayout(2, false));
		grpGeneralInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));
		grpGeneralInterruptSetting
				.setText(MessagesIP2.grpGeneralInterruptSetting);
		toolkit.adapt(grpGeneralInterruptSetting);
		toolkit.paintBordersFor(grpGeneralInterruptSetting);
		// No caption is set here. initializeUI binds it to the option read under key
		// addressErrIntEnable.
		btnAddErrNotifyEnable = new Button(grpGeneralInterruptSetting,
				SWT.CHECK);
		btnAddErrNotifyEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 2, 1));
		lblAddressErrIntPriority = new Label(grpGeneralInterruptSetting,
				SWT.NONE);
		GridData gdAddressErrIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdAddressErrIntPriority.widthHint = lblWidth1;
		lblAddressErrIntPriority.setLayoutData(gdAddressErrIntPriority);
		toolkit.adapt(lblAddressErrIntPriority, true, true);
		lblAddressErrIntPriority.setText("Priority");
		cmbAddressErrIntPriority = new Combo(grpGeneralInterruptSetting,
				SWT.READ_ONLY);
		GridData gdCmbAddressErrIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbAddressErrIntPriority.widthHint = cmbWidth1;
		cmbAddressErrIntPriority.setLayoutData(gdCmbAddressErrIntPriority);
		toolkit.adapt(cmbAddressErrIntPriority);
		toolkit.paintBordersFor(cmbAddressErrIntPriority);
	}

	/**
	 * Two-column group where three check boxes each span both columns, followed by the end
	 * interrupt priority row. It is the only basic group that grabs vertical space.
	 */
	protected void initInterruptGrp(Composite parent, int style) {
		grpInterruptSetting = new Group(parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpInterruptSetting.setText(MessagesIP2.grpInterruptSetting);

		// Created without a caption. initializeUI binds it to the option read under key
		// chanAddressErrIntEnable.
		btnAddErrIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnAddErrIntEnable
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnStepEndIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnStepEndIntEnable
				.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnStepEndIntEnable.setText("Enable descriptor step end interrupt");
		btnTransferEndIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnTransferEndIntEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,
				2, 1));
		btnTransferEndIntEnable.setText("Enable transfer end interrupt");
		lblEndIntPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblEndIntPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblEndIntPriority.widthHint = lblWidth1;
		lblEndIntPriority.setLayoutData(gdLblEndIntPriority);
		lblEndIntPriority.setText("Priority");
		cmbEndIntPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbEndIntPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbEndIntPriority.widthHint = cmbWidth1;
		cmbEndIntPriority.setLayoutData(gdCmbEndIntPriority);
	}

	/**
	 * Adds the advanced section's expanded flag to what the parent class stores, under the key
	 * advancedSectionExpanded that setPreference reads back.
	 */
	@Override
	public CompositePreference getPreference() {
		CompositePreference preference = super.getPreference();
		preference.putBoolean("advancedSectionExpanded",
				advanceSection.isExpanded());
		return preference;

	}

	@Override
	public void setPreference(CompositePreference preference) {
		super.setPreference(preference);

		// Defaults to false, so a preference saved without this key leaves the advanced section
		// collapsed, matching its initial state.
		boolean b = preference.getBoolean("advancedSectionExpanded", false);
		advanceSection.setExpanded(b);

	}

	/**
	 * Fetches each option by string key into its field, roughly in the order of the groups they
	 * feed, and calls the two hook methods at fixed points. It must run before initializeUI, which
	 * dereferences these fields.
	 */
	protected void initializeOption() {
		// The adapter is used directly. An adapter of any other type fails here with a
		// ClassCastException.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// initialize the member variables of options
		optPriorityMode = optionSource.getOption("priorityMode");
		optChannelMasterSPID = optionSource.getOption("masterSPID");
		optMasterUM = optionSource.getOption("masterUM");
		optSlowSpeedMode = optionSource.getOption("slowSpeedMode");
		optChanPriorityEnable = optionSource
				.getOption("channelPriorityEnable");
		optChanPriority = optionSource.getOption("channelPriority");
		optCountValue = optionSource.getOption("requestPriorityCountValue");

		// Empty here. A subclass can fetch extra options at this point using the same option
		// source.
		createBtnReduEnableInitOption(optionSource);

		// Key addressErrIntEnable goes to optChanAddressErrNotify, which drives
		// btnAddErrNotifyEnable.
		optChanAddressErrNotify = optionSource.getOption("addressErrIntEnable");

		optSourAddress = optionSource.getOption("sourceAddress");
		optSourAddressMode = optionSource.getOption("sourceAddressMode");
		optSourTransSize = optionSource.getOption("sourceTransactionSize");
		optDesAddress = optionSource.getOption("destinationAddress");
		optDesAddressMode = optionSource.getOption("destinationAddressMode");
		optDesTransSize = optionSource.getOption("destinationTransactionSize");
		optTransSize = optionSource.getOption("transferSize");
		optUpperLimitBuffer = optionSource.getOption("upperLimitBuffer");

		// Fills the protected request source and preload fields. An override that skips any of
		// them leaves that field null for createTransferRequestInitUi.
		createTransferRequestInitOption(optionSource);

		optScatterGatherFunSelect = optionSource
				.getOption("scatterAndGatherFunSelect");
		optZeroFill = optionSource.getOption("zeroFill");
		optScatterInnerCount = optionSource
				.getOption("scatterInnerRepeatCount");
		optScatterInnerIncrement = optionSource
				.getOption("innerScatterAddIncrement");
		optScatterOuterIncrement = optionSource
				.getOption("outerScatterAddIncrement");
		optGatherInnerCount = optionSource.getOption("gatherInnerRepeatCount");
		optGatherInnerIncrement = optionSource
				.getOption("innerGatherAddIncrement");
		optGatherOuterIncrement = optionSource
				.getOption("outerGatherAddIncrement");
		optDescriptorEnable = optionSource.getOption("descriptorEnable");
		optContinueEnable = optionSource.getOption("continuationEnable");
		optFirstDescriptorEnable = optionSource
				.getOption("firstDescriptorEnable");
		optTransStart = optionSource.getOption("transferStartSelection");
		optAddressPointer = optionSource.getOption("addressPointer");

		// Keys are identical to the check box captions in the register group.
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

		// Key chanAddressErrIntEnable goes to optAddressErrIntEnable, the reverse of the naming
		// used for optChanAddressErrNotify above.
		optAddressErrIntEnable = optionSource
				.getOption("chanAddressErrIntEnable");
		optAddressErrIntPriority = optionSource
				.getOption("addressErrIntPriority");
		optStepEndIntEnable = optionSource.getOption("stepEndIntEnable");
		optTransEndIntEnable = optionSource.getOption("transferEndIntEnable");
		optEndIntPriority = optionSource.getOption("endIntPriority");
	}

	/**
	 * Retitles the general group with unit and channel, then creates binding objects pairing
	 * widgets with the option fields. The bindings are not stored, and no widget value is set
	 * directly here.
	 */
	protected void initializeUI() {
		// The Level0 and Level1 channel strings of the allocatable become the two arguments of the
		// general group title message.
		String unit = getAllocatable().getChannel(ChannelLevel.Level0);
		String channel = getAllocatable().getChannel(ChannelLevel.Level1);
		grpGeneralSetting.setText(MessagesIP2.bind(
				MessagesIP2.grpGeneralSetting, unit, channel));

		new LabelTextBindingToOptionName(lblPriorityMode, optPriorityMode);
		new ComboBindingOption(cmbPriorityMode, optPriorityMode);
		new LabelBindingOption(lblReqPriorityCountValue, optCountValue);
		// The item is cast to IDynamicItem. If getItem returns an object of another type, the cast
		// throws a ClassCastException here; the same holds for every text binding below.
		new TextBindingItem(txtReqPriorityCountValue,
				(IDynamicItem) optCountValue
						.getItem("requestPriorityCountValueItem"));
		new LabelTextBindingToOptionName(lblSpid, optChannelMasterSPID);
		new TextBindingItem(txtSpid, (IDynamicItem) optChannelMasterSPID
				.getItem("masterSPIDValue"));
		new LabelTextBindingToOptionName(lblUm, optMasterUM);
		new ComboBindingOption(cmbUM, optMasterUM);
		new LabelTextBindingToOptionName(lblSlowSpeedMode, optSlowSpeedMode);
		new ComboBindingOption(cmbSlowSpeedMode, optSlowSpeedMode);
		// Check boxes bind to the option's item named checked, not to the option itself, while
		// combos bind to the whole option.
		new CheckButtonBindingItem(btnChannelRequestPriority,
				optChanPriorityEnable.getItem("checked"));
		new LabelBindingOption(lblChannelPriority, optChanPriority);
		new ComboBindingOption(cmbChannelPriority, optChanPriority);

		// Empty in this class, mirroring createBtnReduEnableInitOption in initializeOption. A
		// subclass can bind extra widgets at this point.
		createBtnReduEnableInitUi();

		new CheckButtonBindingItem(btnAddErrNotifyEnable,
				optChanAddressErrNotify.getItem("checked"));
		new LabelTextBindingToOptionName(lblSourceAddress, optSourAddress);
		new TextBindingItem(txtSourceAddress, (IDynamicItem) optSourAddress
				.getItem("sourceAddressValue"));
		new LabelTextBindingToOptionName(lblSourceAddMode, optSourAddressMode);
		new ComboBindingOption(cmbSourceAddMode, optSourAddressMode);
		new LabelTextBindingToOptionName(lblSourceTransactionSize, optSourTransSize);
		new ComboBindingOption(cmbSourceTransactionSize, optSourTransSize);
		new LabelTextBindingToOptionName(lblDestinationAddress, optDesAddress);
		new TextBindingItem(txtDestinationAddress, (IDynamicItem) optDesAddress
				.getItem("destinationAddressValue"));
		new LabelTextBindingToOptionName(lblDestinationAddMode,
				optDesAddressMode);
		new ComboBindingOption(cmbDestinationAddMode, optDesAddressMode);
		new LabelTextBindingToOptionName(lblDestinationTransactionSize, optDesTransSize);
		new ComboBindingOption(cmbDestinationTransationSize, optDesTransSize);
		new LabelTextBindingToOptionName(lblTransferSize, optTransSize);
		new TextBindingItem(txtTransferSize, (IDynamicItem) optTransSize
				.getItem("transferSizeValue"));
		new LabelTextBindingToOptionName(lblUpperLimitBuffer, optUpperLimitBuffer);
		new TextBindingItem(txtUpperLimitBuffer, (IDynamicItem) optUpperLimitBuffer
				.getItem("upperLimitBufferValue"));

		// Request source, preload and DRQ bindings are delegated to this overridable method, so a
		// subclass can change them together with createTransferRequestInitOption.
		createTransferRequestInitUi();

		new LabelBindingOption(lblScatterAndGatherFunSelect,
				optScatterGatherFunSelect);
		new ComboBindingOption(cmbScatterAndGatherFunSelect,
				optScatterGatherFunSelect);
		new CheckButtonBindingItem(btnZeroFill,
				optZeroFill.getItem("checked"));
		new LabelBindingOption(lblScatterInnerRepeatCount, optScatterInnerCount);
		new TextBindingItem(txtScatterInnerRepeatCount, (IDynamicItem) optScatterInnerCount
				.getItem("scatterInnerRepeatCountValue"));
		new LabelBindingOption(lblScatterInnerAddressIncrease,
				optScatterInnerIncrement);
		new TextBindingItem(txtScatterInnerAddressIncrease, (IDynamicItem) optScatterInnerIncrement
				.getItem("innerScatterAddIncrementValue"));
		// The scatter message labels are bound to the write data size option and the gather ones
		// below to the read data size option. This matches the write and read message texts set in
		// initGatherScatterGrp.
		new LabelTextBindingToItemName(lblScatterInnerAddressIncreaseMessage, optDesTransSize);
		new LabelBindingOption(lblScatterOuterAddressIncrease,
				optScatterOuterIncrement);
		new TextBindingItem(txtScatterOuterAddressIncrease, (IDynamicItem) optScatterOuterIncrement
				.getItem("outerScatterAddIncrementValue"));
		new LabelTextBindingToItemName(lblScatterOuterAddressIncreaseMessage, optDesTransSize);
		new LabelBindingOption(lblGatherInnerRepeatCount, optGatherInnerCount);
		new TextBindingItem(txtGatherInnerRepeatCount, (IDynamicItem) optGatherInnerCount
				.getItem("gatherInnerRepeatCountValue"));
		new LabelBindingOption(lblGatherInnerAddressIncrease,
				optGatherInnerIncrement);
		new TextBindingItem(txtGatherInnerAddressIncrease,
				(IDynamicItem) optGatherInnerIncrement
						.getItem("innerGatherAddIncrementValue"));
		new LabelTextBindingToItemName(lblGatherInnerAddressIncreaseMessage, optSourTransSize);
		new LabelBindingOption(lblGatherOuterAddressIncrease,
				optGatherOuterIncrement);
		new TextBindingItem(txtGatherOuterAddressIncrease,
				(IDynamicItem) optGatherOuterIncrement
						.getItem("outerGatherAddIncrementValue"));
		new LabelTextBindingToItemName(lblGatherOuterAddressIncreaseMessage, optSourTransSize);
		new CheckButtonBindingItem(btnDescriptorEnable,
				optDescriptorEnable.getItem("checked"));
		new CheckButtonBindingItem(btnContinuationEnable,
				optContinueEnable.getItem("checked"));
		new CheckButtonBindingItem(btnFirstDescriptorEnable,
				optFirstDescriptorEnable.getItem("checked"));
		new LabelBindingOption(lblDescriptorStartSelection, optTransStart);
		new ComboBindingOption(cmbDescriptorStartSelection, optTransStart);
		new LabelBindingOption(lblAddressPointer, optAddressPointer);
		new TextBindingItem(txtAddressPointer, (IDynamicItem) optAddressPointer
				.getItem("addressPointerValue"));
		new CheckButtonBindingItem(btnDMAjSARn,
				optDMAjSARn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjDARn,
				optDMAjDARn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjTSRn,
				optDMAjTSRn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjTMRn,
				optDMAjTMRn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjGIAIn,
				optDMAjGIAIn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjGOAIn,
				optDMAjGOAIn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjSIAIn,
				optDMAjSIAIn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjSOAIn,
				optDMAjSOAIn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjSGCRn,
				optDMAjSGCRn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjRSn,
				optDMAjRSn.getItem("checked"));
		new CheckButtonBindingItem(btnDMAjBUFCRn,
				optDMAjBUFCRn.getItem("checked"));
		// Both enable check boxes use their options' checked items. Both priority combos and their
		// labels bind to whole options.
		new CheckButtonBindingItem(btnAddErrIntEnable,
				optAddressErrIntEnable.getItem("checked"));
		new LabelBindingOption(lblAddressErrIntPriority,
				optAddressErrIntPriority);
		new ComboBindingOption(cmbAddressErrIntPriority,
				optAddressErrIntPriority);
		new CheckButtonBindingItem(btnStepEndIntEnable,
				optStepEndIntEnable.getItem("checked"));
		new CheckButtonBindingItem(btnTransferEndIntEnable,
				optTransEndIntEnable.getItem("checked"));
		new LabelBindingOption(lblEndIntPriority, optEndIntPriority);
		new ComboBindingOption(cmbEndIntPriority, optEndIntPriority);
	}

	/**
	 * No teardown here. The binding objects from initializeUI are not kept by this class, so it
	 * holds nothing to release; subclasses may override.
	 */
	protected void deinitializeOption() {
	}

	/**
	 * Empty, like deinitializeOption. The widgets are children of this composite and are not
	 * disposed here.
	 */
	protected void deinitializeUI() {
	}

	/**
	 * Binds the request source group plus the preload and DRQ controls that sit in the preload and
	 * descriptor groups. It reads only the protected option fields, so it depends on
	 * createTransferRequestInitOption having filled them.
	 */
	protected void createTransferRequestInitUi() {
		new LabelTextBindingToOptionName(lblRequestSource, optRequestSource);
		new ComboBindingOption(cmbRequestSource, optRequestSource);
		new LabelBindingOption(lblGrp0SourceTrigger, optGrp0TriggerSource);
		new ComboBindingOption(cmbGrp0SourceTrigger, optGrp0TriggerSource);
		new LabelBindingOption(lblGrp1SourceTrigger, optGrp1TriggerSource);
		new ComboBindingOption(cmbGrp1SourceTrigger, optGrp1TriggerSource);
		new LabelBindingOption(lblTransferCount, optTransCount);
		// Cast to IDynamicItem, as for the other text bindings in initializeUI.
		new TextBindingItem(txtTransferCount, (IDynamicItem) optTransCount
				.getItem("transferCountValue"));
		new LabelBindingOption(lblTransferSizeLimit, optTransSizeLimit);
		new ComboBindingOption(cmbTransferSizeLimit, optTransSizeLimit);
		new CheckButtonBindingItem(btnPreloadEnable,
				optPreLoadEnable.getItem("checked"));
		new CheckButtonBindingItem(btnDrqInitializeEnable,
				optDRQInitEnable.getItem("checked"));
		new LabelBindingOption(lblFirstPreloadTrigger, optFirstPreLoadTrigger);
		new ComboBindingOption(cmbFirstPreloadTrigger, optFirstPreLoadTrigger);
	}

	/**
	 * Looks up the eight protected request source and preload options by key. initializeOption
	 * calls it after the transfer data options.
	 */
	protected void createTransferRequestInitOption(
			IAllocatableOptionSource optionSource) {
		optRequestSource = optionSource.getOption("requestSource");
		optGrp0TriggerSource = optionSource.getOption("triggerSourceGrp0");
		optGrp1TriggerSource = optionSource.getOption("triggerSourceGrp1");
		optTransCount = optionSource.getOption("transferCount");
		optTransSizeLimit = optionSource.getOption("transferSizeLimit");
		optPreLoadEnable = optionSource.getOption("preLoadEnable");
		optDRQInitEnable = optionSource.getOption("initDRQEnable");
		optFirstPreLoadTrigger = optionSource.getOption("firstPreLoadTrigger");
	}

	/**
	 * Empty hook called from initializeUI right after the channel priority bindings.
	 */
	protected void createBtnReduEnableInitUi() {
	}

	/**
	 * Empty hook called from initializeOption after the channel priority options, receiving the
	 * same option source.
	 */
	protected void createBtnReduEnableInitOption(
			IAllocatableOptionSource optionSource) {
	}
}
