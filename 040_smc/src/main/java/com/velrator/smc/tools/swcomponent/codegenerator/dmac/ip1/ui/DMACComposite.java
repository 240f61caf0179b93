/*
 * Builds an SWT settings panel for one DMA controller channel and keeps it in two-way sync with
 * named options and dynamic items taken from the allocatable's option source. initializeOption
 * copies each model value into its widget and then subscribes model listeners. initializeUI
 * subscribes widget listeners that write user edits back, then replays the transfer-mode and
 * address handlers so that enablement, validation and derived fields start out consistent.
 * Equality checks before each write stop the two directions from echoing each other. Mode,
 * extension-area and interrupt choices cascade through the refresh…MutexAction methods, while
 * typed counts and addresses are parsed, range-checked and turned into a total size or repeat-area
 * bounds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.ICountRegisterCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.TransferCountRegisterCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.Locale;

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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Widgets are created in the constructor, but option and listener wiring is split into
 * initializeOption/initializeUI and their deinitialize counterparts, which must be used in pairs.
 * The handlers that initializeUI replays read optTransferMode, optIntTransferEnd and
 * optIntPriority, so initializeUI depends on initializeOption having run first.
 */
public class DMACComposite extends AbstractComposite {

    /**
     * Outcome of parsing a text field. NotInt means Long.decode rejected the text, NotInRange
     * means it parsed but lies outside every allowed range, and NoError means the parsed value was
     * written to the caller's CountValue.
     */
    protected static enum TextErrorType {
        NoError, NotInt, NotInRange
    }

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
    private Label lblAmountOfOffset;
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
     * Repeat-area options that refreshRepeatAreaMutexAction enables or disables alongside the area
     * combos, but only when they are non-null.
     */
    protected IOption optSrcExtRepeatArea;
    protected IOption optDesExtRepeatArea;
    /**
     * Description text placed on an error decoration when a field's text cannot be parsed as a
     * number at all.
     */
    private String errTipsStr = Messages.DMAC_ErrTipInfo;
    /**
     * These two texts are measured in the constructor. Their widths replace the initial values of
     * firstColWidth and comboItemWidth below.
     */
    private String firstColWidthStr = new String(Messages.DMAC_ExtAreaStartAddr);
    private String comboItemStr = new String(Messages.DMAC_IssueInterrupt);
    /**
     * Looked up as an adapter in initializeUI and may be null. When it is present, it is asked to
     * recalculate after every transfer-mode change.
     */
    private ICountRegisterCalculater countCaculater;
    private int firstColWidth = 215;
    private int comboItemWidth = 350;

    private IOption optSourceFlagControl;
    private IOption optTransferMode;
    private IOption optTransferSize;

    private IDynamicItem itemTransferCount;
    private IDynamicItem itemBlockCount;
    private IDynamicItem itemTotalSize;
    private IOption optBlockSetting;
    private IDynamicItem itemSrcAddress;
    private IOption optSrcExtArea;
    private IDynamicItem itemSrcStartAddress;
    private IDynamicItem itemSrcEndAddress;
    private IDynamicItem itemDesAddress;
    private IOption optDesExtArea;
    private IDynamicItem itemDesStartAddress;
    private IDynamicItem itemDesEndAddress;

    private IOption optIntTransferEnd;
    private IOption optIntTransferComplete;
    private IOption optIntSrcOverflow;
    private IOption optIntDesOverflow;
    private IOption optIntPriority;
    private MyControlDecoration transferCountErr;
    private MyControlDecoration blockCountErr;
    private MyControlDecoration sourceAddressErr;
    private MyControlDecoration destinationAddressErr;
    /**
     * Resolved in initializeOption. The range-info helpers use it to publish messages, and
     * validation reaches those helpers through updateErrorToFramework, so it must be set before
     * any field is validated.
     */
    private IMessageService messageService;

    /**
     * Decoration for txtOffsetNum. This class creates and hides it, and getTextRange and the
     * offset double-click handler supply the range text that belongs to this field.
     */
    protected MyControlDecoration offsetNumErr;

    /**
     * Mutable holder that the validators use as an out-parameter for the parsed long. value is
     * written only when validation returns NoError, so on any failure it keeps its initial 0.
     */
    public class CountValue {
        public long value;
    }

