/*
 * Draws one package lead as a StackPane built from LgaPin.fxml, with this object serving as both
 * root and controller. The size setters keep the three stacked rectangles the same size, then
 * recompute the cross lines and font from the new size. Once LgaPackageView calls createBinding,
 * the label, fill, highlight, category outline, direction marks and tooltip follow a
 * PackagePinModel. For editable pins, a right-click menu lets the user clear the function, pick a
 * function and pin number, or edit a symbolic name. The menu order is fixed (not-assigned item,
 * separator, one submenu per function, separator, symbolic-name item), and the index loops in this
 * class depend on it.
 */
package com.velrator.smc.tools.pins.ui.view.top.lga;

import com.velrator.smc.common.utility.Activator;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.ui.PinViewConst;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.symbolicname.SymbolicNameDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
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
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

import org.eclipse.swt.widgets.Shell;

public class LgaPin extends StackPane {

    private static final String SLASH = "/";
    private static final String DEFAULT_BOARD_ICON = "res/defaultBoard.png";
    private static final String RIGHT_ARROW_ICON = "res/arrow_right.gif";
    @FXML
    private StackPane innerStack;
    @FXML
    private Rectangle baseRect;
    @FXML
    private Rectangle highlightRect;
    @FXML
    private Rectangle categoryRect;
    @FXML
    private Label pinNum;
    @FXML
    private Label pinFunc;
    @FXML
    private Circle outputDot;
    @FXML
    private Line inputL1;
    @FXML
    private Line inputL2;
    private PackagePinModel pinModel;
    private LgaPackageView view;
	
        /**
         * The class loader is set so that classes named in the FXML resolve through the same
         * loader as LgaPin. If loading fails, the exception is only logged.
         */
        public LgaPin(){
        	FXMLLoader loader = new FXMLLoader(getClass().getResource("LgaPin.fxml"));
            try {
                loader.setRoot(this);
                loader.setController(LgaPin.this);
                loader.setClassLoader(getClass().getClassLoader());
                loader.load();
            } catch (IOException e) {
                Activator.logException(e);
            }
            // Derives the cross lines and font from the rectangle size given in the FXML.
            setInputLineCoors();
            setFontSize();
        }

        /**
         * A lead's width is the rectangles' height. The font size depends only on the length, so
         * it does not change here.
         */
        public void setLeadWidth(double value){
            baseRect.setHeight(value);
            highlightRect.setHeight(value);
            categoryRect.setHeight(value);
            setInputLineCoors();
            setFontSize();
        }

        public double getLeadWidth(){
            return baseRect.getHeight();
        }

        /**
         * A lead's length is the rectangles' width and also the preferred width of the function
         * label. It drives both the stroke width and the font size.
         */
        public void setLeadLength(double value){
            baseRect.setWidth(value);
            highlightRect.setWidth(value);
            categoryRect.setWidth(value);
            pinFunc.setPrefWidth(value);
            setInputLineCoors();
            setFontSize();
        }

        public double getLeadLength(){
            return baseRect.getWidth();
        }

        public void setPinFunction(String value){
            pinFunc.setText(value);
        }

        public String getPinFunction(){
            return pinFunc.getText();
        }

        public void setPinNumber(String value){
            pinNum.setText(value);
        }

        public String getPinNumber(){
            return pinNum.getText();
        }

        public void setOutputDotRadius(double value){
            outputDot.setRadius(value);
        }

        public double getOutputDotRadius(){
            return outputDot.getRadius();
        }

        /**
         * Any later size change overwrites this value, because setInputLineStrokeWidth derives the
         * stroke from the lead length.
         */
        public void setInputLineWidth(double value){
            inputL1.setStrokeWidth(value);
            inputL2.setStrokeWidth(value);
        }

