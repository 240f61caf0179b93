/*
 * Provides the clock configuration page for RL78 projects, which shows a device-specific JavaFX
 * clock diagram inside an SWT editor page. initialize must run first: it fetches the model that
 * createContents, loadFXMLfile and most other methods read. createContents builds an SWT composite
 * holding an FX canvas and loads the device's FXML with a locale-specific bundle and a controller
 * chosen by device group. The JavaFX scene is attached later, on the first switchPage naming this
 * page, and changeDevice resets that step. A model listener added in startMonitorModel turns model
 * changes into the dirty flag and a callback notification.
 */
package com.velrator.smc.rl78.clocks.page;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.rl78.clocks.common.DeviceType;
import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.services.ClockPageService;
import com.velrator.smc.rl78.clocks.services.IModelChangeListener;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Clock Generator.
 */
public class ClockPage implements IConfigurationPage {

  /** Page identifier for title reports */
  private static String pageId = "Clock";

  /** Page name for title reports */
  private static String pageName = Messages.ClockPage_PageName;

  /** Page description for title reports */
  private static String pageDescription = Messages.ClockPage_PageDesc;

  /** clock model */
  private ClockModel model;

  /** clock fxml view */
  private ClockFxmlView clockFxmlView;

  /** compositeControl */
  private Control compositeControl;

  /** clock scene init */
  private boolean sceneInit = false;

  /** FX canvas */
  private SMCFXCanvas fxCanvas;

  /** is jp env */
  private boolean isJapEnv = "ja".equals(Locale.getDefault().getLanguage());

  /** callback */
  private IEditorPageSupport callback;

  /** is Dirty */
  private boolean isDirty = false;

  /** model change listener */
  private IModelChangeListener modelListener;

  /** Gets the page identifier for title reports */
  @Override
  public String getPageId() {
    return pageId;
  }

  /** Gets the page name for title reports */
  @Override
  public String getPageName() {
    return pageName;
  }

  /** Gets the description for title reports */
  @Override
  public String getPageDescription() {
    return pageDescription;
  }

  /** Initialize page content */
  @Override
  public void initialize(IEditorPageSupport cb) {
    callback = cb;
    // The model lookup is timed, and only a duration above 1000 ms is logged; for example, 1500 ms
    // gives a warning and 800 ms gives none.
    long startTime = System.currentTimeMillis();
    model = ClockPageService.getAllocator(callback.getSMCProject());
    long time = System.currentTimeMillis() - startTime;
    if (time > 1000) {
      Utils.logWarning("Initialize clock page time is : " + time + "ms");
    }
  }
  
  /**
   * Get the model
   * @return
   */
  public ClockModel getModel() {
    return model;
  }
  
  /**
   * change the device of current project
   * @param project
   */
  public void changeDevice(ISMCProject project){
    // With no device type the page is hidden and the current view is left as it is; otherwise the
    // view is rebuilt only if the controls already exist.
    if (model.getDeviceType() == null){
      clockFxmlView.enableClockPageVisibility(false);
      return;
    }
    
    if (compositeControl != null){
      clockFxmlView.clearClockViewSettings();
      // Clearing sceneInit makes the next switchPage to this page attach a new scene built around
      // the freshly loaded FXML root.
      sceneInit = false;
      loadFXMLfile();
    }
  }

  /**
   * Create page contents
   * @param parent composite parent
   * @return content
   */
  @Override
  public Control createContents(Composite parent) {
    clockFxmlView = new ClockFxmlView();
    if (model.getDeviceType() == null) {
      clockFxmlView.enableClockPageVisibility(false);
    }

    // The SWT controls are built once; later calls keep the composite created by the first call.
    if (compositeControl == null) {
      compositeControl = createControls(parent);
    }

    // The parent is returned rather than the new composite, which has already been added to it as
    // a child.
    return parent;
  }

  /**
   * Create page content
   */
  private Control createControls(Composite parent) {
    // Add an extra layer of UI.SWT container -> FX pane.
    final Composite fxComposite = new Composite(parent, SWT.NONE);
    clockFxmlView.setFxComposite(fxComposite);
    fxComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    fxComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
    fxComposite.setLayout(new GridLayout(1, false));

    // computeSize returns the layout hints themselves, so the canvas takes the size the grid
    // layout offers rather than a size derived from its FX scene.
    fxCanvas = new SMCFXCanvas(fxComposite, SWT.NONE) {
      @Override
      public Point computeSize(int wHint, int hHint, boolean changed) {
        return new Point(wHint, hHint);
      }
    };

    fxCanvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    fxCanvas.setFocus();
    clockFxmlView.fxCompositeChangeHandler(fxComposite);
    
    if (model.getDeviceType() != null){
      loadFXMLfile();
    }
    else {
      clockFxmlView.enableClockPageVisibility(false);
    }
    
    return fxComposite;
  }

