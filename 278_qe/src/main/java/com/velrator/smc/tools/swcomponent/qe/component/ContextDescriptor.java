/*
 * Describes one context child element of a component declaration and builds the matching context
 * object. The device, toolchain and rtos attributes are parsed on first request into read-only
 * sets, which AbstractComponentContext uses to test a project. createContext instantiates the
 * class named by the class attribute, or falls back to QEDefaultContext, and binds the result to
 * this descriptor and a project.
 */
package com.velrator.smc.tools.swcomponent.qe.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.qe.QEPlugin;
import com.velrator.smc.tools.swcomponent.qe.code.ConfigurationCodeSource;
import com.velrator.smc.tools.swcomponent.qe.composite.ConfigurationCompositeSource;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ContextDescriptor {

    private static final String ATT_DEVICE = "device"; //$NON-NLS-1$
    private static final String ATT_TOOLCHAIN = "toolchain"; //$NON-NLS-1$
    private static final String ATT_RTOS = "rtos"; //$NON-NLS-1$
    private static final String ATT_CLASS = "class"; //$NON-NLS-1$

    /**
     * Separator inside the device, toolchain and rtos values; split treats it as a regular
     * expression, and here that is a plain character.
     */
    private static final String ATT_SPLITOR_CHAR = ";"; //$NON-NLS-1$
    private QEComponent component;
    private IConfigurationElement element;
    private Set<String> supportDevices;
    private Set<String> supportToolchains;
    private Set<String> supportRTOSs;

    public ContextDescriptor(QEComponent component, IConfigurationElement element) {
        this.component = component;
        this.element = element;
    }

    /**
     * Parsed once and cached; callers get an unmodifiable view, so they can't change the cached
     * set.
     */
    public Collection<String> getSupportDevices() {
        if (supportDevices == null) {
            supportDevices = analysisDevices();
        }
        return Collections.<String>unmodifiableCollection(this.supportDevices);
    }

    public Collection<String> getSupportToolchains() {
        if (supportToolchains == null) {
            supportToolchains = analysisToolchains();
        }
        return Collections.<String>unmodifiableCollection(this.supportToolchains);
    }

    public Collection<String> getSupportRTOSs() {
        if (supportRTOSs == null) {
            supportRTOSs = analysisRTOSs();
        }
        return Collections.<String>unmodifiableCollection(this.supportRTOSs);
    }

    /**
     * Splits on ';', trims each entry and drops blanks, and the set removes repeats; for example "
     * a; b;;a " gives {a, b}. A missing attribute yields an empty set, which the support check
     * reads as no device limit.
     */
    private Set<String> analysisDevices() {
        Set<String> devices = new HashSet<String>();
        String strDevices = this.element.getAttribute(ATT_DEVICE);
        if (strDevices != null) {
            for (String device : strDevices.split(ATT_SPLITOR_CHAR)) {
                device = device.trim();
                if (!device.isEmpty()) {
                    devices.add(device);
                }
            }
        }
        return devices;
    }

    /**
     * Same parsing as analysisDevices, applied to the toolchain attribute.
     */
    private Set<String> analysisToolchains() {
        Set<String> toolchains = new HashSet<String>();
        String strToolchians = this.element.getAttribute(ATT_TOOLCHAIN);
        if (strToolchians != null) {
            for (String toolchain : strToolchians.split(ATT_SPLITOR_CHAR)) {
                toolchain = toolchain.trim();
                if (!toolchain.isEmpty()) {
                    toolchains.add(toolchain);
                }
            }
        }
        return toolchains;
    }

    /**
     * Same parsing, applied to the rtos attribute.
     */
    private Set<String> analysisRTOSs() {
        Set<String> rtoss = new HashSet<String>();
        String strRTOSs = this.element.getAttribute(ATT_RTOS);
        if (strRTOSs != null) {
            for (String rtos : strRTOSs.split(ATT_SPLITOR_CHAR)) {
                rtos = rtos.trim();
                if (!rtos.isEmpty()) {
                    rtoss.add(rtos);
                }
            }
        }
        return rtoss;
    }

    public QEComponent getComponent() {
        return this.component;
    }

    /**
     * Builds a fresh context just for this test, so a declared class is instantiated again on each
     * call.
     */
    public boolean isSupport(ISMCProject project) {
        AbstractComponentContext context = createContext(project);
        return context.isSupport();
    }

    public AbstractComponentContext createContext(ISMCProject project) {
        try {
            // A custom context is created only when a class attribute is present; a CoreException
            // from the extension registry is logged and the default context is used instead.
            if (this.element.getAttribute(ATT_CLASS) != null) {
                AbstractComponentContext context = (AbstractComponentContext)this.element
                        .createExecutableExtension(ATT_CLASS);
                // Binding to this descriptor before use lets the context's support checks read
                // these attribute lists.
                context.initialize(this, project);
                return context;
            }
        } catch (CoreException e) {
            QEPlugin.logException(e);
        }

        QEDefaultContext context = new QEDefaultContext();
        context.initialize(this, project);
        return context;
    }

    /**
     * Context used when no class is declared or the declared one can't be created; it casts each
     * configuration to QEConfiguration.
     */
    public static class QEDefaultContext extends AbstractComponentContext {

        @Override
        public DataModel createModel() {
            return new QEDefaultDataModel(this);
        }

        @Override
        public IConfigurationCompositeSource createCompositeSource(IConfiguration configuration) {
            return new ConfigurationCompositeSource((QEConfiguration)configuration);
        }

        @Override
        public IConfigurationFileSource createCodeSource(IConfiguration configuration) {
            return new ConfigurationCodeSource((QEConfiguration)configuration);
        }

    }

    /**
     * Model with no bindings of its own; its fixed id is what serialize writes into the memento.
     */
    private static class QEDefaultDataModel extends DataModel {

        public QEDefaultDataModel(IComponentContext context) {
            super(context);
        }

        @Override
        protected String getModelId() {
            return "com.velrator.smc.tools.swcomponent.qe.component.QEDefaultModel"; //$NON-NLS-1$
        }

    }

}
