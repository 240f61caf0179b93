/*
 * Builds and drives a settings panel for one DTC transfer item, binding each widget to an option
 * or dynamic item in the allocatable's option model. Data flows both ways. Widget listeners push
 * radio, combo and text changes into the options, and option listeners push model changes back
 * into the widgets. The option listeners also validate text against colon/comma range strings,
 * compute the total transfer size, and write hex strings into tag bindings. initializeOption runs
 * each option listener once to sync the widgets and then registers it, and initializeUI wires the
 * widget listeners. The two deinitialize methods remove those same listener instances. Address
 * mode, activation source, base address and actual interrupt number come from the parent
 * allocatable; every other option belongs to this item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.TextErrorType;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.AbstractDTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.IP1DTCConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widget references are kept as fields so the inner listener classes and the update helpers can
 * read and set them; the protected ones are also reachable from subclasses.
 */
public class DTCItemComposite extends AbstractComposite{
	
	protected Group grpActivationSource;
	protected Group grpChainTransferSetting;
	protected Combo comboActivationSource;
	protected Combo comboSourceAddress;
	protected Combo comboDestinationAddress;
	protected Text txtSourceAddress;
	protected Text txtDestinationAddress;
	protected Text txtCount;
	protected Text txtBlockSize;
	protected Text txtTransferSize;
	protected Label lblBlockSize;
	protected Label lblTotalTransferSize;
	protected Label lblBytes;
	protected Button btnChainTransferEnable;
	protected Button radContinuous;
	protected Button radOnly;
	protected Button radNormalMode;
	protected Button radRepeatMode;
	protected Button radBlockMode;
	protected Button btn8bits;
	protected Button btn16bits;
	protected Button btn32bits;
	protected Button radCompleted;
	protected Button radOnTransfer;
	protected Button radSource;
	protected Button radDestination;
	/**
	 * Error icons are attached to the four validated text fields. They stay hidden until
	 * refreshInputRefvalue finds a value that does not parse or is out of range.
	 */
	private MyControlDecoration txtSourceAddressErr;
	private MyControlDecoration txtDestinationAddressErr;
	private MyControlDecoration txtCountErr;
	private MyControlDecoration txtBlockSizeErr;
	    
	/**
	 * This is the enclosing DTCComposite, taken in the constructor from the parent's grandparent.
	 * It supplies hex formatting, tab adding and removing, vector-number lookup and the
	 * actual-address update.
	 */
	protected DTCComposite parentComposite;	
    /**
     * The Level1 channel of the allocatable, read in initializeOption, and null when the
     * allocatable is not an AbstractDTCItem. An index of 0 or below drives the activation source
     * and interrupt vector; a higher index disables the activation combo.
     */
    protected Integer itemIndex;
    
	/**
	 * Selection options of the model; the selection listeners below map each option's selected
	 * item id to the matching radio buttons or combo.
	 */
	protected IOption optActSource;
	protected IOption optChainTransferEnable;
	protected IOption optChainTransferSetting;
	protected IOption optTransferModeSetting;
	protected IOption optTransferDataSizeSetting;
	protected IOption optInterruptSetting;
	protected IOption optAreaSetting;
	protected IOption optAddressMode;
    /**
     * These two dynamic items are read from the parent allocatable's options, so they are shared
     * by all items under that parent rather than owned by this one.
     */
    protected IDynamicItem optBaseAddressValue;
    protected IDynamicItem optActualInterruptNum;
	protected IOption optSourceAddressSequence;
	protected IOption optDestinationAddressSequence;
	/**
	 * These hold the raw text the user typed for addresses, count and block size; the modify
	 * listeners write the trimmed text into them.
	 */
	protected IDynamicItem optSourceAddressValue;
	protected IDynamicItem optDestinationAddressValue;
	protected IDynamicItem optCountValue;
	protected IDynamicItem optBlockSizeValue;
	protected IOption optTotalSize;
	/**
	 * These receive hex strings derived by countBlockValueChangeHandler from count and block size,
	 * not the text the user typed.
	 */
	protected IDynamicItem optCountActualValue;
	protected IDynamicItem optBlockSizeActualValue;
	    
	protected IMessageService messageService;
	/**
	 * Range strings are "min:max" pairs separated by commas, split with ":|,". For example,
	 * addressShortRange yields four numbers that form two inclusive intervals, and a value is
	 * valid if it falls in either one.
	 */
	private String addressFullRange= "0:4294967295";
	private String addressShortRange= "0:8388607,4286578688:4294967295";
	private String countNormalBlockRange = "1:65536";
	private String countRepeatRange = "1:256";
	private String blockRange = "1:256";
	
	/**
	 * Each listener instance is held in a field so the deinitialize methods can remove exactly the
	 * object that was registered.
	 */
	private OptAddressModeSelectionListener optAddressModeSelectionListener = new OptAddressModeSelectionListener();
	protected OptChainTransferEnableSelectionListener optChainTransferEnableSelectionListener = new OptChainTransferEnableSelectionListener();
	protected OptActSourceSelectionListener optActSourceSelectionListener = new OptActSourceSelectionListener();
	private OptChainTransferSettingSelectionListener optChainTransferSettingSelectionListener = new OptChainTransferSettingSelectionListener();
	private OptTransferModeSettingSelectionListener optTransferModeSettingSelectionListener = new OptTransferModeSettingSelectionListener();
	private OptTransferDataSizeSettingSelectionListener optTransferDataSizeSettingSelectionListener = new OptTransferDataSizeSettingSelectionListener();
	private OptInterruptSettingSelectionListener optInterruptSettingSelectionListener = new OptInterruptSettingSelectionListener();
	private OptAreaSettingSelectionListener optAreaSettingSelectionListener = new OptAreaSettingSelectionListener();
	private OptSourceAddressSequenceSelectionListener optSourceAddressSequenceSelectionListener = new OptSourceAddressSequenceSelectionListener();
	private OptDestinationAddressSequenceSelectionListener optDestinationAddressSequenceSelectionListener = new OptDestinationAddressSequenceSelectionListener();
	private OptSourceAddressValueInputListener optSourceAddressValueInputListener = new OptSourceAddressValueInputListener();
	private OptDestinationAddressValueInputListener optDestinationAddressValueInputListener = new OptDestinationAddressValueInputListener();
	private OptCountValueInputListener optCountValueInputListener = new OptCountValueInputListener();
	private OptBlockSizeValueInputListener optBlockSizeValueInputListener = new OptBlockSizeValueInputListener();
	private ItemBaseAddressValueInputListener itemBaseAddressValueInputListener = new ItemBaseAddressValueInputListener();
	private BtnChainTransferEnableSelectionListener btnChainTransferEnableSelectionListener = new BtnChainTransferEnableSelectionListener();
	private RadContinuousSelectionListener radContinuousSelectionListener = new RadContinuousSelectionListener();
	private RadOnlySelectionListener radOnlySelectionListener = new RadOnlySelectionListener();
	private RadNormalModeSelectionListener radNormalModeSelectionListener = new RadNormalModeSelectionListener();
	private RadRepeatModeSelectionListener radRepeatModeSelectionListener = new RadRepeatModeSelectionListener();
	private RadBlockModeSelectionListener radBlockModeSelectionListener = new RadBlockModeSelectionListener();
	private Btn8bitsSelectionListener btn8bitsSelectionListener = new Btn8bitsSelectionListener();
	private Btn16bitsSelectionListener btn16bitsSelectionListener = new Btn16bitsSelectionListener();
	private Btn32bitsSelectionListener btn32bitsSelectionListener = new Btn32bitsSelectionListener();
	private RadSepcifiedSelectionListener radSepcifiedSelectionListener = new RadSepcifiedSelectionListener();
	private RadOnTransferSelectionListener radEachTimeSelectionListener = new RadOnTransferSelectionListener();
	private RadDestinationSelectionListener radDestinationSelectionListener = new RadDestinationSelectionListener();
	private RadSourceSelectionListener radSourceSelectionListener = new RadSourceSelectionListener();
	private ComboSourceAddressSelectionListener comboSourceAddressSelectionListener = new ComboSourceAddressSelectionListener();
	private ComboDestinationAddressSelectionListener comboDestinationAddressSelectionListener = new ComboDestinationAddressSelectionListener();
	private TxtSourceAddressModifyListener txtSourceAddressModifyListener = new TxtSourceAddressModifyListener();
	private TxtSourceAddressMouseListener txtSourceAddressMouseListener = new TxtSourceAddressMouseListener();
	private TxtDestinationAddressModifyListener txtDestinationAddressModifyListener = new TxtDestinationAddressModifyListener();
	private TxtDestinationAddressMouseListener txtDestinationAddressMouseListener = new TxtDestinationAddressMouseListener();
	private TxtCountModifyListener txtCountModifyListener = new TxtCountModifyListener();
	private TxtCountMouseListener txtCountMouseListener = new TxtCountMouseListener();
	private TxtBlockSizeModifyListener txtBlockSizeModifyListener = new TxtBlockSizeModifyListener();
	private TxtBlockSizeMouseListener txtBlockSizeMouseListener = new TxtBlockSizeMouseListener();
	protected CmbActivationSourceSelectionListener cmbActivationSourceSelectionListener = new CmbActivationSourceSelectionListener();
	
