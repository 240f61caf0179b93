/*
 * Draws one pin of a QFP package view and keeps it in step with a QfpPinModel. A subclass must
 * create the protected shape and label nodes before createBinding runs, because that method binds
 * them to the model's properties and adds listeners. For an editable pin, createBinding also
 * builds a right-click menu: a "not assigned" item and a separator first, then one submenu per pin
 * function listing the package pin numbers, then a separator and the symbolic-name item last. On
 * each right click the check marks and arrow images are rebuilt from the model's current function.
 * Direction arrows are shown or hidden depending on whether the model reports IO direction in the
 * outer pad view.
 */
package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.ui.PinViewConst;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.QfpPinModel;
import com.velrator.smc.tools.pins.ui.symbolicname.SymbolicNameDialog;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

import org.eclipse.swt.widgets.Shell;

public class QfpPinView {
    // Common Node
    protected AnchorPane anchorPane;
    protected Label pinNum;
    protected Rectangle pincolor;
    protected Label symName;
    protected Line pinline;
    protected Polygon outputpin;
    protected Polygon inputpin;
    protected Rectangle portNameRec;
    protected Label portName;
    protected Rectangle pinclick;
    /**
     * Set by createBinding and null until then, so every listener and handler below reads the
     * model through this field.
     */
    protected QfpPinModel pinModel;
    /**
     * Receives the context menu through setActiveMenu on each right click that shows it.
     */
    private PackageViewBase base;
    // specialized project function arrow right, default board, use Graphic
    // Image, can't share, because the graph image will move when change pin
    // function
    private HBox arrowRight_DefaultBoard;

    /**
     * Builds the arrow-plus-board graphic once per view; the right-click handler sets it as the
     * graphic of whichever function item matches the pin's default function.
     */
    public QfpPinView(PackageViewBase base) {
        this.base = base;

        // create graph image for project function arrow right & default board
        arrowRight_DefaultBoard = new HBox(new ImageView(PinViewConst.ARROW_RIGHT_IMAGE),
            new ImageView(PinViewConst.DEFAULT_BOARD_IMAGE));
        arrowRight_DefaultBoard.setAlignment(Pos.CENTER_LEFT);

    }

