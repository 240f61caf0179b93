/*
 * Converts StopModel items to and from combo box text via getDisplay; the stop-mode combos in
 * FoutClockController and HsClockController install it in initialize.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.model;

import javafx.scene.control.ComboBox;
import javafx.util.StringConverter;

public class StopModeConverter extends StringConverter<StopModel> {

    public ComboBox<StopModel> combo;

    public StopModeConverter(ComboBox<StopModel> stopModeCombo) {
        super();
        this.combo = stopModeCombo;
    }

        @Override
    public StopModel fromString(String string) {
        // Scans the combo's current items in order; the first match wins, otherwise null.
        for (StopModel model:combo.getItems()){
            if (string.equals(model.getDisplay())){
                return model;
            }
        }
        return null;
    }

    @Override
    public String toString(StopModel object) {
        return object.getDisplay();
    }
}
