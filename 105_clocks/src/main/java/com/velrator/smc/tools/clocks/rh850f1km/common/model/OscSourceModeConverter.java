/*
 * Converts OscSourceModel items to and from combo box text: fromString searches the combo's
 * current items and toString returns the model's display text.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.model;

import javafx.scene.control.ComboBox;
import javafx.util.StringConverter;

public class OscSourceModeConverter extends StringConverter<OscSourceModel> {
    public ComboBox<OscSourceModel> combo;

    public OscSourceModeConverter(ComboBox<OscSourceModel> stopModeCombo) {
        super();
        this.combo = stopModeCombo;
    }

    @Override
    public OscSourceModel fromString(String string) {
        // Returns the first item in list order whose display text matches; no match gives null.
        for (OscSourceModel model:combo.getItems()){
            if (string.equals(model.getDisplay())){
                return model;
            }
        }
        return null;
    }

    @Override
    public String toString(OscSourceModel object) {
        return object.getDisplay();
    }
}
