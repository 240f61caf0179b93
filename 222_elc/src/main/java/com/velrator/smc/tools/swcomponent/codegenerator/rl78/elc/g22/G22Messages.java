package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22;

import org.eclipse.osgi.util.NLS;

/***********************************************************************************************************************
 <Exported>Global variables and functions (to be accessed by other files)
 ***********************************************************************************************************************/
/**
 * This class provides access to resources messages.
 * <p>
 * This class is utilized to manage string resources.
 * String resources are externalized into a property file,
 * and are manageable with Eclipse Tools to support internationalization.
 * </p>
 */
public class G22Messages extends NLS
{
    /** Bundle name for string resources */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.g22.G22messages"; //$NON-NLS-1$    
    
    // String resources used whenever script elements show Labels,
    // buttons, dialog Titles, and etc in the user interface.    
    public static String firstColText;
    
    /**
     * These field names must match the keys in the properties bundle. NLS fills public static
     * String fields by name, and a field with no key is given a placeholder text.
     */
    public static String cmbItemText;    
        
    // Initialize localization with string resources                
    static
    {
        // Runs once when the class loads, so the fields are filled before any composite reads
        // them.
        NLS.initializeMessages(BUNDLE_NAME, G22Messages.class);
    }

    /**
     * Constructor. (The class can not be instantiated from other
     * resources.)
     */
    private G22Messages()
    {
        // Nothing is needed.
    }
    
}
