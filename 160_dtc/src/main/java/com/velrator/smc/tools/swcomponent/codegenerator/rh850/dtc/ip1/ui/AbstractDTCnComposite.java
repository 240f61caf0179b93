/*
 * Builds the SWT settings form for one DTC channel and connects it to named options. The
 * constructor measures text with a GC to size the columns, then stacks seven groups in one column:
 * chain, overall trigger source, transfer mode, transfer information, reload functions, register
 * access protection and interrupts. Widgets are only created and laid out there. initializeOption
 * looks up options by key from the allocatable's IAllocatableOptionSource and stores them in the
 * opt fields. initializeUI reads those fields to bind each widget, so it relies on
 * initializeOption having filled them. The protected builders and init helpers can be overridden
 * by subclasses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboItemsBindingToOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToItemText;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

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
import org.eclipse.wb.swt.SWTResourceManager;

/*
 * DTC AbstractDTCnComposite
 * 
 */
public abstract class AbstractDTCnComposite extends AbstractComposite {

	/**
	 * Option references filled by key in initializeOption and read by initializeUI; they are null
	 * until initializeOption has run.
	 */
	protected IOption optChainFunction;
	protected IOption optChainModeSelection;
	protected IOption optNextChainchannel;

	protected IOption optChannelPriority;
	protected IOption optTransModeSelection;
	protected IOption optTransAbortEnable;

	protected IOption optTransReqGroup;

	protected IOption optSourAddress;
	protected IOption optSourCountDirection;
	protected IOption optDesAddress;
	protected IOption optDesCountDirection;
	protected IOption optTransCount;
	protected IOption optDataSizeSelection;
	protected IOption optAddReloadCount;

	protected IOption optReloadFun1Enable;
	protected IOption optReloadFun1ModeSelection;
	protected IOption optReloadFun2Enable;
	protected IOption optReloadFun2ModeSelection;
	protected IOption optReloadSourAddress;
	protected IOption optReloadDesAddress;
	protected IOption optReloadTransCount;
	protected IOption optReloadAddReloadCount;

	/**
	 * Only this option is null-checked: initRegisterAccessGUI binds the register protection
	 * widgets when it is present and disposes the whole group when it is null.
	 */
	protected IOption optCPUOpertionMode;
	protected IOption optSPID;
	protected IOption optCPUOpertionModePermission;
	protected IOption optSPIDPermission;

	// interrupt setting -----------------------------------------
	protected IOption optTransCompletionIntEnable;
	protected IOption optCountMatchIntEnable;
	protected IOption optCompareValue;

	protected Group grpChainSetting;
	protected Combo cmbChainModeSelection;
	protected Label lblChannelPriority;

	protected Group grpTransferModeSetting;
	protected Label lblTransferMode;
	protected Combo cmbTransferModeSelection;
	protected Button btnDTSAbortEnable;

	protected Group grpTransferInfoSetting;
	protected Label lblPegMessage;
	protected Label lblSourceAddress;
	protected Text txtSourceAddress;
	protected Label lblSourceAddressCountDirection;
	protected Combo cmbSourceAddressCountDirection;
	protected Label lblDestinationAddress;
	protected Text txtDestinationAddress;
	protected Label lblDesAddressCountDirection;
	protected Combo cmbDesAddressCountDirection;
	protected Label lblTransferCount;
	protected Text txtTransferCount;
	protected Label lblDataSizeSelection;
	protected Combo cmbDataSizeSelection;
	protected Label lblAddressReloadCount;
	protected Text txtAddressReloadCount;

	protected Group grpReloadFunctionSetting;
	protected Button btnReloadFun1Enable;
	protected Combo cmbFun1Selection;
	protected Button btnReloadFun2Enable;
	protected Combo cmbFun2Selection;
	protected Label lblReloadSourceAddress;
	protected Text txtReloadSourceAddress;
	protected Label lblReloadDesAddress;
	protected Text txtReloadDesAddress;
	protected Label lblReloadTransferCount;
	protected Text txtReloadTransferCount;
	protected Label lblReloadAddressReloadCount;
	protected Text txtReloadAddressReloadCount;
	protected Group grpRegisterprotectSetting;
	protected Label lblCPUMode;
	protected Combo cmbCPUMode;
	protected Label lblSPID;
	protected Group grpInterruptSetting;
	protected Button btnCompletionInterruptEnable;

	protected Group grpOverallSetting;
	protected Label lblTransferRstGrp;
	protected Combo cmbTransRstGrp;

