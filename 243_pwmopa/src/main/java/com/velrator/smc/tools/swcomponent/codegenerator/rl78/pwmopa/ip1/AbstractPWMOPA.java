/*
 * Base for the PWMOPA component's editor-generated allocatable, so every subclass reports the same
 * fixed setting id and component type taken from IP1Constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * The base class of PWMOPA component
 */
public abstract class AbstractPWMOPA extends EditorGeneratedAllcatable
{
    @Override
    protected String getSettingId()
    {
        return IP1Constants.IP1_SETTING_ID;
    }

    @Override
    public String getType()
    {
        return IP1Constants.TYPE_PWMOPA;
    }
}
