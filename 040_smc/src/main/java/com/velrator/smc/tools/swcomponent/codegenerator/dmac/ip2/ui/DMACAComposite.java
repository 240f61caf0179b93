/*
 * Builds the SWT settings panel for one DMAC channel and ties each of its widgets to the channel's
 * configuration options. The constructor measures two message strings to size the columns, then
 * stacks six groups (transfer, block/repeat, source address, destination address, address offset,
 * interrupt) in a one-column grid, each group with its own grid layout. initializeOption looks up
 * every named option or dynamic item from the allocatable's option source and stores it in a
 * field. initializeUI reads those fields to create binding objects between widgets and options, so
 * it must run after initializeOption. It then writes the channel number into the interrupt group
 * title.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.AddressBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.TextBindingToItemActualInput;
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

/**
 * Holds every widget it creates in a field, even purely visual labels, so that initializeUI can
 * later bind each one to an option by reference. Widgets that only fill a grid cell are created
 * anonymously and never referenced again.
 */
public class DMACAComposite extends AbstractComposite{
	
	private Text txtTransferCount;
	private Text txtBlockCount;
	private Text txtTotalSize;
	
	private Text txtSourceAddress;
	private Text txtSrcStartAddress;
	private Text txtSrcEndAddress;
	
	private Text txtDestinationAddress;
	private Text txtDesStartAddress;
	private Text txtDesEndAddress;
	private Group grpTransferSetting;
	private Group grpBlockSetting;
	private Group grpSourceSetting;
	private Group grpDestinationAddressSetting;
	private Label lblActivationSource;
	private Label lblActivationSourceFlag;
	private Label lblTransferMode;
	private Label lblTransferDataSize;
	private Label lblTransferCount;
	private Label lblBlockrepeatDataCount;
	private Label lblTotalTransferSize;
	private Label lblSourceAddress;
	private Label lblSrcExtArea;
	private Label lblSrcStartAddress;
	private Label lblSrcEndAddress;
	private Label lblDestinationAddress;
	private Label lblDesStartAddress;
	private Label lblDesEndAddress;
	private Label lblDesExtArea;
	private Label lblPriority;
	private Label lblBytes;
	private Combo cmbTransferSize;
	private Combo cmbPriority;
	private Button rdoTransferDestination;
	private Button rdoTransferSource;
	private Button chkSrcExtArea;
	private Button chkDesExtArea;
	private Button chkIntTransferEnd;
	private Button chkIntTransferCMP;
	private Button chkIntSrcOverflow;
	private Button chkIntDesOverflow;
	/**
	 * Protected widgets and options, unlike the private ones, stay reachable from subclasses; in
	 * this class they are set like the others, by the constructor or by initializeOption.
	 */
	protected Text txtOffsetNum;
	protected Combo cmbActSourceFlag;
	protected Combo cmbTransferMode;
	protected Combo cmbActSource;
	protected Combo cmbSrcExtArea;
	protected Combo cmbDesExtArea;
	protected Combo cmbSrcMode;
	protected Combo cmbDesMode; 
	protected Combo cmbOffsetDir;
	protected Group grpInterruptSettingdmac;
	protected Group grpAddressOffsetSetting;
	/**
	 * Repeat/extension area options for source and destination; the area combo, the two labels and
	 * the read-only start/end address boxes of each side are bound to them in initializeUI.
	 */
	protected IOption optSrcExtRepeatArea;
	protected IOption optDesExtRepeatArea;
	protected Label lblAmountOfOffset;


	
	/**
	 * The width of this text, measured in the constructor, sets the first column of each group, so
	 * labels in that column that fit inside it line up across groups.
	 */
	private String  firstColWidthStr = new String (Messages.DMAC_ExtAreaStartAddr); // Longest Word
	/**
	 * Measured in the constructor to size the full-width combos, which are meant to hold text of
	 * this length.
	 */
	private String  comboItemStr = new String (Messages.DMAC_IssueInterrupt); // Longest Word
	/**
	 * Fallback pixel widths; the constructor replaces both with measured values before any layout
	 * data reads them.
	 */
	private int firstColWidth = 215;
	private int comboItemWidth = 350;

