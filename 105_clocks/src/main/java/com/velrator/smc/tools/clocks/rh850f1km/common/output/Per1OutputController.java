/*
 * Drives a peripheral clock output row with an on/off checkbox stored in this controller's option
 * item. checkDiabled writes the checkbox id when checked or per1output_disable when not. The
 * listener maps the stored value back onto the checkbox, frequency field and error image.
 * initializOptions must run before either, since both use the option item it fetches.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output;

import com.velrator.smc.tools.clocks.common.controller.CommonOutPutController;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.OptionSelectionEvent;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;

public class Per1OutputController extends CommonOutPutController {
    @FXML
    private CheckBox selectBox;

    private OptionItem inputSourceOptionItem;

    private static String Disable = "per1output" + "_" + "disable";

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
        // Replaces each "Clock" and then each "Peripheral" in the FXML label with the Messages
        // strings; getTitle returns the result.
        selectBox.setText(selectBox.getText().replace("Clock", Messages.clockString)
                .replace("Peripheral", Messages.PeripheralString));
    }

    @Override
    public String getTitle() {
        return selectBox.getText();
    }

    @Override
    protected void initializOptions() {
        inputSourceOptionItem = optionService.getOptionItem(getId());
        // Runs the listener once so the controls reflect the stored selection, then registers it;
        // the event argument is unused, so null is accepted.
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
