/*
 * Builds and caches the pin model objects for one project: a PinFactory, a ModelInfo and a
 * ModelSetting. The constructor resolves the pin-information and peripheral-information services
 * through the plugin. getPinFactory creates the factory lazily from those services and from
 * whatever allocator setAllocator stored. getInfoModel and getSettingModel each ask extension
 * providers for the project's device family first. If no provider yields a result, they fall back
 * to an RZA2-specific class or the default class. Each object is built once and reused, so call
 * order matters: setAllocator should come before the first factory creation.
 */
package com.velrator.smc.tools.pins.model;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.rz.RzModelInfo;
import com.velrator.smc.tools.pins.model.setting.IModelSettingProvider;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;
import com.velrator.smc.tools.pins.model.setting.rz.RzModelSetting;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.utility.ExtensionUtil;

import java.io.IOException;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * A factory for creating Model objects.
 *
 */
public class ModelFactory {

    /** The project. */
    private ISMCProject project;

    /** The allocator. */
    private IPinAllocator allocator;

    /** The pin factory. */
    private PinFactory pinFactory;

    /** The model info. */
    private ModelInfo modelInfo;

    /** The model setting. */
    private ModelSetting modelSetting;

    /** The pin info svc entry. */
    private IPinInformationServiceEntry pinInfoSvcEntry;

    /** The peripheral info service. */
    private IPeripheralInformationService peripheralInfoService;

    /**
     * Instantiates a new model factory.
     *
     * @param project the project
     */
    public ModelFactory(ISMCProject project) {
        this.project = project;
        // The per-project pin-information entry is resolved once here and passed to every model
        // object this factory builds.
        IPinInformationService pinInfoService = PAPlugin.getDefault().getService(IPinInformationService.class);
        this.pinInfoSvcEntry = pinInfoService.getServiceEntry(project);
        this.peripheralInfoService = PAPlugin.getDefault().getService(IPeripheralInformationService.class);
    }

    /**
     * Gets the pin factory.
     *
     * @return the pin factory
     */
    public PinFactory getPinFactory() {

        // Lazy creation captures the allocator field as it is at this moment, possibly null; a
        // later setAllocator does not reach a factory that already exists.
        if (pinFactory == null) {
            IPinService pinService = PAPlugin.getDefault().getService(IPinService.class);
            IPinServiceEntry pinServiceEntry = pinService.getServiceEntry(project);
            pinFactory = new PinFactory(project, pinInfoSvcEntry, pinServiceEntry, allocator);
        }
        return pinFactory;
    }

    /**
     * Gets the info model.
     *
     * @return the info model
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public ModelInfo getInfoModel() throws IOException {
        // Built only once; whichever branch produces modelInfo, the same instance is returned on
        // every later call.
        if (modelInfo == null) {
            String familyName = PlatformInfoUtil.getFamilyName(project);
            IConfigurationElement[] elementList = Platform.getExtensionRegistry().getConfigurationElementsFor(
                    "com.velrator.smc.tools.pins.modelInfoProvider"); //$NON-NLS-1$

            // A null provider skips the element. Each non-null provider overwrites modelInfo, so
            // the last one in registry order wins even if it returns null, and in that case the
            // built-in fallback below applies.
            for (IConfigurationElement element : elementList) {

                IModelInfoProvider modelInfoProvider = (IModelInfoProvider) ExtensionUtil
                        .getExecutableExtensionWithDeviceFamily(element, "modelInfoProviderInstance", familyName); //$NON-NLS-1$

                if (modelInfoProvider != null) {
                    modelInfo = modelInfoProvider.getModelInfo(project, getPinFactory(), pinInfoSvcEntry,
                            peripheralInfoService);
                }
            }

            // An extension result is cached and returned without consulting the RZA2 check.
            if (modelInfo != null) {
                return modelInfo;
            }

            // Fallback when no extension produced a model: the RZA2 device family gets its own
            // subclass, and every other device gets the base ModelInfo.
            if (PlatformInfoUtil.isDeviceForRZA2(project)) {
                // RZA2 Specific Handler
                modelInfo = new RzModelInfo(project, getPinFactory(), pinInfoSvcEntry, peripheralInfoService);
            } else {
                modelInfo = new ModelInfo(project, getPinFactory(), pinInfoSvcEntry, peripheralInfoService);
            }
        }
        return modelInfo;
    }

    /**
     * Gets the setting model.
     *
     * @return the setting model
     */
    public ModelSetting getSettingModel() {

        // Same caching and extension-then-fallback scheme as getInfoModel, for the setting model.
        if (modelSetting == null) {
            String familyName = PlatformInfoUtil.getFamilyName(project);
            IConfigurationElement[] elementList = Platform.getExtensionRegistry().getConfigurationElementsFor(
                    "com.velrator.smc.tools.pins.modelSettingProvider"); //$NON-NLS-1$
            for (IConfigurationElement element : elementList) {
                IModelSettingProvider modelsettingProvider = (IModelSettingProvider) ExtensionUtil
                        .getExecutableExtensionWithDeviceFamily(element, "modelSettingProviderInstance", familyName); //$NON-NLS-1$
                if (modelsettingProvider != null) {

                    // Passes the pinFactory field as it stands rather than calling getPinFactory.
                    // The setting model receives a factory only if getPinFactory or getInfoModel
                    // has already run.
                    modelSetting = modelsettingProvider.getModelSetting(project, pinFactory);
                }

            }
            if (modelSetting != null) {
                return modelSetting;
            }
            if (PlatformInfoUtil.isDeviceForRZA2(project)) {
                // RZA2 Specific Handler
                modelSetting = new RzModelSetting(project, pinFactory);
            } else {
                modelSetting = new ModelSetting(project, pinFactory);
            }
        }

        return modelSetting;
    }

    /**
     * Sets the allocator.
     *
     * @param pinAllocator the new allocator
     */
    public void setAllocator(IPinAllocator pinAllocator) {

        // Only a PinFactory created after this call sees the new allocator.
        this.allocator = pinAllocator;
    }
}
