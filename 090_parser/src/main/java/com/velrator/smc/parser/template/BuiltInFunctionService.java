/*
 * Wraps one contribution to the parser's builtinstatement extension point and reads its attributes
 * on demand from the Eclipse configuration element. parseExtensionPoint collects every contributed
 * element into a static map keyed by its id attribute. getActionProvider creates the contributed
 * action class lazily.
 */
package com.velrator.smc.parser.template;

import com.velrator.smc.parser.ParserPlugin;
import com.velrator.smc.parser.buildinfunction.IBuiltInActionProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class BuiltInFunctionService {

    private static final String extensionPointName= "builtinstatement"; 
    
    private static final String attId = "id";
    private static final String attTokenName = "tokenname";
    private static final String attTokenType = "tokentype";
    private static final String attStmtKind = "stmtkind";
    private static final String attClass = "class";
    
    /**
     * Shared across all calls: each parseExtensionPoint call adds into this same map, and an
     * element whose id repeats replaces the earlier entry.
     */
    private static Map<String, BuiltInFunctionService> statements = new HashMap<String, BuiltInFunctionService>();
    
    
    private IConfigurationElement element;

    private IBuiltInActionProvider provider;
    
    public BuiltInFunctionService(IConfigurationElement element) {
        this.element = element;
    }
    
    public static Map<String, BuiltInFunctionService> parseExtensionPoint(){
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint point = registry.getExtensionPoint("com.velrator.smc.parser",extensionPointName);
        
        for(IExtension extension:point.getExtensions()) {
            for(IConfigurationElement element:extension.getConfigurationElements()) {
                BuiltInFunctionService statement = new BuiltInFunctionService(element);
                statements.put(statement.getId(), statement);
            }
        }
        return statements;
    }
    
    public String getId() {
        return element.getAttribute(attId);
    }
    
    public String getTokenName() {
        return element.getAttribute(attTokenName);
    }
    
    public String getTokenType() {
        return element.getAttribute(attTokenType);
    }
    
    public String getStmtKind() {
        return element.getAttribute(attStmtKind);
    }

    public String getActionClass() {
        return element.getAttribute(attClass);
    }
    
    public IBuiltInActionProvider getActionProvider() {
        // The provider is created once and then cached. If creation fails, the exception is logged
        // and null is returned, and the next call tries again because the field is still null.
        if(provider==null) {
            try {
                // createExecutableExtension instantiates the class named by the class attribute.
                provider = (IBuiltInActionProvider)element.createExecutableExtension(attClass);
            } catch (Exception e) {
                ParserPlugin.logException(e);
            }
        }
        return provider;
    }
}
