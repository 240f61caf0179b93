/*
 * One DTC item tab, built in three steps. The constructor builds seven groups of widgets.
 * initializeOption reads the item index from the Level1 channel and the options: the activation
 * source from the parent allocatable, all others from this item. initializeUI binds widgets to
 * options, drops the activation group from every item but the first, and syncs the chain tabs. It
 * then registers a listener on the chain option, which deinitializeUI removes again.
 * initializeOption must precede initializeUI, which needs itemIndex and the option fields.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.IP1DTCitemConstants;
import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.Messages;
import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.RadioButtonBindingItemDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Settings of one DTC transfer (one DTC_Item child), shown in its tab of DTCComposite. Enabling
 * the chain transfer adds the tab of the next item; disabling it removes the tabs after this one.
 */
public class DTCItemComposite extends AbstractComposite {

    /**
     * Activation source group; initializeUI disposes it for every item whose index is not 0.
     */
    protected Group grpActivationSource;
    protected Label lblActivationSource;
    protected Combo cmbActivationSource;

    protected Button chkChainTransfer;
    protected Button radContinuous;
    protected Button radRange;

    protected Button radNormalMode;
    protected Button radRepeatMode;
    protected Button radBlockMode;
    protected Button radAreaDestination;
    protected Button radAreaSource;

    protected Button btn8bits;
    protected Button btn16bits;
    protected Button btn32bits;

    protected Label lblSourceAddress;
    protected Text txtSourceAddress;
    protected Combo cmbSourceSequence;
    protected Label lblDestinationAddress;
    protected Text txtDestinationAddress;
    protected Combo cmbDestinationSequence;
    protected Label lblCount;
    protected Text txtCount;
    protected Label lblBlockSize;
    protected Text txtBlockSize;
    protected Label lblTotalSize;
    protected Text txtTotalSize;

    protected Button radCompleted;
    protected Button radOnTransfer;

    protected Button radWriteBackEnable;
    protected Button radWriteBackDisable;

    protected IOption optActivationSource;
    protected IOption optChainTransfer;
    protected IOption optChainTransferSetting;
    protected IOption optTransferMode;
    protected IOption optAreaSetting;
    protected IOption optDataSize;
    protected IOption optSourceAddress;
    protected IOption optSourceSequence;
    protected IOption optDestinationAddress;
    protected IOption optDestinationSequence;
    protected IOption optCount;
    protected IOption optBlockSize;
    protected IOption optTotalSize;
    protected IOption optInterruptSetting;
    protected IOption optWriteBack;

    /**
     * Index of this item, the Level1 channel of its allocatable.
     */
    protected int itemIndex;

