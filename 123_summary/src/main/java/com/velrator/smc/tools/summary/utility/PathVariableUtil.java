/*
 * Reads the project's two path variables for the generated and linked locations, falling back to a
 * default URI when a variable is unset. The get*Loc methods return the raw URI text with
 * percent-escapes decoded, while getResolved*Loc let the path variable manager expand variable
 * references and turn the result into a file-system path.
 */
package com.velrator.smc.tools.summary.utility;

import com.velrator.smc.tools.summary.BundleUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public class PathVariableUtil 
{
    private PathVariableUtil() 
    {
        
    }
    
    public static String getGeneratedLoc(IProject project) 
    {
        return decodeUri(getRawGeneratedLoc(project));
    }
    
    public static String getLinkedLoc(IProject project)
    {
        return decodeUri(getRawLinkedLoc(project));
    }
    
    public static String getResolvedGeneratedLoc(IProject project) 
    {
        // Paths.get(URI) needs the resolved value to be an absolute file URI, otherwise it throws.
        return Paths.get(project.getPathVariableManager().resolveURI(getRawGeneratedLoc(project))).toString();
    }
    
    public static String getResolvedLinkedLoc(IProject project) 
    {
        return Paths.get(project.getPathVariableManager().resolveURI(getRawLinkedLoc(project))).toString();
    }
    
    public static void addVariablesToCDTResource(IProject project) 
    {
        IPathVariableManager variableManager = project.getPathVariableManager();
        
        try 
        {
            // Each variable is set only when absent, so existing values are kept; both receive the
            // same default, which differs from the fallback getRawGeneratedLoc uses when the
            // variable is unset.
            if (variableManager.getURIValue("SMC_GENERATED_LOC") == null) 
            {
                variableManager.setURIValue("SMC_GENERATED_LOC", URI.create("$%7BPROJECT_LOC%7D"));
            }
            
            if (variableManager.getURIValue("SMC_LINKED_LOC") == null) 
            {
                variableManager.setURIValue("SMC_LINKED_LOC", URI.create("$%7BPROJECT_LOC%7D"));
            }
        }
        catch (CoreException e) 
        {
            BundleUtils.logException(e);
        }
    }
    
    private static URI getPathVariableUri(IProject project, String name, String defaultValue) 
    {
        IPathVariableManager variableManager = project.getPathVariableManager();
        URI uriValue = variableManager.getURIValue(name);
        
        if (uriValue == null) 
        {
            // URI.create throws on a malformed string, so default values must already be escaped,
            // as the constants passed in are.
            uriValue = URI.create(defaultValue);
        }
        
        return uriValue;
    }
    
    private static String decodeUri(URI uri) 
    {
        // Plus signs are escaped to %2B first because URLDecoder would turn them into spaces; e.g.
        // a+b%20c decodes to a+b c, not a b c.
        try 
        {
            // decode escaped characters such as spaces in the filename
            return URLDecoder.decode(uri.toString().replace("+", "%2B"), StandardCharsets.UTF_8.toString());
        }
        catch (UnsupportedEncodingException e) 
        {
            BundleUtils.logException(e);
        }
        // Reached only when the UTF-8 charset name is rejected; callers then get an empty string.
        return "";
    }
    
    private static URI getRawGeneratedLoc(IProject project) 
    {
        return getPathVariableUri(project, "SMC_GENERATED_LOC", "$%7BWORKSPACE_LOC%7D");
    }
    
    private static URI getRawLinkedLoc(IProject project) 
    {
        return getPathVariableUri(project, "SMC_LINKED_LOC", "$%7BPROJECT_LOC%7D");
    }
}
