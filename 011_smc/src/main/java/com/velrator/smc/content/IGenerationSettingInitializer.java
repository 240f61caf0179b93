/*
 * Receives a generation setting object to initialize; returns nothing.
 */
package com.velrator.smc.content;

public interface IGenerationSettingInitializer
{
    void initGenerationSetting( AbstractGenerationSetting option );

}
