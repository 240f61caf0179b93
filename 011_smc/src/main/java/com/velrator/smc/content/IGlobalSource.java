/*
 * Supplies global tags for a given generation setting.
 */
package com.velrator.smc.content;

import java.util.Collection;

public interface IGlobalSource
{
    public abstract Collection<Global> getGlobals( IGenerationSetting option );
}
