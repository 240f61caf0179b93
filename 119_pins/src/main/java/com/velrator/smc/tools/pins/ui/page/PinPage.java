/*
 * Provides the pin configuration page of a project editor and builds the pin sections of the
 * project report. initialize fetches the project's pin allocator and registers the page with
 * PinPageService. createContents builds only an outer composite with a hint area; the tab folder
 * with the function and pin-number views is built on the first switchPage to this page's id.
 * Report generation first offers a tree of selectable filters (getReportItem) and then turns the
 * selected filters into a board-default table plus one device-specific pin table set. refreshModel
 * and refreshContent swap in a fresh allocator and push it into every view, while
 * startMonitorModel and stopMonitorModel manage view monitoring and a static set of event handlers
 * shared by all open pin pages.
 */
package com.velrator.smc.tools.pins.ui.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.ImageItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.board.PinBoardSource;
import com.velrator.smc.tools.pins.extend.rzg.ExtendedPinFunctionModel;
import com.velrator.smc.tools.pins.extend.rzg.GroupAssignedTreeViewWrapper;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.sbd.SbdSupport;
import com.velrator.smc.tools.pins.toolbar.ToolbarService;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.PinPageService;
import com.velrator.smc.tools.pins.ui.evenhandler.PackageViewCoreUpdateEventHandler;
import com.velrator.smc.tools.pins.ui.evenhandler.PackageViewPinUpdateEventHandler;
import com.velrator.smc.tools.pins.ui.evenhandler.PackageViewPreferenceUpdateEventHandler;
import com.velrator.smc.tools.pins.ui.evenhandler.PinPageHintUpdateEventHandler;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.view.PinViewService;
import com.velrator.smc.tools.pins.ui.view.list.FunctionListViewWrapper;
import com.velrator.smc.tools.pins.ui.view.list.NumberListViewWrapper;
import com.velrator.smc.tools.pins.ui.view.list.rzg.PinProjectPrefSettingSupport;
import com.velrator.smc.tools.pins.ui.view.top.PackageWrapper;
import com.velrator.smc.tools.pins.ui.view.tree.AssignedTreeViewWrapper;
import com.velrator.smc.tools.pins.ui.view.tree.LockedTreeViewWrapper;
import com.velrator.smc.tools.pins.ui.view.tree.TreeViewWrapper;
import com.velrator.smc.tools.pins.ui.viewmodel.PinFunctionDataModel;
import com.velrator.smc.tools.pins.ui.viewmodel.PinNumberDataModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.utility.AbstractServiceWriter;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.utility.AbstractEventHandler;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.WritableImage;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * One instance is registered per project in PinPageService by initialize. It is both the editor
 * page and the model monitor, so the same object receives page switches and model refresh calls.
 */
public class PinPage implements IConfigurationPage, IModelMonitor {
    // Page properties
    private static final String PAGE_ID = "Pin"; //$NON-NLS-1$

    private static final String PAGE_NAME = Messages.Pins_Pins;
    private static final String PAGE_DESCRIPTION = Messages.Pins_PinsConfiguration;

    /**
     * getReportSectionContent compares the device group name against this prefix to choose the
     * column layout with drive, voltage and interrupt columns.
     */
    private static final String RCAR = "RCar"; //$NON-NLS-1$

    /**
     * Resolved against this class's own location by getClass().getResource and passed, together
     * with the Japanese variant, to every TableX the page builds.
     */
    private static final String PIN_MSG_EN = "../international/messages.properties"; //$NON-NLS-1$
    private static final String PIN_MSG_JP = "../international/messages_ja.properties"; //$NON-NLS-1$

    /**
     * Event handlers shared by all pin pages.
     */
    private static List<AbstractEventHandler> eventHandlers = null;

    // Page content
    private ISMCProject project;
    /**
     * Null until initialize succeeds; after an IOException there it stays null, isDirty reports
     * false and createControls builds no widgets. refreshModel replaces it and dispose clears it.
     */
    private IPinAllocator allocator;

    /**
     * The tree, both list wrappers, tabFolder and tbtmNumberList stay null until the first
     * switchPage to this page, so methods that may run earlier check them for null.
     */
    private TreeViewWrapper treeView;
    private NumberListViewWrapper numberList;
    private FunctionListViewWrapper functionList;
    private Composite parent;
    private Composite composite;
    private TabFolder tabFolder;
    private TabItem tbtmNumberList;
    /**
     * Set after the first lazy build so later visits to the page only refresh the existing
     * widgets.
     */
    private boolean isInit = false;

    /**
     * Kept so refreshModel can attach the same dirty callback to the replacement allocator.
     */
    private IEditorPageSupport editorCallback;

    // Pin page hint
    private PinPageHint pinPageHint;

    /**
     * Created last in createControls because it needs both list wrappers; refreshContent skips it
     * while the page has never been shown.
     */
    private PinProjectPrefSettingSupport toolPrefItems;

