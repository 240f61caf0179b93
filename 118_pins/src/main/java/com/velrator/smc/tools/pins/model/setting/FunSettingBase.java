/*
 * Holds the settings for one pin function: the pin and group it is allocated to, its defaults,
 * direction, status, operation mode, comments and software-use flag. The constructor looks up the
 * named function in the pin information service and passes its Id to the inherited setFunctionId.
 * allocatePin records the pin, updates the function's allocation in the service entry and switches
 * the inherited effective flag. serialize and deserialize round-trip the full state through a
 * Memento, encoding pin and group as "pin$group", while portingTo and portingFrom carry a smaller
 * subset.
 */
package com.velrator.smc.tools.pins.model.setting;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.AbstractPinBinding;
import com.velrator.smc.service.pin.IAllocateFeature;
import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.util.PinStatus;

import java.util.Collection;

public class FunSettingBase extends AbstractPinBinding {
    private static final String PIN_STATUS = "status";
    private static final String PIN_DIRECTION = "direction";
    public static final String PIN_ALLOCATION = "allocation";
    public static final String PIN_COMMENTS = "comments";
    public static final String PIN_OPMODE = "operationMode";
    public static final String PIN_ISUSEDBYSOFTWARE = "isUsedBySoftware";

    /**
     * This is null when no function in the service entry has the constructor's name; getId and
     * getFunName then return "" and allocatePin skips the service update.
     */
    private IPinFunction pinFun;
    private String allocatedPin;
    private String defaultPin;
    /**
     * allocatedGroup and defaultGroup may be null, and their getters return "" in that case.
     */
    private String allocatedGroup;
    private String defaultGroup;
    /**
     * Backs the operation mode; it starts null, and deserialize replaces it only with a non-empty
     * value.
     */
    private String operationGroup;
    private int funStatus;
    private PinDir funIO;
    private IPinInformationServiceEntry pinInfoSvcEntry;
    private String defaultPinNum;
    private String comments;
    private String remark;
    private boolean isUsedBySoftware;

    public FunSettingBase(String funName, IPinInformationServiceEntry svcEntry, IPinServiceEntry pinServiceEntry) {
        pinInfoSvcEntry = svcEntry;
        Collection<IPinFunction> pinFuns = pinInfoSvcEntry.getFuns();
        // The loop does not stop at the first match, so if several functions share the name, the
        // last one in iteration order is used.
        for (IPinFunction fun : pinFuns) {
            if (fun.getName().equals(funName)) {
                pinFun = fun;
            }
        }

        // Pins start empty, the direction None, the status the PinStatus default and comments
        // empty, so a fresh setting reads as unallocated.
        allocatedPin = "";
        defaultPin = "";
        this.funIO = PinDir.None;
        this.funStatus = PinStatus.Default.value();
        this.comments = "";
        this.remark = "";
        this.isUsedBySoftware = false;

        if (pinFun != null) {
            setFunctionId(pinFun.getId());
        }

        // This is called last, after the function Id has been set on the binding.
        initialize(pinServiceEntry);
    }

    public String getId() {
        if (pinFun != null) {
            return pinFun.getId();
        } else {
            return "";
        }
    }

    public String getFunName() {
        if (pinFun != null) {
            return pinFun.getName();
        } else {
            return "";
        }
    }

    public String getAllocatedPin() {
        return allocatedPin;
    }

    public String getDefaultPin() {
        return defaultPin;
    }

    public void setDefaultPin(String defaultPin, String defaultGroup) {
        this.defaultPin = defaultPin;
        this.defaultGroup = defaultGroup;
    }

    public String getAllocatedGroup() {
        if (allocatedGroup == null) {
            return "";
        }
        return allocatedGroup;
    }

    public String getDefaultGroup() {
        if (defaultGroup == null) {
            return "";
        }
        return defaultGroup;
    }

    public String getOperationMode() {
        return operationGroup;
    }

    public void setOperationMode(String operationGroup) {
        this.operationGroup = operationGroup;
    }

    public void allocatePin(String allocatedPin, String group) {
        this.allocatedPin = allocatedPin;
        this.allocatedGroup = group;
        if (pinFun != null) {
            Collection<IPinInformation> pinInfos = pinInfoSvcEntry.getPins();

            // This stays "" when no pin in the service entry has this number, so setPinAllocate
            // receives "" for an unknown pin number.
            String pinId = "";
            for (IPinInformation pin : pinInfos) {
                if (pin.getNumber().equals(allocatedPin)) {
                    pinId = allocatedPin;
                    break;
                }
            }
            pinFun.setPinAllocate(pinId);
        }

        // allocatedPin must not be null, or isEmpty throws. An empty pin marks the binding
        // ineffective and resets the direction to None; a non-empty pin marks it effective even
        // when it matched no known pin number.
        if (allocatedPin.isEmpty()) {
            setEffective(false);
            setFunIO(PinDir.None);
        } else {
            setEffective(true);
        }
    }

    public void allocatePin(String allocatedPin) {
        // Splits a serialized "pin$group" value: "P5$G1" calls allocatePin("P5", "G1"), and
        // "a$b$c" uses only the first two parts. "P5$" or "$" yields fewer than two parts and
        // leaves the allocation unchanged.
        if (allocatedPin.contains("$")) {
            String[] str = allocatedPin.split("\\$");
            if (str.length > 1) {
                allocatePin(str[0], str[1]);
            }
        } else {
            allocatePin(allocatedPin, "");
        }
    }

