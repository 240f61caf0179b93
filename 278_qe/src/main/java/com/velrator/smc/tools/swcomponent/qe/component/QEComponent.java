/*
 * Represents one software component declared through the component extension point, reading its
 * id, name, description and other attributes straight from the declaring element. Its child
 * elements become ContextDescriptors, built once on first use. isSupport and createContext walk
 * them in declaration order to find one that accepts a project. When none does, createContext
 * returns a NullComponentContext instead of null.
 */
package com.velrator.smc.tools.swcomponent.qe.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.qe.QEPlugin;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class QEComponent implements IComponent {

    /**
     * Simple name of the extension point, qualified by the plug-in namespace in parseComponent.
     */
    private static final String extensionPointName = "component";

    private static final String attId = "id";
    private static final String attName = "name";
    private static final String attDisplay = "display";
    private static final String attDescription = "description";
    private static final String attDetailDescription = "detailDescription";
    private static final String attSource = "source";
    private static final String attVersion = "version";
    private static final String attIcon = "icon";

    private IConfigurationElement element;
    private Collection<ContextDescriptor> contexts;

    /**
     * Fallback context for projects that no descriptor accepts. It stores its own component and
     * project and its initialize ignores its arguments, so the base class fields stay unset while
     * the overridden getters still answer. It always reports no support and creates no model or
     * sources.
     */
    private class NullComponentContext extends AbstractComponentContext {

        private QEComponent component;
        private ISMCProject project;

        public NullComponentContext(QEComponent component, ISMCProject project) {
            this.component = component;
            this.project = project;
        }

        @Override
        public void initialize(ContextDescriptor contextDescriptor, ISMCProject project) {
        }

        @Override
        public ISMCProject getProject() {
            return this.project;
        }

        @Override
        public QEComponent getComponent() {
            return this.component;
        }

        @Override
        public boolean isSupport() {
            return false;
        }

        @Override
        public DataModel createModel() {
            return null;
        }

        @Override
        public IConfigurationCompositeSource createCompositeSource(IConfiguration configuration) {
            return null;
        }

        @Override
        public IConfigurationFileSource createCodeSource(IConfiguration configuration) {
            return null;
        }

    }

    /**
     * Every configuration element of every extension becomes a component, and the whole collection
     * is passed to the container in one loadComponents call.
     */
    static void parseComponent(IComponentService container) {
        Collection<IComponent> components = new LinkedList<IComponent>();
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint point = registry.getExtensionPoint("com.velrator.smc.tools.swcomponent.qe", extensionPointName);
        IExtension[] extensions = point.getExtensions();
        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement element : configurationElements) {
                components.add(new QEComponent(element));
            }
        }
        container.loadComponents(components);
    }

    public QEComponent(IConfigurationElement element) {
        this.element = element;
    }

    @Override
    public String getId() {
        // Attribute getters read the element on each call; an attribute missing from the
        // declaration returns null.
        return this.element.getAttribute(attId);
    }

    public String getName() {
        return this.element.getAttribute(attName);
    }

    @Override
    public String getDisplay() {
        return this.element.getAttribute(attDisplay);
    }

    @Override
    public String getDescription() {
        return this.element.getAttribute(attDescription);
    }

    @Override
    public String getDetailDescription() {
        return this.element.getAttribute(attDetailDescription);
    }

    @Override
    public String getSource() {
        return this.element.getAttribute(attSource);
    }

    @Override
    public String getVersion() {
        return this.element.getAttribute(attVersion);
    }

    @Override
    public URL getIcon() {
        // The icon path is resolved against the bundle that contributed the declaration.
        String symbolicName = element.getContributor().getName();
        String resourcePath = this.element.getAttribute(attIcon);
        return QEPlugin.getEntry(symbolicName, resourcePath);
    }

    @Override
    public boolean isSupport(ISMCProject project) {
        // True as soon as any child context accepts the project; a component without context
        // children supports nothing.
        for (ContextDescriptor context : parseContexts()) {
            if (context.isSupport(project)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IComponentContext createContext(ISMCProject project) {
        // The first accepting descriptor wins, and it builds a second context for the caller,
        // separate from the one used in its own support test.
        for (ContextDescriptor descriptor : parseContexts()) {
            if (descriptor.isSupport(project)) {
                return descriptor.createContext(project);
            }
        }
        return new NullComponentContext(this, project);
    }

    private Collection<ContextDescriptor> parseContexts() {
        // Built once from the element's children and kept for later calls.
        if (contexts == null) {
            contexts = new LinkedList<ContextDescriptor>();
            for (IConfigurationElement contextElement : this.element.getChildren()) {
                ContextDescriptor context = new ContextDescriptor(this, contextElement);
                contexts.add(context);
            }
        }
        return contexts;
    }

}
