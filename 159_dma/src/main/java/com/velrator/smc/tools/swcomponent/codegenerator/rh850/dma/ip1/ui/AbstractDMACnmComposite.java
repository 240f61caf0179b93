package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.IChainInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.IChainItemInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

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

/**
 * The Class AbstractDMACnmComposite.
 */
public abstract class AbstractDMACnmComposite extends AbstractComposite {

	//Start option map
	/** The option chain enable. */
	protected IOption optChainEnable;
	
	/** The option chain mode option. */
	protected IOption optChainModeSelection;
	
	/** The option next chain option. */
	protected IOption optNextChainSelection;
	
	/** The option trans mode option. */
	protected IOption optTransModeSelection;
	
	/** The option continuous trans mode option. */
	protected IOption optContinuTransEnable;
	
	/** The option for DMAC cycle enable. */
	protected IOption optCycleEnable;
	
	/** The option source address option. */
	protected IOption optSourAddress;

	/** The count source direction option. */
	protected IOption optSourCountDirection;
	
	/** The destination address option. */
	protected IOption optDesAddress;
	
	/** The count destination direction option. */
	protected IOption optDesCountDirection;
	
	/** The transfer count option. */
	protected IOption optTransCount;
	
	/** The data size option. */
	protected IOption optDataSizeSelection;
	
	/** The addressReloadCount option. */
	protected IOption optAddReloadCount;
	
	/** The reload function 1 enable option. */
	protected IOption optReloadFun1Enable;

	/** The reload function 1 mode option. */
	protected IOption optReloadFun1ModeSelection;

	/** The reload function 2 enable option. */
	protected IOption optReloadFun2Enable;
	
	/** The reload function 2 mode option. */
	protected IOption optReloadFun2ModeSelection;
	
	/** The reload source address option. */
	protected IOption optReloadSourAddress;
	
	/** The reload destination address option. */
	protected IOption optReloadDesAddress;
	
	/** The reload transfer count option. */
	protected IOption optReloadTransCount;
	
	/** The reload address reload count option. */
	protected IOption optReloadAddReloadCount;
	
	/** The trigger source option. */
	protected IOption optTriggerSourceSelection;
	
	/** The valid trigger option. */
	protected IOption optValidTriggerSelection;
	
	/** The transfer completion interrupt option. */
	protected IOption optTransCompletionIntEnable;
	
	/** The Priority option. */
	protected IOption optIntPriority;
	//End option map
	
	/** Start GUI items map. */
	//Chain setting group
	/** The Chain setting group. */
	protected Group grpChainSetting;
	
	/** The chain enable check box. */
	protected Button btnChainEnable;
	
	/** The chain function selection combo box. */
	protected Combo cmbChainModeSelection;
	
	/** The next channel label. */
	protected Label lblNextChannel;
	
	/** The next chain channel selection combo box. */
	protected Combo cmbNextChanSelection;
	
	/** The transfer mode setting group. */
	protected Group grpTransferModeSetting;
	
	/** The transfer mode selection label. */
	protected Label lblTransferModeSelection;
	
	/** The transfer mode selection combo box. */
	protected Combo cmbTransferModeSelection;
	
	/** The continuous transfer mode enable check box. */
	protected Button btnContinuousTransferEnable;
	
	/** The DMA cycle enable check box. */
	protected Button btnDmaCycles;
	
	/** The transfer info setting group. */
	protected Group grpTransferInfoSetting;
	
	/** The source address label. */
	protected Label lblSourceAddress;
	
	/** The source address text box. */
	protected Text txtSourceAddress;

	/** The source address count direction label. */
	protected Label lblSourceAddressCountDirection;
	
	/** The source address count direction combo box. */
	protected Combo cmbSourceAddressCountDirection;
	
	/** The destination address selection label. */
	protected Label lblDestinationAddress;
	
	/** The destination address text box. */
	protected Text txtDestinationAddress;
	
	/** The transfer destination count direction label. */
	protected Label lblDesAddressCountDirection;
	
	/** The transfer destination count direction combo box. */
	protected Combo cmbDesAddressCountDirection;
	
	/** The transfer count label. */
	protected Label lblTransferCount;
	
	/** The transfer count text box. */
	protected Text txtTransferCount;
	
	/** The data size selection label. */
	protected Label lblDataSizeSelection;
	
	/** The data size selection combo box. */
	protected Combo cmbDataSizeSelection;
	
	/** The address reload count label. */
	protected Label lblAddressReloadCount;
	
	/** The address reload count text box. */
	protected Text txtAddressReloadCount;

	/** The peg message label. */	
	protected Label lblPegMessage;
	
	/** The chain function name. */
	protected Label lblChainFunction;
	
	/** The next chained channel label. */
	protected Label lblNextChainedCh;

	/** The Reload setting group. */
	protected Group grpReloadFunctionSetting;
	
 	/** The reload function 1 enable check box. */
	protected Button btnReloadFun1Enable;
	
	/** The reload function 1 mode selection combo box. */
	protected Combo cmbFun1Selection;

	/** The reload function 2 enable check box. */
	protected Button btnReloadFun2Enable;

	/** The reload function 2 mode selection combo box. */
	protected Combo cmbFun2Selection;

