/*
 * Holds a display id and an option id for an oscillator source choice, and maps the display id to
 * localized text.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.model;

import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

public class OscSourceModel {

    private String displayId;

    private String optionId;

    private static String oscId = "Osc_Mode";

    private static String exclkId= "Exclk_Mode";


    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getOptionId() {
        return optionId;
    }

    /**
     * Only "Osc_Mode" and "Exclk_Mode" map to Messages text; any other id, including null, yields
     * the four-letter string "null".
     */
    public String getDisplay(){
        if (oscId.equals(displayId)){
            return Messages.osc_Mode;
        }
        else if (exclkId.equals(displayId)){
            return Messages.exclk_Mode;
        }
        return "null";
    }
}
