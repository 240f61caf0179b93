/*
 * Controller for the device top view toolbar. FXML injects the buttons and menus, and
 * initializeTopMenu gives them icons and tooltips, builds the label-mode radio items and the core
 * menu, and then registers a board-change handler. No actions are attached to the buttons here;
 * the controls are handed out through getters. updateCoreLabel rebuilds the core menu,
 * updateCoreLabelStatus sets whether it is enabled, and setCoreLabel changes its caption by
 * matching item text in coreItemList. When the default-board label item is selected, the board
 * handler reassigns default board pins for every pin model.
 */
package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.sbd.SbdSupport;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.IModelMonitor;
import com.velrator.smc.tools.pins.ui.PinViewConst;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinLabelView;
import com.velrator.smc.tools.pins.ui.view.PinViewService;
import com.velrator.smc.tools.pins.ui.viewmodel.PackageViewModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.HashSet;
import java.util.Set;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.MenuButton;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;

/**
 * This <code>PackageToolBar</code> class supports Toolbar for device top view
 * application
 * 
 * 
 */
public class PackageToolBar implements IModelMonitor {
	@FXML
	private Button btn_saveDeviceTopView, btn_zoomIn, btn_zoomOut, btn_fitOriginal, btn_fit;
	@FXML
	private ToggleButton btn_rotateCW;
	@FXML
	private TextField searchFunction;
	@FXML
	protected MenuButton btnCategory;
	@FXML
	private MenuButton btnLabel;
	@FXML
	protected MenuButton btnCore;
	// Changes default Board
	private BoardChangeEventHandler boardChangeEventHandler;

	// View model mapping contain all device to be displayed in view
	private PackageViewModel viewModel;

	/**
	 * This class never creates or assigns these four items; they are only read by the getters
	 * below.
	 */
	protected RadioMenuItem pinStatusItem, pinFuncItem, iODirectionItem, iODirInOuterPadItem;
	/**
	 * The three label-mode items share one ToggleGroup, so selecting one deselects the others.
	 */
	private RadioMenuItem assignedItem, defaultItem, symbolicItem;
	/**
	 * Holds the core radio items added by the latest updateCoreLabel call. setCoreLabel searches this set.
	 */
	private Set<RadioMenuItem> coreItemList = new HashSet<RadioMenuItem>();
	/**
	 * Core names for the current project, reloaded from SbdSupport by initializeTopMenu and
	 * updateCoreLabel; an empty set disables the core menu.
	 */
	protected Set<String> coreList = new HashSet<String>();

