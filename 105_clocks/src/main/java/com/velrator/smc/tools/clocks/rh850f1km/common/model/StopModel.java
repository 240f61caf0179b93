/*
 * Pairs a display id, which picks the shown text, with an option id that the controllers compare
 * against and write into a stop-mode option item.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.model;

import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

public class StopModel {

    private String displayId;

    private String optionId;

    private static String stopId = "Stop_Mode";

    private static String continuesId = "Continues_Mode";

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
     * "Stop_Mode" and "Continues_Mode" map to Messages text; every other id, including null, gives
     * the string "null".
     */
    public String getDisplay(){
        if (stopId.equals(displayId)){
            return Messages.Stop_Mode;
        }
        else if (continuesId.equals(displayId)){
            return Messages.Continues_Mode;
        }
        return "null";
    }
}
