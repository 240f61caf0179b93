/*
 * Runs the clock configuration page of a project editor: it builds an option and binding model for
 * the project's device and shows it as a JavaFX scene inside an SWT composite. initialize wires
 * the per-project services, builds the model and registers output capabilities and pin bindings.
 * createContents and loadFXMLfile then build the view and restore saved values. switchPage builds
 * the scene the first time the page is shown. saveContent and deserializeSetting store and restore
 * options and items under the memento child "tool"/"Clock". changeDevice removes all registrations
 * and rebuilds for the new platform, and generate records the config-header paths that
 * postGenerateCode later hands to ClockTemplateCode.
 */
package com.velrator.smc.tools.clocks.page;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.IMementoService;
import com.velrator.smc.service.serialize.IMementoServiceEntry;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.binding.ClockCapabilityBinding;
import com.velrator.smc.tools.clocks.binding.PinAllocatorSource;
import com.velrator.smc.tools.clocks.binding.PinBinding;
import com.velrator.smc.tools.clocks.code.ClockTemplateCode;
import com.velrator.smc.tools.clocks.common.DeviceType;
import com.velrator.smc.tools.clocks.model.Binding;
import com.velrator.smc.tools.clocks.model.Item;
import com.velrator.smc.tools.clocks.model.Option;
import com.velrator.smc.tools.clocks.model.listener.ItemEvent;
import com.velrator.smc.tools.clocks.model.listener.ItemValueListener;
import com.velrator.smc.tools.clocks.services.ClockPageService;
import com.velrator.smc.tools.clocks.services.SettingService;
import com.velrator.smc.tools.clocks.services.SettingServiceEntry;
import com.velrator.smc.ui.page.IConfigurationPage;
import com.velrator.smc.ui.page.IEditorPageSupport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * getAdapter returns this same object as its IFileSource, so the page doubles as the code
 * generator's file source.
 */
public class ClockPage implements IConfigurationPage, IFileSource{
	/**
	 * switchPage compares this id with the requested page, so the page only reacts when it is the
	 * one being shown.
	 */
	private static String pageId = "Clock";

	/**
	 * Page name
	 */
	private static String pageName = Messages.ClockPage_PageName;

	/**
	 * Page description
	 */
	private static String pageDescription = Messages.ClockPage_PageDesc;
	/**
	 * Replaced by changeDevice and loadSettings; every service entry below is looked up for
	 * whatever project this holds.
	 */
	private ISMCProject smcProject;
	private SMCFXCanvas fxCanvas = null;

	private IEditorPageSupport callback;

	/**
	 * Derived from the platform group in initServiceEntry; it stays null when the group matches no
	 * DeviceType, and then the view is hidden and generation returns early.
	 */
	private DeviceType currentDeviceType = null; // == null => stop work

	/**
	 * Assigned once by createContents; changeDevice treats a non-null value as "the UI exists" and
	 * reloads the FXML instead of only rebuilding the model.
	 */
	private Control compositeControl = null;

	/**
	 * Cleared by changeDevice so that the next switchPage rebuilds the scene for the new device.
	 */
	private boolean sceneInit = false;

	/**
	 * Set in initialize when the default locale's language contains "ja"; it picks the resource
	 * bundle, the properties file and the language stylesheet.
	 */
	private boolean isJapEnv = false;

	/**
	 * Set by notifyIsDirty, cleared by saveContent, resetDirty and createControls.
	 */
	private boolean isDirty = false;

	/**
	 * True only while deserializeSetting runs, so model changes made by the restore do not mark
	 * the page dirty.
	 */
	private boolean isdeserializeStatus;

	/**
	 * Both paths start empty and are filled by generate; postGenerateCode passes whatever they
	 * hold at that moment.
	 */
	private String cfgFilePath = "";
	private String cfgPath = "";

	private IMessageService messageServiceEntry;
	private IPlatformServiceEntry platformServiceEntry;
	private IMementoServiceEntry mementoServiceEntry;
	private IPinServiceEntry pinServiceEntry;
	private IProblemServiceEntry problemServiceEntry;
	
