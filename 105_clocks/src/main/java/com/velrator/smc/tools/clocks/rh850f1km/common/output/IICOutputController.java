/*
 * Drives a clock output row whose checkbox toggles the output. The on/off state is stored in this
 * controller's own option item as either the checkbox id or the fixed value disable_iicoutput. A
 * listener mirrors that stored value back onto the checkbox, frequency field and error image.
 * refreshOutputValue shows half the base frequency, scaled to kHz or MHz.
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

public class IICOutputController extends CommonOutPutController {

    @FXML
    private CheckBox selectBox;

    private OptionItem inputSourceOptionItem;

    /**
     * Selection value meaning off; the listener compares with equals, so it must match exactly
     * what checkDiabled writes.
     */
    private static String Disable = "disable" + "_" + "iicoutput";

    public void checkDiabled() {
        if (selectBox.isSelected()) {
            inputSourceOptionItem.setSelection(selectBox.getId());
        } else {
            inputSourceOptionItem.setSelection(Disable);
        }
    }

    @Override
    protected void initialUi() {
        super.initialUi();
        selectBox.setMnemonicParsing(false);
        selectBox.setText(selectBox.getText().replace("Clock", Messages.clockString));
    }

    @Override
    public String getTitle() {
        return selectBox.getText();
    }

    @Override
    public void refreshOutputValue(String outputId, Map<String, AbstractBaseController> baseControllers) {
        super.refreshOutputValue(outputId, baseControllers);
        // Halves the value after the base refresh, then picks the unit. For example, 4000 becomes
        // 2000, which is at least 1000, so the field gets 2000/1000 with MHz; 1500 becomes 750 and
        // is shown in kHz.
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
    protected void initializOptions() {
        inputSourceOptionItem = optionService.getOptionItem(getId());
        // Syncs the controls to the stored selection before listening for changes; the null event
        // is never read.
        optionSelectionListener.selectionChanged(null);
        inputSourceOptionItem.addSelectionListener(optionSelectionListener);
    }

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if (inputSourceOptionItem.getSelection().equals(Disable)) {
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
