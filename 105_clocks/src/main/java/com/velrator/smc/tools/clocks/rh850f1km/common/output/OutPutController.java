/*
 * Backs a simple output row whose checkbox, frequency field, unit label and error image are
 * injected from FXML. Callers set its title and unit through setOutPutText, while the option, UI
 * and dispose hooks do nothing and the reported frequency is always 0.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output;

import com.velrator.smc.tools.clocks.common.controller.AbstractBaseController;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;

public class OutPutController extends AbstractBaseController {
    @FXML
    private CheckBox selectBox;

    @FXML
    private TextField frequencyTxt;

    @FXML
    private Label unitTxt;

    @FXML
    private ImageView errorImage;

    @Override
    public void initialize(URL arg0, ResourceBundle arg1) {
        // Off so an underscore in the title is shown as text instead of marking a keyboard
        // mnemonic.
        selectBox.setMnemonicParsing(false);
    }

    private void setUnitTxt(String unit) {
        unitTxt.setText(unit);
    }

    private void setTitleText(String title) {
        selectBox.setText(title);
    }

    public void setOutPutText(String title, String unit) {
        setUnitTxt(unit);
        setTitleText(title);
    }

    @Override
    protected void initializOptions() {
    }

    @Override
    protected void initialUi() {
    }

    @Override
    public void dispose() {
    }

    @Override
	public double getOutPutFrequency() {
		return 0;
	}
}
