/*
 * Wraps one extension-registry configuration element as an IComponent and reads each attribute
 * from it on demand. parseComponent creates one Component per element of the "component" extension
 * point and loads them all into the component service. Context descriptors come from the element's
 * children, are parsed once and cached, and decide which project a component supports. isSupport
 * and createContext both use the first descriptor that supports the project; when there is none,
 * createContext falls back to a context that reports no support.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * the component implement
 */
public class Component implements IComponent {

    /**
     * The fallback from createContext when no descriptor supports the project; initialize does
     * nothing and isSupport always returns false.
     */
    private class NullComponentContext extends AbstractComponentContext {

        private Component component;
        private ISMCProject project;

        public NullComponentContext(Component component, ISMCProject project) {
            this.component = component;
            this.project = project;
        }

        @Override
        public void initialize(ContextDescriptor contextDescriptor, ISMCProject project) {
        }

        @Override
        public ISMCProject getProject() {
            return project;
        }

        @Override
        public Component getComponent() {
            return component;
        }

        @Override
        public boolean isSupport() {
            return false;
        }

    }

    /**
     * Simple name of the extension point; parseComponent pairs it with the code-generator
     * namespace.
     */
    private static final String extensionPointName = "component";
    private static final String attId = "id";
    private static final String attDisplay = "display";
    private static final String attDescription = "description";
    private static final String attDetailDescription = "detailDescription";
    private static final String attSource = "source";
    private static final String attVersion = "version";
    private static final String attIcon = "icon";
    /**
     * Backing element; every getter reads its attribute from it on each call instead of storing a
     * value.
     */
    private IConfigurationElement element;
    /**
     * Stays null until parseContexts first fills it.
     */
    private Collection<ContextDescriptor> contexts;

    /**
     * Collects components in registry order, one per configuration element of each extension, and
     * passes them to the service in a single loadComponents call.
     */
    static void parseComponent(IComponentService container) {
        Collection<IComponent> components = new LinkedList<IComponent>();
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint componentExtensionPoint = registry
                .getExtensionPoint("com.velrator.smc.tools.swcomponent.codegenerator", extensionPointName);
        for (IExtension extension : componentExtensionPoint.getExtensions()) {
            for (IConfigurationElement element : extension.getConfigurationElements()) {
                components.add(new Component(element));
            }
        }
        container.loadComponents(components);
    }

    public Component(IConfigurationElement element) {
        this.element = element;
    }

    /**
     * Obtain the id of this component
     */
    @Override
    public String getId() {
        return element.getAttribute(attId);
    }

    /**
     * obtain the name which would be show in UI.
     * 
     * @return display name
     */
    @Override
    public String getDisplay() {
        return element.getAttribute(attDisplay);
    }

    /**
     * Obtain the description of this component
     */
    @Override
    public String getDescription() {
        return element.getAttribute(attDescription);
    }

    /**
     * Obtain the detail description of this component.
     */
    @Override
    public String getDetailDescription() {
        return element.getAttribute(attDetailDescription);
    }

    /**
     * Obtain the source of component.
     */
    public String getSource() {
        return element.getAttribute(attSource);
    }

    /**
     * return the component version
     */
    @Override
    public String getVersion() {
        return element.getAttribute(attVersion);
    }

    /**
     * Obtain the URL of the icon to show.
     */
    public URL getIcon() {
        // The icon path is resolved against the contributing bundle's symbolic name through
        // CGPlugin.getEntry.
        String symbolicName = element.getContributor().getName();
        String resourcePath = element.getAttribute(attIcon);
        return CGPlugin.getEntry(symbolicName, resourcePath);
    }

    /**
     * Returns true as soon as any descriptor supports the project, and false when the element has
     * no context children.
     */
    public boolean isSupport(ISMCProject project) {
        for (ContextDescriptor context : parseContexts()) {
            if (context.isSupport(project)) {
                return true;
            }
        }
        return false;
    }

    /**
     * create a component context by project
     */
    @Override
    public IAllocatorContext createContext(ISMCProject project) {
        // The first supporting descriptor in child-element order wins, and later matches are
        // ignored.
        for (ContextDescriptor descriptor : parseContexts()) {
            if (descriptor.isSupport(project)) {
                return descriptor.createContext(project);
            }
        }
        return new NullComponentContext(this, project);
    }

    /**
     * parse the contexts
     * 
     * @return the context list
     */
    private Collection<ContextDescriptor> parseContexts() {
        // Built on the first call from the element's children and reused by every later call.
        if (contexts == null) {
            contexts = new LinkedList<ContextDescriptor>();
            for (IConfigurationElement contextElement : element.getChildren()) {
                ContextDescriptor context = new ContextDescriptor(this, contextElement);
                contexts.add(context);
            }
        }
        return contexts;
    }

}