	/* option */
	private IOption optActSource;
	private IOption optSourceFlagControl;
	private IOption optTransferMode;
	private IOption optTransferSize;	
	/**
	 * Dynamic items are the current selection of their option, not the option itself; initializeUI
	 * reaches the owning option through getOption() when it needs enablement.
	 */
	private IDynamicItem itemTransferCount;
	private IDynamicItem itemBlockCount;
	private IOption optBlockSetting;
	private IDynamicItem itemSrcAddress;
	private IOption optSrcAddressMode;	
	private IOption optSrcExtArea;
	private IDynamicItem itemDesAddress;
	private IOption optDesAddressMode;
	private IOption optDesExtArea;
	private IOption optIntTransferEnd;
	private IOption optIntTransferComplete;
	private IOption optIntSrcOverflow;
	private IOption optIntDesOverflow;
	private IOption optIntPriority;


	public DMACAComposite(Composite parent, int style) {
		super(parent, style);
	
		// A graphics context on the parent is needed to measure text in the parent's font; it
		// holds a native resource, so it is disposed right after the two measurements.
		GC gc = new GC(parent);
		// Update Column 1 Width and Combo Items Width
		firstColWidth = gc.textExtent(firstColWidthStr).x+25; 
		// Adds 10 pixels of padding; a 340 px measurement gives the default 350.
		comboItemWidth = gc.textExtent(comboItemStr).x+10; 
		gc.dispose();
		
		// One column, so each group below takes a full row and the groups stack vertically.
		setLayout(new GridLayout(1, false));
		
		// transfer Setting Group
		grpTransferSetting = new Group(this, SWT.NONE);
		grpTransferSetting.setText(Messages.DMAC_TransferSetting);
		// Each group has three columns: label, main control, and a third cell used by the Bytes
		// label or by empty filler labels.
		grpTransferSetting.setLayout(new GridLayout(3, false));
		grpTransferSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Activation Source
		// Label
		this.lblActivationSource = new Label(grpTransferSetting, SWT.NONE);

		GridData gdLblActivationSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblActivationSource.horizontalIndent = 3;
		// Only one widget in each group's first column gets this width hint, and GridLayout sizes
		// the whole column from it; the other first-column labels in the same group inherit that
		// width.
		gdLblActivationSource.widthHint = firstColWidth;
		
		lblActivationSource.setLayoutData(gdLblActivationSource);
		lblActivationSource.setText(Messages.DMAC_ActSource);
		
		// ComboBox
		this.cmbActSource = new Combo(grpTransferSetting,SWT.READ_ONLY);
		GridData gdCmbActSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbActSource.widthHint = comboItemWidth;
		cmbActSource.setLayoutData(gdCmbActSource);	
		// Empty label fills the third column so that the next label starts a new row; without it
		// every later row in this group would shift by one cell.
		new Label(grpTransferSetting, SWT.NONE);
		
		// Activation Source flag control 
		// Label
		this.lblActivationSourceFlag = new Label(grpTransferSetting, SWT.NONE);
		GridData gdLblActivationSourceFlag = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblActivationSourceFlag.horizontalIndent = 3;
		lblActivationSourceFlag.setLayoutData(gdLblActivationSourceFlag);
		lblActivationSourceFlag.setText(Messages.DMAC_flagCtrl);
		
		// Activation Source flag control
		// Combo 
		this.cmbActSourceFlag = new Combo(grpTransferSetting,SWT.READ_ONLY);
		GridData gdCmbActSourceFlag = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbActSourceFlag.widthHint = comboItemWidth;
		cmbActSourceFlag.setLayoutData(gdCmbActSourceFlag);
		// Default items and selection for the combo as built by the constructor; initializeUI
		// binds the combo to the flag control option afterwards.
		cmbActSourceFlag.setItems(new String[] {Messages.DMAC_ClearInterrupt,Messages.DMAC_IssueInterrupt});
		cmbActSourceFlag.select(0);
		new Label(grpTransferSetting, SWT.NONE);

		// Transfer Mode
		// Label
		this.lblTransferMode = new Label(grpTransferSetting, SWT.NONE);
		GridData gdLblTransferMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransferMode.horizontalIndent = 3;
		lblTransferMode.setLayoutData(gdLblTransferMode);
		lblTransferMode.setText(Messages.DMAC_TransferMode);
		
		// Transfer Mode
		// Combo 
		this.cmbTransferMode = new Combo(grpTransferSetting,SWT.READ_ONLY);
		GridData gdCmbTransferMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbTransferMode.widthHint = comboItemWidth;
		cmbTransferMode.setLayoutData(gdCmbTransferMode);
		// Four fixed mode entries, with the first selected until the binding in initializeUI takes
		// effect.
		cmbTransferMode.setItems(new String[] {Messages.DMAC_NormalMode,Messages.DMAC_FreeMode,Messages.DMAC_RepeatMode,Messages.DMAC_BlockMode});
		cmbTransferMode.select(0);
		new Label(grpTransferSetting, SWT.NONE);

		// Data Transfer Size
		// Label
		this.lblTransferDataSize = new Label(grpTransferSetting, SWT.NONE);
		GridData gdLblTransferDataSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransferDataSize.horizontalIndent = 3;
		lblTransferDataSize.setLayoutData(gdLblTransferDataSize);
		lblTransferDataSize.setText(Messages.DMAC_TransferDataSize);

		// Data Transfer Size
		// Combo
		this.cmbTransferSize = new Combo(grpTransferSetting,SWT.READ_ONLY);
		GridData gdCmbTransferSize = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbTransferSize.widthHint = comboItemWidth;
		cmbTransferSize.setLayoutData(gdCmbTransferSize);
		cmbTransferSize.setItems(new String[] {Messages.DMAC_8bits,Messages.DMAC_16bits,Messages.DMAC_32bits});
		cmbTransferSize.select(0);
		new Label(grpTransferSetting, SWT.NONE);

		// Transfer Count
		// Label
		this.lblTransferCount = new Label(grpTransferSetting, SWT.NONE);
		GridData gdLblTransferCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTransferCount.horizontalIndent = 3;
		lblTransferCount.setLayoutData(gdLblTransferCount);
		lblTransferCount.setText(Messages.DMAC_TransferCount);
		
		// Transfer Count
		// Text box
		this.txtTransferCount = new Text(grpTransferSetting, SWT.BORDER);
		// Count fields start at 1 as built by the constructor; the values the user sees after
		// binding come from the dynamic items.
		txtTransferCount.setText("1");
		txtTransferCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpTransferSetting, SWT.NONE);

