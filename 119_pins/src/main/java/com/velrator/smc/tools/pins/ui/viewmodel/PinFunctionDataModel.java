/*
 * Builds the per-function models for the pin function view from the allocator's function info
 * table, and holds each model both in a list and in a map keyed by function name. For each
 * function, a pin UI model provider registered for the project's device family may supply the
 * model. Otherwise an RZ grouping model or a default assigned model is created. Both collections
 * are filled once in the constructor, and the getters hand them out as they are.
 */
package com.velrator.smc.tools.pins.ui.viewmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.extend.rzg.ExtendedPinFunctionModel;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.ui.IPinUIModelProvider;
import com.velrator.smc.tools.pins.ui.pinmodel.AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.utility.ExtensionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Class for providing Data Model for Pin Function View
 */
public class PinFunctionDataModel {
    protected IPinAllocator allocator;

    private Map<String, PinFunctionModel> pinFunctionMap;
    private List<PinFunctionModel> funList;

    /**
     * Constructor to create data model for PinFunction view.
     * @param allocator - IPinAllocator instance
     */
    public PinFunctionDataModel(IPinAllocator allocator) {
        this.allocator = allocator;
        pinFunctionMap = new HashMap<String, PinFunctionModel>();
        funList = new ArrayList<PinFunctionModel>();
        // The family name is resolved once so that only providers for this project's device family
        // are created from the registry elements.
        String familyName = PlatformInfoUtil.getFamilyName(allocator.getProject());
        for (FunInfoBase funInfo : allocator.getModelInfo().getFunInfoIdMap().values()) {
            PinFunctionModel extensionModel = null;

            IConfigurationElement[] elementList = Platform.getExtensionRegistry().getConfigurationElementsFor(
                    "com.velrator.smc.tools.pins.ui.pinUIModelProvider");
            // Every registered element is tried and each non-null provider overwrites
            // extensionModel, so the last provider found decides; if that provider returns null,
            // the function falls back to the built-in models below.
            for (IConfigurationElement element : elementList) {
                 IPinUIModelProvider pinUIModelProvider = (IPinUIModelProvider) ExtensionUtil.getExecutableExtensionWithDeviceFamily(
                            element, "pinUIModelProviderInstance", familyName);
                if (pinUIModelProvider != null) {
                    extensionModel = pinUIModelProvider.getAssignedPinFunctionModel(allocator, funInfo.getId());
                }
            }
            if (extensionModel != null) {
                funList.add(extensionModel);
                // Models are built from the function id but stored under the function name, so two
                // functions with the same name both stay in the list while the map keeps only the
                // later one.
                pinFunctionMap.put(funInfo.getFunName(), extensionModel);
            } else {
                if (PlatformInfoUtil.isRzGroupingDevice(allocator.getProject())) {
                    ExtendedPinFunctionModel model = new ExtendedPinFunctionModel(allocator,
                            funInfo.getId());
                    funList.add(model);
                    pinFunctionMap.put(funInfo.getFunName(), model);
                } else {
                    PinFunctionModel model = new AssignedPinFunctionModel(allocator, funInfo.getId());
                    funList.add(model);
                    pinFunctionMap.put(funInfo.getFunName(), model);
                }
            }
        }
    }

    /**
     * Returns the list of pin function model
     * @return funList - List of PinFunctionModel
     */
    public List<PinFunctionModel> getData() {
        // Returns the live list rather than a copy, so changes made by callers show in this data
        // model.
        return this.funList;
    }

    /**
     * Returns the HashMap of pin function model
     * @return pinFunctionMap - HashMap of PinFunctionModel
     */
    public Map<String, PinFunctionModel> getPinFunctionModelMap() {
        return this.pinFunctionMap;
    }
}
