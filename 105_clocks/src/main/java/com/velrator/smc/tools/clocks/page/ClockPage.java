/*
 * Hosts the clock configuration screen as an editor page, drawing a JavaFX scene inside an SWT
 * composite through an FXCanvas. The page must be set up with initialize(IEditorPageSupport)
 * before anything else, because that call takes the project from the callback and binds the option
 * service, page service, FXML model and view, and shared variable. On its first createContents
 * call the page loads the platform FXML controller, wires that controller to the project's
 * services, and then builds the scene. Model changes arrive through the listener set up in
 * startMonitorModel and go to notifyIsDirty, which informs the editor and refreshes the UI.
 * dispose releases the services held for the project.
 */
package com.velrator.smc.tools.clocks.page;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.AbstractDeviceBaseController;
import com.velrator.smc.tools.clocks.common.model.service.IModelChangeListener;
import com.velrator.smc.tools.clocks.common.model.service.OptionEntryService;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingServiceEntry;
import com.velrator.smc.tools.clocks.components.common.ClockAllocatorService;
import com.velrator.smc.tools.clocks.components.common.ClockShareVariable;
import com.velrator.smc.tools.clocks.components.common.DeviceType;
import com.velrator.smc.tools.clocks.components.common.FxmlLoadStep;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.util.ArrayList;
import java.util.List;

