package com.velrator.smc.tools.pins.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.page.PinPage;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The PinPagService provide the method to add, get, remove api of PinPage.
 */
public class PinPageService
{
    /**
     * Holds at most one page per project.
     */
    private HashMap<ISMCProject, PinPage> projectPageMap;
    
    /**
     * The constructor.
     */
    public PinPageService()
    {
        projectPageMap = new HashMap<ISMCProject, PinPage>();
    }

    /**
     * Method name: setProjectPageMap
     * <p>
     * Description: set project page map.
     * <p>
     * .
     * 
     * @param project
     *            ISMCProject.
     * @param pinPage
     *            PinPage.
     */
    public void setProjectPageMap(ISMCProject project, PinPage pinPage)
    {
        // The first registration wins. Later calls for the same project are ignored until
        // releasePage removes the entry.
        if (!projectPageMap.containsKey(project))
        {
            projectPageMap.put(project, pinPage);	          
        }
    }

    /**
     * Method name: getProjectPage
     * <p>
     * Description: get project page.
     * <p>
     * .
     * 
     * @param project
     *            ISMCProject.
     * @return PinPage.
     */
    public PinPage getProjectPage(ISMCProject project)
    {
        return projectPageMap.get(project);
    }

    /**
     * Method name: releasePage
     * <p>
     * Description: release pin page.
     * <p>
     * .
     * 
     * @param project
     *            ISMCProject.
     */
    public void releasePage(ISMCProject project)
    {
        // Lets the next page opened for this project register itself.
        projectPageMap.remove(project);
    }

    /**
     * Method name: getRemarksProviderExtension
     * <p>
     * Description: get remarks provider extension
     * <p>
     * .
     * 
     * @return IPinRemarksProvider
     */
    public static IPinRemarksProvider getRemarksProviderExtension()
    {
        IPinRemarksProvider pinRemarksProvider = null;
        IConfigurationElement[] decls;
        decls = Platform.getExtensionRegistry().getConfigurationElementsFor(
                "com.velrator.smc.tools.pins.ui.remarksprovider");

        for (int i = 0; i < decls.length; i++)
        {
            try
            {
                // Creates a new instance of the declared class on every call.
                Object extensionObject = decls[i].createExecutableExtension("class");
                if (extensionObject instanceof IPinRemarksProvider)
                {
                    pinRemarksProvider = (IPinRemarksProvider) extensionObject;
                    // The first declaration that yields an IPinRemarksProvider wins. Declarations
                    // that fail are logged and skipped, and null is returned when none qualifies.
                    return pinRemarksProvider;
                }
            } catch (CoreException ex)
            {
                Activator.logException(ex);
            }
        }
        return pinRemarksProvider;
    }
}