	private IDependenceServiceEntry dependenceServiceEntry;
	private SettingServiceEntry settingServiceEntry;

	private ClockFxmlView clockFxmlView;
	/**
	 * Loaded lazily by getLanguageByKey and reloaded by changeDevice, so it always matches the
	 * current device and language.
	 */
	private Properties properties;

	/**
	 * Resets each option to its default selection and each "dynamic" item to its default value;
	 * enabled flags are left as they are.
	 */
	private class ResetToDefaultHandler implements EventHandler<MouseEvent> {
		public void handle(MouseEvent event) {
			for(Option option : settingServiceEntry.getOptions()){
				option.setSelection(option.getDefaultSelection().getId());
				for(Item item : option.getItems()){
					if(item.getType().equals("dynamic"))
						item.setValue(item.getDefaultValue());
				}
			}
		}
	}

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


	/**
	 * Makes a new view on every call, but builds the SWT controls only the first time; it returns
	 * the parent, not the created composite.
	 */
	@Override
	public Control createContents(Composite parent) {
		clockFxmlView = new ClockFxmlView();

		 if (currentDeviceType == null) {
			 clockFxmlView.enableClockPageVisibility(false);
        }

		if (compositeControl == null)
			compositeControl = createControls(parent);

		return parent;
	}

	private Control createControls(Composite parent) {
		// Create the composite that hosts the JavaFX canvas
		final Composite fxComposite = new Composite (parent, SWT.NONE);
		clockFxmlView.setFxComposite(fxComposite);
		fxComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		fxComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		fxComposite.setLayout(new GridLayout(1, false));

		// Reports the given hints as the preferred size instead of measuring the JavaFX content,
		// leaving the fill GridData to set the canvas bounds.
		fxCanvas = new SMCFXCanvas(fxComposite, SWT.NONE) {
			@Override
			public Point computeSize(int wHint, int hHint, boolean changed) {
				return new Point(wHint, hHint);
			}
		};
		fxCanvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		fxCanvas.setFocus();

		clockFxmlView.fxCompositeChangeHandler(fxComposite);

		// With no device type the FXML is not loaded, so the view holds no scroll pane and
		// initScene later builds nothing.
		if(currentDeviceType != null){
			loadFXMLfile();
		} else {
			clockFxmlView.enableClockPageVisibility(false);
        }

		// callback must already be set by initialize before this runs, or the notification fails.
		isDirty = false;
    	callback.notifyDirtyChanged();

		return fxComposite;
	}

	/**
	 * Loads the device's main.fxml into the view; when the file is absent, it hides the page and
	 * the view keeps no scroll pane.
	 */
	protected void loadFXMLfile(){
		try {
			File fxmlFile = getDeviceFxmlFile();

			if(!fxmlFile.exists()){
				clockFxmlView.enableClockPageVisibility(false);
				return;
			}
			else {
				clockFxmlView.enableClockPageVisibility(true);
			}

			URL fxmlUrl = fxmlFile.toURI().toURL();

			if (fxmlUrl != null) {
				FXMLLoader fxmlLoader = new FXMLLoader(fxmlUrl);

				Locale locale;
				if(isJapEnv){
					locale = new Locale("ja", "JP");
				} else{
					// Any language other than Japanese falls back to the English resource bundle.
					locale = new Locale("en", "EN");
				}

				// The bundle name is "device.<device value>.bundle.fxMessage", so each device
				// directory carries its own message files.
				String path = String.format("device.%s.bundle.fxMessage", currentDeviceType.getValue());
				fxmlLoader.setResources(ResourceBundle.getBundle(path, locale));

				// The controller gets this page, so UI actions can reach the model and the dirty
				// notification.
				ClockFxmlController controller = new ClockFxmlController(this);
				fxmlLoader.setController(controller);

				Parent fxRoot= (Parent) fxmlLoader.load();
				clockFxmlView.setFxScrollerPane((ScrollPane)fxRoot);

				clockFxmlView.getZoomChildren();
				// Saved values go into the model before initializeUIs, so the controls start from
				// the restored settings rather than the defaults.
				deserializeSetting(settingServiceEntry);
				controller.initializeUIs(clockFxmlView.getFxZoomPane());

				clockFxmlView.getZoomChildren();
				clockFxmlView.initZoomPaneActions();
			}
		} catch (IOException e) {
			// On a load failure the error is only logged; the page stays marked visible with no
			// new content.
			ClockPlugin.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.clocks.rz", e.getMessage(), e));
		}
	}