		// Block Repeat Count
		// Label
		this.lblBlockrepeatDataCount = new Label(grpTransferSetting, SWT.NONE);
		GridData gdLblBlockrepeatDataCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblBlockrepeatDataCount.horizontalIndent = 3;
		lblBlockrepeatDataCount.setLayoutData(gdLblBlockrepeatDataCount);
		lblBlockrepeatDataCount.setText(Messages.DMAC_BlockRepeatCount);
		
		// Block Repeat Count
		// Text box
		this.txtBlockCount = new Text(grpTransferSetting, SWT.BORDER);
		txtBlockCount.setText("1");
		txtBlockCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(grpTransferSetting, SWT.NONE);
		
		// Total Transfer Size
		// Label
		this.lblTotalTransferSize = new Label(grpTransferSetting, SWT.NONE);
		GridData gdLblTotalTransferSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTotalTransferSize.horizontalIndent = 3;
		lblTotalTransferSize.setLayoutData(gdLblTotalTransferSize);
		lblTotalTransferSize.setText(Messages.DMAC_TotalSize);

		// Total Transfer Size
		// Text box
		this.txtTotalSize = new Text(grpTransferSetting, SWT.BORDER);
		txtTotalSize.setText("1"); //$NON-NLS-1$
		txtTotalSize.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Read-only because the total is derived: initializeUI fills it from the NormalMode item
		// of the transfer mode option, not from user input.
		txtTotalSize.setEditable(false);
		// Total Transfer Size
		// label of the 'Byte'
		this.lblBytes = new Label(grpTransferSetting, SWT.NONE);
		lblBytes.setText(Messages.DMAC_Bytes);
		
		
			
		//block Setting group window	
		// group window of the 'Block/Repeat Setting'
		grpBlockSetting = new Group(this, SWT.NONE);
		grpBlockSetting.setText(Messages.DMAC_BlockRepeatSetting);
		grpBlockSetting.setLayout(new GridLayout(3, false));
		// Unlike the other groups, this one uses FILL vertically as well.
		grpBlockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		// Transfer Destination
		// Radio Button
		this.rdoTransferDestination = new Button(grpBlockSetting, SWT.RADIO);
		rdoTransferDestination.setSelection(true);

		GridData gdChkTransferDestination = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdChkTransferDestination.horizontalIndent = 3;
		gdChkTransferDestination.widthHint = firstColWidth;
		rdoTransferDestination.setLayoutData(gdChkTransferDestination);
		rdoTransferDestination.setText(Messages.DMAC_TransferDes);
		
