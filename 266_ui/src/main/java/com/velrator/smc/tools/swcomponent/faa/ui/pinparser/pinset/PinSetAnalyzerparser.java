package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.pinset;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.PropertyUIPlugin;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.AbstractPinsetAnalyzer;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * 
 * Pin set analyzer parser, for parser the extension points<br/>
 * {@code com.velrator.smc.tools.swcomponent.faa.ui.pinSetAnalyzer}.
 * The analyzer instance is created lazily from the {@code class} attribute.
 */
public class PinSetAnalyzerparser {
    
    private static final String extensionPointName = "pinSetAnalyzer";
    private static final String attId = "id";
    private static final String attClass = "class";
    
    
    private IConfigurationElement element;
    
    /**
     * Created on the first getAnalyzer call and kept for the life of this parser; it stays null
     * while creation keeps failing.
     */
    private AbstractPinsetAnalyzer internalSource;
    
    /**
     * create a pin set analyzer parser instance using IConfiguraionElement
     * @param element {@link IConfigurationElement} using to create the parser
     */
    public PinSetAnalyzerparser(IConfigurationElement element){
        this.element = element;
    }
    
    
    /**
     * parse the extension point {@code com.velrator.smc.tools.swcomponent.faa.ui.pinSetAnalyzer}.
     * <p>
     * this method parses all {@code pinSetAnalyzer} extensions.
     * </p>
     * @return return all parsed pin set analyzer parser using Map struct.
     */
    public static Map<String, PinSetAnalyzerparser> parseExtensionPoint(){
        Map<String, PinSetAnalyzerparser> sources = new HashMap<String, PinSetAnalyzerparser>();
        // The registry is read again on every call, so each call yields new parsers with no
        // analyzer created yet.
        IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.smc.tools.swcomponent.faa.ui", extensionPointName);
        IExtension[] extensions = extensionPoint.getExtensions();
        for(IExtension extension : extensions){
            IConfigurationElement[] elements = extension.getConfigurationElements();
            for(IConfigurationElement element : elements){
                PinSetAnalyzerparser source = new PinSetAnalyzerparser(element);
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
     * @return {@code true} when the project supported by this pin set analyzer; 
     *          {@code false} when the project not supported by this pin set analyzer;
     */
    public boolean isSupport(ISMCProject project){
        AbstractPinsetAnalyzer source = getAnalyzer();
        return source.isSupport(project);
    }
    
    /**
     * get the pin set analyzer from attribute class
     * @return if get the analyzer failed, return {@code null}, or else return a created analyzer instance;
     */
    public AbstractPinsetAnalyzer getAnalyzer(){
        // A failed creation leaves the field null, so the next call tries again and logs again.
        if(internalSource==null){
            try {
                // A class that is not an AbstractPinsetAnalyzer throws ClassCastException here,
                // which this catch does not handle.
                internalSource = (AbstractPinsetAnalyzer) element.createExecutableExtension(attClass);
            } catch (CoreException e) {
                PropertyUIPlugin.logException("get pin analyzer failed", e);
            }
        }
        return internalSource;
    }
}