	/**
	 * Init Toolbar for device view
	 */
	public void initializeTopMenu(PackageViewModel mPackageViewModel) {
		// viewModel must be set before startMonitorModel runs at the end, because the board
		// handler's constructor reads its pin model map.
		this.viewModel = mPackageViewModel;
		coreList = SbdSupport.getCoreList(this.viewModel.getProject());

		Image image_DeviceTopView = new Image("res/Icon_SaveDeviceTopView.png");
		btn_saveDeviceTopView.setGraphic(new ImageView(image_DeviceTopView));
		btn_saveDeviceTopView.setTooltip(new Tooltip(Messages.Pins_SaveTopViewTooltip));

		Tooltip toolTipTopViewRotate_CW = new Tooltip(Messages.Pins_RotateTooltip);
		Tooltip.install(this.btn_rotateCW, toolTipTopViewRotate_CW);
		btn_rotateCW.setTooltip(toolTipTopViewRotate_CW);

		Image image_Icon_ZoomOut = new Image("res/Icon_ZoomOut.png");
		btn_zoomOut.setGraphic(new ImageView(image_Icon_ZoomOut));
		btn_zoomOut.setTooltip(new Tooltip(Messages.Pins_ZoomOutTooltip));

		Image image_Icon_ZoomIn = new Image("res/Icon_ZoomIn.png");
		btn_zoomIn.setGraphic(new ImageView(image_Icon_ZoomIn));
		btn_zoomIn.setTooltip(new Tooltip(Messages.Pins_ZoomInTooltip));

		Image image_Fit_Original = new Image("res/icon_fit_original.png");
		btn_fitOriginal.setGraphic(new ImageView(image_Fit_Original));
		btn_fitOriginal.setTooltip(new Tooltip(Messages.Pins_OriginalTooltip));

		Image image_Fit = new Image("res/icon_fit.png");
		btn_fit.setGraphic(new ImageView(image_Fit));
		btn_fit.setTooltip(new Tooltip(Messages.Pins_FitTooltip));

		Tooltip toolTip = new Tooltip(Messages.Pins_TopViewFilterWithWildCardTooptip);
		searchFunction.setTooltip(toolTip);
		searchFunction.setPromptText(Messages.Pins_TopViewFilterMark);

		// Assigned function starts selected, but the button caption comes from
		// PinLabelView.getDefaultLabelView().
		btnLabel.setGraphic(new ImageView(PinViewConst.MENU_IMAGE));
		btnLabel.setTooltip(new Tooltip(Messages.Top_Label_ToolTip));
		ToggleGroup radioGroup2 = new ToggleGroup();
		assignedItem = new RadioMenuItem(PinLabelView.ASSIGNED_FUNCTION.getDisplay());
		assignedItem.setToggleGroup(radioGroup2);
		assignedItem.setSelected(true);

		defaultItem = new RadioMenuItem(PinLabelView.DEFAULT_BOARD_FUNC.getDisplay());
		defaultItem.setToggleGroup(radioGroup2);
		defaultItem.setSelected(false);

		symbolicItem = new RadioMenuItem(PinLabelView.SYMBOLIC_NAME.getDisplay());
		symbolicItem.setToggleGroup(radioGroup2);
		symbolicItem.setSelected(false);

		btnLabel.getItems().add(assignedItem);
		btnLabel.getItems().add(defaultItem);
		btnLabel.getItems().add(symbolicItem);
		// The caption is set before updateCoreLabel so that updateCoreLabelStatus compares against
		// the real label mode.
		btnLabel.setText(PinLabelView.getDefaultLabelView().getDisplay());

		updateCoreLabel(mPackageViewModel);
		// updateCoreLabel may already have disabled the menu; this hides it entirely when
		// multi-core checking is unsupported, and otherwise disables it again when there are no
		// cores.
		if (!PlatformInfoUtil.isSupportedMultiCoreCheck(viewModel.getProject()))
			btnCore.setVisible(false);
		else if (coreList.isEmpty())
			btnCore.setDisable(true);
		startMonitorModel();
	}

	/**
	 * Update core menu into Toolbar for device view
	 */
	public void updateCoreLabel(PackageViewModel mPackageViewModel) {
		// The menu items and coreItemList are both cleared before rebuilding, so setCoreLabel
		// matches only items from this call.
		viewModel = mPackageViewModel;
		coreList = SbdSupport.getCoreList(viewModel.getProject());
		btnCore.getItems().clear();
		coreItemList.clear();
		updateCoreLabelStatus();
		btnCore.setGraphic(new ImageView("res/Icons_CPM_BSC.png"));

		ToggleGroup labelRadioGroup = new ToggleGroup();
		// Two fixed entries, "All Core" (selected) and "Linux BSP", come before any per-core item,
		// and all items share labelRadioGroup.
		RadioMenuItem itemDefault = new RadioMenuItem("All Core");
		itemDefault.setToggleGroup(labelRadioGroup);
		itemDefault.setSelected(true);
		btnCore.getItems().add(itemDefault);
		coreItemList.add(itemDefault);
		btnCore.setText("All Core");

		RadioMenuItem linuxBsp = new RadioMenuItem("Linux BSP");
		linuxBsp.setToggleGroup(labelRadioGroup);
		linuxBsp.setSelected(false);
		btnCore.getItems().add(linuxBsp);
		coreItemList.add(linuxBsp);

		if (coreList.isEmpty()) {
			btnCore.setDisable(true);
		} else {
			coreList.forEach(core -> {
				// Each core item gets a leading underscore, e.g. core "core1" becomes "_core1";
				// setCoreLabel removes it again for the caption.
				RadioMenuItem item1 = new RadioMenuItem("_" + core);
				item1.setToggleGroup(labelRadioGroup);
				item1.setSelected(false);
				btnCore.getItems().add(item1);
				coreItemList.add(item1);

			});
		}
	}