    public int getFunStatus() {
        return funStatus;
    }

    public void setFunStatus(int funStatus) {
        this.funStatus = funStatus;
    }

    public PinDir getFunIO() {
        return funIO;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        if (comments == null) {
            this.comments = "";
        } else {
            this.comments = comments;
        }
    }

    public void setFunIO(PinDir funIO) {
        this.funIO = funIO;
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Returns the inherited source for PinAllocatorSource and a new, empty IAllocateFeature on
        // each call for that interface. Any other type gives null.
        if (adapter == PinAllocatorSource.class) {
            return (T) getSource();
        }

        if (adapter == IAllocateFeature.class) {
            return (T) new IAllocateFeature() {
            };
        }

        return null;
    }

    public Memento serialize(Memento memento) {
        if (memento == null) {
            // With no memento supplied, a new "pinItem" memento named after the function is
            // created and returned; portingTo does the same.
            memento = new Memento("pinItem", this.getFunName());
        }
        // The group suffix is written only when a group is present, which matches what
        // allocatePin(String) splits when the value is read back.
        if ((allocatedGroup != null) && (!allocatedGroup.isEmpty())) {
            memento.putString(PIN_ALLOCATION,
                    String.format("%s$%s", this.getAllocatedPin(), this.getAllocatedGroup()));
        } else {
            memento.putString(PIN_ALLOCATION, this.getAllocatedPin());
        }
        // The direction is stored by its enum name so that deserialize can restore it with
        // PinDir.valueOf.
        memento.putString(PIN_DIRECTION, this.getFunIO().toString());
        memento.putInteger(PIN_STATUS, this.getFunStatus());
        memento.putString(PIN_COMMENTS, this.getComments());
        memento.putString(PIN_OPMODE, this.getOperationMode());
        if (isUsedBySoftware) {
            memento.putString(PIN_ISUSEDBYSOFTWARE, "true");
        } else {
            memento.putString(PIN_ISUSEDBYSOFTWARE, "false");
        }

        return memento;
    }

    public void deserialize(Memento memento) {
        // The allocation is applied before the direction because allocatePin resets the direction
        // to None for an empty pin; the saved direction restored afterwards then wins. A null
        // allocation value throws NullPointerException.
        this.allocatePin(memento.getString(PIN_ALLOCATION));

        String text = memento.getString(PIN_DIRECTION);
        // valueOf throws IllegalArgumentException for a name that is not a PinDir constant and
        // NullPointerException for null.
        this.setFunIO(PinDir.valueOf(text));

        this.setFunStatus(memento.getInteger(PIN_STATUS));
        this.setComments(memento.getString(PIN_COMMENTS));
        String operationMode = memento.getString(PIN_OPMODE);
        if (operationMode != null && !(operationMode.isEmpty())) {
            this.setOperationMode(operationMode);
        }

        // Any value other than the exact string "true", including null, clears the flag.
        if ("true".equals(memento.getString(PIN_ISUSEDBYSOFTWARE))) {
            this.setIsUsedBySoftware(true);
        } else {
            this.setIsUsedBySoftware(false);
        }
    }

    /**
     * Writes only the direction, status and software-use flag; allocation, comments and operation
     * mode are not included.
     */
    public Memento portingTo(Memento memento) {
        if (memento == null) {
            memento = new Memento("pinItem", this.getFunName());
        }
        memento.putString(PIN_DIRECTION, this.getFunIO().toString());
        memento.putInteger(PIN_STATUS, this.getFunStatus());

        if (isUsedBySoftware) {
            memento.putString(PIN_ISUSEDBYSOFTWARE, "true");
        } else {
            memento.putString(PIN_ISUSEDBYSOFTWARE, "false");
        }

        return memento;
    }

    public void portingFrom(Memento memento) {
        // Assigns the raw allocation string without calling allocatePin, so no "$" group split
        // happens. Neither the function's service allocation nor the effective flag is updated.
        this.allocatedPin = memento.getString(PIN_ALLOCATION);

        String text = memento.getString(PIN_DIRECTION);
        this.setFunIO(PinDir.valueOf(text));

        this.setFunStatus(memento.getInteger(PIN_STATUS));

        if ("true".equals(memento.getString(PIN_ISUSEDBYSOFTWARE))) {
            this.setIsUsedBySoftware(true);
        } else {
            this.setIsUsedBySoftware(false);
        }
    }

    public String getDefaultPinNum() {
        return this.defaultPinNum;
    }

    public void setDefaultPinNum(String defaultPinNum) {
        this.defaultPinNum = defaultPinNum;
    }

    public void setIOonPin(IPinIO.IODirection ioDirection) {
        if (ioDirection != null) {
            if (IPinIO.IODirection.I.equals(ioDirection)) {
                funIO = PinDir.I;
            } else if (IPinIO.IODirection.O.equals(ioDirection)) {
                funIO = PinDir.O;
            } else {
                funIO = PinDir.IO;
            }
        }
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsUsedBySoftware(boolean set) {
        this.isUsedBySoftware = set;
    }

    public IPinInformationServiceEntry getIPinInformationServiceEntry() {
        return pinInfoSvcEntry;
    }
}
