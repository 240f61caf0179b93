/*
 * Wraps one toolchain registry element and produces per-use copies of it. The wrapped object reads
 * its attributes directly and builds its option and supportedProperty lists from child elements on
 * first access. clone filters those options by a property map into a ToolchainClone. The clone
 * keeps its own option copies, answers identity through the original, carries an adapter built for
 * itself, and is the form that serializes and deserializes option values.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainAdaptable;
import com.velrator.smc.service.toolchain.Property;
import com.velrator.smc.service.toolchain.ToolchainGlobalSource;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Toolchain class which is get from extension point.
 */
public class Toolchain implements IToolchain
{
    private static final String attId          	= "id"; //$NON-NLS-1$
    private static final String attName        	= "name"; //$NON-NLS-1$
    private static final String attType        	= "type"; //$NON-NLS-1$
    private static final String attDisplay     	= "display"; //$NON-NLS-1$
    private static final String attDescription 	= "description"; //$NON-NLS-1$
    private static final String attIcon      	= "icon"; //$NON-NLS-1$
    
    private static final String attClass        = "class"; //$NON-NLS-1$
    
    private static final String eleSupportProperty   = "supportedProperty"; //$NON-NLS-1$
    private static final String eleOption            = "option"; //$NON-NLS-1$ 
    
    /**
     * Both collections stay null until their parse method first runs; that null check is the only
     * record of whether parsing has happened.
     */
    private Collection<SupportProperty>  supportProperties;
    private Map<String, IOption>         options;
    private IConfigurationElement        element;
    
    public Toolchain(IConfigurationElement element)
    {
        this.element = element; 
    }
    
    /*
     * Gets the id.
     */
    public String getId()
    {
        return element.getAttribute(attId);
    }
    
    /*
     * Gets the name.
     */
    public String getName()
    {
        return element.getAttribute(attName);
    }
    
    /*
     * Gets the type.
     */
    public String getType()
    {
        return element.getAttribute(attType);
    }

    /*
     * Gets the display.
     */
    public String getDisplay()
    {
        return element.getAttribute(attDisplay);
    }
    
    /*
     * Gets the description.
     */
    public String getDescription()
    {
        return element.getAttribute(attDescription);
    }
    
    /*
     * Gets the icon url.
     */
    public URL getIcon()
    {
        // The icon attribute is a path inside the element's contributor, so the contributor's name
        // is passed to SMCPlugin.getEntry along with it.
        String symbolicNam = element.getContributor().getName();
        String resourcePath = element.getAttribute(attIcon);
        return SMCPlugin.getEntry(symbolicNam, resourcePath);
    }

    
    /*
     * Does it contain the option?
     */
    public boolean containsOption(String optionId)
    {
        parseOptions();
        
        return options.containsKey(optionId);
    }
    
    public IOption getOption(String optionId)
    {
        parseOptions();
        
        return options.get(optionId);
    }
    
    public Collection<IOption> getOptions()
    {
        parseOptions();
        
        return options.values();
    } 
    

    /**
     * The rule is the same as for project types: every supportedProperty child must name a key in
     * properties whose entry matches the child's value. A toolchain with no such children accepts
     * any map.
     */
    public boolean supportProperties(Map<String, Property> properties)
    {
        parseSupportProperties();
                
        for(SupportProperty supportProperty : supportProperties)
        {
            if (!properties.containsKey(supportProperty.getProperty()))
            { 
                return false;
            } 
            
            Property property = properties.get(supportProperty.getProperty()); 
            if (!property.match(supportProperty.getValue()))
            {
                return false;
            } 
        } 
        
        return true;
    } 
    
    /**
     * Builds a new clone on each call. Only options whose own supportProperties accept the map are
     * copied, each through its own clone with the same map, so the result can hold fewer options
     * than this toolchain. Example: with options a and b where only a supports the map, the clone
     * contains just a's copy.
     */
    public IToolchain clone(Map<String, Property> properties)
    { 
        // The clone is created before any option is added, and its constructor hands
        // createAdapatable the clone itself, not this toolchain.
        ToolchainClone toolchainClone = new ToolchainClone(this);

        for(IOption option : getOptions())
        { 
            if (option.supportProperties(properties))
            {
                IOption optionClone = option.clone(properties);
                toolchainClone.addOption(optionClone);
            } 
        }
        
        return toolchainClone;
    } 

    
    private void parseSupportProperties()
    {
        if (supportProperties != null)
        {
            return;
        } 
        
        supportProperties = new LinkedList<SupportProperty>();
        for(IConfigurationElement subElement : element.getChildren(eleSupportProperty))
        {
            SupportProperty property = new SupportProperty(subElement);
            supportProperties.add(property);
        }  
    } 

    /*
     * Parse option elements
     */
    private void parseOptions()
    {
        if (options != null)
        {
            return;
        }
        
        options = new HashMap<String, IOption>();
        
        for(IConfigurationElement toolElement : element.getChildren(eleOption))
        {
            Option option = new Option(toolElement);
            options.put(option.getId(), option);
        } 
    }