    /**
     * Requires the node fields to be set already; binding a null field fails here. The text and
     * fill properties become bound, so later direct sets on them would throw in JavaFX.
     */
    public void createBinding(QfpPinModel model) {
        pinModel = model;

        pinNum.textProperty().bind(pinModel.DisPinNumProperty());
        symName.textProperty().bind(pinModel.SymNameProperty());
        portName.textProperty().bind(pinModel.PinNameProperty());
        // Pin default color binding
        pincolor.fillProperty().bind(pinModel.PinColorProperty());
        // Pin click color binding
        portNameRec.strokeProperty().bind(pinModel.PinIsHighlightedProperty());
        // setting default pin number color
        pinNum.setTextFill(Color.GAINSBORO);
        // The port name rectangle is filled with the pin category color, while its stroke follows
        // the highlight property bound just above.
        portNameRec.fillProperty().bind(pinModel.PinCategoryColorProperty());

        // binding pin line and IO pin
        this.updatePinDir();
        // Re-runs the subclass direction layout whenever the category view changes; the call just
        // above applies it once for the initial state.
        pinModel.pinCategoryViewProperty().addListener(o -> QfpPinView.this.updatePinDir());
        // Maps the new direction value to the line and arrow visibility, using the same mapping as
        // displayPinDir; a value matching none of the four leaves visibility unchanged.
        pinModel.PinDirProperty().addListener(new ChangeListener<Object>() {

            @Override
            public void changed(ObservableValue<? extends Object> observable, Object oldValue, Object newValue) {
                // While directions are hidden, changes are ignored so the shapes stay hidden;
                // displayPinDir reads the current value when they are shown again.
                if (QfpPinView.this.isHidePinDir())
                    return;
                if ((int) newValue == (int) PinDir.I.getValue()) {
                    pinline.setVisible(true);
                    outputpin.setVisible(false);
                    inputpin.setVisible(true);
                }
                if ((int) newValue == (int) PinDir.O.getValue()) {
                    pinline.setVisible(true);
                    outputpin.setVisible(true);
                    inputpin.setVisible(false);
                }
                if ((int) newValue == (int) PinDir.IO.getValue()) {
                    pinline.setVisible(true);
                    outputpin.setVisible(true);
                    inputpin.setVisible(true);
                }
                if ((int) newValue == (int) PinDir.None.getValue()) {
                    pinline.setVisible(false);
                    inputpin.setVisible(false);
                    outputpin.setVisible(false);

                }
            }

        });

        // Only editable pins get the menu; the tooltip and hover highlighting below are installed
        // for every pin.
        if (pinModel.isEditable()) {

            // create pin context menu
            final ContextMenu cm = new ContextMenu();
            cm.setStyle("-fx-max-width: 600px");
            // Right-button releases on the open menu are consumed here before they reach its
            // items.
            cm.addEventFilter(MouseEvent.MOUSE_RELEASED, new EventHandler<MouseEvent>() {
                public void handle(MouseEvent event) {
                    if (event.getButton() == MouseButton.SECONDARY) {
                        event.consume();
                    }
                }
            });
            cm.setOnAction(new EventHandler<ActionEvent>() {
                // always trigger when click menu item
                public void handle(ActionEvent event) {

                }
            });
            // add not assigned item
            final CheckMenuItem menuItemNotAssign = new CheckMenuItem(Messages.Pins_NotAssigned);
            // Sends the not-assigned label as the function with the pin's own number, then
            // unchecks itself so this item never stays checked.
            menuItemNotAssign.setOnAction(new EventHandler<ActionEvent>() {
                public void handle(ActionEvent e) {
                    // when click this item, set the pin function to not assigned
                    pinModel.setFunOnPin(Messages.Pins_NotAssigned, pinModel.getPinNum());
                    menuItemNotAssign.setSelected(false);
                }
            });

            // add a separator
            SeparatorMenuItem separatorMenuItem = new SeparatorMenuItem();
            separatorMenuItem.setOnAction(new EventHandler<ActionEvent>() {
                public void handle(ActionEvent e) {

                }
            });
            cm.getItems().addAll(menuItemNotAssign, separatorMenuItem);

            // add pin function items, one pin may have many function
            List<String> pinFunList = pinModel.getPinFunList();
            // Each function becomes one submenu, placed after the first two items in list order.
            for (String pinFun : pinFunList) {
                // The displayed name comes from getRealFuncName, and later lookups by
                // getFunInfoByName and subMenu.getText() use this converted name.
                pinFun = pinModel.getAllocator().getModelInfo().getPinGroupInfo().getRealFuncName(pinFun);
                final Menu subMenu = new Menu(pinFun);
                // Mnemonic parsing is off so underscores in function names show literally instead
                // of marking a shortcut.
                subMenu.setMnemonicParsing(false);
                // Clears the highlight that the showing handler below sets on the package pins of
                // this function.
                subMenu.setOnHidden(new EventHandler<Event>() {
                    @Override
                    public void handle(Event event) {
                        pinModel.getAllocator().clearHightlightPins();
                    }
                });
                subMenu.setOnShowing(new EventHandler<Event>() {
                    @Override
                    public void handle(Event event) {
                        // Looks the function up by the submenu label; null entries in its pin list
                        // are skipped before highlighting.
                        FunInfoBase funInfoBase = pinModel.getAllocator().getFunInfoByName(subMenu.getText());
                        List<String> pinIDList = new ArrayList<String>();
                        for (String pinNumber : funInfoBase.getPins()) {
                            if (pinNumber != null) {
                                pinIDList.add(pinNumber);
                            }
                        }
                        pinModel.getAllocator().highlightPins(pinIDList);
                    }
                });
                // build second menu item pin numbers
                createPinNumberMenuItems(pinFun, subMenu);
                // add second menu item to context menu
                cm.getItems().addAll(subMenu);
            }
            // final added in all fun
            MenuItem menuItemEditSymbolicName = new MenuItem(Messages.Pins_Add_SymbolicName);
            // The temporary SWT shell is disposed in finally, whether dialog.open returns or
            // throws.
            menuItemEditSymbolicName.setOnAction(new EventHandler<ActionEvent>() {
                public void handle(ActionEvent e) {
                    Shell dialogShell = new Shell();
                    try {
                        SymbolicNameDialog dialog = new SymbolicNameDialog(dialogShell, pinModel);
                        dialog.open();
                    } finally {
                        dialogShell.dispose();
                    }
                }
            });
            // add a separator
            SeparatorMenuItem separatorEditSymNameMenuItem = new SeparatorMenuItem();
            // These two stay the last two items, which the loop over function submenus in the
            // click handler counts on.
            cm.getItems().addAll(separatorEditSymNameMenuItem, menuItemEditSymbolicName);

            // pin click event
            pinclick.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
                public void handle(MouseEvent e) {
                    // Acts only on right clicks. It returns early in default board view and unless
                    // the selected core is exactly "Linux BSP" or "All Core".
                    if (e.getButton() == MouseButton.SECONDARY) {
                        if (pinModel.isDefaultBoardView()) {
                            return;
                        }

                        String selectedCore = pinModel.getSelectedCore();
                        if (!selectedCore.equals("Linux BSP") && !selectedCore.equals("All Core")) {
                            return;
                        }

                        // When a symbolic name can be added, the item is refreshed and the menu
                        // shown here, before the unconditional show below; otherwise the
                        // symbolic-name separator and item are hidden.
                        if (pinModel.canAddSymbolicName()) {
                            updateEditSymbolicItem(menuItemEditSymbolicName, cm);
                            separatorEditSymNameMenuItem.setVisible(true);
                            menuItemEditSymbolicName.setVisible(true);

                            cm.show(pinclick, e.getScreenX(), e.getScreenY());
                        } else {
                            separatorEditSymNameMenuItem.setVisible(false);
                            menuItemEditSymbolicName.setVisible(false);
                        }

                        // every right click, set the item's status
                        // must do this, because the fun for pin may change
                        cm.show(pinclick, e.getScreenX(), e.getScreenY());

                        // Visits indices 2 up to size minus 2, which are only the function
                        // submenus, so the cast to Menu holds. For example, with three functions
                        // size is 7 and i takes 2, 3 and 4.
                        for (int i = 2; i < cm.getItems().size() - 2; i++) {
                            Menu subMenu = (Menu) cm.getItems().get(i);
                            // for every Fun item, check it's pin numbers item
                            checkMenuItem(subMenu);
                        }
                        base.setActiveMenu(cm);

                        // set the '->' & the graph image of project function
                        String pinFuncName = model.getAllocator().getModelSetting().getPinSetting(model.getPinNum())
                            .getDefaultFunction();
                        // get the index of defined pin function in Menu Items
                        int index = getIndex(pinFuncName, cm);
                        // Index 0 means no match, because 0 is the not-assigned item and never a
                        // function. A function item without a graphic was not marked by
                        // checkMenuItem, so it only gets the board image; one already carrying the
                        // arrow gets the combined arrow-and-board box.
                        if (pinFuncName != null && !pinFuncName.isEmpty() && index != 0) {
                            if (cm.getItems().get(index).getGraphic() == null) {
                                // the pin is unused, just set the graph image
                                cm.getItems().get(index)
                                    .setGraphic(new ImageView(PinViewConst.DEFAULT_BOARD_IMAGE));
                            } else {
                                // the pin is assigned, set the '->' & the graph
                                // image
                                cm.getItems().get(index).setGraphic(arrowRight_DefaultBoard);
                            }
                        }
                    }
                }
            });
        }

        // Tooltip
        Tooltip t = new Tooltip();
        // Tooltip text follows the model property, so it updates without reinstalling.
        t.textProperty().bind(pinModel.TooltipProperty());
        Tooltip.install(pinclick, t);

        // Each mouse move over the pin sets the highlight, and leaving clears it; the highlight
        // property drives portNameRec's stroke.
        pinclick.addEventHandler(MouseEvent.MOUSE_MOVED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                pinModel.setIsHighlight(true);
            }
        });
        pinclick.addEventHandler(MouseEvent.MOUSE_EXITED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                pinModel.setIsHighlight(false);
            }
        });
    }

    // get defined pin function items index in context menu
    private int getIndex(String pinFuncName, ContextMenu cm) {
        // the first two items are the not assigned item and a separator, index
        // is not from 0
        if (pinFuncName == null) {
            // A null name returns 0, which the caller treats as not found.
            return 0;
        }
        for (int i = 2; i < cm.getItems().size(); i++) {
            // Separators have null text, so they never equal a non-null function name.
            String cmItemFun = cm.getItems().get(i).getText();
            if (pinFuncName.equals(cmItemFun)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * With a symbolic name, the item shows "_" followed by the name and a pencil image. With an
     * empty name it goes back to the add label without a graphic, and removing then re-adding it
     * puts it at the end of the list.
     */
    private void updateEditSymbolicItem(MenuItem editSymNameMenuItem, ContextMenu cm) {

        PinSettingBase pinSet = pinModel.getAllocator().getModelSetting().getPinSetting(pinModel.getPinNum());

        if (!pinSet.getSymbolicName().equals("")) {
            editSymNameMenuItem.setText("_" + pinSet.getSymbolicName());
            editSymNameMenuItem.setGraphic(new ImageView(PinViewConst.PENCIL_IMAGE));
        } else {
            editSymNameMenuItem.setText(Messages.Pins_Add_SymbolicName);
            editSymNameMenuItem.setGraphic(null);
            cm.getItems().remove(editSymNameMenuItem);
            cm.getItems().add(editSymNameMenuItem);
        }
    }

    // build second menu item pin numbers
    private void createPinNumberMenuItems(final String pinFun, final Menu subMenu) {
        // For every package pin of the function, adds one check item per display number from
        // getDisplayPinNumbers. The raw pin ID stays captured in pinNumber for highlighting and
        // for setFunOnPin.
        FunInfoBase funInforBase = pinModel.getAllocator().getFunInfoByName(pinFun);
        for (final String pinNumber : funInforBase.getPins()) {
            List<String> displayPinNumbers = pinModel.getAllocator().getModelInfo().getPinGroupInfo()
                .getDisplayPinNumbers(pinFun, pinNumber);
            for (String displayPinNumber : displayPinNumbers) {
                Text text = new Text(displayPinNumber);
                text.setOnMouseEntered((event) -> {
                    List<String> pinIDList = new ArrayList<String>();
                    pinIDList.add(pinNumber);
                    pinModel.getAllocator().highlightPins(pinIDList);
                });

                // The label is empty and the number is held in a Text graphic; checkMenuItem reads
                // that graphic's text and maps it back with getRealPinNumber.
                final CheckMenuItem menuPinNumberItem = new CheckMenuItem("", text);
                menuPinNumberItem.setOnAction(new EventHandler<ActionEvent>() {
                    public void handle(ActionEvent e) {
                        // when click on pin number, set it's parent menu item's
                        // graph image
                        menuPinNumberItem.getParentMenu().setGraphic(new ImageView(PinViewConst.ARROW_RIGHT_IMAGE));
                        // set the pin numbers checkBox
                        setMenuItem(menuPinNumberItem.getParentMenu(), menuPinNumberItem);
                        pinModel.setFunOnPin(pinFun, pinNumber);
                    }
                });
                subMenu.getItems().add(menuPinNumberItem);
            }
        }
    }

    // Set project functions and package pin numbers MenuItem
    private void setMenuItem(Menu subMenu, CheckMenuItem menuItem) {
        // first clear all the pin numbers checkBox, except the item at index 1
        for (int i = 0; i < subMenu.getItems().size(); i++) {
            // Items at every index except 1 are unchecked; the item at index 1 keeps its state.
            if (i != 1) {
                ((CheckMenuItem) subMenu.getItems().get(i)).setSelected(false);
            }
        }
        // set the selected pin number checkBox
        if (menuItem.toString().equals(Messages.Pins_NotAssigned)) {
            // The clicked item ends checked unless its string form equals the not-assigned label.
            menuItem.setSelected(false);
        } else {
            // set the current item checkBox
            menuItem.setSelected(true);
        }
    }

    // on every right click, select the pin number item of this function that
    // the pin currently uses and mark the function item with '->'
    private void checkMenuItem(Menu subMenu) {
        // Clears every pin number check and the submenu arrow, then re-marks them from the model's
        // current function string.
        String pinFunction = pinModel.getpinFunc();
        // first clear all items
        for (int i = 0; i < subMenu.getItems().size(); i++) {
            // set checkBox status
            ((CheckMenuItem) subMenu.getItems().get(i)).setSelected(false);
            // clear '->' graph image
            subMenu.getItems().get(i).getParentMenu().setGraphic(null);
        }

        // A combined function is split on "/", so "X/Y" is tried as "X" and then "Y".
        String[] funcs = pinFunction.split("\\/");
        String menuItemFun = subMenu.getText();
        // There may be more than one function
        for (int i = 0; i < funcs.length; i++) {
            // A slash-containing submenu label also matches when the raw part equals the label's
            // first segment. For example, pin function "X/Y" matches submenu "X/Z" through "X".
            String func = pinModel.getAllocator().getModelInfo().getPinGroupInfo().getRealFuncName(funcs[i]);
            if (menuItemFun.contains("/")) {
                String[] cmItemFuncs = menuItemFun.split("\\/");

                if (funcs[i].equals(cmItemFuncs[0])) {
                    func = menuItemFun;
                }
            }

            // On a match, the first item whose displayed number maps back to this pin's number is
            // checked and the submenu gets the arrow; break stops the scan there.
            if (func.equals(menuItemFun)) {// Found it!
                String pinNumber = pinModel.getPinNum();
                for (int j = 0; j < subMenu.getItems().size(); j++) {
                    Text text = (Text) (subMenu.getItems().get(j)).getGraphic();
                    String realPinNumber = pinModel.getAllocator().getModelInfo().getPinGroupInfo()
                        .getRealPinNumber(text.getText());
                    if (pinNumber.equals(realPinNumber)) {
                        // select this pin number item
                        ((CheckMenuItem) subMenu.getItems().get(j)).setSelected(true);
                        // set the graph image '->' for the project function
                        // item
                        subMenu.getItems().get(j).getParentMenu()
                            .setGraphic(new ImageView(PinViewConst.ARROW_RIGHT_IMAGE));
                        break;
                    }
                }
            }
        }
    }

    /**
     * True when the model does not show IO direction in the outer pad view; the direction listener
     * and subclass updatePinDir both test it.
     */
    protected boolean isHidePinDir() {
        return !pinModel.isIODirInOuterPadView();
    }

    /**
     * Empty here; subclasses override it to pick hidePinDir or displayPinDir.
     */
    protected void updatePinDir() {
    }

    /**
     * Hides every direction shape and the pin color bar, and narrows the click area to 68, the
     * port name rectangle's width in the right-side layout.
     */
    protected void hidePinDir() {
        pinline.setVisible(false);
        outputpin.setVisible(false);
        inputpin.setVisible(false);
        pincolor.setVisible(false);
        pinclick.setWidth(68);
    }

    /**
     * Widens the click area to 150 and shows the color bar, then sets the arrows from the current
     * direction with the same mapping as the listener.
     */
    protected void displayPinDir() {
        pinclick.setWidth(150);
        pincolor.setVisible(true);
        int pinDir = pinModel.PinDirProperty().get();
        if (pinDir == PinDir.I.getValue()) {
            pinline.setVisible(true);
            outputpin.setVisible(false);
            inputpin.setVisible(true);
        }
        if (pinDir == PinDir.O.getValue()) {
            pinline.setVisible(true);
            outputpin.setVisible(true);
            inputpin.setVisible(false);
        }
        if (pinDir == PinDir.IO.getValue()) {
            pinline.setVisible(true);
            outputpin.setVisible(true);
            inputpin.setVisible(true);
        }
        if (pinDir == PinDir.None.getValue()) {
            pinline.setVisible(false);
            outputpin.setVisible(false);
            inputpin.setVisible(false);
        }
    }

}
