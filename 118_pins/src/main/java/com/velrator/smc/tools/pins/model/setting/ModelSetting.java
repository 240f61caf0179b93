/*
 * Keeps the pin settings and function settings of one project in two caches that fill on demand,
 * and moves them to and from a "Pins" Memento tree. The factory creates each setting the first
 * time it is asked for, and each new function setting is also bound to the one shared
 * PinAllocatorSource. Saving walks the function cache first to build a map from allocated pin to
 * function id, then uses that map when writing each pin. Loading rebuilds the same map from
 * "pinItem" children before it restores the "extendedItem" children.
 */
package com.velrator.smc.tools.pins.model.setting;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.model.PinFactory;
import com.velrator.smc.tools.pins.model.info.AlternatePfcItem;
import com.velrator.smc.tools.pins.model.info.VoltageItem;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class ModelSetting {

    /**
     * Keyed by pin number and filled on demand by getPinSetting and getPinNumSetting, which share
     * it.
     */
    protected Map<String, PinSettingBase> pinSettingMap;
    /**
     * Keyed by the function name passed to getFunSetting; deserialize passes the name it resolved
     * through the allocator.
     */
    protected Map<String, FunSettingBase> funSettingMap;
    protected PinFactory factory;
    /**
     * Every function setting created here is both constructed with this source and registered on
     * it with addBinding.
     */
    private PinAllocatorSource pinSource;
    private ISMCProject project;
    private static final String ATTRIB_VOLTAGE = "voltage";

    public ModelSetting(ISMCProject ismcProject, PinFactory factory) {
        this.project = ismcProject;
        this.factory = factory;
        pinSource = new PinAllocatorSource();
        pinSettingMap = new HashMap<String, PinSettingBase>();
        funSettingMap = new HashMap<String, FunSettingBase>();
    }

    public Map<String, PinSettingBase> getPinSettingMap() {
        return pinSettingMap;
    }

    public Map<String, FunSettingBase> getFunSettingMap() {
        return funSettingMap;
    }

    public PinSettingBase getPinSetting(String pinNum) {
        // get pin setting from cache
        if (pinSettingMap.containsKey(pinNum)) {
            return pinSettingMap.get(pinNum);
        }

        PinSettingBase pin = factory.getPinSetting(pinNum);
        pinSettingMap.put(pinNum, pin);
        return pin;
    }

    public FunSettingBase getFunSetting(String funName) {
        // get fun info from cache
        if (funSettingMap.containsKey(funName)) {
            return funSettingMap.get(funName);
        }

        // create the fun setting and bind it to the allocator source
        FunSettingBase fun = factory.getFunSetting(funName, pinSource);
        // Binding happens once per name, because later calls return the cached entry before they
        // reach this point.
        pinSource.addBinding(fun);

        funSettingMap.put(funName, fun);
        return fun;
    }

    /**
     * Same cached lookup as getPinSetting on the same map, so both return the same instance for a
     * pin number.
     */
    public PinSettingBase getPinNumSetting(String pinNum) {
        // get pin setting from cache
        if (pinSettingMap.containsKey(pinNum)) {
            return pinSettingMap.get(pinNum);
        }

        PinSettingBase pin = factory.getPinSetting(pinNum);
        pinSettingMap.put(pinNum, pin);
        return pin;
    }

    public Memento serialize(Memento memento) {
        if (memento == null) {
            // A fresh root carries the id "Pins" that deserialize checks for, plus a version
            // string. A memento passed in keeps its children, which the loops below look up by id
            // and pass back for rewriting.
            memento = new Memento("tool", "Pins"); //$NON-NLS-1$
            memento.putString("version", "1.0.1.0"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Maps allocated pin number to function id; for example, a function allocated to pin "A1"
        // adds A1 -> that function's id. It must be complete before the pin loop reads it.
        Map<String, String> allocatedMap = new HashMap<String, String>();

        addFspInfo(memento);

        // add pin setting
        for (FunSettingBase funSet : funSettingMap.values()) {
            Memento child = memento.getChild("pinItem", funSet.getId());
            if (funSet instanceof LockedFunSetting) {
                // A locked function is written even when it is not effective, and any function
                // that already had a "pinItem" child is rewritten so the stored data follows the
                // current state.
                if (((LockedFunSetting)funSet).getisLocked() || funSet.getEffective() || child != null) {
                    memento.putChild(funSet.serialize(child)); // update
                }
            } else if (funSet.getEffective() || child != null) {
                memento.putChild(funSet.serialize(child)); // update
            }

            // A function that is not effective but has comments is serialized here so its comments
            // reach the memento.
            if (!funSet.getComments().isEmpty() && !funSet.getEffective()) {
                memento.putChild(funSet.serialize(child)); // update
            }

            // Functions whose allocated pin is null or empty are left out of the pin map.
            if (funSet.getAllocatedPin() == null || funSet.getAllocatedPin().isEmpty()) {
                continue;
            }

            // If two functions report the same pin, the later put replaces the earlier id.
            allocatedMap.put(funSet.getAllocatedPin(), funSet.getId());
        }

        for (PinSettingBase pinSet : pinSettingMap.values()) {
            // A pin is written when it has alternate-function data and either its pull-up/down was
            // changed on a pin-mux device or a function is allocated to it. In the first case,
            // with no allocation, the map lookup gives null, and that null becomes the pin's
            // allocated function inside serialize.
            if ((pinSet.hasAltFuncInfo()) && (isUnassignedPinUpdated(pinSet) || allocatedMap.containsKey(pinSet.getPinNum()))) {
                Memento child = memento.getChild("extendedItem", pinSet.getPinNum());
                memento.putChild(pinSet.serialize(child, allocatedMap.get(pinSet.getPinNum())));
            }
            Memento child = memento.getChild("pinnumItem", pinSet.getPinNum());
            // When both values are empty there is nothing to keep, so any "pinnumItem" left from
            // an earlier save is removed.
            if (pinSet.getComments().isEmpty() && pinSet.getSymbolicName().isEmpty()) {
                memento.removeChild("pinnumItem", pinSet.getPinNum());//Remove Comment and Symbolic name, when these two values are empty.
            } else {
                memento.putChild(pinSet.serializeCommentandSymbolic(child));
            }
        }

        for (Map.Entry<String, VoltageItem> item : factory.getVoltageColumnInfo().getVoltageMap().entrySet()) {
            // Only voltage items whose getItemSize exceeds one are stored.
            if (item.getValue().getItemSize() > 1) {
                memento.putChild(serializeVoltageChild(memento, item));
            }
        }

        IPinAllocator allocator = factory.getAllocator();
        // serializePinToolBar is called only when the allocator is an RZPinAllocator; with any
        // other allocator no "pinBarItem" is written.
        if (allocator instanceof RZPinAllocator) {
            Memento child = memento.getChild("pinBarItem", "PinToolbar");
            memento.putChild(((RZPinAllocator) allocator).serializePinToolBar(child));
        }
        return memento;
    }

    private void addFspInfo(Memento memento) {
        String deviceId = PlatformInfoUtil.getDeviceId(project);
        String coreName = PlatformInfoUtil.getCoreName(project);
        // Both values must be non-null; otherwise no "fspInfo" child is written or updated.
        if (deviceId != null && coreName != null) {
            Memento mementoFspInfo = memento.getChild("fspInfo");
            // Reuses a stored "fspInfo" child when there is one, so the new coreName and deviceId
            // go into that same child.
            if (mementoFspInfo == null) {
                mementoFspInfo = new Memento("fspInfo");
            }

            mementoFspInfo.putString("coreName", coreName);//$NON-NLS-1$
            mementoFspInfo.putString("deviceId", deviceId);//$NON-NLS-1$

            memento.putChild(mementoFspInfo);

        }
    }

    private boolean isUnassignedPinUpdated(PinSettingBase pinSet) {
        // Returns true only on pin-mux devices whose reference item exists and reports
        // isPudUpdated, which lets a pin with no allocated function still be saved.
        if (PlatformInfoUtil.isDeviceForPinMux(project)) {
            AlternatePfcItem alternatePfcItem = pinSet.getReferenceFunc();
            if (alternatePfcItem != null && alternatePfcItem.isPudUpdated()) {
                return true;
            }
        }
        return false;
    }

    private Memento serializeVoltageChild(Memento memento, Map.Entry<String, VoltageItem> item) {
        // Looks up the child by the item's id, not by the map key, and creates a new child when
        // none is stored.
        Memento child = memento.getChild("voltageItem", item.getValue().getId());
        if (child == null) {
            child = new Memento("voltageItem", item.getValue().getId());
        }
        child.putString(ATTRIB_VOLTAGE, item.getValue().getVoltage());

        return child;
    }

    public void deserialize(Memento memento) {
        if (memento == null) {
            return;
        }

        // Any other root id is ignored, so the current settings stay unchanged.
        if (!memento.getId().equals("Pins")) {
            return;
        }

        Map<String, String> allocatedMap = new HashMap<String, String>();
        IPinAllocator allocator = factory.getAllocator();
        // Functions are restored first, because the pin loops below need the pin-to-function map
        // built here.
        for (Memento funMemento : memento.getChildren("pinItem")) {
            // The stored id is tried first as a function name, then as a function id. If neither
            // matches, the raw id is used as the name, so getFunSetting still creates and binds a
            // setting for it.
            FunInfoBase funInfo = allocator.getFunInfoByName(funMemento.getId());
            if (funInfo == null) {
                funInfo = allocator.getFunInfoById(funMemento.getId());
            }

            String funcName = funInfo != null ? funInfo.getFunName() : funMemento.getId();

            FunSettingBase funSet = getFunSetting(funcName);
            funSet.deserialize(funMemento);
            if (funSet.getAllocatedPin() == null || funSet.getAllocatedPin().isEmpty()) {
                continue;
            }

            allocatedMap.put(funSet.getAllocatedPin(), funSet.getId());
        }

        // Each pin receives the function id allocated to it, or null when there is none, before
        // its attributes are read, because PinSettingBase chooses its current item from that
        // value.
        for (Memento pinMemento : memento.getChildren("extendedItem")) {
            String pinNum = pinMemento.getId();
            PinSettingBase pinSet = getPinNumSetting(pinNum);
            // Guards against the factory yielding null for a pin number.
            if (pinSet != null) {
                pinSet.deserialize(pinMemento, allocatedMap.get(pinSet.getPinNum()));
            }

        }

        for (Memento pinMemento : memento.getChildren("pinnumItem")) {
            String pinNum = pinMemento.getId();
            PinSettingBase pinSet = getPinNumSetting(pinNum);
            if (pinSet != null) {
                pinSet.deserializeCommentandSymbolic(pinMemento);
            }
        }

        for (Memento voltageMemento : memento.getChildren("voltageItem")) {
            String voltageID = voltageMemento.getId();
            String value = voltageMemento.getString(ATTRIB_VOLTAGE);
            // Voltage ids that are not in the factory's map are skipped.
            if (factory.getVoltageColumnInfo().getVoltageMap().get(voltageID) != null) {
                factory.getVoltageColumnInfo().getVoltageMap().get(voltageID).setVoltage(value);
            }
        }

        if (allocator instanceof RZPinAllocator) {
            for (Memento pinMemento : memento.getChildren("pinBarItem")) {
                ((RZPinAllocator) allocator).deserializePinToolBar(pinMemento);
            }
        }
    }
}