    // Common report items for the pin number list
    private static enum CommonReportNumberItem {
        /**
         * A pin counts as used when its function text differs from the not-assigned message and
         * its remark is not the read-only message.
         */
        USED_PIN(Messages.CommonReportItem_UsedPins,
                model -> !model.getPinFunction().equals(Messages.Pins_NotAssigned)
                        && !model.getPinRemarks().equals(Messages.Pins_ReadOnly)),
        /**
         * Selects any pin with a non-empty comment, regardless of whether it is used, unused or
         * read-only.
         */
        COMMENT_PIN(Messages.CommonReportItem_CommentPins, model -> !model.getComments().isEmpty()),
        /**
         * Read-only pins land only here. USED_PIN and UNUSED_PIN both exclude them, so every other
         * pin falls into exactly one of those two.
         */
        POWER_SUPPLY_PIN(Messages.CommonReportItem_SupplyPins,
                model -> model.getPinRemarks().equals(Messages.Pins_ReadOnly)),
        /**
         * Exact complement of USED_PIN among pins whose remark is not read-only.
         */
        UNUSED_PIN(Messages.CommonReportItem_UnusedPins,
                model -> model.getPinFunction().equals(Messages.Pins_NotAssigned)
                        && !model.getPinRemarks().equals(Messages.Pins_ReadOnly)),
        /**
         * Selects pins whose number model reports itself visible.
         */
        FILTERED_PIN(Messages.CommonReportItem_PinNumberFilteredPins, model -> model.isVisible());

        /**
         * The label is both the title of the report child and the key getReportItem uses to find
         * USED_PIN again for default selection.
         */
        private String label;
        private Predicate<PinNumberModel> predicate;

        private CommonReportNumberItem(String label, Predicate<PinNumberModel> predicate) {
            this.label = label;
            this.predicate = predicate;
        }

        /**
         * Called from isReportItem with the enum constant that was stored as the report child's
         * data.
         */
        private boolean test(PinNumberModel model) {
            return predicate.test(model);
        }
    }

    /**
     * Function-list counterpart of the number filters. Its single constant reuses the FILTERED_PIN
     * name, but it has its own label and tests PinFunctionModel instead.
     */
    private static enum CommonReportFunctionItem {
        FILTERED_PIN(Messages.CommonReportItem_PinFunctionFilteredPins, model -> model.isVisible());

        private String label;
        private Predicate<PinFunctionModel> predicate;

        private CommonReportFunctionItem(String label, Predicate<PinFunctionModel> predicate) {
            this.label = label;
            this.predicate = predicate;
        }

        private boolean test(PinFunctionModel model) {
            return predicate.test(model);
        }
    }

    /**
     * Null until createContents has run.
     */
    public PinPageHint getPinPageHint() {
        return pinPageHint;
    }

    public static final String ID = "com.velrator.tools.smc.pins.ui.page.PinPage"; //$NON-NLS-1$
    
    
    @Override
    public String getPageId() {
        return PAGE_ID;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getPageDescription() {
        return PAGE_DESCRIPTION;
    }

    @Override
    public Control createContents(Composite parent) {
        // Kept for the display, the colours and the wait cursor used during the lazy build in
        // switchPage.
        this.parent = parent;
        composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        composite.setLayout(gridLayout);
        composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        pinPageHint = new PinPageHint(composite, this);
        return composite;
    }

    /**
     * Returns without creating anything when initialize failed to obtain an allocator. treeView
     * then stays null, and switchPage stops before refreshing views.
     */
    private void createControls() {
        if (allocator == null) {
            return;
        }
        // Tabs sit at the bottom. The function-list tab is created first and the pin-number tab
        // second, which fixes their order in the folder.
        tabFolder = new TabFolder(composite, SWT.BOTTOM);
        GridData gd_tabFolder = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        tabFolder.setLayoutData(gd_tabFolder);
        composite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        TabItem tbtmFunctionList = new TabItem(tabFolder, SWT.NONE);
        // The form toolkit lives as long as the tab folder: the dispose listener releases it when
        // the folder is disposed.
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        tabFolder.addDisposeListener(e -> toolkit.dispose());
        tbtmFunctionList.setText(Messages.Pins_FunctionList);

        Composite functionComposite = new Composite(tabFolder, SWT.NONE);
        functionComposite.setLayout(new GridLayout());

        // Sash form
        SashForm sashForm = new SashForm(functionComposite, SWT.NONE);
        GridData sashFormLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        // Zero size hints stop the sash's own preferred size from forcing the grid wider or
        // taller, so it only takes the space the grab flags give it.
        sashFormLayoutData.heightHint = 0;
        sashFormLayoutData.widthHint = 0;
        sashForm.setLayoutData(sashFormLayoutData);

        // Left pane of the sash, holding the pin tree chosen by createTreeComposite.
        Form leftForm = toolkit.createForm(sashForm);
        leftForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        Composite leftComposite = leftForm.getBody();
        leftComposite.setLayout(new FillLayout());
        leftForm.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

        // PINs Tree view
        createTreeComposite(toolkit, leftComposite);

        // Right pane of the sash, holding the function list view.
        Form rightForm = toolkit.createForm(sashForm);
        rightForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        Composite rightComposite = rightForm.getBody();
        rightComposite.setLayout(new FillLayout());
        rightForm.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

        functionList = new FunctionListViewWrapper(allocator);
        functionList.createContents(toolkit, rightComposite);

        // Weights 3 and 8 give the tree about 3/11, roughly 27%, of the width and the function
        // list the remaining 73%.
        sashForm.setWeights(new int[] {
                3,
                8
        });

        tbtmFunctionList.setControl(functionComposite);

        // Kept as a field so jumpToPinNumberTab can bring this tab to the front.
        tbtmNumberList = new TabItem(tabFolder, SWT.NONE);
        tbtmNumberList.setText(Messages.Pins_PinList);

        Composite form = toolkit.createComposite(tabFolder);
        form.setLayout(new FillLayout());

        form.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        numberList = new NumberListViewWrapper(allocator);
        numberList.createContents(toolkit, form);

        tbtmNumberList.setControl(form);
        // Built from the allocator and both list wrappers, so it must come after numberList has
        // been created.
        toolPrefItems = new PinProjectPrefSettingSupport(allocator, functionList, numberList);

    }

    /**
     * Pin-mux devices get an editable assigned-pin tree, with the grouping variant for RZ grouping
     * devices. All other devices get the locked tree. Every branch calls createContent on the
     * chosen wrapper.
     */
    private void createTreeComposite(FormToolkit toolKit, Composite composite) {
        if (PlatformInfoUtil.isDeviceForPinMux(project)) {
            if (PlatformInfoUtil.isRzGroupingDevice(allocator.getProject())) {
                treeView = new GroupAssignedTreeViewWrapper(allocator);
            } else {
                treeView = new AssignedTreeViewWrapper(allocator);
            }
            treeView.createContent(toolKit, composite);
        } else {
            treeView = new LockedTreeViewWrapper(allocator);
            treeView.createContent(toolKit, composite);
        }
    }

    /**
     * This page adds nothing to generated project content.
     */
    @Override
    public void generateProjectContent(Globals globals) {
    }

    /**
     * Reports clean while no allocator is available.
     */
    @Override
    public boolean isDirty() {
        if (allocator != null) {
            return allocator.isDirty();
        }
        return false;
    }

    @Override
    public void resetDirty() {
        if (allocator != null) {
            allocator.setDirty(false);
        }

    }

    /**
     * Called for every page switch in the editor, so ids of other pages return at once.
     */
    @Override
    public void switchPage(String pageID) {
        // controls are created lazily when the page is shown for the first time
        if (!PAGE_ID.equals(pageID)) {
            return;
        }

        if (!isInit) {
            // The wait cursor covers the lazy build and is reset to the default once the controls
            // exist and the layout has run.
            parent.setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_WAIT));
            createControls();
            composite.layout();
            isInit = true;
            parent.setCursor(null);
        }
        // Still null when createControls found no allocator, so none of the refresh work below can
        // run.
        if (treeView == null) {
            return;
        }
        treeView.refreshTreeView();

