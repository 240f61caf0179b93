package com.velrator.smc.tools.swc.cg.riscv.dma.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.Messages;
import com.velrator.smc.tools.swc.cg.riscv.dma.sap5.SAP5DTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Base-settings tab at folder index 0, then one tab per DTC_Item child; the tab at folder index n
 * is named "DTC(n-1)" and shows DTC_Item(n-1).
 */
public class DTCComposite extends AbstractComposite {

    protected TabFolder tabFolder;
    /**
     * General Setting part
     */
    protected Group grpGeneralSetting;
    /**
     * General Setting Composite
     */
    protected Composite compGeneralSetting;
    /**
     * Label: transfer data read skip
     */
    protected Label             lblTransferDataRead;
    /**
     * Label: DTC vector base address
     */
    protected Label             lblDtcVectorBase;
    /**
     * Combo: transfer data read skip
     */
    protected Combo             cmbTransferSkip;
    /**
     * Text: DTC vector base address
     */
    protected Text              txtDtcVectorBase;
    /**
     * interrupt label
     */
    protected Label             lblInterrupt;
    /**
     * interrupt combo
     */
    protected Combo             cmbInterrupt;
    
    /**
     * Option bound to the transfer data read skip combo
     */
    protected IOption optTransferSkip;
    /**
     * Item bound to the DTC vector base address text
     */
    protected IDynamicItem itemBaseAddressValue;
    
    /**
     * Keyed by tab name. TreeMap orders the keys as strings, so "DTC10" sorts before "DTC2".
     */
    protected SortedMap<String, Composite> dTCItemCompControls = new TreeMap<String, Composite>();
    protected SortedMap<String, TabItem> dTCTabs = new TreeMap<String, TabItem>();
    
    protected Integer nextInitItem = 0;
    protected boolean nextInit = false;
    
    protected IDynamicItem optdtcTransferChainLength;
    protected IOption optInterrupt;