    public Memento serialize()
    {
        return null;
    } 

    public void deserialize(Memento configMemento)
    {

    } 

    public <T> T getAdapter(Class<T> adapter)
    { 
        return null;
    }
    
    /**
     * When the element names a class, the adapter is created from it. If creation fails, the
     * exception is logged and null is returned, so a clone built on it answers no adapter.
     * With no class attribute, a default adapter answers only IGlobalSource.
     */
    IToolchainAdaptable createAdapatable(final IToolchain toolchain)
    { 
        IToolchainAdaptable adaptable = null;
        // A null class attribute means the element names no implementation, which selects the
        // built-in adapter below.
        if (element.getAttribute(attClass) != null)
        {
            try
            {
                adaptable = (IToolchainAdaptable)element.createExecutableExtension(attClass);
                adaptable.initialize(toolchain);
            }
            catch (CoreException e)
            { 
                SMCPlugin.logException(e);
            } 
        }
        else
        {
            adaptable = new IToolchainAdaptable()
            {
                private IToolchain toolchain;

                public void initialize(IToolchain toolchian)
                {
                    this.toolchain = toolchian;
                }


                // Each request for IGlobalSource builds a new ToolchainGlobalSource over the
                // toolchain passed to initialize; any other type gives null. The unchecked cast
                // holds because the requested class is exactly IGlobalSource.
                public <T> T getAdapter(Class<T> adapter)
                { 
                    if (IGlobalSource.class == adapter)
                    {
                        return (T) new ToolchainGlobalSource(toolchain);
                    } 
                    
                    return null;
                } 
            };
            // initialize must run before getAdapter is used, or the global source would be built
            // over a null toolchain.
            adaptable.initialize(toolchain);
        } 
        

        return adaptable;
    } 
    
    /**
     * Per-use copy made by clone. Identity fields, the icon, supportProperties and further cloning
     * are taken from the wrapped toolchain, while the options and the adapter belong to this copy
     * alone.
     */
    class ToolchainClone implements IToolchain
    {
        private IToolchain internalToolchain;

        private IToolchainAdaptable adaptable;
        private Map<String, IOption>         options    = new HashMap<String, IOption>();
       
        ToolchainClone(IToolchain toolchain)
        {
            this.internalToolchain = toolchain; 
            this.adaptable = createAdapatable(this);
        }

        public String getId()
        { 
            return internalToolchain.getId();
        }
        
        public String getName()
        {
            return internalToolchain.getName();
        } 

        public String getType()
        {
            return internalToolchain.getType();
        }

        public String getDisplay()
        {
            return internalToolchain.getDisplay();
        }

        public URL getIcon()
        {
            return internalToolchain.getIcon();
        }

        public String getDescription()
        {
            return internalToolchain.getDescription();
        }

        public boolean containsOption(String optionId)
        {
            return options.containsKey(optionId);
        }

        public IOption getOption(String optionId)
        {
            return options.get(optionId);
        }

        public Collection<IOption> getOptions()
        { 
            return Collections.unmodifiableCollection(options.values());
        } 
        
        public boolean supportProperties(Map<String, Property> properties)
        {
            return internalToolchain.supportProperties(properties);
        } 
        
        /**
         * Delegates to the original, so a clone of a clone starts again from the original's full
         * option set, not from this copy's filtered options.
         */
        public IToolchain clone(Map<String, Property> properties)
        {
            return internalToolchain.clone(properties);
        } 
        
        void addOption(IOption option)
        {
            options.put(option.getId(), option);
        } 

        public Memento serialize()
        {
            // The root memento is named toolchain and carries this toolchain's id; only options
            // whose getSerializable is true add a child.
            Memento toolchainMemento = new Memento("toolchain", this.getId()); //$NON-NLS-1$
            
            for(IOption option : getOptions())
            {
                if (!option.getSerializable())
                {
                    continue;
                }
                
                Memento optionMemento = option.serialize(); 
                toolchainMemento.putChild(optionMemento);
            }
            
            return toolchainMemento;
        } 

        /**
         * Each serializable option's child is looked up by the name option and the option's id. An
         * option with no matching child is left untouched, and children for options this clone
         * lacks are ignored.
         */
        public void deserialize(Memento toolMemento)
        {
            for(IOption option : getOptions())
            {
                if (!option.getSerializable())
                {
                    continue;
                } 
                
                Memento optionMemento = toolMemento.getChild(eleOption, option.getId());
                if (optionMemento != null)
                {
                    option.deserialize(optionMemento);
                } 
            }
        } 
        
        public <T> T getAdapter(Class<T> adapter)
        {
            // adaptable is null when createAdapatable could not create the named class, and then
            // every type gives null.
            return adaptable == null ? null : adaptable.getAdapter(adapter);
        }
    } 



}
