/*
 * Collects code generators declared on the "generator" extension point and hands back those that
 * fit a project. The extension point is read once into a static list of descriptors, each wrapping
 * one configuration element. On every getGenerators call each descriptor is checked against the
 * project's current platform and active toolchain, and each match builds a new generator from its
 * "class" attribute. A descriptor parses its semicolon-separated device and toolchain attributes
 * only when first asked and keeps the result, so the same element is never parsed twice.
 */
package com.velrator.smc.tools.swcomponent.internal.code;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.IGeneralFileSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class GeneratorDescriptor
{
    private static final String extensionPointName = "generator";

    private static final String attClass = "class";
    private static final String attDevice = "device";
    private static final String attToolchain = "toolchain";

    private static final String attValueSplitChar = ";";

    /**
     * Shared by every project; filled on the first getGenerators call and never rebuilt
     * afterwards, so extensions registered later are not picked up.
     */
    private static Collection<GeneratorDescriptor> generators;

    private IConfigurationElement element;

    /**
     * Null until first requested, then the parsed attribute values; an empty set means the
     * descriptor puts no limit on that dimension.
     */
    private Set<String> supportDevices;
    private Set<String> supportToolchains;

    /**
     * The result keeps the order of the extension registry, and each call creates new generator
     * instances. A descriptor whose class cannot be created is logged and left out, so the result
     * can be shorter than the number of supporting descriptors.
     */
    public static Collection<IGeneralFileSource> getGenerators(final ISMCProject project)
    {
        if (generators == null)
        {
            generators = parseExtensionPoint();
        }

        Collection<IGeneralFileSource> result = new LinkedList<IGeneralFileSource>();

        for (GeneratorDescriptor descriptor : generators)
        {
            if (descriptor.isSupport(project))
            {
                AbstractGenerator generator = descriptor.getGenerator();

                if (generator != null)
                {
                    result.add(generator);
                }
            }
        }

        return result;
    }

    /**
     * Builds one descriptor per configuration element across all extensions of the point; an
     * element that fails is logged and skipped so the remaining generators still load.
     */
    private static Collection<GeneratorDescriptor> parseExtensionPoint()
    {
        Collection<GeneratorDescriptor> result = new LinkedList<GeneratorDescriptor>();

        IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(
                "com.velrator.smc.tools.swcomponent", extensionPointName);

        IExtension[] extensions = extensionPoint.getExtensions();

        for (IExtension extension : extensions)
        {
            for (IConfigurationElement element : extension.getConfigurationElements())
            {
                try
                {
                	GeneratorDescriptor generator = new GeneratorDescriptor(element);
                    result.add(generator);
                }
                catch (Exception e)
                {
                    SWPlugin.logException(e);
                }
            }
        }

        return result;
    }

    private GeneratorDescriptor(IConfigurationElement element)
    {
        this.element = element;
    }

    /**
     * A class that cannot be loaded, or that is not an AbstractGenerator (ClassCastException), is
     * caught here, logged, and turned into null for the caller to skip.
     */
    private AbstractGenerator getGenerator()
    {
        try
        {
        	AbstractGenerator generator =
                (AbstractGenerator) element.createExecutableExtension(attClass);
            return generator;
        }
        catch (Exception e)
        {
            SWPlugin.logException(e);
            return null;
        }
    }

    /**
     * Returns a read-only view over the cached set, so callers cannot change what isSupport
     * matches against.
     */
    public Collection<String> getSupportDevices()
    {
        if (supportDevices == null)
        {
            supportDevices = analysisDevices();
        }

        return Collections.unmodifiableCollection(supportDevices);
    }

    public Collection<String> getSupportToolchains()
    {
        if (supportToolchains == null)
        {
            supportToolchains = analysisToolchains();
        }

        return Collections.unmodifiableCollection(supportToolchains);
    }

    /**
     * Splits on ";", trims each piece and drops empty ones, so "RX ; RL78;;" gives {"RX", "RL78"}.
     * A missing attribute gives an empty set, which isSupport treats as fitting any device.
     */
    private Set<String> analysisDevices()
    {
        Set<String> devices = new HashSet<String>();

        String strDevices = element.getAttribute(attDevice);

        if (strDevices != null)
        {
            for (String device : strDevices.split(attValueSplitChar))
            {
            	device = device.trim();
            	
                if (!device.isEmpty())
                {
                    devices.add(device);
                }
            }
        }

        return devices;
    }

    /**
     * Uses the same parsing rule as analysisDevices, applied to the toolchain attribute.
     */
    private Set<String> analysisToolchains()
    {
        Set<String> toolchains = new HashSet<String>();

        String strToolchians = element.getAttribute(attToolchain);

        if (strToolchians != null)
        {
            for (String toolchain : strToolchians.split(attValueSplitChar))
            {
                toolchain = toolchain.trim();
                
                if (!toolchain.isEmpty())
                {
                    toolchains.add(toolchain);
                }
            }
        }

        return toolchains;
    }

    /**
     * The device check passes when the device set is empty or holds the platform's id, family,
     * series or group. For example, {"RX"} matches a platform whose family is "RX" whatever its
     * id. The toolchain check then needs an empty set or the exact name of the active toolchain.
     * Both checks must pass.
     */
    public boolean isSupport(final ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatform> getCurrentPlatform =
        		new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
        		{
        			protected IPlatform operation(IPlatformService service)
                    {
                        IPlatformServiceEntry platformServiceEntry = service
                                .getServiceEntry(project);

                        return platformServiceEntry.getPlatform();
                    }
        		};
        		
        // The platform is looked up before the device set is examined, so even a descriptor with
        // no device limit needs a platform service entry for the project.
        final IPlatform currentPlatform = getCurrentPlatform.run();

        String deviceId = currentPlatform.getId();
        String deviceFamily = currentPlatform.getFamily();
        String deviceSeries = currentPlatform.getSeries();
        String deviceGroup = currentPlatform.getGroup();

        Collection<String> devices = getSupportDevices();

        if (!devices.isEmpty() && !devices.contains(deviceId) && !devices.contains(deviceFamily)
                && !devices.contains(deviceSeries) && !devices.contains(deviceGroup))
        {
            return false;
        }

        ServiceReader<IToolchainService, String> getActiveToolchanName =
        		new ServiceReader<IToolchainService, String>(IToolchainService.class)
        		{
        			protected String operation(IToolchainService service)
                    {
                        IToolchainServiceEntry toolchianServiceEntry = service
                                .getServiceEntry(project);

                        return toolchianServiceEntry.getActive().getToolchain().getName();
                    }
        		};
        		
        // Only reached once the device check has passed, so the toolchain service is never asked
        // for descriptors that are already rejected.
        String toolchainName = getActiveToolchanName.run();

        Collection<String> toolchains = getSupportToolchains();

        if (!toolchains.isEmpty() && !toolchains.contains(toolchainName))
        {
            return false;
        }

        return true;
    }
}
