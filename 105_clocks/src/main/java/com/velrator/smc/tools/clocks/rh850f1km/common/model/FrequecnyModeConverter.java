/*
 * Converts between FrequencyModel items and the text a combo box shows, using each model's
 * getDisplay value in both directions.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.model;

import javafx.scene.control.ComboBox;
import javafx.util.StringConverter;

public class FrequecnyModeConverter extends StringConverter<FrequencyModel> {

    private ComboBox<FrequencyModel> frequencyCombox;

    public FrequecnyModeConverter(ComboBox<FrequencyModel> frequencyCombox) {
        super();
        this.frequencyCombox = frequencyCombox;
    }

    @Override
    public FrequencyModel fromString(String string) {
        // Scans the combo's items as they are at call time, in list order; the first item whose
        // display text matches wins, and no match returns null.
        for (FrequencyModel model:frequencyCombox.getItems()){
            if (string.equals(model.getDisplay())){
                return model;
            }
        }
        return null;
    }

    @Override
    public String toString(FrequencyModel model) {
        return model.getDisplay();
    }
}