	/**
	 * The style argument is not used; the composite is always created with SWT.NONE. Groups are
	 * added to a one-column grid, so they stack top to bottom in the order they are created here.
	 */
	public DTCItemComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		String firstColWidthStr = "Transfer destination";
		// Measures the widest first-column caption with a GC and adds 25 pixels. The result is
		// used as the width hint of first-column cells in every group so their columns line up.
		// The GC is disposed at once because it holds a native resource.
		GC gc = new GC(parent);
		int colWidth = gc.textExtent(firstColWidthStr).x + 25;
		gc.dispose();
		
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginHeight = 3;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		
		grpActivationSource = new Group(this, SWT.NONE);
		grpActivationSource.setText(Messages.DTCActivationSourceSetting);
		GridData gdgrpActivationSource = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdgrpActivationSource.horizontalIndent = 3;
		grpActivationSource.setLayoutData(gdgrpActivationSource);
		// groupActivationSource fills the activation group, creates the chain-transfer group and
		// returns its layout unapplied. groupChainTransferSetting applies that layout and returns
		// the new transfer-mode group, which groupTransfermodeSetting then fills. The calls must
		// stay in this order for the groups to stack correctly.
		GridLayout glGrpChainTransferSetting = groupActivationSource(colWidth);
		
		Group grpTransferModeSetting = groupChainTransferSetting(colWidth, glGrpChainTransferSetting);
		groupTransfermodeSetting(colWidth, grpTransferModeSetting);
		
		Group grpTransferDataSizeSetting = new Group(this, SWT.NONE);
		grpTransferDataSizeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTransferDataSizeSetting.setText(Messages.DTCTransferDataSizeSetting);
		// Three columns hold the 8-, 16- and 32-bit radios on one row; the first two get colWidth
		// so they line up with the other groups.
		GridLayout glGrpTransferDataSizeSetting = new GridLayout(3, false);
		glGrpTransferDataSizeSetting.horizontalSpacing = 15;
		grpTransferDataSizeSetting.setLayout(glGrpTransferDataSizeSetting);
		
		btn8bits = new Button(grpTransferDataSizeSetting, SWT.RADIO);		
		GridData gdBtn8bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtn8bits.widthHint = colWidth;
		btn8bits.setLayoutData(gdBtn8bits);
		btn8bits.setText(Messages.DTC8bits);
				
		btn16bits = new Button(grpTransferDataSizeSetting, SWT.RADIO);		
		GridData gdBtn16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtn16bits.widthHint = colWidth;
		btn16bits.setLayoutData(gdBtn16bits);
		btn16bits.setText(Messages.DTC16bits);
		
		btn32bits = new Button(grpTransferDataSizeSetting, SWT.RADIO);		
		btn32bits.setText(Messages.DTC32bits);
		
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpInterruptSetting.setText(Messages.DTCInterruptSetting);
		// A single column, so the two interrupt radios stack vertically.
		GridLayout glGrpInterruptSetting = new GridLayout(1, false);
		glGrpInterruptSetting.horizontalSpacing = 15;
		grpInterruptSetting.setLayout(glGrpInterruptSetting);
		
		radCompleted = new Button(grpInterruptSetting, SWT.RADIO);
		radCompleted.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		radCompleted.setText(Messages.DTCInterruptCompleted);
		
		radOnTransfer = new Button(grpInterruptSetting, SWT.RADIO);
		radOnTransfer.setText(Messages.DTCInterruptEachTime);
		
		Group grpBlockrepeatAreaSetting = new Group(this, SWT.NONE);
		grpBlockrepeatAreaSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpBlockrepeatAreaSetting.setText(Messages.DTCAreaSetting);
		GridLayout glGrpBlockrepeatAreaSetting = new GridLayout(2, false);
		glGrpBlockrepeatAreaSetting.horizontalSpacing = 15;
		grpBlockrepeatAreaSetting.setLayout(glGrpBlockrepeatAreaSetting);
				
		// The area radios start enabled here; normalModeSetting disables them, and repeat and
		// block mode enable them again.
		radDestination = new Button(grpBlockrepeatAreaSetting, SWT.RADIO);
		GridData gdRadDestination = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdRadDestination.widthHint = colWidth;
		radDestination.setLayoutData(gdRadDestination);
		radDestination.setText(Messages.DTCTransferDestination);
		
		radSource = new Button(grpBlockrepeatAreaSetting, SWT.RADIO);
		GridData gdRadSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdRadSource.widthHint = colWidth;
		radSource.setLayoutData(gdRadSource);
		radSource.setText(Messages.DTCTransferSource);
		
		Group grpTransferAddressAnd = new Group(this, SWT.NONE);
		grpTransferAddressAnd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpTransferAddressAnd.setText(Messages.DTCTransferAddressCountSetting);
		// Three columns per row: caption label, text field, then a sequence combo for the address
		// rows or a filler label for the count and block-size rows.
		GridLayout glGrpTransferAddressAnd = new GridLayout(3, false);
		glGrpTransferAddressAnd.horizontalSpacing = 20;
		grpTransferAddressAnd.setLayout(glGrpTransferAddressAnd);
		
		Label lblSourceAddress = new Label(grpTransferAddressAnd, SWT.NONE);
		GridData gdLblSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSourceAddress.widthHint = colWidth;
		lblSourceAddress.setLayoutData(gdLblSourceAddress);
		lblSourceAddress.setText(Messages.DTCSourceAddress);
		
		txtSourceAddress = new Text(grpTransferAddressAnd, SWT.BORDER);
		GridData gdTxtSourceAddress = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdTxtSourceAddress.widthHint = colWidth;
		txtSourceAddress.setLayoutData(gdTxtSourceAddress);
		
		// The decoration sits at the right centre of the text field and is drawn inside
		// grpTransferAddressAnd, the field's parent group.
		txtSourceAddressErr = new MyControlDecoration(txtSourceAddress, SWT.CENTER|SWT.RIGHT,grpTransferAddressAnd);		   	
		
		comboSourceAddress = new Combo(grpTransferAddressAnd, SWT.READ_ONLY);
		GridData gdComboSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdComboSourceAddress.widthHint = colWidth;
		gdComboSourceAddress.minimumWidth = 80;
		comboSourceAddress.setLayoutData(gdComboSourceAddress);
		// Hidden before any validation runs; the icon is set here and shown later by
		// textErrorDisplay.
		txtSourceAddressErr.hide();
		txtSourceAddressErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dtc", "resource/icons/icon_error.png"));
		
		Label lblDestinationAddress = new Label(grpTransferAddressAnd, SWT.NONE);
		GridData gdLblDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblDestinationAddress.widthHint = colWidth;
		lblDestinationAddress.setLayoutData(gdLblDestinationAddress);
		lblDestinationAddress.setText(Messages.DTCDestinationAddress);
		
		txtDestinationAddress = new Text(grpTransferAddressAnd, SWT.BORDER);
		GridData gdTxtDestinationAddress = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtDestinationAddress.widthHint = colWidth;
		txtDestinationAddress.setLayoutData(gdTxtDestinationAddress);
		
		txtDestinationAddressErr = new MyControlDecoration(txtDestinationAddress, SWT.CENTER|SWT.RIGHT,grpTransferAddressAnd);		
		
		comboDestinationAddress = new Combo(grpTransferAddressAnd, SWT.READ_ONLY);
		GridData gdComboDestinationAddress = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdComboDestinationAddress.widthHint = colWidth;
		gdComboDestinationAddress.minimumWidth = 80;
		comboDestinationAddress.setLayoutData(gdComboDestinationAddress);
		txtDestinationAddressErr.hide();
		txtDestinationAddressErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dtc", "resource/icons/icon_error.png"));
				
		Label lblCount = new Label(grpTransferAddressAnd, SWT.NONE);
		GridData gdLblCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblCount.widthHint = colWidth;
		lblCount.setLayoutData(gdLblCount);
		lblCount.setText(Messages.DTCCount);
		
		txtCount = new Text(grpTransferAddressAnd, SWT.BORDER);
		GridData gdTxtCount = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtCount.widthHint = colWidth;
		txtCount.setLayoutData(gdTxtCount);
		
		txtCountErr = new MyControlDecoration(txtCount, SWT.CENTER|SWT.RIGHT,grpTransferAddressAnd);
		
		// Empty label filling the third column of the count row so the block-size caption starts a
		// new row.
		new Label(grpTransferAddressAnd, SWT.NONE);
		
		txtCountErr.hide();
		txtCountErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dtc", "resource/icons/icon_error.png"));
		
		lblBlockSize = new Label(grpTransferAddressAnd, SWT.NONE);
		GridData gdLblBlockSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblBlockSize.widthHint = colWidth;
		lblBlockSize.setLayoutData(gdLblBlockSize);
		lblBlockSize.setText(Messages.DTCBlockSize);
		
		txtBlockSize = new Text(grpTransferAddressAnd, SWT.BORDER);
		GridData gdTxtBlockSize = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtBlockSize.widthHint = colWidth;
		txtBlockSize.setLayoutData(gdTxtBlockSize);
		