	/** The reload source address label. */
	protected Label lblReloadSourceAddress;

	/** The reload source address text box. */
	protected Text txtReloadSourceAddress;
	
	/** The reload destination address label. */
	protected Label lblReloadDesAddress;
	
	/** The reload destination address text box. */
	protected Text txtReloadDesAddress;

	/** The reload transfer count label. */
	protected Label lblReloadTransferCount;
	
	/** The reload transfer count text box. */
	protected Text txtReloadTransferCount;
	
	/** The reload address reload count label. */
	protected Label lblReloadAddressReloadCount;
	
	/** The reload address reload count text box. */
	protected Text txtReloadAddressReloadCount;
	
	/** The trigger source setting group. */
	protected Group grpTriggerSourceSetting;
	
	/** The Trigger source selection label. */
	protected Label lblTriggerSourcesSelection;
	
	/** The Trigger source selection combo box. */
	protected Combo cmbTriggerSourcesSelection;
	
	/** The valid trigger selection label. */
	protected Label lblValidTriggerSelection;
	
	/** The valid trigger selection combo box. */
	protected Combo cmbValidTriggerSelection;
	
	/** The Interrupt setting group. */
	protected Group grpInterruptSetting;
	
	/** The transfer completion interrupt enable check box.  */
	protected Button btnCompletionInterruptEnable;
	
	/** The Priority selection label. */
	protected Label lblPriority;
	
	/** The Priority selection combo box. */
	protected Combo cmbPriority;

	/** The first Col width string. */
	private String colWidthStr1 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAA";
	
	/** The combo box width string used when the length of the string displayed in the combo is long. */
	private String cmbWidthStr1 = "AAAAAAAAAAAAAAAAAAAAAAA";
	
	/** The txtBox width string. */
	private String txtBoxWidthStr1 = "AAAAAAAAAAAAAAAAAAAAAAAAA";
	
	/** The second Col width string. */
	private String colWidthStr2 = "AAAAAAAAAAAAAAAAAA";
	
	/** The combo box width string used when the length of the string displayed in the combo is short. */
	private String cmbWidthStr2 = "AAAAAAAAAAAAAA";
	
	/** The Usual displayed combo box width string used when the length of the string displayed in the combo is definite. */
	private String cmbWidthStr3 = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA";

	/** The horizontal indent string. */
	private String horizontalIndentStr = "AA";
	
	/*Values to set the width of Column, Combo box, Text box default setting*/
	/** The firstCol width. */
	protected int firstColWidth = 250;
	
	/** The combo box width used when the length of the string displayed in the combo is long. */
	protected int comBoxWidth1 = 178;
	
	/** The default display texts box width. */
	protected int txtBoxWidth1 = 195;

	/** The secondCol width. */
	protected int secondColWidth = 142;

	/** The combo box width used when the length of the string displayed in the combo is short. */
	protected int comBoxWidth2 = 178;

	/** The Usual displayed combo box width used when the length of the string displayed in the combo is definite. */
	protected int comBoxWidth3 = 450;
	/** The default horizontal indent. */
	protected int horizontalIndent = 12;

	/**
	 * Instantiates a new dMAC Ver.1 Composite.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	public AbstractDMACnmComposite(Composite parent, int style) {
		super(parent, style);

		// Widths are measured from the parent's font instead of being fixed in pixels, so columns
		// keep their proportions under other fonts and display scaling. Each measured value
		// overwrites the field's default. For example, if one "A" is 6 pixels wide, "AA" gives a
		// horizontal indent of 12, the same as the default.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(colWidthStr1).x;
		comBoxWidth1 = gc.textExtent(cmbWidthStr1).x;
		txtBoxWidth1 = gc.textExtent(txtBoxWidthStr1).x;
		secondColWidth = gc.textExtent(colWidthStr2).x;
		comBoxWidth2 = gc.textExtent(cmbWidthStr2).x;
		comBoxWidth3 = gc.textExtent(cmbWidthStr3).x;
		horizontalIndent = gc.textExtent(horizontalIndentStr).x;
		gc.dispose();

		this.setLayout(new GridLayout(1, false));
		// This runs from the constructor, so a subclass's overrides of the create methods execute
		// before that subclass's own field initializers. The widths above must already be measured
		// here, because every create method reads them.
		initializeGrp();
	}

	/**
	 * Initialize all UI groups.
	 */
	protected void initializeGrp() {
		// The composite has a single column, so groups stack top to bottom in this call order.
		// Moving a call moves its group on screen.
		createChainSettingGrp(this, SWT.NONE);
		createTriggerSourceGrp(this, SWT.NONE);
		createTransferModeGrp(this, SWT.NONE);
		createTransferInfoGrp(this, SWT.NONE);
		createReloadFunGrp(this, SWT.NONE);
		// Empty by default. A subclass that overrides it places its group between the reload and
		// interrupt settings.
		createChannelMasterSettingGrp(this, SWT.NONE);
		createInterruptSettingGrp(this, SWT.NONE);
	}