  /**
   * Load FXML file
   */
  private void loadFXMLfile() {
    try {
      // The detail FXML is preferred when present; a missing fallback file hides the page instead
      // of raising an error.
      File fxmlFile = getDeviceFxmlFile();

      if (!fxmlFile.exists()) {
        clockFxmlView.enableClockPageVisibility(false);
      } else {
        clockFxmlView.enableClockPageVisibility(true);
        URL fxmlUrl = fxmlFile.toURI().toURL();

        if (fxmlUrl != null) {
          FXMLLoader fxmlLoader = new FXMLLoader(fxmlUrl);

          // A Japanese default language selects ja_JP; every other language uses en_EN for the
          // bundle lookup.
          Locale locale = isJapEnv ? new Locale("ja", "JP") : new Locale("en", "EN");

          // For a device folder value F, the bundle base name becomes device.F.bundle.fxMessage.
          String path = String.format("device.%s.bundle.fxMessage",
              model.getDeviceType().getFolder());
          fxmlLoader.setResources(ResourceBundle.getBundle(path, locale));
          ClockFxmlController controller = getFxmlController();
          // The controller is set before load so that FXML injection and handlers target this
          // instance.
          fxmlLoader.setController(controller);
          Parent fxRoot = fxmlLoader.load();
          
          // The FXML root must be a ScrollPane; any other root fails the cast, and that failure is
          // not caught here, since only IOException is handled.
          clockFxmlView.setFxScrollerPane((ScrollPane) fxRoot);

          clockFxmlView.getZoomChildren();
          controller.initializeUIs(clockFxmlView.getFxZoomPane());
          clockFxmlView.getZoomChildren();

          clockFxmlView.initZoomPaneActions();
        }
      }
    } catch (IOException e) {
      Utils.logException(e);
    }
  }

  /**
   * Get FXML controller
   * @return clock fxml controller
   */
  private ClockFxmlController getFxmlController() {
    // Device group "Abc" resolves to com.velrator.smc.rl78.clocks.abc.AbcFxmlController. That class
    // needs a public constructor taking a ClockPage.
    String device = Utils.getDeviceGroup(model.getSmcProject());
    String className = "com.velrator.smc.rl78.clocks." + device.toLowerCase(Locale.ENGLISH) + "."
        + device + "FxmlController";

    // Any failure while resolving the class, finding a constructor that takes a ClockPage,
    // creating the instance or casting it is logged. The base ClockFxmlController is then used
    // instead. Lowercasing with Locale.ENGLISH keeps the package name the same whatever the
    // default locale is.
    try {
      Class<?> clazz = Class.forName(className);
      Constructor<?> constructor = clazz.getConstructor(new Class[] {ClockPage.class});

      return (ClockFxmlController) constructor.newInstance(this);

    } catch (Exception e) {
      Utils.logException(e);
    }

    return new ClockFxmlController(this);
  }

  /**
   * Get device FXML file
   * @return file
   */
  private File getDeviceFxmlFile() {
    // The bundle's device directory path is joined as a string with the folder-relative FXML path.
    // The detail FXML is tried first, and the general FXML is returned without any existence
    // check, which is left to loadFXMLfile.
    String detailPath = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rl78", "device")
        + Paths.get(model.getDeviceType().getFolder(), model.getDeviceType().getDetailFxml());

    File detailPathFile = new File(detailPath);

    if (detailPathFile.exists()) {
      return detailPathFile;
    } else {
      String path = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rl78", "device")
          + Paths.get(model.getDeviceType().getFolder(), model.getDeviceType().getFxml());
      return new File(path);
    }
  }

  /**
   * Is support code generator
   * @return
   */
  @Override
  public boolean isSupportedCodeGen() {
    return true;
  }

  /**
   * Generate source code
   * @param globals
   */
  @Override
  public void generateProjectContent(Globals globals) {
  }

  /**
   * IsSupportReportGen
   * @return
   */
  @Override
  public boolean isSupportedReportGen() {
    return true;
  }

  /**
   * Get report item
   * @return
   */
  @Override
  public ReportItem getReportItem() {
    return new ReportItem(getPageName());
  }

