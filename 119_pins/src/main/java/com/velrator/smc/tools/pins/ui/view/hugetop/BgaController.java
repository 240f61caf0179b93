/*
 * Drives a JavaFX view that draws a ball-grid package's pins on a scrollable canvas and lets the
 * user assign pin functions from a right-click menu. Each Pin's label, colour, category colour,
 * scheme and selected properties redraw that pin when they change, through listeners attached in
 * setModel. A menu choice writes the function into the pin's PackagePinModel, and
 * updatePinGridModel then copies tooltip, highlight, label, colours and scheme back onto the Pin,
 * which the listeners render. Both setModel and setFxCanvas must run before mouse events arrive,
 * since the handlers use the model and a right-click calls fxCanvas.setFocus.
 */
package com.velrator.smc.tools.pins.ui.view.hugetop;

import com.velrator.smc.common.ui.jfx.SMCFXCanvas;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.extend.rzg.GroupingUtil;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.ui.PinViewConst;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.symbolicname.SymbolicNameDialog;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.beans.value.ChangeListener;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Point2D;
import javafx.geometry.Pos;
import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Shell;

public class BgaController implements Initializable{
	@FXML private ScrollableCanvasPane canvas;
	@FXML private BgaContent content;
	private PinGridModel model;
	private ContextMenu menu;
	private Tooltip tooltip;
	/**
	 * Pin under the pointer at the last move or scroll, or null over empty space; used to drop the
	 * hover highlight when the pointer leaves it.
	 */
	private Pin lastSelectedPin;
	private SMCFXCanvas fxCanvas;
	/**
	 * Off-screen copy of the drawing built in setModel; stays null until then, so getImage returns
	 * null.
	 */
	private SnapshotCanvas snapshotCanvas;
	/**
	 * Graphic for a menu entry that is both the current assignment (it already shows an arrow) and
	 * the board default, so both icons are shown.
	 */
	private HBox arrowRight_DefaultBoard;

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		menu = new ContextMenu();
		menu.setStyle("-fx-max-width: 600px");
		tooltip = new Tooltip();
		// Any click first closes an open menu; only a secondary click opens a new one, after
		// focusing the hosting SWT canvas so that a later focus loss can close it again.
		canvas.setOnMouseClicked(event -> {
			menu.hide();
			if (event.getButton() == MouseButton.SECONDARY) {
				fxCanvas.setFocus();
				showMenu(event.getX(), event.getY());
			}
		});
		// The hover highlight and the tooltip text both follow the pin under the pointer.
		canvas.setOnMouseMoved(event -> {
			selectPin(event.getX(), event.getY());
			showTooltip(event.getX(), event.getY());
		});
		// Scrolling moves the content under a still pointer, so an open menu or tooltip would
		// refer to the old position; the hovered pin is found again.
		canvas.setOnScroll(event -> {
			menu.hide();
			tooltip.hide();
			selectPin(event.getX(), event.getY());
		});
		canvas.setOnMouseDragged(e -> {
		});
		
