package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.pinset;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.PropertyUIPlugin;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.IPinSetProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * 
 * 类描述：		PinSetProviderParser 		<br> 
 * Parser for the {@code pinSetProvider} extension point.
 */
public class PinSetProviderParser {
    
    private static final String extensionPointName = "pinSetProvider";
    private static final String attId = "id";
    /**
     * The provider class is read from the "provider" attribute, not from "class" as for pin set
     * analyzers.
     */
    private static final String attClass = "provider";
    
    private IConfigurationElement element;
    
    /**
     * Created on the first getProvider call and kept for the life of this parser; it stays null
     * while creation keeps failing.
     */
    private IPinSetProvider internalSource;

    /**
     * create a pin set provider parser instance using IConfiguraionElement
     * @param element {@link IConfigurationElement} using to create the parser
     */
    public PinSetProviderParser(IConfigurationElement element){
        this.element = element;
    }
    
    /**
     * parse the extension point {@code com.velrator.smc.tools.swcomponent.faa.ui.pinSetProvider}.
     * <p>
     * this method parses all {@code pinSetProvider} extensions.
     * </p>
     * @return return all parsed pin set provider parser using Map struct.
     */
    public static Map<String, PinSetProviderParser> parseExtensionPoint(){
        Map<String, PinSetProviderParser> sources = new HashMap<String, PinSetProviderParser>();
        IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc.tools.swcomponent.faa.ui", extensionPointName);
        // The registry is read again on every call, so each call yields new parsers with no
        // provider created yet.
        IExtension[] extensions = extensionPoint.getExtensions();
        for(IExtension extension : extensions){
            IConfigurationElement[] elements = extension.getConfigurationElements();
            for(IConfigurationElement element : elements){
                PinSetProviderParser source = new PinSetProviderParser(element);
                // Keyed by the id attribute: a later element with the same id replaces an earlier
                // one, and an element without an id is stored under the null key.
                sources.put(source.getId(), source);
            }
        }
        return sources;
    }
    /**
     * get the current source id
     * @return the id attribute string value
     * 
     */
    public String getId(){
        return element.getAttribute(attId);
    }

    /**
     * check current source whether is as same as project
     * 
     * @param project the project to be checked
     * @return {@code true} when the project supported by this pin set provider; 
     *          {@code false} when the project not supported by this pin set provider;
     */
    public boolean isSupport(ISMCProject project){
        IPinSetProvider source = getProvider();
        return source.isSupport(project);
    }
    
    /**
     * get the pin set provider from attribute provider
     * @return if get the provider failed, return {@code null}, or else return a created provider instance;
     */
    public IPinSetProvider getProvider(){
        // A failed creation leaves the field null, so the next call tries again and logs again.
        if(internalSource==null){
            try {
                // A class that does not implement IPinSetProvider throws ClassCastException here,
                // which this catch does not handle.
                internalSource = (IPinSetProvider) element.createExecutableExtension(attClass);
            } catch (CoreException e) {
                PropertyUIPlugin.logException("Get pinset provider failed", e);
            }
        }
        return internalSource;
    }

}