	/**
	 * Matches name against the exact item text, so a core must be passed with its underscore:
	 * "_core1" sets the caption to "core1" and returns true, while "core1" matches nothing and
	 * returns false. Only the first underscore is removed, and "Linux BSP" keeps its text. The
	 * caption changes, but no item's selection does.
	 */
	public boolean setCoreLabel(String name) {
		for (RadioMenuItem core : coreItemList) {
			if (core.getText().equals(name)) {
				String newName = core.getText();
				newName = newName.replaceFirst("_", "");
				btnCore.setText(newName);
				return true;
			}

		}
		return false;

	}

	/**
	 * Update enabled state of the core menu for device view
	 */
	public void updateCoreLabelStatus() {
		// Disabled when the label mode is anything but assigned function, or when there are no
		// cores; for example, with the default-board label shown the menu stays disabled even when
		// cores exist.
		boolean isDisable = !btnLabel.getText().equals(PinLabelView.ASSIGNED_FUNCTION.getDisplay())
				|| this.coreList.isEmpty();
		btnCore.setDisable(isDisable);
	}

	public Button getFitOriginalButton() {
		return btn_fitOriginal;
	}

	public Button getFitButton() {
		return btn_fit;
	}

	public Button getSaveButton() {
		return btn_saveDeviceTopView;
	}

	public Button getZoomInButton() {
		return btn_zoomIn;
	}

	public Button getZoomOutButton() {
		return btn_zoomOut;
	}

	public ToggleButton getRotateButton() {
		return btn_rotateCW;
	}

	public TextField getSearchBox() {
		return searchFunction;
	}

	public MenuButton getCategoryMenu() {
		return btnCategory;
	}

	public MenuButton getMenuLabel() {
		return btnLabel;
	}

	public MenuButton getCoreMenuLabel() {
		return btnCore;
	}

	public Set<RadioMenuItem> getCoreItemList() {
		return coreItemList;
	}

	public RadioMenuItem getRdoPinStatus() {
		return pinStatusItem;
	}

	public RadioMenuItem getRdoPinFunc() {
		return pinFuncItem;
	}

	public RadioMenuItem getRdoIODirection() {
		return iODirectionItem;
	}

	public RadioMenuItem getRdoIODirInOuterPad() {
		return iODirInOuterPadItem;
	}

	public RadioMenuItem getRdoDefaultBoard() {
		return defaultItem;
	}

	public RadioMenuItem getRdoSymbolicName() {
		return symbolicItem;
	}

	public RadioMenuItem getRdoAssigned() {
		return assignedItem;
	}

	private class BoardChangeEventHandler extends AbstractEventHandler {

		public BoardChangeEventHandler() {
			// The project comes from the first pin model in the map, so the map must hold at least
			// one entry or next() throws NoSuchElementException.
			super(viewModel.getPinModelMap().values().iterator().next().getAllocator().getProject(),
					new String[] { "com/velrator/smc/pinallocator/onboardupdate" });
		}

		@Override
		public void handleEvent(Event event) {
			if (event.getTopic().equals("com/velrator/smc/pinallocator/onboardupdate")) {
				// Runs synchronously on the SWT display thread, and does nothing unless the
				// default-board label item exists and is selected.
				Display.getDefault().syncExec(() -> {
					if (defaultItem == null || !defaultItem.isSelected()) {
						return;
					}
					// The wrapper is looked up for the project in the event's "SmcProject"
					// property; if it is null, only the pin models are updated.
					PackageWrapper pkgWrapper = PinViewService
							.getPkgView((ISMCProject) event.getProperty("SmcProject"));
					// Each pin model reassigns its default board pin, and for huge BGA packages
					// each pin's status is also pushed to the wrapper.
					for (String vertex : viewModel.getPinModelMap().keySet()) {
						PackagePinModel pkgModel = viewModel.getPinModelMap().get(vertex);
						pkgModel.assignDefaultBoardPin();
						if (pkgWrapper != null && pkgWrapper.isHugeBgaPkg()) {
							pkgWrapper.reflectHugeTopDefaultBoardStatus(vertex, pkgModel);
						}

					}
				});
			}
		}
	}

	@Override
	public void startMonitorModel() {
		if (boardChangeEventHandler == null) {
			boardChangeEventHandler = new BoardChangeEventHandler();
			boardChangeEventHandler.register(Activator.getDefault().getBundle().getBundleContext());
		}
	}

	@Override
	public void stopMonitorModel() {
		// Unregisters without clearing the field, so a later startMonitorModel call does not
		// register the handler again.
		if (boardChangeEventHandler != null) {
			boardChangeEventHandler.unregister();
		}
	}
}