	/**
	 * Fills properties from the classpath resource "/device/<device
	 * value>/bundle/fxMessage_ja.properties" or "..._en.properties"; currentDeviceType must be
	 * non-null here.
	 */
	private void initialLanguage(){
		if(this.properties == null){
			this.properties = new Properties();
		}else {
			this.properties.clear();
		}
		String propertyPath = "/device/" + this.currentDeviceType.getValue();
		if(this.isJapEnv){
			propertyPath += "/bundle/fxMessage_ja.properties";
        } else {
			propertyPath += "/bundle/fxMessage_en.properties";
        }
	try (InputStream stream = this.getClass().getResourceAsStream(propertyPath)) {
			this.properties.load(stream);
	   } catch (IOException e) {
		   ClockPlugin.logException(e);
       }
	}

	/**
	 * Resolves "<bundle device directory>/<device value>/main.fxml" on the file system, not on the
	 * classpath.
	 */
	private File getDeviceFxmlFile(){
		String path = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.rz", "device") + File.separator + currentDeviceType.getValue();
		path += File.separator + "main.fxml";
		return new File(path);
	}

	/**
	 * platformServiceEntry must be set before getCurrentDeviceType runs, since that method reads
	 * it; the setting service is taken last, once the page's project and device type are current.
	 */
	private void initServiceEntry(){
		IDependenceService iDependenceService = ClockPlugin.getDefault().getService(IDependenceService.class);
		dependenceServiceEntry = iDependenceService.getServiceEntry(smcProject);

		IMementoService mementoService = ClockPlugin.getDefault().getService(IMementoService.class);
		mementoServiceEntry = mementoService.getServiceEntry(smcProject);

		IPlatformService iPlatformService = ClockPlugin.getDefault().getService(IPlatformService.class);
		platformServiceEntry = iPlatformService.getServiceEntry(smcProject);

		IPinService pinService = ClockPlugin.getDefault().getService(IPinService.class);
		pinServiceEntry = pinService.getServiceEntry(smcProject);

		IProblemService problemService = ClockPlugin.getDefault().getService(IProblemService.class);
		problemServiceEntry = problemService.getServiceEntry(smcProject);

		messageServiceEntry = ClockPlugin.getDefault().getService(IMessageService.class);

		currentDeviceType = getCurrentDeviceType();
		settingServiceEntry = SettingService.getSettingService(this);
	}

	public ISMCProject getISMCProject(){
		return smcProject;
	}

	public void notifyIsDirty(){
		// changes made while restoring saved settings do not mark the page dirty
		if(!isdeserializeStatus){
			this.isDirty = true;
			this.callback.notifyDirtyChanged();
		}
	}

	/**
	 * Registrations are removed while the old settings are still held, before the project and
	 * setting service are replaced.
	 */
	public void changeDevice(ISMCProject project){
		deInitSettings();

		this.smcProject = project;

		SettingService.changePlatform(this);

		initServiceEntry();

		// clockFxmlView is created in createContents, so this branch expects the page contents to
		// exist already.
		if(currentDeviceType == null){
			clockFxmlView.enableClockPageVisibility(false);
			return;
		}

		initialLanguage();

		ClockPageService.setAllocatorByProject(smcProject, this);

		if(compositeControl != null) {
			sceneInit = false;	//	the scene must be rebuilt for the new device

			initSettings();

			// The scene itself is rebuilt later, on the next switchPage, because sceneInit was
			// cleared above.
			loadFXMLfile();
		} else {
			// Without a UI the model is still rebuilt, a message names the new platform id and the
			// problem check runs right away.
			initSettings();

			String outputmessage = String.format(Messages.ClockPage_Change_Message, platformServiceEntry.getPlatform().getId());
			messageServiceEntry.sendMessage(outputmessage);
			problemServiceEntry.autoCheck();
		}
	}