		txtBlockSizeErr = new MyControlDecoration(txtBlockSize, SWT.CENTER|SWT.RIGHT,grpTransferAddressAnd);
		
		new Label(grpTransferAddressAnd, SWT.NONE);
		
		txtBlockSizeErr.hide();
		txtBlockSizeErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dtc", "resource/icons/icon_error.png"));
		
		lblTotalTransferSize = new Label(grpTransferAddressAnd, SWT.NONE);
		GridData gdLblTotalTransferSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblTotalTransferSize.widthHint = colWidth;
		lblTotalTransferSize.setLayoutData(gdLblTotalTransferSize);
		lblTotalTransferSize.setText(Messages.DTCTotalTransferSize);
		
		// The total size is only shown, never parsed. initializeUI makes it non-editable, and
		// updateTransferSize or repeatModeSetting sets its text.
		txtTransferSize = new Text(grpTransferAddressAnd, SWT.BORDER);
		GridData gdTxtTransferSize = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdTxtTransferSize.widthHint = colWidth;
		txtTransferSize.setLayoutData(gdTxtTransferSize);
		
		// The bytes label takes the third cell of the total-size row.
		lblBytes = new Label(grpTransferAddressAnd, SWT.NONE);		
		lblBytes.setText(Messages.DTCBytes);
		