    /**
     * Kept in a field so deinitializeUI can remove the same instance that initializeUI added. Each
     * selection change of the chain option re-syncs the tabs.
     */
    private final IOptionSelectionListener chainTransferListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            updateChainTabs();
        }
    };

    public DTCItemComposite(Composite parent, int style) {
        super(parent, style);
        // A single column, so the groups stack vertically.
        setLayout(new GridLayout(1, false));

        grpActivationSource = createGroup(Messages.DTCActivationSourceSetting, 2);
        lblActivationSource = new Label(grpActivationSource, SWT.NONE);
        lblActivationSource.setText(Messages.DTCActivationSource);
        cmbActivationSource = new Combo(grpActivationSource, SWT.READ_ONLY);

        Group grpChain = createGroup(Messages.DTCChainTransferSetting, 2);
        // The chain check box spans both columns, putting the continuous and range radios together
        // on the next row.
        chkChainTransfer = createButton(grpChain, SWT.CHECK, 2);
        radContinuous = createButton(grpChain, SWT.RADIO, 1);
        radRange = createButton(grpChain, SWT.RADIO, 1);

        Group grpMode = createGroup(Messages.DTCTransferModeSetting, 3);
        radNormalMode = createButton(grpMode, SWT.RADIO, 1);
        radRepeatMode = createButton(grpMode, SWT.RADIO, 1);
        radBlockMode = createButton(grpMode, SWT.RADIO, 1);
        radAreaDestination = createButton(grpMode, SWT.RADIO, 1);
        // Spanning two columns makes five buttons fill two rows of three: normal, repeat, block;
        // then destination and a two-cell source.
        radAreaSource = createButton(grpMode, SWT.RADIO, 2);

        Group grpDataSize = createGroup(Messages.DTCTransferDataSizeSetting, 3);
        btn8bits = createButton(grpDataSize, SWT.RADIO, 1);
        btn16bits = createButton(grpDataSize, SWT.RADIO, 1);
        btn32bits = createButton(grpDataSize, SWT.RADIO, 1);

        // Three columns per row: a label, a text, then a sequence combo or a filler.
        Group grpAddress = createGroup(Messages.DTCTransferAddressCountSetting, 3);
        lblSourceAddress = new Label(grpAddress, SWT.NONE);
        txtSourceAddress = createText(grpAddress);
        cmbSourceSequence = new Combo(grpAddress, SWT.READ_ONLY);
        lblDestinationAddress = new Label(grpAddress, SWT.NONE);
        txtDestinationAddress = createText(grpAddress);
        cmbDestinationSequence = new Combo(grpAddress, SWT.READ_ONLY);
        lblCount = new Label(grpAddress, SWT.NONE);
        txtCount = createText(grpAddress);
        // Count has no sequence combo, so an empty label fills the third cell.
        new Label(grpAddress, SWT.NONE);
        lblBlockSize = new Label(grpAddress, SWT.NONE);
        txtBlockSize = createText(grpAddress);
        new Label(grpAddress, SWT.NONE);
        lblTotalSize = new Label(grpAddress, SWT.NONE);
        txtTotalSize = createText(grpAddress);
        // The total size is computed from count, block size and data size.
        txtTotalSize.setEditable(false);
        // The third cell of the total size row holds the unit text from Messages.DTCBytes.
        new Label(grpAddress, SWT.NONE).setText(Messages.DTCBytes);

        Group grpInterrupt = createGroup(Messages.DTCInterruptSetting, 2);
        radCompleted = createButton(grpInterrupt, SWT.RADIO, 1);
        radOnTransfer = createButton(grpInterrupt, SWT.RADIO, 1);

        Group grpWriteBack = createGroup(Messages.DTCWriteBackSetting, 2);
        radWriteBackEnable = createButton(grpWriteBack, SWT.RADIO, 1);
        radWriteBackDisable = createButton(grpWriteBack, SWT.RADIO, 1);
    }

    /**
     * Groups are children of this composite; they fill and grab the horizontal space.
     */
    private Group createGroup(String title, int columns) {
        Group group = new Group(this, SWT.NONE);
        group.setText(title);
        group.setLayout(new GridLayout(columns, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        return group;
    }

    /**
     * The span lets a button cover several grid columns; buttons stay left-aligned at natural
     * width.
     */
    private Button createButton(Composite parent, int style, int span) {
        Button button = new Button(parent, style);
        button.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, span, 1));
        return button;
    }

    private Text createText(Composite parent) {
        Text text = new Text(parent, SWT.BORDER);
        GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // A width hint of 120 pixels keeps empty fields wide enough, since the cell does not grab
        // extra space.
        gd.widthHint = 120;
        text.setLayoutData(gd);
        return text;
    }

    @Override
    protected void initializeOption() {
        // A Level1 channel of "0" marks the first item and "2" the third. A channel that is not a
        // decimal number throws NumberFormatException.
        itemIndex = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));
        // The activation source belongs to the DTC itself; the rest to this item.
        IAllocatableOptionSource options = getAllocatable().getParent()
                .getAdapter(IAllocatableOptionSource.class);
        optActivationSource = options.getOption(IP1DTCitemConstants.OPTACTIVATIONSOURCE);

        // The variable now switches to this item's own option source for the remaining options.
        options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        optChainTransfer = options.getOption(IP1DTCitemConstants.OPTCHAINTRANSFER);
        optChainTransferSetting = options.getOption(IP1DTCitemConstants.OPTCHAINTRANSFERSETTING);
        optTransferMode = options.getOption(IP1DTCitemConstants.OPTTRANSFERMODESETTING);
        optAreaSetting = options.getOption(IP1DTCitemConstants.OPTAREASETTING);
        optDataSize = options.getOption(IP1DTCitemConstants.OPTTRANSFERDATASIZESETTING);
        optSourceAddress = options.getOption(IP1DTCitemConstants.OPTSRCADDRESS);
        optSourceSequence = options.getOption(IP1DTCitemConstants.OPTSRCITEM);
        optDestinationAddress = options.getOption(IP1DTCitemConstants.OPTDSTADDRESS);
        optDestinationSequence = options.getOption(IP1DTCitemConstants.OPTDESITEM);
        optCount = options.getOption(IP1DTCitemConstants.OPTCOUNT);
        optBlockSize = options.getOption(IP1DTCitemConstants.OPTBLOCKSIZE);
        optTotalSize = options.getOption(IP1DTCitemConstants.OPTTOTALSIZE);
        optInterruptSetting = options.getOption(IP1DTCitemConstants.OPTINTERRUTSETTING);
        optWriteBack = options.getOption(IP1DTCitemConstants.OPTWRITEBACKSETTING);
    }

    @Override
    protected void initializeUI() {
        // Only the first item is started by the activation source; the others by the chain.
        if (itemIndex == 0) {
            new ComboBindingOption(cmbActivationSource, optActivationSource);
        } else {
            // For later items the group and its combo are disposed, so cmbActivationSource gets no
            // binding; the option is still read in initializeOption.
            grpActivationSource.dispose();
        }

        // The check box binds to the enable item, and each radio binds to one item of its option,
        // the continuous and range ones to items of the chain setting option.
        new CheckButtonBindingItem(chkChainTransfer, optChainTransfer.getItem(IP1DTCitemConstants.ITEMCHAINTRANFEREANBLE));
        new RadioButtonBindingItem(radContinuous, optChainTransferSetting.getItem(IP1DTCitemConstants.ITEMCONTINUOUS));
        new RadioButtonBindingItem(radRange, optChainTransferSetting.getItem(IP1DTCitemConstants.ITEMCHAINRANGE));

        new RadioButtonBindingItem(radNormalMode, optTransferMode.getItem(IP1DTCitemConstants.ITEMNORMALMODE));
        new RadioButtonBindingItem(radRepeatMode, optTransferMode.getItem(IP1DTCitemConstants.ITEMREPEATMODE));
        new RadioButtonBindingItem(radBlockMode, optTransferMode.getItem(IP1DTCitemConstants.ITEMBLOCKMODE));
        new RadioButtonBindingItem(radAreaDestination, optAreaSetting.getItem(IP1DTCitemConstants.ITEMAREASETTINGDSTSIDE));
        new RadioButtonBindingItem(radAreaSource, optAreaSetting.getItem(IP1DTCitemConstants.ITEMAREASETTINGSRCSIDE));

        new RadioButtonBindingItem(btn8bits, optDataSize.getItem(IP1DTCitemConstants.ITEMBITS8));
        new RadioButtonBindingItem(btn16bits, optDataSize.getItem(IP1DTCitemConstants.ITEMBITS16));
        new RadioButtonBindingItem(btn32bits, optDataSize.getItem(IP1DTCitemConstants.ITEMBITS32));

        bindText(lblSourceAddress, txtSourceAddress, optSourceAddress);
        new ComboBindingOption(cmbSourceSequence, optSourceSequence);
        bindText(lblDestinationAddress, txtDestinationAddress, optDestinationAddress);
        new ComboBindingOption(cmbDestinationSequence, optDestinationSequence);
        bindText(lblCount, txtCount, optCount);
        bindText(lblBlockSize, txtBlockSize, optBlockSize);
        // The read-only total size field is bound the same way as the editable ones.
        bindText(lblTotalSize, txtTotalSize, optTotalSize);

        // The completed item is named after the transfer mode (repeat mode disables the interrupt).
        new RadioButtonBindingItemDTC(radCompleted, optTransferMode,
                optInterruptSetting.getItem(IP1DTCitemConstants.ITEMINTERRUTCOMPLETED));
        // The on-transfer radio uses the plain binding, because only the completed radio depends
        // on the transfer mode.
        new RadioButtonBindingItem(radOnTransfer, optInterruptSetting.getItem(IP1DTCitemConstants.ITEMINTERRUPTONTRANSFER));

        new RadioButtonBindingItem(radWriteBackEnable, optWriteBack.getItem(IP1DTCitemConstants.ITEMWRITEBACKENABLE));
        new RadioButtonBindingItem(radWriteBackDisable, optWriteBack.getItem(IP1DTCitemConstants.ITEMWRITEBACKDISABLE));

        // The first call matches the tabs to the stored chain setting when the page opens; the
        // listener added next handles later changes.
        updateChainTabs();
        optChainTransfer.addSelectionListener(chainTransferListener);
    }

    /**
     * The text binds to whatever selection the option holds at this moment, cast to IDynamicItem;
     * a selection of another type throws ClassCastException.
     */
    private void bindText(Label label, Text text, IOption option) {
        new LabelTextBindingToOptionName(label, option);
        new TextBindingItem(text, (IDynamicItem) option.getSelection());
    }

    /**
     * Keeps the tabs of DTCComposite in step with the chain: an enabled chain needs the next item,
     * a disabled one ends the chain at this item.
     */
    protected void updateChainTabs() {
        // Without a DTCComposite above this control, for example when the composite stands alone,
        // no tab changes are made.
        DTCComposite dtcComposite = getDTCComposite();
        if (dtcComposite == null) {
            return;
        }
        if (optChainTransfer.isActive(IP1DTCitemConstants.ITEMCHAINTRANFEREANBLE)) {
            // With itemIndex 2, enabling the chain asks for tab 3, while disabling passes 2, this
            // item's own index.
            dtcComposite.addDTCItemTab(itemIndex + 1);
        } else {
            dtcComposite.removeDTCItemTabs(itemIndex);
        }
    }

    /**
     * The item composite sits in a tab composite of the tab folder of DTCComposite.
     */
    private DTCComposite getDTCComposite() {
        // Walks up the parent chain from this control. getParent returns null above the top, which
        // ends the loop, and casting null yields null.
        Control control = this;
        while (control != null && !(control instanceof DTCComposite)) {
            control = control.getParent();
        }
        return (DTCComposite) control;
    }

    @Override
    protected void deinitializeOption() {
    }

    @Override
    protected void deinitializeUI() {
        // Without this removal the chain option would keep this composite's listener and call
        // updateChainTabs after the page is gone.
        optChainTransfer.removeSelectionListener(chainTransferListener);
    }
}