		// Transfer Source
		// Radio Button
		this.rdoTransferSource = new Button(grpBlockSetting,SWT.RADIO);
		// Grabs the spare horizontal space so the third-column filler stays at the far right.
		rdoTransferSource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		rdoTransferSource.setText(Messages.DMAC_TransferSrc);
		new Label(grpBlockSetting, SWT.NONE);

	
		// group window of the 'Source Address Setting'
		grpSourceSetting = new Group(this, SWT.NONE);
		grpSourceSetting.setText(Messages.DMAC_SrcAddrSetting);
		grpSourceSetting.setLayout(new GridLayout(3, false));
		grpSourceSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Source Address
		// Label
		this.lblSourceAddress = new Label(grpSourceSetting, SWT.NONE);
		GridData gdLblSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSourceAddress.horizontalIndent = 3;
		lblSourceAddress.setLayoutData(gdLblSourceAddress);
		lblSourceAddress.setText(Messages.DMAC_SrcAddr);
		
		// Source Address
		// Text Box
		txtSourceAddress = new Text(grpSourceSetting, SWT.BORDER);
		GridData gdTxtSourceAddress = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The address box and mode combo share the width of one full combo: one third for the
		// address, half for the mode.
		gdTxtSourceAddress.widthHint =  comboItemWidth/3;
		txtSourceAddress.setLayoutData(gdTxtSourceAddress);
		
		// Source Address Mode
		// Combo
		cmbSrcMode = new Combo(grpSourceSetting, SWT.READ_ONLY);
		GridData gdCmbSrcMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdCmbSrcMode.widthHint =  comboItemWidth/2;
		// Pushes the mode combo right so the address/mode pair ends where full-width combos do.
		// With comboItemWidth 350: address hint 116 (integer division), mode hint 175, indent 350
		// - 116 - 175 - 15 = 44.
		gdCmbSrcMode.horizontalIndent = comboItemWidth - gdTxtSourceAddress.widthHint - gdCmbSrcMode.widthHint - 15;
		cmbSrcMode.setLayoutData(gdCmbSrcMode);

		// Source Address as Repeat/Ext Area
		// CheckBox
		this.chkSrcExtArea = new Button(grpSourceSetting, SWT.CHECK);
		// Spans two columns and is followed by a filler label, filling the three-column row.
		GridData gdChkSrcExtArea = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdChkSrcExtArea.horizontalIndent = 3;
		chkSrcExtArea.setLayoutData(gdChkSrcExtArea);
		chkSrcExtArea.setText(Messages.DMAC_SrcAsExtArea);
		new Label(grpSourceSetting, SWT.NONE);

		// Source Ext Area
		// Label
		this.lblSrcExtArea = new Label(grpSourceSetting, SWT.NONE);
		GridData gdLblSrcExtArea = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSrcExtArea.horizontalIndent = 3;
		lblSrcExtArea.setLayoutData(gdLblSrcExtArea);
		lblSrcExtArea.setText(Messages.DMAC_SrcExtArea);
		