  /**
   * Get report section content
   * @return item list
   */
  @Override
  public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
    // Report sections come entirely from the model; the requested items are not consulted.
    return model.createClockReport();
  }
  
  /** 
   * Check whether the page has dirty content
   * @return result
   */
  @Override
  public boolean isDirty() {
    return isDirty;
  }
  
  /**
   * Reset dirty
   */
  @Override
  public void resetDirty(){
    isDirty = false;
  }
  
  /**
   * Notify the model content is dirty
   */
  private void notifyIsDirty(){
    // The flag is set before the callback runs, so a callback that queries isDirty already sees
    // true.
    isDirty = true;
    callback.notifyDirtyChanged();
  }
  
  /**
   * notify the page is active
   * @param pageID the active page ID
   */
  @Override
  public void switchPage(String pageID){
    // Only activation of the page whose id equals "Clock" refocuses the canvas and may build the
    // scene.
    if (pageId.equals(pageID)){
      if (fxCanvas != null) {
        fxCanvas.setFocus();
      }
      
      initScene();
    }
  }
  
  /**
   * init scene
   */
  private void initScene(){
    // sceneInit becomes true even when no scene could be built because the device type or scroll
    // pane is missing, so later activations do not retry until changeDevice clears it.
    if (!sceneInit){
      if (model.getDeviceType() != null && clockFxmlView.getFxScrollerPane() != null) {
        BorderPane parentPane = new BorderPane();
        // The toolbar's reset action is the ResetToDefaultHandler below, which works on the live
        // model options.
        clockFxmlView.createToolbar(parentPane, new ResetToDefaultHandler());
        parentPane.setCenter(clockFxmlView.getFxScrollerPane());
        Scene scene = new Scene(parentPane);
        fxCanvas.setScene(scene);
        // controller.css is always added, followed by one language stylesheet chosen by the same
        // Japanese check used for the bundle locale.
        scene.getStylesheets()
            .add(this.getClass().getResource("/res/controller.css").toExternalForm());
        if (isJapEnv) {
          scene.getStylesheets()
              .add(this.getClass().getResource("/res/style_jp.css").toExternalForm());
        } else {
          scene.getStylesheets()
              .add(this.getClass().getResource("/res/style_en.css").toExternalForm());
        }
        
        clockFxmlView.initScene();
      }
      
      sceneInit = true;
    }
  }

  /**
   * Set focus for page
   */
  @Override
  public void setFocus(String pageId) {
    // do nothing.
  }
  
  /**
   * Dispose
   */
  @Override
  public void dispose() {
    model = null;
  }

  /** 
   * On change MCU Refresh page
   */
  @Override
  public void refreshContent() {
    // Only the view is rebuilt here; the model replaced by refreshModel is read afterwards for the
    // platform id shown in the message.
    changeDevice(callback.getSMCProject());
    String outputmessage = String.format(Messages.ClockPage_Change_Message, model.getPlatform().getId());
    Utils.sendMessage("M03000003: " + outputmessage);
  }
  
  /** 
   * Refresh the model from the current project
   */
  @Override
  public void refreshModel() {
    // Uses the same service lookup as initialize, replacing the current model reference.
    model = ClockPageService.getAllocator(callback.getSMCProject());
  }
  
  @Override
  public void startMonitorModel(){
    // The listener instance is kept so that stopMonitorModel can remove the same object from the
    // model.
    modelListener = new IModelChangeListener() {
      
      @Override
      public void modelChanged() {
        notifyIsDirty();
      }
    };
    
    model.addModleListener(modelListener);
  }
  /**
   * Reset to default value
   */
  private class ResetToDefaultHandler implements EventHandler<MouseEvent> {
    
    /**
     * Reset all options value to default 
     */
    @Override
    public void handle(MouseEvent event) {

      // Each option gets its default selection back when it has one. Then, only in editable
      // options, items of type "dynamic" get their default input and value; every other item is
      // left unchanged.
      for (Option option : model.getSettingService().getOptions()) {

        if (option.getDefaultSelection() != null) {
          option.setSelection(option.getDefaultSelection().getId());
        }
        
        for (Item item : option.getItems()){
          if (item.getType().equals("dynamic") && option.getEditable()){
            item.setInput(item.getDefaultInput());
            item.setValue(item.getDefaultValue());
          }
        }
      }
    }
  }

  @Override
  public void stopMonitorModel() {
    model.removeModleListener(modelListener);
    
  }

  @Override
  public boolean isEnabled(ISMCProject project) {
    boolean enable = false;
    // The page is enabled only when the project's platform matches a known DeviceType.
    enable = DeviceType.findMatchType(Utils.getPlatform(project)) != null;
    return enable;
  }

  /**
   * getAdapter
   */
  public <T> T getAdapter(Class<T> adapter) {
    // Adapter requests are answered entirely by the model.
    return model.getAdapter(adapter);
  }
}