    /**
     * Constructs a new instance of this class given its parent and a style value describing its behavior and
     * appearance.
     * <p>
     * The style value is either one of the style constants defined in class <code>SWT</code> which is applicable to
     * instances of this class, or must be built by <em>bitwise OR
     * </em>'ing together (that is, using the <code>int</code> "|" operator) two or more of those <code>SWT</code>
     * style constants. The class description lists the style constants that are applicable to the class. Style bits are
     * also inherited from superclasses.
     * </p>
     * 
     * @param parent a widget which will be the parent of the new instance (cannot be null)
     * @param style the style of widget to construct
     * @exception IllegalArgumentException <ul>
     *            <li>ERROR_NULL_ARGUMENT - if the parent is null</li>
     *            </ul>
     * @exception SWTException <ul>
     *            <li>ERROR_THREAD_INVALID_ACCESS - if not called from the thread that created the parent</li>
     *            <li>ERROR_INVALID_SUBCLASS - if this class is not an allowed subclass</li>
     *            </ul>
     * 
     * @see SWT#BORDER
     * @see SWT#H_SCROLL
     * @see SWT#LEFT_TO_RIGHT
     * @see SWT#RIGHT_TO_LEFT
     * @see SWT#V_SCROLL
     * @see Widget#getStyle()
     */
    public DTCComposite(Composite parent, int style) {
        super(parent, style);

        // All three inputs share one width: the extent of this message plus 25 pixels. The initial
        // 150 is always overwritten.
        String firstColWidthStr = Messages.DTCFullAddressMode;
        int colWidth = 150;
        // GC holds a native resource, so it is disposed right after measuring.
        GC gc = new GC(parent);
        colWidth = gc.textExtent(firstColWidthStr).x + 25;
        gc.dispose();

        this.setLayout(new GridLayout(1, false));

        tabFolder = new TabFolder(this, SWT.NONE);
        tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        // Base setting tab
        TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
        tbtPORTSelection.setText(Messages.DTCBaseSetting);
        compGeneralSetting = new Composite(tabFolder, SWT.NONE);
        tbtPORTSelection.setControl(compGeneralSetting);
        GridLayout glCompGeneralSetting = new GridLayout(2, false);
        glCompGeneralSetting.horizontalSpacing = 15;
        compGeneralSetting.setLayout(glCompGeneralSetting);

        grpGeneralSetting = new Group(compGeneralSetting, SWT.NONE);
        grpGeneralSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 2));
        GridLayout glGrpGeneralSetting = new GridLayout(2, false);
        glGrpGeneralSetting.marginHeight = 15;
        glGrpGeneralSetting.marginWidth = 15;
        glGrpGeneralSetting.verticalSpacing = 15;
        glGrpGeneralSetting.horizontalSpacing = 15;
        grpGeneralSetting.setLayout(glGrpGeneralSetting);

        // Transfer data read skip setting
        lblTransferDataRead = new Label(grpGeneralSetting, SWT.NONE);
        lblTransferDataRead.setText(Messages.DTCTransferDataReadSkip);
        cmbTransferSkip = new Combo(grpGeneralSetting, SWT.READ_ONLY);
        GridData gdCmbTransferSkip = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdCmbTransferSkip.widthHint = colWidth;
        cmbTransferSkip.setLayoutData(gdCmbTransferSkip);

        // Vector Base Address
        lblDtcVectorBase = new Label(grpGeneralSetting, SWT.NONE);
        lblDtcVectorBase.setText(Messages.DTCVectorBaseAddress);
        txtDtcVectorBase = new Text(grpGeneralSetting, SWT.BORDER);
        GridData gdTxtDtcVectorBase = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdTxtDtcVectorBase.widthHint = colWidth;
        txtDtcVectorBase.setLayoutData(gdTxtDtcVectorBase);

        // Interrupt Setting
        lblInterrupt = new Label(grpGeneralSetting, SWT.NONE);
        GridData gdlblInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        lblInterrupt.setLayoutData(gdlblInterrupt);
        cmbInterrupt = new Combo(grpGeneralSetting, SWT.READ_ONLY);
        GridData gdcmbInterrupt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbInterrupt.widthHint = colWidth;
        cmbInterrupt.setLayoutData(gdcmbInterrupt);
    }

    protected void initializeOption() {

        // Get the option source of the model
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);

        // The chain length and base address bind to the option's selected item, not to the option
        // itself.
        optdtcTransferChainLength = (IDynamicItem)options.getOption("dtcTransferChainLength").getSelection();
        optTransferSkip = options.getOption("transferSkip");
        itemBaseAddressValue = (IDynamicItem)options.getOption("dtcBaseAddress").getSelection();
        
        optInterrupt = options.getOption("dtcInterrupt");
    }

    /**
     * 
     * Bind UI components to the model options one by one.
     * 
     */
    protected void initializeUI() {
        
        new ComboBindingOption(cmbTransferSkip, optTransferSkip);
        new TextBindingItem(txtDtcVectorBase, itemBaseAddressValue);
        
        // The interrupt option drives both widgets: the label shows its name and the combo its
        // value.
        new LabelTextBindingToOptionName(lblInterrupt, optInterrupt);
        new ComboBindingOption(cmbInterrupt, optInterrupt);

        nextInit = false;
        
        // Tabs are built only after the base-tab bindings exist.
        initializeDTCSubTab();
    }

    protected void deinitializeOption() {

    }

    protected void deinitializeUI() {

    }

    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();
        // Stores -1 if no tab is selected.
        int dtcUseTab = tabFolder.getSelectionIndex();
        preference.putInteger("dtcUseTab", dtcUseTab);
        return preference;
    }

    public void setPreference(CompositePreference preference) {
        int gtadtrTab = preference.getInteger("dtcUseTab");
        // SWT ignores out-of-range indices, so a stale stored index leaves the selection
        // unchanged.
        tabFolder.setSelection(gtadtrTab);
        refreshTabFolderBasicUI();
    }
    
    /**
     * Finds children DTC_Item0, DTC_Item1, ... and stops at the first missing index. Later items
     * are not shown.
     */
    protected void initializeDTCSubTab() {
        
        int i = 0;
        while (true) {
            Allocatable child = this.getAllocatable().getChild("DTC_Item" + i);
            if (child == null) {
                break;
            } else {
                this.addDTCItemTab(i);
                i++;
            }
        }
        // Builds content for the first DTC tab. This expects at least DTC_Item0; otherwise
        // getItem(1) throws.
        this.createDTCItemTabComosite(1);
        this.tabFolder.addSelectionListener(new TabFolderSelectioinAdapter());
    }

    /**
     * Can be called repeatedly: the model child and the tab are each created only once. Tabs are
     * appended, so indices must be added in ascending order without gaps to keep folder index =
     * item index + 1.
     */
    public void addDTCItemTab(int nextIndex) {
        Allocatable temp = this.getAllocatable();
        if (!temp.containsChild("DTC_Item" + nextIndex)) {
            temp.addChild(this.createChild(nextIndex));
        }
        // Locale.ENGLISH keeps the digits ASCII, so names match the keys built in
        // removeDTCItemTabs.
        String tabName = String.format(Locale.ENGLISH, "%s%d", "DTC", nextIndex);
        if (dTCTabs.containsKey(tabName)) {
            return;
        } else {
            TabItem tempDTCTab = new TabItem(tabFolder, SWT.NONE);
            tempDTCTab.setText(tabName);
            dTCTabs.put(tabName, tempDTCTab);
        }
        tabFolder.redraw();
    }

    protected Allocatable createChild(int nextIndex) {

        SAP5DTCItem  child = new SAP5DTCItem();
        // The item's channel number is its index as text.
        child.setChannel(ChannelLevel.Level1, String.valueOf(nextIndex));

        return child;
    }
    
    /**
     * Removes tabs and model children with index above startIndex, highest first. For example,
     * DTC0..DTC3 with startIndex 1 removes DTC3, then DTC2. A negative startIndex, or one with no
     * tabs beyond it, does nothing.
     */
    public void removeDTCItemTabs(int startIndex) {
        // The loop assumes the tab names are DTC0..DTC(size-1) with no gaps.
        int totalSubTabs = dTCTabs.size();
        if (((startIndex + 1) >= totalSubTabs) || (startIndex < 0)) {
            return;
        }
        for (int i = totalSubTabs - 1; i > startIndex; i--) {
            String tabName = String.format(Locale.ENGLISH, "%s%d", "DTC", i);
            if (dTCTabs.containsKey(tabName)) {
                TabItem tempDTCTab = dTCTabs.get(tabName);
                if (tempDTCTab != null) {
                    // Disposing a TabItem also removes it from the folder.
                    tempDTCTab.dispose();
                }
                dTCTabs.remove(tabName);
                dTCItemCompControls.remove(tabName);
            }
            // remove it from the model
            Allocatable temp = this.getAllocatable();
            if (temp.containsChild("DTC_Item" + i)) {
                temp.removeChild("DTC_Item" + i);
            }
            // keep at least one DTC item tab
            if (dTCTabs.size() == 1) {
                break;
            }
        }
        tabFolder.redraw();
    }
    
    /**
     * Only one item composite exists at a time. It is rebuilt on every tab change.
     */
    protected Composite tabItemUI;

    public void refreshTabFolderBasicUI() {
        // The base tab has fixed content and is never rebuilt.
        if (tabFolder.getSelectionIndex() == 0) {
            return;
        }
        if (tabItemUI != null) {
            // Drops the previous item's composite so the folder doesn't accumulate them.
            tabItemUI.dispose();
        }
        this.createDTCItemTabComosite(tabFolder.getSelectionIndex());
        tabFolder.redraw();
    }

    private void createDTCItemTabComosite(int selectionIndex) {
        TabItem selectedTab = tabFolder.getItem(selectionIndex);
        String tabName = selectedTab.getText();
        // Folder index 0 is the base tab, so folder index n maps to DTC_Item(n-1).
        int tabIndex = selectionIndex - 1;
        tabItemUI = new Composite(tabFolder, SWT.NONE);
        // Only the first composite built for each tab name is recorded; later rebuilds are not
        // stored.
        if (!dTCItemCompControls.containsKey(tabName)) {
            dTCItemCompControls.put(tabName, tabItemUI);
        }
        GridLayout glComPORTn = new GridLayout(1, false);
        glComPORTn.horizontalSpacing = 5;
        tabItemUI.setLayout(glComPORTn);

        Allocatable child = this.getAllocatable().getChild("DTC_Item" + tabIndex);

        ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
        // For any other adapter type the tab shows an empty composite.
        if (guiSource instanceof DTCItemCompositeSource) {
            ((DTCItemCompositeSource) guiSource).createComposite(tabItemUI, SWT.NONE);
        }

        selectedTab.setControl(tabItemUI);
    }
    
    /**
     * Rebuilds the item content whenever the user switches tabs.
     */
    private class TabFolderSelectioinAdapter extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent event) {
            super.widgetSelected(event);
            refreshTabFolderBasicUI();
        }
    };
}