	/**
	 * Create the 'Chain setting' group.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void createChainSettingGrp(Composite parent, int style) {
		grpChainSetting = new Group (parent, style);
		// Two columns: the mode label and combo form the first row, the next channel label and
		// combo the second.
		grpChainSetting.setLayout(new GridLayout(2, false));
		grpChainSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpChainSetting.setText("Chain setting");

		//Chain Setting	
		lblChainFunction = new Label(grpChainSetting, SWT.NONE);
		GridData gdlblChainFunction = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblChainFunction.widthHint = firstColWidth;
		lblChainFunction.setLayoutData(gdlblChainFunction);
		lblChainFunction.setText("Chain transfer");

		cmbChainModeSelection = new Combo(grpChainSetting, SWT.READ_ONLY);
		GridData gdCmbChainModeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbChainModeSelection.widthHint = comBoxWidth1;
		cmbChainModeSelection.setLayoutData(gdCmbChainModeSelection);

		lblNextChainedCh = new Label(grpChainSetting, SWT.NONE);
		lblNextChainedCh.setText("Channel to chain");
		lblNextChainedCh.setAlignment(SWT.RIGHT);

		cmbNextChanSelection = new Combo(grpChainSetting, SWT.READ_ONLY);
		GridData gdCmbNextChanSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbNextChanSelection.widthHint = comBoxWidth1;
		cmbNextChanSelection.setLayoutData(gdCmbNextChanSelection);
	}

	/**
	 * Create the 'Transfer mode setting' group.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void createTransferModeGrp(Composite parent, int style) {
		grpTransferModeSetting = new Group (parent, style);
		grpTransferModeSetting.setLayout(new GridLayout(2, false));
		grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTransferModeSetting.setText("Transfer mode setting");

		// Trans Mode Setting
		lblTransferModeSelection = new Label(grpTransferModeSetting, SWT.NONE);
		GridData gdLblTransferModeSelection = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gdLblTransferModeSelection.widthHint = firstColWidth;
		lblTransferModeSelection.setLayoutData(gdLblTransferModeSelection);
		lblTransferModeSelection.setText("Transfer mode");

		cmbTransferModeSelection = new Combo(grpTransferModeSetting, SWT.READ_ONLY);
		GridData gdCmbTransferModeSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false,
				1, 1);
		gdCmbTransferModeSelection.widthHint = comBoxWidth1;
		cmbTransferModeSelection.setLayoutData(gdCmbTransferModeSelection);

		btnContinuousTransferEnable = new Button(grpTransferModeSetting, SWT.CHECK);
		// Each check box spans both columns and so takes a row of its own.
		btnContinuousTransferEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btnContinuousTransferEnable.setText("Continuous transfer enable");

		btnDmaCycles = new Button(grpTransferModeSetting, SWT.CHECK);
		// Grabs spare vertical space, unlike the other rows in this group.
		btnDmaCycles.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 2, 1));
		btnDmaCycles.setText("DMA cycles are not executed while the transfer error flag is set");
	}

	/**
	 * Create the 'Transfer settings' group.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void createTransferInfoGrp(Composite parent, int style) {		
		grpTransferInfoSetting = new Group (parent, style);
		// Four columns hold two label and input pairs per row. The rows are source address with
		// direction, destination address with direction, then transfer count with data size.
		grpTransferInfoSetting.setLayout(new GridLayout(4, false));
		grpTransferInfoSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTransferInfoSetting.setText("Transfer setting");

		//Peg message
		lblPegMessage = new Label(grpTransferInfoSetting, SWT.NONE);
		// Spans all four columns, so the message sits on its own row above the address rows.
		lblPegMessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));
		lblPegMessage.setForeground(SWTResourceManager.getColor(36));
		lblPegMessage.setText(MessagesIP1.lblPegMessage);
	
		//Source address
		lblSourceAddress = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSourceAddress.widthHint = firstColWidth;
		lblSourceAddress.setLayoutData(gdLblSourceAddress);
		lblSourceAddress.setText("Source address");

		txtSourceAddress = new Text(grpTransferInfoSetting, SWT.BORDER);
		GridData gdTxtSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtSourceAddress.widthHint = txtBoxWidth1;
		txtSourceAddress.setLayoutData(gdTxtSourceAddress);
			
		//Source address count direction
		lblSourceAddressCountDirection = new Label(grpTransferInfoSetting, SWT.NONE);
		lblSourceAddressCountDirection.setAlignment(SWT.RIGHT);
		GridData gdLblSourceAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSourceAddressCountDirection.horizontalIndent = horizontalIndent;
		gdLblSourceAddressCountDirection.widthHint = secondColWidth;
		lblSourceAddressCountDirection.setLayoutData(gdLblSourceAddressCountDirection);
		lblSourceAddressCountDirection.setText("Count direction");

		cmbSourceAddressCountDirection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
		GridData gdCmbSourceAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbSourceAddressCountDirection.widthHint = comBoxWidth2;
		cmbSourceAddressCountDirection.setLayoutData(gdCmbSourceAddressCountDirection);
	
		//Destination address
		lblDestinationAddress = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDestinationAddress.widthHint = firstColWidth;
		lblDestinationAddress.setLayoutData(gdLblDestinationAddress);
		lblDestinationAddress.setText("Destination address");

		txtDestinationAddress = new Text(grpTransferInfoSetting, SWT.BORDER);
		GridData gdTxtDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false,
				1, 1);
		gdTxtDestinationAddress.widthHint = txtBoxWidth1;
		txtDestinationAddress.setLayoutData(gdTxtDestinationAddress);

		//Destination address count direction
		lblDesAddressCountDirection = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblDesAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDesAddressCountDirection.horizontalIndent = horizontalIndent;
		gdLblDesAddressCountDirection.widthHint = secondColWidth;
		lblDesAddressCountDirection.setLayoutData(gdLblDesAddressCountDirection);
		lblDesAddressCountDirection.setAlignment(SWT.RIGHT);
		lblDesAddressCountDirection.setText("Count direction");

		cmbDesAddressCountDirection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
		GridData gdCmbDesAddressCountDirection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbDesAddressCountDirection.widthHint = comBoxWidth2;
		cmbDesAddressCountDirection.setLayoutData(gdCmbDesAddressCountDirection);

		//Transfer count
		lblTransferCount = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransferCount.widthHint = firstColWidth;
		lblTransferCount.setLayoutData(gdLblTransferCount);
		lblTransferCount.setText("Transfer count");

		txtTransferCount = new Text(grpTransferInfoSetting, SWT.BORDER);
		GridData gdTxtTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdTxtTransferCount.widthHint = txtBoxWidth1;
		txtTransferCount.setLayoutData(gdTxtTransferCount);

		//Data size
		lblDataSizeSelection = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblDataSizeSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDataSizeSelection.horizontalIndent = horizontalIndent;
		gdLblDataSizeSelection.widthHint = secondColWidth;
		lblDataSizeSelection.setLayoutData(gdLblDataSizeSelection);
		lblDataSizeSelection.setAlignment(SWT.RIGHT);
		lblDataSizeSelection.setText("Data size");

		cmbDataSizeSelection = new Combo(grpTransferInfoSetting, SWT.READ_ONLY);
		GridData gdCmbDataSizeSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbDataSizeSelection.widthHint = comBoxWidth2;
		cmbDataSizeSelection.setLayoutData(gdCmbDataSizeSelection);

		//AddressReloadCount
		lblAddressReloadCount = new Label(grpTransferInfoSetting, SWT.NONE);
		GridData gdLblAddressReloadCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblAddressReloadCount.widthHint = firstColWidth;
		lblAddressReloadCount.setLayoutData(gdLblAddressReloadCount);
		lblAddressReloadCount.setText("Address reload count");

		txtAddressReloadCount = new Text(grpTransferInfoSetting, SWT.BORDER);
		// Spans the last three columns so the final row, which holds only one pair, is completed.
		GridData gdTxtAddressReloadCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 3, 1);
		gdTxtAddressReloadCount.widthHint = txtBoxWidth1;
		txtAddressReloadCount.setLayoutData(gdTxtAddressReloadCount);
	}

	/**
	 * Create the 'Reload setting' group.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void createReloadFunGrp(Composite parent, int style) {
		grpReloadFunctionSetting = new Group (parent, style);
		grpReloadFunctionSetting.setLayout(new GridLayout(2, false));
		grpReloadFunctionSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpReloadFunctionSetting.setText("Reload setting");

		//Reload function 1
		btnReloadFun1Enable = new Button(grpReloadFunctionSetting, SWT.CHECK);
		GridData gdBtnReloadFun1Enable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// Only the first row sets a width hint. GridLayout sizes a column by its widest cell, so
		// the labels below line up with this one.
		gdBtnReloadFun1Enable.widthHint = firstColWidth;
		btnReloadFun1Enable.setLayoutData(gdBtnReloadFun1Enable);
		btnReloadFun1Enable.setText("Reload function 1 enabled");

		cmbFun1Selection = new Combo(grpReloadFunctionSetting, SWT.READ_ONLY);
		cmbFun1Selection.setEnabled(false);
		GridData gdCmbFun1Selection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbFun1Selection.widthHint = comBoxWidth3;
		cmbFun1Selection.setLayoutData(gdCmbFun1Selection);

		//Reload function 2
		btnReloadFun2Enable = new Button(grpReloadFunctionSetting, SWT.CHECK);
		btnReloadFun2Enable.setText("Reload function 2 enabled");

		cmbFun2Selection = new Combo(grpReloadFunctionSetting, SWT.READ_ONLY);
		cmbFun2Selection.setEnabled(false);
		GridData gdCmbFun2Selection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbFun2Selection.widthHint = comBoxWidth3;
		cmbFun2Selection.setLayoutData(gdCmbFun2Selection);

		//Reload source address
		lblReloadSourceAddress = new Label(grpReloadFunctionSetting, SWT.NONE);
		lblReloadSourceAddress.setText("Reload source address");

		txtReloadSourceAddress = new Text(grpReloadFunctionSetting, SWT.BORDER);
		txtReloadSourceAddress.setText("0x00000000");
		GridData gdTxtReloadSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtReloadSourceAddress.widthHint = txtBoxWidth1;
		txtReloadSourceAddress.setLayoutData(gdTxtReloadSourceAddress);

		//Reload destination address
		lblReloadDesAddress = new Label(grpReloadFunctionSetting, SWT.NONE);
		lblReloadDesAddress.setText("Reload destination address");

		txtReloadDesAddress = new Text(grpReloadFunctionSetting, SWT.BORDER);
		txtReloadDesAddress.setText("0x00000000");
		GridData gdTxtReloadDesAddress = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtReloadDesAddress.widthHint = txtBoxWidth1;
		txtReloadDesAddress.setLayoutData(gdTxtReloadDesAddress);

		//Reload transfer count
		lblReloadTransferCount = new Label(grpReloadFunctionSetting, SWT.NONE);
		lblReloadTransferCount.setText("Reload transfer count");

		txtReloadTransferCount = new Text(grpReloadFunctionSetting, SWT.BORDER);
		txtReloadTransferCount.setText("0");
		GridData gdTxtReloadTransferCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtReloadTransferCount.widthHint = txtBoxWidth1;
		txtReloadTransferCount.setLayoutData(gdTxtReloadTransferCount);

		//Reload address reload count
		lblReloadAddressReloadCount = new Label(grpReloadFunctionSetting, SWT.NONE);
		lblReloadAddressReloadCount.setText("Reload address reload count");

		txtReloadAddressReloadCount = new Text(grpReloadFunctionSetting, SWT.BORDER);
		txtReloadAddressReloadCount.setText("0");
		GridData gdTxtReloadAddressReloadCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtReloadAddressReloadCount.widthHint = txtBoxWidth1;
		txtReloadAddressReloadCount.setLayoutData(gdTxtReloadAddressReloadCount);
	}

	/**
	 * Create the 'Trigger source setting' group.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void createTriggerSourceGrp(Composite parent, int style) {		
		grpTriggerSourceSetting = new Group (parent, style);
		// Four columns hold both label and combo pairs on a single row.
		grpTriggerSourceSetting.setLayout(new GridLayout(4, false));
		grpTriggerSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpTriggerSourceSetting.setText("Trigger source setting");

		//Trigger source
		lblTriggerSourcesSelection = new Label(grpTriggerSourceSetting, SWT.NONE);
		GridData gdLblTriggerSourcesSelection = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblTriggerSourcesSelection.widthHint = firstColWidth;
		lblTriggerSourcesSelection.setLayoutData(gdLblTriggerSourcesSelection);
		lblTriggerSourcesSelection.setText("Trigger source");

		cmbTriggerSourcesSelection = new Combo(grpTriggerSourceSetting, SWT.READ_ONLY);
		GridData gdCmbTriggerSourcesSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbTriggerSourcesSelection.widthHint = comBoxWidth1;
		cmbTriggerSourcesSelection.setLayoutData(gdCmbTriggerSourcesSelection);

		//Valid trigger
		lblValidTriggerSelection = new Label(grpTriggerSourceSetting, SWT.NONE);
		GridData gdLblValidTriggerSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblValidTriggerSelection.horizontalIndent = horizontalIndent;
		gdLblValidTriggerSelection.widthHint = secondColWidth;
		lblValidTriggerSelection.setLayoutData(gdLblValidTriggerSelection);
		lblValidTriggerSelection.setAlignment(SWT.RIGHT);
		lblValidTriggerSelection.setText("Valid trigger");

		cmbValidTriggerSelection = new Combo(grpTriggerSourceSetting, SWT.READ_ONLY);
		GridData gdCmbValidTriggerSelection = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbValidTriggerSelection.widthHint = comBoxWidth2;
		cmbValidTriggerSelection.setLayoutData(gdCmbValidTriggerSelection);
	}

	/**
	 * Create the 'Interrupt setting' group.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void createInterruptSettingGrp(Composite parent, int style) {
		grpInterruptSetting = new Group (parent, style);
		grpInterruptSetting.setLayout(new GridLayout(2, false));
		// The last group grabs vertical space, so any leftover page height goes to it.
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpInterruptSetting.setText("Interrupt setting");

		btnCompletionInterruptEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnCompletionInterruptEnable.setSelection(true);
		btnCompletionInterruptEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		btnCompletionInterruptEnable.setText("Transfer completion interrupt enable");

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);		
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);	
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");
	
		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = comBoxWidth1;
		cmbPriority.setLayoutData(gdCmbPriority);
	}

	/**
	 * Create the 'Channel master setting' group. Empty hook for subclasses.
	 *
	 * @param parent the parent
	 * @param style the style
	 */
	protected void createChannelMasterSettingGrp(Composite parent, int style) {
	}	