		arrowRight_DefaultBoard = new HBox(
				new ImageView(PinViewConst.ARROW_RIGHT_IMAGE), new ImageView(PinViewConst.DEFAULT_BOARD_IMAGE));
		arrowRight_DefaultBoard.setAlignment(Pos.CENTER_LEFT);
	}

	public void zoomIn() {
		canvas.zoomIn();
	}

	public void zoomOut() {
		canvas.zoomOut();
	}

	public void zoomOriginal() {
		canvas.zoomOriginal();
	}

	public void zoomFit() {
		canvas.zoomFit();
	}

	/**
	 * Draws the whole package at scale 1 through the off-screen canvas, so the image does not
	 * depend on the current zoom or scroll position.
	 */
	public WritableImage getImage() {
		if (snapshotCanvas == null) {
			return null;
		}
		else{
		snapshotCanvas.update();
		return snapshotCanvas.snapshot(new SnapshotParameters(), null);
		}
	}

	/**
	 * Only the two colours are refreshed from each pin's package model; each set that changes a
	 * value redraws the pin through its listener.
	 */
	public void updateColor() {
		for (Pin pin : model.getPins()) {
			PackagePinModel pkgPinModel	 = model.getBgaModel().getPinModel(pin.getName());
			pin.getColor().set(pkgPinModel.getPinColor());
			pin.getCategoryColor().set(pkgPinModel.getPinCategoryColor());
		}
	}
	
	/*
	 * ============
	 * 	MODEL
	 * ============
	 */
	
	public void setModel(PinGridModel model) {
		// The model is assigned before the snapshot canvas is built because
		// SnapshotCanvas.initialize reads it from this controller.
		this.model = model;
		content.setModel(model);
		for (Pin pin : model.getPins()) {
			addPinListeners(pin);
		}
		snapshotCanvas = new SnapshotCanvas();
		snapshotCanvas.initialize();
	}
	
	public void setFxCanvas(SMCFXCanvas fxCanvas) {
		this.fxCanvas = fxCanvas;
		// SWT focus listener: losing focus closes the context menu so it does not stay open over
		// other windows.
		fxCanvas.addFocusListener(new FocusListener(){
			@Override
			public void focusGained(FocusEvent e) {
			}
			@Override
			public void focusLost(FocusEvent e) {
				menu.hide();
			}
		});
	}

	public void updatePinGridModel(Pin pin, String selectedFunc) {
		// Returns with the Pin untouched when there is no package model or in default board view;
		// non-editable pins still get tooltip and selection below but stop before label, colours
		// and scheme.
		PackagePinModel pkgPinModel = model.getBgaModel().getPinModel(pin.getName());
		if (pkgPinModel == null){
			return;
		}
		if (pkgPinModel.isDefaultBoardView()) {
			return;
		}
		//set tooltips
		pin.setTooltip(pkgPinModel.TooltipProperty().get());
		
		//set selected
		pin.getSelected().set(pkgPinModel.getIsHighlighted() || pkgPinModel.getAllocator().isPinHighlighed(pin.getName()));
		
		if (!pkgPinModel.canEdit()) {
			return;
		}

		//set names
		if (pkgPinModel.isSymbolicNameView() && !pkgPinModel.getpinFunc().isEmpty()) {
			pin.getLabel().set(pkgPinModel.getpinFunc());
		} else {
			pin.getLabel().set(selectedFunc);
		}
		//set colors
		pin.getColor().set(pkgPinModel.getPinColor());
		pin.getCategoryColor().set(pkgPinModel.getPinCategoryColor());
		
		// Scheme is 0 when no function is set outside symbolic name view; otherwise it follows the
		// pin direction: 1 gives 4, 2 gives 2, 3 gives 6, any other value gives 0.
		if (pkgPinModel.getpinFunc().isEmpty() && !pkgPinModel.isSymbolicNameView()) {
			pin.getScheme().set(0);
		} else {
			switch(pkgPinModel.PinDirProperty().get()){
			case 1: pin.getScheme().set(4); break;
			case 2: pin.getScheme().set(2); break;
			case 3: pin.getScheme().set(6); break;
			default:pin.getScheme().set(0); break;
			}
		}
	}
	
	/**
	 * Assigns with an empty group.
	 */
	private void updatePinModel(Pin pin, String selectedFunc) {
		updatePinModel(pin, selectedFunc, "");
	}
	
	/**
	 * Writes the function to the package model first, then refreshes the Pin from that model, so
	 * the canvas shows what the model holds after the write.
	 */
	private void updatePinModel(Pin pin, String realFunc, String group) {
		PackagePinModel pkgPinModel = model.getBgaModel().getPinModel(pin.getName());
		if (pkgPinModel == null) {
			return;
		}
		pkgPinModel.setFunOnPin(realFunc, pin.getName(), group);
		updatePinGridModel(pin, realFunc);
	}
	
	private void addPinListeners(final Pin pin) {
		// Each listener redraws only this pin, not the whole grid.
		pin.getLabel().addListener((ChangeListener<String>) (observable, oldValue, newValue) -> content.drawPin(pin));
		pin.getColor().addListener((observable, oldValue, newValue) -> content.drawPin(pin));
		pin.getCategoryColor().addListener((observable, oldValue, newValue) -> content.drawPin(pin));
		pin.getScheme().addListener((observable, oldValue, newValue) -> content.drawPin(pin));
		pin.getSelected().addListener((observable, oldValue, newValue) -> content.drawPin(pin));
	}

	private MenuItem createEditSymMenuItem(PackagePinModel pkgPinModel) {
		MenuItem menuItemEditSymName = new MenuItem(Messages.Pins_Add_SymbolicName);
		// With a symbolic name set, the text becomes an underscore plus the name (for "CLK",
		// "_CLK") and a pencil icon is added; MenuItem parses mnemonics by default, so the
		// underscore marks the first letter as mnemonic rather than being shown.
		String symbolicName = pkgPinModel.getAllocator().getModelSetting().getPinNumSetting(pkgPinModel.getPinNum()).getSymbolicName();
		if (!symbolicName.equals("")){
			menuItemEditSymName.setText("_" + symbolicName);
			menuItemEditSymName.setGraphic(new ImageView(PinViewConst.PENCIL_IMAGE));
		}
		menuItemEditSymName.setOnAction( event -> {
			// The dialog is parented to the SWT shell of the host canvas.
			Shell parentShell = fxCanvas.getShell();
			SymbolicNameDialog dialog = new SymbolicNameDialog(parentShell, pkgPinModel);
			dialog.open();
		});
		return menuItemEditSymName;
	}

	private void showMenu(final double x, final double y){
		// The menu is rebuilt on every right-click; nothing is shown for empty space, a
		// non-editable pin, or a selected core other than "Linux BSP" and "All Core".
		Pin pin = content.findPinByCoordinates(x, y);
		if (pin == null){
			return;
		}

		PackagePinModel pkgPinModel = model.getBgaModel().getPinModel(pin.getName());
		if (!pkgPinModel.canEdit()) {
			return;
		}
		//this isn't Linux core
		String selectedCore = pkgPinModel.getSelectedCore();
		if (!selectedCore.equals("Linux BSP") && !selectedCore.equals("All Core") ){
			return; 
		}
		
		menu.getItems().clear();
		List<String> funcList = new ArrayList<>();
		for (final String pinFunc : pin.getOptions()) {
			// The not-assigned option becomes a single check item followed by a separator and
			// skips the function lookup below.
			if (pinFunc.equalsIgnoreCase(Messages.Pins_NotAssigned)){
				CheckMenuItem menuItem = new CheckMenuItem(pinFunc);
				menu.getItems().add(menuItem);
				menuItem.setOnAction((event) -> {
					updatePinModel(pin, pinFunc);
				});
				
				//add G_update_RZG_pin_model for RZ/g grouping devices
				if (PlatformInfoUtil.isRzGroupingDevice(
						model.getBgaModel().getPinModel(pin.getName()).getAllocator().getProject())){

					// On RZ grouping devices this replaces the action set above, so only the
					// grouping update runs.
					menuItem.setOnAction((event) -> {
						GroupingUtil.updateRzgPinModel(model,pin, pinFunc);
					});
				}

				SeparatorMenuItem separatorMenuItem = new SeparatorMenuItem();
				menu.getItems().add(separatorMenuItem);
				continue;
			}
			
			// Several options can map to the same real function; funcList keeps only the first,
			// giving one submenu per real function.
			String realPinFunc = pkgPinModel.getAllocator()
					.getModelInfo().getPinGroupInfo()
					.getRealFuncName(pinFunc);

			//
			// add PINFUNC menu
			//
			if (funcList.contains(realPinFunc)) {
				continue;
			}
			funcList.add(realPinFunc);

			Menu functionMenu = new Menu(realPinFunc);
			// Mnemonic parsing is off so underscores in function names appear as written.
			functionMenu.setMnemonicParsing(false);
			menu.getItems().add(functionMenu);
			
			// add CHECKBOX menu
			FunInfoBase funInfo = pkgPinModel.getAllocator().getFunInfoByName(realPinFunc);
			for (final String realPinNumber : funInfo.getPins()) {
				createPinNumberMenuItem(functionMenu, realPinNumber, realPinFunc, pin);
			}
			
			//  Highlight or clear Pin item 
			functionMenu.setOnShowing(new EventHandler<Event>() {
				@Override
				public void handle(Event event) {
					pkgPinModel.getAllocator().highlightPins(funInfo.getPins());
				}
			});
			functionMenu.setOnHidden(new EventHandler<Event>() {
				@Override
				public void handle(Event event) {
					pkgPinModel.getAllocator().clearHightlightPins();
				}
			});
		}

		// add EDITING Symbolic Name item
		if (pkgPinModel.isSymbolicNameView()){
			if (pkgPinModel.canAddSymbolicName()){
				SeparatorMenuItem separatorEditSymNameMenuItem = new SeparatorMenuItem();
				menu.getItems().addAll(
						separatorEditSymNameMenuItem,
						createEditSymMenuItem(pkgPinModel)
						);
			}
		}
		
		// put default board icon for default component
		String pinFuncName = pkgPinModel.getAllocator().getModelSetting().getPinSetting(pin.getName()).getDefaultFunction();
		int index = getIndex(pinFuncName, menu);
		if (pinFuncName != null && !pinFuncName.isEmpty() && index != 0) {
			if (menu.getItems().get(index).getGraphic() == null){
				menu.getItems().get(index).setGraphic(new ImageView(PinViewConst.DEFAULT_BOARD_IMAGE));
			} else {
				menu.getItems().get(index).setGraphic(arrowRight_DefaultBoard);
			}
		}
		// The click point is local to the canvas and must be converted to screen coordinates
		// before the menu is shown.
		Point2D point = canvas.localToScreen(x,y);
		menu.show(canvas, point.getX(), point.getY());
	}
	
	
	/**
	 * Create pin number menu item.
	 */
	private void createPinNumberMenuItem(Menu functionMenu, String realPinNumber ,final String realPinFunc,  Pin pin){
		
		// pkgPinModel belongs to the clicked pin, while allocator belongs to the pin this entry
		// would assign; the two can differ.
		final PackagePinModel pkgPinModel = model.getBgaModel().getPinModel(pin.getName());
		IPinAllocator allocator = model.getBgaModel().getPinModel(realPinNumber).getAllocator();
		List<String> displayPinNumbers = allocator.getModelInfo().getPinGroupInfo().getDisplayPinNumbers(realPinFunc, realPinNumber);		
		for (final String displayPinNumber : displayPinNumbers) {
			Text text = new Text(displayPinNumber);
			// Hovering an entry highlights only the pin it stands for.
			text.setOnMouseEntered((event) -> {
				List<String> pinIDList = new ArrayList<>();
				pinIDList.add(realPinNumber);
				pkgPinModel.getAllocator().highlightPins(pinIDList);
			});

			final CheckMenuItem pinNumberItem = new CheckMenuItem("", text);

			// A display number ending in " (X)" carries group X: "A1 (G2)" splits into "A1 " and
			// "G2", giving group "G2"; "A1" gives an empty group.
			final String group;
			String[] str = displayPinNumber.split("[\\(\\)]");
			if (displayPinNumber.matches(".* \\(.*\\)$") && str.length > 1) {
				group = str[1];
			}
			else {
				group ="";
			}

			// The action assigns the function to the pin named by realPinNumber, which need not be
			// the pin that was clicked.
			pinNumberItem.setOnAction((event) -> {
				this.updatePinModel(model.getPin(realPinNumber), realPinFunc, group);
			});

			//add G_update_RZG_pin_model for RZ/g grouping devices
			if (PlatformInfoUtil.isRzGroupingDevice(
			model.getBgaModel().getPinModel(model.getPin(realPinNumber).getName()).getAllocator().getProject())){
				pinNumberItem.setOnAction((event) -> {
					GroupingUtil.updateRzgPinModel(model, model.getPin(realPinNumber), realPinFunc, group);
				});
			}
				functionMenu.getItems().add(pinNumberItem);
				// check item if is selected...
				if (pkgPinModel.isSymbolicNameView()) {
					if (pkgPinModel.getAllocator()
							.getMutexPinFunc(pkgPinModel.getPinNum())
							.equals(realPinFunc)) {
						setCheckPinNumberItem(pkgPinModel, pinNumberItem, realPinNumber);
					}
				} else if (!realPinFunc.contains("/")){
					String[] assignedPins = pin.getLabel().get().split("/");
					for (String assignedPin : assignedPins) {
						assignedPin = pkgPinModel.getAllocator().getModelInfo().getPinGroupInfo().getRealFuncName(assignedPin);
						FunSettingBase funset = allocator.getFunSettingById(assignedPin);
						if (assignedPin.equals(realPinFunc) && !pkgPinModel.getpinFunc().isEmpty() && funset.getAllocatedGroup().equals(group)) {
							setCheckPinNumberItem(pkgPinModel, pinNumberItem, realPinNumber);
							break;
						}
					}
				} else {
					if (pin.getLabel().get().contains(realPinFunc)) {
						setCheckPinNumberItem(pkgPinModel, pinNumberItem, realPinNumber);
					}
				}
			}
	}
	
	private void selectPin(double x, double y) {
		Pin pin = content.findPinByCoordinates(x, y);
		// Nothing changes while the pointer stays on the same pin or stays off all pins.
		if (lastSelectedPin == pin) {
			return;
		}
		if (lastSelectedPin != null) {
			PackagePinModel pkgPinModel = model.getBgaModel().getPinModel(lastSelectedPin.getName());
			boolean selectedOnTree = pkgPinModel.getIsHighlighted() || pkgPinModel.getAllocator().isPinHighlighed(lastSelectedPin.getName());
			// A pin highlighted from the tree or allocator keeps its selection when the pointer
			// leaves it.
			if (!selectedOnTree) {
				lastSelectedPin.getSelected().set(false);
			}
		}
		if (pin != null) {
			pin.getSelected().set(true);
		}
		this.lastSelectedPin = pin;
	}
	
	private void showTooltip(double x, double y) {
		Pin pin = content.findPinByCoordinates(x, y);
		// The tooltip is uninstalled over empty space so no stale text appears between pins.
		if (pin == null) {
			tooltip.setText("");
			Tooltip.uninstall(canvas, tooltip);
		} else {
			tooltip.setText(pin.getTooltip());
			Tooltip.install(canvas, tooltip);
		}
	}

	/**
	 * Sets the checked pinNumber item on GUI.
	 *
	 * @param pkgPinModel the package pin model
	 * @param pinNumberItem the pin number item
	 * @param realPinNumber the real pin number
	 */
	private void setCheckPinNumberItem(
			PackagePinModel pkgPinModel, 
			CheckMenuItem pinNumberItem, 
			String realPinNumber) {
		String pinNum = pkgPinModel.getPinNum();
		// Only the entry whose pin number is the clicked pin's own is ticked, and its submenu gets
		// the arrow icon; other calls change nothing.
		if (pinNum.equals(realPinNumber)){
			pinNumberItem.setSelected(true);
			pinNumberItem.getParentMenu().setGraphic(new ImageView(PinViewConst.ARROW_RIGHT_IMAGE));
		}
	}
	
	/**
	 * Gets index of the given string in context menu.
	 */
	private int getIndex(String pinFuncName, ContextMenu cm) {
		if (pinFuncName == null) {
			return 0;
		}
		// The search starts at index 2; when the not-assigned option comes first, indices 0 and 1
		// hold it and its separator. Submenus are titled with real function names, so the match is
		// against those titles.
		for (int i = 2; i < cm.getItems().size(); i++) {
			String cmItemFun = cm.getItems().get(i).getText();
			if (pinFuncName.equals(cmItemFun)) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Off-screen canvas with its own BgaContent at scale 1 over the controller's model, sized to
	 * the full package plus the zoom-fit correction height.
	 */
	private class SnapshotCanvas extends Canvas {
		private BgaContent content;
		private double width;
		private double height;
		
		public void initialize() {
			content = new BgaContent();
			content.initialize(this);
			content.setModel(BgaController.this.model);
			content.setScale(1);
			width = content.getWidth();
			height = content.getHeight() + content.getZoomFitCorrectionHeight();
			this.setWidth(width);
			this.setHeight(height);
			// add offset to the half of the content, because the original drawing has been translated with the half
			content.setVerticalOffset(- 0.5 * content.getZoomFitCorrectionHeight());
		}
		
		public void update() {
			// Redraws at the fixed size; getImage calls this before each snapshot so the current
			// pin state is captured.
			content.draw(width, height);
		}

	}

}
