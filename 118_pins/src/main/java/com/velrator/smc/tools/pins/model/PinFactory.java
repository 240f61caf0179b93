package com.velrator.smc.tools.pins.model;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.AltFunctionInfo;
import com.velrator.smc.tools.pins.model.info.PackageType;
import com.velrator.smc.tools.pins.model.info.PinGroupInfo;
import com.velrator.smc.tools.pins.model.info.VoltageFunctionInfo;
import com.velrator.smc.tools.pins.model.info.pin.BgaPinInfo;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.LockedFunSetting;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.model.setting.rcargen4.RcarGen4PinSettingBase;
import com.velrator.smc.tools.pins.model.setting.rz.RzPinSettingBase;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.utility.ExtensionUtil;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * A factory for creating Pin objects.
 *
 */
public class PinFactory {

    /** The project. */
    private ISMCProject project;

    /** The pin info svc entry. */
    private IPinInformationServiceEntry pinInfoSvcEntry;

    /** the pin service Entry */
    private IPinServiceEntry pinServiceEntry;

    /** The pkg type. */
    private PackageType pkgType;

    /** The pin group info. */
    private PinGroupInfo pinGroupInfo;

    /** The alt func info. */
    private AltFunctionInfo altFuncInfo;

    /** The voltage func info. */
    private VoltageFunctionInfo voltageFuncInfo;

    /** The allocator. */
    private IPinAllocator allocator;

    /**
     * Instantiates a new pin factory.
     *
     * @param project                 the project
     * @param pinInfoSvcEntry         the pin info svc entry
     * @param pinServiceEntry         the pin service entry
     * @param allocator               the allocator
     */
    public PinFactory(ISMCProject project, IPinInformationServiceEntry pinInfoSvcEntry,
            IPinServiceEntry pinServiceEntry, IPinAllocator allocator) {
        // The allocator may be null here, because ModelFactory passes its field even if
        // setAllocator was never called.
        this.project = project;
        this.pinInfoSvcEntry = pinInfoSvcEntry;
        this.pinServiceEntry = pinServiceEntry;
        this.allocator = allocator;
    }

    /**
     * Sets the package.
     *
     * @param pkg the new package
     */
    public void setPackage(PackageType pkg) {
        // Changes only what later getPinInfo calls build. Pin infos already created keep their
        // class.
        this.pkgType = pkg;
    }

    /**
     * Gets the pin info.
     *
     * @param pinId the pin id
     * @return the pin info
     */
    public PinInfoBase getPinInfo(String pinId) {
        // package type value 1 denotes a BGA package
        if ((pkgType != null) && (pkgType.value() == 1)) {
            // The pin group info is passed as is and is null until setPinGroupInfo is called. A
            // null package type falls back to the plain PinInfoBase below.
            return new BgaPinInfo(this.pinGroupInfo, pinInfoSvcEntry.getPin(pinId));
        }

        return new PinInfoBase(this.pinGroupInfo, pinInfoSvcEntry.getPin(pinId));
    }

    /**
     * Gets the fun info.
     *
     * @param funId the fun id
     * @return the fun info
     */
    public FunInfoBase getFunInfo(String funId) {

        // The extension registry is scanned on every call, with no caching.
        String familyName = PlatformInfoUtil.getFamilyName(project);
        FunInfoBase extensionFunInfo = null;
        IConfigurationElement[] elementList = Platform.getExtensionRegistry().getConfigurationElementsFor(
                "com.velrator.smc.tools.pins.modelInfoProvider"); //$NON-NLS-1$
        // Each matching provider overwrites extensionFunInfo, even with null, so the last matching
        // provider wins.
        for (IConfigurationElement element : elementList) {

            IModelInfoProvider modelInfoProvider = (IModelInfoProvider) ExtensionUtil
                    .getExecutableExtensionWithDeviceFamily(element, "modelInfoProviderInstance", familyName); //$NON-NLS-1$

            if (modelInfoProvider != null) {
                extensionFunInfo = modelInfoProvider.getFunInfo(pinInfoSvcEntry.getFun(funId));
            }
        }

        // The built-in FunInfoBase is used only when no provider returned a result.
        if (extensionFunInfo != null) {
            return extensionFunInfo;
        }

        return new FunInfoBase(pinInfoSvcEntry.getFun(funId));
    }

    /**
     * Gets the pin setting.
     *
     * @param pinNum the pin number
     * @return the pin setting
     */
    public PinSettingBase getPinSetting(String pinNum) {
        // RZA2 is checked first. RCar Gen4 and Gen4 ADAS share one setting class. altFuncInfo is
        // null until setPinExtendedColumnInfo is called.
        if (PlatformInfoUtil.isDeviceForRZA2(project)) {
            return new RzPinSettingBase(pinNum, altFuncInfo, allocator);
        } else if (PlatformInfoUtil.isDeviceForRCarGen4(project) || PlatformInfoUtil.isDeviceForRCarGen4Adas(project)) {
            return new RcarGen4PinSettingBase(pinNum, altFuncInfo, allocator);
        } else {
            return new PinSettingBase(pinNum, altFuncInfo, allocator);
        }
    }

    /**
     * Gets the fun setting.
     *
     * @param funName the fun name
     * @param source the pin source this setting belonged to
     * @return the fun setting
     */
    public FunSettingBase getFunSetting(String funName, IPinSource source) {
        FunSettingBase fun = null;
        // Pin-mux devices get an editable setting. All other devices get a LockedFunSetting.
        if (PlatformInfoUtil.isDeviceForPinMux(project)) {
            fun = new FunSettingBase(funName, pinInfoSvcEntry, pinServiceEntry);
        } else {
            fun = new LockedFunSetting(funName, pinInfoSvcEntry, pinServiceEntry);
        }
        // The source is set before the binding is registered, so the service entry never holds
        // this setting without its source. Each call adds a new binding, even for a function name
        // seen before.
        fun.setSource(source);
        pinServiceEntry.addBinding(fun);
        return fun;
    }

    /**
     * Sets the pin group info.
     *
     * @param pinGroup the new pin group info
     */
    public void setPinGroupInfo(PinGroupInfo pinGroup) {
        this.pinGroupInfo = pinGroup;
    }

    /**
     * Sets the pin extended column info.
     *
     * @param info the new pin extended column info
     */
    public void setPinExtendedColumnInfo(AltFunctionInfo info) {
        this.altFuncInfo = info;
    }

    /**
     * Gets the voltage column info.
     *
     * @return the voltage column info
     */
    public VoltageFunctionInfo getVoltageColumnInfo() {

        return this.voltageFuncInfo;
    }

    /**
     * Sets the voltage column info.
     *
     * @param voltageFunction the new voltage column info
     */
    public void setVoltageColumnInfo(VoltageFunctionInfo voltageFunction) {
        this.voltageFuncInfo = voltageFunction;
    }

    /**
     * Gets the allocator.
     *
     * @return the allocator
     */
    public IPinAllocator getAllocator() {
        return allocator;
    }
}