	/**
	 * Builds the JavaFX scene once; later calls do nothing
	 * until `sceneInit` is reset.
	 */
	private void initScene() {
		// sceneInit becomes true even when nothing could be built (no device or no loaded FXML),
		// so no retry happens until changeDevice clears it.
		if (sceneInit == false) {
			if (currentDeviceType != null && clockFxmlView.getFxScrollerPane() != null) {
				BorderPane parentPane = new BorderPane();
				clockFxmlView.createToolbar(parentPane, new ResetToDefaultHandler());
				parentPane.setCenter(clockFxmlView.getFxScrollerPane());

				Scene scene = new Scene(parentPane);
				fxCanvas.setScene(scene);
				// The common controller stylesheet is added first, then one language-specific
				// stylesheet chosen by isJapEnv.
				scene.getStylesheets().add(getClass().getResource("/res/controller.css").toExternalForm());
				if (isJapEnv) {
					scene.getStylesheets().add(getClass().getResource("/res/style_jp.css").toExternalForm());
				} else {
					scene.getStylesheets().add(getClass().getResource("/res/style_en.css").toExternalForm());
				}

				clockFxmlView.initScene();
			}
			sceneInit = true;
		}
	}

	@Override
	public boolean isDirty() {
		return this.isDirty;
	}

	@Override
	public void resetDirty() {
		this.isDirty = false;
	}

	public boolean getIsDeserialing(){
		return isdeserializeStatus;
	}

	/**
	 * For each "option" child it looks up the Option by its id, applies selection and enabled,
	 * then applies each of its "Item" children; with no stored "tool"/"Clock" child, the model
	 * keeps its current values.
	 */
	private void deserializeSetting(SettingServiceEntry optionService){
		isdeserializeStatus = true;
		Memento memento = mementoServiceEntry.getRoot().getChild("tool", "Clock");
		if (memento == null){
			isdeserializeStatus = false;
			return;
		}

		for(Memento optionMemento : memento.getChildren("option")){
			Option optionItem = optionService.getOption(optionMemento.getId());

			deserialOptionSetting(optionItem, optionMemento);

			for(Memento itemMemento : optionMemento.getChildren("Item")){
				Item item = optionItem.getItem(itemMemento.getId());
				deserialItemSetting(item, itemMemento);
			}
		}

		isdeserializeStatus = false;
	}

	/**
	 * The selection is restored before the enabled flag.
	 */
	private void deserialOptionSetting(Option option, Memento optionMemento){
		option.setSelection(optionMemento.getString("selection"));
		option.setEnabled(optionMemento.getBoolean("enabled"));
	}

	/**
	 * Only "dynamic" items carry a stored value, matching what saveContent writes; other items
	 * restore just the enabled flag.
	 */
	private void deserialItemSetting(Item item, Memento itemMemento){
		item.setEnabled(itemMemento.getBoolean("enabled"));
		if(item.getType().equals("dynamic")) {
			item.setValue(itemMemento.getString("value"));
		}
	}


	@Override
	public void saveContent() {
		// Reuses or creates the "tool"/"Clock" child, then cleanChildren drops every old child so
		// entries from an earlier save do not linger.
		Memento memento = mementoServiceEntry.getRoot().getChild("tool", "Clock");
		if (memento == null){
			memento = new Memento("tool", "Clock");
			mementoServiceEntry.getRoot().putChild(memento);
		}

		memento.cleanChildren();

		for(Option option:settingServiceEntry.getOptions()){
			Memento optionMemento = new Memento("option", option.getId());
			memento.putChild(optionMemento);

			// Each option stores the id of its selected item and its enabled flag, and each of its
			// items gets an "Item" child keyed by item id.
			optionMemento.putString("selection", option.getSelection().getId());
			optionMemento.putBoolean("enabled", option.getEnabled());

			for(Item item:option.getItems()){
				Memento itemMemento = new Memento("Item", item.getId());
				optionMemento.putChild(itemMemento);
				itemMemento.putBoolean("enabled", item.getEnabled());
				if(item.getType().equals("dynamic")) {
					itemMemento.putString("value", item.getValue());
				}
			}
		}

		// Clears the flag without calling notifyDirtyChanged, unlike createControls.
		this.isDirty = false;
	}


