/*
 * Provides the clock settings page of a project editor. initialize reads the clock model, device
 * type and setting service from the project. createContents then builds an SWT composite holding a
 * JavaFX canvas and loads a device-specific FXML view into it, plus an optional VOLSR panel. The
 * scene is assembled once by initScene, after loading or when this page is switched to, and
 * changeDevice repeats the loading for a new device. Model listeners mark the page dirty through
 * the editor callback, and report generation builds tables from the setting service's options and
 * bindings.
 */
package com.velrator.smc.rx.clocks.page;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.rx.clocks.common.DeviceType;
import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.services.ClockPageService;
import com.velrator.smc.rx.clocks.services.IModelChangeListener;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ClockEditor implements IConfigurationPage {
    /**
     * Compared in switchPage to decide whether this page is the one being shown.
     */
    private static String pageId = "Clock"; //$NON-NLS-1$
    private static String pageName = Messages.ClockPage_PageName;
    private static String pageDescription = Messages.ClockPage_PageDesc;
    private VolsrFxmlController volsrFxmlController;
    private Node volsrNode;
    /**
     * Set from the project's device group in createControls and changeDevice; initScene reads it
     * to decide whether the VOLSR panel is added.
     */
    private Boolean isSupportVolsr = false;
    private ClockPage model;
    private IEditorPageSupport callback;
    private ISMCProject smcProject;
    private SettingServiceEntry settingService;
    private IModelChangeListener modelListener;
    /**
     * Stays null when the model has no device type; the view is then hidden and no FXML is loaded.
     */
    private DeviceType deviceType = null;
    private ClockFxmlView clockFxmlView;
    private SMCFXCanvas fxCanvas = null;
    private Control compositeControl = null;
    /**
     * Makes initScene build the scene once; changeDevice resets it so the next load can put a new
     * scene on the canvas.
     */
    private boolean sceneInit = false;
    private boolean isDirty = false;
    /**
     * Fixed at construction from the JVM default locale; it selects the Japanese resource bundle
     * and stylesheet instead of the English ones.
     */
    private boolean isJapEnv = "ja".equals(Locale.getDefault().getLanguage());

    @Override
    public String getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageDescription() {
        return pageDescription;
    }

    @Override
    public void initialize(IEditorPageSupport callbackInput) {
        this.callback = callbackInput;
        // initialize must run before createContents, startMonitorModel and getAdapter, because
        // they all read the model fields set here.
        initModelService();
    }

    private void initModelService() {
        this.smcProject = callback.getSMCProject();
        // The device type and setting service are copied from the model at this moment, so
        // refreshContent calls this again to see a changed device.
        this.model = ClockPageService.getAllocator(smcProject);
        this.deviceType = this.model.getDeviceType();
        this.settingService = this.model.getSettingService();
    }

    @Override
    public Control createContents(Composite parent) {
        // The view is created before the controls because createControls hands it the composite
        // and the canvas size handler.
        clockFxmlView = new ClockFxmlView();

        if (this.deviceType == null) {
            clockFxmlView.enableClockPageVisibility(false);
        }

        // Controls are built only on the first call; later calls return parent without rebuilding.
        if (compositeControl == null) {
            compositeControl = createControls(parent);
        }

        return parent;
    }

    private Control createControls(Composite parent) {
        Composite fxComposite = new Composite(parent, SWT.NONE);
        clockFxmlView.setFxComposite(fxComposite);

        fxComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        fxComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        fxComposite.setLayout(new GridLayout(1, false));

        // computeSize returns the hints unchanged, so the GridData fill rather than the JavaFX
        // content decides the canvas size.
        fxCanvas = new SMCFXCanvas(fxComposite, SWT.NONE) {
            @Override
            public Point computeSize(int wHint, int hHint, boolean changed) {
                return new Point(wHint, hHint);
            }
        };

        fxCanvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        fxCanvas.setFocus();

        clockFxmlView.fxCompositeChangeHandler(fxComposite);

        // The VOLSR FXML is loaded before the main FXML because loadFXMLfile ends in initScene,
        // which only adds volsrNode if it already exists.
        if (deviceType != null) {
            volsrFxmlController = new VolsrFxmlController(model);
            if (volsrFxmlController.deviceSupported(Utils.getDeviceGroup(this.smcProject))) {
                isSupportVolsr = true;
                loadVolsrFXMLfile();
            } else {
                isSupportVolsr = false;
            }

            loadFXMLfile();
        } else {
            clockFxmlView.enableClockPageVisibility(false);
        }

        return fxComposite;
    }

    private void loadFXMLfile() {
        try {
            File fxmlFile = getDeviceFxmlFile(this.deviceType.getFxml());

            // A missing device FXML hides the page and nothing is loaded, instead of raising an
            // error.
            if (!fxmlFile.exists()) {
                clockFxmlView.enableClockPageVisibility(false);
            } else {
                clockFxmlView.enableClockPageVisibility(true);

                URL fxmlUrl = fxmlFile.toURI().toURL();
                if (null != fxmlUrl) {
                    FXMLLoader fxmlLoader = new FXMLLoader(fxmlUrl);

                    // Only two locales are used, ja_JP under a Japanese default locale and en_EN
                    // otherwise; the bundle name comes from the device folder, e.g. folder "abc"
                    // gives device.abc.bundle.fxMessage.
                    Locale locale = this.isJapEnv ? new Locale("ja", "JP") : new Locale("en", "EN");
                    String path = String.format("device.%s.bundle.fxMessage", this.deviceType.getFolder());
                    fxmlLoader.setResources(ResourceBundle.getBundle(path, locale));

                    // The controller must be set before load so the FXML's injected fields and
                    // handlers bind to the device-specific controller.
                    ClockFxmlController controller = getFxmlController();
                    fxmlLoader.setController(controller);

                    Parent fxRoot = fxmlLoader.load();

                    // The device FXML root must be a ScrollPane; any other root fails the cast
                    // with an exception that the IOException catch does not handle.
                    clockFxmlView.setFxScrollerPane((ScrollPane) fxRoot);
                    clockFxmlView.getZoomChildren();

                    // The scene is built before controller.initializeUIs runs, so the controller
                    // works on nodes that are already attached to a scene.
                    initScene();

                    controller.initializeUIs(clockFxmlView.getFxZoomPane());

                    clockFxmlView.getZoomChildren();
                    clockFxmlView.initZoomPaneActions();
                }
            }
        } catch (IOException e) {
            // A failed load is only logged; the page stays visible because visibility was already
            // switched on above.
            Utils.logException(e);
        }
    }

    private void loadVolsrFXMLfile() {
        try {
            File fxmlFile = getDeviceFxmlFile(this.volsrFxmlController.getFxmlVolsr());

            // A missing VOLSR file makes load throw an IOException, which is logged, and the panel
            // is left out of the scene when volsrNode is null.
            URL fxmlUrl = fxmlFile.toURI().toURL();
            if (null != fxmlUrl) {
                FXMLLoader fxmlLoader = new FXMLLoader(fxmlUrl);

                Locale locale = this.isJapEnv ? new Locale("ja", "JP") : new Locale("en", "EN");
                String path = String.format("device.%s.bundle.fxMessage", this.deviceType.getFolder());
                fxmlLoader.setResources(ResourceBundle.getBundle(path, locale));

                // The controller created in createControls or changeDevice is reused, so the same
                // instance that checked device support receives the injected fields.
                fxmlLoader.setController(this.volsrFxmlController);

                volsrNode = (Node) fxmlLoader.load();

                // Called after load so the controller's FXML-injected nodes are available.
                this.volsrFxmlController.initializeUIs();
            }
        } catch (IOException e) {
            Utils.logException(e);
        }
    }

    private ClockFxmlController getFxmlController() {
        String device = Utils.getDeviceGroup(this.smcProject);

        // The controller class name comes from the device group, e.g. group "Abc" gives
        // com.velrator.smc.rx.clocks.abc.AbcFxmlController. Locale.ENGLISH keeps the lower-casing
        // independent of the default locale.
        String className = "com.velrator.smc.rx.clocks." + device.toLowerCase(Locale.ENGLISH) + "." + device
                + "FxmlController";

        // Any failure, such as a missing class, no constructor taking a ClockPage, or a class of
        // the wrong type, falls back to the generic ClockFxmlController.
        try {
            Class<?> clazz = Class.forName(className);
            Constructor<?> constructor = clazz.getConstructor(ClockPage.class);
            return (ClockFxmlController) constructor.newInstance(this.model);
        } catch (Exception e) {
            return new ClockFxmlController(this.model);
        }
    }

    private File getDeviceFxmlFile(String filename) {
        // The bundle path is concatenated directly with folder/filename, so the returned bundle
        // path must already end with a separator.
        String path = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rx", "device")
                + Paths.get(this.deviceType.getFolder(), filename);
        return new File(path);
    }

    @Override
    public boolean isSupportedCodeGen() {
        return true;
    }

    @Override
    public void generateProjectContent(Globals globals) {
    }

    @Override
    public boolean isSupportedReportGen() {
        return true;
    }

    @Override
    public ReportItem getReportItem() {
        // The report item is titled with this page's name.
        return new ReportItem(getPageName());
    }

    @Override
    public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
        // requestedItems is not consulted; the same sections are always produced.
        return createClockReport();
    }

    @Override
    public boolean isDirty() {
        return isDirty;
    }

    @Override
    public void resetDirty() {
        isDirty = false;
    }

    /**
     * The delivery target page id unique value, not the class name.
     *
     * @param pageID
     */
    @Override
    public void switchPage(String pageID) {
        // Only a switch to this page's own id has an effect.
        if (pageId.equals(pageID)) {
            if (fxCanvas != null) {
                fxCanvas.setFocus();
            }
            // initScene does nothing once sceneInit is set, so repeated switches never rebuild the
            // scene.
            initScene();
        }
    }

    private void initScene() {
        // All three must hold: no scene built yet, a known device, and a device FXML already
        // loaded into the scroll pane.
        if (!sceneInit && this.deviceType != null && clockFxmlView.getFxScrollerPane() != null) {
            BorderPane parentPane = new BorderPane();
            // The toolbar gets the reset handler that restores option defaults.
            clockFxmlView.createToolbar(parentPane, new ResetToDefaultHandler());
            parentPane.setCenter(clockFxmlView.getFxScrollerPane());
            Parent root = parentPane;

            // With VOLSR, the two are stacked vertically: the clock pane takes any extra height
            // and the VOLSR panel keeps its own height.
            if (isSupportVolsr && volsrNode != null) {
                VBox vbox = new VBox();
                vbox.getChildren().addAll(parentPane, volsrNode);

                VBox.setVgrow(parentPane, Priority.ALWAYS);
                VBox.setVgrow(volsrNode, Priority.NEVER);

                root = vbox;
            }

            Scene scene = new Scene(root);
            // The base stylesheet plus one language stylesheet; all must be on the classpath,
            // since getResource returns null for a missing resource.
            scene.getStylesheets().add(getClass().getResource("/res/controller.css").toExternalForm());
            if (this.isJapEnv) {
                scene.getStylesheets().add(getClass().getResource("/res/style_jp.css").toExternalForm());
            } else {
                scene.getStylesheets().add(getClass().getResource("/res/style_en.css").toExternalForm());
            }

            fxCanvas.setScene(scene);
            clockFxmlView.initScene();
            // The flag is set last, so a failure earlier leaves the scene to be built on the next
            // switch.
            sceneInit = true;
        }
    }

    @Override
    public void setFocus(String pageID) {
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean isEnabled(ISMCProject input) {
        // The page is enabled only when the project's platform matches some DeviceType.
        return (DeviceType.findMatchType(Utils.getPlatform(input)) != null);
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Adapter requests are delegated to the clock model.
        return this.model.getAdapter(adapter);
    }

    private List<SectionItem> createClockReport() {
        List<SectionItem> sectionList = new ArrayList<SectionItem>();
        SectionItem sectionItem = new SectionItem(Messages.ClockPage_ClockSettings);
        sectionList.add(sectionItem);
        // Without a setting service, the section holds only an explanatory message.
        if (settingService == null) {
            sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message));
        } else {
            // The tables appear in this order: main and sub clocks, clock values, then macro
            // definitions.
            getReportSectionContentSubandMain(sectionItem);
            getReportSectionContentClockValue(sectionItem);
            getReportSectionContentMacro(sectionItem);
        }
        return sectionList;
    }

    private void getReportSectionContentMacro(SectionItem sectionItem) {
        sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message3));

        List<Column> headercolumns = new ArrayList<Column>();
        headercolumns.add(new Column(Messages.ClockPage_MacroDefine, -1));
        headercolumns.add(new Column(Messages.ClockPage_Value, -1));

        int rowNo = 0;
        Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
        for (Binding binding : settingService.getBindings()) {
            // Only enabled bindings of type "bsp" are listed; rowNo counts matched bindings only,
            // so row keys run 0, 1, 2 with no gaps.
            if (binding.getType().equals("bsp") && binding.getEnabled()) {
                List<CellData> rowData = new ArrayList<CellData>();
                rowData.add(new CellData(binding.getKey()));
                rowData.add(new CellData(binding.getActualValue()));
                content.put(rowNo, rowData);
                rowNo++;
            }
        }

        createTable(sectionItem, headercolumns, content, Messages.Clock_ClockMacroDefinitions);
    }

    private void getReportSectionContentClockValue(SectionItem sectionItem) {
        sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message1));

        List<Column> headercolumns = new ArrayList<Column>();
        headercolumns.add(new Column(Messages.ClockPage_ClockSource));
        headercolumns.add(new Column(Messages.ClockPage_SourceFrequency));

        int rowNo = 0;
        Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
        for (Option option : settingService.getOptions()) {
            // Only options whose default selection id is "textoutputitem" and that have both a
            // name and a unit are listed.
            if (option.getDefaultSelection().getId().equals("textoutputitem") && option.getName() != null
                    && option.getUnit() != null) {
                // addReportRow looks the option up again by id; if that lookup finds nothing, the
                // row key is skipped while rowNo still advances.
                addReportRow(option.getId(), option.getName(), option.getUnit(), content, rowNo);

                rowNo++;
            }
        }

        createTable(sectionItem, headercolumns, content, Messages.ClockPage_ClockSettings);

    }

    private void getReportSectionContentSubandMain(SectionItem sectionItem) {
        sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message2));
        List<Column> headercolumns = new ArrayList<Column>();
        headercolumns.add(new Column(Messages.ClockPage_ClockSource));
        headercolumns.add(new Column(Messages.ClockPage_SourceFrequency));

        Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
        // Fixed option ids; a missing option simply leaves its row out, e.g. without
        // "subfrequency" the table has only row 0.
        addReportRow("mainfrequency", Messages.ClockPage_MainClock, "MHz", content, 0);
        addReportRow("subfrequency", Messages.ClockPage_SubClock, "kHz", content, 1);

        createTable(sectionItem, headercolumns, content, Messages.ClockPage_ClockSettings);
    }

    private void addReportRow(String optId, String title, String unit, Map<Integer, List<CellData>> content, int rowNo) {
        Option option = settingService.getOption(optId);
        if (option == null) {
            return;
        }
        List<CellData> rowData = new ArrayList<CellData>();
        rowData.add(new CellData(title));
        // A disabled option shows "-"; an enabled one shows its value after
        // Utils.removeTrailingZero, then a space and the unit.
        String output = "-";
        if (option.getEnabled()) {
            output = Utils.removeTrailingZero(option.getSelection().getValue()) + " " + unit;
        }
        rowData.add(new CellData(output));
        content.put(rowNo, rowData);
    }

    private void createTable(SectionItem sectionItem, List<Column> headercolumns, Map<Integer, List<CellData>> content,
            String message) {
        // English and Japanese message property files are resolved relative to this class's
        // package.
        TableX table = new TableX(headercolumns, content, message, getClass().getResource("messages.properties"),
                getClass().getResource("messages_ja.properties"));
        sectionItem.addTableItem(table);
    }

    public void notifyIsDirty() {
        isDirty = true;// always set dirty
        // The callback is notified on every change, even if the page was already dirty.
        callback.notifyDirtyChanged();
    }

    /**
     * Restores every option to its default selection and, for editable options, every "dynamic"
     * item to its default input.
     */
    private class ResetToDefaultHandler implements EventHandler<MouseEvent> {
        @Override
        public void handle(MouseEvent event) {
            for (Option option : settingService.getOptions()) {
                // Options without a default selection keep their current selection.
                if (option.getDefaultSelection() != null) {
                    option.setSelection(option.getDefaultSelection().getId());
                }

                for (Item item : option.getItems()) {
                    if (item.getType().equals("dynamic") && option.getEditable()) {
                        item.setInput(item.getDefaultInput());
                    }
                }
            }
        }
    }

    public void changeDevice(ISMCProject current) {
        if (this.model.getDeviceType() == null) {
            clockFxmlView.enableClockPageVisibility(false);
            return;
        }

        // Reloading only happens once controls exist; before that, createContents does the first
        // load for the current device.
        if (compositeControl != null) {
            clockFxmlView.clearClockViewSettings();

            // Reset so that the initScene call inside loadFXMLfile puts a scene for the new device
            // on the canvas.
            sceneInit = false;

            // A fresh VOLSR controller is bound to the current model and checked against the
            // project's device group, as in createControls.
            volsrFxmlController = new VolsrFxmlController(this.model);

            if (volsrFxmlController.deviceSupported(Utils.getDeviceGroup(this.smcProject))) {
                isSupportVolsr = true;
                loadVolsrFXMLfile();
            } else {
                isSupportVolsr = false;
            }

            loadFXMLfile();
        }
    }

    @Override
    public void refreshContent() {
        // The model is re-read first because changeDevice takes the device type from the model.
        initModelService();
        this.changeDevice(this.callback.getSMCProject());
    }

    @Override
    public void startMonitorModel() {
        // Kept in a field so stopMonitorModel removes this exact listener instance.
        modelListener = new IModelChangeListener() {
            @Override
            public void modelChanged() {
                notifyIsDirty();
            }
        };

        this.model.addModelListener(modelListener);
    }

    @Override
    public void stopMonitorModel() {
        this.model.removeModelListener(modelListener);
    }

}
