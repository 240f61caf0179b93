package com.velrator.smc.tools.clocks.rh850f1km.common.model;

/**
 * A frequency entry of a combo box, declared in the device's FXML and filled by the loader
 * through the setters. The id is the option item id, and kmvalue is the frequency as a whole
 * number string.
 */
public class FrequencyModel {

    private String id;

    private String display;

    private String kmvalue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getKmvalue() {
        return kmvalue;
    }

    public void setKmvalue(String kmvalue) {
        this.kmvalue = kmvalue;
    }
}
