/*
 * Builds the JavaFX top-down package picture of a device inside an SWT composite and wires its
 * toolbar, search box, label selectors and legend to the pin view models. createContents, and
 * later changeModeling, choose a BgaPackageViewModel or QfpPackageViewModel from the package type
 * value, create an SMCFXCanvas, build a scene under this bundle's class loader and install it.
 * Huge BGA packages get a separate scene whose PinGridModel mirrors each PackagePinModel through
 * reflectHugeTopDefaultBoardStatus; other packages load a QFP or LGA view controller. The fields
 * for the view model, controllers, node and grid are shared by every handler, so they must be set
 * before the user can click anything.
 */
package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.DeviceInfo;
import com.velrator.smc.tools.pins.model.info.MarkLocation;
import com.velrator.smc.tools.pins.model.info.PinIdOrderingStyle;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinLabelView;
import com.velrator.smc.tools.pins.ui.pinmodel.ZoomType;
import com.velrator.smc.tools.pins.ui.view.hugetop.BgaController;
import com.velrator.smc.tools.pins.ui.view.hugetop.Pin;
import com.velrator.smc.tools.pins.ui.view.hugetop.PinGridModel;
import com.velrator.smc.tools.pins.ui.view.top.lga.LgaPackageView;
import com.velrator.smc.tools.pins.ui.viewmodel.BgaPackageViewModel;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;
import com.velrator.smc.tools.pins.ui.viewmodel.QfpPackageViewModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.embed.swing.SwingFXUtils;
import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SnapshotParameters;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

import javax.imageio.ImageIO;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Model monitoring is forwarded to the legend and toolbar controllers, which exist only after one
 * of the scene builders has run.
 */
public class PackageWrapper implements IModelMonitor {
	/**
	 * build settings page ID
	 */
	private static final String BUILD_SETTINGS_PAGE = "com.velrator.smc.ui.preferencesPage.pin";

	/**
	 * Supplies model info, project, project path, pin names and the console; changeModeling
	 * replaces it.
	 */
	private IPinAllocator allocator;

	/**
	 * Built only for huge BGA scenes; makePin reuses its pins while it is non-null, which is why
	 * changeModeling clears it.
	 */
	private PinGridModel pinGridModel;

	/**
	 * Controller of BgaHugePkgView.fxml; stays null until a huge BGA scene is built.
	 */
	private BgaController hugeBgaController;

	/**
	 * A BgaPackageViewModel when the package type value is 1, otherwise a QfpPackageViewModel; the
	 * scene builders read it, so it must be assigned first.
	 */
	private PackageViewModel pkgViewModel;

	/**
	 * Controller of the QFP or LGA view, set only by createScene; the rotate and zoom handlers of
	 * that scene use it.
	 */
	private PackageViewBase view;

	private DeviceLegend legend;

	private PackageToolBar toolBarController;

	/**
	 * 1 means the view is unrotated and the next click rotates it; 0 means it is rotated and the
	 * next click resets it.
	 */
	private int rotateFlag = 1;

	/**
	 * Root of the loaded package view and the source of image snapshots; while null,
	 * getDeviceTopview tries to open the view first.
	 */
	private Node node = null;

	private Scene scene;

	private Composite fxComposite;

	private SMCFXCanvas fxCanvas;

	/**
	 * Workbench view ID that getDeviceTopview opens when no package node exists yet.
	 */
	private String mcuViewID = "com.velrator.smc.tools.pins.ui.view.top.ExtractedPackageView";

	public PackageWrapper(IPinAllocator allocator) {
		this.allocator = allocator;
	}

	/**
	 * Null checks are needed because the legend and toolbar controllers are assigned only while a
	 * scene is being built.
	 */
	@Override
	public void startMonitorModel() {
		if (legend != null) {

			legend.startMonitorModel();
		}
		if (toolBarController != null)
			toolBarController.startMonitorModel();
	}

	@Override
	public void stopMonitorModel() {
		if (legend != null) {

			legend.stopMonitorModel();
		}
		if (toolBarController != null)
			toolBarController.stopMonitorModel();

	}

	/**
	 * The loaders find the views' classes, and the views their icons, through the context class
	 * loader: this bundle's while the scene is made.
	 */
	private Scene createSceneInBundle() {
		Thread thread = Thread.currentThread();
		ClassLoader contextClassLoader = thread.getContextClassLoader();
		thread.setContextClassLoader(getClass().getClassLoader());
		try {
			// Swapping the context class loader here covers both scene builders, and the finally
			// block restores the caller's loader even if building throws.
			return isHugeBgaPkg() ? createHugeBgaPkgScene() : createScene();
		} finally {
			thread.setContextClassLoader(contextClassLoader);
		}
	}