	@Override
	public void switchPage(String pageID) {
		if(pageId.equals(pageID)){
			if(fxCanvas != null){
				fxCanvas.setFocus();
			}
			// the scene is built lazily, the first time this page is shown
			initScene();
		}
	}

	@Override
	public void initialize(IEditorPageSupport pageSupport) {
		// Start-up longer than 1000 ms is logged as a warning with the measured time.
		final long startTime = System.currentTimeMillis();
		this.callback = pageSupport;
		this.smcProject = callback.getSMCProject();

		String systemInfo = Locale.getDefault().getLanguage();
		if(systemInfo.contains("ja")) {
			isJapEnv = true;
		}

		// callback and smcProject must be set first, since the service entries are looked up for
		// that project.
		initServiceEntry();
		ClockPageService.setAllocatorByProject(smcProject, this);

		// Saved values are not applied here; in the editor they are applied when loadFXMLfile
		// runs.
		initSettings();

		final long time = System.currentTimeMillis() - startTime;
		if (time > 1000) {
			ClockPlugin.log(new Status(IStatus.WARNING, "com.velrator.smc.tools.clocks.rz", "Initialize clock page time is : " + time + "ms"));
		}
	}

	/**
	 * Loads the clock settings of a project that no editor shows (headless generation): the device's
	 * data with the settings saved in the project, so that generate and postGenerateCode write the
	 * clock code from them.
	 */
	public void loadSettings(ISMCProject project) {
		this.smcProject = project;
		initServiceEntry();
		ClockPageService.setAllocatorByProject(smcProject, this);
		initSettings();
		// Deserializes right away because no FXML load will do it for a project with no editor.
		deserializeSetting(settingServiceEntry);
	}

	/**
	 * Each option is initialized and, if it is an output option, registered as a capability; each
	 * binding is initialized, and only "pin" bindings are registered with the pin service.
	 */
	private void initSettings(){
		for(Option option : settingServiceEntry.getOptions()){
			option.initialize();
			addClockCapabilityToFramework(option);
		}

		for(Binding binding : settingServiceEntry.getBindings()){
			binding.initialize();

			if("pin".equals(binding.getType())) {
				addPinBindingToFramework(binding);
			}
		}
	}

	/**
	 * The null checks let this run before any settings exist; capabilities are removed before each
	 * option is deinitialized.
	 */
	private void deInitSettings(){
		if(settingServiceEntry.getOptions() != null) {
			for(Option option : settingServiceEntry.getOptions()){
				removeClockCapabilityFromFramework(option);
				option.deInitialize();
			}
		}

		if(settingServiceEntry.getBindings() != null) {
			for(Binding binding : settingServiceEntry.getBindings()){
				if("pin".equals(binding.getType())) {
					removePinBindingToFramework(binding);
				}
			}
		}
	}


	/**
	 * Only options whose default selection id is "textoutputitem" become capabilities; the
	 * listener sits on the item selected at registration and copies the option's current selection
	 * value each time it fires.
	 */
	private void addClockCapabilityToFramework(final Option option){
		if(!isOutputOption(option)){
			return ;
		}

		final ClockCapabilityBinding capability = new ClockCapabilityBinding(option.getId());
		option.getSelection().addValueListerner(new ItemValueListener() {
			public void valueChanged(ItemEvent event) {
				capability.setOutputValue(option.getSelection().getValue());
			}
		});
		dependenceServiceEntry.addCapability(capability);
	}