        // Computed on every visit rather than once, because board defaults in the allocator
        // settings can change while the page is hidden.
        boolean hasBoardPins = hasBoardPins();
        functionList.setBoardPinEnabled(hasBoardPins);
        numberList.setBoardPinEnabled(hasBoardPins);
    }

    /**
     * Reports whether any board default exists, checking only the smaller of the two setting maps.
     * With 40 function settings and 100 pin settings it scans the 40 default pins; equal sizes
     * pick the function map. The first non-null, non-empty default returns true.
     */
    protected boolean hasBoardPins() {
        Map<String, FunSettingBase> funSettingMap = allocator.getModelSetting().getFunSettingMap();
        Map<String, PinSettingBase> pinSettingMap = allocator.getModelSetting().getPinSettingMap();

        // Look for a board default in whichever map is smaller
        if (funSettingMap.size() <= pinSettingMap.size()) {
            for (FunSettingBase setting : funSettingMap.values()) {
                String defaultPin = setting.getDefaultPin();
                if (defaultPin != null && !defaultPin.isEmpty()) {
                    return true;
                }
            }
        } else {
            for (PinSettingBase setting : pinSettingMap.values()) {
                String defaultFunc = setting.getDefaultFunction();
                if (defaultFunc != null && !defaultFunc.isEmpty()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Registers this page for the project with PinPageService before the allocator is fetched, so
     * the registration happens even when fetching fails. An IOException is only logged and leaves
     * allocator null.
     */
    @Override
    public void initialize(IEditorPageSupport callback) {
        this.project = callback.getSMCProject();
        PinPageService pinPageService = Activator.getDefault().getService(PinPageService.class);
        pinPageService.setProjectPageMap(callback.getSMCProject(), this);
        editorCallback = callback;
        try {
            this.allocator = PinAllocatorService.getAllocator(project);
            this.allocator.setDirtyCallBack(callback);
        } catch (IOException e) {
            Activator.logException(e);
        }

    }

    /**
     * Produces a root named after the page with one child per filter constant. The five number
     * filters come first in declaration order, then the function filter. Each child carries its
     * enum constant as data, which isReportItem reads back when the report is generated.
     */
    @Override
    public ReportItem getReportItem() {

        // Only USED_PIN is preselected below. The other filters start unselected until the user
        // picks them.
        ReportItem ritem = new ReportItem(getPageName());

        for (CommonReportNumberItem item : CommonReportNumberItem.values()) {
            ReportItem child = new ReportItem(item.label);
            child.setData(item);
            ritem.addChild(child);
        }

        for (CommonReportFunctionItem item : CommonReportFunctionItem.values()) {
            ReportItem child = new ReportItem(item.label);
            child.setData(item);
            ritem.addChild(child);
        }

        // set selected the "used_pin" by default when init
        ritem.getChild(CommonReportNumberItem.USED_PIN.label).setSelected(true);

        return ritem;

    }

    /**
     * The board-default section always comes first. RZ grouping devices are checked before the
     * RCar group prefix, so a device that matches both gets the RZ layout.
     */
    @Override
    public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
        List<SectionItem> sectionList = new ArrayList<>();

        assignedBoardTable(sectionList);

        if (PlatformInfoUtil.isRzGroupingDevice(allocator.getProject())) {
            assignedRzgPinTable(sectionList, requestedItems);
        } else if (PlatformInfoUtil.getGroupName(allocator.getProject()).startsWith(RCAR)) {
            assginedRCarPinTable(sectionList, requestedItems);
        } else {
            assignedPinTable(sectionList, requestedItems);
        }

        return sectionList;
    }

    /**
     * A model is reported when any selected filter of its own kind accepts it, a logical OR across
     * children. With USED_PIN unselected and COMMENT_PIN selected, an unassigned pin with a
     * comment returns true at COMMENT_PIN. Filters of the other model kind are ignored, and no
     * children means false.
     */
    private boolean isReportItem(ReportItem requestedItems, Object model) {
        boolean result = false;

        for (ReportItem child : requestedItems.getChildren()) {
            if (model instanceof PinNumberModel && child.getData() instanceof CommonReportNumberItem) {
                // A match returns immediately, so result is always false at the start of the next
                // child. A child of the other kind therefore cannot carry a stale true forward.
                result = child.getSelected() && ((CommonReportNumberItem) child.getData()).test((PinNumberModel) model);
            } else if (model instanceof PinFunctionModel && child.getData() instanceof CommonReportFunctionItem) {
                result = child.getSelected()
                        && ((CommonReportFunctionItem) child.getData()).test((PinFunctionModel) model);
            }

            if (result) {
                return true;
            }
        }

        return false;
    }

    /**
     * Generic single-chip layout. The number table has five fixed columns, an optional
     * symbolic-name column, then comments. The function table comes from assginPinFunctionTable.
     */
    private void assignedPinTable(List<SectionItem> sectionList, ReportItem requestedItems) {
        // PIN for single chip
        SectionItem sectionItem = new SectionItem(Messages.Pins_PinsSettings);
        sectionList.add(sectionItem);

        // pin number
        List<Column> pinNumberHeadercolumns = new ArrayList<>();
        pinNumberHeadercolumns.add(new Column(Messages.Pins_PinNumber, 0.10f));
        pinNumberHeadercolumns.add(new Column(Messages.Pins_PinName, 0.30f));
        pinNumberHeadercolumns.add(new Column(Messages.Pins_PinFunction, 0.15f));
        pinNumberHeadercolumns.add(new Column(Messages.Pins_PinDirection, 0.11f));
        pinNumberHeadercolumns.add(new Column(Messages.Pins_Remarks, 0.12f));
        // The same platform check decides both the header and each row's cell below, which keeps
        // the cell count equal to the column count.
        if (PlatformInfoUtil.isDeviceForSymbolicNameFeature(allocator.getProject())) {
            pinNumberHeadercolumns.add(new Column(Messages.Pins_Symbolic, 0.15));

        }
        pinNumberHeadercolumns.add(new Column(Messages.Pins_Comments, 0.15));

        // Rows are keyed 0, 1, 2 and so on in the iteration order of the pin info id map, counting
        // only pins that pass the filters.
        Map<Integer, List<CellData>> assignedPinNumberContent = new HashMap<>();
        int pinNumberRowNum = 0;
        PinNumberDataModel pinNumberDataModel = new PinNumberDataModel(allocator);
        for (String pin : allocator.getModelInfo().getPinInfoIdMap().keySet()) {
            // Ids without a number model are skipped and do not consume a row index.
            PinNumberModel model = pinNumberDataModel.getPinNumberMap().get(pin);
            if (model != null && isReportItem(requestedItems, model)) {
                List<CellData> datas = new ArrayList<>();
                assignedPinNumberContent.put(pinNumberRowNum, datas);
                datas.add(new CellData(model.getPinNumber()));
                datas.add(new CellData(model.getPinName()));
                datas.add(new CellData(model.getPinFunction()));
                datas.add(new CellData(model.getPinDirection()));
                datas.add(new CellData(model.getPinRemarks()));
                if (PlatformInfoUtil.isDeviceForSymbolicNameFeature(allocator.getProject())) {
                    // Pins that cannot carry a symbolic name show "-" so the column stays filled.
                    if (!model.canAddSymbolicName()) {
                        datas.add(new CellData("-"));
                    } else {
                        datas.add(new CellData(model.getSymbolicName()));
                    }
                }
                datas.add(new CellData(model.getComments()));
                pinNumberRowNum++;
            }
        }

        // pin function
        List<Column> pinFunctionHeadercolumns = new ArrayList<>();
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinFunction, 0.14f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinName, 0.30f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinNumber, 0.18f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinDirection, 0.11f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_Remarks, 0.12f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_Comments, 0.15));

        Map<Integer, List<CellData>> assignedPinFunctionContent = assginPinFunctionTable(requestedItems);

        assignReportTable(sectionItem, pinNumberHeadercolumns, assignedPinNumberContent, pinFunctionHeadercolumns,
                assignedPinFunctionContent);
    }

    /**
     * RZ grouping layout: the pin number table gains a group column and a function-information
     * column, eight columns in all. The function table is shared with the other layouts.
     */
    private void assignedRzgPinTable(List<SectionItem> sectionList, ReportItem requestedItems) {

        // PIN setting
        SectionItem sectionItem = new SectionItem(Messages.Pins_PinsSettings);
        sectionList.add(sectionItem);

        // pin number
        List<Column> headercolumns = new ArrayList<>();

        headercolumns.add(new Column(Messages.Pins_PinNumber, 0.10f));
        headercolumns.add(new Column(Messages.Pins_PinName, 0.19f));
        headercolumns.add(new Column(Messages.Pins_PinGroup, 0.11f));
        headercolumns.add(new Column(Messages.Pins_PinFunction, 0.13f));
        headercolumns.add(new Column(Messages.Pins_PinFunctionInfo, 0.12f));
        headercolumns.add(new Column(Messages.Pins_PinDirection, 0.11f));
        headercolumns.add(new Column(Messages.Pins_Remarks, 0.11f));
        headercolumns.add(new Column(Messages.Pins_Comments, 0.13f));

        Map<Integer, List<CellData>> assignedPinNumberContent = new HashMap<>();
        int rowNum = 0;
        PinNumberDataModel pinNumberDataModel = new PinNumberDataModel(allocator);
        PinFunctionDataModel pinFunctionDataModel = new PinFunctionDataModel(allocator);
        for (String pin : allocator.getModelInfo().getPinInfoIdMap().keySet()) {
            PinNumberModel model = pinNumberDataModel.getPinNumberMap().get(pin);
            if (model != null && isReportItem(requestedItems, model)) {
                List<CellData> datas = new ArrayList<>();
                assignedPinNumberContent.put(rowNum, datas);
                datas.add(new CellData(model.getPinNumber()));
                datas.add(new CellData(model.getPinName()));
                // The group suffix is stripped from a copy of the function name. For "SCIF0_TXD_A"
                // the copy becomes "SCIF0_TXD", which is then used for the operation mode, group
                // map and function model lookups. The unstripped name still goes into the function
                // column.
                String pinFunctionWithGroup = model.getPinFunction();
                // strip a trailing group suffix such as "_A"
                if (pinFunctionWithGroup.matches(".*_[ABCDEFG]$")) { //$NON-NLS-1$
                    pinFunctionWithGroup = pinFunctionWithGroup.substring(0, pinFunctionWithGroup.length() - 2);

                }
                // Relies on the allocator being an RZPinAllocator on this path. The group cell
                // prefers the operation mode, then the entry in the function group map, and falls
                // back to "None".
                String operationMode = ((RZPinAllocator) allocator).getOperationMode(pinFunctionWithGroup);
                if (operationMode != null) {
                    datas.add(new CellData(operationMode));
                } else if (allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap()
                        .get(pinFunctionWithGroup) != null) {
                    datas.add(new CellData((allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap()
                            .get(pinFunctionWithGroup))));
                } else {
                    datas.add(new CellData("None")); //$NON-NLS-1$
                }
                datas.add(new CellData(model.getPinFunction()));
                // Looked up by the stripped name. A found model is cast to
                // ExtendedPinFunctionModel for its function information, and a missing one yields
                // "None".
                PinFunctionModel funModel = pinFunctionDataModel.getPinFunctionModelMap().get(pinFunctionWithGroup);
                if (funModel != null) {
                    datas.add(new CellData(((ExtendedPinFunctionModel) funModel).getFunctionInformation()));
                } else {
                    datas.add(new CellData("None")); //$NON-NLS-1$
                }
                datas.add(new CellData(model.getPinDirection()));
                datas.add(new CellData(model.getPinRemarks()));
                datas.add(new CellData(model.getComments()));
                rowNum++;
            }
        }

        // pin function
        List<Column> pinFunctionHeadercolumns = new ArrayList<>();
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinFunction, 0.14f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinName, 0.30f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinNumber, 0.18f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinDirection, 0.11f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_Remarks, 0.12f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_Comments, 0.15));

        Map<Integer, List<CellData>> assignedPinFunctionContent = assginPinFunctionTable(requestedItems);

        assignReportTable(sectionItem, headercolumns, assignedPinNumberContent, pinFunctionHeadercolumns,
                assignedPinFunctionContent);

    }

    /**
     * RCar layout with electrical-property columns. Safe-state devices get one extra column, 14
     * instead of 13, and slightly narrower name and interrupt columns to fit it.
     */
    private void assginedRCarPinTable(List<SectionItem> sectionList, ReportItem requestedItems) {
        // PIN setting
        SectionItem sectionItem = new SectionItem(Messages.Pins_PinsSettings);
        sectionList.add(sectionItem);

        // pin number
        List<Column> pinNumberHeadercolumns = new ArrayList<Column>();
        if (PlatformInfoUtil.isRCarSafeStateInterruptDevice(project)) {
            pinNumberHeadercolumns.add(new Column(Messages.Pins_PinNumber, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_PinName, 0.124f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_PinFunction, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_PinDirection, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_PosNeg, 0.05f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_Output, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_PullupDown, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_DriveControl, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_Voltage, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_Interrupt, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_EdgeLevel, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_SafeState, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_Remarks, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_Comments, 0.0755f));
        } else {
            pinNumberHeadercolumns.add(new Column(Messages.Pins_PinNumber, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_PinName, 0.153f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_PinFunction, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_PinDirection, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_PosNeg, 0.05f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_Output, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_PullupDown, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_DriveControl, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_Voltage, 0.06f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_Interrupt, 0.088f));
            pinNumberHeadercolumns.add(new Column(Messages.PinNumberListView_EdgeLevel, 0.075f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_Remarks, 0.088f));
            pinNumberHeadercolumns.add(new Column(Messages.Pins_Comments, 0.0955f));
        }

        Map<Integer, List<CellData>> assignedPinNumberContent = new HashMap<>();
        int rowNum = 0;
        PinNumberDataModel pinNumberDataModel = new PinNumberDataModel(allocator);
        for (String pin : allocator.getModelInfo().getPinInfoIdMap().keySet()) {
            PinNumberModel model = pinNumberDataModel.getPinNumberMap().get(pin);
            if (model != null && isReportItem(requestedItems, model)) {
                List<CellData> datas = new ArrayList<>();
                assignedPinNumberContent.put(rowNum, datas);
                datas.add(new CellData(model.getPinNumber()));
                datas.add(new CellData(model.getPinName()));
                datas.add(new CellData(model.getPinFunction()));
                datas.add(new CellData(model.getPinDirection()));
                datas.add(new CellData(model.getPosnegText()));
                datas.add(new CellData(model.getOutputText()));
                datas.add(new CellData(model.getPullUpDownText()));
                datas.add(new CellData(model.getDriveControlText()));
                datas.add(new CellData(model.getVoltageText()));
                datas.add(new CellData(model.getInterruptText()));
                datas.add(new CellData(model.getLevelEdgeText()));
                // Uses the same predicate as the header choice above, so the safe-state cell
                // appears exactly when its column does.
                if (PlatformInfoUtil.isRCarSafeStateInterruptDevice(project)) {
                    datas.add(new CellData(model.getSafeStateText()));
                }
                datas.add(new CellData(model.getPinRemarks()));
                datas.add(new CellData(model.getComments()));
                rowNum++;
            }
        }

        // pin function
        List<Column> pinFunctionHeadercolumns = new ArrayList<>();
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinFunction, 0.14f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinName, 0.30f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinNumber, 0.18f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_PinDirection, 0.11f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_Remarks, 0.12f));
        pinFunctionHeadercolumns.add(new Column(Messages.Pins_Comments, 0.15));

        Map<Integer, List<CellData>> assignedPinFunctionContent = assginPinFunctionTable(requestedItems);

        assignReportTable(sectionItem, pinNumberHeadercolumns, assignedPinNumberContent, pinFunctionHeadercolumns,
                assignedPinFunctionContent);
    }

    /**
     * Chooses sub-sections from which tables have rows. With only number rows there is one
     * pin-list table, with only function rows one function-list table, with both there are both
     * tables in that order, and with neither there is a no-setting message. The package picture is
     * appended in every case.
     */
    private void assignReportTable(SectionItem sectionItem, List<Column> pinNumberHeadercolumns,
            Map<Integer, List<CellData>> assignedPinNumberContent, List<Column> pinFunctionHeadercolumns,
            Map<Integer, List<CellData>> assignedPinFunctionContent) {

        if (!assignedPinNumberContent.isEmpty() && assignedPinFunctionContent.isEmpty()) {
            TableX pinNumberTable = new TableX(pinNumberHeadercolumns, assignedPinNumberContent,
                    Messages.Pins_PinsSettings, (this.getClass().getResource(PIN_MSG_EN)),
                    (this.getClass().getResource(PIN_MSG_JP)));
            SectionItem subTitle = new SectionItem(Messages.Pins_PinList);
            sectionItem.addSubSectionItem(subTitle);
            sectionItem.addTableItem(pinNumberTable);
        } else if (!assignedPinFunctionContent.isEmpty() && assignedPinNumberContent.isEmpty()) {
            // Function rows exist but no number rows, so only the function-list sub-section and
            // its table are added.
            TableX pinFunctionTable = new TableX(pinFunctionHeadercolumns, assignedPinFunctionContent,
                    Messages.Pins_PinsSettings, (this.getClass().getResource(PIN_MSG_EN)),
                    (this.getClass().getResource(PIN_MSG_JP)));
            SectionItem subTitle = new SectionItem(Messages.Pins_FunctionList);
            sectionItem.addSubSectionItem(subTitle);
            sectionItem.addTableItem(pinFunctionTable);
        } else if (!assignedPinNumberContent.isEmpty() && !assignedPinFunctionContent.isEmpty()) {
            // Both tables are present: the pin list is added before the function list.
            TableX pinNumberTable = new TableX(pinNumberHeadercolumns, assignedPinNumberContent,
                    Messages.Pins_PinsSettings, (this.getClass().getResource(PIN_MSG_EN)),
                    (this.getClass().getResource(PIN_MSG_JP)));
            TableX pinFunctionTable = new TableX(pinFunctionHeadercolumns, assignedPinFunctionContent,
                    Messages.Pins_PinsSettings, (this.getClass().getResource(PIN_MSG_EN)),
                    (this.getClass().getResource(PIN_MSG_JP)));
            SectionItem subPinNumberTitle = new SectionItem(Messages.Pins_PinList);
            sectionItem.addSubSectionItem(subPinNumberTitle);
            sectionItem.addTableItem(pinNumberTable);
            SectionItem subPinFunctionTitle = new SectionItem(Messages.Pins_FunctionList);
            sectionItem.addSubSectionItem(subPinFunctionTitle);
            sectionItem.addTableItem(pinFunctionTable);
        } else {
            // Reached when the filters selected nothing, including when no filter is selected at
            // all.
            sectionItem.addStringTextItem(new StringText(Messages.Pins_ReportNoSettingTitle));
        }

        // package top picture
        PackageWrapper pkgWrapper = PinViewService.getPkgView(project);
        // The picture is added only when a package view is registered for the project and it
        // returns a top-view image.
        if (null != pkgWrapper) {
            WritableImage writableImage = pkgWrapper.getDeviceTopview();
            if (null != writableImage) {
                // set topview of pkg
                sectionItem.addStringTextItem(new StringText(Messages.Pins_ReportPictureTitle));
                // SwingFXUtils converts the JavaFX snapshot into the AWT BufferedImage that
                // ImageItem takes.
                BufferedImage bufferedImage = SwingFXUtils.fromFXImage(writableImage, null);
                ImageItem imageItem = new ImageItem(bufferedImage, Messages.Pins_MCUPackage);
                sectionItem.addImageItem(imageItem);
            }
        }
    }

    /**
     * Builds the function-list rows shared by all three layouts. It iterates the function info
     * ids, keeps models that pass the function filters, and numbers rows from 0 in the six-column
     * order of the function headers.
     */
    private Map<Integer, List<CellData>> assginPinFunctionTable(ReportItem requestedItems) {
        Map<Integer, List<CellData>> assignedPinFunctionContent = new HashMap<>();
        int pinFunctionRowNum = 0;
        PinFunctionDataModel pinFunctionDataModel = new PinFunctionDataModel(allocator);
        // The loop variable holds function ids, not pin ids; ids without a function model are
        // skipped.
        for (String pin : allocator.getModelInfo().getFunInfoIdMap().keySet()) {
            PinFunctionModel model = pinFunctionDataModel.getPinFunctionModelMap().get(pin);
            if (model != null && isReportItem(requestedItems, model)) {
                List<CellData> datas = new ArrayList<>();
                assignedPinFunctionContent.put(pinFunctionRowNum, datas);
                datas.add(new CellData(model.getPinFunction()));
                datas.add(new CellData(model.getPinName()));
                datas.add(new CellData(model.getPinNumber()));
                datas.add(new CellData(model.getPinDirection()));
                datas.add(new CellData(model.getPinRemarks()));
                datas.add(new CellData(model.getComments()));
                pinFunctionRowNum++;
            }
        }

        return assignedPinFunctionContent;
    }

    /**
     * Lists every function setting that has both a default pin and a function name, sorted by
     * default pin. Without such settings the section shows the no-setting message instead of a
     * table.
     */
    protected void assignedBoardTable(List<SectionItem> sectionList) {

        // Board setting
        SectionItem sectionItem = new SectionItem(Messages.PinPage_BoardSection);
        sectionList.add(sectionItem);

        List<Column> headercolumns = new ArrayList<>();
        headercolumns.add(new Column(Messages.Pins_PinNumber, 0.50f));
        headercolumns.add(new Column(Messages.PinPage_BoardFunctionDefault, 0.50f));

        // Sorting comes from this TreeMap's string keys. Zero-padding to three characters makes
        // "5" become "005", which sorts before "012", whereas the raw "5" would sort after "12".
        Map<String, List<CellData>> defaultBoardContent = new TreeMap<>();
        for (FunSettingBase funSet : allocator.getModelSetting().getFunSettingMap().values()) {
            if (funSet != null && !funSet.getDefaultPin().isEmpty() && !funSet.getFunName().isEmpty()) {
                List<CellData> datas = new ArrayList<>();
                // zero-padded key so the TreeMap sorts rows by default pin
                String key = StringUtils.leftPad(funSet.getDefaultPin(), 3, "0"); //$NON-NLS-1$
                // Two settings with the same padded default pin share a key, so the later one in
                // the map's iteration replaces the earlier row.
                defaultBoardContent.put(key, datas);
                datas.add(new CellData(funSet.getDefaultPin()));
                datas.add(new CellData(funSet.getFunName()));
            }
        }

        int rowNum = 0;
        // Renumbers the sorted rows 0, 1, 2 and so on, because TableX takes integer row keys. The
        // loop count also tells whether any row exists.
        Map<Integer, List<CellData>> sortedContent = new TreeMap<>();
        for (Map.Entry<String, List<CellData>> entry : defaultBoardContent.entrySet()) {
            sortedContent.put(rowNum, entry.getValue());
            rowNum++;
        }

        if (rowNum > 0) {
            sectionItem.addStringTextItem(new StringText(Messages.PinPage_BoardTableIntro));
            TableX table = new TableX(headercolumns, sortedContent, Messages.Pins_BoardPinSettings,
                    (this.getClass().getResource(PIN_MSG_EN)), (this.getClass().getResource(PIN_MSG_JP)));
            sectionItem.addTableItem(table);
        } else {
            sectionItem.addStringTextItem(new StringText(Messages.Pins_ReportNoSettingTitle));
        }

    }

    /**
     * The first registered property-provider element with a non-empty isSupportedCodeGen attribute
     * decides the answer, true only for the exact text "true". Without such an element only RZ
     * grouping devices report support.
     */
    @Override
    public boolean isSupportedCodeGen() {
        // RZ grouping devices support code generation without a UI property provider.
        IConfigurationElement[] elementList = Platform.getExtensionRegistry()
                .getConfigurationElementsFor("com.velrator.smc.tools.pins.ui.pinUIPropertyProvider"); //$NON-NLS-1$
        for (IConfigurationElement element : elementList) {
            if (!element.getAttribute("isSupportedCodeGen").isEmpty()) { //$NON-NLS-1$
                return "true".equals(element.getAttribute("isSupportedCodeGen")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        if (PlatformInfoUtil.isRzGroupingDevice(allocator.getProject())) {
            return true;
        }
        return false;

    }

    /**
     * Reports are supported for every project.
     */
    @Override
    public boolean isSupportedReportGen() {
        return true;
    }

    /**
     * Releases the package view, the toolbar actions and this page's PinPageService entry for the
     * project, then drops the allocator reference.
     */
    @Override
    public void dispose() {
        PinViewService.releasePkgView(project);
        ToolbarService.releaseAction(allocator);
        // The service operation removes the page that initialize registered for this project.
        new AbstractServiceWriter<PinPageService>(PinPageService.class) {
            @Override
            protected void operation(PinPageService service) {
                service.releasePage(project);
            }
        }.run();
        allocator = null;
    }

    @Override
    public void setFocus(String pageID) {
    }

    /**
     * Only IBoardSource is adapted, as a new PinBoardSource over the current allocator on each
     * call. Every other type yields null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == IBoardSource.class) {
            return (T) new PinBoardSource(allocator);
        }
        return null;
    }

    /**
     * Fetches the project's allocator again and reattaches the editor's dirty callback and toolbar
     * actions. refreshContent later pushes this allocator into the views. An IOException is logged
     * and leaves the previous allocator in place.
     */
    @Override
    public void refreshModel() {
        try {
            allocator = PinAllocatorService.getAllocator(project);
            allocator.setDirtyCallBack(editorCallback);
            ToolbarService.refreshAction(allocator);
        } catch (IOException e) {
            Activator.logException(e);
        }
    }

    /**
     * Pushes the current allocator into every view that exists, since views are null until the
     * page has been shown. It then marks the allocator dirty so the editor treats the swap as an
     * unsaved change.
     */
    @Override
    public void refreshContent() {
        if (treeView != null) {
            treeView.changeModeling(allocator);
        }
        if (numberList != null) {
            numberList.changeModeling(allocator);
        }
        if (functionList != null) {
            functionList.changeModeling(allocator);
        }
        // refresh tool preference items
        if (toolPrefItems != null) {
            toolPrefItems.refreshToolPrefItems(allocator);
        }

        // Unlike the wrappers above, the package view is used without a null check.
        PackageWrapper pkgWrapper = PinViewService.getPkgView(project);
        pkgWrapper.changeModeling(allocator);
        allocator.setDirty(true);
    }

    @Override
    public void startMonitorModel() {
        // Shared handlers are registered only once across all pin pages; later pages find the list
        // filled and skip registration.
        registerGlobalEventHandlers();
        if (treeView != null) {
            treeView.startMonitorModel();
        }
        if (functionList != null) {
            functionList.startMonitorModel();
        }
        if (numberList != null) {
            numberList.startMonitorModel();
        }
        // The package view for the project is monitored even before the page's own views have been
        // built.
        PinViewService.getPkgView(project).startMonitorModel();
    }

    @Override
    public void stopMonitorModel() {
        // unregister the shared global event handlers only when a single pin page is left
        if (PinAllocatorService.getAllocatorCount() == 1) {
            unregisterGlobalEventHandlers();
        }
        if (treeView != null) {
            treeView.stopMonitorModel();
        }
        if (functionList != null) {
            functionList.stopMonitorModel();
        }
        if (numberList != null) {
            numberList.stopMonitorModel();
        }
        // Package view monitoring stops and the project's imported SBD data is released on every
        // call, independent of the shared handler check above.
        PinViewService.getPkgView(project).stopMonitorModel();
        SbdSupport.releaseImportedSbd(project);
    }

    /**
     * jump to number list with the select pin number
     *
     * @param pinNumberToJump
     */
    public void jumpToPinNumberTab(String pinNumberToJump) {
        // Requires the lazy build to have run, since tabFolder and numberList are null before the
        // first visit. The tab is switched even when no row matches.
        tabFolder.setSelection(tbtmNumberList);
        TreeViewer pinNumberTabTreeView = numberList.getPinNumberTreeView();
        // Only top-level rows are searched, comparing each row's text with the pin number. The
        // first match is selected through its data object.
        for (TreeItem treeItem : pinNumberTabTreeView.getTree().getItems()) {
            if (pinNumberToJump.equals(treeItem.getText())) {
                pinNumberTabTreeView.setSelection(null);
                pinNumberTabTreeView.setSelection(new StructuredSelection(treeItem.getData()));
                break;
            }
        }

    }

    /**
     * Adds a comment to the pin setting. It checks if the comment exists already and adds it if
     * it does not exist.
     *
     * @param pinNumber
     * @param comments
     */
    public void copyComments(String pinNumber, String comments) {
        // Appends a comment to the pin's comma-separated list unless it is already there. With
        // existing "A,B", adding "B" changes nothing and adding "C" gives "A,B,C". An unknown pin
        // number changes nothing, but the viewer is still refreshed.
        TreeViewer pinNumberTabTreeView = numberList.getPinNumberTreeView();
        PinSettingBase pinset = allocator.getPinSettingByName(pinNumber);

        if (pinset != null) {
            // Duplicates are detected by exact comparison with the whole string and with each
            // comma-separated part. split treats the separator message as a regular expression,
            // and parts are not trimmed.
            if (!comments.equals(pinset.getComments())
                    && !Arrays.asList(pinset.getComments().split(Messages.Pins_COMMA)).contains(comments)) {
                // An empty list takes the new comment alone, so the result never starts with a
                // separator.
                if (pinset.getComments().isEmpty()) {
                    pinset.setComments(pinset.getComments() + comments);
                } else {
                    pinset.setComments(pinset.getComments() + Messages.Pins_COMMA + comments);
                }
            }

        }
        pinNumberTabTreeView.refresh();
    }

    /**
     * The page is enabled for every project.
     */
    @Override
    public boolean isEnabled(ISMCProject project) {
        return true;
    }

    /**
     * A non-empty list means the handlers are already registered, so later calls, such as those
     * from a second pin page, register nothing more.
     */
    private static void registerGlobalEventHandlers() {
        if (null == eventHandlers) {
            eventHandlers = new ArrayList<>();
        }
        if (!eventHandlers.isEmpty()) {
            return;
        }
        eventHandlers.add(new PackageViewCoreUpdateEventHandler());
        eventHandlers.add(new PackageViewPinUpdateEventHandler());
        eventHandlers.add(new PinPageHintUpdateEventHandler());
        eventHandlers.add(new PackageViewPreferenceUpdateEventHandler());
        // Each handler registers with the plug-in bundle's context; the four handlers are added to
        // the list before any of them registers.
        eventHandlers.forEach(handler -> handler.register(Activator.getDefault().getBundle().getBundleContext()));
    }

    /**
     * Unregisters every handler and clears the list. The list is then set to null so the next
     * registerGlobalEventHandlers builds fresh handler instances.
     */
    private static void unregisterGlobalEventHandlers() {
        if (null == eventHandlers) {
            return;
        }
        eventHandlers.forEach(AbstractEventHandler::unregister);
        eventHandlers.clear();
        eventHandlers = null;
    }
}