	protected Button btnCountCampareIntEnable;
	protected Label lblCompareValue;
	protected Text txtCompareValue;
	protected Label lblChainFunction;
	protected Text txtChainedChannel;
	protected Text txtSPID;
	protected Label lblNextChainedCh;
	protected Combo cmbChannelPriority;
	/**
	 * Width hint for first-column labels, set once in the constructor: the rendered width of
	 * Messages.optionName38 plus 40 pixels. For example, 200 px of text gives 240.
	 */
	protected int colWidth;

	/**
	 * Width hint for most combos and text fields: the rendered width of Messages.staticItemName218
	 * plus 10 pixels. The count-direction and data-size combos use half of it.
	 */
	protected int combTxtWidth;
	/**
	 * Scale applied to the compare-value label width; stays 0 until calculateZoomFactor runs, and
	 * createInterruptSettingGrp treats 0 as not yet computed.
	 */
	protected double zoomFactor;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public AbstractDTCnComposite(Composite parent, int style) {
		super(parent, style);

		// A single column, so each group created below sits on its own row in creation order.
		this.setLayout(new GridLayout(1, false));

		// column widths follow the rendered text size
		GC gc = new GC(getParent());

		// Both widths must be measured before the create calls below, because every builder reads
		// colWidth and combTxtWidth. Measuring on the parent uses the font the parent has at this
		// point.
		colWidth =  gc.textExtent(Messages.optionName38).x + 40;

		combTxtWidth = gc.textExtent(Messages.staticItemName218).x + 10;

		// A GC holds a native graphics resource, so it is released as soon as the measuring is
		// done.
		gc.dispose();


		// chain setting

		createChainSettingGrp(this, SWT.NONE);



		// transfer mode setting


		createTransferModeGrp(this, SWT.NONE);

		// transfer information setting


		createTransferInfoGrp(this, SWT.NONE);

		// Reload function setting

		createReloadFunGrp(this, SWT.NONE);

		// Despite its name, this builds the register access protection group
		// (grpRegisterprotectSetting).
		createTriggerSourceGrp(this, SWT.NONE);
		//Create group Interrupt
		createInterruptSettingGrp(this, SWT.NONE);

	}


	/**
	 * Divides the pixel width of Messages.lengthMessage by 60 when the default locale's language
	 * is Japanese and by 61 otherwise. For example, 122 px in an English locale gives 2.0. The GC
	 * is opened on this composite, not on the parent.
	 */
	protected void calculateZoomFactor() {
		GC gc = new GC(this);
		boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
		zoomFactor = (double)gc.textExtent(Messages.lengthMessage).x / (isJa ? 60 : 61);
		gc.dispose();
	}

	/**
	 * Two-column grid; each row is a label followed by its input widget.
	 */
	private void createChainSettingGrp(Composite parent, int style) {

		grpChainSetting = new Group(parent, style);
		grpChainSetting.setLayout(new GridLayout(2, false));

		grpChainSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		grpChainSetting.setText(Messages.dtcnChainSetting);

		// lable chain mode selection
		lblChainFunction = new Label(grpChainSetting, SWT.NONE);
		// Right-aligned and given colWidth, so this label column lines up with the first-column
		// labels of the groups below.
		GridData gdlblChainFunction = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblChainFunction.widthHint = colWidth;
		lblChainFunction.setLayoutData(gdlblChainFunction);

		lblChainFunction.setText("Chain transfer");

		// combo chain mode selection
		cmbChainModeSelection = new Combo(grpChainSetting, SWT.READ_ONLY);
		GridData gdCmbChainModeSelection = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbChainModeSelection.widthHint = combTxtWidth;
		cmbChainModeSelection.setLayoutData(gdCmbChainModeSelection);

		// label next chain channel
		lblNextChainedCh = new Label(grpChainSetting, SWT.NONE);
		// This label has no layout data, so it takes its preferred width; the right alignment only
		// affects text placement inside the label.
		lblNextChainedCh.setText("Channel to chain");
		lblNextChainedCh.setAlignment(SWT.RIGHT);

		// text next chain channel
		txtChainedChannel = new Text(grpChainSetting, SWT.BORDER);
		GridData gdtxtChainedChannel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtChainedChannel.widthHint = combTxtWidth;
		txtChainedChannel.setLayoutData(gdtxtChainedChannel);


	}