import javafx.embed.swt.FXCanvas;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ClockPage implements IConfigurationPage {
	/**
	 * switchPage compares requested ids against this value.
	 */
	private static String pageId = "Clock"; //$NON-NLS-1$
	private static String pageName = Messages.ClockPage_PageName;
	private static String pageDescription = Messages.ClockPage_PageDesc;
	private Composite fxComposite;
	private ISMCProject smcProject;
	/**
	 * Stays null until createControls runs, so switchPage checks it before focusing.
	 */
	private FXCanvas fxCanvas = null;
	private BorderPane parentPane; 
	/**
	 * Chooses which language stylesheet initSceneRH850 adds; it starts false, so the English sheet
	 * is used unless it is set.
	 */
	private boolean isJapEnv = false;
	/**
	 * Non-null once the controls are built, which keeps createContents from building twice and
	 * lets refreshUI know a scene exists to rebuild.
	 */
	private Control compositeControl = null;
	private ClockFxmlModel clockFxmlModel;
	private ClockFxmlView clockFxmlView;
	private AbstractBaseController baseController;
	private boolean isSwitchDevice;
	private IEditorPageSupport callback;
	private boolean isDirty = false;
	private IModelChangeListener modelChangeListener;
	private OptionService optionService;
	private AbstractDeviceBaseService pageService;
	private ClockShareVariable shareVariable;
	private boolean isdeserializeStatus;
	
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
	public Control createContents(Composite parent) {
		// The controls are built on the first call only; the built composite is kept in
		// compositeControl while the parent is returned.
		if (compositeControl == null) {
			compositeControl = createControls(parent);
		}
		return parent;
	}

	private Control createControls(Composite parent) {
		this.fxComposite = new Composite(parent, SWT.NONE);
		fxComposite.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, true, 1, 1));
		fxComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		fxComposite.setLayout(new GridLayout(1, false));

		fxCanvas = new FXCanvas(fxComposite, SWT.NONE) {
			// Returns the size hints it is given instead of measuring the scene, so the GridData
			// fill settings decide the canvas size.
			public Point computeSize(final int wHint, final int hHint, final boolean changed) {
				return new Point(wHint, hHint);
			}
		};
		fxCanvas.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
		fxCanvas.setFocus();
		// Depends on initialize(IEditorPageSupport) having set clockFxmlView and pageService;
		// otherwise this throws NullPointerException.
		clockFxmlView.fxCompositeChangeHandler(fxComposite);

		// The controller must be loaded before the scene is built, because the toolbar handler
		// created in initSceneRH850 calls baseController.
		refreshServiceAndData(smcProject);
		initSceneRH850();		
		return fxComposite;
	}


	public <T> T getAdapter(Class<T> adapter) {
		// Works only before dispose, which sets optionService to null.
		return optionService.getAdapter(adapter);
	}  
	
	public void notifyRefreshPage() {
		// Returns quietly if no controller has been loaded yet.
		if (baseController == null) {
			return;
		}
		if (baseController instanceof AbstractDeviceBaseController) {
			// The service recalculates its state before it and the controller refresh, so both
			// read the updated state; only device controllers are refreshed.
			pageService.calculateCurrentlyState();
			pageService.refreshpage();
			((AbstractDeviceBaseController) baseController).refreshpage();
		}
	}

	public void notifyIsDirty() {
		// The flag is set before the callback, so isDirty() already returns true if the editor
		// queries it during notifyDirtyChanged.
		isDirty = true;
		callback.notifyDirtyChanged();
		notifyRefreshPage();
	}

	//refresh model only when page is created or switch platform
	private void refreshModel(ISMCProject project) {
		// Rebinds the two services only, leaving the loaded controller and the scene as they are.
		optionService = OptionEntryService.getOptionService(project);
		pageService = optionService.getBaseService();
	}

	//refresh current page when call switch project
	private void refreshUI(ISMCProject project) {
		// Services are fetched again first; the controller reload and the scene rebuild happen
		// only when controls already exist.
		initialize();
		if (compositeControl != null) {
			setSwitchDevice(true);
			pageService.getClockFxmlController().clearClockPageSettings();
    		refreshServiceAndData(project);
    		notifyRefreshPage();
			// The load steps run in this order: calculation, then switcher check, then save
			// current.
			pageService.getClockFxmlController().loadFxmlInfoSteps(FxmlLoadStep.CALCULATION);
			pageService.getClockFxmlController().loadFxmlInfoSteps(FxmlLoadStep.SWITCHERCHECK);				
			pageService.getClockFxmlController().loadFxmlInfoSteps(FxmlLoadStep.SAVECURRENT);				
			initSceneRH850();
    	}
	}
	
	//refresh controller and pinservice, platform service, calenvironmentservice ,pin information
	private void refreshServiceAndData(ISMCProject project) {
		FXMLLoader fxmlLoader = pageService.getClockFxmlController().loadPlatFormFXML();		
		// The FXML controller is cast to AbstractBaseController, so the platform FXML has to
		// declare a controller of that type.
		baseController = (AbstractBaseController) fxmlLoader.getController();
		baseController.setOutputConsole(true);
		baseController.setPinserviceEntry(ClockPlugin.getPinServiceEntry(project));
		baseController.setPinInformationServiceEntry(ClockPlugin.getPinInfoServiceEntry(project));
		baseController.setModel(pageService);
		baseController.setDynamicTag(pageService.getDynamicMarco());
		baseController.setPinTag(pageService.getPinTag());
		baseController.setCapabilityMap(pageService.getCapabilityMap());
		baseController.setPlatformServiceEntry(ClockPlugin.getPlatformServiceEntry(project));
		baseController.setDependenceEntry(ClockPlugin.getDependenceServiceEntry(project));
		baseController.setOptionService(optionService);
		baseController.setCapabilityBindingService(pageService.getCapabilityBindingService());
		// Gives the controller a reference back to this page.
		baseController.setParentPage(this);
		// Runs at this point because baseController has just been replaced and wired.
		notifyRefreshPage();
	}

	private void initSceneRH850() {		
		clockFxmlView.setFxComposite(fxComposite);
		// A new BorderPane and a new Scene are created on every call, replacing the canvas's
		// earlier scene.
		this.parentPane = new BorderPane();
		clockFxmlView.createToolbar(parentPane, new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				// Restores the option defaults, refreshes the page from them, and then resets the
				// controller's UI status.
				optionService.resetToDefault();
				notifyRefreshPage();
				baseController.resetUIStatus();
				
			}
		});
			
		this.parentPane.setCenter(clockFxmlView.getFxScrollerPane());
		Scene scene = new Scene(this.parentPane);
		fxCanvas.setScene(scene);
		// The shared controller sheet is added first, followed by exactly one language sheet.
		scene.getStylesheets().add(getClass().getResource("/res/controller.css").toExternalForm()); //$NON-NLS-1$
		if(isJapEnv){
			scene.getStylesheets().add(getClass().getResource("/res/style_jp.css").toExternalForm()); //$NON-NLS-1$
		}else{
			scene.getStylesheets().add(getClass().getResource("/res/style_en.css").toExternalForm()); //$NON-NLS-1$
		}
		clockFxmlView.initScene();	
		// Marked as finished only after initScene has completed.
		shareVariable.setIsLoadingFinished(true);
	}

	@Override
	public void generateProjectContent(Globals projectContent) {
	}


	@Override
	public boolean isDirty() {
		return this.isDirty;
	}

	@Override
	public void resetDirty() {
		this.isDirty = false;
	}

	public boolean getIsDeserialing() {
		return isdeserializeStatus;
	}

	@Override
	public void startMonitorModel() {
		// A new listener is made on each start; stopMonitorModel removes whichever instance was
		// stored last.
		modelChangeListener = new IModelChangeListener() {

			@Override
			public void modelChanged() {
				notifyIsDirty();
			}

		};
		optionService.addModleListener(modelChangeListener);		
	}

	@Override
	public void stopMonitorModel() {
		optionService.removeModleListener(modelChangeListener);
	}

	@Override
	public void switchPage(String pageID) {
		// Focuses the canvas only when the request is for this page and the canvas exists.
		if(pageId.equals(pageID) && fxCanvas != null)
			fxCanvas.setFocus();
	}

	@Override
	public void initialize(IEditorPageSupport callback) {
		this.callback = callback;
		clockFxmlModel = new ClockFxmlModel();
		clockFxmlView = new ClockFxmlView();
		this.smcProject = callback.getSMCProject();
		// Locates the device folder inside the named bundle, where the FXML files are loaded from.
		String fxmlLoadDir = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rh850", "device");//$NON-NLS-1$ //$NON-NLS-2$
		clockFxmlModel.setFxmlLoadDir(fxmlLoadDir);
		optionService = OptionEntryService.getOptionService(smcProject);
		// The private initialize() then rebinds clockFxmlModel and clockFxmlView to the instances
		// held by the page service.
		initialize();
	}

	private void initialize() {
		optionService = OptionEntryService.getOptionService(smcProject);
		pageService = optionService.getBaseService();
		clockFxmlModel  = pageService.getClockFxmlModel();
		clockFxmlView = pageService.getClockFxmlView();
		shareVariable = pageService.getVariable();
		// Passes the editor callback to the shared variable for dirty notification.
		shareVariable.setDirtyCallBack(callback);
	}
	
	public ClockShareVariable getShareVariable() {
		return shareVariable;
	}

	public ClockFxmlModel getClockFxmlModel() {
		return clockFxmlModel;
	}

	public ClockFxmlView getClockFxmlView() {
		return clockFxmlView;
	}

	@Override
	public ReportItem getReportItem(){	
		return new ReportItem(ClockPage.this.getPageName());		
		
	}
	
	@Override
	public List<SectionItem> getReportSectionContent(
			ReportItem requestedItems) {
		List<SectionItem> result = new ArrayList<SectionItem>();
		// The report has one section, which the base service fills with the clock settings.
		SectionItem clcokSetting = new SectionItem(Messages.ClockPage_ClockSettings);
		result.add(clcokSetting);
		optionService.getBaseService().generateReport(clcokSetting);		
		return result;
	}


	@Override
	public void dispose() {
		// The controller is disposed only if it was loaded; the project's binding, option and
		// allocator services are then released.
		if(baseController != null)
			baseController.dispose();
		CapabilityBindingServiceEntry.removeCapabilityBindingService(smcProject);
		OptionEntryService.dispose(smcProject);
		optionService = null;
		ClockAllocatorService.releaseAllocator(smcProject);
	}

	@Override
	public void refreshModel() {
		refreshModel(smcProject);
	}

	@Override
	public void refreshContent() {
		refreshUI(smcProject);
	}

	@Override
	public boolean isSupportedCodeGen() { 
		return true;
	}

	@Override
	public boolean isSupportedReportGen() {
		return true;
	}

	@Override
	public void setFocus(String description) {
	}

	@Override
	public boolean isEnabled(ISMCProject project) {
		IPlatform platform = ClockPlugin.getPlatform(project);
		// A project whose platform or platform group is missing disables the page; otherwise the
		// page is enabled only when DeviceType finds a matching type.
		if(platform == null || platform.getGroup()== null ){
			return false;
		}
		if(DeviceType.findMatchType(platform) != null ){
			return true;
		}
		return false;
	}

	public boolean isSwitchDevice() {
		return isSwitchDevice;
	}

	public void setSwitchDevice(boolean isSwitchDevice) {
		this.isSwitchDevice = isSwitchDevice;
	}
}
