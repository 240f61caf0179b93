/*
 * Finds a template's input stream by asking each class contributed to the parser's
 * TemplateResource extension point, in the order the registry returns them.
 */
package com.velrator.smc.parser.template;

import com.velrator.smc.parser.ParserPlugin;
import com.velrator.smc.service.project.ISMCProject;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class TemplateService {
    private static final String extensionPointName= "TemplateResource"; 
    
    private static final String attClass = "class";
    public static InputStream getTemplateStream(String templateName, ISMCProject project){
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint point = registry.getExtensionPoint("com.velrator.smc.parser",extensionPointName);
        
        InputStream stream = null;
        for(IExtension extension:point.getExtensions()) {
            for(IConfigurationElement element:extension.getConfigurationElements()) {
                try {
                    // A new provider instance is created for every element on every call. The
                    // first provider that supports the project and returns a non-null stream wins.
                    ITemplateResource tplResource = (ITemplateResource)element.createExecutableExtension(attClass);
                    stream = getElementStream(templateName, project, tplResource);
                    if(stream != null){
                        return stream;
                    }
                } catch (CoreException e) {
                    // A provider that cannot be created is logged and skipped, and the search goes
                    // on with the next element. If no provider answers, null is returned.
                    ParserPlugin.logException(e);
                } 
            }
        }
        
        return stream;
    }

    private static InputStream getElementStream(String templateName, ISMCProject project, ITemplateResource tplResource) {
        InputStream stream = null;
        // A null provider, or one that rejects the project, yields null, which tells the caller to
        // keep looking.
        if(tplResource != null) {
            if(tplResource.isSupport(project)){
                stream = tplResource.getResourceStream(templateName);
            }
        }
        return stream;
    }
}