	/**
	 * Initialize the option sources.
	 */
	@Override
	protected void initializeOption() {
		// The fields filled here are read by the bindings in initializeUI, so they must be set
		// before it runs.
		IAllocatableOptionSource optionSource = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		createChainSettingInitOption(optionSource);
		optTransModeSelection = optionSource.getOption("transferModeSelection");	
		optContinuTransEnable = optionSource.getOption("continuousTransferEnable");		
		optCycleEnable = optionSource.getOption("dmaCyclesEnable");			
		createTransferInfoInitOption(optionSource);	
		optReloadFun1Enable = optionSource.getOption("reloadFun1Enable");
		optReloadFun1ModeSelection = optionSource.getOption("reloadfun1Selection");
		optReloadFun2Enable = optionSource.getOption("reloadFun2Enable");
		optReloadFun2ModeSelection = optionSource.getOption("reloadfun2Selection");
		optReloadSourAddress = optionSource.getOption("reloadSourAdd");
		optReloadDesAddress = optionSource.getOption("reloadDesAdd");
		optReloadTransCount = optionSource.getOption("reloadTransferCount");
		optReloadAddReloadCount = optionSource.getOption("reloadAddReloadCount");	
		createTriggerSourceInitOption(optionSource);
		createChannelMasterSettingInitOption(optionSource);
		createInterruptSettingInitOption(optionSource);
	}

