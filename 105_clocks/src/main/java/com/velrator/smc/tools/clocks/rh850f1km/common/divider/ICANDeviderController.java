/*
 * Divider variant in which the check box and the divider choice share one option item, found by
 * the combo box id. That option holds the check box's id when the block is off, or a divider
 * entry's id when it is on. dividerSelectionListener turns the value into check-box, combo and
 * output state, and the UI handlers write it back. A conflict icon with a tooltip is shown or
 * hidden through showConflictError.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider;

import com.velrator.smc.tools.clocks.common.model.DividerModel;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

import javafx.fxml.FXML;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class ICANDeviderController extends DividerController {

    private OptionItem enableDividerOptionItem;

    @FXML
    private ImageView conflictError;
    private Tooltip tooltip = new Tooltip();

    @Override
    public void enabledDividerController() {
        if (selectBox.isSelected()) {
            // Checking stores the selected divider id and unchecking stores the check box id;
            // dividerSelectionListener maps either value back to the widgets.
            enableDividerOptionItem.setSelection(comboBox.getSelectionModel().getSelectedItem().getId());
        } else {
            enableDividerOptionItem.setSelection(selectBox.getId());
        }
        refreshLineShowStatus();
    }

    @Override
    protected void initializOptions() {
        super.initializOptions();
        comboBox.getSelectionModel().selectFirst();
        enableDividerOptionItem = optionService.getOptionItem(this.comboBox.getId());
        dividerSelectionListener.selectionChanged(null);
        enableDividerOptionItem.addSelectionListener(dividerSelectionListener);
        Tooltip.install(conflictError, tooltip);
        tooltip.setText(Messages.ican_error);
    }

    public void showConflictError(boolean show) {
        conflictError.setVisible(show);
    }

    @Override
    public void dividerSelectChange() {
        if ((enableDividerOptionItem != null) && (comboBox.getSelectionModel().getSelectedItem() != null)
                && !(enableDividerOptionItem.getSelection().equals(selectBox.getId()))) {
            enableDividerOptionItem.setSelection(comboBox.getSelectionModel().getSelectedItem().getId());
        }
    }

    @Override
    protected void setDisabled(boolean disable) {
        super.setDisabled(disable);
        optionService.getOptionItem(stopModeCombox.getId()).setEnable(!disable);
        // The shared option stays enabled even when the block is off, because it also carries the
        // off state that the check box writes.
        optionService.getOptionItem(this.comboBox.getId()).setEnable(true);
    }

    private IOptionSelectionListener dividerSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // The off state is applied first; if the selection instead matches a divider entry,
            // that entry is selected and the block is switched on.
            if (enableDividerOptionItem.getSelection().equals(selectBox.getId())) {
                selectBox.setSelected(false);
                setCheckBoxChecked(false);
                outPutController.setDisable(true);
                setDisabled(true);
            }
            for (DividerModel dividerModel : comboBox.itemsProperty().getValue()) {
                if (dividerModel.getId().equals(enableDividerOptionItem.getSelection())) {
                    comboBox.getSelectionModel().select(dividerModel);
                    selectBox.setSelected(true);
                    setCheckBoxChecked(true);
                    outPutController.setDisable(false);
                    setDisabled(false);
                }
            }
        }
    };

    @Override
    public void dispose() {
        // Removes this class's own listener first, then the base listeners.
        enableDividerOptionItem.removeSelectionListener(dividerSelectionListener);
        super.dispose();
    }

}
