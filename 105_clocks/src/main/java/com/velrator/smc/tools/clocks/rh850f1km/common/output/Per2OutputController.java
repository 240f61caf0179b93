/*
 * Drives a peripheral clock output row. checkDiabled stores the checkbox id or per2output_disable
 * in this controller's option item, and the selection listener turns that stored value back into
 * checkbox, frequency field and error image state. refreshOutputValue shows half the base
 * frequency, switching from kHz to MHz at 1000.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output;

import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;
import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

import java.util.Map;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;

public class Per2OutputController extends CommonOutPutController {

    @FXML
    private CheckBox selectBox;

    private OptionItem selectBoxOptionItem;

    private static String Disable = "per2output" + "_" + "disable";

    @Override
    public void refreshOutputValue(String outputId, Map<String, AbstractBaseController> baseControllers) {
        super.refreshOutputValue(outputId, baseControllers);
        // Halving happens before the unit test. For example, base 2400 becomes 1200, which reaches
        // 1000, so the field shows 1200/1000 with MHz; base 1800 becomes 900 and stays in kHz.
        currentValue = currentValue / 2;
        if (currentValue < 1000) {
            frequencyTxt.setText(String.valueOf(currentValue));
            unitTxt.setText("kHz");
        } else {
            frequencyTxt.setText(String.valueOf(currentValue / 1000));
            unitTxt.setText("MHz");
        }
    }

    @Override
    public String getTitle() {
        return selectBox.getText();
    }

    /**
     * Unchecked maps to the off constant that the listener tests with equals; any other stored
     * value counts as on.
     */
    public void checkDiabled() {
        if (selectBox.isSelected()) {
            selectBoxOptionItem.setSelection(selectBox.getId());
        } else {
            selectBoxOptionItem.setSelection(Disable);
        }
    }

    @Override
    protected void initialUi() {
        super.initialUi();
        selectBox.setMnemonicParsing(false);
        selectBox.setText(selectBox.getText().replace("Clock", Messages.clockString)
                .replace("Peripheral", Messages.PeripheralString));
    }

    @Override
    protected void initializOptions() {
        selectBoxOptionItem = optionService.getOptionItem(getId());
        // Applies the current selection to the controls before registering, so the row is right
        // even if no change ever fires.
        optionSelectionListener.selectionChanged(null);
        selectBoxOptionItem.addSelectionListener(optionSelectionListener);
    }

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (selectBoxOptionItem.getSelection().equals(Disable)) {
                selectBox.setSelected(false);
                frequencyTxt.setDisable(true);
                errorImage.setDisable(true);
            } else {
                selectBox.setSelected(true);
                frequencyTxt.setDisable(false);
                errorImage.setDisable(false);
            }
        }
    };
}
