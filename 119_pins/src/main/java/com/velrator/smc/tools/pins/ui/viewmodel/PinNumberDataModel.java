/*
 * Builds the per-pin models for the pin number view, one for each entry in the allocator's pin
 * info table, and keeps them in a list and in a map keyed by pin number. A pin UI model provider
 * registered for the project's device family is asked first. When it yields no model, device
 * checks on the project choose a family-specific model or the base PinNumberModel. Both
 * collections are filled only in the constructor, and the getters return them directly.
 */
package com.velrator.smc.tools.pins.ui.viewmodel;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.extend.rh850.Rh850PinNumberModel;
import com.velrator.smc.tools.pins.extend.rzg.ExtendedPinNumberModel;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.ui.IPinUIModelProvider;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.pinmodel.rcargen4.RcarGen4PinNumberModel;
import com.velrator.smc.tools.pins.ui.pinmodel.rz.RzPinNumberModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.pins.utility.ExtensionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Class for providing Data Model for Pin Number View
 */
public class PinNumberDataModel {
    protected IPinAllocator allocator;

    private Map<String, PinNumberModel> pinNumberMap;
    private List<PinNumberModel> pinList;

    /**
     * Constructor for create data model to Pin Number view.
     * @param allocator - IPinAllocator instance
     */
    public PinNumberDataModel(IPinAllocator allocator) {
        this.allocator = allocator;
        pinNumberMap = new HashMap<String, PinNumberModel>();
        String familyName = PlatformInfoUtil.getFamilyName(allocator.getProject());

        pinList = new ArrayList<PinNumberModel>();
        for (PinInfoBase pinInfo : allocator.getModelInfo().getPinInfoIdMap().values()) {
            PinNumberModel model = null;
            // The registry is queried again for each pin, so every pin goes through the same set
            // of provider elements.
            IConfigurationElement[] elementList = Platform.getExtensionRegistry().getConfigurationElementsFor(
                    "com.velrator.smc.tools.pins.ui.pinUIModelProvider");
            // Each non-null provider overwrites model, so the last provider found wins; a null
            // from that last one sends the pin to the fallback chain below.
            for (IConfigurationElement element : elementList) {
                 IPinUIModelProvider pinUIModelProvider = (IPinUIModelProvider) ExtensionUtil.getExecutableExtensionWithDeviceFamily(
                            element, "pinUIModelProviderInstance", familyName);
                if (pinUIModelProvider != null) {
                    model = pinUIModelProvider.getPinNumberModel(allocator, pinInfo.getPinNum());
                }
            }
            // The checks run in a fixed order and the first match wins, so a project for which
            // several checks hold gets the earliest model in the chain; the final else means a
            // model is always created before it is stored.
            if (model == null) {
                if (PlatformInfoUtil.isDeviceForRZA2(allocator.getProject())) {
                    model = new RzPinNumberModel(allocator, pinInfo.getPinNum());
                } else if (PlatformInfoUtil.isRzGroupingDevice(allocator.getProject())) {
                    model = new ExtendedPinNumberModel(allocator, pinInfo.getPinNum());
                } else if (PlatformInfoUtil.isDeviceForRH850(allocator.getProject())) {
                    model = new Rh850PinNumberModel(allocator, pinInfo.getPinNum());
                } else if (PlatformInfoUtil.isDeviceForRCarGen4(allocator.getProject()) ||
                        PlatformInfoUtil.isDeviceForRCarGen4Adas(allocator.getProject())) {
                    model = new RcarGen4PinNumberModel(allocator, pinInfo.getPinNum());
                } else {
                    model = new PinNumberModel(allocator, pinInfo.getPinNum());
                }
            }
            pinList.add(model);
            // The list and the map share the same model instance for each pin, so an update
            // through either is seen through the other. A repeated pin number keeps only the last
            // model in the map but leaves both in the list.
            pinNumberMap.put(pinInfo.getPinNum(), model);
        }
    }

    /**
     * Returns the list of pin number model
     * @return pinList - List of PinNumberModel
     */
    public List<PinNumberModel> getData() {
        return this.pinList;
    }

    /**
     * Returns the HashMap of pin number model
     * @return pinNumberMap - HashMap of PinNumberModel
     */
    public Map<String, PinNumberModel> getPinNumberMap() {
        // Returns the live map rather than a copy, so lookups see the same models that the list
        // holds.
        return this.pinNumberMap;
    }
}
