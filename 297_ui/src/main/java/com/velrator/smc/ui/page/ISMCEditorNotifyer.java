/*
 * Editor save and open callbacks; each defaults to doing nothing.
 */
package com.velrator.smc.ui.page;

public interface ISMCEditorNotifyer
{
    default void editorSaved( )
    {

    }

    default void editorOpened( )
    {

    }
}
