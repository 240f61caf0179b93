/*
 * Hosts a JavaFX clock diagram inside an SWT editor page and ties it to a clock model obtained
 * from ClockPageService. initialize must run first, since createContents, changeDevice and the
 * report and adapter calls all read the model. createContents builds an SWT composite with an FX
 * canvas and, when the model has a device type, loads the device FXML with a locale-chosen
 * resource bundle and a controller picked by device group. The JavaFX scene is built lazily on the
 * first switch to this page, guarded by sceneInit, which changeDevice clears after reloading. A
 * listener registered on the model marks the page dirty and tells the editor callback.
 */
package com.velrator.smc.riscv.clocks.page;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.riscv.clocks.common.DeviceType;
import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.riscv.services.ClockPageService;
import com.velrator.smc.tools.clocks.riscv.services.IModelChangeListener;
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

public class ClockPage implements IConfigurationPage {

	/**
	 * Compared against the id passed to switchPage; the name and description are read from
	 * Messages once, when this class is initialised.
	 */
	private static String pageId = "Clock";
	private static String pageName = Messages.ClockPage_PageName;
	private static String pageDescription = Messages.ClockPage_PageDesc;

	private ClockModel model;
	private ClockFxmlView clockFxmlView;
	private Control compositeControl;

	/**
	 * Becomes true after the first initScene call even when no scene could be built; changeDevice
	 * resets it so the next switch builds a scene around the newly loaded FXML root.
	 */
	private boolean sceneInit = false;
	private SMCFXCanvas fxCanvas;

	/**
	 * Fixed from the default locale when the page is constructed; it selects both the ja_JP or
	 * en_EN resource bundle and the style_jp or style_en stylesheet.
	 */
	private boolean isJapEnv = "ja".equals(Locale.getDefault().getLanguage());

	private IEditorPageSupport callback;

	private boolean isDirty = false;

	private IModelChangeListener modelListener;

	/**
	 * Get the id of the page
	 */
	public String getPageId() {
		return pageId;
	}

	/**
	 * Get the name of the page
	 */
	public String getPageName() {
		return pageName;
	}

	/**
	 * Get the page description
	 */
	public String getPageDescription() {
		return pageDescription;
	}

	@Override
	public void initialize(IEditorPageSupport cb) {
		callback = cb;
		// Times only the allocator lookup: 1500 ms logs a warning, while exactly 1000 ms does not.
		final long startTime = System.currentTimeMillis();
		model = ClockPageService.getAllocator(callback.getSMCProject());
		final long time = System.currentTimeMillis() - startTime;
		if (time > 1000) {
			Utils.logWarning("Initialize clock page time is : " + time + "ms");
		}
	}

	public ClockModel getModel() {
		return model;
	}

	@Override
	public void changeDevice(ISMCProject project) {
		// Without a device type the page is only hidden; with one, the view is cleared and the
		// FXML reloaded only if createContents has already built the controls.
		if (null == model.getDeviceType()) {
			clockFxmlView.enableClockPageVisibility(false);
		} else {
			if (null != compositeControl) {
				clockFxmlView.clearClockViewSettings();
				// Cleared so the next switchPage wraps the reloaded root in a new scene.
				sceneInit = false;
				// Load the device fxml file again
				loadFXMLfile();
			}
		}
	}

	@Override
	public Control createContents(Composite parent) {
		// A new view is created on every call, but the SWT controls are built only once; the
		// parent, not the FX composite, is returned.
		clockFxmlView = new ClockFxmlView();
		if (null == model.getDeviceType()) {
			clockFxmlView.enableClockPageVisibility(false);
		}
		if (null == compositeControl) {
			compositeControl = createControls(parent);
		}
		return parent;
	}

	/**
	 * Create controls
	 */
	private Control createControls(Composite parent) {
		final Composite fxComposite = new Composite(parent, SWT.NONE);
		clockFxmlView.setFxComposite(fxComposite);
		fxComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		fxComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		fxComposite.setLayout(new GridLayout(1, false));
		// Overridden to return the width and height hints unchanged, so the canvas's preferred
		// size is whatever the layout proposes.
		fxCanvas = new SMCFXCanvas(fxComposite, SWT.NONE) {
			@Override
			public Point computeSize(int wHint, int hHint, boolean changed) {
				return new Point(wHint, hHint);
			}
		};
		fxCanvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		fxCanvas.setFocus();
		clockFxmlView.fxCompositeChangeHandler(fxComposite);
		if (null != model.getDeviceType()) {
			// Load the device fxml file
			loadFXMLfile();
		} else {
			clockFxmlView.enableClockPageVisibility(false);
		}
		return fxComposite;
	}

