/*
 * Lists what an editor offers its configuration pages: access to the project, dirty-state notice,
 * saving, code and report generation, board and platform changes, sub-page labels, and lookup and
 * activation of pages by id.
 */
package com.velrator.smc.ui.page;

import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;

public interface IEditorPageSupport
{
    public Object getProject();

    public ISMCProject getSMCProject();

    public void notifyDirtyChanged();

    public void doSaveProjectContent();

    public void doGenerateProjectContent();

    public void doGenerateProjectContent( AbstractGenerationSetting args );

    public void doGenerateProjectReport();

    public void doExportBoardContent( String boardId, String path, String name, String type );

    public void doLoadBoardContent( String boardId );

    public void doReloadBoardDefaults( String boardId );

    public void doChangePlatform( IPlatform platform );

    public void doChangeBoard( String boardId, IPlatform platform );

    /**
     * Sub-pages are addressed here by an int index, while getConfigurationPage and
     * activeConfigurationPage take a string id.
     */
    public void setSubPageText( int pageId, String name );

    public void setSubPageImage( int pageId, Image image );

    public IConfigurationPage getConfigurationPage( String id );

    public void activeConfigurationPage( String id );

    public IEditorInput getInput();

    public boolean isEditorDirty();
}