	private void removeClockCapabilityFromFramework(Option option){
		if(!isOutputOption(option)){
			return ;
		}

		// Removes every capability found under the fixed prefix followed by the option id.
		dependenceServiceEntry.removeCapabilities(dependenceServiceEntry.getCapabilities("com.velrator.smc.tools.swcomponent.codegenerator.io."+option.getId()));
	}

	/**
	 * Removes only a PinBinding that addPinBindingToFramework stored on the binding; a binding
	 * never added has none and is skipped.
	 */
	private void removePinBindingToFramework(Binding binding){
		if("pin".equals(binding.getType())){
			PinBinding pinBinding = binding.getPinBinding();
			if(pinBinding != null){
				pinServiceEntry.removeBinding(pinBinding);
			}
		}
	}

	/**
	 * The PinBinding takes the binding's id as its function id and is stored back on the binding
	 * so removal can find it; it is effective only while the binding is enabled.
	 */
	private void addPinBindingToFramework(Binding binding){
		if("pin".equals(binding.getType())){
			PinBinding pinBinding = new PinBinding();
			pinBinding.setFunctionId(binding.getId());
			pinBinding.setSource(new PinAllocatorSource());
			pinServiceEntry.addBinding(pinBinding);
			binding.setPinBinding(pinBinding);
			pinBinding.setEffective(binding.getEnabled());
		}
	}

	private boolean isOutputOption(Option option){
		return ("textoutputitem".equals(option.getDefaultSelection().getId()));
	}

	public ClockFxmlView getClockFxmlView() {
		return this.clockFxmlView;
	}

	public IMessageService getMessageService() {
		return this.messageServiceEntry;
	}

	public IPlatform getCurrentPlatform(){
		if (this.platformServiceEntry != null){
			return platformServiceEntry.getPlatform();
		}
		else return null;
	}

	/**
	 * Returns null when there is no platform entry, no platform, no group, or no DeviceType
	 * matches the group.
	 */
	public DeviceType getCurrentDeviceType(){
		DeviceType currType = null;
		if (this.platformServiceEntry != null){
			IPlatform platform = platformServiceEntry.getPlatform();
			if (platform != null && platform.getGroup() != null) {
				currType = DeviceType.findMatchType(platform.getGroup());
            }
        }

		return currType;
	}

	@Override
	public ReportItem getReportItem() {
		return new ReportItem(getPageName());
	}

	/**
	 * Builds one section; when bindings exist it adds a two-column table with one row per enabled
	 * "tag" binding, keyed from 0. For example, bindings [enabled tag, pin, disabled tag, enabled
	 * tag] give rows 0 and 1. With no bindings the section holds only a message.
	 */
	@Override
	public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
		List<SectionItem> sectionList = new ArrayList<SectionItem>();
		SectionItem sectionItem = new SectionItem(Messages.ClockPage_ClockSettings);
		sectionList.add(sectionItem);