	/**
	 * Load the device fxml file
	 */
	private void loadFXMLfile() {
		try {
			final File fxmlFile = getDeviceFxmlFile();
			// A device with no FXML file on disk hides the page instead of failing.
			if (!fxmlFile.exists()) {
				clockFxmlView.enableClockPageVisibility(false);
			} else {
				clockFxmlView.enableClockPageVisibility(true);
				final URL fxmlUrl = fxmlFile.toURI().toURL();
				if (null != fxmlUrl) {
					final FXMLLoader fxmlLoader = new FXMLLoader(fxmlUrl);
					Locale locale;
					if (isJapEnv) {
						locale = new Locale("ja", "JP"); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						locale = new Locale("en", "EN"); //$NON-NLS-1$ //$NON-NLS-2$
					}

					// The bundle base name follows the device folder: a folder abc gives
					// device.abc.bundle.fxMessage, resolved for the chosen locale.
					final String path = String.format("device.%s.bundle.fxMessage", //$NON-NLS-1$
							model.getDeviceType().getFolder());
					final ResourceBundle bundle = ResourceBundle.getBundle(path, locale);
					fxmlLoader.setResources(bundle);
					// Set before load so the loader binds the FXML's injected fields and handlers
					// to this controller instance.
					final ClockFxmlController controller = getFxmlController();
					fxmlLoader.setController(controller);

					// The FXML root must be a ScrollPane, as it is cast directly; the view gets
					// the scroller before the controller initializes its UI against the zoom pane,
					// and zoom actions are wired last.
					final Parent fxRoot = (Parent) fxmlLoader.load();
					clockFxmlView.setFxScrollerPane((ScrollPane)fxRoot);
					clockFxmlView.getZoomChildren();
					controller.initializeUIs(clockFxmlView.getFxZoomPane());
					clockFxmlView.getZoomChildren();
					clockFxmlView.initZoomPaneActions();
				}
			}
		} catch (final IOException e) {
			Utils.logException(e);
		}
	}

	/**
	 * Get fxml controller
	 * @return the device group controller, or the default controller when it cannot be created
	 */
	private ClockFxmlController getFxmlController() {
		final String device = Utils.getDeviceGroup(model.getSmcProject());
		// For device group "Abc", this gives "com.velrator.smc.riscv.clocks.abc.AbcFxmlController".
		// That class needs a public constructor taking a ClockPage. Any failure is logged and
		// falls back to the base controller.
		final String className = "com.velrator.smc.riscv.clocks." + device.toLowerCase(Locale.ENGLISH) + "." + device + "FxmlController";
		try {
			final Class<?> clazz = Class.forName(className);
			final Constructor<?> constructor = clazz.getConstructor(ClockPage.class);
			return (ClockFxmlController) constructor.newInstance(this);
		} catch (final Exception e) {
			Utils.logException(e);
			return new ClockFxmlController(this);
		}
	}

	/**
	 * Get device detail fxml file
	 * @return the detail fxml file, or the device fxml file when no detail file exists
	 */
	private File getDeviceFxmlFile() {


		// The bundle path and the relative device path are joined by plain string concatenation,
		// so the result is a proper path only if the bundle path ends in a separator. The fallback
		// file is returned without an existence check, which loadFXMLfile performs.
		String detailPath = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.riscv", "device") +  //$NON-NLS-1$ //$NON-NLS-2$
			Paths.get(model.getDeviceType().getFolder(), model.getDeviceType().getDetailFxml());
		final File detailPathFile = new File(detailPath);
		if (detailPathFile.exists()) {
			return detailPathFile;
		} else {
			detailPath = PathUtility.getBundlePath("com.velrator.smc.tools.clocks.riscv", "device") +  //$NON-NLS-1$ //$NON-NLS-2$
					Paths.get(model.getDeviceType().getFolder(), model.getDeviceType().getFxml());
			return new File(detailPath);
		}

	}

	@Override
	public boolean isSupportedCodeGen() {
		return true;
	}