    /**
     * Builds every widget once. No listeners are attached here, so texts such as "1" and
     * "0x00000000" and the default combo selections are placeholders until initializeOption copies
     * the model values in.
     */
    public DMACComposite(Composite parent, int style) {
        super(parent, style);
        // Measures two message strings with the parent's font. The label column becomes 25 pixels
        // wider than the extension-area start-address text, and each combo becomes 10 pixels wider
        // than the issue-interrupt item. The GC is disposed right away because it holds a native
        // graphics resource.
        GC gc = new GC(parent);
        if (gc != null) {
            this.firstColWidth = gc.textExtent(this.firstColWidthStr).x + 25;
            this.comboItemWidth = gc.textExtent(this.comboItemStr).x + 10;
            gc.dispose();
        }
        setLayout(new GridLayout(1, false));

        // Each setting group uses a three-column grid of label, control and filler. The empty
        // Label created after each control takes the third cell, so the next label starts a new
        // row.
        this.grpTransferSetting = new Group(this, 0);
        this.grpTransferSetting.setText(Messages.DMAC_TransferSetting);
        this.grpTransferSetting.setLayout(new GridLayout(3, false));
        this.grpTransferSetting.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));

        this.lblActivationSource = new Label(this.grpTransferSetting, 0);
        GridData gd_lblActivationSource = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblActivationSource.horizontalIndent = 3;
        // Only the first label in a group gets the measured width hint. The grid column then lines
        // up the remaining labels under it.
        gd_lblActivationSource.widthHint = this.firstColWidth;
        lblActivationSource.setLayoutData(gd_lblActivationSource);
        this.lblActivationSource.setText(Messages.DMAC_ActSource);

        this.cmbActSource = new Combo(this.grpTransferSetting, 8);
        GridData gd_cmbActSource = new GridData(4, 16777216, false, false, 1, 1);
        gd_cmbActSource.widthHint = comboItemWidth;
        this.cmbActSource.setLayoutData(gd_cmbActSource);
        new Label(this.grpTransferSetting, 0);

        this.lblActivationSourceFlag = new Label(this.grpTransferSetting, 0);
        GridData gd_lblActivationSourceFlag = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblActivationSourceFlag.horizontalIndent = 3;
        this.lblActivationSourceFlag.setLayoutData(gd_lblActivationSourceFlag);
        this.lblActivationSourceFlag.setText(Messages.DMAC_flagCtrl);

        this.cmbActSourceFlag = new Combo(this.grpTransferSetting, 8);
        GridData gd_cmbActSourceFlag = new GridData(4, 16777216, false, false, 1, 1);
        gd_cmbActSourceFlag.widthHint = comboItemWidth;
        this.cmbActSourceFlag.setLayoutData(gd_cmbActSourceFlag);
        // Item order is significant. Index 0 and index 1 are mapped to ClearInterrupt and
        // IssueInterrupt by both optSourceFlagControl_SelectionListener and
        // cmbActSourceFlag_SelectionListener.
        this.cmbActSourceFlag.setItems(new String[] { Messages.DMAC_ClearInterrupt, Messages.DMAC_IssueInterrupt });
        this.cmbActSourceFlag.select(0);
        new Label(this.grpTransferSetting, 0);

        this.lblTransferMode = new Label(this.grpTransferSetting, 0);
        GridData gd_lblTransferMode = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblTransferMode.horizontalIndent = 3;
        this.lblTransferMode.setLayoutData(gd_lblTransferMode);
        this.lblTransferMode.setText(Messages.DMAC_TransferMode);

        this.cmbTransferMode = new Combo(this.grpTransferSetting, 8);
        GridData gd_cmbTransferMode = new GridData(4, 16777216, false, false, 1, 1);
        gd_cmbTransferMode.widthHint = comboItemWidth;
        this.cmbTransferMode.setLayoutData(gd_cmbTransferMode);
        // Index order 0 Normal, 1 Free, 2 Repeat, 3 Block must match the index mapping in
        // optTransferMode_SelectionListener and cmbTransferMode_SelectionListener.
        this.cmbTransferMode
                .setItems(new String[] { Messages.DMAC_NormalMode, Messages.DMAC_FreeMode, Messages.DMAC_RepeatMode, Messages.DMAC_BlockMode });
        this.cmbTransferMode.select(0);
        new Label(this.grpTransferSetting, 0);

        this.lblTransferDataSize = new Label(this.grpTransferSetting, 0);
        GridData gd_lblTransferDataSize = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblTransferDataSize.horizontalIndent = 3;
        this.lblTransferDataSize.setLayoutData(gd_lblTransferDataSize);
        this.lblTransferDataSize.setText(Messages.DMAC_TransferDataSize);

        this.cmbTransferSize = new Combo(this.grpTransferSetting, 8);
        GridData gd_cmbTransferSize = new GridData(4, 16777216, false, false, 1, 1);
        gd_cmbTransferSize.widthHint = comboItemWidth;
        this.cmbTransferSize.setLayoutData(gd_cmbTransferSize);
        // Indices 0 to 2 map to the 8bits, 16bits and 32bits options, which refreshTotalSizeValue
        // turns into 1, 2 and 4 bytes per transfer.
        this.cmbTransferSize.setItems(new String[] { Messages.DMAC_8bits, Messages.DMAC_16bits, Messages.DMAC_32bits });
        this.cmbTransferSize.select(0);
        new Label(this.grpTransferSetting, 0);

        this.lblTransferCount = new Label(this.grpTransferSetting, 0);
        GridData gd_lblTransferCount = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblTransferCount.horizontalIndent = 3;
        this.lblTransferCount.setLayoutData(gd_lblTransferCount);
        this.lblTransferCount.setText(Messages.DMAC_TransferCount);

        this.txtTransferCount = new Text(this.grpTransferSetting, 2048);
        this.txtTransferCount.setText("1");
        this.txtTransferCount.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
        new Label(this.grpTransferSetting, 0);

        // Every error decoration starts hidden and uses the same icon from the dmac plug-in. Only
        // isValidValue and isValidValueEx show them, and they also fill in the description.
        this.transferCountErr = new MyControlDecoration(this.txtTransferCount, 16908288);

        this.transferCountErr.hide();
        this.transferCountErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dmac", "resource/icons/icon_error.png"));

        this.lblBlockrepeatDataCount = new Label(this.grpTransferSetting, 0);
        GridData gd_lblBlockrepeatDataCount = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblBlockrepeatDataCount.horizontalIndent = 3;
        this.lblBlockrepeatDataCount.setLayoutData(gd_lblBlockrepeatDataCount);
        this.lblBlockrepeatDataCount.setText(Messages.DMAC_BlockRepeatCount);

        this.txtBlockCount = new Text(this.grpTransferSetting, 2048);
        this.txtBlockCount.setText("1");
        this.txtBlockCount.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
        new Label(this.grpTransferSetting, 0);

        this.blockCountErr = new MyControlDecoration(this.txtBlockCount, 16908288);

        this.blockCountErr.hide();

        this.blockCountErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dmac", "resource/icons/icon_error.png"));

        this.lblTotalTransferSize = new Label(this.grpTransferSetting, 0);
        GridData gd_lblTotalTransferSize = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblTotalTransferSize.horizontalIndent = 3;
        this.lblTotalTransferSize.setLayoutData(gd_lblTotalTransferSize);
        this.lblTotalTransferSize.setText(Messages.DMAC_TotalSize);

        this.txtTotalSize = new Text(this.grpTransferSetting, 2048);
        this.txtTotalSize.setText("1");
        this.txtTotalSize.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
        // The total size is derived by refreshTotalSizeValue rather than typed. Its modify
        // listener copies each recomputed value into itemTotalSize.
        this.txtTotalSize.setEditable(false);

        // The units label takes the filler cell of this row and is enabled and disabled together
        // with the total-size field.
        this.lblBytes = new Label(this.grpTransferSetting, 0);
        this.lblBytes.setText(Messages.DMAC_Bytes);

        this.grpBlockSetting = new Group(this, 0);
        this.grpBlockSetting.setText(Messages.DMAC_BlockRepeatSetting);
        this.grpBlockSetting.setLayout(new GridLayout(3, false));
        this.grpBlockSetting.setLayoutData(new GridData(4, 4, true, false, 1, 1));

        // Both radios live in grpBlockSetting, so SWT keeps them exclusive when the user clicks
        // them. Only the destination radio gets a listener, and that listener fires both when the
        // radio gains selection and when it loses it.
        this.rdoTransferDestination = new Button(this.grpBlockSetting, 16);
        this.rdoTransferDestination.setSelection(true);
        GridData gd_chkTransferDestination = new GridData(16384, 16777216, false, false, 1, 1);
        gd_chkTransferDestination.horizontalIndent = 3;
        gd_chkTransferDestination.widthHint = this.firstColWidth;
        this.rdoTransferDestination.setLayoutData(gd_chkTransferDestination);
        this.rdoTransferDestination.setText(Messages.DMAC_TransferDes);

        this.rdoTransferSource = new Button(this.grpBlockSetting, 16);
        this.rdoTransferSource.setLayoutData(new GridData(4, 16777216, true, false, 1, 1));
        this.rdoTransferSource.setText(Messages.DMAC_TransferSrc);
        new Label(this.grpBlockSetting, 0);

        this.grpSourceSetting = new Group(this, 0);
        this.grpSourceSetting.setText(Messages.DMAC_SrcAddrSetting);
        this.grpSourceSetting.setLayout(new GridLayout(3, false));
        this.grpSourceSetting.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));

        this.lblSourceAddress = new Label(this.grpSourceSetting, 0);
        GridData gd_lblSourceAddress = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblSourceAddress.horizontalIndent = 3;
        this.lblSourceAddress.setLayoutData(gd_lblSourceAddress);
        this.lblSourceAddress.setText(Messages.DMAC_SrcAddr);

        this.txtSourceAddress = new Text(this.grpSourceSetting, 2048);
        this.txtSourceAddress.setText("0x00000000");
        GridData gd_txtSourceAddress = new GridData(4, 16777216, false, false, 1, 1);
        // The address text and the mode combo share the width of the combo column. The text gets a
        // third of comboItemWidth, the combo gets half, and the indent pushes the combo right. For
        // example, comboItemWidth 300 gives 100, 150 and an indent of 300-100-150-15 = 35.
        gd_txtSourceAddress.widthHint = comboItemWidth / 3;
        this.txtSourceAddress.setLayoutData(gd_txtSourceAddress);

        this.sourceAddressErr = new MyControlDecoration(this.txtSourceAddress, 16908288);

        this.sourceAddressErr.hide();

        this.sourceAddressErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dmac", "resource/icons/icon_error.png"));

        // The selected index of this combo decides whether the source extension-area checkbox may
        // be enabled. Index 0 disables it and any other index, including -1 when nothing is
        // selected, allows it.
        this.cmbSrcMode = new Combo(this.grpSourceSetting, 8);
        GridData gd_cmbSrcMode = new GridData(131072, 16777216, false, false, 1, 1);
        gd_cmbSrcMode.widthHint = comboItemWidth / 2;
        gd_cmbSrcMode.horizontalIndent = comboItemWidth - gd_txtSourceAddress.widthHint - gd_cmbSrcMode.widthHint - 15;
        this.cmbSrcMode.setLayoutData(gd_cmbSrcMode);
        this.chkSrcExtArea = new Button(this.grpSourceSetting, 32);
        GridData gd_chkSrcExtArea = new GridData(16384, 16777216, false, false, 2, 1);
        gd_chkSrcExtArea.horizontalIndent = 3;
        this.chkSrcExtArea.setLayoutData(gd_chkSrcExtArea);
        this.chkSrcExtArea.setText(Messages.DMAC_SrcAsExtArea);
        new Label(this.grpSourceSetting, 0);

        this.lblSrcExtArea = new Label(this.grpSourceSetting, 0);
        GridData gd_lblSrcExtArea = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblSrcExtArea.horizontalIndent = 3;
        this.lblSrcExtArea.setLayoutData(gd_lblSrcExtArea);
        this.lblSrcExtArea.setText(Messages.DMAC_SrcExtArea);

        // When index i is selected here, txtSourceAddress_ModifyListener uses i+1 low address bits
        // as the repeat-area size.
        this.cmbSrcExtArea = new Combo(this.grpSourceSetting, 8);
        GridData gd_cmbSrcExtArea = new GridData(16777216, 16777216, false, false, 2, 1);
        gd_cmbSrcExtArea.widthHint = comboItemWidth;
        this.cmbSrcExtArea.setLayoutData(gd_cmbSrcExtArea);

        this.lblSrcStartAddress = new Label(this.grpSourceSetting, 0);
        GridData gd_lblSrcStartAddress = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblSrcStartAddress.horizontalIndent = 3;
        gd_lblSrcStartAddress.widthHint = this.firstColWidth;
        this.lblSrcStartAddress.setLayoutData(gd_lblSrcStartAddress);
        this.lblSrcStartAddress.setText(Messages.DMAC_SrcExtAreaStartAddr);

        this.txtSrcStartAddress = new Text(this.grpSourceSetting, 2048);
        // Start and end addresses are computed, not typed. calculateRepeatAreaAddressValue writes
        // them, and their modify listeners copy them into the model.
        this.txtSrcStartAddress.setEditable(false);
        this.txtSrcStartAddress.setLayoutData(new GridData(4, 16777216, false, false, 2, 1));

        this.lblSrcEndAddress = new Label(this.grpSourceSetting, 0);
        GridData gd_lblSrcEndAddress = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblSrcEndAddress.horizontalIndent = 3;
        this.lblSrcEndAddress.setLayoutData(gd_lblSrcEndAddress);
        this.lblSrcEndAddress.setText(Messages.DMAC_SrcExtAreaEndAddr);

        this.txtSrcEndAddress = new Text(this.grpSourceSetting, 2048);
        this.txtSrcEndAddress.setEditable(false);
        this.txtSrcEndAddress.setLayoutData(new GridData(4, 16777216, false, false, 2, 1));

        this.grpDestinationAddressSetting = new Group(this, 0);
        this.grpDestinationAddressSetting.setLayout(new GridLayout(3, false));
        this.grpDestinationAddressSetting.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
        this.grpDestinationAddressSetting.setText(Messages.DMAC_DesAddrSetting);

        this.lblDestinationAddress = new Label(this.grpDestinationAddressSetting, 0);
        GridData gd_lblDestinationAddress = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblDestinationAddress.horizontalIndent = 3;
        this.lblDestinationAddress.setLayoutData(gd_lblDestinationAddress);
        this.lblDestinationAddress.setText(Messages.DMAC_DesAddr);

        this.txtDestinationAddress = new Text(this.grpDestinationAddressSetting, 2048);
        this.txtDestinationAddress.setText("0x00000000");
        GridData gd_txtDestinationAddress = new GridData(4, 16777216, false, false, 1, 1);
        // Same width split as the source row: a third of comboItemWidth for the text and half for
        // the mode combo, with the remainder minus 15 used as the combo's indent.
        gd_txtDestinationAddress.widthHint = comboItemWidth / 3;
        this.txtDestinationAddress.setLayoutData(gd_txtDestinationAddress);

        this.destinationAddressErr = new MyControlDecoration(this.txtDestinationAddress, 16908288);

        this.destinationAddressErr.hide();
        this.destinationAddressErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dmac", "resource/icons/icon_error.png"));

        // Plays the same role for the destination checkbox as cmbSrcMode does for the source:
        // index 0 keeps the destination extension area unavailable.
        this.cmbDesMode = new Combo(this.grpDestinationAddressSetting, 8);
        GridData gd_cmbDesMode = new GridData(131072, 16777216, false, false, 1, 1);
        gd_cmbDesMode.widthHint = comboItemWidth / 2;
        gd_cmbDesMode.horizontalIndent = comboItemWidth - gd_txtDestinationAddress.widthHint - gd_cmbDesMode.widthHint - 15;
        this.cmbDesMode.setLayoutData(gd_cmbDesMode);
        this.chkDesExtArea = new Button(this.grpDestinationAddressSetting, 32);
        GridData gd_chkDesExtArea = new GridData(16384, 16777216, false, false, 2, 1);
        gd_chkDesExtArea.horizontalIndent = 3;
        this.chkDesExtArea.setLayoutData(gd_chkDesExtArea);
        this.chkDesExtArea.setText(Messages.DMAC_DesAsExtArea);
        new Label(this.grpDestinationAddressSetting, 0);

        this.lblDesExtArea = new Label(this.grpDestinationAddressSetting, 0);
        GridData gd_lblDesExttArea = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblDesExttArea.horizontalIndent = 3;
        this.lblDesExtArea.setLayoutData(gd_lblDesExttArea);
        this.lblDesExtArea.setText(Messages.DMAC_DesExtArea);

        // When index i is selected here, txtDestinationAddress_ModifyListener uses i+1 low bits as
        // the destination repeat-area size.
        this.cmbDesExtArea = new Combo(this.grpDestinationAddressSetting, 8);
        GridData gd_cmbDesExtArea = new GridData(4, 16777216, false, false, 2, 1);
        gd_cmbDesExtArea.widthHint = comboItemWidth;
        this.cmbDesExtArea.setLayoutData(gd_cmbDesExtArea);

        this.lblDesStartAddress = new Label(this.grpDestinationAddressSetting, 0);
        GridData gd_lblDesStartAddress = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblDesStartAddress.horizontalIndent = 3;
        gd_lblDesStartAddress.widthHint = this.firstColWidth;
        this.lblDesStartAddress.setLayoutData(gd_lblDesStartAddress);
        this.lblDesStartAddress.setText(Messages.DMAC_DesExtAreaStartAddr);

        this.txtDesStartAddress = new Text(this.grpDestinationAddressSetting, 2048);
        // Read-only for the same reason as the source pair: refreshRepeatAreaAddressValue fills
        // these fields from the validated destination address.
        this.txtDesStartAddress.setEditable(false);
        this.txtDesStartAddress.setLayoutData(new GridData(4, 16777216, false, false, 2, 1));

        this.lblDesEndAddress = new Label(this.grpDestinationAddressSetting, 0);
        GridData gd_lblDesEndAddress = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblDesEndAddress.horizontalIndent = 3;
        this.lblDesEndAddress.setLayoutData(gd_lblDesEndAddress);
        this.lblDesEndAddress.setText(Messages.DMAC_DesExtAreaEndAddr);

        this.txtDesEndAddress = new Text(this.grpDestinationAddressSetting, 2048);
        this.txtDesEndAddress.setEditable(false);
        this.txtDesEndAddress.setLayoutData(new GridData(4, 16777216, false, false, 2, 1));
        this.grpAddressOffsetSetting = new Group(this, 0);
        this.grpAddressOffsetSetting.setLayout(new GridLayout(3, false));
        this.grpAddressOffsetSetting.setLayoutData(new GridData(4, 16777216, false, false, 1, 1));
        this.grpAddressOffsetSetting.setText(Messages.DMAC_AddrOffsetSetting);

        this.lblAmountOfOffset = new Label(this.grpAddressOffsetSetting, 0);
        GridData gd_lblAmountOfOffset = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblAmountOfOffset.horizontalIndent = 3;
        gd_lblAmountOfOffset.widthHint = this.firstColWidth;
        this.lblAmountOfOffset.setLayoutData(gd_lblAmountOfOffset);
        this.lblAmountOfOffset.setText(Messages.DMAC_OffsetAmt);

        this.cmbOffsetDir = new Combo(this.grpAddressOffsetSetting, 8);
        // '+' at index 0 and '-' at index 1 decide which bounds getTextRange reports for
        // txtOffsetNum.
        this.cmbOffsetDir.setItems(new String[] { "+", "-" });
        GridData gd_cmbOffsetDir = new GridData(16384, 16777216, false, false, 1, 1);
        gd_cmbOffsetDir.widthHint = comboItemWidth / 3;
        this.cmbOffsetDir.setLayoutData(gd_cmbOffsetDir);
        this.cmbOffsetDir.select(0);

        this.txtOffsetNum = new Text(this.grpAddressOffsetSetting, 2048);
        this.txtOffsetNum.setText("0x00000000");
        GridData gd_txtOffsetNum = new GridData(131072, 16777216, false, false, 1, 1);
        // For comboItemWidth 300, the direction combo is 100 wide, the offset text is 165 wide,
        // and the indent is 300-100-165-15 = 20, so the pair spans the combo column.
        gd_txtOffsetNum.widthHint = comboItemWidth / 2 + 15;
        gd_txtOffsetNum.horizontalIndent = comboItemWidth - gd_cmbOffsetDir.widthHint - gd_txtOffsetNum.widthHint - 15;
        this.txtOffsetNum.setLayoutData(gd_txtOffsetNum);

        this.offsetNumErr = new MyControlDecoration(this.txtOffsetNum, 16908288);

        this.offsetNumErr.hide();
        this.offsetNumErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dmac", "resource/icons/icon_error.png"));
        this.grpInterruptSettingdmac = new Group(this, 0);
        // Two columns here. The interrupt checkboxes span both columns, and the priority label and
        // combo share the last row.
        this.grpInterruptSettingdmac.setLayout(new GridLayout(2, false));
        GridData gd_grpInterruptSettingdmac = new GridData(4, 16777216, false, false, 1, 1);
        this.grpInterruptSettingdmac.setLayoutData(gd_grpInterruptSettingdmac);
        this.grpInterruptSettingdmac.setText(Messages.DMAC_IntSetting);

        // All four interrupt checkboxes feed refreshPriorityMutexAction. The priority selector is
        // usable only while at least one of them is both checked and enabled.
        this.chkIntTransferEnd = new Button(this.grpInterruptSettingdmac, 32);
        GridData gd_chkIntTransferEnd = new GridData(16384, 16777216, false, false, 2, 1);
        gd_chkIntTransferEnd.horizontalIndent = 3;
        this.chkIntTransferEnd.setLayoutData(gd_chkIntTransferEnd);
        this.chkIntTransferEnd.setText(Messages.DMAC_IntTransferEnd);

        this.chkIntTransferCMP = new Button(this.grpInterruptSettingdmac, 32);
        GridData gd_chkIntTransferCMP = new GridData(16384, 16777216, false, false, 2, 1);
        gd_chkIntTransferCMP.horizontalIndent = 3;
        this.chkIntTransferCMP.setLayoutData(gd_chkIntTransferCMP);
        this.chkIntTransferCMP.setText(Messages.DMAC_IntTransferCMP);

        this.chkIntSrcOverflow = new Button(this.grpInterruptSettingdmac, 32);
        GridData gd_chkIntSrcOverflow = new GridData(16384, 16777216, false, false, 2, 1);
        gd_chkIntSrcOverflow.horizontalIndent = 3;
        this.chkIntSrcOverflow.setLayoutData(gd_chkIntSrcOverflow);
        this.chkIntSrcOverflow.setText(Messages.DMAC_IntTransferSrcOV);

        this.chkIntDesOverflow = new Button(this.grpInterruptSettingdmac, 32);
        GridData gd_btnEnableInterruptOn = new GridData(16384, 16777216, false, false, 2, 1);
        gd_btnEnableInterruptOn.horizontalIndent = 3;
        this.chkIntDesOverflow.setLayoutData(gd_btnEnableInterruptOn);
        this.chkIntDesOverflow.setText(Messages.DMAC_IntTransferDesOV);

        this.lblPriority = new Label(this.grpInterruptSettingdmac, 0);
        GridData gd_lblPriority = new GridData(16384, 16777216, false, false, 1, 1);
        gd_lblPriority.horizontalIndent = 3;
        gd_lblPriority.widthHint = this.firstColWidth;
        this.lblPriority.setLayoutData(gd_lblPriority);
        this.lblPriority.setText(Messages.DMAC_Priority);

        this.cmbPriority = new Combo(this.grpInterruptSettingdmac, 8);
        GridData gd_cmbPriority = new GridData(4, 16777216, false, false, 1, 1);
        gd_cmbPriority.widthHint = comboItemWidth;
        this.cmbPriority.setLayoutData(gd_cmbPriority);
        // The combo defaults to the last entry until optIntPriority is loaded.
        // setPriorityFromOption and selectPriority treat indices 0 to 15 as Level0 to Level15.
        this.cmbPriority.setItems(IPConstants.priorityList);
        this.cmbPriority.select(this.cmbPriority.getItemCount() - 1);

        setFocus();
    }

    /**
     * Each block below follows the same order. It looks up the option or dynamic item by its fixed
     * id, calls its listener once with a null event to copy the current model state into the
     * widget, and then subscribes that listener. The listeners never read their event argument,
     * which is why passing null works.
     */
    protected void initializeOption() {
        // Every option used by this panel is fetched by id from this adapter of the allocatable.
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        // Obtained here rather than in the constructor, so messages can only be sent after this
        // method has run.
        this.messageService = Activator.getInstance().getService(IMessageService.class);

        // Source Flag Control
        this.optSourceFlagControl = options.getOption("FlagControl");
        this.optSourceFlagControl_SelectionListener.selectionChanged(null);
        this.optSourceFlagControl.addSelectionListener(this.optSourceFlagControl_SelectionListener);

        // Transfer Mode
        this.optTransferMode = options.getOption("TransferMode");
        this.optTransferMode_SelectionListener.selectionChanged(null);
        this.optTransferMode.addSelectionListener(this.optTransferMode_SelectionListener);

        // Transfer Size
        this.optTransferSize = options.getOption("TransferSize");
        this.optTransferSize_SelectionListener.selectionChanged(null);
        this.optTransferSize.addSelectionListener(this.optTransferSize_SelectionListener);

        // Transfer Count
        this.itemTransferCount = (IDynamicItem) options.getOption("TransferCount").getSelection();
        this.itemTransferCount_InputListener.inputChanged(null);
        this.itemTransferCount.addInputListener(this.itemTransferCount_InputListener);

        // Block Count
        this.itemBlockCount = (IDynamicItem) options.getOption("BlockCount").getSelection();
        this.itemBlockCount_InputListener.inputChanged(null);
        this.itemBlockCount.addInputListener(this.itemBlockCount_InputListener);

        // Total Size
        this.itemTotalSize = (IDynamicItem) options.getOption("TotalSize").getSelection();
        // Total size gets no initial replay. txtTotalSize is filled by refreshTotalSizeValue
        // instead, and only later value changes are mirrored back into the text.
        this.itemTotalSize.addValueListener(this.itemTotalSize_ValueListener);

        // Block Setting
        this.optBlockSetting = options.getOption("BlockSetting");
        this.optBlockSetting_SelectionListener.selectionChanged(null);
        this.optBlockSetting.addSelectionListener(this.optBlockSetting_SelectionListener);

        // Source Address
        this.itemSrcAddress = (IDynamicItem) options.getOption("SrcAddress").getSelection();
        this.itemSrcAddress_InputListener.inputChanged(null);
        this.itemSrcAddress.addInputListener(this.itemSrcAddress_InputListener);

        // Source Extension
        this.optSrcExtArea = options.getOption("SourceExt");
        this.optSrcExtArea_SelectionListener.selectionChanged(null);
        this.optSrcExtArea.addSelectionListener(this.optSrcExtArea_SelectionListener);

        // Start and end addresses are subscribed without a replay, so their texts stay empty until
        // the model changes or calculateRepeatAreaAddressValue writes them.
        this.itemSrcStartAddress = (IDynamicItem) options.getOption("SrcStartAddress").getSelection();
        this.itemSrcStartAddress.addValueListener(this.itemSrcStartAddress_ValueListener);

        this.itemSrcEndAddress = (IDynamicItem) options.getOption("SrcEndAddress").getSelection();
        this.itemSrcEndAddress.addValueListener(this.itemSrcEndAddress_ValueListener);

        // Destination Address
        this.itemDesAddress = (IDynamicItem) options.getOption("DesAddress").getSelection();
        this.itemDesAddress_InputListener.inputChanged(null);
        this.itemDesAddress.addInputListener(this.itemDesAddress_InputListener);

        // Destination Extension
        this.optDesExtArea = options.getOption("DestinationExt");
        this.optDesExtArea_SelectionListener.selectionChanged(null);
        this.optDesExtArea.addSelectionListener(this.optDesExtArea_SelectionListener);

        this.itemDesStartAddress = (IDynamicItem) options.getOption("DesStartAddress").getSelection();
        this.itemDesStartAddress.addValueListener(this.itemDesStartAddress_ValueListener);

        this.itemDesEndAddress = (IDynamicItem) options.getOption("DesEndAddress").getSelection();
        this.itemDesEndAddress.addValueListener(this.itemDesEndAddress_ValueListener);

        this.optIntTransferEnd = options.getOption("IntTransferEnd");
        this.optIntTransferEnd_SelectionListener.selectionChanged(null);
        this.optIntTransferEnd.addSelectionListener(this.optIntTransferEnd_SelectionListener);

        this.optIntTransferComplete = options.getOption("IntTransferComplete");
        this.optIntTransferComplete_SelectionListener.selectionChanged(null);
        this.optIntTransferComplete.addSelectionListener(this.optIntTransferComplete_SelectionListener);

        this.optIntSrcOverflow = options.getOption("IntSrcOverflow");
        this.optIntSrcOverflow_SelectionListener.selectionChanged(null);
        this.optIntSrcOverflow.addSelectionListener(this.optIntSrcOverflow_SelectionListener);

        this.optIntDesOverflow = options.getOption("IntDesOverflow");
        this.optIntDesOverflow_SelectionListener.selectionChanged(null);
        this.optIntDesOverflow.addSelectionListener(this.optIntDesOverflow_SelectionListener);

        // Priority is wired last. The mode and checkbox handlers reach refreshPriorityMutexAction,
        // which dereferences optIntPriority, so those handlers need this field to be assigned.
        this.optIntPriority = options.getOption("IntDMACPriority");
        this.optIntPriority_SelectionListener.selectionChanged(null);
        this.optIntPriority.addSelectionListener(this.optIntPriority_SelectionListener);
    }

    /**
     * Removes exactly the listener instances that initializeOption added. It dereferences every
     * field without a null check, so it must only follow a completed initializeOption.
     */
    protected void deinitializeOption() {
        this.optSourceFlagControl.removeSelectionListener(this.optSourceFlagControl_SelectionListener);
        this.optTransferMode.removeSelectionListener(this.optTransferMode_SelectionListener);
        this.optTransferSize.removeSelectionListener(this.optTransferSize_SelectionListener);
        this.itemTransferCount.removeInputListener(this.itemTransferCount_InputListener);
        this.itemBlockCount.removeInputListener(this.itemBlockCount_InputListener);
        this.itemTotalSize.removeValueListener(this.itemTotalSize_ValueListener);
        this.optBlockSetting.removeSelectionListener(this.optBlockSetting_SelectionListener);
        this.itemSrcAddress.removeInputListener(this.itemSrcAddress_InputListener);
        this.optSrcExtArea.removeSelectionListener(this.optSrcExtArea_SelectionListener);
        this.itemSrcStartAddress.removeValueListener(this.itemSrcStartAddress_ValueListener);
        this.itemSrcEndAddress.removeValueListener(this.itemSrcEndAddress_ValueListener);
        this.itemDesAddress.removeInputListener(this.itemDesAddress_InputListener);
        this.optDesExtArea.removeSelectionListener(this.optDesExtArea_SelectionListener);
        this.itemDesStartAddress.removeValueListener(this.itemDesStartAddress_ValueListener);
        this.itemDesEndAddress.removeValueListener(this.itemDesEndAddress_ValueListener);
        this.optIntTransferEnd.removeSelectionListener(this.optIntTransferEnd_SelectionListener);
        this.optIntTransferComplete.removeSelectionListener(this.optIntTransferComplete_SelectionListener);
        this.optIntSrcOverflow.removeSelectionListener(this.optIntSrcOverflow_SelectionListener);
        this.optIntDesOverflow.removeSelectionListener(this.optIntDesOverflow_SelectionListener);
        this.optIntPriority.removeSelectionListener(this.optIntPriority_SelectionListener);
    }

    /**
     * Maps the model's flag-control choice onto the combo: ClearInterrupt selects index 0 and any
     * other item selects index 1. Combo.select raises no selection event, so this does not write
     * back into the option.
     */
    private IOptionSelectionListener optSourceFlagControl_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            if (DMACComposite.this.optSourceFlagControl.isActive("ClearInterrupt")) {
                DMACComposite.this.cmbActSourceFlag.select(0);
            } else {
                DMACComposite.this.cmbActSourceFlag.select(1);
            }
        }
    };

    /**
     * Only the combo is updated here. The enable and disable cascade for a mode runs from
     * cmbTransferMode_SelectionListener, which initializeUI replays.
     */
    private IOptionSelectionListener optTransferMode_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            IItem curItem = DMACComposite.this.optTransferMode.getSelection();
            String str;
            // Dispatches on the hash of the selected id and then confirms with equals. NormalMode,
            // FreeMode, RepeatMode and BlockMode select indices 0 to 3, and any other id leaves
            // the combo's selection unchanged.
            switch ((str = curItem.getId()).hashCode()) {
            case 737573706:
                if (!str.equals("NormalMode")) {
                    break;
                }
                DMACComposite.this.cmbTransferMode.select(0);
                return;
            case -1473899953:
                if (!str.equals("FreeMode")) {
                    break;
                }
                DMACComposite.this.cmbTransferMode.select(1);
                return;
            case -1142132226:
                if (str.equals("RepeatMode")) {
                    DMACComposite.this.cmbTransferMode.select(2);
                }
                break;

            case -1418755152:
                if (str.equals("BlockMode")) {
                    DMACComposite.this.cmbTransferMode.select(3);
                }
                break;
            }
        }
    };

    private IOptionSelectionListener optTransferSize_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            IItem curItem = DMACComposite.this.optTransferSize.getSelection();
            String str;
            // Same hash-then-equals dispatch: 8bits, 16bits and 32bits select indices 0, 1 and 2,
            // and any other id leaves the combo as it is.
            switch ((str = curItem.getId()).hashCode()) {
            case 54741310:
                if (!str.equals("8bits")) {
                    break;
                }
                DMACComposite.this.cmbTransferSize.select(0);
                return;
            case 1455722667:
                if (!str.equals("16bits")) {
                    break;
                }
                DMACComposite.this.cmbTransferSize.select(1);
                return;
            case 1509286885:
                if (str.equals("32bits")) {
                    DMACComposite.this.cmbTransferSize.select(2);
                }
                break;
            }
        }
    };
    /**
     * Copies the model's raw input string into the text only when it differs. setText raises a
     * modify event, but txtTransferCount_ModifyListener skips writing back when the strings
     * already match, so the two listeners do not bounce.
     */
    private IItemInputListener itemTransferCount_InputListener = new IItemInputListener() {
        public void inputChanged(ItemInputEvent event) {
            if (!DMACComposite.this.txtTransferCount.getText().equals(DMACComposite.this.itemTransferCount.getInput())) {
                DMACComposite.this.txtTransferCount.setText(DMACComposite.this.itemTransferCount.getInput());
            }
        }
    };

    /**
     * Same guarded copy for the block count. Without the equality check, an identical setText
     * would still fire a modify event, a revalidation and a total-size recomputation.
     */
    private IItemInputListener itemBlockCount_InputListener = new IItemInputListener() {
        public void inputChanged(ItemInputEvent event) {
            if (!DMACComposite.this.txtBlockCount.getText().equals(DMACComposite.this.itemBlockCount.getInput())) {
                DMACComposite.this.txtBlockCount.setText(DMACComposite.this.itemBlockCount.getInput());
            }
        }
    };

    /**
     * Shows the item's numeric value in decimal, unlike the hex address fields.
     * txtTotalSize_ModifyListener then writes the same string back as the item's input.
     */
    private IItemValueListener itemTotalSize_ValueListener = new IItemValueListener() {
        public void valueChanged(ItemValueEvent event) {
            String strValue = String.valueOf(DMACComposite.this.itemTotalSize.getValue());
            if (!DMACComposite.this.txtTotalSize.getText().equals(strValue)) {
                DMACComposite.this.txtTotalSize.setText(strValue);
            }
        }
    };

    /**
     * Both radios are set explicitly because a programmatic setSelection on an SWT radio does not
     * clear its siblings; only a user click does that.
     */
    private IOptionSelectionListener optBlockSetting_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            if (DMACComposite.this.optBlockSetting.isActive("TransferDes")) {
                DMACComposite.this.rdoTransferDestination.setSelection(true);
                DMACComposite.this.rdoTransferSource.setSelection(false);
            } else {
                DMACComposite.this.rdoTransferDestination.setSelection(false);
                DMACComposite.this.rdoTransferSource.setSelection(true);
            }
        }
    };

    /**
     * Guarded copy of the stored address string. The modify event that follows revalidates the
     * address and recomputes the source repeat area.
     */
    private IItemInputListener itemSrcAddress_InputListener = new IItemInputListener() {
        public void inputChanged(ItemInputEvent event) {
            if (!DMACComposite.this.txtSourceAddress.getText().equals(DMACComposite.this.itemSrcAddress.getInput())) {
                DMACComposite.this.txtSourceAddress.setText(DMACComposite.this.itemSrcAddress.getInput());
            }
        }
    };

    /**
     * Mirrors the option's Enable state onto the checkbox. Button.setSelection does not fire the
     * checkbox's own listener, so the dependent widgets catch up only when
     * refreshRepeatAreaMutexAction next runs.
     */
    private IOptionSelectionListener optSrcExtArea_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            if (DMACComposite.this.optSrcExtArea.isActive("Enable")) {
                DMACComposite.this.chkSrcExtArea.setSelection(true);
            } else {
                DMACComposite.this.chkSrcExtArea.setSelection(false);
            }
        }
    };

    private IItemValueListener itemSrcStartAddress_ValueListener = new IItemValueListener() {
        public void valueChanged(ItemValueEvent event) {
            // Formats the value as 0x followed by eight upper-case hex digits, so 4660 becomes
            // 0x00001234. Locale.ENGLISH keeps the digits ASCII whatever the default locale is.
            String strValue = String.format(Locale.ENGLISH, "0x%08X", new Object[] { Long.valueOf(DMACComposite.this.itemSrcStartAddress.getValue()) });
            if (!DMACComposite.this.txtSrcStartAddress.getText().equals(strValue)) {
                DMACComposite.this.txtSrcStartAddress.setText(strValue);
            }
        }

    };
    private IItemValueListener itemSrcEndAddress_ValueListener = new IItemValueListener() {
        public void valueChanged(ItemValueEvent event) {
            // Same 0x%08X rendering for the end address. The equality check avoids a redundant
            // modify event when the text already matches.
            String strValue = String.format(Locale.ENGLISH, "0x%08X", new Object[] { Long.valueOf(DMACComposite.this.itemSrcEndAddress.getValue()) });
            if (!DMACComposite.this.txtSrcEndAddress.getText().equals(strValue)) {
                DMACComposite.this.txtSrcEndAddress.setText(strValue);
            }
        }
    };

    private IItemInputListener itemDesAddress_InputListener = new IItemInputListener() {
        public void inputChanged(ItemInputEvent event) {
            // Destination counterpart of the source-address input listener, with the same guarded
            // copy.
            if (!DMACComposite.this.txtDestinationAddress.getText().equals(DMACComposite.this.itemDesAddress.getInput())) {
                DMACComposite.this.txtDestinationAddress.setText(DMACComposite.this.itemDesAddress.getInput());
            }
        }
    };

    private IOptionSelectionListener optDesExtArea_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            // Mirrors the destination extension option onto its checkbox without refreshing the
            // dependent widgets.
            if (DMACComposite.this.optDesExtArea.isActive("Enable")) {
                DMACComposite.this.chkDesExtArea.setSelection(true);
            } else {
                DMACComposite.this.chkDesExtArea.setSelection(false);
            }
        }
    };

    private IItemValueListener itemDesStartAddress_ValueListener = new IItemValueListener() {
        public void valueChanged(ItemValueEvent event) {
            // Same eight-digit hex formatting as the source start address.
            String strValue = String.format(Locale.ENGLISH, "0x%08X", new Object[] { Long.valueOf(DMACComposite.this.itemDesStartAddress.getValue()) });
            if (!DMACComposite.this.txtDesStartAddress.getText().equals(strValue)) {
                DMACComposite.this.txtDesStartAddress.setText(strValue);
            }
        }
    };
    private IItemValueListener itemDesEndAddress_ValueListener = new IItemValueListener() {
        public void valueChanged(ItemValueEvent event) {
            String strValue = String.format(Locale.ENGLISH, "0x%08X", new Object[] { Long.valueOf(DMACComposite.this.itemDesEndAddress.getValue()) });
            if (!DMACComposite.this.txtDesEndAddress.getText().equals(strValue)) {
                DMACComposite.this.txtDesEndAddress.setText(strValue);
            }
        }
    };

    /**
     * Mirrors Enable onto the checkbox only. Priority enablement is recomputed by the widget
     * handlers and the mode refreshes, not by this model-side listener.
     */
    private IOptionSelectionListener optIntTransferEnd_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            if (DMACComposite.this.optIntTransferEnd.isActive("Enable")) {
                DMACComposite.this.chkIntTransferEnd.setSelection(true);
            } else {
                DMACComposite.this.chkIntTransferEnd.setSelection(false);
            }
        }
    };

    private IOptionSelectionListener optIntTransferComplete_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            // Same Enable mapping for the transfer-complete interrupt. The checkbox may still be
            // disabled by the mode, which keeps it out of the priority condition.
            if (DMACComposite.this.optIntTransferComplete.isActive("Enable")) {
                DMACComposite.this.chkIntTransferCMP.setSelection(true);
            } else {
                DMACComposite.this.chkIntTransferCMP.setSelection(false);
            }
        }
    };

    private IOptionSelectionListener optIntSrcOverflow_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            if (DMACComposite.this.optIntSrcOverflow.isActive("Enable")) {
                DMACComposite.this.chkIntSrcOverflow.setSelection(true);
            } else {
                DMACComposite.this.chkIntSrcOverflow.setSelection(false);
            }
        }
    };
    private IOptionSelectionListener optIntDesOverflow_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            if (DMACComposite.this.optIntDesOverflow.isActive("Enable")) {
                DMACComposite.this.chkIntDesOverflow.setSelection(true);
            } else {
                DMACComposite.this.chkIntDesOverflow.setSelection(false);
            }
        }
    };

    /**
     * Converts the selected Level id into a combo index through setPriorityFromOption. An unknown
     * id leaves the combo where it was.
     */
    private IOptionSelectionListener optIntPriority_SelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            IItem curPriority = DMACComposite.this.optIntPriority.getSelection();
            DMACComposite.this.setPriorityFromOption(DMACComposite.this.cmbPriority, curPriority);
        }

    };

    /**
     * Attaches the widget listeners, then replays the transfer-mode handler to set enablement,
     * total size and the count calculation. It then recomputes priority enablement and re-runs
     * both address handlers, so decorations and repeat-area bounds match the loaded text. The
     * replays come after registration so that their setText calls reach the model.
     */
    protected void initializeUI() {
        // The adapter is requested by the concrete calculator class and stored through the
        // interface. A null result only skips the recalculation in the transfer-mode handler.
        this.countCaculater = ((ICountRegisterCalculater) getAllocatable().getAdapter(TransferCountRegisterCalculater.class));

        this.cmbActSourceFlag.addSelectionListener(this.cmbActSourceFlag_SelectionListener);
        this.cmbTransferMode.addSelectionListener(this.cmbTransferMode_SelectionListener);
        this.cmbTransferSize.addSelectionListener(this.cmbTransferSize_SelectionListener);

        this.txtTransferCount.addModifyListener(this.txtTransferCount_ModifyListener);
        this.txtBlockCount.addModifyListener(this.txtBlockCount_ModifyListener);
        this.txtTotalSize.addModifyListener(this.txtTotalSize_ModifyListener);
        this.rdoTransferDestination.addSelectionListener(this.rdoTransferDestination_SelectionListener);
        this.txtSourceAddress.addModifyListener(this.txtSourceAddress_ModifyListener);
        this.chkSrcExtArea.addSelectionListener(this.chkSrcExtArea_SelectionListener);

        this.txtSrcStartAddress.addModifyListener(this.txtSrcStartAddress_ModifyListener);
        this.txtSrcEndAddress.addModifyListener(this.txtSrcEndAddress_ModifyListener);
        this.txtDestinationAddress.addModifyListener(this.txtDestinationAddress_ModifyListener);
        this.chkDesExtArea.addSelectionListener(this.chkDesExtArea_SelectionListener);

        this.txtDesStartAddress.addModifyListener(this.txtDesStartAddress_ModifyListener);
        this.txtDesEndAddress.addModifyListener(this.txtDesEndAddress_ModifyListener);
        this.chkIntTransferEnd.addSelectionListener(this.chkIntTransferEnd_SelectionListener);

        this.chkIntTransferCMP.addSelectionListener(this.chkIntTransferCMP_SelectionListener);
        this.chkIntSrcOverflow.addSelectionListener(this.chkIntSrcOverflow_SelectionListener);
        this.chkIntDesOverflow.addSelectionListener(this.chkIntDesOverflow_SelectionListener);
        this.cmbPriority.addSelectionListener(this.cmbPriority_SelectionListener);
        // Double-clicking a count, address or offset field publishes that field's allowed range
        // through the message service.
        this.txtTransferCount.addMouseListener(this.txtTransferCount_MouseListener);
        this.txtBlockCount.addMouseListener(this.txtBlockCount_MouseListener);
        this.txtSourceAddress.addMouseListener(this.txtSourceAddress_MouseListener);
        this.txtDestinationAddress.addMouseListener(this.txtDestinationAddress_MouseListener);
        this.txtOffsetNum.addMouseListener(this.txtOffsetNum_MouseListener);

        // Replayed with a null event, which the handler ignores. It pushes the combo's current
        // index into optTransferMode and applies that mode's enable rules.
        this.cmbTransferMode_SelectionListener.widgetSelected(null);
        refreshPriorityMutexAction();
        // Validating both addresses here shows or hides their decorations and fills the
        // repeat-area fields for an extension area that is already enabled.
        this.txtSourceAddress_ModifyListener.modifyText(null);
        this.txtDestinationAddress_ModifyListener.modifyText(null);
    }

    protected void deinitializeUI() {
        // Removes the selection and modify listeners that initializeUI attached, using the same
        // instances so SWT can match them.
        this.cmbActSourceFlag.removeSelectionListener(this.cmbActSourceFlag_SelectionListener);
        this.cmbTransferMode.removeSelectionListener(this.cmbTransferMode_SelectionListener);
        this.cmbTransferSize.removeSelectionListener(this.cmbTransferSize_SelectionListener);

        this.txtTransferCount.removeModifyListener(this.txtTransferCount_ModifyListener);
        this.txtBlockCount.removeModifyListener(this.txtBlockCount_ModifyListener);
        this.txtTotalSize.removeModifyListener(this.txtTotalSize_ModifyListener);
        this.rdoTransferDestination.removeSelectionListener(this.rdoTransferDestination_SelectionListener);
        this.txtSourceAddress.removeModifyListener(this.txtSourceAddress_ModifyListener);
        this.chkSrcExtArea.removeSelectionListener(this.chkSrcExtArea_SelectionListener);

        this.txtSrcStartAddress.removeModifyListener(this.txtSrcStartAddress_ModifyListener);
        this.txtSrcEndAddress.removeModifyListener(this.txtSrcEndAddress_ModifyListener);
        this.txtDestinationAddress.removeModifyListener(this.txtDestinationAddress_ModifyListener);
        this.chkDesExtArea.removeSelectionListener(this.chkDesExtArea_SelectionListener);

        this.txtDesStartAddress.removeModifyListener(this.txtDesStartAddress_ModifyListener);
        this.txtDesEndAddress.removeModifyListener(this.txtDesEndAddress_ModifyListener);
        this.chkIntTransferEnd.removeSelectionListener(this.chkIntTransferEnd_SelectionListener);

        this.chkIntTransferCMP.removeSelectionListener(this.chkIntTransferCMP_SelectionListener);
        this.chkIntSrcOverflow.removeSelectionListener(this.chkIntSrcOverflow_SelectionListener);
        this.chkIntDesOverflow.removeSelectionListener(this.chkIntDesOverflow_SelectionListener);
        this.cmbPriority.removeSelectionListener(this.cmbPriority_SelectionListener);
    }

    /**
     * Writes the combo choice into the option: 0 becomes ClearInterrupt and 1 becomes
     * IssueInterrupt. Any other index, such as -1 for no selection, leaves the option unchanged.
     */
    private SelectionAdapter cmbActSourceFlag_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            int selIndex = DMACComposite.this.cmbActSourceFlag.getSelectionIndex();
            switch (selIndex) {
            case 0:
                DMACComposite.this.optSourceFlagControl.setSelection("ClearInterrupt");
                break;
            case 1:
                DMACComposite.this.optSourceFlagControl.setSelection("IssueInterrupt");
                break;
            default:
                return;
            }
        }
    };

    /**
     * Central mode handler, also called with a null event from initializeUI and from the
     * destination radio. It sets the option, applies that mode's enable rules (Repeat shares
     * Block's), recalculates the total, then asks the count calculator, when present, to
     * recalculate for the transfer-count option's id.
     */
    private SelectionAdapter cmbTransferMode_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            int selIndex = DMACComposite.this.cmbTransferMode.getSelectionIndex();

            // An index outside 0 to 3 sets nothing, yet the total-size refresh below still runs
            // against whatever mode the option already holds.
            switch (selIndex) {
            case 0:
                DMACComposite.this.optTransferMode.setSelection("NormalMode");
                DMACComposite.this.refreshNormalModeMutexAction();
                break;
            case 1:
                DMACComposite.this.optTransferMode.setSelection("FreeMode");
                DMACComposite.this.refreshFreeModeMutexAction();
                break;
            case 2:
                DMACComposite.this.optTransferMode.setSelection("RepeatMode");
                DMACComposite.this.refreshBlockModeMutexAction();
                break;
            case 3:
                DMACComposite.this.optTransferMode.setSelection("BlockMode");
                DMACComposite.this.refreshBlockModeMutexAction();
                break;
            default:
                break;
            }

            // Runs after the option update because refreshTotalSizeValue reads optTransferMode,
            // not the combo.
            DMACComposite.this.refreshTotalSizeValue();
            if (DMACComposite.this.countCaculater != null)
                DMACComposite.this.countCaculater.caculate(DMACComposite.this.itemTransferCount.getOption().getId());
        }
    };

    /**
     * Sets the size option before recomputing, so refreshTotalSizeValue sees the new width of 1, 2
     * or 4 bytes.
     */
    private SelectionAdapter cmbTransferSize_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            int selIndex = DMACComposite.this.cmbTransferSize.getSelectionIndex();
            switch (selIndex) {
            case 0:
                DMACComposite.this.optTransferSize.setSelection("8bits");
                break;
            case 1:
                DMACComposite.this.optTransferSize.setSelection("16bits");
                break;
            case 2:
                DMACComposite.this.optTransferSize.setSelection("32bits");
                break;
            default:
                break;
            }

            DMACComposite.this.refreshTotalSizeValue();
        }
    };

    /**
     * Pushes the typed text into the item only when it changed, then revalidates and recomputes
     * the total. The validation inside refreshTotalSizeValue shows or hides transferCountErr.
     */
    private ModifyListener txtTransferCount_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            if (!DMACComposite.this.txtTransferCount.getText().equals(DMACComposite.this.itemTransferCount.getInput()))
                DMACComposite.this.itemTransferCount.setInput(DMACComposite.this.txtTransferCount.getText());

            DMACComposite.this.refreshTotalSizeValue();
        }
    };

    /**
     * Same pattern for the block count. In Normal and Free mode refreshTotalSizeValue does not
     * validate this field, so no decoration appears for it there.
     */
    private ModifyListener txtBlockCount_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            if (!DMACComposite.this.txtBlockCount.getText().equals(DMACComposite.this.itemBlockCount.getInput()))
                DMACComposite.this.itemBlockCount.setInput(DMACComposite.this.txtBlockCount.getText());

            DMACComposite.this.refreshTotalSizeValue();
        }
    };

    /**
     * Copies the derived total into itemTotalSize on every change, including the empty string
     * written when the counts are invalid or the mode is Free.
     */
    private ModifyListener txtTotalSize_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            DMACComposite.this.itemTotalSize.setInput(DMACComposite.this.txtTotalSize.getText());
        }
    };

    /**
     * Runs for the destination radio both when it becomes selected and when the source radio takes
     * over, so reading getSelection covers both choices. It then replays the mode handler, because
     * in Block and Repeat mode the chosen side decides which extension area is allowed.
     */
    private SelectionAdapter rdoTransferDestination_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (DMACComposite.this.rdoTransferDestination.getSelection()) {
                DMACComposite.this.optBlockSetting.setSelection("TransferDes");
            } else {
                DMACComposite.this.optBlockSetting.setSelection("TransferSrc");
            }

            DMACComposite.this.cmbTransferMode_SelectionListener.widgetSelected(null);
        }
    };

    /**
     * Stores the raw text, then validates it against two inclusive ranges: 0x00000000 to
     * 0x0FFFFFFF and 0xF0000000 to 0xFFFFFFFF. On success it stores the number and, if the
     * repeat-area combo is enabled with index i selected, recomputes the bounds over i+1 low bits.
     * Invalid input leaves the item's previous numeric value.
     */
    private ModifyListener txtSourceAddress_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            if (!DMACComposite.this.txtSourceAddress.getText().equals(DMACComposite.this.itemSrcAddress.getInput())) {
                DMACComposite.this.itemSrcAddress.setInput(DMACComposite.this.txtSourceAddress.getText());
            }

            CountValue addrValue = new CountValue();
            TextErrorType errType = DMACComposite.this.isValidValueEx(0L, 268435455L, 4026531840L, 4294967295L, DMACComposite.this.txtSourceAddress,
                    DMACComposite.this.sourceAddressErr, addrValue);
            if (errType == TextErrorType.NoError) {
                DMACComposite.this.itemSrcAddress.setValue(addrValue.value);
                // A disabled area combo means the extension area is off, so the start and end
                // addresses keep their last values. Index -1 means no area size has been chosen
                // yet.
                if (DMACComposite.this.cmbSrcExtArea.getEnabled()) {
                    int index = DMACComposite.this.cmbSrcExtArea.getSelectionIndex();
                    if (index != -1)
                        DMACComposite.this.calculateRepeatAreaAddressValue(true, index + 1);
                }
            }
        }
    };

    /**
     * Updates the option and re-derives the repeat-area widgets and the source overflow interrupt.
     * It then fires the area combo's listeners for event type 13 with a null event, and finally
     * recomputes priority enablement, since the overflow checkbox may have changed state.
     */
    private SelectionAdapter chkSrcExtArea_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (DMACComposite.this.chkSrcExtArea.getSelection()) {
                DMACComposite.this.optSrcExtArea.setSelection("Enable");
            } else {
                DMACComposite.this.optSrcExtArea.setSelection("Disable");
            }

            // For relative options
            DMACComposite.this.refreshRepeatAreaMutexAction(true);

            // notifyListeners runs whatever listeners cmbSrcExtArea has registered for that event
            // type, so they can react to the new enabled state.
            DMACComposite.this.cmbSrcExtArea.notifyListeners(13, null);

            DMACComposite.this.refreshPriorityMutexAction();
        }
    };

    /**
     * Copies the derived start address into the model on every change, including writes from
     * calculateRepeatAreaAddressValue.
     */
    private ModifyListener txtSrcStartAddress_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            DMACComposite.this.itemSrcStartAddress.setInput(DMACComposite.this.txtSrcStartAddress.getText());
        }
    };

    private ModifyListener txtSrcEndAddress_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            DMACComposite.this.itemSrcEndAddress.setInput(DMACComposite.this.txtSrcEndAddress.getText());
        }
    };
    /**
     * Same flow as the source address, with the same two accepted ranges, recomputing the
     * destination repeat area on success.
     */
    private ModifyListener txtDestinationAddress_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            if (!DMACComposite.this.txtDestinationAddress.getText().equals(DMACComposite.this.itemDesAddress.getInput()))
                DMACComposite.this.itemDesAddress.setInput(DMACComposite.this.txtDestinationAddress.getText());

            CountValue addrValue = new CountValue();

            TextErrorType errType = DMACComposite.this.isValidValueEx(0L, 268435455L, 4026531840L, 4294967295L, DMACComposite.this.txtDestinationAddress,
                    DMACComposite.this.destinationAddressErr, addrValue);
            if (errType == TextErrorType.NoError) {
                DMACComposite.this.itemDesAddress.setValue(addrValue.value);
                if (DMACComposite.this.cmbDesExtArea.getEnabled()) {
                    int index = DMACComposite.this.cmbDesExtArea.getSelectionIndex();
                    if (index != -1)
                        DMACComposite.this.calculateRepeatAreaAddressValue(false, index + 1);
                }
            }
        }
    };

    /**
     * Destination counterpart of chkSrcExtArea_SelectionListener, covering the destination
     * repeat-area widgets and the destination overflow interrupt.
     */
    private SelectionAdapter chkDesExtArea_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (DMACComposite.this.chkDesExtArea.getSelection()) {
                DMACComposite.this.optDesExtArea.setSelection("Enable");
            } else {
                DMACComposite.this.optDesExtArea.setSelection("Disable");
            }

            // For relative options
            DMACComposite.this.refreshRepeatAreaMutexAction(false);

            DMACComposite.this.cmbDesExtArea.notifyListeners(13, null);

            DMACComposite.this.refreshPriorityMutexAction();
        }
    };

    /**
     * Forwards the derived destination start address into its item on every text change.
     */
    private ModifyListener txtDesStartAddress_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            DMACComposite.this.itemDesStartAddress.setInput(DMACComposite.this.txtDesStartAddress.getText());
        }
    };

    private ModifyListener txtDesEndAddress_ModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            DMACComposite.this.itemDesEndAddress.setInput(DMACComposite.this.txtDesEndAddress.getText());
        }
    };

    /**
     * Each interrupt checkbox writes Enable or Disable into its option, then recomputes whether
     * the priority selector is usable.
     */
    private SelectionAdapter chkIntTransferEnd_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (DMACComposite.this.chkIntTransferEnd.getSelection()) {
                DMACComposite.this.optIntTransferEnd.setSelection("Enable");
            } else {
                DMACComposite.this.optIntTransferEnd.setSelection("Disable");
            }

            DMACComposite.this.refreshPriorityMutexAction();
        }
    };

    private SelectionAdapter chkIntTransferCMP_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (DMACComposite.this.chkIntTransferCMP.getSelection()) {
                DMACComposite.this.optIntTransferComplete.setSelection("Enable");
            } else {
                DMACComposite.this.optIntTransferComplete.setSelection("Disable");
            }
            DMACComposite.this.refreshPriorityMutexAction();
        }
    };

    private SelectionAdapter chkIntSrcOverflow_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (DMACComposite.this.chkIntSrcOverflow.getSelection()) {
                DMACComposite.this.optIntSrcOverflow.setSelection("Enable");
            } else {
                DMACComposite.this.optIntSrcOverflow.setSelection("Disable");
            }
            DMACComposite.this.refreshPriorityMutexAction();
        }
    };

    private SelectionAdapter chkIntDesOverflow_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if (DMACComposite.this.chkIntDesOverflow.getSelection()) {
                DMACComposite.this.optIntDesOverflow.setSelection("Enable");
            } else {
                DMACComposite.this.optIntDesOverflow.setSelection("Disable");
            }
            DMACComposite.this.refreshPriorityMutexAction();
        }
    };
    /**
     * Also invoked with a null event by updateErrorToFramework whenever validation leaves the
     * decoration visible; the handler never reads the event.
     */
    private MouseAdapter txtTransferCount_MouseListener = new MouseAdapter() {
        public void mouseDoubleClick(MouseEvent e) {
            DMACComposite.this.outputRangeInfo(DMACComposite.this.txtTransferCount);
        }
    };
    private MouseAdapter txtBlockCount_MouseListener = new MouseAdapter() {
        public void mouseDoubleClick(MouseEvent e) {
            DMACComposite.this.outputRangeInfo(DMACComposite.this.txtBlockCount);
        }
    };
    /**
     * Address fields use outputAddressRangeInfo, which sends the field label plus the whole range
     * text instead of split bounds.
     */
    private MouseAdapter txtSourceAddress_MouseListener = new MouseAdapter() {
        public void mouseDoubleClick(MouseEvent e) {
            DMACComposite.this.outputAddressRangeInfo(DMACComposite.this.txtSourceAddress, Messages.DMAC_SrcAddr);
        }
    };
    private MouseAdapter txtDestinationAddress_MouseListener = new MouseAdapter() {
        public void mouseDoubleClick(MouseEvent e) {
            DMACComposite.this.outputAddressRangeInfo(DMACComposite.this.txtDestinationAddress, Messages.DMAC_DesAddr);
        }
    };
    /**
     * Offset range depends on the direction combo at the moment of the double-click: '+' and '-'
     * give different bounds.
     */
    private MouseAdapter txtOffsetNum_MouseListener = new MouseAdapter() {
        public void mouseDoubleClick(MouseEvent e) {
            DMACComposite.this.outputRangeInfo(DMACComposite.this.txtOffsetNum);
        }
    };
    /**
     * selectPriority ignores -1 (nothing selected) and any index above 15.
     */
    private SelectionAdapter cmbPriority_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            int selIndex = DMACComposite.this.cmbPriority.getSelectionIndex();
            DMACComposite.this.selectPriority(DMACComposite.this.optIntPriority, selIndex);
        }

    };

    private void setPriorityFromOption(Combo priorityCombo, IItem curPriority) {
        String str;
        // Maps Level0 to Level15 onto combo indices 0 to 15 by hash lookup followed by an equals
        // check. Any other id, or a hash match with a different string, returns without changing
        // the combo.
        switch ((str = curPriority.getId()).hashCode()) {
        case -2022260404:
            if (!str.equals("Level0")) {
                break;
            }
            priorityCombo.select(0);
            return;
        case -2022260403:
            if (!str.equals("Level1")) {
                break;
            }
            priorityCombo.select(1);
            return;
        case -2022260402:
            if (!str.equals("Level2")) {
                break;
            }
            priorityCombo.select(2);
            return;
        case -2022260401:
            if (!str.equals("Level3")) {
                break;
            }
            priorityCombo.select(3);
            return;
        case -2022260400:
            if (!str.equals("Level4")) {
                break;
            }
            priorityCombo.select(4);
            return;
        case -2022260399:
            if (!str.equals("Level5")) {
                break;
            }
            priorityCombo.select(5);
            return;
        case -2022260398:
            if (!str.equals("Level6")) {
                break;
            }
            priorityCombo.select(6);
            return;
        case -2022260397:
            if (!str.equals("Level7")) {
                break;
            }
            priorityCombo.select(7);
            return;
        case -2022260396:
            if (!str.equals("Level8")) {
                break;
            }
            priorityCombo.select(8);
            return;
        case -2022260395:
            if (!str.equals("Level9")) {
                break;
            }
            priorityCombo.select(9);
            return;
        case 1734436995:
            if (!str.equals("Level10")) {
                break;
            }
            priorityCombo.select(10);
            return;
        case 1734436996:
            if (!str.equals("Level11")) {
                break;
            }
            priorityCombo.select(11);
            return;
        case 1734436997:
            if (!str.equals("Level12")) {
                break;
            }
            priorityCombo.select(12);
            return;
        case 1734436998:
            if (!str.equals("Level13")) {
                break;
            }
            priorityCombo.select(13);
            return;
        case 1734436999:
            if (!str.equals("Level14")) {
                break;
            }
            priorityCombo.select(14);
            return;
        case 1734437000:
            if (!str.equals("Level15")) {
                break;
            }
            priorityCombo.select(15);
            return;
        }
    }

    private void selectPriority(IOption option, int selIndex) {
        // Inverse of setPriorityFromOption: index n selects LevelN for n from 0 to 15. Any other
        // index, including -1, leaves the option untouched.
        switch (selIndex) {
        case 0:
            option.setSelection("Level0");
            break;
        case 1:
            option.setSelection("Level1");
            break;
        case 2:
            option.setSelection("Level2");
            break;
        case 3:
            option.setSelection("Level3");
            break;
        case 4:
            option.setSelection("Level4");
            break;
        case 5:
            option.setSelection("Level5");
            break;
        case 6:
            option.setSelection("Level6");
            break;
        case 7:
            option.setSelection("Level7");
            break;
        case 8:
            option.setSelection("Level8");
            break;
        case 9:
            option.setSelection("Level9");
            break;
        case 10:
            option.setSelection("Level10");
            break;
        case 11:
            option.setSelection("Level11");
            break;
        case 12:
            option.setSelection("Level12");
            break;
        case 13:
            option.setSelection("Level13");
            break;
        case 14:
            option.setSelection("Level14");
            break;
        case 15:
            option.setSelection("Level15");
            break;
        default:
            return;
        }
    }

    /** This method is used to disable Block Mode option mutex action. */
    protected void refreshNormalModeMutexAction() {
        // Normal mode enables transfer count and total size, disables block count and hides its
        // error, and disables the block-setting group. Each change checks the current state first,
        // so repeated calls change nothing further.
        if (!this.txtTransferCount.getEnabled()) {
            this.txtTransferCount.setEnabled(true);
            this.lblTransferCount.setEnabled(true);
        }
        if (!this.txtTotalSize.getEnabled()) {
            this.txtTotalSize.setEnabled(true);
            this.lblTotalTransferSize.setEnabled(true);
            this.lblBytes.setEnabled(true);
        }
        if (this.txtBlockCount.getEnabled()) {
            this.txtBlockCount.setEnabled(false);
            this.lblBlockrepeatDataCount.setEnabled(false);
            if (this.blockCountErr.isVisible()) {
                this.blockCountErr.hide();
            }
        }
        // Children are disabled one by one because Control.getEnabled reports only a widget's own
        // flag. refreshBlockModeMutexAction checks rdoTransferSource.getEnabled(), which would
        // stay true if only the group were disabled.
        if (this.grpBlockSetting.getEnabled()) {
            Control[] children = this.grpBlockSetting.getChildren();
            int length = children.length;
            for (int i = 0; i < length; i++) {
                Control child = children[i];
                child.setEnabled(false);
            }
            this.grpBlockSetting.setEnabled(false);
        }

        // In this mode, extension-area availability follows the address mode combos rather than
        // the block-setting radios.
        refreshNormalModeExtAreaMutexAction();

        // The transfer-end interrupt is allowed and transfer-complete is not. For transfer end the
        // option's enabled flag is updated as well, before priority enablement is recomputed.
        this.chkIntTransferEnd.setEnabled(true);
        this.optIntTransferEnd.setEnabled(true);
        this.chkIntTransferCMP.setEnabled(false);
        refreshPriorityMutexAction();
    }

    private void refreshNormalModeExtAreaMutexAction() {
        // Enables each side's extension-area checkbox unless its mode combo is at index 0. A combo
        // with no selection (-1) also enables it.
        if (this.cmbSrcMode.getSelectionIndex() == 0) {
            refreshExtAreaMutexAction(true, false);
        } else {
            refreshExtAreaMutexAction(true, true);
        }

        if (this.cmbDesMode.getSelectionIndex() == 0) {
            refreshExtAreaMutexAction(false, false);
        } else {
            refreshExtAreaMutexAction(false, true);
        }
    }

    /** This method is used to disable TransferCount, TotalSize, BlockCount and BlockSetting options. */
    protected void refreshFreeModeMutexAction() {
        // Free mode disables every count field. Their decorations are hidden during disabling, so
        // an old error icon does not stay on a field the user can no longer edit.
        if (this.txtBlockCount.getEnabled()) {
            this.txtBlockCount.setEnabled(false);
            this.lblBlockrepeatDataCount.setEnabled(false);
            if (this.blockCountErr.isVisible()) {
                this.blockCountErr.hide();
            }
        }

        if (this.txtTransferCount.getEnabled()) {
            this.txtTransferCount.setEnabled(false);
            this.lblTransferCount.setEnabled(false);
            if (this.transferCountErr.isVisible()) {
                this.transferCountErr.hide();
            }
        }

        if (this.txtTotalSize.getEnabled()) {
            this.txtTotalSize.setEnabled(false);
            this.lblTotalTransferSize.setEnabled(false);
            this.lblBytes.setEnabled(false);
        }
        // Same per-child disabling as in Normal mode, keeping the radios' own enabled flags false
        // for the checks in refreshBlockModeMutexAction.
        if (this.grpBlockSetting.getEnabled()) {
            Control[] children = this.grpBlockSetting.getChildren();
            int length = children.length;
            for (int i = 0; i < length; i++) {
                Control child = children[i];
                child.setEnabled(false);
            }
            this.grpBlockSetting.setEnabled(false);
        }

        refreshNormalModeExtAreaMutexAction();

        // Both completion-related interrupts are unavailable. The transfer-end option is disabled
        // too, while this method does not touch the transfer-complete option's enabled flag.
        this.chkIntTransferEnd.setEnabled(false);
        this.optIntTransferEnd.setEnabled(false);
        this.chkIntTransferCMP.setEnabled(false);
        refreshPriorityMutexAction();
    }

    /**
     * This method is used to enable BlockCount and BlockSetting options and make sure Transfer Source and Transfer Destination buttons mutex
     * with Source Offset Extension Area and Destination Offset Extension Area options.
     */
    protected void refreshBlockModeMutexAction() {
        // Re-enables the count fields. transferCountErr is hidden on enabling so that an icon left
        // over from before Free mode does not linger until the next validation.
        if (!this.txtBlockCount.getEnabled()) {
            this.txtBlockCount.setEnabled(true);
            this.lblBlockrepeatDataCount.setEnabled(true);
        }
        if (!this.txtTransferCount.getEnabled()) {
            this.txtTransferCount.setEnabled(true);
            this.lblTransferCount.setEnabled(true);
            if (this.transferCountErr.isVisible()) {
                this.transferCountErr.hide();
            }
        }
        if (!this.txtTotalSize.getEnabled()) {
            this.txtTotalSize.setEnabled(true);
            this.lblTotalTransferSize.setEnabled(true);
            this.lblBytes.setEnabled(true);
        }

        // The radios are enabled before their state is read below, so the getEnabled checks can
        // pass once the group is on.
        if (!this.grpBlockSetting.getEnabled()) {
            Control[] children = this.grpBlockSetting.getChildren();
            int length = children.length;
            for (int i = 0; i < length; i++) {
                Control child = children[i];
                child.setEnabled(true);
            }

            this.grpBlockSetting.setEnabled(true);
        }
        // In Block or Repeat mode, the side named by the radio cannot use an extension area.
        // Choosing source disables the source checkbox and lets the destination one follow its
        // mode combo, and choosing destination does the reverse. When the other side's combo is at
        // index 0, its checkbox keeps its current state.
        if (this.rdoTransferSource.getSelection() && this.rdoTransferSource.getEnabled()) {
            refreshExtAreaMutexAction(true, false);

            if (this.cmbDesMode.getSelectionIndex() != 0) {
                refreshExtAreaMutexAction(false, true);
            }
        } else if (this.rdoTransferDestination.getSelection() && this.rdoTransferDestination.getEnabled()) {
            refreshExtAreaMutexAction(false, false);

            if (this.cmbSrcMode.getSelectionIndex() != 0) {
                refreshExtAreaMutexAction(true, true);
            }
        }

        // Block and Repeat allow both the transfer-end and the transfer-complete interrupts.
        this.chkIntTransferEnd.setEnabled(true);
        this.optIntTransferEnd.setEnabled(true);
        this.chkIntTransferCMP.setEnabled(true);
        refreshPriorityMutexAction();
    }

    /**
     * This method is used to check if the value in the text widget is a number within the range.
     *
     * @param min
     *            lower bound, inclusive
     * @param max
     *            upper bound, inclusive
     * @param txtControl
     *            is widget which parameters will be checked
     * @param errLabel
     *            error decoration shown on the widget
     * @param outValue
     *            output the value after parsing
     */
    protected TextErrorType isValidValue(long min, long max, Text txtControl, MyControlDecoration errLabel, CountValue outValue) {
        // Parses with Long.decode after trimming, so "100", "0x64" and "#64" all give 100, and
        // "010" is read as octal 8. Text outside min to max shows the decoration with
        // getTextRange's description, and unparseable text shows errTipsStr. A disabled field
        // never shows the decoration, but the result still reports the parse outcome.
        long value = 0L;
        boolean visible = false;
        TextErrorType result;
        try {
            value = Long.decode(txtControl.getText().trim()).longValue();
            if ((value < min) || (value > max)) {
                errLabel.show();
                visible = true;

                errLabel.setDescriptionText(getTextRange(txtControl));
                // Foreground switches to system color 3 on an error and back to color 2 on
                // success. A parse failure in a disabled field leaves the color unchanged.
                txtControl.setForeground(SWTResourceManager.getColor(3));
                result = TextErrorType.NotInRange;
            } else {
                errLabel.hide();
                visible = false;
                txtControl.setForeground(SWTResourceManager.getColor(2));
                outValue.value = value;
                result = TextErrorType.NoError;
            }
        } catch (NumberFormatException e) {
            if (!txtControl.getEnabled()) {
                errLabel.hide();
                visible = false;
            } else {
                errLabel.show();
                visible = true;
                errLabel.setDescriptionText(this.errTipsStr);
                txtControl.setForeground(SWTResourceManager.getColor(3));
            }
            result = TextErrorType.NotInt;
        }
        // Final override: a disabled field hides its decoration even for NotInRange, so
        // updateErrorToFramework sends no message for it.
        if (!txtControl.getEnabled()) {
            errLabel.hide();
            visible = false;
        }
        // A range message is published on every validation that leaves the decoration visible,
        // that is, on each edit while the text is invalid.
        updateErrorToFramework(txtControl, errLabel, visible);
        return result;
    }

    private void updateErrorToFramework(Text txtControl, MyControlDecoration errLabel, boolean visible) {
        // Routes a visible error to the matching double-click handler and reuses its range
        // message. A control not listed here, or a hidden decoration, sends nothing.
        if (visible) {
            if (txtControl == this.txtTransferCount) {
                this.txtTransferCount_MouseListener.mouseDoubleClick(null);
            } else if (txtControl == this.txtBlockCount) {
                this.txtBlockCount_MouseListener.mouseDoubleClick(null);
            } else if (txtControl == this.txtSourceAddress) {
                this.txtSourceAddress_MouseListener.mouseDoubleClick(null);
            } else if (txtControl == this.txtDestinationAddress) {
                this.txtDestinationAddress_MouseListener.mouseDoubleClick(null);
            } else if (txtControl == this.txtOffsetNum) {
                this.txtOffsetNum_MouseListener.mouseDoubleClick(null);
            }
        }
    }

    /**
     * Like isValidValue, but accepts a value that falls inside either of two inclusive ranges.
     * With the address bounds used in this class, 0x0FFFFFFF and 0xF0000000 pass, while 0x10000000
     * and any negative decoded value are rejected.
     */
    private TextErrorType isValidValueEx(long min0, long max0, long min1, long max1, Text txtControl, MyControlDecoration errLabel, CountValue outValue) {
        long value = 0L;
        boolean visible = false;
        TextErrorType result;
        try {
            value = Long.decode(txtControl.getText().trim()).longValue();
            // A value is rejected only when it lies outside both ranges at once.
            if (((value < min0) || (value > max0)) && ((value < min1) || (value > max1))) {
                errLabel.show();
                visible = true;

                errLabel.setDescriptionText(getTextRange(txtControl));
                txtControl.setForeground(SWTResourceManager.getColor(3));
                result = TextErrorType.NotInRange;
            } else {
                errLabel.hide();
                visible = false;
                txtControl.setForeground(SWTResourceManager.getColor(2));
                outValue.value = value;
                result = TextErrorType.NoError;
            }
        } catch (NumberFormatException e) {
            if (!txtControl.getEnabled()) {
                errLabel.hide();
                visible = false;
            } else {
                errLabel.show();
                visible = true;

                errLabel.setDescriptionText(this.errTipsStr);
                txtControl.setForeground(SWTResourceManager.getColor(3));
            }
            result = TextErrorType.NotInt;
        }
        if (!txtControl.getEnabled()) {
            errLabel.hide();
            visible = false;
        }
        updateErrorToFramework(txtControl, errLabel, visible);
        return result;
    }

    private String getTextRange(Text txtControl) {
        // Builds IPConstants.rangeInfo followed by the bounds joined with DMAC_RangeMark, matching
        // the validators. Transfer count is 1 to 65535 in Normal mode or 1 to 1024 in Repeat and
        // Block, block count is 1 to 65536, and addresses are two hex ranges joined by
        // DMAC_CommaMark. Offset is 0x00000000 to 0x00FFFFFF for '+' or 0x00000001 to 0x01000000
        // for '-'. Any other control or mode yields null.
        String strRange = null;
        if (txtControl.equals(this.txtTransferCount)) {
            if (this.optTransferMode.isActive("NormalMode")) {
                strRange = IPConstants.rangeInfo + String.valueOf(1L) + Messages.DMAC_RangeMark + String.valueOf(65535L);
            } else if ((this.optTransferMode.isActive("RepeatMode")) || (this.optTransferMode.isActive("BlockMode"))) {
                strRange = IPConstants.rangeInfo + String.valueOf(1L) + Messages.DMAC_RangeMark + String.valueOf(1024L);
            }
        } else if (txtControl.equals(this.txtBlockCount)) {
            strRange = IPConstants.rangeInfo + String.valueOf(1L) + Messages.DMAC_RangeMark + String.valueOf(65536L);
        } else if ((txtControl.equals(this.txtSourceAddress)) || (txtControl.equals(this.txtDestinationAddress))) {
            // Bounds are printed as eight hex digits. The decimal constants print as 0x0FFFFFFF,
            // 0xF0000000 and 0xFFFFFFFF, the same values isValidValueEx receives.
            strRange = IPConstants.rangeInfo + String.format("0x%08X", new Object[] { Long.valueOf(0L) }) + Messages.DMAC_RangeMark
                    + String.format("0x%08X", new Object[] { Long.valueOf(268435455L) }) + Messages.DMAC_CommaMark
                    + String.format("0x%08X", new Object[] { Long.valueOf(4026531840L) }) + Messages.DMAC_RangeMark
                    + String.format("0x%08X", new Object[] { Long.valueOf(4294967295L) });
        } else if (txtControl.equals(this.txtOffsetNum)) {
            if (this.cmbOffsetDir.getSelectionIndex() == 0)
                strRange = IPConstants.rangeInfo + String.format("0x%08X", new Object[] { Long.valueOf(0L) }) + Messages.DMAC_RangeMark
                        + String.format("0x%08X", new Object[] { Long.valueOf(16777215L) });
            else {
                strRange = IPConstants.rangeInfo + String.format("0x%08X", new Object[] { Long.valueOf(1L) }) + Messages.DMAC_RangeMark
                        + String.format("0x%08X", new Object[] { Long.valueOf(16777216L) });
            }
        }
        return strRange;
    }

    /** This method is used to calculate and refresh TotalSize value. */
    private void refreshTotalSizeValue() {
        // Bytes per transfer is 1 unless the size option is 16bits (2) or 32bits (4). In Normal
        // mode, total = size × count, so 16bits with 100 transfers gives 200. In Block and Repeat,
        // total = size × count × blocks, so 32bits, 1024 and 65536 give 268435456, which fits a
        // long. Invalid input or Free mode writes an empty string.
        long dataSize = 1L;
        long totalSize = 0L;
        CountValue count = new CountValue();

        CountValue blockCount = new CountValue();

        if (this.optTransferSize.isActive("16bits"))
            dataSize = 2L;
        else if (this.optTransferSize.isActive("32bits"))
            dataSize = 4L;
        if (this.optTransferMode.isActive("NormalMode")) {
            if (isValidValue(1L, 65535L, this.txtTransferCount, this.transferCountErr, count) == TextErrorType.NoError) {
                totalSize = dataSize * count.value;
                // setText fires txtTotalSize's modify listener, which is how the new total reaches
                // itemTotalSize.
                this.txtTotalSize.setText(String.valueOf(totalSize));
            } else {
                this.txtTotalSize.setText("");
            }
        } else if ((this.optTransferMode.isActive("BlockMode")) || (this.optTransferMode.isActive("RepeatMode"))) {
            if (isValidValue(1L, 1024L, this.txtTransferCount, this.transferCountErr, count) == TextErrorType.NoError) {
                if (isValidValue(1L, 65536L, this.txtBlockCount, this.blockCountErr, blockCount) == TextErrorType.NoError) {
                    totalSize = dataSize * count.value * blockCount.value;
                    this.txtTotalSize.setText(String.valueOf(totalSize));
                } else {
                    this.txtTotalSize.setText("");
                }
            } else {
                // When the transfer count is invalid, the block count is still validated so that
                // its decoration reflects its own text.
                isValidValue(1L, 65536L, this.txtBlockCount, this.blockCountErr, blockCount);
                this.txtTotalSize.setText("");
            }
        } else
            this.txtTotalSize.setText("");
    }

    /**
     * This method is used to when does address extension area is enabled.
     *
     * @param isSource
     *            source address extension or not
     * @param isEnabled
     *            is address extension enabled
     */
    protected void refreshExtAreaMutexAction(boolean isSource, boolean isEnabled) {
        // Sets only the checkbox's enabled flag and keeps its checked state, so re-enabling
        // restores the user's earlier choice. refreshRepeatAreaMutexAction then derives the
        // dependent widgets.
        if (isSource)
            this.chkSrcExtArea.setEnabled(isEnabled);
        else {
            this.chkDesExtArea.setEnabled(isEnabled);
        }
        refreshRepeatAreaMutexAction(isSource);
    }

    /**
     * This method is used to when does extension repeat area is enabled.
     *
     * @param isSource
     *            source address extension repeat area or not
     */
    protected void refreshRepeatAreaMutexAction(boolean isSource) {
        if (isSource) {
            // Dependent widgets are enabled only when the checkbox is both checked and enabled. A
            // box that is checked but disabled by the mode therefore still disables the area
            // combo, both address fields and the overflow interrupt.
            boolean enabled = (this.chkSrcExtArea.getSelection()) && (this.chkSrcExtArea.getEnabled());
            this.lblSrcExtArea.setEnabled(enabled);
            this.cmbSrcExtArea.setEnabled(enabled);
            if (this.optSrcExtRepeatArea != null)
                this.optSrcExtRepeatArea.setEnabled(enabled);
            this.lblSrcStartAddress.setEnabled(enabled);
            this.txtSrcStartAddress.setEnabled(enabled);
            this.lblSrcEndAddress.setEnabled(enabled);
            this.txtSrcEndAddress.setEnabled(enabled);
            this.chkIntSrcOverflow.setEnabled(enabled);

            // Recomputed here because the overflow checkbox's enabled state may just have changed.
            refreshPriorityMutexAction();
        } else {
            boolean enabled = (this.chkDesExtArea.getSelection()) && (this.chkDesExtArea.getEnabled());
            this.lblDesExtArea.setEnabled(enabled);
            this.cmbDesExtArea.setEnabled(enabled);
            if (this.optDesExtRepeatArea != null)
                this.optDesExtRepeatArea.setEnabled(enabled);
            this.lblDesStartAddress.setEnabled(enabled);
            this.txtDesStartAddress.setEnabled(enabled);
            this.lblDesEndAddress.setEnabled(enabled);
            this.txtDesEndAddress.setEnabled(enabled);
            this.chkIntDesOverflow.setEnabled(enabled);

            refreshPriorityMutexAction();
        }
    }

    private void refreshPriorityMutexAction() {
        // Priority is usable when any interrupt checkbox is both checked and enabled; checked but
        // disabled boxes do not count. The option's enabled flag follows the widget's.
        boolean condition1 = (this.chkIntTransferEnd.getSelection()) && (this.chkIntTransferEnd.getEnabled());
        boolean condition2 = (this.chkIntTransferCMP.getSelection()) && (this.chkIntTransferCMP.getEnabled());
        boolean condition3 = (this.chkIntSrcOverflow.getSelection()) && (this.chkIntSrcOverflow.getEnabled());
        boolean condition4 = (this.chkIntDesOverflow.getSelection()) && (this.chkIntDesOverflow.getEnabled());

        if ((!condition1) && (!condition2) && (!condition3) && (!condition4)) {
            this.lblPriority.setEnabled(false);
            this.cmbPriority.setEnabled(false);
            this.optIntPriority.setEnabled(false);
        } else {
            this.lblPriority.setEnabled(true);
            this.cmbPriority.setEnabled(true);
            this.optIntPriority.setEnabled(true);
        }
    }

    protected long getAddressValue(boolean isSource) {
        // Revalidates the current text, which also refreshes the decoration and may publish a
        // message. It returns the parsed address, or -1 on any error; -1 cannot clash with a valid
        // result because every accepted value is non-negative.
        CountValue addrValue = new CountValue();

        if (isSource) {
            TextErrorType errType = isValidValueEx(0L, 268435455L, 4026531840L, 4294967295L, this.txtSourceAddress, this.sourceAddressErr, addrValue);
            if (errType == TextErrorType.NoError)
                return addrValue.value;
        } else {
            TextErrorType errType = isValidValueEx(0L, 268435455L, 4026531840L, 4294967295L, this.txtDestinationAddress, this.destinationAddressErr, addrValue);
            if (errType == TextErrorType.NoError) {
                return addrValue.value;
            }
        }
        return -1L;
    }

    protected void calculateRepeatAreaAddressValue(boolean isSource, int bits) {
        long addrValue = getAddressValue(isSource);
        // An invalid address skips the update, so the last computed bounds remain in the fields.
        if (addrValue != -1L) {
            // Clears the low bits of the address for the start and sets them for the end. With
            // bits = 4, 2^4 - 1 = 15 and -1.0 - 15 = -16, which casts to a long with its low four
            // bits clear. So 0x01234567 gives start 0x01234560 and end 0x0123456F.
            long startValue = addrValue & (long) (-1.0D - (Math.pow(2.0D, bits) - 1.0D));
            long endValue = addrValue | (long) (Math.pow(2.0D, bits) - 1.0D);
            refreshRepeatAreaAddressValue(startValue, endValue, isSource);
        }
    }

    private void refreshRepeatAreaAddressValue(long startValue, long endValue, boolean isSource) {
        // Writes both texts, and their modify listeners then push the new strings into the start
        // and end items.
        if (isSource) {
            String strValue = String.format("0x%08X", new Object[] { Long.valueOf(startValue) });
            this.txtSrcStartAddress.setText(strValue);

            strValue = String.format("0x%08X", new Object[] { Long.valueOf(endValue) });
            this.txtSrcEndAddress.setText(strValue);
        } else {
            String strValue = String.format("0x%08X", new Object[] { Long.valueOf(startValue) });
            this.txtDesStartAddress.setText(strValue);

            strValue = String.format("0x%08X", new Object[] { Long.valueOf(endValue) });
            this.txtDesEndAddress.setText(strValue);
        }
    }

    private void outputRangeInfo(Text txtControl) {
        // Keeps the trimmed part of the range text after the first DMAC_ColonMark and splits it on
        // DMAC_RangeMark into the bound strings for the textE_OutOfRange message. String.split
        // treats the mark as a regular expression. If no colon mark is found, indexOf returns -1
        // and substring keeps the whole text.
        String msgInfo = getTextRange(txtControl);
        int idx = msgInfo.indexOf(Messages.DMAC_ColonMark);
        msgInfo = msgInfo.substring(idx + 1).trim();
        String[] parameters = msgInfo.split(Messages.DMAC_RangeMark);

        this.messageService.sendMessage(this.messageService.getErrorMessage("textE_OutOfRange", parameters));
    }

    private void outputAddressRangeInfo(Text txtControl, String id) {
        // Sends the field label and the whole trimmed range text, with both address ranges, as the
        // two textE_AddressRange parameters.
        String msgInfo = getTextRange(txtControl);
        int idx = msgInfo.indexOf(Messages.DMAC_ColonMark);
        msgInfo = msgInfo.substring(idx + 1).trim();
        String[] parameters = new String[2];
        parameters[0] = id;
        parameters[1] = msgInfo;
        this.messageService.sendMessage(this.messageService.getErrorMessage("textE_AddressRange", parameters));
    }
}
