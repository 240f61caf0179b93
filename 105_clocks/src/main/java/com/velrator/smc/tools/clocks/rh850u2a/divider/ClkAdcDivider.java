/*
 * Divider controller whose current and candidate frequencies get an extra ckdivmd division from
 * ClkAdcService before any range check. setOptionService passes the options to that service.
 * setButtonCell colours the shown value red when it is out of range, setCellFactory filters the
 * choices by the same test, and getOutPutFrequency applies the ckdivmd step to the inherited
 * output.
 */
package com.velrator.smc.tools.clocks.rh850u2a.divider;

import com.velrator.smc.tools.clocks.common.controller.CommonDividerController;
import com.velrator.smc.tools.clocks.common.model.DividerModel;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.divider.service.ClkAdcService;

import javafx.fxml.FXML;
import javafx.scene.control.ListCell;
import javafx.scene.paint.Color;

/**
 * ClkAdcDivider
 */
public class ClkAdcDivider extends CommonDividerController {

    @FXML
    private ClkAdcService clkAdcService;

    @Override
    public void setOptionService(OptionService optionService) {
        clkAdcService.setOptionService(optionService);
        super.setOptionService(optionService);
    }

    @Override
    protected void setButtonCell(long min, long max, DividerModel currentValue) {
        comboBox.setButtonCell(new ListCell<DividerModel>() {
            @Override
            protected void updateItem(DividerModel item, boolean empty) {
                super.updateItem(item, empty);
                if (!empty) {
                    setText(item.getDisplay());
                } else {
                    setText(null);
                }
            }
        });
        // Example: input 480 with divider count 2 gives 240, and ckdivmd_10 makes it 15. With min
        // 20 that shows red unless the combo box is disabled.
        double clkADCFrequency = clkAdcService
                .getOutputValue(this.inputValue / Integer.parseInt(currentValue.getDividerCount()));
        if ((clkADCFrequency < min || clkADCFrequency > max) && !comboBox.isDisabled()) {
            // error
            comboBox.getButtonCell().setTextFill(Color.RED);

        } else {
            comboBox.getButtonCell().setTextFill(Color.BLACK);
        }
    }

    @Override
    protected void setCellFactory(long min, long max) {
        // Rebuilt from originalList on each call. While the combo box is disabled, every divider
        // passes.
        this.vialdList.clear();
        for (DividerModel dividerModel : this.originalList) {
            double clkADCFrequency = clkAdcService
                    .getOutputValue(this.inputValue / Integer.parseInt(dividerModel.getDividerCount()));
            // only dividers within range are offered
            if (!((clkADCFrequency < min || clkADCFrequency > max) && !comboBox.isDisabled())) {
                vialdList.add(dividerModel);
            }
        }
    }

    @Override
    public double getOutPutFrequency() {
        return clkAdcService.getOutputValue(super.getOutPutFrequency());
    }

}
