package com.velrator.smc.rtos.e2studio.importer;

import com.velrator.smc.rtos.e2studio.LogUtils;

import java.lang.reflect.Field;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.internal.wizards.datatransfer.WizardProjectsImportPage;

/**
 * The import page of the FreeRTOS import wizard: the platform's existing-projects import page,
 * started on the folder the FreeRTOS sources were copied into.
 */
@SuppressWarnings("restriction")
public class AmazonFreeRtosWizardProjectsImportPage extends WizardProjectsImportPage
{

    public AmazonFreeRtosWizardProjectsImportPage(String pageName)
    {
        super(pageName);
    }

    /**
     * Sets the folder searched for projects and the selection the working sets are taken from.
     * restoreWidgetValues then shows the folder and lists its projects.
     */
    public void setInitial(String initialPath, IStructuredSelection currentSelection)
    {
        // The platform page takes both only in its constructor, before the wizard knows the folder.
        setPageField("initialPath", initialPath); //$NON-NLS-1$
        setPageField("currentSelection", currentSelection); //$NON-NLS-1$
    }

    private void setPageField(String name, Object value)
    {
        try
        {
            Field field = WizardProjectsImportPage.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        }
        catch (ReflectiveOperationException e)
        {
            LogUtils.logException(e);
        }
    }
}
