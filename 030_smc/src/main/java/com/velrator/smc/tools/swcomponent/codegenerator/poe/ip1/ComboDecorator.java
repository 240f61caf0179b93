/*
 * Keeps a JavaFX combo box limited to the items of one option that the current mix of ticked check
 * boxes allows, and marks a selection outside that mix as an error. Allowed item ids are
 * registered per category key with addCategory, and the key is the comma-joined ids of the
 * selected check boxes. A selection change on the watched options, or the combo box becoming
 * enabled again, recomputes the key and calls displayCategory. That method updates the list, text
 * colour, tooltip and error image later, on the JavaFX application thread.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.AbstractPoeController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;

public class ComboDecorator {
    private ComboBox<String> combobox;

    /**
     * Re-enabling the combo box redraws it for the current check-box state. Disabling it only
     * hides the error image, because a disabled box is not checked against any category.
     */
    protected class CheckBoxDisabledListerner implements ChangeListener<Boolean> {

        @Override
        public void changed(ObservableValue<? extends Boolean> observable,
                Boolean oldValue, Boolean newValue) {
            if(!newValue){
                String category = currentCheckBoxStatus();
                displayCategory(category,null);
            }else{
                errorImage.setVisible(false);
            }
        }
    }

    /**
     * Category key, such as "a,b" when boxes "a" and "b" are ticked, mapped to the ids of
     * cbOption's items allowed for that key.
     */
    private Map<String,List<String>> categories = new HashMap<String,List<String>>();
    private String tooltip;
    private ImageView errorImage;
    private List<CheckBox> cbs = new ArrayList<CheckBox>();
    private IOption cbOption;

    /**
     * cbOption supplies the items and the selection shown. The extra opts only trigger a redraw
     * when their selection changes.
     */
    public ComboDecorator(AbstractPoeController controller, ComboBox<String> cb, IOption cbOption, ImageView errorImage, String tooltip, List<CheckBox> cbs, IOption... opts) {
        this.combobox = cb;
        this.errorImage = errorImage;
        this.tooltip = tooltip;
        this.cbs.addAll(cbs);
        this.cbOption = cbOption ;
        for(IOption opt : opts){
            addComboListener(controller , opt);
        }
        addComboListener(controller, cbOption);
        CheckBoxDisabledListerner listener = new CheckBoxDisabledListerner();
        combobox.disabledProperty().addListener(listener);
    }

    private void addComboListener(AbstractPoeController controller , IOption opt) {
        OptComboBoxSelectionListener listener = new OptComboBoxSelectionListener(opt);
        // Runs the listener once straight away so the box is filled and checked before any user
        // change.
        listener.selectionChanged(null);
        opt.addSelectionListener(listener);
        controller.addOptionListenerToOption(opt, listener);
    }

    public ComboBox<String> getCombobox() {
        return combobox;
    }

    public void addCategory(String key, String... items){
        List<String> list = Arrays.asList(items);
        this.categories.put(key, list);
    }

    /**
     * Does nothing when the category has no registered list. The selection id is read now, but it
     * is shown later in runLater, after the value has been cleared here.
     */
    public void displayCategory(final String category,final IOption opt){
        final List<String> displayList = categories.get(category);
        if(displayList == null) return;

        final String currSelectItem = cbOption.getSelection().getId();

        combobox.valueProperty().set(null);

        Platform.runLater(new Runnable(){

            @Override
            public void run() {

                // The item list is rebuilt unless the change came from cbOption itself, so picking
                // an item does not replace the list the user is choosing from.
                if(opt == null || !opt.equals(cbOption)){
                    final ObservableList<String> toBeDisplayedList = FXCollections.observableArrayList();
                    for(String id : displayList ){
                        toBeDisplayedList.add(cbOption.getItem(id).getName());
                    }
                    combobox.setItems(toBeDisplayedList);
                }

                final String item = cbOption.getItem(currSelectItem).getName();

                combobox.setValue(item);
                // A selection that the current category does not allow stays shown, but in red,
                // with the tooltip format filled in with its name and the error image made
                // visible.
                if(!displayList.contains(currSelectItem)){
                    changeComboBoxText(combobox,true,item);
                    String tip = String.format(tooltip, item);
                    Tooltip tooltipItem = new Tooltip(tip);
                    Tooltip.install(errorImage, tooltipItem);
                    errorImage.setVisible(true);
                }else{
                    changeComboBoxText(combobox,false,item);
                    errorImage.setVisible(false);
                }
            }

        });
    }

    /**
     * Changes only the button cell's text and colour, so nothing happens when the box has no
     * custom button cell.
     */
    private void changeComboBoxText(ComboBox<String> box, Boolean isError, String input){
        ListCell<?> buttonCell = box.getButtonCell();
        if(buttonCell != null){
            buttonCell.setText(input);
            if(isError){
                buttonCell.setTextFill(Color.RED);
            }else{
                buttonCell.setTextFill(Color.BLACK);
            }
        }
    }

    private class OptComboBoxSelectionListener implements IOptionSelectionListener {
        private IOption opt;
        public OptComboBoxSelectionListener(IOption opt) {
            this.opt = opt;
        }

        public void selectionChanged(OptionSelectionEvent event) {
            // Changes that arrive while the box is disabled are ignored. The disabled-property
            // listener redraws the box once it is enabled again.
            if(!combobox.isDisable()){
                String category = currentCheckBoxStatus();
                displayCategory(category,opt);
            }
        }
    }

    /**
     * Joins the ids of the ticked boxes in list order. For example, ticked "a" then "b" gives
     * "a,b". It returns null when none is ticked.
     */
    private String currentCheckBoxStatus(){
        String result = null;
        for(CheckBox cb : cbs){
            if(cb.isSelected()){
                if(result == null){
                    result = cb.getId();
                }else{
                    result += "," + cb.getId();
                }
            }}
        return result;
    }
}