	/**
	 * Steps run in this order: load the package view and wrap it in a zoom pane, load the legend
	 * with the message bundle, load the toolbar, stack the three vertically, then fill the view
	 * from pkgViewModel and wire every toolbar control. An IOException at any step replaces the
	 * content with a failure label and logs it, but a styled scene is still returned.
	 */
	private Scene createScene() {

		VBox root = new VBox();

		FXMLLoader loader;
		FXMLLoader deviceLegendLoader;
		Node toolbarNode;
		Node deviceLegendNode;

		try {
			// This one package name loads the LGA view; isHugeBgaPkg excludes the same name, so it
			// reaches this method even with package type value 1.
			if ("PTLG0083KA-A".equals(allocator.getModelInfo().getDeviceInfo().getDevPkgName())) {
				loader = new FXMLLoader(LgaPackageView.getViewResource());
				node = loader.load();
				view = loader.getController();
			} else {
				loader = new FXMLLoader(getClass().getResource("QfpPackageView.fxml"));
				node = loader.load();
				view = loader.getController();
			}

			Group group = new Group(node);
			Parent zoomPane = view.createZoomPane(group);

			ResourceBundle bundle = ResourceBundle.getBundle("com.velrator.smc.tools.pins.ui.international.messages");
			deviceLegendLoader = new FXMLLoader(getClass().getResource("DeviceLegend.fxml"), bundle);
			deviceLegendNode = deviceLegendLoader.load();

			legend = deviceLegendLoader.getController();
			legend.getSettingLink().setOnMouseClicked(e -> {
				PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(Display.getDefault().getActiveShell(),
						BUILD_SETTINGS_PAGE, null, null);
				dialog.open();
			});

			loader = new FXMLLoader(getClass().getResource("QfpPackageToolBar.fxml"));
			toolbarNode = loader.load();
			toolBarController = loader.getController();
			root.getChildren().addAll(toolbarNode, zoomPane, deviceLegendNode);
			// Only the zoom pane takes extra height; the legend keeps its preferred size below it.
			VBox.setVgrow(zoomPane, Priority.ALWAYS);
			VBox.setVgrow(deviceLegendNode, Priority.NEVER);

			// createPackage needs the view model that createContents or changeModeling assigned
			// before calling createSceneInBundle.
			view.createPackage(this.pkgViewModel);
			view.setFxCanvas(fxCanvas);

			// add package view ui
			{

				toolBarController.initializeTopMenu(pkgViewModel);
				if (!PlatformInfoUtil.isDeviceForSymbolicNameFeature(allocator.getProject()))
					toolBarController.getRdoSymbolicName().setVisible(false);

				// set save button
				toolBarController.getSaveButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
					if (event.getButton() != MouseButton.PRIMARY)
						return;
					// display save view dialog
					savePVtoImage();
				});

				// set image of Rotate buttons
				Image imageIconRotateCCW = new Image("res/Icon_RotateCCW.png");
				// These path strings are looked up on the classpath, which is why the context
				// class loader is swapped while the scene is built.
				Image imageIconRotateCW = new Image("res/Icon_RotateCW.png");
				toolBarController.getRotateButton().setGraphic(new ImageView(imageIconRotateCW));
				// Toggle trace: with rotateFlag 1 a primary click shows the counter-clockwise icon
				// and tooltip, rotates to 90 degrees and sets the flag to 0; the next click
				// restores the clockwise icon, sets the rotation to 360 and sets the flag back to
				// 1. Clicks are ignored unless the button has focus.
				toolBarController.getRotateButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
					if (event.getButton() != MouseButton.PRIMARY)
						return;
					if (toolBarController.getRotateButton().isFocused()) {
						if (rotateFlag == 1) {
							toolBarController.getRotateButton().setGraphic(new ImageView(imageIconRotateCCW));
							toolBarController.getRotateButton()
									.setTooltip(new Tooltip(Messages.Pins_AntiRotateTooltip));
							clockwiseRotateDevice();
							rotateFlag = 0;
						} else {
							toolBarController.getRotateButton().setGraphic(new ImageView(imageIconRotateCW));
							toolBarController.getRotateButton().setTooltip(new Tooltip(Messages.Pins_RotateTooltip));
							resetDevice();
							rotateFlag = 1;
						}
					}
				});

				// disable rotate button of LGA package
				if (allocator.getModelInfo().getDeviceInfo().getPkgType().value() == 1) {
					// Type value 1 arrives here only for the LGA package name, so rotation is
					// disabled for that package and enabled for every other one shown in this
					// scene.
					toolBarController.getRotateButton().setDisable(true);
				} else {
					toolBarController.getRotateButton().setDisable(false);
				}

				// set zoomIn and zoomOut buttons
				toolBarController.getZoomOutButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
					if (event.getButton() != MouseButton.PRIMARY)
						return;
					// Consuming the event after the primary-button check stops the click from
					// travelling further; non-primary clicks are left untouched.
					event.consume();
					view.zoomInOutDevice(ZoomType.ZOOMOUT);
				});

				toolBarController.getZoomInButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
					if (event.getButton() != MouseButton.PRIMARY)
						return;
					event.consume();
					view.zoomInOutDevice(ZoomType.ZOOMIN);
				});

				// set zoomOriginal button
				toolBarController.getFitOriginalButton().addEventFilter(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
					// Registered as an event filter rather than a handler, so it runs in the
					// capture phase before any handlers on the button.
					if (event.getButton() != MouseButton.PRIMARY)
						return;
					event.consume();
					view.changeViewType(ZoomType.ORIGINAL);
				});

				// set fit button
				toolBarController.getFitButton().addEventFilter(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
					if (event.getButton() != MouseButton.PRIMARY)
						return;
					event.consume();
					view.changeViewType(ZoomType.FIT);
				});

				// set search to highlight pins
				toolBarController.getSearchBox().addEventHandler(KeyEvent.KEY_RELEASED, (KeyEvent event) -> {
					// Cancel the highlight state if the search field is empty
					if (!toolBarController.getSearchBox().getText().trim().isEmpty()) {
						// Runs on every key release: non-blank trimmed text highlights matching
						// pins through the view model, and blank text clears highlights in the
						// allocator.
						String funName = toolBarController.getSearchBox().getText().trim();
						pkgViewModel.searchtoHighlightPins(funName);
					} else {
						allocator.clearHightlightPins();
					}

				});

				// Category List Event

				toolBarController.getRdoPinStatus().selectedProperty().addListener((observable, oldVal, newVal) -> {
					// Each of these four category listeners relabels the category menu and pushes
					// the label to every pin model only on selection, but refreshes its own legend
					// section on both selection and deselection.
					if (newVal) {
						handleRadioButtonSelection(PinLabelView.PIN_STATUS.getDisplay());
					}
					legend.updatePinStatusLegend();

				});

				toolBarController.getRdoPinFunc().selectedProperty().addListener((observable, oldVal, newVal) -> {
					if (newVal) {
						handleRadioButtonSelection(PinLabelView.PIN_FUNCTION.getDisplay());
					}
					legend.updatePinFunctionLegend();
				});

				toolBarController.getRdoIODirection().selectedProperty().addListener((observable, oldVal, newVal) -> {
					if (newVal) {
						handleRadioButtonSelection(PinLabelView.IO_DIRECTION.getDisplay());
					}
					legend.updateIODirectionLegend();
				});

				toolBarController.getRdoIODirInOuterPad().selectedProperty().addListener((observable, oldVal, newVal) -> {
					if (newVal) {
						handleRadioButtonSelection(PinLabelView.IO_DIRECTION_IN_OUTER_PAD.getDisplay());
					}
					legend.updateIODirInOuterPadLegend();
				});

				// These three label listeners change the menu label instead of the category menu
				// and call a different assign method on every pin model.
				toolBarController.getRdoAssigned().selectedProperty().addListener((observable, oldVal, newVal) -> {
					if (newVal) {
						toolBarController.getMenuLabel().setText(PinLabelView.ASSIGNED_FUNCTION.getDisplay());
						for (String key : pkgViewModel.getPinModelMap().keySet()) {
							PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(key);
							packagePinModel.assignCustomPin();
						}
					}
				});

				toolBarController.getRdoDefaultBoard().selectedProperty().addListener((observable, oldVal, newVal) -> {
					if (newVal) {
						toolBarController.getMenuLabel().setText(PinLabelView.DEFAULT_BOARD_FUNC.getDisplay());
						for (String key : pkgViewModel.getPinModelMap().keySet()) {
							PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(key);
							packagePinModel.assignDefaultBoardPin();
						}
					}
				});

				toolBarController.getRdoSymbolicName().selectedProperty().addListener((observable, oldVal, newVal) -> {
					if (newVal) {
						toolBarController.getMenuLabel().setText(PinLabelView.SYMBOLIC_NAME.getDisplay());
						for (String key : pkgViewModel.getPinModelMap().keySet()) {
							PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(key);
							packagePinModel.assignSymbolicName();
						}
					}
				});

			}
		} catch (IOException e) {

			// Failure path: the root shows only this message in place of the toolbar, view and
			// legend.
			Label lblFail = new Label();
			lblFail.setText(Messages.Pins_LoadingFxmlFail);

			root.getChildren().addAll(lblFail);
			Activator.getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.pins.ui", e.getMessage(), e));
		}

		Scene scene = new Scene(root);

		// The stylesheet path starts with a slash, so it resolves from the root of the class's
		// loader rather than this package.
		scene.getStylesheets().add(getClass().getResource("/res/pin-list-style.css").toExternalForm());
		return scene;
	}

	/**
	 * Disposing the canvas also fires its dispose listener, which stops model monitoring.
	 */
	public void dispose() {
		if (fxCanvas != null)
			fxCanvas.dispose();
	}

	/**
	 * Save the Pin view image
	 */
	private void savePVtoImage() {
		// Needs fxComposite, so it works only after createContents. The dialog starts in the
		// project directory with a PNG filter; cancelling returns null and nothing is written.
		FileDialog fd = new FileDialog(fxComposite.getShell(), SWT.SAVE);
		fd.setText(Messages.Pins_Save);
		String[] filterExt = { "*.png", "*.*" };
		fd.setFilterExtensions(filterExt);
		fd.setFilterPath(allocator.getProjectPath());
		String selected = fd.open();

		if (selected == null)
			return;
		WritableImage image = node.snapshot(new SnapshotParameters(), null);
		// Huge BGA scenes use the controller's own image instead of the node snapshot.
		if (isHugeBgaPkg()) {
			image = hugeBgaController.getImage();
		}

		File file = new File(selected);

		try {
			// Always encoded as PNG, whatever extension the chosen name has; a write failure is
			// logged and no console message is sent.
			ImageIO.write(SwingFXUtils.fromFXImage(image, null), "png", file);
		} catch (IOException e1) {
			Activator.getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.pins.ui", e1.getMessage(), e1));
			return;
		}
		// Converts the chosen path to the operating system's separator style for display.
		String outputPath = new Path(selected).toOSString();

		String message = allocator.getModelInfo().getKey("Pins_SavePackageView") + ": "
				+ Messages.Pins_SavePackageView + "\n" + Messages.pins_MessageSpace;
		// message.length() is the index where outputPath starts in the combined text. For example,
		// a 30-character message and a 10-character path put the path at characters 30 to 39.
		allocator.getConsoleUtility().sendMessage(message + outputPath, message.length(), outputPath.length(),
				outputPath);
	}

	// create package view UI
	public Control createContents(Composite parent) {
		// The composite is kept as the parent of any canvas changeModeling creates later and as
		// the shell owner of the save dialog.
		this.fxComposite = parent;

		// The view model must be chosen before the scene is built, because both scene builders
		// read pkgViewModel.
		if (allocator.getModelInfo().getDeviceInfo().getPkgType().value() == 1)
			pkgViewModel = new BgaPackageViewModel(allocator);
		else
			pkgViewModel = new QfpPackageViewModel(allocator);

		fxCanvas = new SMCFXCanvas(parent, SWT.NONE);
		fxCanvas.setLayout(new FillLayout());
		// Disposing the canvas, directly or with its parent, stops model monitoring.
		fxCanvas.addDisposeListener(event -> {
			stopMonitorModel();
		});

		scene = createSceneInBundle();
		fxCanvas.setScene(scene);

		parent.layout();
		// Returns the parent composite, not the canvas.
		return parent;
	}

	/**
	 * True for package type value 1 unless the package name is the LGA one. For example, value 1
	 * with that name gives false, so createScene loads the LGA view.
	 */
	public boolean isHugeBgaPkg() {
		DeviceInfo deviceInfo = allocator.getModelInfo().getDeviceInfo();
		return (deviceInfo.getPkgType().value() == 1
				&& !"PTLG0083KA-A".equals(deviceInfo.getDevPkgName()));
	}

	/**
	 * Loads PackageToolBar.fxml, unlike the QFP toolbar file, together with the huge BGA view and
	 * the legend, then builds the pin grid from pkgViewModel and binds the controller to it.
	 * Rotation is disabled, and only the three label selectors get listeners here; each also
	 * refreshes the core label status and copies every pin's new state into the grid.
	 */
	private Scene createHugeBgaPkgScene() {
		VBox root = new VBox();

		Scene hugePkgScene = new Scene(root);

		FXMLLoader toolbarLoader = new FXMLLoader(getClass().getResource("PackageToolBar.fxml"));
		FXMLLoader bgaLoader = new FXMLLoader(getClass().getResource("BgaHugePkgView.fxml"));

		ResourceBundle bundle = ResourceBundle.getBundle("com.velrator.smc.tools.pins.ui.international.messages");
		FXMLLoader legendLoader = new FXMLLoader(getClass().getResource("DeviceLegend.fxml"), bundle);

		try {

			Pane toobarNode = (Pane) toolbarLoader.load();
			node = (Node) bgaLoader.load();
			Pane deviceLegendNode = (Pane) legendLoader.load();

			root.getChildren().addAll(toobarNode, node, deviceLegendNode);
		} catch (IOException e1) {
			Activator.logException(e1);
		}

		// createPinGridModel casts to BgaPackageViewModel, which holds because isHugeBgaPkg and
		// createContents test the same package type value 1.
		pinGridModel = createPinGridModel(pkgViewModel);
		hugeBgaController = bgaLoader.getController();
		hugeBgaController.setModel(pinGridModel);
		hugeBgaController.setFxCanvas(fxCanvas);

		toolBarController = toolbarLoader.getController();

		Image imageIconRotateCW = new Image("res/Icon_RotateCW.png");
		toolBarController.getRotateButton().setGraphic(new ImageView(imageIconRotateCW));
		// Rotation is disabled for every huge BGA package.
		toolBarController.getRotateButton().setDisable(true);
		toolBarController.initializeTopMenu(pkgViewModel);
		if (!PlatformInfoUtil.isDeviceForSymbolicNameFeature(allocator.getProject()))
			toolBarController.getRdoSymbolicName().setVisible(false);
		toolBarController.getSaveButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
			if (event.getButton() != MouseButton.PRIMARY)
				return;
			// display save view dialog
			savePVtoImage();
		});

		// set zoomIn and zoomOut buttons
		toolBarController.getZoomOutButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
			if (event.getButton() != MouseButton.PRIMARY)
				return;

			hugeBgaController.zoomOut();
		});

		toolBarController.getZoomInButton().addEventHandler(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
			if (event.getButton() != MouseButton.PRIMARY)
				return;

			hugeBgaController.zoomIn();
		});

		// set zoomOriginal button
		toolBarController.getFitOriginalButton().addEventFilter(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
			if (event.getButton() != MouseButton.PRIMARY)
				return;

			hugeBgaController.zoomOriginal();
		});

		// set fit button
		toolBarController.getFitButton().addEventFilter(MouseEvent.MOUSE_CLICKED, (MouseEvent event) -> {
			if (event.getButton() != MouseButton.PRIMARY)
				return;

			hugeBgaController.zoomFit();
		});

		// set search to highlight pins
		toolBarController.getSearchBox().addEventHandler(KeyEvent.KEY_RELEASED, (KeyEvent event) -> {
			// Cancel the highlight state if the search field is empty
			String funName = toolBarController.getSearchBox().getText().trim();
			if (!funName.isEmpty()) {
				pkgViewModel.searchtoHighlightPins(funName);
			} else {
				allocator.clearHightlightPins();
			}
		});

		toolBarController.getRdoAssigned().selectedProperty().addListener((observable, oldVal, newVal) -> {
			if (newVal) {
				toolBarController.getMenuLabel().setText(PinLabelView.ASSIGNED_FUNCTION.getDisplay());

				// Each pin model is updated first and then mirrored into its grid pin, so the grid
				// shows the label just chosen.
				toolBarController.updateCoreLabelStatus();
				for (String key : pkgViewModel.getPinModelMap().keySet()) {
					PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(key);
					packagePinModel.assignCustomPin();
					reflectHugeTopDefaultBoardStatus(key, packagePinModel);
				}
			}
		});

		toolBarController.getRdoDefaultBoard().selectedProperty().addListener((observable, oldVal, newVal) -> {
			if (newVal) {
				toolBarController.getMenuLabel().setText(PinLabelView.DEFAULT_BOARD_FUNC.getDisplay());

				toolBarController.updateCoreLabelStatus();
				for (String key : pkgViewModel.getPinModelMap().keySet()) {
					PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(key);
					packagePinModel.assignDefaultBoardPin();
					reflectHugeTopDefaultBoardStatus(key, packagePinModel);
				}
			}
		});

		toolBarController.getRdoSymbolicName().selectedProperty().addListener((observable, oldVal, newVal) -> {
			if (newVal) {
				toolBarController.getMenuLabel().setText(PinLabelView.SYMBOLIC_NAME.getDisplay());

				toolBarController.updateCoreLabelStatus();
				for (String key : pkgViewModel.getPinModelMap().keySet()) {
					PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(key);
					packagePinModel.assignSymbolicName();
					reflectHugeTopDefaultBoardStatus(key, packagePinModel);
				}
			}
		});

		legend = legendLoader.getController();
		legend.getSettingLink().setOnMouseClicked(e -> {
			openPreferences();
		});

		// The legend starts with the I/O-direction-in-outer-pad section.
		legend.updateIODirInOuterPadLegend();

		hugePkgScene.getStylesheets().add(getClass().getResource("/res/pin-list-style.css").toExternalForm());
		return hugePkgScene;
	}

	/**
	 * Below code is using for toggle button on the package panel.
	 */
	private void handleRadioButtonSelection(String label) {
		// Sets the category menu text, then applies the same label to every pin model in the map.
		toolBarController.getCategoryMenu().setText(label);
		for (String key : pkgViewModel.getPinModelMap().keySet()) {
			PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(key);
			packagePinModel.assignSelection(label);
		}
	}

	/**
	 * Default Board function and assign function.
	 */
	public void reflectHugeTopDefaultBoardStatus(String key, PackagePinModel packagePinModel) {
		// Needs pinGridModel to contain key. Copies the name, colors and direction scheme from the
		// pin model's properties onto the grid pin.
		Pin pin = pinGridModel.getPin(key);
		pin.getLabel().set(packagePinModel.PinNameProperty().get());
		// Colors pass through toString and Color.web, so the property values must print in a form
		// Color.web accepts.
		pin.getColor().set(Color.web(packagePinModel.PinColorProperty().getValue().toString()));
		pin.getCategoryColor().set(Color.web(packagePinModel.PinCategoryColorProperty().getValue().toString()));
		pin.getScheme().set(getSchemeByPinDirProperty(packagePinModel.PinDirProperty()));
	}

	/**
	 * Sends the pin's current package pin name to the huge BGA controller for that grid pin.
	 */
	public void updatePinGridModel(String pinNum) {
		hugeBgaController.updatePinGridModel(pinGridModel.getPin(pinNum), allocator.getPkgPinName(pinNum));
		// Update color considering selected core name.
		String currentSelection = toolBarController.getCoreMenuLabel().getText();
		// With "All Core" or "Linux BSP" selected, the pin is not recolored here; any other core
		// name recolors just this pin.
		if (!currentSelection.equals("All Core") && !currentSelection.equals("Linux BSP")) {
			updateUsedPinColor(pinNum);
		}
	}

	public void updateHugePkgColor() {
		hugeBgaController.updateColor();
	}

	public SMCFXCanvas getCanvas() {
		return fxCanvas;
	}

	/**
	 * Refresh current package view for the given allocator.
	 * 
	 * @param allocator
	 */
	public void changeModeling(IPinAllocator allocator) {
		// The allocator is swapped even if the composite is gone and no rebuild follows.
		this.allocator = allocator;

		// Clearing the grid makes makePin create fresh pins from the new view model instead of
		// reusing the previous ones.
		if (isHugeBgaPkg()) {
			this.pinGridModel = null;
		}

		if (fxComposite == null || fxComposite.isDisposed())
			return;

		// create new fx package canvas
		fxCanvas.dispose();
		// Disposing the old canvas above fires its listener and stops monitoring; the new canvas
		// gets the same listener.
		fxCanvas = new SMCFXCanvas(fxComposite, SWT.NONE);
		fxCanvas.addDisposeListener(event -> {
			stopMonitorModel();
		});

		// create new package view mode;
		if (allocator.getModelInfo().getDeviceInfo().getPkgType().value() == 1)
			pkgViewModel = new BgaPackageViewModel(allocator);
		else
			pkgViewModel = new QfpPackageViewModel(allocator);

		// set scene to fx canvas
		scene = createSceneInBundle();
		fxCanvas.setScene(scene);

		fxComposite.layout();

	}

	/**
	 * Rebuilds the core menu, resets every pin model to "All Core" and recolors them, then adds a
	 * selection listener to each core menu item.
	 */
	public void updateCoreLabel(PackageViewModel viewModel) {
		toolBarController.updateCoreLabel(viewModel);
		// Default is all core
		setSelectedCore("All Core");
		updateUsedPinColors();

		// Add event listener to menu item.
		toolBarController.getCoreItemList().forEach(item -> {
			item.selectedProperty().addListener((observable, oldVal, newVal) -> {
				if (newVal) {
					// Remove "_" which is added as the prefix.
					String currentSelection = item.getText().replaceFirst("_", "");
					// The first underscore is removed from the item text, so "_X" becomes "X"
					// before it is shown and applied to every pin model.
					toolBarController.getCoreMenuLabel().setText(currentSelection);
					setSelectedCore(currentSelection);
					updateUsedPinColors();
				}
			});
		});
	}

	/**
	 * Applies the chosen core name to every pin model in the map.
	 */
	private void setSelectedCore(String selelection) {
		for (String pinNum : pkgViewModel.getPinModelMap().keySet()) {
			PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(pinNum);
			packagePinModel.setSelectedCore(selelection);
		}
	}

	private void updateUsedPinColors() {
		// Update colors of Pin list tab.
		for (String pinNum : pkgViewModel.getPinModelMap().keySet()) {
			updateUsedPinColor(pinNum);
		}
	}

	/**
	 * Order matters: pin and category colors are updated before used-pin marks are applied, and
	 * the result is copied into the grid pin last.
	 */
	private void updateUsedPinColor(String pinNum) {
		PackagePinModel packagePinModel = pkgViewModel.getPinModelMap().get(pinNum);
		packagePinModel.updatePinColor();
		packagePinModel.updatePinCategoryColor();
		// Mark up arrow or down arrow on the Assigned function and Default
		// function.
		packagePinModel.colorUsedPinOfCore();
		// Update colors of Pin panel.
		reflectHugeTopDefaultBoardStatus(pinNum, packagePinModel);
	}

	/**
	 * use to rotate clockwise
	 */
	private void clockwiseRotateDevice() {
		// setRotate sets an absolute angle, so repeated calls stay at 90 degrees.
		view.getZoomPane().setRotate(90);
	}

	/**
	 * use to reset device
	 */
	private void resetDevice() {
		// 360 degrees looks the same as 0 and undoes the 90-degree turn.
		view.getZoomPane().setRotate(360);
	}

	public PackageViewModel getPackageViewModel() {
		return pkgViewModel;
	}

	public WritableImage getDeviceTopview() {

		// With no node yet, it asks the active workbench page to show the package view and then
		// checks node again; if it is still null, null is returned.
		if (node == null) {
			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(mcuViewID);
			} catch (PartInitException e) {
				Activator.getDefault().getLog()
						.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.pins.ui", e.getMessage(), e));
			}
		}
		// A huge BGA package whose controller is not yet set falls through to the node snapshot.
		if (isHugeBgaPkg()) {
			if (hugeBgaController != null) {
				return hugeBgaController.getImage();
			}
		}

		if (node != null) {
			return node.snapshot(new SnapshotParameters(), null);
		}

		return null;

	}

	/**
	 * Opens the workbench preferences dialog on the pin settings page, using the active shell as
	 * its parent.
	 */
	private void openPreferences() {
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(Display.getDefault().getActiveShell(),
				BUILD_SETTINGS_PAGE, null, null);
		dialog.open();
	}

	/**
	 *
	 * Create the PinGridModel configured using the Pkg View Model.
	 * 
	 * @param pkgViewModel
	 *            The pkgViewModel - the controlling view model
	 * @return the Pin model
	 */
	@SuppressWarnings("unchecked")
	private PinGridModel createPinGridModel(PackageViewModel pkgViewModel) {

		// The BGA cast depends on the caller: only huge BGA scenes call this method, and they
		// always have a BgaPackageViewModel.
		List<Pin> pins = new ArrayList<>();
		BgaPackageViewModel bgaModel = (BgaPackageViewModel) pkgViewModel;
		PinIdOrderingStyle pinOrdering = bgaModel.getPinIdOrdering();
		List<String> DisplayRow;
		List<String> DisplayCol;
		MarkLocation markerLayout = pkgViewModel.getMarkerLayout();
		boolean dispRowIsLetter;
		// rows are letters when the mark is at TOP_LEFT or BOTTOM_RIGHT
		switch (markerLayout) {
		// Mark location sets the axes. At TOP_LEFT or BOTTOM_RIGHT rows take letters and columns
		// numbers; every other location swaps them. The row and column lists must hold at least
		// getPinRowCount and getPinColumnCount entries.
		case TOP_LEFT:
		case BOTTOM_RIGHT:
			DisplayRow = bgaModel.getDispLetters();
			DisplayCol = bgaModel.getDispNumbers();
			dispRowIsLetter = true;
			break;
		default:
			DisplayRow = bgaModel.getDispNumbers();
			DisplayCol = bgaModel.getDispLetters();
			dispRowIsLetter = false;
			break;
		}
		for (int row = 0; row < bgaModel.getPinRowCount(); row++) {
			for (int col = 0; col < bgaModel.getPinColumnCount(); col++) {
				String letter = dispRowIsLetter ? DisplayRow.get(row) : DisplayCol.get(col);
				String num = dispRowIsLetter ? DisplayCol.get(col) : DisplayRow.get(row);
				String pinId;
				// Example: letter "A" and number "3" give "3A" with NUMBER_FIRST and "A3" with any
				// other ordering.
				if (pinOrdering == PinIdOrderingStyle.NUMBER_FIRST) {
					pinId = num + letter;
				} else {
					pinId = letter + num;
				}
				// Note we might have a list of actual DisplayPinNumbers
				if (bgaModel.getDisplayPinNumbers().contains(pinId)) {
					// Only IDs listed in getDisplayPinNumbers become pins, so grid positions
					// without a real ball have no Pin.
					Pin pin = makePin(row, col, pinId, bgaModel);
					pins.add(pin);
				}
			}
		}

		String deviceGroup = allocator.getModelInfo().getDeviceInfo().getDevName();
		String deviceName = allocator.getModelInfo().getDeviceInfo().getDevDisplayName();
		return new PinGridModel(deviceGroup, deviceName, DisplayRow, DisplayCol, pins, bgaModel);
	}

	/**
	 * Creates a new Pin only while pinGridModel is null; otherwise it returns the existing grid
	 * pin with that ID and its current state.
	 */
	private Pin makePin(int row, int col, String pinId, BgaPackageViewModel bgaModel) {
		Pin pin;
		if (pinGridModel == null) {
			// make a new pin to add to this pin grid model
			pin = new Pin(row, col, pinId);

			// Needs a non-empty function list; the first function becomes the initial label.
			pin.getLabel().set(bgaModel.getPinModel(pinId).getPinFunList().get(0));

			pin.setTooltip(bgaModel.getPinModel(pinId).TooltipProperty().get());

			pin.getOptions().add(Messages.Pins_NotAssigned);

			// The options list is the not-assigned entry followed by every function of the pin, in
			// list order.
			for (String pinFunc : bgaModel.getPinModel(pinId).getPinFunList()) {
				pin.getOptions().add(pinFunc);
			}

			pin.getColor().set(bgaModel.getPinModel(pinId).getPinColor());

			pin.getCategoryColor().set(bgaModel.getPinModel(pinId).getPinCategoryColor());

			// Non-editable pins keep whatever default scheme Pin gives them.
			if (bgaModel.getPinModel(pinId).canEdit()) {
				int colorScheme = getSchemeByPinDirProperty(bgaModel.getPinModel(pinId).PinDirProperty());
				pin.getScheme().set(colorScheme);
			}
			return pin;
		} else {
			pin = pinGridModel.getPin(pinId);

		}
		return pin;
	}

	/**
	 * Maps direction codes to scheme numbers: 1 gives 4, 2 gives 2, 3 gives 6, and any other code,
	 * such as 0 or 5, gives 0.
	 */
	private int getSchemeByPinDirProperty(SimpleIntegerProperty pinDirProperty) {

		switch (pinDirProperty.get()) {
		case 1:
			return 4;
		case 2:
			return 2;
		case 3:
			return 6;
		default:
			return 0;
		}
	}
}
