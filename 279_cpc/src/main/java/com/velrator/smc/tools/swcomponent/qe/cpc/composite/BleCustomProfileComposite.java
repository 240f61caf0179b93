/*
 * Builds an SWT editor with three tabs for Bluetooth Low Energy settings: a profile tree of
 * profiles, services, characteristics and descriptors, a peripheral tree of advertising settings
 * with checkboxes, and a central tree of scanning settings with checkboxes. Each tab pairs its
 * tree with a scrolled detail pane; selecting a node disposes the old detail composite and builds
 * a new one chosen by the node's type. Detail composites receive this composite and call back into
 * notifyProfileContentChanged or notifyAdvertiseScanDataChanaged. Those methods write the tree
 * contents into the configuration's BleDataModel, update its error flags, run the issue checker
 * and mark the configuration dirty. initializeUI must run after construction and before any notify
 * method, because those methods read the viewer inputs and the stored configuration. The toolbar
 * and context-menu actions (add, delete, move, export, import) act only on the profile tree.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite;

import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.component.BleDataModel;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertisingDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertisingEventsDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertisingIntervalDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AppearanceDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.BleAdvertiseContentProvider;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.BleAdvertiseLabelProvider;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.BleScanContentProvider;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.BleScanLabelProvider;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.ConnectionDataComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.FilterDataDataComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.FlagsDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.LocalNameDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.ManufacturerSpecificDataDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.PublicTargetAddressDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.RandomTargetAddressDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.ScanningDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.ServiceClassUUIDsDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.ServiceDataDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.ServiceSolicitationUUIDsDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.SlaveConnectionIntervalRangeDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.TxPowerLevelDataSettingComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.BleProfileContentProvider;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile.BleProfileLabelProvider;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingDataHolder;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingEventsData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ConnectionData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.FilterDataData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanResponseData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningDataHolder;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanningManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileDataHolder;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.CharacteristicData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.DescriptorData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.IBleProfileDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.IParentBleProfileDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileUtil;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AdvertisingIntervalStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AppearanceStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.FlagStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.LocalNameStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ManufacturerSpecificDataStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.PublicTargetAddressStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.RandomTargetAddressStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceClassUUIDsStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceDataDataStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceSolicitationUUIDsStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.SlaveConnectionIntervalRangeStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.TxPowerLevelStatus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ArmEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Every detail composite built here receives this instance as its owner, which lets it call back
 * into the notify methods after an edit.
 */
public class BleCustomProfileComposite extends Composite {

  /**
   * Detail composites that implement this are asked to reload their values when a checkbox in
   * their tree changes state, and when their tab is selected again.
   */
  public interface IContentRefreshable {
    
    /**
     * Refresh the content.
     */
    void refreshContent();
  }
  
  /**
   * Hosts the profile detail composite; every child is disposed on each profile selection change,
   * so at most the one built for the current selection remains.
   */
  private Composite contentComposite;
  private Composite contentAdvertiseComposite;
  private TreeViewer treeViewer;
  private SashForm sashForm;
  private ToolBar toolBar;

  /**
   * Pop-up menu for the Add tool item. It is created on the first click, gets fresh items on every
   * click, and is disposed by the dispose listener.
   */
  private Menu toolItemAddMenu;
  private ToolItem tltmDelete;
  private MenuItem mntmAdd;
  private MenuItem mntmDelete;

  private ToolItem tltmAdd;
  private ToolItem tltmUp;
  private ToolItem tltmDown;
  private ToolItem tltmExport;
  private ToolItem tltmImport;
  private Image    upImage;
  private Image    downImage;

  private QEConfiguration qeConfiguration;

  /**
   * Detail composite shown in the profile pane, or null when the selection has no editor;
   * notifyServiceAddedOrRemoved checks its type.
   */
  private Composite currentDetailComposite;
  /**
   * Detail composite shown in the peripheral pane; the check listener and the tab listener refresh
   * it when it implements IContentRefreshable.
   */
  private Composite currentPeripheralDetailComposite;
  /**
   * Detail composite shown in the central pane, refreshed in the same two cases as the peripheral
   * one.
   */
  private Composite currentCentralDetailComposite;

  private ScrolledComposite scrolledComposite;
  private TabFolder tabSettingFolder;
  private TabItem tbtmAdvertise;
  private TabItem tbtmProfile;
  private SashForm sashAdvertiseForm;
  private ScrolledComposite scrolledAdvertiseComposite;
  private CheckboxTreeViewer treeAdvertiseViewer;
  private TabItem tbtmScan;
  private SashForm sashScanForm;
  private ScrolledComposite scrolledScanComposite;
  private CheckboxTreeViewer checkboxTreeScanViewer;
  private Composite contentScanComposite;