	/**
	 * Initialize the user interface.
	 */
	@Override
	protected void initializeUI() {
		createChainSettingInitUi();
		createTransferModeInitUi();	
		createTransferInfoInitUi();	
		createReloadFunctionInitUi();
		createTriggerSourceInitUi();
		createChannelMasterSettingInitUi();
		createInterruptSettingInitUi();
	}

	/**
	 * Nothing to release, since the bindings are created without being kept in fields.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}


	/**
	 * Shared base for the two chain listeners. A target channel is always looked up as a sibling
	 * under this allocatable's parent, and the parent's IChainInfo records the chained channels.
	 */
	private abstract class AbstractChainChangeListener implements
			IOptionSelectionListener {

		/**
		 * Returns false for a null or empty target id, or when the parent provides no chain info.
		 * Otherwise the chain info decides whether this channel may change the target.
		 */
		protected boolean checkModifiedAccess(String modifiedId) {
			// Retrieve reference to chain setting
			if (modifiedId == null || modifiedId.isEmpty()) {
				return false;
			}

			IChainInfo chainInfo = getAllocatable().getParent().getAdapter(
					IChainInfo.class);
			if (chainInfo == null) {
				return false;
			}

			// Retrieve own id
			String chainItemId = getAllocatable().getId();
			
			// Check for modified access (return if not possible)
			return chainInfo.canBeModified(chainItemId, modifiedId);
		}

		/**
		 * Adds the current chain selection to the chain info
		 *
		 * @param chainItemId the chain item id
		 */
		protected void addChainItemInfo(String chainItemId) {
			// Adding and removing both return without effect when the id, the sibling channel, the
			// chain info or the sibling's chain item info is missing.
			if (chainItemId == null) {
				return;
			}

			// Retrieve parent item
			Allocatable chainItem = getAllocatable().getParent().getChild(
					chainItemId);
			if (chainItem == null) {
				return;
			}

			// Retrieve chain info item
			IChainInfo chainInfo = getAllocatable().getParent().getAdapter(
					IChainInfo.class);
			IChainItemInfo chainItemInfo = chainItem
					.getAdapter(IChainItemInfo.class);

			if (chainInfo == null || chainItemInfo == null) {
				return;
			}

			// Register chain info
			chainInfo.addChainItem(chainItemInfo);
		}

		/**
		 * Removes the current chain selection from the chain info
		 *
		 * @param chainItemId the chain item id
		 */
		protected void removeChainItemInfo(String chainItemId) {
			if (chainItemId == null) {
				return;
			}

			// Retrieve parent item
			Allocatable chainItem = getAllocatable().getParent().getChild(
					chainItemId);
			if (chainItem == null) {
				return;
			}

			// Retrieve chain info item
			IChainInfo chainInfo = getAllocatable().getParent().getAdapter(
					IChainInfo.class);
			IChainItemInfo chainItemInfo = chainItem
					.getAdapter(IChainItemInfo.class);

			if (chainInfo == null || chainItemInfo == null) {
				return;
			}

			// Unregister chain info
			chainInfo.removeChainItem(chainItemInfo);
		}

		/**
		 * Resets the target channel's chain mode to "disabled" and then drops it from the chain
		 * info. Nothing happens for a null or empty id, or when the chain info refuses the change.
		 */
		protected void unstallChainItem(String chainItemId) {
			if (chainItemId == null || chainItemId.isEmpty()) {
				return;
			}

			// Check for modified access (return if not possible)
			if (!checkModifiedAccess(chainItemId)) {
				return;
			}

			// Reset user chain item to default setting
			setChainItemDefault(chainItemId);

			// Remove chain item info
			removeChainItemInfo(chainItemId);
		}

		/**
		 * Registers the target with the chain info only for a non-empty id the chain info allows.
		 * The target's own chain mode is left as it is.
		 */
		protected void installChainItem(String chainItemId) {
			if (chainItemId == null || chainItemId.isEmpty()) {
				return;
			}
			
			// Check for modified access (return if not possible)
			if (!checkModifiedAccess(chainItemId)) {
				return;
			}
			
			// Add chain item info
			addChainItemInfo(chainItemId);
		}

		/**
		 * Sets the sibling's chain mode to "disabled". The sibling must provide an option source
		 * that has a "chainModeSelection" option.
		 */
		private void setChainItemDefault(String chainItemId) {
			// Receive chain item
			Allocatable chainItem = getAllocatable().getParent().getChild(chainItemId);
			if (chainItem == null){
				return;
			}
			
			// Retrieve option source
			IAllocatableOptionSource optionSource = chainItem.getAdapter(IAllocatableOptionSource.class);
	
			// Set chain function selection to default value
			IOption chainFunOpt = optionSource.getOption("chainModeSelection");
			chainFunOpt.setSelection("disabled");
		}

	}