		if (this.settingServiceEntry.getBindings() != null && !this.settingServiceEntry.getBindings().isEmpty()) {
			sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message1));
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(Messages.ClockPage_ClockSettings));
			headercolumns.add(new Column(Messages.ClockPage_Value));

			int rowNum = 0;
			Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
			List<CellData> datas = null;
			for(Binding one : settingServiceEntry.getBindings()) {
				if ("tag".equals(one.getType()) && one.getEnabled()) {
					datas = new ArrayList<CellData>();
					content.put(rowNum, datas);
					datas.add(new CellData(one.getKey()));
					datas.add(new CellData(one.getActualValue()));
					rowNum ++;
				}
			}
			TableX table = new TableX(headercolumns, content, Messages.Clock_ClockValueSettings,
					this.getClass().getResource("messages.properties"),
					this.getClass().getResource("messages_ja.properties"));
			sectionItem.addTableItem(table);

			return sectionList;
		} else {
			sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message));
		}
		return sectionList;
	}

	@Override
	public void generateProjectContent(Globals globals) {
	}

	@Override
	public void dispose() {
		// Removes capabilities and pin bindings before the allocator for the project is released.
		deInitSettings();

		ClockPageService.releaseAllocator(smcProject);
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
	public void setFocus(String pageID) {
	}

	/**
	 * The IFileSource adapter is used to hook us into the code generator.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter==IFileSource.class)
			return (T)this; // Kick code generator to generate project files
		else
			return null;
	}

	/**
	 * Relies on cfgFilePath and cfgPath that generate fills in, so generate must run first.
	 */
	public void postGenerateCode() {
		//need to test device type and smcProject, for it was called before loaded
		if(currentDeviceType == null || smcProject == null) return ;

		ClockTemplateCode.generateCode(cfgFilePath, cfgPath, this);
	}

	public IDependenceServiceEntry getIDependenceServiceEntry() {
		return dependenceServiceEntry;
	}

	public IPinServiceEntry getIPinServiceEntry() {
		return pinServiceEntry;
	}

	public SettingServiceEntry getSettingServiceEntry() {
		return settingServiceEntry;
	}

	/**
	 * Returns null when the key is missing from the loaded properties.
	 */
	public String getLanguageByKey(String name){
		if(this.properties == null){
			this.initialLanguage();
		}
		return properties.getProperty(name);
	}


	public DeviceType getDeviceType(){
		return currentDeviceType;
	}

	/**
	 * Reads the platform of the given project, not this page's project, and returns true only when
	 * its group contains a fixed substring.
	 */
	public boolean isEnabled(ISMCProject project) {
		boolean enable = false;
		IPlatformService platformService = ClockPlugin.getDefault().getService(IPlatformService.class);
		IPlatformServiceEntry platformEntry = platformService.getServiceEntry(project);
		IPlatform platform = platformEntry.getPlatform();
		if (platform.getGroup().contains("RZA2")){
			enable = true;
		}
		return enable;
	}

	@Override
	public void initialize(IGenerationSetting setting) {
	}

	@Override
	public Collection<Global> getGlobals() {
		return Collections.emptyList();
	}

	@Override
	public Collection<IFile> getFiles() {
		return Collections.emptyList();
	}

	@Override
	public void generate(Globals globals, SubMonitor subProgress) {
		//need to test device type and smcProject, for it was called before loaded
		if(currentDeviceType == null || smcProject == null) return ;
		
		// Without a custom path, the output is "generate/drivers/r_cpg/inc/r_cpg_drv_sc_cfg.h"
		// (with OS separators) under the project, and the absolute path is the project path plus
		// that.
		cfgFilePath = "/device/" + currentDeviceType.getValue() + "/template/r_cpg_drv_sc_cfg.h";
		cfgPath = Paths.get("generate", "drivers", "r_cpg", "inc").toString();

		String fileName = new File(cfgFilePath).getName();
		String fileRelativePath = cfgPath + File.separator + fileName;

		String outputFile = "";
		String absolutePath = "";

		// With a custom path, the absolute file sits under the generated path, and the path shown
		// in the message is either the linked relative path or the absolute path made relative to
		// the project.
		if(CustomPathUtil.hasCustomPath(smcProject)) {
			absolutePath = Path.fromOSString(CustomPathUtil.getGeneratedPath(smcProject)).append(fileRelativePath).toOSString();

			if (CustomPathUtil.isLinked(smcProject)) {
				outputFile = Path.fromOSString(CustomPathUtil.getLinkedRelativePath(smcProject)).append(fileRelativePath).toOSString();
			} else {
				outputFile = Path.fromOSString(absolutePath).makeRelativeTo(smcProject.getPath()).toOSString();
			}
		} else {
			outputFile = fileRelativePath;
			absolutePath = this.smcProject.getPath().append(outputFile).toOSString();
		}

		String fileGeneratedMessage = "M03000002: " + Messages.ClockPage_Code_Generation;
		// The message is the prefix followed by outputFile; the two lengths give where the path
		// starts in the message and how long it is, alongside the absolute file path.
		getMessageService().sendMessage(fileGeneratedMessage + outputFile,
			fileGeneratedMessage.length(),
			outputFile.length(),
			absolutePath);
	}
}