		// Casts the grandparent of the given parent. This throws ClassCastException unless the
		// widget is nested two levels inside a DTCComposite. setParentComposite can replace the
		// value later.
		parentComposite = (DTCComposite)parent.getParent().getParent();
	}

	/**
	 * Lays out the transfer-mode group created by groupChainTransferSetting as three columns, one
	 * per mode radio. Only the first two radios get colWidth.
	 */
	private void groupTransfermodeSetting(int colWidth, Group grpTransferModeSetting) {
		GridLayout glGrpTransferModeSetting = new GridLayout(3, false);
		glGrpTransferModeSetting.horizontalSpacing = 15;
		grpTransferModeSetting.setLayout(glGrpTransferModeSetting);
		
		radNormalMode = new Button(grpTransferModeSetting, SWT.RADIO);
		GridData gRadNormalMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gRadNormalMode.widthHint = colWidth;
		radNormalMode.setLayoutData(gRadNormalMode);
		radNormalMode.setText(Messages.DTCNormalMode);
		
		radRepeatMode = new Button(grpTransferModeSetting, SWT.RADIO);
		GridData gdRadRepeatMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdRadRepeatMode.widthHint = colWidth;
		radRepeatMode.setLayoutData(gdRadRepeatMode);
		radRepeatMode.setText(Messages.DTCRepeatMode);
		
		radBlockMode = new Button(grpTransferModeSetting, SWT.RADIO);
		radBlockMode.setText(Messages.DTCBlockMode);
	}

	/**
	 * Applies the layout returned by groupActivationSource to the chain-transfer group and adds
	 * its two radios. It then creates the transfer-mode group so that group lands directly below.
	 */
	private Group groupChainTransferSetting(int colWidth, GridLayout glGrpChainTransferSetting) {
		glGrpChainTransferSetting.horizontalSpacing = 15;
		grpChainTransferSetting.setLayout(glGrpChainTransferSetting);
		
		radContinuous = new Button(grpChainTransferSetting, SWT.RADIO);
		GridData gdRadContinuous = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdRadContinuous.widthHint = colWidth;
		radContinuous.setLayoutData(gdRadContinuous);
		radContinuous.setText(Messages.DTCContinuous);
	
		radOnly = new Button(grpChainTransferSetting, SWT.RADIO);
		radOnly.setText(Messages.DTCOnRange);
		
		Group grpTransferModeSetting = new Group(this, SWT.NONE);
		grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpTransferModeSetting.setText(Messages.DTCTransferModeSetting);
		return grpTransferModeSetting;
	}

	/**
	 * Fills the activation group with the source label, the read-only combo and the chain
	 * checkbox. It then creates the chain-transfer group after it and returns a fresh two-column
	 * layout for the caller to apply.
	 */
	private GridLayout groupActivationSource(int colWidth) {
		GridLayout glGrpActivationSource = new GridLayout(2, false);
		glGrpActivationSource.horizontalSpacing = 15;
		grpActivationSource.setLayout(glGrpActivationSource);
		
		Label lblActivationSource = new Label(grpActivationSource, SWT.NONE);
		GridData gdLblActivationSource = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblActivationSource.widthHint = colWidth;
		lblActivationSource.setLayoutData(gdLblActivationSource);
		lblActivationSource.setText(Messages.DTCActivationSource);
		
		comboActivationSource = new Combo(grpActivationSource, SWT.READ_ONLY);
		GridData gdComboActivationSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdComboActivationSource.widthHint = colWidth;
		comboActivationSource.setLayoutData(gdComboActivationSource);
		
		btnChainTransferEnable = new Button(grpActivationSource, SWT.CHECK);
		btnChainTransferEnable.setText(Messages.DTCChainTransfer);
		btnChainTransferEnable.setSelection(false);
		// Filler in the second column next to the checkbox so the row is complete.
		new Label(grpActivationSource, SWT.NONE);
		
		grpChainTransferSetting = new Group(this, SWT.NONE);
		grpChainTransferSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpChainTransferSetting.setText(Messages.DTCChainTransferSetting);
		GridLayout glGrpChainTransferSetting = new GridLayout(2, false);
		return glGrpChainTransferSetting;
	}

	/**
	 * Change string to map
	 * @param ranges
	 * @return map
	 */
	private Map<String, String> changeRangeStrToMap(String[] ranges) {
				
		// Pairs each even-indexed entry with the one after it as a min-to-max map; for example
		// ["1","256"] gives {"1" maps to "256"}. The array must hold an even number of entries,
		// since ranges[i + 1] is read for every even i. Pairs with the same min keep only the last
		// max.
		Map<String, String> minToMaxs = new HashMap<String, String>();
		
		for(int i = 0;i < ranges.length;i++) {
			if(i%2 == 0) {
				minToMaxs.put(ranges[i], ranges[i + 1]);
			}
		}
		
		return minToMaxs;
	}

	/**
	 * Compare value range
	 * @param input
	 * @param minToMaxs
	 * @return true(valid)
	 */
	private boolean valueComparision(long input, Map<String, String> minToMaxs) {
		// A value passes if it falls inside any pair, with both bounds inclusive. An empty map
		// yields false. For example, 8388608 fails the short address range because it lies between
		// its two intervals.
		boolean result = false;
		for(Map.Entry<String,String> entry : minToMaxs.entrySet()) {
			// Bounds are parsed on every call, so a malformed range string throws
			// NumberFormatException here.
			long min = Long.parseLong(entry.getKey());
			long max = Long.parseLong(entry.getValue());
			if(input >= min && input <= max) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Picks the range string that applies to a given text field from the current model selections.
	 * Addresses use the full or short range according to addressMode. Count uses the normal/block
	 * or repeat range according to transfer mode. Block size always uses blockRange. Any other
	 * field gets "".
	 */
	private String getTextValueRange(Text txt) {
		String result = "";
		if (txt.equals(txtSourceAddress) || txt.equals(txtDestinationAddress)) {
			IItem selectedItem = optAddressMode.getSelection();
			// Any address mode id other than "addressModeFull" uses the short range.
			if (selectedItem.getId().equals("addressModeFull")) {
				result = addressFullRange;
			} else {
				result = addressShortRange;
			}
		} else if (txt.equals(txtCount)) {
			IItem selectedItem = optTransferModeSetting.getSelection();
			// Normal and block mode share the wider count range, and repeat mode gets the narrower
			// one; 300 is valid in normal mode but out of range in repeat.
			if (selectedItem.getId().equals("transferModeNormal")
					|| selectedItem.getId().equals("transferModeBlock")) {
				result = countNormalBlockRange;
			} else {
				result = countRepeatRange;
			}
		} else if (txt.equals(txtBlockSize)) {
			result = blockRange;
		}
		return result;
	}

	/**
	 * The range setters replace the string used by the next validation. Text already shown is not
	 * checked again until a listener calls refreshInputRefvalue.
	 */
	public void setAddressFullRange(String addressFullRange) {
		this.addressFullRange = addressFullRange;
	}

	public void setAddressShortRange(String addressShortRange) {
		this.addressShortRange = addressShortRange;
	}

	public void setCountNormalBlockRange(String countNormalBlockRange) {
		this.countNormalBlockRange = countNormalBlockRange;
	}

	public void setCountRepeatRange(String countRepeatRange) {
		this.countRepeatRange = countRepeatRange;
	}

	public void setBlockRange(String blockRange) {
		this.blockRange = blockRange;
	}
	
	
	
    /**
	 * update source address mode
	 * @param select
	 */
	private void updateSourceAddressOption(String select, IOption option) {
		// Maps the combo's displayed label to the source-side item id. Text matching none of the
		// three labels leaves the option unchanged.
		if (Messages.DTCAddressFixed.equals(select)) {
			option.setSelection("sourceAddressFixed");
		} else if (Messages.DTCAddressIncremented.equals(select)) {
			option.setSelection("sourceAddressIncremented");
		} else if (Messages.DTCAddressDecremented.equals(select)) {
			option.setSelection("sourceAddressDecremented");
		}
	}
	
	/**
	 * update destination address mode
	 * @param select
	 */
	private void updateDestinationAddressOption(String select, IOption option) {
		// Same mapping as for the source, but onto the destination-side item ids.
		if (Messages.DTCAddressFixed.equals(select)) {
			option.setSelection("destinationAddressFixed");
		} else if (Messages.DTCAddressIncremented.equals(select)) {
			option.setSelection("destinationAddressIncremented");
		} else if (Messages.DTCAddressDecremented.equals(select)) {
			option.setSelection("destinationAddressDecremented");
		}
	}
	
	/**
	 * address range
	 *
	 */
	private String addressRangeCheck(String[] ranges) {
		// Turns the flat list of bounds into "lo~hi" pairs joined by commas, formatting each bound
		// through getHexOutput. For example, four entries give "a~b,c~d", where each letter is a
		// hex-formatted bound. Every entry must parse as a long.
		int i = 0;
		String result = "";
		for (String range: ranges) {
			String hex = parentComposite.getHexOutput(Long.valueOf(range), true);
			if (i%2 == 0) {
				if (i > 0) {
					result = result + ",";
				}
				result = result + hex;
			} else if (i%2 == 1) {
				result = result + "~" + hex;
			}
			i++;
		}
		return result;
	}
	
	/**
	 * A double-click sends the out-of-range message for the count field. Its parameters are the
	 * current range split on ":", so "1:65536" gives ["1","65536"].
	 */
	private class TxtCountMouseListener extends MouseAdapter {
		public void mouseDoubleClick(MouseEvent e) {			
			String[] parameters = getTextValueRange(txtCount).split(":");
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", parameters));
		}
	}
	
	private class TxtBlockSizeModifyListener implements ModifyListener {
		
		/**
		 * Each edit writes the trimmed block-size text into the model item; validation happens in
		 * OptBlockSizeValueInputListener, not here.
		 */
		public void modifyText(ModifyEvent e) {			
			String strValue = txtBlockSize.getText().trim();
			optBlockSizeValue.setInput(strValue);
		}
	}
	
	private class TxtBlockSizeMouseListener extends MouseAdapter {
		public void mouseDoubleClick(MouseEvent e) {			
			// Shows the block-size range the same way the count field does.
			String[] parameters = getTextValueRange(txtBlockSize).split(":");
			messageService.sendMessage(messageService.getErrorMessage("textE_OutOfRange", parameters));
		}
	}
	
	private class ComboSourceAddressSelectionListener extends SelectionAdapter {
		
		@Override
        public void widgetSelected(SelectionEvent e) {	   		
			// Forwards the chosen label to the source-sequence option through
			// updateSourceAddressOption.
			updateSourceAddressOption(comboSourceAddress.getText().trim(), optSourceAddressSequence);
        }
	}
	
	private class ComboDestinationAddressSelectionListener extends SelectionAdapter {
		
		@Override
        public void widgetSelected(SelectionEvent e) {
			updateDestinationAddressOption(comboDestinationAddress.getText().trim(), optDestinationAddressSequence);
        }
	}

	private class RadContinuousSelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			// SWT sends selection events to both the radio being cleared and the one being set, so
			// the option is changed only when this radio ends up selected.
			if (radContinuous.getSelection()) {
				optChainTransferSetting.setSelection("chainTransferContinuous");
			}
		}
	}

	private class RadOnlySelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (radOnly.getSelection()) {
				optChainTransferSetting.setSelection("chainTransferRange");
			}
		}
	}
	
	private class RadNormalModeSelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (radNormalMode.getSelection()) {
				optTransferModeSetting.setSelection("transferModeNormal");
			}
		}
	}
	
	private class RadRepeatModeSelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (radRepeatMode.getSelection()) {
				optTransferModeSetting.setSelection("transferModeRepeat");
			}
		}
	}
	
	private class TxtSourceAddressModifyListener implements ModifyListener {
			
		/**
		 * Writes the trimmed source-address text into the model item; hex conversion and tag
		 * updates happen in OptSourceAddressValueInputListener.
		 */
		public void modifyText(ModifyEvent e) {			
			String strValue = txtSourceAddress.getText().trim();			
			optSourceAddressValue.setInput(strValue);
		}
	}
	
	private class TxtSourceAddressMouseListener extends MouseAdapter {
		public void mouseDoubleClick(MouseEvent e) {			
			// Splitting on both ":" and "," gives a flat list of bounds in lo, hi order for
			// addressRangeCheck.
			String[] ranges = getTextValueRange(txtSourceAddress).split(":|,");
			String[] parameters = {Messages.DTCSourceAddress,
					addressRangeCheck(ranges)};
			messageService.sendMessage(messageService.getErrorMessage("textE_AddressRange", parameters));
		}
	}
	
	private class TxtDestinationAddressModifyListener implements ModifyListener {
		
		public void modifyText(ModifyEvent e) {			
			String strValue = txtDestinationAddress.getText().trim();			
			optDestinationAddressValue.setInput(strValue);
		}
	}
	
	private class TxtDestinationAddressMouseListener extends MouseAdapter {
		public void mouseDoubleClick(MouseEvent e) {			
			String[] ranges = getTextValueRange(txtDestinationAddress).split(":|,");
			String[] parameters = {Messages.DTCDestinationAddress,
					addressRangeCheck(ranges)};
			messageService.sendMessage(messageService.getErrorMessage("textE_AddressRange", parameters));
		}
	}
	
	private class TxtCountModifyListener implements ModifyListener {
		
		public void modifyText(ModifyEvent e) {			
			// The count text goes into the model as typed, trimmed; its range check runs in
			// OptCountValueInputListener.
			optCountValue.setInput(txtCount.getText().trim());
		}
	}
		
	private class RadBlockModeSelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (radBlockMode.getSelection()) {
				optTransferModeSetting.setSelection("transferModeBlock");
			}
		}
	}
	
	private class Btn8bitsSelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (btn8bits.getSelection()) {
				optTransferDataSizeSetting.setSelection("8bits");
			}
		}
	}
	
	private class Btn16bitsSelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {			
			if (btn16bits.getSelection()) {
				optTransferDataSizeSetting.setSelection("16bits");
			}
		}
	}
	
	private class Btn32bitsSelectionListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {		
			if (btn32bits.getSelection()) {
				optTransferDataSizeSetting.setSelection("32bits");
			}
		}
	}

	/**
	 * Selects the completed-interrupt item only when that radio turns on, ignoring the event sent
	 * when it turns off.
	 */
	private class RadSepcifiedSelectionListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			if (radCompleted.getSelection()) {
				optInterruptSetting.setSelection("interruptSettingCompleted");
			}
		}
	}
	
	private class RadOnTransferSelectionListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			if (radOnTransfer.getSelection()) {
				optInterruptSetting.setSelection("interruptSettingOnTransfer");
			}
		}
	}

	private class RadDestinationSelectionListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (radDestination.getSelection()) {
				optAreaSetting.setSelection("areaSettingDestinationSide");
			}
		}
	}
	
	private class RadSourceSelectionListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (radSource.getSelection()) {
				optAreaSetting.setSelection("areaSettingSourceSide");
			}
		}
	}
	
	private class CmbActivationSourceSelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The combo's displayed text, which is an item name, is passed as the value to select.
			String itemId = comboActivationSource.getText();
			if (itemId != null) {
				optActSource.setSelection(itemId);
			}
		}
	}
	
	private class BtnChainTransferEnableSelectionListener extends SelectionAdapter {
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Enabling needs only parentComposite. Disabling also needs itemIndex, so a panel
			// without a channel index can turn chaining on but not off from the checkbox.
			if (btnChainTransferEnable.getSelection() && parentComposite != null) {				
				optChainTransferEnable.setSelection("chainTransferEnable");
			} else if (!btnChainTransferEnable.getSelection() && parentComposite != null && itemIndex != null) {								
				optChainTransferEnable.setSelection("chainTransferDisable"); 
			}
		}
	}
	
	private class OptChainTransferSettingSelectionListener implements IOptionSelectionListener {
		
		public void selectionChanged(OptionSelectionEvent event) {
			IItem selectItem = optChainTransferSetting.getSelection();
			updateChainTransSetting(selectItem.getId());
		}
	}
	
	protected class OptChainTransferEnableSelectionListener implements IOptionSelectionListener {
		
		public void selectionChanged(OptionSelectionEvent event) {
			IItem select = optChainTransferEnable.getSelection();
			boolean isAdd;
			// Enabling asks the parent to add a tab at itemIndex + 1, and disabling calls
			// removeDTCItemTabs with itemIndex. Either way the chain group is then enabled or
			// disabled to match. This also runs once from initializeOption with the stored
			// selection.
			if (select.getId().equals("chainTransferEnable")) {				
				parentComposite.addDTCItemTab(itemIndex + 1);
				isAdd = true;
			} else {
				parentComposite.removeDTCItemTabs(itemIndex);
				isAdd = false;
			}
			updateChainTransEnable(isAdd);			
		}
	}
	
	protected class OptActSourceSelectionListener implements IOptionSelectionListener {
		
		/**
		 * Fills the activation combo on first use and then resolves the selected source. The event
		 * argument is not read, which lets initializeOption call this with null.
		 */
		public void selectionChanged(OptionSelectionEvent event) {			
			//  make sure parentComposite has been set yet
			if (parentComposite == null) {
				return;
			}
			
			// The combo is filled only while it is empty, so names are added once. Disabled items
			// are skipped, which means combo positions need not match item positions.
			if (comboActivationSource.getItemCount() == 0) {
				for (IItem item : optActSource.getItems()) {
					
					if (!item.getEnabled()) {
						continue;
					}
					
					comboActivationSource.add(item.getName());
				}
			}
			
			handleSourceOrAddressChange();
		}
	}
	
	/**
	 * Syncs the activation combo with the selected source and, for index 0 or below, updates the
	 * interrupt vector tags and the parent's actual address. It runs on source changes and on
	 * accepted base-address changes.
	 */
	protected void handleSourceOrAddressChange() {
		IItem selectItem = optActSource.getSelection();
		Integer index;
		
		// With no selection, -1 is used to force the fall-back to the first combo entry below.
		if (selectItem == null) {
			index = -1;
		} else {
			index = parentComposite.getActiveSourceIndexByItemId(selectItem.getId());
		}
		
		// none of them
		if (index == null) {
			return;
		}
		
		// The fallback takes the combo's first entry, so the combo must already hold at least one
		// enabled item; the selection is then read again so the code below uses the new item.
		if (index == -1) {
			optActSource.setSelection(comboActivationSource.getItem(0));
			selectItem = optActSource.getSelection();
		}
		
		// On a READ_ONLY combo, setText only selects an entry whose text matches. The entries are
		// names, so this passes the item's name.
		comboActivationSource.setText(selectItem.getName());
		
		// itemIndex is unboxed here, so it must have been set by initializeOption.
		if (itemIndex <= 0) {
			// The id is split on parentheses and the first two parts are joined with "_"; for
			// example, "X(Y)" gives the key "X_Y". An id without parentheses yields one part and
			// fails on temp[1].
			String[] temp = selectItem.getId().split("\\(|\\)");
				
			String vectNum = parentComposite.getVectNumberOfInterrupt(temp[0] + "_" + temp[1]);
			// A known vector number updates the dynamic item, the tag and the parent's actual
			// address. An unknown one writes "empty" to the tag and passes 0 to the parent.
			if (vectNum != null) {
				optActualInterruptNum.setValue(Integer.valueOf(vectNum));
				refreshTagValue(vectNum, "dtcSourceVecNum");
				parentComposite.updateActualAddress(Integer.valueOf(vectNum));
			} else {
				refreshTagValue("empty", "dtcSourceVecNum");
				parentComposite.updateActualAddress(0);
			}
			
			refreshTagValue(selectItem.getId(), "dtcSourceVectName");
		} else {
			// For higher item indices the activation combo is disabled rather than updated.
			comboActivationSource.setEnabled(false);
		}
	}
	
	private class OptAddressModeSelectionListener implements IOptionSelectionListener {
		
		/**
		 * A new address mode can change which range applies, so both address fields are checked
		 * again. countBlockValueChangeHandler then pushes the actual count and block values again.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			refreshInputRefvalue(txtSourceAddress,txtSourceAddressErr, getTextValueRange(txtSourceAddress), false);
			refreshInputRefvalue(txtDestinationAddress,txtDestinationAddressErr, getTextValueRange(txtDestinationAddress), false);
			countBlockValueChangeHandler();
		}
	}
	
	private class OptAreaSettingSelectionListener implements IOptionSelectionListener {
		
		public void selectionChanged(OptionSelectionEvent event) {
			IItem selectItem = optAreaSetting.getSelection();
			// Reflects the model's area selection onto the destination/source radios.
			updateAreaSetting(selectItem.getId());
		}
	}
	
	private class OptSourceAddressSequenceSelectionListener implements  IOptionSelectionListener {
		
		public void selectionChanged(OptionSelectionEvent event) {			
			// Fills the source combo on its first call; see updateComboSequence.
			updateComboSequence(optSourceAddressSequence, comboSourceAddress);
		}
	}
	
	private class OptDestinationAddressSequenceSelectionListener implements  IOptionSelectionListener {
		
		public void selectionChanged(OptionSelectionEvent event) {			
			updateComboSequence(optDestinationAddressSequence, comboDestinationAddress);
		}
	}
	
	private class OptInterruptSettingSelectionListener implements IOptionSelectionListener {
		
		public void selectionChanged(OptionSelectionEvent event) {
			// Copies the interrupt selection onto the two radios.
			IItem selectItem = optInterruptSetting.getSelection();
			updateInterruptSetting(selectItem.getId());
		}
	}
	
	private class OptTransferDataSizeSettingSelectionListener implements IOptionSelectionListener {
		
		public void selectionChanged(OptionSelectionEvent event) {
			IItem selectItem = optTransferDataSizeSetting.getSelection();
			// A different unit size changes the byte total, so the total is recalculated after the
			// radios are synced.
			updateDataSizeSetting(selectItem.getId());
			updateTransferSize();
		}
	}
	
	private class OptBlockSizeValueInputListener implements IItemInputListener {
		
		public void inputChanged(ItemInputEvent event) {
			// An empty field is filled from the model first. This makes the first call from
			// initializeOption show the stored value before it is checked.
			if(txtBlockSize.getText().isEmpty()){
				txtBlockSize.setText(optBlockSizeValue.getInput());
			}
			TextErrorType blockError =	refreshInputRefvalue(txtBlockSize, txtBlockSizeErr, getTextValueRange(txtBlockSize), true);
			// Only a valid block size updates the total and the actual hex values, so an invalid
			// value leaves the last valid results in place.
			if (blockError == TextErrorType.NOERROR) {
				updateTransferSize();
				countBlockValueChangeHandler();
			} else if (!lblBlockSize.getEnabled()) {
				txtBlockSizeErr.hide();
			}
		}
	}
	
	private class OptCountValueInputListener implements IItemInputListener {

		public void inputChanged(ItemInputEvent event) {
			if(txtCount.getText().isEmpty()){
				txtCount.setText(optCountValue.getInput());
			}
			// The count range depends on the transfer mode, so this check uses whatever mode is
			// selected at the time.
			TextErrorType countError = refreshInputRefvalue(txtCount, txtCountErr, getTextValueRange(txtCount), true);
			if (countError == TextErrorType.NOERROR) {
				updateTransferSize();
				countBlockValueChangeHandler();
			}							
		}
	}
	
	private class OptDestinationAddressValueInputListener implements IItemInputListener {			
		public void inputChanged(ItemInputEvent event) {
			if(txtDestinationAddress.getText().isEmpty()){
				txtDestinationAddress.setText(optDestinationAddressValue.getInput());
			}
			TextErrorType destinationTxtErr = refreshInputRefvalue(txtDestinationAddress,txtDestinationAddressErr, getTextValueRange(txtDestinationAddress), false);
			// A valid address is turned into an 8-digit hex tag value. For example, "0x1F" loses
			// its prefix and is zero-padded to "0000001F". A prefixed value longer than eight
			// digits keeps its last eight, and decimal text is formatted through getHexOutput.
			if (destinationTxtErr == TextErrorType.NOERROR) {
				String output = txtDestinationAddress.getText().trim();
				if (output.contains("0x") || output.startsWith("0X")) {
					output = output.substring(2);
					if (output.length() < 8) {
						output = "00000000".substring(output.length()) + output;
					} else if (output.length() > 8) {
						// keep the last 8 hex digits
						output = output.substring(output.length() - 8);
					}
				} else {
					output = parentComposite.getHexOutput(Long.valueOf(output), true);
				}
				
				refreshTagValue(output, "destinationAddress");
			} else {
				// Any invalid destination address writes eight zeros to the tag.
				refreshTagValue("00000000", "destinationAddress");
			}
		}

	}

	private class ItemBaseAddressValueInputListener implements IItemInputListener {			
		public void inputChanged(ItemInputEvent event) {			
			// The parent decides whether the base-address change is accepted; only then is the
			// activation source resolved again.
			if (parentComposite.isValidBaseAddressChange()) {
				handleSourceOrAddressChange();
			}
		}
	}

	private class OptSourceAddressValueInputListener implements IItemInputListener {			
		
		public void inputChanged(ItemInputEvent event) {	
			if(txtSourceAddress.getText().isEmpty()){
				// Same fill-then-check order as the destination address, so the stored source
				// address appears before validation.
				txtSourceAddress.setText(optSourceAddressValue.getInput());
			}
			TextErrorType sourceTxtErr = refreshInputRefvalue(txtSourceAddress,txtSourceAddressErr,getTextValueRange(txtSourceAddress), false);
			if (sourceTxtErr == TextErrorType.NOERROR) {
				String output = txtSourceAddress.getText().trim();
				if (output.contains("0x") || output.startsWith("0X")) {
					output = output.substring(2);
					if (output.length() < 8) {
						output = "00000000".substring(output.length()) + output;
					} else if (output.length() > 8) {
						// keep the last 8 hex digits
						output = output.substring(output.length() - 8);
					}				
				} else {
					output = parentComposite.getHexOutput(Long.valueOf(output), true);
				}				
				
				// The tag gets the bare hex string; refreshTagValue would also strip a leading
				// prefix.
				refreshTagValue(output, "sourceAddress");
			} else {
				// Any invalid source address writes eight zeros to the tag.
				refreshTagValue("00000000", "sourceAddress");
			}
		}
	}
	
	private class OptTransferModeSettingSelectionListener implements IOptionSelectionListener {

		/**
		 * Applies a transfer-mode change to the whole panel. It sets the radios and enabled
		 * states, recalculates the total, checks block size and count against the ranges for the
		 * new mode, updates the actual hex values and renames the interrupt radio.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			IItem selectItem = optTransferModeSetting.getSelection();
			// Empty fields are filled from the model first so the range checks below see the
			// stored values.
			if(txtBlockSize.getText().isEmpty()){
				txtBlockSize.setText(optBlockSizeValue.getInput());
			}
			if(txtCount.getText().isEmpty()){
				txtCount.setText(optCountValue.getInput());
			}
			if (selectItem.getId().equals("transferModeNormal")) {				
				normalModeSetting();
				updateTransferSize();				
			} else if (selectItem.getId().equals("transferModeRepeat")) {					
				// Repeat mode clears the total inside repeatModeSetting, so updateTransferSize is
				// not called.
				repeatModeSetting();
			} else {					
				blockModeSetting();
				updateTransferSize();
				// In block mode, block size is checked again at once, since its field has just
				// become enabled.
				TextErrorType blockError = refreshInputRefvalue(txtBlockSize, txtBlockSizeErr, getTextValueRange(txtBlockSize), true);
				if (blockError != TextErrorType.NOERROR && !lblBlockSize.getEnabled()) {
					txtBlockSizeErr.hide();			
				}
			}			
			// Count is checked last because its range may have changed; a count of 300 that passed
			// in normal mode becomes out of range in repeat mode.
			refreshInputRefvalue(txtCount, txtCountErr, getTextValueRange(txtCount), true);
			countBlockValueChangeHandler();
			updateInterruptSettingText();			
		}
	}

	/**
	 * Checks the text value against the given range and shows the error state.
	 * @param valueRange
	 * @param notHex 
	 * @return error type
	 */
	private TextErrorType refreshInputRefvalue(Text txt,MyControlDecoration elabel, String valueRange, boolean notHex) {
		// A null range returns NOTINT without touching the decoration or sending any message.
		if (valueRange == null) {
			return TextErrorType.NOTINT;
		}
		TextErrorType result;
		String[] ranges= valueRange.split(":|,");
		Map<String, String> minToMaxs = changeRangeStrToMap(ranges);
		try{				
			String strValue = txt.getText().trim();
			Long value;
			if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
				value = Long.decode(strValue);
			} else {
				// Empty or non-numeric text throws NumberFormatException here, which leads to the
				// NOTINT branch.
				value = Long.parseLong(strValue);	
			}			
			result = inputValueCheck(txt, elabel, value, ranges,
					minToMaxs);			
		} catch (NumberFormatException e) {			
			if (txt.equals(txtSourceAddress) || txt.equals(txtDestinationAddress)) {
				// Address fields list every interval in hex. Other fields show only the first pair
				// in decimal; for example, "1:256" is shown as "1~256".
				textErrorDisplay(txt, elabel, IP1DTCConstants.ERRNORNUMBER, addressRangeCheck(ranges));
			} else {
				textErrorDisplay(txt, elabel, IP1DTCConstants.ERRNORNUMBER, Integer.valueOf(ranges[0]) + "~" + Integer.valueOf(ranges[1]));
			}
			result = TextErrorType.NOTINT;				
		}
		
		return result;
	}

	/**
	 * Derives the hex values the model keeps for count and block size from the current text and
	 * mode, and writes them to the dynamic items and tags. Values at the field's upper limit wrap
	 * to 0 so they fit the digit width used.
	 */
	private void countBlockValueChangeHandler() {
		IItem select = optTransferModeSetting.getSelection();
		long count = 0;
		// The count starts at 0 and is handed with the trimmed text to parseIntVal.
		count = IP1DTCConstants.parseIntVal(count, txtCount.getText().trim());
		String hex;
		if (select.getId().equals("transferModeNormal")) {
			// Normal mode stores the count as four hex digits in the block-size slot. For example,
			// 300 gives "012C", and 65536 wraps to 0 and gives "0000".
			if (count >= 65536) {
				count = 0;
			}				
			hex = String.format(Locale.ENGLISH, "%04X", count);
			optBlockSizeActualValue.setInput(hex);
			
			refreshTagValue(hex, "transferBlockSize");
		} else if (select.getId().equals("transferModeRepeat")) {
			if (count >= 256) {
				count = 0;
			}				
			// Repeat mode writes the two-digit count twice. For example, 16 gives "10" and then
			// "1010", and 256 wraps to "0000".
			String hexStr = String.format(Locale.ENGLISH,"%02X", count);				
			optBlockSizeActualValue.setInput(hexStr + hexStr);
			
			refreshTagValue(hexStr + hexStr, "transferBlockSize");
		} else {
			if (count >= 65536) {
				count = 0;
			}
			String hexStr = String.format(Locale.ENGLISH,"%04X", count);
			optCountActualValue.setInput(hexStr);
			refreshTagValue(hexStr, "transferCount");
			long blkSz = 1;
			blkSz = IP1DTCConstants.parseIntVal(blkSz, txtBlockSize.getText().trim());
			if (blkSz >= 256) {
				blkSz = 0;
			}				
			hexStr = String.format(Locale.ENGLISH,"%02X", blkSz);				
			optBlockSizeActualValue.setInput(hexStr + hexStr);
			
			refreshTagValue(hexStr + hexStr, "transferBlockSize");
		}
	}

	/**
	 * Recomputes the byte total shown in the read-only field from the count and block-size text
	 * and the current mode. Any case that does not yield a valid number clears the field.
	 */
	private void updateTransferSize() {
		long count = 0;
		long blockSize = 0;
		count = IP1DTCConstants.parseIntVal(count, txtCount.getText().trim());				
		blockSize = IP1DTCConstants.parseIntVal(blockSize, txtBlockSize.getText().trim());					
		
		// Normal mode needs the count inside its range; the total is then the count times the unit
		// size.
		if (radNormalMode.getSelection() && valueComparision(count, 
				changeRangeStrToMap(getTextValueRange(txtCount).split(":|,")))) {						
			long output = calculateTransferSizeByCurrDataSize(count);
			txtTransferSize.setText(String.valueOf(output));
		} else if (radBlockMode.getSelection()){			
			// Block mode passes both values on, and blockModeSizeCalculate checks them itself.
			blockModeSizeCalculate(count, blockSize);				
		} else {			
			// Repeat mode, or a normal-mode count out of range, leaves the total empty.
			txtTransferSize.setText("");
		}
	}
	
	private void blockModeSizeCalculate(long count, long blockSize) {
		// Both count and block size must fall in their current ranges before a total is shown.
		boolean countValid = valueComparision(count, 
				changeRangeStrToMap(getTextValueRange(txtCount).split(":|,")));
		boolean blockValid = valueComparision(blockSize, 
				changeRangeStrToMap(getTextValueRange(txtBlockSize).split(":|,")));		
		if(countValid && blockValid){
			// Total units are count times block size, scaled by the unit size. For example, count
			// 10, block size 4 and 16 bits give 40 units and a total of 80.
			long size = count * blockSize;
			size =	calculateTransferSizeByCurrDataSize(size);
			txtTransferSize.setText(String.valueOf(size));
		} else {
			txtTransferSize.setText("");
		}
	}

	/**
	 * @param input
	 * @return output
	 */
	private long calculateTransferSizeByCurrDataSize(long input) {
		// A 16-bit unit doubles the result and a 32-bit unit quadruples it; 8 bits or any other id
		// leaves it unchanged.
		long output = input;
		IItem selectItem = optTransferDataSizeSetting.getSelection();		
		if (selectItem.getId().equals("16bits")) {												
			output *= 2;
		} else if (selectItem.getId().equals("32bits")) {						
			output *= 4;
		}
		return output;
	}
	
	/**
	 * Normal mode has no block size or area choice, so those controls are disabled and any
	 * block-size error icon is hidden. The total stays enabled.
	 */
	private void normalModeSetting() {
		radNormalMode.setSelection(true);
		radRepeatMode.setSelection(false);
		radBlockMode.setSelection(false);
		radDestination.setEnabled(false);
		radSource.setEnabled(false);
		lblBlockSize.setEnabled(false);
		txtBlockSize.setEnabled(false);			
		lblTotalTransferSize.setEnabled(true);
		lblBytes.setEnabled(true);
		txtTransferSize.setEnabled(true);
		txtBlockSizeErr.hide();
	}
	
	/**
	 * Repeat mode enables the area choice but disables block size and the total, and clears the
	 * total text.
	 */
	private void repeatModeSetting() {
		radNormalMode.setSelection(false);
		radRepeatMode.setSelection(true);
		radBlockMode.setSelection(false);
		radDestination.setEnabled(true);
		radSource.setEnabled(true);
		lblBlockSize.setEnabled(false);
		txtBlockSize.setEnabled(false);
		txtTransferSize.setEnabled(false);
		lblTotalTransferSize.setEnabled(false);
		lblBytes.setEnabled(false);
		txtTransferSize.setText("");
		txtBlockSizeErr.hide();
	}
	
	/**
	 * Block mode enables every size control. The block-size icon is left as it is because the
	 * caller checks the value again straight after.
	 */
	private void blockModeSetting() {
		radNormalMode.setSelection(false);
		radRepeatMode.setSelection(false);
		radBlockMode.setSelection(true);
		radDestination.setEnabled(true);
		radSource.setEnabled(true);
		lblBlockSize.setEnabled(true);
		txtBlockSize.setEnabled(true);
		txtTransferSize.setEnabled(true);
		lblTotalTransferSize.setEnabled(true);
		lblBytes.setEnabled(true);
	}
	
	/**
	 * An id that matches none of the three sizes leaves the buttons unchanged.
	 */
	private void updateDataSizeSetting(String selectItemId) {
		if (selectItemId.equals("8bits")) {
			btn8bits.setSelection(true);
			btn16bits.setSelection(false);
			btn32bits.setSelection(false);
		} else if (selectItemId.equals("16bits")) {
			btn8bits.setSelection(false);
			btn16bits.setSelection(true);
			btn32bits.setSelection(false);
		} else if (selectItemId.equals("32bits")) {
			btn8bits.setSelection(false);
			btn16bits.setSelection(false);
			btn32bits.setSelection(true);
		}
	}

	/**
	 * Any id other than the completed setting selects the on-transfer radio.
	 */
	private void updateInterruptSetting(String selectItem) {
		if (selectItem.equals("interruptSettingCompleted")) {
			radCompleted.setSelection(true);
			radOnTransfer.setSelection(false);
		} else {
			radCompleted.setSelection(false);
			radOnTransfer.setSelection(true);
		}		
	}

	/**
	 * Any id other than continuous selects the range radio.
	 */
	private void updateChainTransSetting(String selectItem) {
		if (selectItem.equals("chainTransferContinuous")) {
			radContinuous.setSelection(true);
			radOnly.setSelection(false);
		} else {
			radOnly.setSelection(true);
			radContinuous.setSelection(false);
		}		
	}
	
	/**
	 * Enables or disables the chain group and its radios and sets the checkbox to match. Calling
	 * setSelection from code sends no selection event, so this does not trigger the checkbox
	 * listener again.
	 */
	public void updateChainTransEnable(boolean isAdd) {
		grpChainTransferSetting.setEnabled(isAdd);
		radContinuous.setEnabled(isAdd);
		radOnly.setEnabled(isAdd);
		btnChainTransferEnable.setSelection(isAdd);
	}
	
	private void updateAreaSetting(String selectItem) {
		// Any id other than the destination side selects the source radio.
		if (selectItem.equals("areaSettingDestinationSide")) {						
			radDestination.setSelection(true);
			radSource.setSelection(false);
		} else {
			radDestination.setSelection(false);
			radSource.setSelection(true);
		}
	}
	
	/**
	 * Only a DTCComposite is accepted; any other composite leaves the current value as it is.
	 */
	public void setParentComposite(Composite parentComposite) {
		if (parentComposite instanceof DTCComposite) {
			this.parentComposite = (DTCComposite) parentComposite;
		}
	}

  /**
   * Fetches every option this panel uses, then runs each option listener once with a null event
   * before registering it. The listeners ignore the event argument, so this pushes the model state
   * into the widgets.
   */
  protected void initializeOption() {
    // The first lookups use the parent allocatable's options, the ones shared across items.
    IAllocatableOptionSource options = getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
    messageService = Activator.getInstance().getService(IMessageService.class);
    
    if (getAllocatable() instanceof AbstractDTCItem) {
    	// The channel string is parsed as an integer, so a non-numeric channel throws
    	// NumberFormatException here.
    	itemIndex = Integer.valueOf(((AbstractDTCItem)getAllocatable()).getChannel(ChannelLevel.Level1));
    }
    
    optBaseAddressValue = (IDynamicItem)options.getOption("dtcBaseAddress").getSelection();
    optActualInterruptNum = (IDynamicItem) options.getOption("actualInterruptNum").getSelection();
    optAddressMode = options.getOption("addressMode");
    optActSource = options.getOption("activationSource");
    
    // From here on the lookups use this item's own options.
    options = getAllocatable().getAdapter(IAllocatableOptionSource.class);	  
    optChainTransferEnable = options.getOption("chainTransfer");
    optChainTransferSetting = options.getOption("chainTransferSetting");
    optTransferModeSetting = options.getOption("transferModeSetting");
    optTransferDataSizeSetting = options.getOption("transferDataSizeSetting");
    optInterruptSetting = options.getOption("interruptSetting");
    optAreaSetting = options.getOption("areaSetting");
    optSourceAddressSequence = options.getOption("sourceAddressSequence");
    optDestinationAddressSequence = options.getOption("destinationAddressSequence");
    optCountActualValue = (IDynamicItem)options.getOption("transferCount1").getSelection();
    optBlockSizeActualValue = (IDynamicItem)options.getOption("transferBlockSize1").getSelection();
    optSourceAddressValue = (IDynamicItem)options.getOption("sourceAddress").getSelection();
    optDestinationAddressValue = (IDynamicItem)options.getOption("destinationAddress").getSelection();
    optCountValue = (IDynamicItem)options.getOption("transferCount").getSelection();
    optBlockSizeValue = (IDynamicItem)options.getOption("transferBlockSize").getSelection();
    
    // Order matters. The activation source and chain enable run first, and the chain-enable call
    // may add or remove tabs at once. Transfer mode runs before count and block size so their
    // range checks see the right mode. The base-address listener runs last and may resolve the
    // activation source a second time.
    optActSourceSelectionListener.selectionChanged(null); 
    optActSource.addSelectionListener(optActSourceSelectionListener);
    optChainTransferEnableSelectionListener.selectionChanged(null);
    optChainTransferEnable.addSelectionListener(optChainTransferEnableSelectionListener);
    optChainTransferSettingSelectionListener.selectionChanged(null);
    optChainTransferSetting.addSelectionListener(optChainTransferSettingSelectionListener);
    optTransferModeSettingSelectionListener.selectionChanged(null);
    optTransferModeSetting.addSelectionListener(optTransferModeSettingSelectionListener);
    optTransferDataSizeSettingSelectionListener.selectionChanged(null);
    optTransferDataSizeSetting.addSelectionListener(optTransferDataSizeSettingSelectionListener);
    optInterruptSettingSelectionListener.selectionChanged(null);
    optInterruptSetting.addSelectionListener(optInterruptSettingSelectionListener);
    optAreaSettingSelectionListener.selectionChanged(null);
    optAreaSetting.addSelectionListener(optAreaSettingSelectionListener);
    optSourceAddressSequenceSelectionListener.selectionChanged(null);
    optSourceAddressSequence.addSelectionListener(optSourceAddressSequenceSelectionListener);
    optDestinationAddressSequenceSelectionListener.selectionChanged(null);
    optDestinationAddressSequence.addSelectionListener(optDestinationAddressSequenceSelectionListener);
    optSourceAddressValueInputListener.inputChanged(null);
    optSourceAddressValue.addInputListener(optSourceAddressValueInputListener);
    optDestinationAddressValueInputListener.inputChanged(null);
    optDestinationAddressValue.addInputListener(optDestinationAddressValueInputListener);
    optCountValueInputListener.inputChanged(null);
    optCountValue.addInputListener(optCountValueInputListener);
    optBlockSizeValueInputListener.inputChanged(null);
    optBlockSizeValue.addInputListener(optBlockSizeValueInputListener);
    optAddressModeSelectionListener.selectionChanged(null);
    optAddressMode.addSelectionListener(optAddressModeSelectionListener);
    itemBaseAddressValueInputListener.inputChanged(null);
    optBaseAddressValue.addInputListener(itemBaseAddressValueInputListener);
  }

  /**
   * Removes the fifteen option listeners registered in initializeOption, using the same instances,
   * so the shared parent options stop updating this panel.
   */
  protected void deinitializeOption() {
	optAddressMode.removeSelectionListener(optAddressModeSelectionListener);
	optChainTransferEnable.removeSelectionListener(optChainTransferEnableSelectionListener);
	optActSource.removeSelectionListener(optActSourceSelectionListener);
	optChainTransferSetting.removeSelectionListener(optChainTransferSettingSelectionListener);	
	optTransferModeSetting.removeSelectionListener(optTransferModeSettingSelectionListener);
	optTransferDataSizeSetting.removeSelectionListener(optTransferDataSizeSettingSelectionListener);
	optInterruptSetting.removeSelectionListener(optInterruptSettingSelectionListener);
	optAreaSetting.removeSelectionListener(optAreaSettingSelectionListener);	
	optSourceAddressSequence.removeSelectionListener(optSourceAddressSequenceSelectionListener);
	optDestinationAddressSequence.removeSelectionListener(optDestinationAddressSequenceSelectionListener);
	optSourceAddressValue.removeInputListener(optSourceAddressValueInputListener);
	optDestinationAddressValue.removeInputListener(optDestinationAddressValueInputListener);
	optCountValue.removeInputListener(optCountValueInputListener);
	optBlockSizeValue.removeInputListener(optBlockSizeValueInputListener);	
	optBaseAddressValue.removeInputListener(itemBaseAddressValueInputListener);
  }

  /**
   * Attaches the widget listeners and loads the stored text into the fields.
   */
  protected void initializeUI() {
	comboActivationSource.addSelectionListener(cmbActivationSourceSelectionListener);
    btnChainTransferEnable.addSelectionListener(btnChainTransferEnableSelectionListener);
    radContinuous.addSelectionListener(radContinuousSelectionListener);
    radOnly.addSelectionListener(radOnlySelectionListener);
    radNormalMode.addSelectionListener(radNormalModeSelectionListener);
    radRepeatMode.addSelectionListener(radRepeatModeSelectionListener);
    radBlockMode.addSelectionListener(radBlockModeSelectionListener);
    btn8bits.addSelectionListener(btn8bitsSelectionListener);
    btn16bits.addSelectionListener(btn16bitsSelectionListener);
    btn32bits.addSelectionListener(btn32bitsSelectionListener);
    radCompleted.addSelectionListener(radSepcifiedSelectionListener);
    radOnTransfer.addSelectionListener(radEachTimeSelectionListener);
    radDestination.addSelectionListener(radDestinationSelectionListener);
    radSource.addSelectionListener(radSourceSelectionListener);
    comboSourceAddress.addSelectionListener(comboSourceAddressSelectionListener);
    comboDestinationAddress.addSelectionListener(comboDestinationAddressSelectionListener);
    txtSourceAddress.addModifyListener(txtSourceAddressModifyListener);
    txtSourceAddress.addMouseListener(txtSourceAddressMouseListener);
    // SWT sends a Modify event on setText, so filling the address and count fields after their
    // modify listeners are attached writes the text back into the model items.
    txtSourceAddress.setText(optSourceAddressValue.getInput());
    txtDestinationAddress.addModifyListener(txtDestinationAddressModifyListener);
    txtDestinationAddress.addMouseListener(txtDestinationAddressMouseListener);
    txtDestinationAddress.setText(optDestinationAddressValue.getInput());
    txtCount.addModifyListener(txtCountModifyListener);
    txtCount.addMouseListener(txtCountMouseListener);
    txtCount.setText(optCountValue.getInput());
    // The block-size text is set before its modify listener is attached, so this first fill is not
    // written back into the model.
    txtBlockSize.setText(optBlockSizeValue.getInput());
    txtBlockSize.addModifyListener(txtBlockSizeModifyListener);
    txtBlockSize.addMouseListener(txtBlockSizeMouseListener);
    // Prevents typing in the total field; only updateTransferSize and repeatModeSetting change its
    // text.
    txtTransferSize.setEditable(false);
  }

	 /**
	  * Removes the twenty-four widget listeners added in initializeUI.
	  */
	 protected void deinitializeUI() {
		comboActivationSource.removeSelectionListener(cmbActivationSourceSelectionListener);
		btnChainTransferEnable.removeSelectionListener(btnChainTransferEnableSelectionListener);
		radContinuous.removeSelectionListener(radContinuousSelectionListener);
		radOnly.removeSelectionListener(radOnlySelectionListener);
		radNormalMode.removeSelectionListener(radNormalModeSelectionListener);
		radRepeatMode.removeSelectionListener(radRepeatModeSelectionListener);
		radBlockMode.removeSelectionListener(radBlockModeSelectionListener);
		btn8bits.removeSelectionListener(btn8bitsSelectionListener);
		btn16bits.removeSelectionListener(btn16bitsSelectionListener);
		btn32bits.removeSelectionListener(btn32bitsSelectionListener);
		radCompleted.removeSelectionListener(radSepcifiedSelectionListener);
		radOnTransfer.removeSelectionListener(radEachTimeSelectionListener);
		radDestination.removeSelectionListener(radDestinationSelectionListener);
		radSource.removeSelectionListener(radSourceSelectionListener);
		comboSourceAddress.removeSelectionListener(comboSourceAddressSelectionListener);
		comboDestinationAddress.removeSelectionListener(comboDestinationAddressSelectionListener);
		txtSourceAddress.removeModifyListener(txtSourceAddressModifyListener);
		txtSourceAddress.removeMouseListener(txtSourceAddressMouseListener);
		txtDestinationAddress.removeModifyListener(txtDestinationAddressModifyListener);
		txtDestinationAddress.removeMouseListener(txtDestinationAddressMouseListener);
		txtCount.removeModifyListener(txtCountModifyListener);
		txtCount.removeMouseListener(txtCountMouseListener);
		txtBlockSize.removeModifyListener(txtBlockSizeModifyListener);
		txtBlockSize.removeMouseListener(txtBlockSizeMouseListener);
	}
	 /**
	  * 
	  * @param value
	  * @param tagId
	  */
	private void refreshTagValue(String value,String tagId) {
		IAllocatableTagSource tags;
		if (tagId.equals("dtcSourceVecNum")) {
			tags = getAllocatable().getParent().getAdapter(IAllocatableTagSource.class);
		} else {
			tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
		}
		TagBinding tag = (TagBinding)tags.getTag(tagId);
		if(tag != null){
			if (value.contains("0x") || value.startsWith("0X")) {
				value = value.substring(2);
			}
			tag.setValue(value);
		}
	}
	
	/**
	 * Checks a parsed value against the range pairs. A value in range hides the icon, sets
	 * foreground colour 2 and returns NOERROR. A value out of range shows the error with the range
	 * text and returns NOTINRANGE.
	 */
	private TextErrorType inputValueCheck(Text txt, MyControlDecoration elabel,
			Long value, String[] ranges, Map<String, String> minToMaxs) {
		TextErrorType result;
		if(valueComparision(value, minToMaxs)) {
			elabel.hide();
			txt.setForeground(SWTResourceManager.getColor(2));
			result = TextErrorType.NOERROR;
		} else {
			if (txt.equals(txtSourceAddress) || txt.equals(txtDestinationAddress)) {
				textErrorDisplay(txt, elabel, null, addressRangeCheck(ranges));
			} else {
				// Only the first pair is shown for non-address fields, and each bound must fit in
				// an int.
				textErrorDisplay(txt, elabel, null, Integer.valueOf(ranges[0]) + "~" + Integer.valueOf(ranges[1]));
			}			
			result = TextErrorType.NOTINRANGE;
		}
		return result;
	}

	/**
	 * 
	 * @param option
	 * @param combo
	 */
	private void updateComboSequence(IOption option, Combo combo) {
		IItem selectItem = option.getSelection();
		if (combo.getItemCount() == 0) {
			int index = 0;
			for (IItem item : option.getItems()) {						
				combo.add(item.getName());
				
				if (((Object)selectItem).equals(item)) {
					combo.select(index);
				}
				index++;
			}	
		}
	}
	
	/**
	 * 
	 * @param txt
	 * @param elabel
	 * @param descript
	 * @param param
	 */
	private void textErrorDisplay(Text txt, MyControlDecoration elabel, String descript,
			String param) {
		String[] parameters = {"", param};
		
		// The caption goes first in the message parameters; a field not listed here keeps "".
		if (txt.equals(txtSourceAddress)) {
			parameters[0] = Messages.DTCSourceAddress;
		} else if (txt.equals(txtDestinationAddress)) {
			parameters[0] = Messages.DTCDestinationAddress;
		} else if (txt.equals(txtCount)) {
			parameters[0] = Messages.DTCCount;
		} else if (txt.equals(txtBlockSize)) {
			parameters[0] = Messages.DTCBlockSize;
		}
		
		// Without a given description, the out-of-range template is filled with the range text.
		if (descript == null) {
			descript = String.format(Locale.ENGLISH, IP1DTCConstants.ERROUTOFRANGE,param);
		}
		elabel.show();
		elabel.setDescriptionText(descript);		   
		txt.setForeground(SWTResourceManager.getColor(3));
		// Every field reports through the same message key, with the caption telling which field
		// failed.
		messageService.sendMessage(messageService.getErrorMessage("textE_AddressRange", parameters));
	}
	
	/**
	 * Repeat mode renames the completed-interrupt radio and its model item to the
	 * disable-interrupt label. Any other mode restores the completed label on both, so the widget
	 * and the model item always show the same name.
	 */
	private void updateInterruptSettingText() {
		if (optTransferModeSetting.isActive("transferModeRepeat")) {
			radCompleted.setText(Messages.DTCDisableInterrupt);
			optInterruptSetting.getItem("interruptSettingCompleted").setName(Messages.DTCDisableInterrupt);
		} else {
			radCompleted.setText(Messages.DTCInterruptCompleted);
			optInterruptSetting.getItem("interruptSettingCompleted").setName(Messages.DTCInterruptCompleted);
		}
	}
}
