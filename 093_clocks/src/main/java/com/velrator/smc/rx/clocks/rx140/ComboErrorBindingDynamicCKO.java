/*
 * Specialises the two-range combo error binding for the CKO divider by deriving its upper limit
 * from the selected supply voltage.
 */
package com.velrator.smc.rx.clocks.rx140;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.ui.ComboErrorBindingDynamic2Range;

import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;

public class ComboErrorBindingDynamicCKO extends ComboErrorBindingDynamic2Range {

    public ComboErrorBindingDynamicCKO(ComboBox<String> combo,
                                       ImageView decoration, Option option) {
        super(combo, decoration, option);
    }

    @Override
    protected String getRangeMax() {
        // optVcc's selected value is parsed as a double, so 3.3 gives "16" and 2.4 gives "8". If
        // there is no voltage option, "16" is used.
        Double vcc;
        if (optVcc != null) {
            vcc = Double.valueOf(optVcc.getSelection().getValue());
            return (vcc >= 2.7d) ? "16" : "8";
        } else {
            return "16";
        }
    }
}