  /**
   * Create the composite.
   * 
   * @param parent
   *          : parent
   * @param style
   *          : style
   */
  public BleCustomProfileComposite(final Composite parent, final int style) {

    super(parent, style);
    // One column: the migration composite takes its natural height at the top, and the profile
    // group grabs all remaining space.
    setLayout(new GridLayout(1, false));

    BleCustomProfileMigrationComposite migrationComp = new BleCustomProfileMigrationComposite(this, SWT.NONE);
    GridData gdMigrationComp = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
    migrationComp.setLayoutData(gdMigrationComp);

    Group grpBleCustomProfile = new Group(this, SWT.NONE);
    GridData gdGrpBleCustomProfile = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
    // The 200 by 200 hints set the group's preferred size; because the group grabs space in both
    // directions, it still grows beyond that.
    gdGrpBleCustomProfile.widthHint = 200;
    gdGrpBleCustomProfile.heightHint = 200;
    grpBleCustomProfile.setLayoutData(gdGrpBleCustomProfile);
    grpBleCustomProfile.setText(Messages.scfgComponentGroupBleCustomProfile);
    // Two columns are declared, but the toolbar fills only the first, and the tab folder below
    // spans both.
    grpBleCustomProfile.setLayout(new GridLayout(2, false));

    toolBar = new ToolBar(grpBleCustomProfile, SWT.FLAT | SWT.RIGHT);
    toolBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    // With DROP_DOWN, clicks on the arrow and on the button body both reach addToolItemSelected,
    // because the handler does not inspect the event detail; either one pops up the Add menu.
    tltmAdd = new ToolItem(toolBar, SWT.DROP_DOWN);
    tltmAdd.setToolTipText(Messages.scfgComponentButtonAdd);
    tltmAdd.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        addToolItemSelected(e);
      }
    });

    tltmDelete = new ToolItem(toolBar, SWT.NONE);
    tltmDelete.setToolTipText(Messages.scfgComponentButtonDelete);
    tltmDelete.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        deleteSelectedItem();
      }
    });

    // The tabs are created in the order Profile, Peripheral, Central; the tab listener tells them
    // apart by identity.
    tabSettingFolder = new TabFolder(grpBleCustomProfile, SWT.NONE);
    tabSettingFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

    tbtmProfile = new TabItem(tabSettingFolder, SWT.NONE);
    tbtmProfile.setText(Messages.scfgComponentTabProfile);

    sashForm = new SashForm(tabSettingFolder, SWT.NONE);
    tbtmProfile.setControl(sashForm);

    treeViewer = new TreeViewer(sashForm, SWT.BORDER);
    // Level 2 means that, once input is set, the top-level nodes appear already expanded by one
    // level.
    treeViewer.setAutoExpandLevel(2);
    // Selecting a node replaces the detail pane and updates which add, delete and export actions
    // are enabled.
    treeViewer.addSelectionChangedListener(this::treeItemSelectionChanged);
    Tree tree = treeViewer.getTree();

    Menu menu = new Menu(tree);
    tree.setMenu(menu);

    // A cascade item whose submenu is left empty here; addMenuArmed fills it each time the item is
    // armed, because the choices depend on the node selected at that moment.
    this.mntmAdd = new MenuItem(menu, SWT.CASCADE);
    mntmAdd.addArmListener(this::addMenuArmed);
    mntmAdd.setText(Messages.scfgComponentMenuAdd);

    Menu menuAddList = new Menu(mntmAdd);
    mntmAdd.setMenu(menuAddList);

    mntmDelete = new MenuItem(menu, SWT.NONE);
    mntmDelete.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        deleteSelectedItem();
      }
    });
    mntmDelete.setText(Messages.scfgComponentMenuDelete);

    // Up and Down are never enabled or disabled by refreshMenuEnabled; their handlers do nothing
    // unless the selection holds a profile item.
    MenuItem menuItem = new MenuItem(menu, SWT.NONE);
    menuItem.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        upButtonSelected();
      }
    });
    menuItem.setText(Messages.scfgComponentMenuUp);

    MenuItem menuItem_1 = new MenuItem(menu, SWT.NONE);
    menuItem_1.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        downButtonSelected();
      }
    });
    menuItem_1.setText(Messages.scfgComponentMenuDown);

    // Expanding in both directions lets the detail fill the viewport. Scrollbars appear only once
    // the minimum size, recomputed after each rebuild, is larger than the visible area.
    scrolledComposite = new ScrolledComposite(sashForm, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    scrolledComposite.setExpandHorizontal(true);
    scrolledComposite.setExpandVertical(true);

    contentComposite = new Composite(scrolledComposite, SWT.NONE);
    FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
    contentComposite.setLayout(fillLayout);
    scrolledComposite.setContent(contentComposite);
    // This minimum is measured on the empty pane; each selection handler measures it again after
    // building a detail composite.
    scrolledComposite.setMinSize(contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

    treeViewer.setLabelProvider(new BleProfileLabelProvider());
    treeViewer.setContentProvider(new BleProfileContentProvider());
    // The tree and the detail pane start with equal widths.
    sashForm.setWeights(new int[] { 1, 1 });

    // Create Advertise tab item
    tbtmAdvertise = new TabItem(tabSettingFolder, SWT.NONE);
    tbtmAdvertise.setText(Messages.scfgComponentTabPeripheral);

    // Create sash form
    sashAdvertiseForm = new SashForm(tabSettingFolder, SWT.NONE);
    tbtmAdvertise.setControl(sashAdvertiseForm);

    treeAdvertiseViewer = new CheckboxTreeViewer(sashAdvertiseForm, SWT.CHECK | SWT.BORDER);
    // The three group nodes (advertising data, scan response data and advertising events) can
    // never be unchecked; the else branch re-checks them. For a leaf setting, the new checkbox
    // state is copied into the setting's own check status, which is what the model serialization
    // reads.
    treeAdvertiseViewer.addCheckStateListener(e -> {
        Object selection = e.getElement();
        if (!(selection instanceof AdvertisingData)
                && !(selection instanceof ScanResponseData)
                && !(selection instanceof AdvertisingEventsData)) {
            if (selection instanceof AdvertiseDataSettingInterface) {
                AdvertiseDataSettingInterface element =
                        (AdvertiseDataSettingInterface) selection;
                // The status is recorded before the Flags test, so the viewer shows the box
                // checked again while the status holds the value the user clicked.
                element.setCheckStatus(e.getChecked());
                // Flags in the advertising data always stay checked.
                if (selection instanceof FlagStatus
                        && element.getParent() instanceof AdvertisingData) {
                    treeAdvertiseViewer.setChecked(selection, true);
                } else {
                    if (currentPeripheralDetailComposite instanceof IContentRefreshable) {
                        IContentRefreshable cr = (IContentRefreshable) currentPeripheralDetailComposite;
                        cr.refreshContent();
                    }
                    // The advertising and scan response detail can change size when an item's
                    // check state changes, so it is laid out again and the scroll minimum is
                    // measured again.
                    if (currentPeripheralDetailComposite instanceof AdvertisingDataSettingComposite) {
                        contentAdvertiseComposite.layout();
                        scrolledAdvertiseComposite.setMinSize(
                                contentAdvertiseComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                    }
                    // Rebuilds the peripheral and central strings in the model and marks the
                    // configuration dirty.
                    notifyAdvertiseScanDataChanaged();
                }
            }
        } else {
            treeAdvertiseViewer.setChecked(selection, true);
        }
    });
    // Both checkbox trees use false here and expand two levels on input, like the profile tree.
    treeAdvertiseViewer.setExpandPreCheckFilters(false);
    treeAdvertiseViewer.setAutoExpandLevel(2);
    // Rebuilds the peripheral detail pane for the node that is now selected.
    treeAdvertiseViewer.addSelectionChangedListener(this::treeAdvertiseItemSelectionChanged);

    scrolledAdvertiseComposite = new ScrolledComposite(sashAdvertiseForm, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    scrolledAdvertiseComposite.setExpandHorizontal(true);
    scrolledAdvertiseComposite.setExpandVertical(true);

    contentAdvertiseComposite = new Composite(scrolledAdvertiseComposite, SWT.NONE);
    fillLayout = new FillLayout(SWT.HORIZONTAL);
    contentAdvertiseComposite.setLayout(fillLayout);
    scrolledAdvertiseComposite.setContent(contentAdvertiseComposite);
    scrolledAdvertiseComposite.setMinSize(contentAdvertiseComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

    treeAdvertiseViewer.setLabelProvider(new BleAdvertiseLabelProvider());
    treeAdvertiseViewer.setContentProvider(new BleAdvertiseContentProvider());
    sashAdvertiseForm.setWeights(new int[] { 1, 1 });

    // Create Scan tab item
    tbtmScan = new TabItem(tabSettingFolder, SWT.NONE);
    tbtmScan.setText(Messages.scfgComponentTabCentral);

    // Create sash form
    sashScanForm = new SashForm(tabSettingFolder, SWT.NONE);
    tbtmScan.setControl(sashScanForm);

    checkboxTreeScanViewer = new CheckboxTreeViewer(sashScanForm, SWT.CHECK | SWT.BORDER);
    // Entries in the filter-data list act like radio buttons. After the clicked setting records
    // its state, every other list entry is unchecked in both the viewer and the model, so at most
    // one stays checked. Example: entries A, B and C with B checked; checking C clears A and B and
    // leaves only C checked. Unchecking C leaves none checked. A clicked setting that is not in
    // the list also clears every entry.
    checkboxTreeScanViewer.addCheckStateListener(e -> {
        Object selection = e.getElement();
        if (!(selection instanceof ScanningData)
                && !(selection instanceof ConnectionData) 
                && !(selection instanceof FilterDataData)) {
            if (selection instanceof AdvertiseDataSettingInterface) {
                AdvertiseDataSettingInterface element =
                        (AdvertiseDataSettingInterface) selection;
                element.setCheckStatus(e.getChecked());
                // The cast needs the input that initializeUI sets; the listener assumes the
                // central tree has been initialized.
                ScanningDataHolder holder = (ScanningDataHolder) checkboxTreeScanViewer.getInput();
                List<AdvertiseDataSettingInterface> list =
                        holder.getFilterDataData().getFilterDataDataList();
                for (int i = 0; i < list.size(); i++) {
                    if (selection != list.get(i)) {
                        checkboxTreeScanViewer.setChecked(list.get(i), false);
                        list.get(i).setCheckStatus(false);
                    }
                }
                if (currentCentralDetailComposite instanceof IContentRefreshable) {
                    IContentRefreshable cr = (IContentRefreshable) currentCentralDetailComposite;
                    cr.refreshContent();
                }
                notifyAdvertiseScanDataChanaged();
            }
        } else {
            // The scanning, connection and filter group nodes are always forced back to checked.
            checkboxTreeScanViewer.setChecked(selection, true);
        }
    });
    checkboxTreeScanViewer.setExpandPreCheckFilters(false);
    checkboxTreeScanViewer.setAutoExpandLevel(2);
    // Rebuilds the central detail pane for the node that is now selected.
    checkboxTreeScanViewer.addSelectionChangedListener(this::treeScanItemSelectionChanged);

    scrolledScanComposite = new ScrolledComposite(sashScanForm, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    scrolledScanComposite.setExpandHorizontal(true);
    scrolledScanComposite.setExpandVertical(true);

    contentScanComposite = new Composite(scrolledScanComposite, SWT.NONE);
    fillLayout = new FillLayout(SWT.HORIZONTAL);
    contentScanComposite.setLayout(fillLayout);
    scrolledScanComposite.setContent(contentScanComposite);
    scrolledScanComposite.setMinSize(contentScanComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

    checkboxTreeScanViewer.setLabelProvider(new BleScanLabelProvider());
    checkboxTreeScanViewer.setContentProvider(new BleScanContentProvider());
    sashScanForm.setWeights(new int[] { 1, 1 });

    // Tool items appear in the order they are created, so Up and Down come after Add and Delete
    // even though they are built after the tabs.
    tltmUp = new ToolItem(toolBar, SWT.NONE);
    tltmUp.setToolTipText(Messages.scfgComponentButtonUp);
    tltmUp.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        upButtonSelected();
      }
    });

    tltmDown = new ToolItem(toolBar, SWT.NONE);
    tltmDown.setToolTipText(Messages.scfgComponentButtonDown);
    tltmDown.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        downButtonSelected();
      }
    });

    // These images are created here and owned by this composite, so the dispose listener frees
    // them. The shared workbench images set just below belong to the workbench and must not be
    // disposed.
    upImage = CpcPlugin.getImageDescriptor("resource/icons/buttonUp.png").createImage();
    downImage = CpcPlugin.getImageDescriptor("resource/icons/buttonDown.png").createImage();

    tltmAdd.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ADD));
    tltmDelete.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_DELETE));

    tltmUp.setImage(this.upImage);
    tltmDown.setImage(this.downImage);

    tltmExport = new ToolItem(toolBar, SWT.NONE);
    // A failed write is logged and reported in an error dialog instead of propagating out of the
    // SWT event loop.
    tltmExport.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        try {
          exportButtonSelected();
        } catch (IOException ex) {
          CpcPlugin.logException(ex);
          MessageDialog.openError(BleCustomProfileComposite.this.getShell(),
              com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogMessage,
              com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.E_QE002_0021);
        }
      }
    });
    // Export is enabled only while a service is selected; see refreshMenuEnabled.
    tltmExport.setText(Messages.scfgComponentButtonExport);

    tltmImport = new ToolItem(toolBar, SWT.NONE);
    // Any Exception from the import is caught, not only IOException, and is logged and reported
    // like export failures. The tree refresh runs only when the import succeeds.
    tltmImport.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(final SelectionEvent e) {

        try {
          importButtonSelected();
          notifyTreeContextChanged();
        } catch (Exception ex) {
          CpcPlugin.logException(ex);
          MessageDialog.openError(BleCustomProfileComposite.this.getShell(),
              com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogMessage,
              com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.E_QE002_0022);
        }
      }
    });
    tltmImport.setText(Messages.scfgComponentButtonImport);

    // Releases the resources this composite owns. Images are nulled so a repeated dispose cannot
    // free them twice.
    this.addDisposeListener((e) -> {
      if (this.upImage != null) {
        this.upImage.dispose();
        this.upImage = null;
      }
      if (this.downImage != null) {
        this.downImage.dispose();
        this.downImage = null;
      }
      // The drop-down menu belongs to the shell, so it is freed here with this composite.
      if (this.toolItemAddMenu != null) {
        this.toolItemAddMenu.dispose();
        this.toolItemAddMenu = null;
      }
    });
    // Data edited in one tab can feed the detail shown in another, so the newly shown tab's detail
    // is refreshed. The toolbar is enabled only on the Profile tab; until the first tab switch it
    // keeps its initial enabled state.
    this.tabSettingFolder.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // A TabFolder selection event carries the newly selected TabItem in e.item.
        TabItem ti = (TabItem) e.item;
        if (ti == tbtmAdvertise && currentPeripheralDetailComposite instanceof IContentRefreshable) {
          IContentRefreshable cr = (IContentRefreshable) currentPeripheralDetailComposite;
          cr.refreshContent();
        } else if (ti == tbtmScan && currentCentralDetailComposite instanceof IContentRefreshable) {
          IContentRefreshable cr = (IContentRefreshable) currentCentralDetailComposite;
          cr.refreshContent();
        }
        // Besides the whole-toolbar switch, individual items are also enabled or disabled through
        // refreshMenuEnabled.
        toolBar.setEnabled(ti == tbtmProfile);
      }
    });
  }

  /**
   * Notify tree content changed.
   */
  public void notifyTreeContextChanged() {

    // Refreshes only the profile tree and leaves the model untouched; the import handler calls it
    // after a successful import.
    this.treeViewer.refresh();
  }

  /**
   * Notify Profile content changed.
   */
  public void notifyProfileContentChanged() {

    // The normal path for edits; it always marks the configuration dirty.
    notifyProfileContentChanged(true);
  }

  /**
   * Notify Profile content changed.
   * 
   * @param setToDirty
   *          : setToDirty
   */
  public void notifyProfileContentChanged(final boolean setToDirty) {

    // The cast requires the input that initializeUI sets; calling this earlier fails.
    BleProfileDataHolder holder = (BleProfileDataHolder) (this.treeViewer.getInput());
    for (ProfileData pd : holder.getProfiles()) {
      updateGattServiceOutput(pd);
    }

    // With no profiles, or with a model that is not a BleDataModel, nothing is written to the
    // model, but the menu refresh and the dirty flag still apply.
    if (!holder.getProfiles().isEmpty() && qeConfiguration != null
        && qeConfiguration.getModel() instanceof BleDataModel) {
      BleDataModel model = (BleDataModel) qeConfiguration.getModel();
      // Only the first profile is serialized into the model, even when the holder has more than
      // one.
      model.setProfileData(holder.getProfiles().get(0).getSerializedData());
      model.updateProfileError(holder.hasError());

      IConfigurationIssueChecker checker =
          qeConfiguration.getAdapter(IConfigurationIssueChecker.class);
      if (checker != null) {
        checker.check();
      }
    }
    refreshMenuEnabled();

    if (setToDirty) {
      // There is no null check here, so setToDirty true requires that initializeUI has already
      // stored a configuration.
      this.qeConfiguration.setDirty(true);
    }
  }

  /**
   * Notify Advertise and scan data changed.
   */
  public void notifyAdvertiseScanDataChanaged() {
    
    // The normal path for peripheral and central edits; it always marks the configuration dirty.
    notifyAdvertiseScanDataChanaged(true);
  }

  /**
   * Notify Advertise and scan data changed.
   * 
   * @param setToDirty
   *          : setToDirty
   */
  public void notifyAdvertiseScanDataChanaged(final boolean setToDirty) {

    this.treeAdvertiseViewer.refresh();
    this.checkboxTreeScanViewer.refresh();
    if (qeConfiguration == null) {
      return;
    }
    if (qeConfiguration.getModel() instanceof BleDataModel) {
      BleDataModel model = (BleDataModel) qeConfiguration.getModel();

      // The data strings come from the managers' static builders, fed with the holders that are
      // the viewers' inputs, so both inputs must be set.
      AdvertisingDataHolder holderAd = (AdvertisingDataHolder) this.treeAdvertiseViewer.getInput();
      model.setPeripheralData(AdvertiseManager.createAdvertisingData(holderAd).toString());
      model.updatePeripheralError(holderAd.hasError());

      ScanningDataHolder holderSc = (ScanningDataHolder) this.checkboxTreeScanViewer.getInput();
      model.setCentralData(ScanningManager.createAdvertisingData(holderSc).toString());
      model.updateCentralError(holderSc.hasError());

      IConfigurationIssueChecker checker =
          qeConfiguration.getAdapter(IConfigurationIssueChecker.class);
      if (checker != null) {
        checker.check();
      }
    }
    // This is reached even when the model is not a BleDataModel, so the dirty flag can be set
    // without any data having been written.
    if (setToDirty) {
      this.qeConfiguration.setDirty(true);
    }
  }

  /**
   * Sets the SIG-adopted GATT service's server and client output flags to the logical OR of those
   * flags over all services that are neither GAP nor GATT. Example: services GAP, GATT, A with
   * server output and B with client output give GATT server true and client true; if A and B have
   * neither flag, both become false. Without a GATT service, nothing changes. If several GATT
   * services exist, only the last one found is updated.
   */
  private void updateGattServiceOutput(final ProfileData pd) {

    ServiceData gatt = null;
    boolean serverFound = false;
    boolean clientFound = false;
    for (ServiceData sd : pd.getServices()) {
      // A service marked as both GAP and GATT enters this branch and is still picked up as the
      // GATT service.
      if (sd.isSigAdoptedGapService() || sd.isSigAdoptedGattService()) {
        if (sd.isSigAdoptedGattService()) {
          gatt = sd;
        }
      } else {
        if (sd.isOutputServerSource()) {
          serverFound = true;
        }
        if (sd.isOutputClientSource()) {
          clientFound = true;
        }
      }
    }
    if (gatt != null) {
      gatt.setOutputServerSource(serverFound);
      gatt.setOutputClientSource(clientFound);
    }
  }

  /**
   * Fills the Add pop-up from the first selected profile node. A profile gets three entries (add
   * profile, new service, add service); a service or characteristic gets a new entry and an add
   * entry for its child type. With an empty selection the menu opens with no items. New entries
   * come from a template, while add entries open a dialog.
   */
  private void addToolItemSelected(final SelectionEvent e) {

    ToolItem addItem = (ToolItem) e.widget;

    // The menu is parented to the shell rather than the toolbar, so it is not freed along with the
    // toolbar; the dispose listener frees it.
    if (toolItemAddMenu == null) {
      toolItemAddMenu = new Menu(addItem.getParent().getShell());
    }

    // The old entries are disposed so the menu never keeps choices built for an earlier selection.
    List<MenuItem> list = Arrays.asList(toolItemAddMenu.getItems());
    for (MenuItem mi : list) {
      mi.dispose();
    }

    IStructuredSelection selects = this.treeViewer.getStructuredSelection();
    Object obj = selects.getFirstElement();

    // obj is captured by the listeners below, so each entry acts on the node that was selected
    // when the menu was built, not when the entry is clicked.
    if (obj instanceof ProfileData) {
      MenuItem mi = new MenuItem(toolItemAddMenu, SWT.NONE);
      mi.setText(Messages.scfgComponentMenuAddProfile);
      mi.addSelectionListener(new SelectionAdapter() {

        @Override
        public void widgetSelected(final SelectionEvent e) {

          addProfileMenuSelected((ProfileData) obj);
        }
      });
    }
    if (obj instanceof IParentBleProfileDataItem) {
      MenuItem mi = new MenuItem(toolItemAddMenu, SWT.NONE);
      if (obj instanceof ProfileData) {
        mi.setText(Messages.scfgComponentMenuNewService);
      } else if (obj instanceof ServiceData) {
        mi.setText(Messages.scfgComponentMenuNewCharacteristic);
      } else if (obj instanceof CharacteristicData) {
        mi.setText(Messages.scfgComponentMenuNewDescriptor);
      }
      mi.addSelectionListener(new SelectionAdapter() {

        @Override
        public void widgetSelected(final SelectionEvent e) {

          newProfileItemMenuSelected((IParentBleProfileDataItem) obj);
        }
      });

    }
    if (obj instanceof IParentBleProfileDataItem) {
      MenuItem mi = new MenuItem(toolItemAddMenu, SWT.NONE);
      if (obj instanceof ProfileData) {
        mi.setText(Messages.scfgComponentMenuAddService);
      } else if (obj instanceof ServiceData) {
        mi.setText(Messages.scfgComponentMenuAddCharacteristic);
      } else if (obj instanceof CharacteristicData) {
        mi.setText(Messages.scfgComponentMenuAddDescriptor);
      }
      mi.addSelectionListener(new SelectionAdapter() {

        @Override
        public void widgetSelected(final SelectionEvent e) {

          addProfileItemMenuSelected((IParentBleProfileDataItem) obj);
        }
      });
    }

    // Places the menu at the bottom-left corner of the tool item. The bounds are relative to the
    // toolbar, so they are converted to display coordinates, which Menu.setLocation expects.
    Rectangle rect = addItem.getBounds();
    Point pt = new Point(rect.x, rect.y + rect.height);
    pt = toolBar.toDisplay(pt);
    toolItemAddMenu.setLocation(pt.x, pt.y);
    toolItemAddMenu.setVisible(true);
  }

  /**
   * Builds the context submenu with the same entries and rules as addToolItemSelected. It runs
   * when the cascade item is armed, so the choices match the node selected when the submenu opens.
   */
  private void addMenuArmed(final ArmEvent e) {

    MenuItem addMenuItem = (MenuItem) e.widget;
    Menu menu = addMenuItem.getMenu();

    List<MenuItem> list = Arrays.asList(menu.getItems());
    for (MenuItem mi : list) {
      mi.dispose();
    }

    IStructuredSelection selects = this.treeViewer.getStructuredSelection();
    Object obj = selects.getFirstElement();

    if (obj instanceof ProfileData) {
      MenuItem mi = new MenuItem(menu, SWT.NONE);
      mi.setText(Messages.scfgComponentMenuAddProfile);
      mi.addSelectionListener(new SelectionAdapter() {

        @Override
        public void widgetSelected(final SelectionEvent e) {

          addProfileMenuSelected((ProfileData) obj);
        }
      });
    }
    if (obj instanceof IParentBleProfileDataItem) {
      MenuItem mi = new MenuItem(menu, SWT.NONE);
      if (obj instanceof ProfileData) {
        mi.setText(Messages.scfgComponentMenuNewService);
      } else if (obj instanceof ServiceData) {
        mi.setText(Messages.scfgComponentMenuNewCharacteristic);
      } else if (obj instanceof CharacteristicData) {
        mi.setText(Messages.scfgComponentMenuNewDescriptor);
      }
      mi.addSelectionListener(new SelectionAdapter() {

        @Override
        public void widgetSelected(final SelectionEvent e) {

          newProfileItemMenuSelected((IParentBleProfileDataItem) obj);
        }
      });

    }
    if (obj instanceof IParentBleProfileDataItem) {
      MenuItem mi = new MenuItem(menu, SWT.NONE);
      if (obj instanceof ProfileData) {
        mi.setText(Messages.scfgComponentMenuAddService);
      } else if (obj instanceof ServiceData) {
        mi.setText(Messages.scfgComponentMenuAddCharacteristic);
      } else if (obj instanceof CharacteristicData) {
        mi.setText(Messages.scfgComponentMenuAddDescriptor);
      }
      mi.addSelectionListener(new SelectionAdapter() {

        @Override
        public void widgetSelected(final SelectionEvent e) {

          addProfileItemMenuSelected((IParentBleProfileDataItem) obj);
        }
      });
    }
  }

  /**
   * Opens the add dialog on the user custom profile holder. If the user picks a profile, each of
   * its services is copied into the selected profile; the picked profile itself is not added. The
   * selected profile and every copied service are expanded, the model is updated, and the last
   * copied service is selected.
   */
  private void addProfileMenuSelected(final ProfileData selected) {

    BleProfileDataHolder parent = BleProfileManager.getInstance().getUserCustomProfileDataHolder();
    AddProfileDialog dialog = new AddProfileDialog(getShell(), parent,
        BleProfileManager.getInstance().getDefaultDataForItem(parent));
    if (dialog.open() == Window.OK) {
      if (dialog.getSelectedData() instanceof ProfileData) {
        ProfileData profile = (ProfileData) dialog.getSelectedData();

        List<ServiceData> addedList = new ArrayList<ServiceData>();
        for (ServiceData sd : profile.getServices()) {
          // Each copy is parented to the selected profile before it is attached, so the copies do
          // not share the dialog's objects.
          ServiceData copied = sd.createCopiedData(selected, true);
          addedList.add(copied);
          selected.addChild(copied);
        }
        // setExpandedElements collapses every node that is not listed, so the current expansion is
        // read first and the new nodes are added to it.
        List<Object> expandedList = new ArrayList<Object>(Arrays.asList(treeViewer.getExpandedElements()));
        if (!expandedList.contains(selected)) {
          expandedList.add(selected);
        }
        expandedList.addAll(addedList);
        treeViewer.setExpandedElements(expandedList.toArray());

        // The SIG-adopted table is refreshed while the profile's detail is still shown, before the
        // selection moves to a new service and that detail is replaced.
        notifyServiceAddedOrRemoved();
        notifyProfileContentChanged();
        // The tree must show the new nodes before setSelection can find them.
        treeViewer.refresh();

        // A profile with no services adds nothing, so the selection is left as it was.
        if (!addedList.isEmpty()) {
          StructuredSelection selection = new StructuredSelection(addedList.get(addedList.size() - 1));
          treeViewer.setSelection(selection);
        }
      }
    }
  }

  /**
   * Opens the add dialog with defaults for the parent's child type, copies the chosen item under
   * the parent and selects it. Selecting the copy fires treeItemSelectionChanged, which shows the
   * copy's own detail. Only services are auto-expanded; a new characteristic or descriptor is not.
   */
  private void addProfileItemMenuSelected(final IParentBleProfileDataItem parent) {

    AddProfileDialog dialog = new AddProfileDialog(getShell(), parent,
        BleProfileManager.getInstance().getDefaultDataForItem(parent));
    if (dialog.open() == Window.OK) {
      IBleProfileDataItem item = ProfileUtil.createCopiedData(dialog.getSelectedData(), parent, true);
      parent.addChild(item);
      List<Object> expandedList = new ArrayList<Object>(Arrays.asList(treeViewer.getExpandedElements()));
      if (!expandedList.contains(parent)) {
        expandedList.add(parent);
      }
      if (item instanceof ServiceData) {
        expandedList.add(item);
      }
      treeViewer.setExpandedElements(expandedList.toArray());

      // Only adding a service to a profile changes the profile detail's SIG-adopted table.
      if (parent instanceof ProfileData) {
        notifyServiceAddedOrRemoved();
      }

      notifyProfileContentChanged();
      treeViewer.refresh();
      StructuredSelection selection = new StructuredSelection(item);
      treeViewer.setSelection(selection);
    }
  }

  /**
   * Like addProfileItemMenuSelected but without a dialog: the child is copied from the template
   * that BleProfileManager gives for the parent, then attached, expanded if it is a service,
   * synced to the model and selected.
   */
  private void newProfileItemMenuSelected(final IParentBleProfileDataItem parent) {

    IBleProfileDataItem item = ProfileUtil.createCopiedData(
        BleProfileManager.getInstance().getNewDataForItem(parent), parent, true);
    parent.addChild(item);
    List<Object> expandedList = new ArrayList<Object>(Arrays.asList(treeViewer.getExpandedElements()));
    if (!expandedList.contains(parent)) {
      expandedList.add(parent);
    }
    if (item instanceof ServiceData) {
      expandedList.add(item);
    }
    treeViewer.setExpandedElements(expandedList.toArray());

    if (parent instanceof ProfileData) {
      notifyServiceAddedOrRemoved();
    }

    notifyProfileContentChanged();
    treeViewer.refresh();
    StructuredSelection selection = new StructuredSelection(item);
    treeViewer.setSelection(selection);
  }

  /**
   * Removes every selected profile node from its own parent; each selected item must have a
   * non-null parent. The model is synced once after all removals, not once per item.
   */
  private void deleteSelectedItem() {

    IStructuredSelection selections = treeViewer.getStructuredSelection();
    // The selection is copied to a list before any removal, so the tree changes made by
    // removeChild cannot affect the loop.
    List<Object> targetList = Arrays.asList(selections.toArray());

    for (Object target : targetList) {
      if (target instanceof IBleProfileDataItem) {
        IBleProfileDataItem item = (IBleProfileDataItem) target;
        IParentBleProfileDataItem parent = item.getParent();
        parent.removeChild(item);
        if (parent instanceof ProfileData) {
          notifyServiceAddedOrRemoved();
        }
      }
    }

    notifyProfileContentChanged();
    treeViewer.refresh();
  }

  /**
   * Moves the first selected node one step earlier among its siblings and refreshes only that
   * parent's subtree. The model sync and the dirty flag run even when nothing was selected or
   * moved.
   */
  private void upButtonSelected() {

    IStructuredSelection selections = treeViewer.getStructuredSelection();
    Object obj = selections.getFirstElement();

    if (obj instanceof IBleProfileDataItem) {
      IBleProfileDataItem item = (IBleProfileDataItem) obj;
      if (item.getParent() != null) {
        item.getParent().moveUp(item);
        treeViewer.refresh(item.getParent());
      }
    }
    notifyProfileContentChanged();
  }

  /**
   * Mirrors upButtonSelected but moves the node one step later among its siblings.
   */
  private void downButtonSelected() {

    IStructuredSelection selections = treeViewer.getStructuredSelection();
    Object obj = selections.getFirstElement();

    if (obj instanceof IBleProfileDataItem) {
      IBleProfileDataItem item = (IBleProfileDataItem) obj;
      if (item.getParent() != null) {
        item.getParent().moveDown(item);
        treeViewer.refresh(item.getParent());
      }
    }
    notifyProfileContentChanged();
  }

  /**
   * Asks for a JSON file, confirming before it overwrites an existing one, and writes the first
   * selected service's definition to it. Cancelling returns null and writes nothing, as does a
   * selection that is not a service.
   */
  private void exportButtonSelected() throws IOException {

    FileDialog dlg = new FileDialog(getShell(), SWT.SAVE);
    dlg.setOverwrite(true);
    dlg.setFilterExtensions(new String[] {
        com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogFileSelectFilterExtensionsJson });
    dlg.setFilterNames(new String[] {
        com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogFileSelectFilterNameJson });
    dlg.setText(com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogFileSelectExportService);
    String file = dlg.open();
    if (file != null) {
      File f = new File(file);

      IStructuredSelection sel = treeViewer.getStructuredSelection();
      Object obj = sel.getFirstElement();

      if (obj instanceof ServiceData) {
        ServiceData sd = (ServiceData) obj;
        sd.writeToServiceDefinitionFile(f, false);
      }
    }
  }

  /**
   * Reads one service from a chosen JSON file and appends a copy to the manager's default profile,
   * not to the selected node. The model sync and the tree refresh also run when the dialog is
   * cancelled.
   */
  private void importButtonSelected() throws IOException {

    FileDialog dlg = new FileDialog(getShell(), SWT.OPEN);
    dlg.setFilterExtensions(new String[] {
        com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogFileSelectFilterExtensionsJson });
    dlg.setFilterNames(new String[] {
        com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogFileSelectFilterNameJson });
    dlg.setText(com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages.dialogFileSelectImoprtService);
    String file = dlg.open();
    if (file != null) {
      File f = new File(file);

      // A read failure escapes as an exception to the tool item's handler, which logs it and shows
      // the import error.
      ServiceData sd = BleProfileManager.readServiceFromJsonFile(f, false);
      ProfileData pd = BleProfileManager.getInstance().getDefaultProfileData();
      pd.addService(sd.createCopiedData(pd, true));
      notifyServiceAddedOrRemoved();
    }

    notifyProfileContentChanged();
    treeViewer.refresh();
  }

  @Override
  protected void checkSubclass() {
    // Disable the check that prevents subclassing of SWT components
  }

  /**
   * Initialize the UI with the given configuration.
   * 
   * @param config
   *          : QEConfiguration
   */
  public void initializeUI(final QEConfiguration config) {
    this.qeConfiguration = config;
    // No node is selected yet, so add, delete and export start disabled.
    refreshMenuEnabled(null);

    // Initialize User Custom Profile tab
    BleProfileManager.getInstance().initialize(this.qeConfiguration);
    BleProfileDataHolder holder = BleProfileManager.getInstance().getUserCustomProfileDataHolder();
    AdvertiseManager.getInstance()
        .initialize(this.qeConfiguration, holder.getProfiles().get(0));
    ScanningManager.getInstance()
        .initialize(this.qeConfiguration, holder.getProfiles().get(0));
    this.treeViewer.setInput(holder);
    // Writes the initial profile data into the model, which sets the GATT output flags, without
    // setting the dirty flag.
    notifyProfileContentChanged(false);
    this.treeViewer.refresh();

    // Initialize Peripheral tab
    AdvertisingDataHolder holderAd = AdvertiseManager.getInstance().getHolder();
    this.treeAdvertiseViewer.setInput(holderAd);
    // Group nodes are checked explicitly, since the check listener only re-checks them after a
    // click.
    this.treeAdvertiseViewer.setChecked(holderAd.getAdvertisingData(), true);
    this.treeAdvertiseViewer.setChecked(holderAd.getScanResponseData(), true);
    this.treeAdvertiseViewer.setChecked(holderAd.getAdvertisingEventsData(), true);
    List<AdvertiseDataSettingInterface> listAd = holderAd.getDataList();
    // The first item is always checked.
    this.treeAdvertiseViewer.setChecked(listAd.get(0), true);
    // The remaining items start from their stored check status; getDataList must hold at least one
    // entry for the forced check above.
    for (int i = 1; i < listAd.size(); i++) {
      this.treeAdvertiseViewer.setChecked(listAd.get(i), listAd.get(i).getCheckStatus());
    }

    // Initialize Central tab
    ScanningDataHolder holderSc = ScanningManager.getInstance().getHolder();
    this.checkboxTreeScanViewer.setInput(holderSc);
    this.checkboxTreeScanViewer.setChecked(holderSc.getScanningData(), true);
    this.checkboxTreeScanViewer.setChecked(holderSc.getFilterDataData(), true);
    this.checkboxTreeScanViewer.setChecked(holderSc.getConnectionData(), true);
    List<AdvertiseDataSettingInterface> listSc = holderSc.getDataList();
    // Unlike the peripheral list, every central item, including the first, takes its stored check
    // status.
    for (int i = 0; i < listSc.size(); i++) {
      this.checkboxTreeScanViewer.setChecked(listSc.get(i), listSc.get(i).getCheckStatus());
    }
    // Notify data has updated to BleDataModel
    notifyAdvertiseScanDataChanaged(false);
  }

  /**
   * Disposes the old profile detail and builds one for the first selected node, then updates the
   * action enablement for that node. An empty selection disables the actions; a selection that is
   * not a profile item leaves them as they were. The pane is laid out and measured again so the
   * scrollbars fit the new detail.
   */
  private void treeItemSelectionChanged(final SelectionChangedEvent event) {

    for (Control c : contentComposite.getChildren()) {
      c.dispose();
    }
    currentDetailComposite = null;

    IStructuredSelection selection = event.getStructuredSelection();
    if (selection != null) {
      Object obj = selection.getFirstElement();
      if (obj instanceof IBleProfileDataItem) {
        IBleProfileDataItem item = (IBleProfileDataItem) obj;
        currentDetailComposite = getDetailSettingComposite(item, contentComposite);
        refreshMenuEnabled(item);
      } else if (obj == null) {
        refreshMenuEnabled(null);
      }
    }
    contentComposite.layout();
    scrolledComposite.setMinSize(contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
  }

  /**
   * Same rebuild as the profile pane for the peripheral tree. The static type
   * IBleAdvertiseDataItem selects the advertise overload of getDetailSettingComposite; no action
   * enablement is touched.
   */
  private void treeAdvertiseItemSelectionChanged(final SelectionChangedEvent event) {

    for (Control c : contentAdvertiseComposite.getChildren()) {
      c.dispose();
    }
    currentPeripheralDetailComposite = null;

    IStructuredSelection selection = event.getStructuredSelection();
    if (selection != null) {
      Object obj = selection.getFirstElement();
      if (obj instanceof IBleAdvertiseDataItem) {
        IBleAdvertiseDataItem item = (IBleAdvertiseDataItem) obj;
        currentPeripheralDetailComposite = getDetailSettingComposite(item, contentAdvertiseComposite);
      }
    }
    contentAdvertiseComposite.layout();
    scrolledAdvertiseComposite.setMinSize(contentAdvertiseComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
  }

  /**
   * Same rebuild for the central tree, with the scanning, connection and filter nodes handled by
   * the advertise overload.
   */
  private void treeScanItemSelectionChanged(final SelectionChangedEvent event) {

    for (Control c : contentScanComposite.getChildren()) {
      c.dispose();
    }
    currentCentralDetailComposite = null;

    IStructuredSelection selection = event.getStructuredSelection();
    if (selection != null) {
      Object obj = selection.getFirstElement();
      if (obj instanceof IBleAdvertiseDataItem) {
        IBleAdvertiseDataItem item = (IBleAdvertiseDataItem) obj;
        currentCentralDetailComposite = getDetailSettingComposite(item, contentScanComposite);
      }
    }
    contentScanComposite.layout();
    scrolledScanComposite.setMinSize(contentScanComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
  }

  /**
   * Uses the current profile selection. When that selection is not a profile item, the actions
   * keep their previous state.
   */
  private void refreshMenuEnabled() {

    IStructuredSelection selection = this.treeViewer.getStructuredSelection();
    Object obj = selection.getFirstElement();
    if (obj instanceof IBleProfileDataItem) {
      refreshMenuEnabled((IBleProfileDataItem) obj);
    }
  }

  /**
   * Null disables add, delete and export. Otherwise add needs an editable node that is not a
   * descriptor, since descriptors are leaves. Delete follows canDelete, and export needs a
   * service. Up and Down are not changed here.
   */
  private void refreshMenuEnabled(final IBleProfileDataItem item) {

    if (item == null) {
      this.tltmAdd.setEnabled(false);
      this.mntmAdd.setEnabled(false);
      this.tltmDelete.setEnabled(false);
      this.mntmDelete.setEnabled(false);
      this.tltmExport.setEnabled(false);
    } else {
      this.tltmAdd.setEnabled(item.canEdit() && !(item instanceof DescriptorData));
      this.mntmAdd.setEnabled(item.canEdit() && !(item instanceof DescriptorData));
      this.tltmDelete.setEnabled(item.canDelete());
      this.mntmDelete.setEnabled(item.canDelete());
      this.tltmExport.setEnabled(item instanceof ServiceData);
    }
  }

  /**
   * Only a profile detail shows the SIG-adopted table; with any other detail, or none, this does
   * nothing.
   */
  private void notifyServiceAddedOrRemoved() {

    if (currentDetailComposite instanceof ProfileDataSettingComposite) {
      ProfileDataSettingComposite pdsc = (ProfileDataSettingComposite) currentDetailComposite;
      pdsc.refreshSigAdoptedProfileTable();
    }
  }

  /**
   * Picks the editor class for a profile node. Any other type returns null, which leaves the pane
   * empty and the matching current-detail field null.
   */
  private Composite getDetailSettingComposite(final IBleProfileDataItem data, final Composite parent) {
    Composite composite = null;
    if (data instanceof ProfileData) {
      composite = new ProfileDataSettingComposite(parent, SWT.NONE, (ProfileData) data, BleCustomProfileComposite.this);
    } else if (data instanceof ServiceData) {
      composite = new ServiceDataSettingComposite(parent, SWT.NONE, (ServiceData) data, BleCustomProfileComposite.this);
    } else if (data instanceof CharacteristicData) {
      composite = new CharacteristicDataSettingComposite(parent, SWT.NONE, (CharacteristicData) data,
          BleCustomProfileComposite.this);
    } else if (data instanceof DescriptorData) {
      composite =
          new DescriptorDataSettingComposite(parent, SWT.NONE, (DescriptorData) data, BleCustomProfileComposite.this);
    }
    return composite;
  }
  /**
   * Advertising data and scan response data share one editor class. Individual AD settings go to
   * the AdvertiseDataSettingInterface overload; the cast selects that overload at compile time, so
   * this is not recursion. Unmatched types return null.
   */
  private Composite getDetailSettingComposite(final IBleAdvertiseDataItem data, final Composite parent) {
    Composite composite = null;
    if (data instanceof AdvertisingData) {
      composite = new AdvertisingDataSettingComposite(parent, data);
    } else if (data instanceof ScanResponseData) {
      composite = new AdvertisingDataSettingComposite(parent, data);
    } else if (data instanceof AdvertisingEventsData) {
      composite = new AdvertisingEventsDataSettingComposite(parent, (AdvertisingEventsData) data,
          BleCustomProfileComposite.this);
    } else if (data instanceof ScanningData) {
      composite = new ScanningDataSettingComposite(parent, (ScanningData) data, BleCustomProfileComposite.this);
    } else if (data instanceof ConnectionData) {
      composite = new ConnectionDataComposite(parent, SWT.NONE, (ConnectionData) data, BleCustomProfileComposite.this);
    } else if (data instanceof FilterDataData) {
      composite = new FilterDataDataComposite(parent, SWT.NONE);
    } else if (data instanceof AdvertiseDataSettingInterface) {
      composite = getDetailSettingComposite((AdvertiseDataSettingInterface) data, parent);
    }
    return composite;
  }

  /**
   * Chooses an editor by the setting's AD type, and each cast assumes that the AD type matches the
   * setting's status class. The service-UUID editors also receive the first profile from the
   * profile tree's input, so that input must be set. An AD type with no branch returns null.
   */
  private Composite getDetailSettingComposite(final AdvertiseDataSettingInterface data, final Composite parent) {

    Composite composite = null;
    BleProfileDataHolder profileHolder = (BleProfileDataHolder) treeViewer.getInput();
    ProfileData profileData = profileHolder.getProfiles().get(0);

    EnumAdType type = data.getAdType();
    if (type.equals(EnumAdType.FLAGS)) {
      composite = new FlagsDataSettingComposite(parent, (FlagStatus) data,
          BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.LOCAL_NAME)) {
      composite = new LocalNameDataSettingComposite(parent, (LocalNameStatus) data,
          BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.SERVICE_CLASS_UUIDS)) {
      composite = new ServiceClassUUIDsDataSettingComposite(parent, SWT.NONE,
          profileData, (ServiceClassUUIDsStatus) data, BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.TX_POEWR_LEVEL)) {
      composite = new TxPowerLevelDataSettingComposite(parent, SWT.NONE, (TxPowerLevelStatus) data,
          BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.SLAVE_CONNECTION_INTERVAL_RANGE)) {
      composite = new SlaveConnectionIntervalRangeDataSettingComposite(parent,
          (SlaveConnectionIntervalRangeStatus) data, BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.SERVICE_SOLICITATION_UUIDS)) {
      composite = new ServiceSolicitationUUIDsDataSettingComposite(parent, SWT.NONE,
          profileData, (ServiceSolicitationUUIDsStatus) data, BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.SERVICE_DATA)) {
      composite = new ServiceDataDataSettingComposite(parent, SWT.NONE, (ServiceDataDataStatus) data,
          BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.PUBLIC_TARGET_ADDRESS)) {
      composite = new PublicTargetAddressDataSettingComposite(parent, SWT.NONE,
          (PublicTargetAddressStatus) data, BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.RANDOM_TARGET_ADDRESS)) {
      composite = new RandomTargetAddressDataSettingComposite(parent, SWT.NONE,
          (RandomTargetAddressStatus) data, BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.APPEARANCE)) {
      composite = new AppearanceDataSettingComposite(parent, (AppearanceStatus) data,
          BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.ADVERTISING_INTERVAL)) {
      composite = new AdvertisingIntervalDataSettingComposite(parent, SWT.NONE,
          (AdvertisingIntervalStatus) data, BleCustomProfileComposite.this);
    } else if (type.equals(EnumAdType.MANUFACTURER_SPECIFIC_DATA)) {
      composite = new ManufacturerSpecificDataDataSettingComposite(parent,
          (ManufacturerSpecificDataStatus) data, BleCustomProfileComposite.this);
    }
    return composite;
  }

}