	@Override
	public void generateProjectContent(Globals globals) {
		return;
	}

	@Override
	public boolean isSupportedReportGen() {
		return true;
	}

	@Override
	public ReportItem getReportItem() {
		return new ReportItem(getPageName());
	}

	@Override
	public List<SectionItem> getReportSectionContent(ReportItem requestedItems) {
		// The requested items are ignored; the model builds every section.
		return model.createClockReport();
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
	 * Notify the dirty flag is changed
	 */
	private void notifyIsDirty() {
		// The flag is set before the callback, so isDirty already reports true while the editor
		// handles the notification.
		isDirty = true;
		callback.notifyDirtyChanged();
	}

	@Override
	public void switchPage(String pageID) {
		// Only this page's own id triggers focus and lazy scene creation; switches to other pages
		// are ignored.
		if (pageId.equals(pageID)) {
			if (null != fxCanvas) {
				fxCanvas.setFocus();
			}
			initScene();
		}
	}

	/**
	 * Create scene content
	 */
	private void initScene() {
		if (!sceneInit) {
			// Needs both a device type and a loaded FXML root; otherwise sceneInit still becomes
			// true and no scene is made until changeDevice resets it.
			if (null != model.getDeviceType() && null != clockFxmlView.getFxScrollerPane() ) {
				final BorderPane parentPane = new BorderPane();
				clockFxmlView.createToolbar(parentPane, new ResetToDefaultHandler());
				parentPane.setCenter(clockFxmlView.getFxScrollerPane());
				final Scene scene = new Scene(parentPane);
				// The scene goes on the canvas before stylesheets are added; controller.css always
				// applies, followed by one locale-specific sheet.
				fxCanvas.setScene(scene);
				scene.getStylesheets().add(getClass().getResource("/resource/controller.css").toExternalForm()); //$NON-NLS-1$

				if (isJapEnv) {
					scene.getStylesheets().add(getClass().getResource("/resource/style_jp.css").toExternalForm()); //$NON-NLS-1$
				} else {
					scene.getStylesheets().add(getClass().getResource("/resource/style_en.css").toExternalForm()); //$NON-NLS-1$
				}
				clockFxmlView.initScene();
			}
			sceneInit = true;
		}
	}

	@Override
	public void setFocus(String pageID) {
	}

	@Override
	public void dispose() {
		// Only the model reference is dropped; the view, canvas and listener fields are left as
		// they are.
		model = null;
	}

	@Override
	public void refreshContent() {
		// Reloads the view for the current project, then posts a message built from
		// ClockPage_Change_Message with the platform id.
		changeDevice(callback.getSMCProject());
		final String outputmessage = String.format(Messages.ClockPage_Change_Message, model.getPlatform().getId());
		Utils.sendMessage("M03000003: " + outputmessage); //$NON-NLS-1$
	}

	@Override
	public void refreshModel() {
		model = ClockPageService.getAllocator(callback.getSMCProject());
	}

	@Override
	public void startMonitorModel() {
		// A fresh listener is created on each call and kept in modelListener, which
		// stopMonitorModel removes from the model.
		modelListener = new IModelChangeListener() {

			@Override
			public void modelChanged() {
				notifyIsDirty();
			}

		};

		model.addModleListener(modelListener);
	}

	@Override
	public void stopMonitorModel() {
		model.removeModleListener(modelListener);
	}


	@Override
	public boolean isEnabled(ISMCProject project) {
		boolean enable = false;
		// Enabled exactly when the project's platform maps to a DeviceType.
		enable = DeviceType.findMatchType(Utils.getPlatform(project)) == null ? false : true;

		return enable;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T> T getAdapter(Class<T> adapter) {
		return  model.getAdapter(adapter);
	}

	/**
	 * Handle Button click to reset settings to default values
	 */
	private class ResetToDefaultHandler implements EventHandler<MouseEvent> {
		@Override
		public void handle(MouseEvent arg0) {
			for (final Option option : model.getSettingService().getOptions()) {
				if (option.getDefaultSelection() != null) {
					option.setSelection(option.getDefaultSelection().getId());
				}
				for (final Item item : option.getItems()) {
					if (item.getType().equals("dynamic") && option.getEditable()) { //$NON-NLS-1$
						item.setInput(item.getDefaultInput());
						item.setValue(item.getDefaultValue());
					}
				}
			}
		}
	}

}
