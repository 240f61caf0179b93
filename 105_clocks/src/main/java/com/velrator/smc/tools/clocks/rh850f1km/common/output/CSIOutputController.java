/*
 * Drives a clock output row whose on/off state lives in the option item owned by a connected
 * switcher controller, not in an item of its own. The checkbox id doubles as the off value.
 * checkDiabled writes either that id or the switcher's selection id. The selection listener maps
 * the stored value back onto the checkbox, the frequency field and the switcher's disabled state.
 * setConnectSwitcherController must be called before initializOptions or setDisable, since both
 * dereference the switcher.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output;

import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;

public class CSIOutputController extends CommonOutPutController {

    @FXML
    private CheckBox selectBox;

    private SwitcherController switcherController;

    private OptionItem inputSourceOptionItem;

    @Override
    public String getTitle() {
        return selectBox.getText();
    }

    public void setConnectSwitcherController(SwitcherController switcherController) {
        this.switcherController = switcherController;
    }

    @Override
    public void setDisable(boolean disable) {
        super.setDisable(disable);
        // After the base disable, turns the switcher's option item back on when that item exists.
        if (optionService.getOptionItem(switcherController.getId()) != null) {
            optionService.getOptionItem(switcherController.getId()).setEnable(true);
        }
    }

    /**
     * Unchecked writes the checkbox's own id, which the listener reads as the off state; checked
     * writes the switcher's chosen option id.
     */
    public void checkDiabled() {
        if (selectBox.isSelected()) {
            inputSourceOptionItem.setSelection(switcherController.selectionOptionId());
        } else {
            inputSourceOptionItem.setSelection(selectBox.getId());
        }
    }

    @Override
    protected void initialUi() {
        super.initialUi();
        selectBox.setMnemonicParsing(false);
        selectBox.setText(selectBox.getText().replace("Clock", Messages.clockString));
    }

    @Override
    protected void initializOptions() {
        // Runs the listener once before registering it, so the controls match the stored selection
        // at start; the null event is fine because the listener never reads it.
        inputSourceOptionItem = optionService.getOptionItem(switcherController.getId());
        optionSelectionListener.selectionChanged(null);
        inputSourceOptionItem.addSelectionListener(optionSelectionListener);
    }

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (inputSourceOptionItem.getSelection().equals(selectBox.getId())) {
                switcherController.setDisabled(true);
                selectBox.setSelected(false);
                frequencyTxt.setDisable(true);
            } else {
                switcherController.setDisabled(false);
                selectBox.setSelected(true);
                frequencyTxt.setDisable(false);
            }
            inputSourceOptionItem.setEnable(true);
        }
    };

}
