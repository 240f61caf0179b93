/*
 * Base for IP1 LCD allocatables. It fixes the setting id to IP1_SETTING_ID and reports TYPE_LCD as
 * type, id and name, leaving all other behaviour to EditorGeneratedAllcatable and subclasses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * AbstractIP1LCD
 * 
 *
 */
public abstract class AbstractIP1LCD extends EditorGeneratedAllcatable {

    @Override
    protected String getSettingId() {
        return IP1Constants.IP1_SETTING_ID;
    }
    
    @Override
    public String getType() {
        return IP1Constants.TYPE_LCD;
    }

    @Override
    public String getId() {
        return IP1Constants.TYPE_LCD;
    }

    @Override
    public String getName() {
        return IP1Constants.TYPE_LCD;
    }

}