		// Source Ext Area
		// Combo
		this.cmbSrcExtArea = new Combo(grpSourceSetting, SWT.READ_ONLY);
		// Spans the second and third columns and is centered in them. The destination counterpart
		// uses FILL instead.
		GridData gdCmbSrcExtArea = new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1);
		gdCmbSrcExtArea.widthHint = comboItemWidth;
		cmbSrcExtArea.setLayoutData(gdCmbSrcExtArea);
		
		// Source Ext Area Start Address
		// Label
		this.lblSrcStartAddress = new Label(grpSourceSetting, SWT.NONE);
		GridData gdLblSrcStartAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSrcStartAddress.horizontalIndent = 3;
		gdLblSrcStartAddress.widthHint = firstColWidth;
		lblSrcStartAddress.setLayoutData(gdLblSrcStartAddress);
		lblSrcStartAddress.setText(Messages.DMAC_SrcExtAreaStartAddr);
		
		// Source Ext Area Start Address
		// Text Box
		txtSrcStartAddress = new Text(grpSourceSetting, SWT.BORDER);
		// Start and end addresses are display-only; initializeUI fills them from the actual value
		// of the repeat/extension area option.
		txtSrcStartAddress.setEditable(false);
		txtSrcStartAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		

		// Source Ext Area End Address
		// Label
		this.lblSrcEndAddress = new Label(grpSourceSetting, SWT.NONE);
		GridData gdLblSrcEndAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSrcEndAddress.horizontalIndent = 3;
		lblSrcEndAddress.setLayoutData(gdLblSrcEndAddress);
		lblSrcEndAddress.setText(Messages.DMAC_SrcExtAreaEndAddr);
		
		// Source Ext Area End Address
		// Text Box
		txtSrcEndAddress = new Text(grpSourceSetting, SWT.BORDER);
		txtSrcEndAddress.setEditable(false);
		txtSrcEndAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
				
		// group window of the 'Destination Address Setting'
		grpDestinationAddressSetting = new Group(this, SWT.NONE);
		grpDestinationAddressSetting.setLayout(new GridLayout(3, false));
		grpDestinationAddressSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpDestinationAddressSetting.setText(Messages.DMAC_DesAddrSetting);
		
		// Destination Address
		// Label
		this.lblDestinationAddress = new Label(grpDestinationAddressSetting, SWT.NONE);		
		GridData gdLblDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDestinationAddress.horizontalIndent = 3;
		lblDestinationAddress.setLayoutData(gdLblDestinationAddress);
		lblDestinationAddress.setText(Messages.DMAC_DesAddr);
		
		// Destination Address
		// Text Box
		txtDestinationAddress = new Text(grpDestinationAddressSetting, SWT.BORDER);
		GridData gdTxtDestinationAddress = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Same one-third/one-half split as the source address row, so both groups line up when
		// their first columns have the same width.
		gdTxtDestinationAddress.widthHint =  comboItemWidth/3;		
		txtDestinationAddress.setLayoutData(gdTxtDestinationAddress);
		
		// Destination Address Mode
		// Combo
		cmbDesMode = new Combo(grpDestinationAddressSetting, SWT.READ_ONLY);
		GridData gdCmbDesMode = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdCmbDesMode.widthHint =  comboItemWidth/2;
		// Same right-alignment arithmetic as the source mode combo; with comboItemWidth 350 this
		// again gives an indent of 44.
		gdCmbDesMode.horizontalIndent = comboItemWidth - gdTxtDestinationAddress.widthHint - gdCmbDesMode.widthHint - 15;
		cmbDesMode.setLayoutData(gdCmbDesMode);
		
		// 'Destination as Repeat/Ext Area'
		// CheckBox
		this.chkDesExtArea = new Button(grpDestinationAddressSetting, SWT.CHECK);
		GridData gdChkDesExtArea = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdChkDesExtArea.horizontalIndent = 3;
		chkDesExtArea.setLayoutData(gdChkDesExtArea);
		chkDesExtArea.setText(Messages.DMAC_DesAsExtArea);
		new Label(grpDestinationAddressSetting, SWT.NONE);
		
		// Destination Ext Area
		// Label
		this.lblDesExtArea = new Label(grpDestinationAddressSetting, SWT.NONE);
		GridData gdLblDesExttArea = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDesExttArea.horizontalIndent = 3;
		lblDesExtArea.setLayoutData(gdLblDesExttArea);
		lblDesExtArea.setText(Messages.DMAC_DesExtArea);
		
		// Destination Ext Area
		// Combo
		this.cmbDesExtArea = new Combo(grpDestinationAddressSetting, SWT.READ_ONLY);
		// Spans two columns so the row fills all three cells without a filler label.
		GridData gdCmbDesExtArea = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gdCmbDesExtArea.widthHint =  comboItemWidth;
		cmbDesExtArea.setLayoutData(gdCmbDesExtArea);
		
		// Destination Ext Area Start Address
		// Label
		this.lblDesStartAddress = new Label(grpDestinationAddressSetting, SWT.NONE);
		GridData gdLblDesStartAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDesStartAddress.horizontalIndent = 3;
		gdLblDesStartAddress.widthHint =  firstColWidth;
		lblDesStartAddress.setLayoutData(gdLblDesStartAddress);
		lblDesStartAddress.setText(Messages.DMAC_DesExtAreaStartAddr);
		
		// Destination Ext Area Start Address
		// Text Box
		txtDesStartAddress = new Text(grpDestinationAddressSetting, SWT.BORDER);
		txtDesStartAddress.setEditable(false);
		txtDesStartAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// Destination Ext Area End Address
		// Label
		this.lblDesEndAddress = new Label(grpDestinationAddressSetting, SWT.NONE);
		GridData gdLblDesEndAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDesEndAddress.horizontalIndent = 3;
		lblDesEndAddress.setLayoutData(gdLblDesEndAddress);
		lblDesEndAddress.setText(Messages.DMAC_DesExtAreaEndAddr);
		
		// Destination Ext Area End Address
		// Text Box		
		txtDesEndAddress = new Text(grpDestinationAddressSetting, SWT.BORDER);
		txtDesEndAddress.setEditable(false);
		txtDesEndAddress.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// group window of the 'Address Offset Setting'
		grpAddressOffsetSetting = new Group(this, SWT.NONE);
		grpAddressOffsetSetting.setLayout(new GridLayout(3, false));
		grpAddressOffsetSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpAddressOffsetSetting.setText(Messages.DMAC_AddrOffsetSetting);
		
		// Address Offset
		// Label
		this.lblAmountOfOffset = new Label(grpAddressOffsetSetting, SWT.NONE);
		GridData gdLblAmountOfOffset = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblAmountOfOffset.horizontalIndent = 3;
		gdLblAmountOfOffset.widthHint =  firstColWidth;
		
		lblAmountOfOffset.setLayoutData(gdLblAmountOfOffset);
		lblAmountOfOffset.setText(Messages.DMAC_OffsetAmt);
		
		// Address Offset direction
		// Combo		
		this.cmbOffsetDir = new Combo(grpAddressOffsetSetting,SWT.READ_ONLY);
		// Direction of the address offset; index 0 ("+") is selected as built by the constructor.
		cmbOffsetDir.setItems(new String[] {"+","-"});
		GridData gdCmbOffsetDir = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCmbOffsetDir.widthHint = comboItemWidth/3;
		cmbOffsetDir.setLayoutData(gdCmbOffsetDir);
		cmbOffsetDir.select(0);	

		// Address Offset amount
		// Text Box 	
		this.txtOffsetNum = new Text(grpAddressOffsetSetting,SWT.BORDER);
		// Default offset amount shown as an eight-digit hexadecimal value.
		txtOffsetNum.setText("0x00000000");
		GridData gdTxtOffsetNum = new GridData(SWT.RIGHT,SWT.CENTER, false, false, 1, 1);
		// Wider than the address mode combos by 15 pixels; with comboItemWidth 350 this is 175 +
		// 15 = 190.
		gdTxtOffsetNum.widthHint = comboItemWidth/2 + 15;
		// Right-aligns the offset box against the full combo width. With comboItemWidth 350: 350 -
		// 116 - 190 - 15 = 29.
		gdTxtOffsetNum.horizontalIndent = comboItemWidth - gdCmbOffsetDir.widthHint - gdTxtOffsetNum.widthHint - 15;
		txtOffsetNum.setLayoutData(gdTxtOffsetNum);
		
				
		// Interrupt Setting group window for DMAC
		this.grpInterruptSettingdmac = new Group(this,SWT.NONE);
		// Two columns: each checkbox spans both, and the priority row uses one for the label and
		// one for the combo.
		grpInterruptSettingdmac.setLayout(new GridLayout(2, false));
		
		GridData gdGrpInterruptSettingdmac = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		grpInterruptSettingdmac.setLayoutData(gdGrpInterruptSettingdmac);
		grpInterruptSettingdmac.setText(Messages.DMAC_IntSetting);		
		
		// Issues Interrupt When Transfer End
		// CheckBox
		this.chkIntTransferEnd = new Button(grpInterruptSettingdmac, SWT.CHECK);
		GridData gdChkIntTransferEnd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdChkIntTransferEnd.horizontalIndent = 3;
		chkIntTransferEnd.setLayoutData(gdChkIntTransferEnd);
		chkIntTransferEnd.setText(Messages.DMAC_IntTransferEnd);
		
		// Issues Interrupt When Transfer Process Complete
		// CheckBox
		this.chkIntTransferCMP = new Button(grpInterruptSettingdmac, SWT.CHECK);
		GridData gdChkIntTransferCMP = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdChkIntTransferCMP.horizontalIndent = 3;
		chkIntTransferCMP.setLayoutData(gdChkIntTransferCMP);
		chkIntTransferCMP.setText(Messages.DMAC_IntTransferCMP);
		
		// Issues Interrupt When Transfer Source Over Flow
		// CheckBox
		this.chkIntSrcOverflow = new Button(grpInterruptSettingdmac, SWT.CHECK);
		GridData gdChkIntSrcOverflow = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdChkIntSrcOverflow.horizontalIndent = 3;
		chkIntSrcOverflow.setLayoutData(gdChkIntSrcOverflow);
		chkIntSrcOverflow.setText(Messages.DMAC_IntTransferSrcOV);
		
		// Issues Interrupt When Transfer Destination Over Flow
		// CheckBox
		this.chkIntDesOverflow = new Button(grpInterruptSettingdmac, SWT.CHECK);
		// Layout data for the destination overflow checkbox, laid out like the three checkboxes
		// above it.
		GridData gdBtnEnableInterruptOn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdBtnEnableInterruptOn.horizontalIndent = 3;
		chkIntDesOverflow.setLayoutData(gdBtnEnableInterruptOn);
		chkIntDesOverflow.setText(Messages.DMAC_IntTransferDesOV);
		
		// Priority Setting
		// Label
		this.lblPriority = new Label(grpInterruptSettingdmac, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.horizontalIndent = 3;
		// Sets the first column width for this group, as in the other groups.
		gdLblPriority.widthHint =  firstColWidth ;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText(Messages.DMAC_Priority);

		// Priority Setting
		// Combo
		this.cmbPriority = new Combo(grpInterruptSettingdmac,SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbPriority.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
		// Items come from the shared priority list, and the last one is selected. If the list were
		// empty, getItemCount()-1 is -1, an out-of-range index that SWT's select ignores.
		cmbPriority.setItems(IPConstants.priorityList);
		cmbPriority.select(cmbPriority.getItemCount()-1);
	}

	
	@Override
	protected void initializeOption() { 		
		// Every option below is fetched by a fixed string name. The options with dynamic items
		// call getSelection() directly on the result, and initializeUI dereferences all the
		// fields, so every name must exist in this option source.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		this.optActSource = options.getOption("ActivationSource");
		this.optSourceFlagControl = options.getOption("FlagControl");
		this.optTransferMode = options.getOption("TransferMode");
		this.optTransferSize = options.getOption("TransferSize");		
		// These options hold a dynamic item as their selection; the cast throws ClassCastException
		// if the selection is of another type.
		this.itemTransferCount = (IDynamicItem)options.getOption("TransferCount").getSelection();
		this.itemBlockCount = (IDynamicItem)options.getOption("BlockCount").getSelection();
		this.optBlockSetting = options.getOption("BlockSetting");
		this.itemSrcAddress = (IDynamicItem)options.getOption("SrcAddress").getSelection();
		this.optSrcAddressMode = options.getOption("SrcAddressMode");
		this.optSrcExtArea = options.getOption("SourceExt");
		// Repeat-area options are separate from the SourceExt/DestinationExt options: the Ext
		// options supply the check box's Enable item, the RepeatArea options supply the combo and
		// addresses.
		this.optSrcExtRepeatArea = options.getOption("SrcRepeatArea");
		this.itemDesAddress = (IDynamicItem)options.getOption("DesAddress").getSelection();
		this.optDesAddressMode = options.getOption("DesAddressMode");
		this.optDesExtArea = options.getOption("DestinationExt");
		this.optDesExtRepeatArea = options.getOption("DesRepeatArea");
		this.optIntTransferEnd = options.getOption("IntTransferEnd");
		this.optIntTransferComplete = options.getOption("IntTransferComplete");
		this.optIntSrcOverflow = options.getOption("IntSrcOverflow");
		this.optIntDesOverflow = options.getOption("IntDesOverflow");
		this.optIntPriority = options.getOption("IntDMACPriority");

	}

	@Override
	protected void initializeUI() { 
		
		// Binding objects are created only for their constructor's effect and are not kept in
		// fields; each pairs one widget with one option or item.
		new ComboBindingOption(this.cmbActSource,this.optActSource);
		new ComboBindingOption(this.cmbActSourceFlag,this.optSourceFlagControl);
		// Label enable states follow the enable state of the option named in the same row, so a
		// disabled option greys out its caption too.
		new LabelEnableBindingToOptionEnable(this.lblActivationSourceFlag,this.optSourceFlagControl);
		new ComboBindingOption(this.cmbTransferMode,this.optTransferMode);	
		new LabelEnableBindingToOptionEnable(this.lblTransferMode,this.optTransferMode);
		new ComboBindingOption(this.cmbTransferSize,this.optTransferSize);	
		new LabelEnableBindingToOptionEnable(this.lblTransferDataSize,this.optTransferSize);

		// Transfer Count
		new TextBindingItem(this.txtTransferCount,this.itemTransferCount);
		// The count label follows the enable state of the option that owns the transfer count
		// item, reached through getOption().
		new LabelEnableBindingToOptionEnable(this.lblTransferCount,this.itemTransferCount.getOption());
		
		new TextBindingItem(this.txtBlockCount,this.itemBlockCount);
		new LabelEnableBindingToOptionEnable(this.lblBlockrepeatDataCount,this.itemBlockCount.getOption());
		
		// Total Transfer Size
		new LabelEnableBindingToOptionEnable(this.lblTotalTransferSize,this.itemTransferCount.getOption());
		// The total size text comes from the NormalMode item of the transfer mode option, not from
		// the count items.
		new TextBindingToItemActualInput(this.txtTotalSize,this.optTransferMode.getItem("NormalMode"));
		new TextEnableBindingToOptionEnable(this.txtTotalSize,this.itemTransferCount.getOption());
		new LabelEnableBindingToOptionEnable(this.lblBytes,this.itemTransferCount.getOption());
		
		
		// Each radio button is bound to one item of the BlockSetting option, matching the
		// destination/source choice.
		new RadioButtonBindingItem(rdoTransferDestination,this.optBlockSetting.getItem("TransferDes"));
		new RadioButtonBindingItem(rdoTransferSource,this.optBlockSetting.getItem("TransferSrc"));
		
		// Source Address
		new TextBindingItem(this.txtSourceAddress,this.itemSrcAddress);
		new ComboBindingOption(this.cmbSrcMode,this.optSrcAddressMode);
		
		// The checkbox is bound to the Enable item of the extension option, while the area combo
		// below is bound to the separate repeat-area option.
		new CheckButtonBindingItem(this.chkSrcExtArea,this.optSrcExtArea.getItem("Enable"));
		new ComboBindingOption(this.cmbSrcExtArea,this.optSrcExtRepeatArea);
		new LabelEnableBindingToOptionEnable(this.lblSrcExtArea,this.optSrcExtRepeatArea);
		new LabelEnableBindingToOptionEnable(this.lblSrcStartAddress,this.optSrcExtRepeatArea);
		// The last argument picks which part of the area's actual value is shown: 0 for the start
		// address, 1 for the end address.
		new AddressBindingToOptionActualValue(this.txtSrcStartAddress,this.optSrcExtRepeatArea,0);
		new LabelEnableBindingToOptionEnable(this.lblSrcEndAddress,this.optSrcExtRepeatArea);
		new AddressBindingToOptionActualValue(this.txtSrcEndAddress,this.optSrcExtRepeatArea,1);			
		
		// Destination Address
		new TextBindingItem(this.txtDestinationAddress,this.itemDesAddress);
		new ComboBindingOption(this.cmbDesMode,this.optDesAddressMode);
		
		// Mirrors the source-side bindings, using the destination options.
		new CheckButtonBindingItem(this.chkDesExtArea,this.optDesExtArea.getItem("Enable"));
		new ComboBindingOption(this.cmbDesExtArea,this.optDesExtRepeatArea);
		new LabelEnableBindingToOptionEnable(this.lblDesExtArea,this.optDesExtRepeatArea);
		new LabelEnableBindingToOptionEnable(this.lblDesStartAddress,this.optDesExtRepeatArea);
		new AddressBindingToOptionActualValue(this.txtDesStartAddress,this.optDesExtRepeatArea,0);
		new LabelEnableBindingToOptionEnable(this.lblDesEndAddress,this.optDesExtRepeatArea);
		new AddressBindingToOptionActualValue(this.txtDesEndAddress,this.optDesExtRepeatArea,1);		
		
		// Interrupt
		new CheckButtonBindingItem(this.chkIntTransferEnd,this.optIntTransferEnd.getItem("Enable"));
		new CheckButtonBindingItem(this.chkIntTransferCMP,this.optIntTransferComplete.getItem("Enable"));
		new CheckButtonBindingItem(this.chkIntSrcOverflow,this.optIntSrcOverflow.getItem("Enable"));
		new CheckButtonBindingItem(this.chkIntDesOverflow,this.optIntDesOverflow.getItem("Enable"));
		
		new ComboBindingOption(this.cmbPriority,this.optIntPriority);
		new LabelEnableBindingToOptionEnable(this.lblPriority,this.optIntPriority);
		

		// Runs after all bindings, once getAllocatable() is known to be in use, to put the channel
		// number in the interrupt group title.
		updateIntSettingUI();
		
	}

	@Override
	protected void deinitializeOption() {
		
	}

	@Override
	protected void deinitializeUI() {
	}
	
	/**
	 * Reads the group's current title, so after the first call there is no "#x" left and later
	 * calls leave the title unchanged. If the title never contains "#x", nothing changes. A null
	 * channel number makes String.replace throw NullPointerException.
	 */
	protected void updateIntSettingUI() {
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0 );
		grpInterruptSettingdmac.setText(grpInterruptSettingdmac.getText().replace("#x", channelNo));
	}

	
}
