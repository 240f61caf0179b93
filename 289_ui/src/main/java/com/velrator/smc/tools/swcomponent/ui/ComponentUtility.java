/*
 * Static helpers that fetch per-project service entries and components, test project capabilities,
 * send a formatted message, and manage a preference store and logging for this plug-in. Each
 * lookup wraps one service call in an anonymous ServiceReader, and the value its run yields is
 * returned unchanged. Message sending uses a ServiceWriter the same way. The capability checks
 * build on the platform and toolchain entries fetched here. Logging goes through the platform log
 * of the bundle found by plug-in ID, so unlike the activator's log it does not depend on the
 * activator's shared instance.
 */
package com.velrator.smc.tools.swcomponent.ui;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.io.IOException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Only static members; the private constructor prevents instances.
 */
public class ComponentUtility {
    /**
     * Both ID constants hold the same string as ComponentUI.PLUGIN_ID; getBundle and the logging
     * methods use this one.
     */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.ui"; //$NON-NLS-1$

    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.ui"; //$NON-NLS-1$

    public final static String MESSAGE_KEY = "M04000001";

    /** ScopedPreferenceStore for the bundle. */
    private static ScopedPreferenceStore fPreferenceStore;

    private ComponentUtility() {
    }

    /**
     * Synchronized so concurrent first calls create only one store; every later call returns that
     * same object. Its node name is the plug-in ID literal.
     */
    public synchronized static ScopedPreferenceStore getPreferenceStore() {
        if (fPreferenceStore == null) {
            fPreferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, "com.velrator.smc.tools.swcomponent.ui");
        }
        return fPreferenceStore;
    }

    public static Bundle getBundle() {
        // Looked up again on each call rather than cached.
        return Platform.getBundle(PLUGIN_ID);
    }

    public static void savePreferenceStore() {
        // A failed save is logged rather than thrown, so callers cannot tell that it failed.
        try {
            getPreferenceStore().save();
        } catch (IOException e) {
            logException(e);
        }
    }

    public static BundleContext getBundleContext() {
        // Under OSGi a bundle has a context only while it is starting, active or stopping;
        // otherwise this returns null.
        return getBundle().getBundleContext();
    }

    public static void logException(Exception e) {
        Platform.getLog(getBundle()).log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

    public static void log(String msg) {
        Platform.getLog(getBundle()).log(new Status(Status.INFO, PLUGIN_ID, msg));
    }

    public static IComponentServiceEntry getComponentServiceEntry(final ISMCProject project) {
        ServiceReader<IComponentService, IComponentServiceEntry> serviceReader = new ServiceReader<IComponentService, IComponentServiceEntry>(
                IComponentService.class) {
            @Override
            protected IComponentServiceEntry operation(IComponentService service) {
                return service.getServiceEntry(project);
            }
        };
        return serviceReader.run();
    }

    public static IPlatformServiceEntry getPlatformServiceEntry(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatformServiceEntry> serviceReader = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };
        return serviceReader.run();
    }

    public static IPeripheralServiceEntry getPeripheralServiceEntry(final ISMCProject project) {
        ServiceReader<IPeripheralService, IPeripheralServiceEntry> serviceReader = new ServiceReader<IPeripheralService, IPeripheralServiceEntry>(
                IPeripheralService.class) {
            @Override
            protected IPeripheralServiceEntry operation(IPeripheralService service) {
                return service.getServiceEntry(project);
            }
        };
        return serviceReader.run();
    }

    public static IPeripheralInformationServiceEntry getPeripheralInformationServiceEntry(final ISMCProject project) {
        ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> serviceReader = new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>(
                IPeripheralInformationService.class) {
            @Override
            protected IPeripheralInformationServiceEntry operation(IPeripheralInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return serviceReader.run();
    }

    /**
     * Keyed by component ID rather than by project, unlike the entry lookups above.
     */
    public static IComponent getComponent(final String componentId) {
        ServiceReader<IComponentService, IComponent> serviceReader = new ServiceReader<IComponentService, IComponent>(
                IComponentService.class) {
            @Override
            protected IComponent operation(IComponentService service) {
                return service.getComponent(componentId);
            }
        };
        return serviceReader.run();
    }

    @SuppressWarnings("deprecation")
    public static void sendMessage(String message, String messageKey, final String filePath) {
        // message is a format string that receives messageKey and filePath in that order. For
        // example, "%s Error in %s" with key "K1" and path "a/b.c" gives "K1 Error in a/b.c".
        final String msg = String.format(message, messageKey, filePath);
        ServiceWriter<IMessageService> messageService = new ServiceWriter<IMessageService>(IMessageService.class) {
            @Override
            protected void operation(IMessageService service) {
                // The second argument is the message length with every occurrence of filePath
                // removed, and the third is the path length. In the example, 17 minus 5 gives 12,
                // the index where the path begins. That holds when the path occurs once, at the
                // end of the message.
                service.sendMessage(msg, msg.replace(filePath, "").length(), filePath.length(), filePath);
            }
        };
        messageService.run();
    }

    public static boolean isFreeRtosProject(final ISMCProject project) {
        ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(
                IToolchainService.class) {
            @Override
            protected Boolean operation(IToolchainService service) {
                // Only the toolchain of the active configuration is consulted.
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                IOption optionRtos = toolchianServiceEntry.getActive()
                        .getToolchain()
                        .getOption("com.velrator.smc.toolchain.option.rtos"); //$NON-NLS-1$
                if (optionRtos != null) {
                    // Calling equals on the constants means a null selection yields false rather
                    // than throwing. Either of the two selection values gives true; any other
                    // selection, or a missing option, gives false.
                    if ("com.velrator.smc.toolchain.option.rtos.freertos".equals(optionRtos.getSelection())
                            || "com.velrator.smc.toolchain.option.rtos.freertos.kernel"
                                    .equals(optionRtos.getSelection())) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        };
        return supportRtos.run();
    }

    public static boolean isAzureRtosProject(final ISMCProject project) {
        ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(
                IToolchainService.class) {
            @Override
            protected Boolean operation(IToolchainService service) {
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                IOption optionRtos = toolchianServiceEntry.getActive()
                        .getToolchain()
                        .getOption("com.velrator.smc.toolchain.option.rtos"); //$NON-NLS-1$
                if (optionRtos != null) {
                    // Exactly one selection value counts here; a missing option or any other
                    // selection gives false.
                    if ("com.velrator.smc.toolchain.option.rtos.azurertos".equals(optionRtos.getSelection())) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        };
        return supportRtos.run();
    }

    public static boolean isImportExportSupported(ISMCProject project) {
        boolean result = false;
        IPlatformServiceEntry platformServiceEntry = ComponentUtility.getPlatformServiceEntry(project);
        String family = platformServiceEntry.getPlatform().getFamily();
        final String FAM_RX = "RX";
        final String FAM_RH850 = "RH850";
        final String FAM_RL78 = "RL78";
        final String FAM_RISCV = "ASSP_RISCV";

        // An exact, case-sensitive match against the four family names. A family equal to none of
        // them leaves result false. A null family would throw here.
        if (family.equals(FAM_RX) || family.equals(FAM_RH850) || family.equals(FAM_RL78) || family.equals(FAM_RISCV)) {
            result = true;
        }

        return result;
    }

    public static boolean isMultipleConfigSupported(ISMCProject project) {
        boolean result = false;
        IPlatformServiceEntry platformServiceEntry = ComponentUtility.getPlatformServiceEntry(project);
        String groupName = platformServiceEntry.getPlatform().getGroup();
        final String RZA2 = "RZA2";

        // This is a substring test, so a group name that contains the constant anywhere counts,
        // not only one equal to it.
        if (groupName.contains(RZA2)) {
            result = true;
        }

        return result;
    }
}