	/**
	 * Creates two groups. The overall (trigger source) group is always parented to this composite
	 * with SWT.NONE, ignoring the arguments. The transfer mode group uses parent and style.
	 * Because the overall group is created first, it appears above the transfer mode group.
	 */
	protected void createTransferModeGrp(Composite parent, int style) {
		//Group TRIGGER SOURCE
		grpOverallSetting = new Group(this, SWT.NONE);
		GridData gdGrpOverallSetting = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// A fixed 627-pixel hint, not derived from measured text like the other widths.
		gdGrpOverallSetting.widthHint = 627;
		grpOverallSetting.setLayoutData(gdGrpOverallSetting);
		grpOverallSetting.setText(Messages.dtcnOverallSetting);
		grpOverallSetting.setLayout(new GridLayout(2, false));

		//label TRIGGER SOURCE
		lblTransferRstGrp = new Label(grpOverallSetting, SWT.NONE);
		GridData gdlblTransferRstGrp = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblTransferRstGrp.widthHint = colWidth;
		lblTransferRstGrp.setLayoutData(gdlblTransferRstGrp);
		lblTransferRstGrp.setText("Trigger source");

		//combo TRIGGER SOURCE
		cmbTransRstGrp = new Combo(grpOverallSetting, SWT.READ_ONLY);
		GridData gdcmbTransRstGrp = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbTransRstGrp.widthHint = combTxtWidth;
		cmbTransRstGrp.setLayoutData(gdcmbTransRstGrp);

		grpTransferModeSetting = new Group(parent, style);
		grpTransferModeSetting.setLayout(new GridLayout(2, false));

		grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));


		grpTransferModeSetting.setText(Messages.dtcnTransferModeSetting);

		// label TRANSFER MODE
		lblTransferMode = new Label(grpTransferModeSetting, SWT.NONE);
		// Left-aligned, unlike the right-aligned first-column labels in the chain and register
		// protection groups.
		GridData gdlblTransferMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTransferMode.widthHint = colWidth;
		lblTransferMode.setLayoutData(gdlblTransferMode);

		lblTransferMode.setText("Transfer mode");

		// combo TRANSFER MODE
		cmbTransferModeSelection = new Combo(grpTransferModeSetting, SWT.READ_ONLY);
		// Only this combo grabs extra horizontal space, which widens the second column of this
		// group.
		GridData gdCmbTransferModeSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbTransferModeSelection.widthHint = combTxtWidth;
		cmbTransferModeSelection.setLayoutData(gdCmbTransferModeSelection);

		// label CHANNEL_PRIORITY
		lblChannelPriority = new Label(grpTransferModeSetting, SWT.NONE);

		// No layout data, so the label gets its preferred size in the first column.
		lblChannelPriority.setAlignment(SWT.RIGHT);

		lblChannelPriority.setText("Channel priority");

		// combo CHANNEL PRIORITY

		cmbChannelPriority = new Combo(grpTransferModeSetting, SWT.READ_ONLY);
		GridData gd_cmbChannelPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cmbChannelPriority.widthHint = combTxtWidth;
		cmbChannelPriority.setLayoutData(gd_cmbChannelPriority);


		// button	DTS ABORT ENABLE
		btnDTSAbortEnable = new Button(grpTransferModeSetting, SWT.CHECK);
		// Spans both columns, so the checkbox gets a row to itself and the two-column cell count
		// stays even.
		btnDTSAbortEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1));
		btnDTSAbortEnable.setText("DTS transfer is aborted when a DTS transfer error occurs");


	}

	/**
	 * Four-column grid. The top message spans all four columns. Each later row holds a label and a
	 * field, then an indented label and a narrow combo. The last row is a label plus a text
	 * spanning three columns.
	 */
	private void createTransferInfoGrp(Composite parent, int style) {

		grpTransferInfoSetting = new Group(parent, style);
		grpTransferInfoSetting.setLayout(new GridLayout(4, false));

		grpTransferInfoSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));


		grpTransferInfoSetting.setText(Messages.dtcnTranDataInfoSetting);

		lblPegMessage = new Label(grpTransferInfoSetting, SWT.NONE);
		lblPegMessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		lblPegMessage.setForeground(SWTResourceManager.getColor(36));
		lblPegMessage.setText(Messages.pegMessage);
		// label SOURCE ADDRESS
		lblSourceAddress = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSourceAddress.widthHint = colWidth;
		lblSourceAddress.setLayoutData(gdLblSourceAddress);

		lblSourceAddress.setText("Source address");

		// text CHANGE THE SOURCE ADDRESS
		txtSourceAddress = new Text(grpTransferInfoSetting, SWT.BORDER);
		GridData gdTxtSourceAddress = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdTxtSourceAddress.widthHint = combTxtWidth;
		txtSourceAddress.setLayoutData(gdTxtSourceAddress);


		// Measures Messages.optionName8 to size the data-size label; the GC is released
		// immediately after.
		GC gc = new GC(getParent());

		int tmpColWidth = gc.textExtent(Messages.optionName8).x;

		gc.dispose();

		// label COUNT DIRECTION

		lblSourceAddressCountDirection = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblSourceAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A 30-pixel indent separates the second label/combo pair from the first pair on the same
		// row.
		int tmpSpace = 30;
		gdLblSourceAddressCountDirection.horizontalIndent = tmpSpace;
		gdLblSourceAddressCountDirection.widthHint = combTxtWidth;
		lblSourceAddressCountDirection.setLayoutData(gdLblSourceAddressCountDirection);

		lblSourceAddressCountDirection.setText("Count direction");

		// combo CHANGE THE COUNT DIRECTION

		cmbSourceAddressCountDirection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
		GridData gdCmbSourceAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Integer halving: a combTxtWidth of 121 gives a 60-pixel hint.
		gdCmbSourceAddressCountDirection.widthHint = combTxtWidth / 2;
		cmbSourceAddressCountDirection.setLayoutData(gdCmbSourceAddressCountDirection);


		// label DESTINATAION ADDRESS
		lblDestinationAddress = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Rows two to four use a fixed 210-pixel label width, while the first row uses colWidth.
		gdLblDestinationAddress.widthHint = 210;
		lblDestinationAddress.setLayoutData(gdLblDestinationAddress);

		lblDestinationAddress.setText("Destination address");


		// text CHANGE THE DESTINATAION ADDRESS
		txtDestinationAddress = new Text(grpTransferInfoSetting, SWT.BORDER);
		GridData gdTxtDestinationAddress = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdTxtDestinationAddress.widthHint = combTxtWidth;
		txtDestinationAddress.setLayoutData(gdTxtDestinationAddress);


		// label COUNT DIRECTION
		lblDesAddressCountDirection = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblDesAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDesAddressCountDirection.horizontalIndent = tmpSpace;
		gdLblDesAddressCountDirection.widthHint = combTxtWidth;
		lblDesAddressCountDirection.setLayoutData(gdLblDesAddressCountDirection);

		lblDesAddressCountDirection.setText("Count direction");

		// combo CHANGE THE COUNT DIRECTION	
		cmbDesAddressCountDirection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
		GridData gdCmbDesAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbDesAddressCountDirection.widthHint = combTxtWidth / 2;
		cmbDesAddressCountDirection.setLayoutData(gdCmbDesAddressCountDirection);


		// label TRANSFER COUNT
		lblTransferCount = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransferCount.widthHint = 210;
		lblTransferCount.setLayoutData(gdLblTransferCount);

		lblTransferCount.setText("Transfer count");

		// text CHANGE THE TRANSFER COUNT
		txtTransferCount = new Text(grpTransferInfoSetting, SWT.BORDER);
		GridData gdTxtTransferCount = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdTxtTransferCount.widthHint = combTxtWidth;
		txtTransferCount.setLayoutData(gdTxtTransferCount);


		// label DATA SIZE SELECTION
		lblDataSizeSelection = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblDataSizeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		tmpSpace = 30;
		gdLblDataSizeSelection.horizontalIndent = tmpSpace;
		// The data-size label is sized to the measured optionName8 text, not to combTxtWidth like
		// the other indented labels.
		gdLblDataSizeSelection.widthHint = tmpColWidth;
		lblDataSizeSelection.setLayoutData(gdLblDataSizeSelection);

		lblDataSizeSelection.setText("Data size");


		// combo CHANGE THE DATA SIZE SELECTION	

		cmbDataSizeSelection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
		GridData gdCmbDataSizeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbDataSizeSelection.widthHint = combTxtWidth / 2;
		cmbDataSizeSelection.setLayoutData(gdCmbDataSizeSelection);


		// label ADDRESS RELOAD COUNT
		lblAddressReloadCount = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblAddressReloadCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblAddressReloadCount.widthHint = 210;
		lblAddressReloadCount.setLayoutData(gdLblAddressReloadCount);

		lblAddressReloadCount.setText("Address reload count");

		// text CHANGE THE ADDRESS RELOAD COUNT
		txtAddressReloadCount = new Text(grpTransferInfoSetting, SWT.BORDER);
		// The three-column span fills the rest of the four-column row, so no empty cells are left
		// at the end of the grid.
		GridData gdTxtAddressReloadCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdTxtAddressReloadCount.widthHint = combTxtWidth;
		txtAddressReloadCount.setLayoutData(gdTxtAddressReloadCount);


	}

	/**
	 * Two-column grid: each enable checkbox is paired with its mode combo, then each reload field
	 * is paired with its label.
	 */
	private void createReloadFunGrp(Composite parent, int style) { 	
		grpReloadFunctionSetting= new Group(parent, style);
		grpReloadFunctionSetting.setLayout(new GridLayout(2, false));

		grpReloadFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

		grpReloadFunctionSetting.setText(Messages.dtcnReloadFuncSetting);

		// button RELOAD FUNCTION 1 ENABLE	
		btnReloadFun1Enable = new Button(grpReloadFunctionSetting,  SWT.CHECK);
		GridData gdBtnReloadFun1Enable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);

		gdBtnReloadFun1Enable.widthHint = colWidth;
		btnReloadFun1Enable.setLayoutData(gdBtnReloadFun1Enable);
		btnReloadFun1Enable.setText("Reload function 1 enabled");


		// Measures Messages.staticItemName38 once; both function-mode combos use this width.
		GC gc = new GC(getParent());

		int tmpColWidth = gc.textExtent(Messages.staticItemName38).x;

		gc.dispose();

		// combo CHANGE THE RELOAD FUNCTION 1
		cmbFun1Selection = new Combo(grpReloadFunctionSetting, SWT.READ_ONLY);
		// The combo is created disabled.
		cmbFun1Selection.setEnabled(false);
		GridData gdCmbFun1Selection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbFun1Selection.widthHint = tmpColWidth;
		cmbFun1Selection.setLayoutData(gdCmbFun1Selection);

		// button RELOAD ENABLE 2
		btnReloadFun2Enable = new Button(grpReloadFunctionSetting, SWT.CHECK);
		// The second checkbox has no layout data, unlike the first, so it uses its preferred
		// width.
		btnReloadFun2Enable.setText("Reload function 2 enabled");


		// combo CHANGE THE RELOAD FUNCTION 2
		cmbFun2Selection = new Combo(grpReloadFunctionSetting, SWT.READ_ONLY);

		cmbFun2Selection.setEnabled(false);
		GridData gdCmbFun2Selection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbFun2Selection.widthHint = tmpColWidth;
		cmbFun2Selection.setLayoutData(gdCmbFun2Selection);


		// label RELOAD SOURCE ADDRESS

		lblReloadSourceAddress = new Label(grpReloadFunctionSetting, SWT.NONE);

		lblReloadSourceAddress.setText("Reload source address");

		// text RELOAD SOURCE ADDRESS
		txtReloadSourceAddress = new Text(grpReloadFunctionSetting, SWT.BORDER);
		// Initial text shown before initializeUI binds the field to its item.
		txtReloadSourceAddress.setText("0x00000000");
		GridData gdTxtReloadSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtReloadSourceAddress.widthHint = combTxtWidth;
		txtReloadSourceAddress.setLayoutData(gdTxtReloadSourceAddress);


		// label RELOAD DESTINATION ADDRESS
		lblReloadDesAddress = new Label(grpReloadFunctionSetting, SWT.NONE);
		lblReloadDesAddress.setText("Reload destination address");

		// text RELOAD DESTINATION		
		txtReloadDesAddress = new Text(grpReloadFunctionSetting, SWT.BORDER);
		txtReloadDesAddress.setText("0x00000000");
		GridData gdTxtReloadDesAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtReloadDesAddress.widthHint = combTxtWidth;
		txtReloadDesAddress.setLayoutData(gdTxtReloadDesAddress);

		// label RELOAD TRANSFER COUNT
		lblReloadTransferCount = new Label(grpReloadFunctionSetting, SWT.NONE);
		lblReloadTransferCount.setText("Reload transfer count");

		// text RELOAD TRANSFER COUNT
		txtReloadTransferCount = new Text(grpReloadFunctionSetting, SWT.BORDER);
		// The count fields start at "0", while the address fields start in hex form.
		txtReloadTransferCount.setText("0");
		GridData gdTxtReloadTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtReloadTransferCount.widthHint = combTxtWidth;
		txtReloadTransferCount.setLayoutData(gdTxtReloadTransferCount);

		// label RELOAD ADDRESS RELOAD COUNT
		lblReloadAddressReloadCount = new Label(grpReloadFunctionSetting, SWT.NONE);
		lblReloadAddressReloadCount.setText("Reload address reload count");

		// text RELOAD ADDRESS RELOAD COUNT
		txtReloadAddressReloadCount = new Text(grpReloadFunctionSetting, SWT.BORDER);
		txtReloadAddressReloadCount.setText("0");
		GridData gdTxtReloadAddressReloadCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtReloadAddressReloadCount.widthHint = combTxtWidth;
		txtReloadAddressReloadCount.setLayoutData(gdTxtReloadAddressReloadCount);

	}

	/**
	* Create RegiterProtect Group
	* @param parent
	*/
	protected void createTriggerSourceGrp(Composite parent, int style) {


		// Two-column label/field grid for CPU operation mode and the identifier.
		grpRegisterprotectSetting = new Group(parent, style);
		grpRegisterprotectSetting.setLayout(new GridLayout(2, false));

		grpRegisterprotectSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,1));

		grpRegisterprotectSetting.setText(Messages.dtcnRegisterAccessProtSetting);  

		// label CPU_OPERATION_MODE
		lblCPUMode = new Label(grpRegisterprotectSetting, SWT.NONE);
		GridData gdlblCPUMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1,1);
		gdlblCPUMode.widthHint = colWidth;
		lblCPUMode.setLayoutData(gdlblCPUMode);

		lblCPUMode.setText("CPU operation mode");

		// combo CPU_OPERATION_MODE		

		cmbCPUMode = new Combo(grpRegisterprotectSetting, SWT.NONE|SWT.READ_ONLY);
		GridData gdcmbCPUMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdcmbCPUMode.widthHint = combTxtWidth;
		cmbCPUMode.setLayoutData(gdcmbCPUMode);

		// label SPID
		lblSPID = new Label(grpRegisterprotectSetting, SWT.NONE);
		GridData gdlblSPID = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		// A fixed 163-pixel width, not derived from measured text.
		gdlblSPID.widthHint = 163;
		lblSPID.setLayoutData(gdlblSPID);

		lblSPID.setText("System protection identifier");

		// text SPID
		txtSPID = new Text(grpRegisterprotectSetting, SWT.BORDER);
		GridData gd_txtSPID = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,1);
		gd_txtSPID.widthHint= combTxtWidth;
		txtSPID.setLayoutData(gd_txtSPID);

	}	

	/**
	* Create Interrupt Group 
	* @param parent
	*/
	private void createInterruptSettingGrp(Composite parent, int style) {

		// Computes zoomFactor the first time it is needed. Because the field defaults to 0, this
		// runs unless a subclass has already set it.
		if (zoomFactor == 0) {
			calculateZoomFactor();
		}

		grpInterruptSetting = new Group(parent, style);
		// Three-column grid. Row one: count-match checkbox, compare label, compare text. Row two:
		// completion checkbox plus two empty labels.
		grpInterruptSetting.setLayout(new GridLayout(3, false));

		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,	1));
		grpInterruptSetting.setText(Messages.dtcnInterruptSetting);

		// button XFER COUNT INT ENABLE
		btnCountCampareIntEnable = new Button(grpInterruptSetting,SWT.CHECK); 
		GridData gdbtnCountCampareIntEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnCountCampareIntEnable.widthHint = colWidth;
		btnCountCampareIntEnable.setLayoutData(gdbtnCountCampareIntEnable);

		// Both checkboxes start selected before initializeUI binds them.
		btnCountCampareIntEnable.setSelection(true);
		btnCountCampareIntEnable.setText(Messages.AbstractDTCnComposite_btnCountCampareIntEnable_text);



		GC gc = new GC(getParent());

		int timpColWidth = gc.textExtent(Messages.optionName39).x;

		// label CAMPARE VALUE

		lblCompareValue = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblCompareValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Scales a 150-pixel base and rounds up. For example, zoomFactor 1.01 gives 151.5, which
		// becomes 152.
		gdlblCompareValue.widthHint = (int) Math.ceil(150.0 * zoomFactor);
		lblCompareValue.setLayoutData(gdlblCompareValue);

		lblCompareValue.setText("Transfer count compare");		

		// Sized to fit the five-digit text "65535" plus 20 pixels of padding.
		timpColWidth = gc.textExtent("65535").x + 20;

		// Disposed only after both measurements, since the GC is used twice above.
		gc.dispose();

		txtCompareValue = new Text(grpInterruptSetting, SWT.BORDER);
		GridData gdtxtCompareValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtCompareValue.widthHint = timpColWidth;
		txtCompareValue.setLayoutData(gdtxtCompareValue);



		// button  XFER COMPLETION INT ENABLE
		btnCompletionInterruptEnable = new Button(grpInterruptSetting,SWT.CHECK);                                                                                      

		btnCompletionInterruptEnable.setSelection(true);                                                                                       
		btnCompletionInterruptEnable.setText(Messages.AbstractDTCnComposite_btnCompletionInterruptEnable_text);   
		// Placeholder labels fill the two cells after the completion checkbox, which completes the
		// three-column row.
		new Label(grpInterruptSetting, SWT.NONE );
		new Label(grpInterruptSetting, SWT.NONE );
	}



	@Override
	protected void initializeOption() {
		// The option source comes from the allocatable's adapter. Each option is then fetched by
		// an exact string key, which must match the keys the option source defines.
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);


		optChainFunction = optionSource.getOption("chainFunction");
		optNextChainchannel = optionSource.getOption("nextChainChannel");

		optChannelPriority = optionSource.getOption("channelPriority");
		optTransModeSelection = optionSource.getOption("transferModeSelection");
		optTransAbortEnable = optionSource.getOption("dtcTransferAbortEnable");

		optTransReqGroup = optionSource.getOption("transferRequestgroup");

		optSourAddress = optionSource.getOption("sourceAddress");
		optSourCountDirection = optionSource.getOption("sourceCountDirection");
		optDesAddress = optionSource.getOption("destinationAddress");
		optDesCountDirection = optionSource.getOption("destinationCountDirection");
		optTransCount = optionSource.getOption("transferCount");
		optDataSizeSelection = optionSource.getOption("dataSize");


		optAddReloadCount = optionSource.getOption("addressReloadCount");


		optReloadFun1Enable = optionSource.getOption("reloadFun1Enable");
		optReloadFun1ModeSelection = optionSource.getOption("reloadfun1Selection");
		optReloadFun2Enable = optionSource.getOption("reloadFun2Enable");
		optReloadFun2ModeSelection = optionSource.getOption("reloadfun2Selection");


		optReloadSourAddress = optionSource.getOption("reloadSourAdd");
		optReloadDesAddress = optionSource.getOption("reloadDesAdd");
		optReloadTransCount = optionSource.getOption("reloadTransferCount");
		optReloadAddReloadCount = optionSource.getOption("reloadAddReloadCount");

		optCPUOpertionMode = optionSource.getOption("cpuOperationMode");
		// optSPID is used only inside initRegisterAccessGUI's non-null branch for
		// optCPUOpertionMode.
		optSPID = optionSource.getOption("SPID");

		// interrupt
		optTransCompletionIntEnable = optionSource.getOption("transferCompleteIntEnable");

		optCountMatchIntEnable = optionSource.getOption("transferCountMatchIntEnable");
		optCompareValue = optionSource.getOption("compareValue");




	}



	/**
	 * Pairs each label with its option through LabelBindingOption. Combos bind to a whole option.
	 * Texts and checkboxes bind to one named item of an option. Every option dereferenced here,
	 * apart from those handled in initRegisterAccessGUI, must be non-null, or a
	 * NullPointerException is thrown.
	 */
	@Override
	protected void initializeUI() {


		// group chain setting
		new LabelBindingOption(lblChainFunction,optChainFunction);
		new ComboBindingOption(cmbChainModeSelection, optChainFunction);
	

		new LabelBindingOption(lblNextChainedCh,optNextChainchannel);
		// Text bindings take an IDynamicItem. The cast throws ClassCastException if the item under
		// this key is of another type.
		new TextBindingItem(txtChainedChannel,(IDynamicItem)optNextChainchannel.getItem("channelID"));
		




		// group Transfer mode setting

		new LabelBindingOption(lblChannelPriority,optChannelPriority);
		new ComboBindingOption(cmbChannelPriority, optChannelPriority);
		
		
		new LabelBindingOption(lblTransferMode,optTransModeSelection);
		new ComboBindingOption(cmbTransferModeSelection, optTransModeSelection);
		
		// Checkbox bindings use the option's "checked" item without a cast.
		new CheckButtonBindingItem(btnDTSAbortEnable,	optTransAbortEnable.getItem("checked"));
		


		// Trigger source binding goes through an overridable helper, so subclasses can change it
		// without rewriting this method.
		initRegisterTransferRequestGUI();
// Transfer information setting

		new LabelBindingOption(lblSourceAddress,optSourAddress);
		new TextBindingItem(txtSourceAddress,(IDynamicItem)optSourAddress.getItem("sourceAddressTxt"));
				
		new LabelBindingOption(lblSourceAddressCountDirection,optSourCountDirection);
		new ComboBindingOption(cmbSourceAddressCountDirection, optSourCountDirection);
		
		new LabelBindingOption(lblDestinationAddress,optDesAddress);
		new TextBindingItem(txtDestinationAddress,(IDynamicItem)optDesAddress.getItem("destinationAddressTxt"));

		new LabelBindingOption(lblDesAddressCountDirection,optDesCountDirection);
		new ComboBindingOption(cmbDesAddressCountDirection, optDesCountDirection);

		new LabelBindingOption(lblTransferCount,optTransCount);
		new TextBindingItem(txtTransferCount,(IDynamicItem)optTransCount.getItem("transferCountTxt"));
		

		new LabelBindingOption(lblDataSizeSelection,optDataSizeSelection);
		new ComboBindingOption(cmbDataSizeSelection, optDataSizeSelection);
		
		new LabelBindingOption(lblAddressReloadCount,optAddReloadCount);
		new TextBindingItem(txtAddressReloadCount,(IDynamicItem)optAddReloadCount.getItem("addressReloadCountTxt"));
		
// reload function group

		new CheckButtonBindingItem(btnReloadFun1Enable,optReloadFun1Enable.getItem("checked"));
		// The function-mode combos are bound without a label binding, since their checkboxes act
		// as labels.
		new ComboBindingOption(cmbFun1Selection, optReloadFun1ModeSelection);
		

		new CheckButtonBindingItem(btnReloadFun2Enable,optReloadFun2Enable.getItem("checked"));
		new ComboBindingOption(cmbFun2Selection, optReloadFun2ModeSelection); 

		new LabelBindingOption(lblReloadSourceAddress,optReloadSourAddress);
		new TextBindingItem(txtReloadSourceAddress,(IDynamicItem)optReloadSourAddress.getItem("reloadSourAddTxt"));
		
		new LabelBindingOption(lblReloadDesAddress,optReloadDesAddress);
		new TextBindingItem(txtReloadDesAddress,(IDynamicItem)optReloadDesAddress.getItem("reloadDesAddTxt"));
		
		new LabelBindingOption(lblReloadTransferCount,optReloadTransCount);
		new TextBindingItem(txtReloadTransferCount,(IDynamicItem)optReloadTransCount.getItem("reloadTransferCountTxt"));
				
		new LabelBindingOption(lblReloadAddressReloadCount,optReloadAddReloadCount);
		new TextBindingItem(txtReloadAddressReloadCount,(IDynamicItem)optReloadAddReloadCount.getItem("reloadAddReloadCountTxt"));
		
// register access protection group
		
		
		
		initRegisterAccessGUI();
		
		

		// group interrupt setting



		new CheckButtonBindingItem(btnCountCampareIntEnable, optCountMatchIntEnable.getItem("checked"));

		new LabelBindingOption(lblCompareValue,optCompareValue);
		// The item key here is "compareValue", the same string as the option key used in
		// initializeOption.
		new TextBindingItem(txtCompareValue,(IDynamicItem)optCompareValue.getItem("compareValue"));


		new CheckButtonBindingItem(btnCompletionInterruptEnable,
				optTransCompletionIntEnable.getItem("checked"));

		
	
		
	}


	/**
	 * Nothing is released here. The binding objects created in initializeUI are not kept in
	 * fields, so this class holds no references to them.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}


	/**
	 * Binds the trigger source label and combo created in createTransferModeGrp to
	 * optTransReqGroup.
	 */
	protected void initRegisterTransferRequestGUI() {
		new LabelBindingOption(lblTransferRstGrp,optTransReqGroup);
		new ComboBindingOption(cmbTransRstGrp, optTransReqGroup);

	}

	/**
	 * When the CPU operation mode option is absent, disposing the group also disposes its child
	 * widgets, so the section disappears from the form. The SPID option is assumed present
	 * whenever the CPU option is.
	 */
	protected void initRegisterAccessGUI() {
		if (optCPUOpertionMode != null) {
			new LabelBindingOption(lblCPUMode, optCPUOpertionMode);
			new LabelBindingOption(lblSPID, optSPID);
			// This combo is bound with ComboItemsBindingToOptionItems rather than
			// ComboBindingOption, which the other combos in this class use.
			new ComboItemsBindingToOptionItems(cmbCPUMode, optCPUOpertionMode);

			// The same SPIDValue item drives both the text content and, through the next binding,
			// the text field's decoration.
			new TextTextBindingToItemText(txtSPID,
					(IDynamicItem) optSPID.getItem("SPIDValue"));
			new TextDecorationBindingToItemIssue(txtSPID,
					(IDynamicItem) optSPID.getItem("SPIDValue"));
		} else {
			grpRegisterprotectSetting.dispose();
		}
	}


}
