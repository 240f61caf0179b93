package com.velrator.smc.ui.page;

import com.velrator.smc.content.Globals;
import com.velrator.smc.report.ReportItem;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.service.project.ISMCProject;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IConfigurationPage extends IAdaptable
{
    public String getPageId();

    public String getPageName();

    public String getPageDescription();

    public void initialize( IEditorPageSupport editorPageSupport );

    public void dispose();

    @Deprecated
    default void refreshModel()
    {
    };

    /**
     * These model hooks default to no-ops, so pages override only the ones they need.
     */
    default void refreshContent()
    {
    };

    default void checkModel()
    {
    };

    default void startMonitorModel()
    {
    }

    default void stopMonitorModel()
    {
    }

    public Control createContents( Composite parent );

    public boolean isSupportedCodeGen();

    public void generateProjectContent( Globals globals );

    public boolean isSupportedReportGen();

    public ReportItem getReportItem();

    public List<SectionItem> getReportSectionContent( ReportItem reportItem );

    public boolean isDirty();

    @Deprecated
    default void saveContent()
    {
    };

    public void resetDirty();

    public void switchPage( String item );

    public void setFocus( String content );

    /**
     * A page is enabled for every project unless this is overridden.
     */
    default boolean isEnabled( ISMCProject project )
    {
        return true;
    }

    /**
     * Told when the project's device changes; a page that keeps nothing per device does nothing.
     */
    default void changeDevice( ISMCProject project )
    {
    }

    /**
     * Marks the page changed or saved; a page that keeps no dirty state does nothing.
     */
    default void setDirty( boolean dirty )
    {
    }

    /**
     * Gives the page's control the focus; a page with nothing to focus does nothing.
     */
    default void setFocus()
    {
    }

}