	/**
	 * Listens to chain mode changes and installs or removes the chained channel.
	 */
	public class ChainEnableSelectionListener extends AbstractChainChangeListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			String nextChan = optNextChainSelection.getSelection().getId();
			// Builds the target channel's child id from the selected item's id. A selection id of
			// "5" gives "DMAC channel5".
			String modifiedId = "DMAC channel[#m]".replace("[#m]", nextChan);
			// If a chain enable option exists and is checked, the target is installed whatever the
			// mode. Otherwise the mode decides: "disabled" removes the target and any other mode
			// installs it.
			if (optChainEnable != null
					&& optChainEnable.isActive("checked")) {
				installChainItem(modifiedId);				
			} else if (optChainModeSelection.isActive("disabled")) {
				unstallChainItem(modifiedId);
			} else {
				installChainItem(modifiedId);
			}
		}
	}

	/**
	 * Listens to next channel changes and moves the chain to the new channel.
	 */
	public class NextChannelSelectionListener extends
			AbstractChainChangeListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Retrieve the new 'Next channel' id
			String nextChan = optNextChainSelection.getSelection().getId();
			String modifiedId = "DMAC channel[#m]".replace("[#m]", nextChan);
			
			// The previous target is read from this channel's own chain item info, because the
			// option already holds the new selection. Without that adapter nothing changes at all.
			IChainItemInfo chainItemInfo = getAllocatable()
					.getAdapter(IChainItemInfo.class);
			if (chainItemInfo != null) {

				String lastChainItemId = chainItemInfo
						.getChainNextId();
	
				// Remove last channel setting user chain item
				unstallChainItem(lastChainItemId);
	
				// Define current chain
				installChainItem(modifiedId);

			}
		}
	}

	/**
	 * Creates the channel master setting init option.
	 *
	 * @param optionSource the option source
	 */
	protected void createChannelMasterSettingInitOption(IAllocatableOptionSource optionSource) {
	}

	/**
	 * Creates the Chain group initOption.
	 *
	 * @param optionSource the option source
	 */
	protected void createChainSettingInitOption(IAllocatableOptionSource optionSource) {
		optChainModeSelection = optionSource.getOption("chainModeSelection");
		optChainEnable = optionSource.getOption("chainEnable");
		// The mode listener also reads the next channel option, which is assigned just below. It
		// is read only when an event fires, not at registration.
		optChainModeSelection.addSelectionListener(new ChainEnableSelectionListener());
		optNextChainSelection = optionSource.getOption("nextChainChanSelection");
		optNextChainSelection.addSelectionListener(new NextChannelSelectionListener());
		
	}

	/**
	 * Creates the Transfer Infomation group initOption.
	 *
	 * @param optionSource the option source
	 */
	protected void createTransferInfoInitOption(IAllocatableOptionSource optionSource) {
		optSourAddress = optionSource.getOption("sourceAddress");
		optSourCountDirection = optionSource.getOption("sourceCountDirection");	
		optDesAddress = optionSource.getOption("destinationAddress");
		optDesCountDirection = optionSource.getOption("destinationCountDirection");
		optTransCount = optionSource.getOption("transferCount");
		optDataSizeSelection = optionSource.getOption("dataSize");
		optAddReloadCount = optionSource.getOption("addressReloadCount");
		
	}

	/**
	 * Creates the reload function init UI.
	 */
	protected void createReloadFunctionInitUi() {
		grpReloadFunctionSetting.setText(MessagesIP1.grpReloadFunctionSettingName);		
		new CheckButtonBindingItem(btnReloadFun1Enable, optReloadFun1Enable
						.getItem("checked"));
		new ComboBindingOption(cmbFun1Selection, optReloadFun1ModeSelection);

		new CheckButtonBindingItem(btnReloadFun2Enable, optReloadFun2Enable
						.getItem("checked"));
		new ComboBindingOption(cmbFun2Selection, optReloadFun2ModeSelection);
		
		new LabelBindingOption(lblReloadSourceAddress, optReloadSourAddress);
		// Each text binding casts the option's named item to IDynamicItem, so that item must be a
		// dynamic item.
		new TextBindingItem(txtReloadSourceAddress, (IDynamicItem) optReloadSourAddress
				.getItem("reloadSourAddTxt"));	
		
		new LabelBindingOption(lblReloadDesAddress, optReloadDesAddress);
		new TextBindingItem(txtReloadDesAddress, (IDynamicItem) optReloadDesAddress
				.getItem("reloadDesAddTxt"));
										
		new LabelBindingOption(lblReloadTransferCount, optReloadTransCount);
		new TextBindingItem(txtReloadTransferCount, (IDynamicItem) optReloadTransCount
				.getItem("reloadTransferCountTxt"));
		
		new LabelBindingOption(lblReloadAddressReloadCount, optReloadAddReloadCount);
		new TextBindingItem(txtReloadAddressReloadCount, (IDynamicItem) optReloadAddReloadCount
				.getItem("reloadAddReloadCountTxt"));
	}
	
	/**
	 * Creates the Chain group init UI.
	 */
	protected void createChainSettingInitUi() {
		// As in the other init UI methods, the group title given at creation is replaced with the
		// text from MessagesIP1.
		grpChainSetting.setText(MessagesIP1.grpChainSettingName);
		new LabelBindingOption(lblChainFunction, optChainModeSelection);	
		new ComboBindingOption(cmbChainModeSelection, optChainModeSelection);
		new LabelBindingOption(lblNextChainedCh, optNextChainSelection);
		new ComboBindingOption(cmbNextChanSelection, optNextChainSelection);
		// The chain enable option is optional. When present it is masked, and the cast requires it
		// to be an Option instance.
		if (optChainEnable != null) {
			Option opt = (Option) optChainEnable;
			opt.setMasked(true);
		}
	}

	/**
	 * Creates the Trans Mode init UI.
	 */
	protected void createTransferModeInitUi() {
		grpTransferModeSetting.setText(MessagesIP1.grpTransferModeSettingName);
		new LabelBindingOption(lblTransferModeSelection, optTransModeSelection);
		new ComboBindingOption(cmbTransferModeSelection, optTransModeSelection);
		new CheckButtonBindingItem(btnContinuousTransferEnable, optContinuTransEnable
				.getItem("checked"));
		new CheckButtonBindingItem(btnDmaCycles, 
				optCycleEnable.getItem("checked"));
   	}

	/**
	 * Creates the Transfer info init UI.
	 */
	protected void createTransferInfoInitUi() {
		grpTransferInfoSetting.setText(MessagesIP1.grpTransferInfoSettingName);		
		
		new LabelBindingOption(lblSourceAddress, optSourAddress);
		new TextBindingItem(txtSourceAddress, (IDynamicItem) optSourAddress
				.getItem("sourceAddressTxt"));		
	
		new LabelBindingOption(lblSourceAddressCountDirection, optSourCountDirection);		
		new ComboBindingOption(cmbSourceAddressCountDirection, optSourCountDirection);
		
		new LabelBindingOption(lblDestinationAddress, optDesAddress);
		new TextBindingItem(txtDestinationAddress, (IDynamicItem) optDesAddress
				.getItem("destinationAddressTxt"));
				
		new LabelBindingOption(lblDesAddressCountDirection, optDesCountDirection);		
		new ComboBindingOption(cmbDesAddressCountDirection, optDesCountDirection);	
					
		new LabelBindingOption(lblTransferCount, optTransCount);	
		new TextBindingItem(txtTransferCount, (IDynamicItem) optTransCount
				.getItem("transferCountTxt"));
		
		new LabelBindingOption(lblDataSizeSelection, optDataSizeSelection);		
		new ComboBindingOption(cmbDataSizeSelection, optDataSizeSelection);	
		
		new LabelBindingOption(lblAddressReloadCount, optAddReloadCount);
		new TextBindingItem(txtAddressReloadCount, (IDynamicItem) optAddReloadCount
				.getItem("addressReloadCountTxt"));
	}

	/**
	 * Creates the triggerSource init option
	 *
	 * @param optionSource the option source
	 */
	protected void createTriggerSourceInitOption(IAllocatableOptionSource optionSource) {
		optTriggerSourceSelection = optionSource.getOption("triggerSourceSelection");
		optValidTriggerSelection = optionSource.getOption("validTriggerSelection");
	}
	
	/**
	 * Creates the triggerSource init UI
	 */
	protected void createTriggerSourceInitUi() {
		// Only the trigger source option is checked. Without it the whole group is removed from
		// the page, and its label and combo fields then refer to disposed widgets. The valid
		// trigger option is bound only on this branch, so it is expected to exist exactly when the
		// trigger source does.
		if(optTriggerSourceSelection != null){
			grpTriggerSourceSetting.setText(MessagesIP1.grpTriggerSourceSettingName);		
			new LabelBindingOption(lblTriggerSourcesSelection, optTriggerSourceSelection);
			new ComboBindingOption(cmbTriggerSourcesSelection, optTriggerSourceSelection);
			
			new LabelBindingOption(lblValidTriggerSelection, optValidTriggerSelection);
			new ComboBindingOption(cmbValidTriggerSelection, optValidTriggerSelection);
		} else {
			grpTriggerSourceSetting.dispose();
		}
	}
	
	/**
	 * Creates the interruptSetting init option
	 *
	 * @param optionSource the option source
	 */
	protected void createInterruptSettingInitOption(IAllocatableOptionSource optionSource) {
		optTransCompletionIntEnable = optionSource.getOption("transferCompleteIntEnable");
		optIntPriority = optionSource.getOption("intPriority");
	}

	/**
	 * Creates the interruptSetting init UI.
	 */
	protected void createInterruptSettingInitUi() {
		grpInterruptSetting.setText(MessagesIP1.grpInterruptSettingName);	
		new CheckButtonBindingItem(btnCompletionInterruptEnable, optTransCompletionIntEnable
			.getItem("checked"));
	
		new LabelBindingOption(lblPriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
	}
	
	/**
	 * Creates the channel master setting init UI.
	 */
	protected void createChannelMasterSettingInitUi() {

	}

}