        public double getInputLineWidth(){
            return inputL1.getStrokeWidth();
        }
  //Called from LgaPackageView      
        public void createBinding(LgaPackageView view,final PackagePinModel pinModel) {

            // These are kept for the menu handlers and helper methods, which run long after this
            // call.
            this.pinModel = pinModel;
            this.view = view;
            //bind base rect fill with pinModel color
            //bind pin function text with pinModel pinName
            pinFunc.textProperty().bind(pinModel.PinNameProperty());
            baseRect.fillProperty().bind(pinModel.PinColorProperty());
            
            highlightRect.strokeProperty().bind(pinModel.PinIsHighlightedProperty());
            
            categoryRect.strokeProperty().bind(pinModel.PinCategoryColorProperty());
            
            ChangeListener<Number> listener = (observable, oldValue, newValue) -> {
                if (newValue.intValue() == (PinDir.I.getValue())) {
                    inputL1.setVisible(true);
                    inputL2.setVisible(true);
                    outputDot.setVisible(false);
                } 
                if (newValue.intValue() == (PinDir.O.getValue())) {
                    inputL1.setVisible(false);
                    inputL2.setVisible(false);
                    outputDot.setVisible(true);
                }
                if (newValue.intValue() == (PinDir.IO.getValue())) {
                    inputL1.setVisible(true);
                    inputL2.setVisible(true);
                    outputDot.setVisible(true);
                }
                if (newValue.intValue() == (PinDir.None.getValue())) {
                    inputL1.setVisible(false);
                    inputL2.setVisible(false);
                    outputDot.setVisible(false);
                }
            };
            // Runs once with the current direction so the marks are right before the first change.
            // The lambda ignores the null observable and old value.
            listener.changed(null, null, pinModel.PinDirProperty().get());
            pinModel.PinDirProperty().addListener(listener);
            
            Tooltip t = new Tooltip();
            t.textProperty().bind(pinModel.TooltipProperty());
            Tooltip.install(innerStack, t);
            
            // Hovering over the pin switches the model's highlight flag on and off.
            innerStack.setOnMouseEntered(e -> pinModel.setIsHighlight(true));
            innerStack.setOnMouseExited(e -> pinModel.setIsHighlight(false));

            // Non-editable pins get the bindings, tooltip and hover behaviour but no context menu.
            if (!pinModel.isEditable()) {
                return;
            }
            
            ContextMenu cm = new ContextMenu();
            cm.setStyle("-fx-max-width: 600px");            
            // Consumes any right-button release that reaches the menu.
            cm.addEventHandler(MouseEvent.MOUSE_RELEASED, event -> {
                if (event.getButton() == MouseButton.SECONDARY) {
                    event.consume();
                }
            });
            cm.setOnAction(e -> {
            });
            
            CheckMenuItem menuItemNotAssign = new CheckMenuItem(Messages.Pins_NotAssigned);
            // Passes the not-assigned text as the function for this pin's own number, then
            // unchecks the item so it never stays checked.
            menuItemNotAssign.setOnAction(e -> {
                pinModel.setFunOnPin(Messages.Pins_NotAssigned, pinModel.getPinNum());
                menuItemNotAssign.setSelected(false);
            });

            SeparatorMenuItem separatorMenuItem = new SeparatorMenuItem();
            separatorMenuItem.setOnAction(e -> {});
            cm.getItems().addAll(menuItemNotAssign, separatorMenuItem);

            List<String> pinFunList = pinModel.getPinFunList();

            for (String pinFun : pinFunList) {
                // The real function name serves as the submenu text. checkMenuItem and getIndex
                // later match against that text, and the showing handler looks the function up by
                // it.
                pinFun = pinModel.getAllocator().getModelInfo().getPinGroupInfo().getRealFuncName(pinFun);
                Menu subMenu = new Menu(pinFun);
                subMenu.setMnemonicParsing(false);
                subMenu.setOnHidden(e -> pinModel.getAllocator().clearHightlightPins());
                // While a submenu is open, every pin that can carry its function is highlighted
                // (null entries skipped); closing the submenu clears the highlight.
                subMenu.setOnShowing(e -> {
                    FunInfoBase funInfoBase = pinModel.getAllocator().getFunInfoByName(subMenu.getText());
                    List<String> pinIDList = new ArrayList<>();
                    for (String pinNumber : funInfoBase.getPins()) {
                        if (pinNumber != null) {
                            pinIDList.add(pinNumber);
                        }
                    }
                    pinModel.getAllocator().highlightPins(pinIDList);
                });
                createPinNumberMenuItems(pinFun, subMenu);
                cm.getItems().addAll(subMenu);
            }
            MenuItem menuItemEditSymbolicName = new MenuItem(Messages.Pins_Add_SymbolicName);
            menuItemEditSymbolicName.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent e) {
                    // The dialog gets a fresh parent Shell, which finally disposes even if the
                    // dialog throws.
                    Shell parentShell = new Shell();
                    try {
                        SymbolicNameDialog dialog = new SymbolicNameDialog(parentShell, pinModel);
                        dialog.open();
                    } finally {
                        parentShell.dispose();
                    }
                }
            });
            SeparatorMenuItem separatorEditSymNameMenuItem = new SeparatorMenuItem();
            cm.getItems().addAll(separatorEditSymNameMenuItem, menuItemEditSymbolicName);


            // Built once and used when the default function's submenu already shows the arrow, so
            // both icons appear together.
            HBox arrowRightDefaultBoard = new HBox(view.getImage(RIGHT_ARROW_ICON), view.getImage(DEFAULT_BOARD_ICON));
            arrowRightDefaultBoard.setAlignment(Pos.CENTER_LEFT);
            

            // Only right clicks open the menu, and not while the model is in default-board view.
            innerStack.addEventHandler(MouseEvent.MOUSE_CLICKED, e -> {
                if (e.getButton() == MouseButton.SECONDARY) {                 
                if (!pinModel.isDefaultBoardView()) {

                	if (pinModel.isSymbolicNameView() && pinModel.canAddSymbolicName()) {
                	    
                    	updateEditSymbolicItem(menuItemEditSymbolicName, cm);

                        separatorEditSymNameMenuItem.setVisible(true);
                        menuItemEditSymbolicName.setVisible(true);
                    } else {
                        separatorEditSymNameMenuItem.setVisible(false);
                        menuItemEditSymbolicName.setVisible(false);
                    }
                        // checkMenuItem runs before the default-function mark, so the graphic test
                        // below sees the arrow set during this show. The loop skips the first two
                        // and last two items, which are not Menu instances.
                        cm.show(innerStack, e.getScreenX(), e.getScreenY());
                        for (int i = 2; i < cm.getItems().size() - 2; ++i) {
                            Menu subMenu = (Menu) cm.getItems().get(i);
                            checkMenuItem(subMenu);
                        }
                        view.setActiveMenu(cm);

                        // The default function gets "-group" appended when a group exists:
                        // function F in group G is looked for as "F-G". Index 0 means no submenu
                        // matched, and nothing is marked.
                        String pinFuncName = pinModel.getAllocator().getModelSetting().getPinSetting(pinModel.getPinNum()).getDefaultFunction();
                        ModelInfo modelInfo = pinModel.getAllocator().getModelInfo();
                        String group = modelInfo.getPinGroupInfo().getGroup(pinModel.getPinNum(), pinFuncName);

                        String displayFunc = pinFuncName;
                        if (group != null && !group.isEmpty()) {
                            displayFunc = pinFuncName + "-" + group;
                        }
                        int index = getIndex(displayFunc, cm);
                        if (!"".equals(displayFunc) && displayFunc != null && index != 0) {
                            // checkMenuItem clears the graphics of submenus that have items on
                            // every show, so this board icon is reapplied each time the menu
                            // opens.
                            if (cm.getItems().get(index).getGraphic() == null) {
                                cm.getItems().get(index).setGraphic(view.getImage(DEFAULT_BOARD_ICON));
                            } else {
                                cm.getItems().get(index).setGraphic(arrowRightDefaultBoard);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Adjusts the symbolic-name item before the menu is shown.
         */
        private void updateEditSymbolicItem(MenuItem editSymNameMenuItem, ContextMenu cm) {

	        	PinSettingBase pinSet = pinModel.getAllocator().getModelSetting().getPinSetting(pinModel.getPinNum());
	            if (!pinSet.getSymbolicName().equals("")) {
	                // MenuItem parses mnemonics by default, so the underscore is consumed and the
	                // name's first character becomes the mnemonic.
	                editSymNameMenuItem.setText("_" + pinSet.getSymbolicName());
	                editSymNameMenuItem.setGraphic(new ImageView(PinViewConst.PENCIL_IMAGE));                    
	            } else {
	                editSymNameMenuItem.setText(Messages.Pins_Add_SymbolicName);
	                editSymNameMenuItem.setGraphic(null);   
	                // Removing and re-adding the item moves it to the end of the menu.
	                cm.getItems().remove(editSymNameMenuItem);
	                cm.getItems().add(editSymNameMenuItem);
	            }
	        }
        //compute the position of the input lines
	    private void setInputLineCoors(){
	        setInputLineStrokeWidth();
	        double strokeWidth = getInputLineWidth() / 2d;
	        inputL1.setStartX(baseRect.getX() + strokeWidth);
	        inputL1.setEndX(baseRect.getX() + baseRect.getWidth() - strokeWidth);
	        inputL1.setStartY(baseRect.getY() + strokeWidth);
	        inputL1.setEndY(baseRect.getY() + baseRect.getHeight() - strokeWidth);
	        
	        inputL2.setStartX(inputL1.getStartX());
	        inputL2.setEndX(inputL1.getEndX());
	        inputL2.setStartY(inputL1.getEndY());
	        inputL2.setEndY(inputL1.getStartY());
	    }
        //compute the width of input line
	    private void setInputLineStrokeWidth(){
	        inputL1.setStrokeWidth(baseRect.getWidth() * LgaConst.LINE_STROKE_WIDTH_RATIO);
	        inputL2.setStrokeWidth(baseRect.getWidth() * LgaConst.LINE_STROKE_WIDTH_RATIO);
	    }
        //compute the size of the font
	    private void setFontSize(){
	        double size = baseRect.getWidth() * LgaConst.FONT_SIZE_RATIO;
	        pinNum.setFont(Font.font(null, FontWeight.SEMI_BOLD, size));
	        pinFunc.setFont(Font.font(null, FontWeight.BOLD, size));
	    }
        //add pin number menu to pin function menu
	    private void createPinNumberMenuItems(String pinFun, Menu subMenu) {
	        FunInfoBase funInforBase = pinModel.getAllocator().getFunInfoByName(pinFun);
	        for (String pinNumber : funInforBase.getPins()) {
	            List<String> displayPinNumbers = pinModel.getAllocator().getModelInfo().getPinGroupInfo()
	                    .getDisplayPinNumbers(pinFun, pinNumber);
	            for (String displayPinNumber : displayPinNumbers) {
	                Text text = new Text(displayPinNumber);
	                // Hovering highlights the candidate pin, not this lead.
	                text.setOnMouseEntered(e -> {
	                    List<String> pinIDList = new ArrayList<>();
	                    pinIDList.add(pinNumber);
	                    pinModel.getAllocator().highlightPins(pinIDList);
	                });
	                CheckMenuItem menuPinNumberItem = new CheckMenuItem("", text);
	                // Selecting an item marks its submenu with the arrow, checks only this entry,
	                // and assigns the function using the candidate pin number from the function
	                // info.
	                menuPinNumberItem.setOnAction(e -> {
	                    menuPinNumberItem.getParentMenu().setGraphic(view.getImage(RIGHT_ARROW_ICON));
	                    setMenuItem(menuPinNumberItem.getParentMenu(), menuPinNumberItem);
	                    pinModel.setFunOnPin(pinFun, pinNumber);
	                });
	                subMenu.getItems().add(menuPinNumberItem);
	            }
	        }
	    }
        //update the check state of pin number menu
	    private void checkMenuItem(Menu subMenu) {
	        String pinFunction = pinModel.getpinFunc();
	        for (int i = 0; i < subMenu.getItems().size(); ++i) {
	            ((CheckMenuItem) subMenu.getItems().get(i)).setSelected(false);
	            subMenu.getItems().get(i).getParentMenu().setGraphic(null);
	        }
	        // A combined function such as "A/B" is tested part by part. A submenu titled "A/C"
	        // also matches part "A", because only its text before the first slash is compared.
	        String[] funcs = pinFunction.split(SLASH);
	        String menuItemFun = subMenu.getText();
	        for (int i = 0; i < funcs.length; ++i) {
	            String func = pinModel.getAllocator().getModelInfo().getPinGroupInfo().getRealFuncName(funcs[i]);
	            if (menuItemFun.contains(SLASH)) {
	                String[] cmItemFuncs = menuItemFun.split(SLASH);
	                if (funcs[i].equals(cmItemFuncs[0])) {
	                    func = menuItemFun;
	                }
	            }
	            if (func.equals(menuItemFun)) {
	                String pinNumber = pinModel.getPinNum();
	                // Each display number is mapped back to a real pin number; the first one equal
	                // to this pin's number is checked and gets the arrow.
	                for (int j = 0; j < subMenu.getItems().size(); ++j) {
	                    Text text = (Text) subMenu.getItems().get(j).getGraphic();
	                    String realPinNumber = pinModel.getAllocator().getModelInfo().getPinGroupInfo()
	                            .getRealPinNumber(text.getText());
	                    if (pinNumber.equals(realPinNumber)) {
	                        ((CheckMenuItem) subMenu.getItems().get(j)).setSelected(true);
	                        subMenu.getItems().get(j).getParentMenu().setGraphic(view.getImage(RIGHT_ARROW_ICON));
	                        break;
	                    }
	                }
	            }
	        }
	    }

	    /**
	     * Unchecks the submenu's items other than the one at index 1, then checks menuItem unless
	     * its toString equals the not-assigned text.
	     */
	    private void setMenuItem(Menu subMenu, CheckMenuItem menuItem) {
	        for (int i = 0; i < subMenu.getItems().size(); ++i) {
	            if (i != 1) {
	                ((CheckMenuItem) subMenu.getItems().get(i)).setSelected(false);
	            }
	        }
	        menuItem.setSelected((!menuItem.toString().equals(Messages.Pins_NotAssigned)));
	    }

	    /**
	     * Searching starts at index 2 to skip the not-assigned item and the separator. Returning 0
	     * means "no match", which works because index 0 is never searched. Trailing items whose
	     * text is null never match.
	     */
	    private int getIndex(String pinFuncName, ContextMenu cm) {
	        if (null == pinFuncName) {
	            return 0;
	        }
	        for (int i = 2; i < cm.getItems().size(); ++i) {
	            String cmItemFun = cm.getItems().get(i).getText();
	            if (pinFuncName.equals(cmItemFun)) {
	                return i;
	            }
	        }
	        return 0;
	    }
    }
