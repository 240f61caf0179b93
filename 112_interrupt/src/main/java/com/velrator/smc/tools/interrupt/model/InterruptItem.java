/*
 * Holds the editor-side state of one interrupt vector backed by a single interrupt function, and
 * writes that state to and reads it from a Memento. Number, interrupt ID and priority are read
 * live from the function's allocation and from the effective bindings, and the latest values are
 * cached in fields. The handler name is derived on each call to getInterruptHanderName from the
 * in-use state, the effective bindings and the flags. Each time it changes, it is pushed into the
 * controller's InterruptModel, keyed by the cached interruptId. setInterruptFunc must run before
 * getNumber, getInterruptId or getInterruptHanderName, which dereference the function without a
 * null check.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.device.rh850.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.code.DeviceItemType;
import com.velrator.smc.tools.interrupt.internal.model.InterruptUtility;
import com.velrator.smc.tools.interrupt.international.Messages;

import java.util.Set;

public class InterruptItem implements IInterruptItem {

    /**
     * Protected so subclasses can read it; getNumber overwrites it when an allocation exists and
     * otherwise returns whatever setFunNumber last stored.
     */
    protected String funNumber;

    private InterruptType type;

    private boolean inUsed = false;
    private boolean isFiltered = false;
    private boolean isOsManagedInterrupt = false;

    private IInterruptFunction interruptFunc;
    protected Set<IInterruptBinding> iInterruptBindings;

    private String triggerDescription;
    private String exceptionSourceCode;

    private String funName;
    private String funId;
    private String interruptId = null;

    /**
     * Fallback priority returned by getPriority when no effective binding supplies one.
     */
    private int priority = 15;
    private String interruptHandlerName = null;
    /**
     * Set to true when the current handler name comes from an effective binding or a restored
     * flag; while it is true and isOccupy is false, the not-in-use branch of
     * getInterruptHanderName leaves the name alone.
     */
    private boolean interruptHandlerNameFlag = false;

    private boolean isGenerateEntity = true;
    private boolean isGenerateFunction = false;
    /**
     * Marks that the handler name was taken from a binding, so the name is reset to the default
     * once the item is no longer in use, even though the flag is true.
     */
    private boolean isOccupy = false;

    // Keep the interruptController
    private InterruptController interruptController;
    // Keep the interruptInformation
    private IInterruptInformation interruptInformation;

    /**
     * The controller must be non-null, because setInterruptHanderName reaches the model through
     * it.
     */
    public InterruptItem(InterruptController interruptController, IInterruptInformation interruptInformation) {
        this.interruptController = interruptController;
        this.interruptInformation = interruptInformation;
    }

    /**
     * @return the interruptController
     */
    @Override
    public InterruptController getController() {
        return this.interruptController;
    }

    /**
     * @return the interruptInformation
     */
    @Override
    public IInterruptInformation getInformation() {
        return this.interruptInformation;
    }

    public String getInterruptFunId() {
        return this.funId;
    }

    public void setInterruptFunId(String funId) {
        this.funId = funId;
    }

    public IInterruptFunction getInterruptFunc() {
        return interruptFunc;
    }

    @Override
    public Set<IInterruptBinding> getInterruptBindings() {
        return iInterruptBindings;
    }

    @Override
    public String getInterruptId() {
        // Caches the allocation's ID in interruptId; with no allocation, or if the lookup throws,
        // the previously cached value (initially null) is returned, and setInterruptHanderName
        // also keys on that cached value.
        if (interruptFunc.getAllocate() != null) {
            try {
                interruptId = interruptFunc.getAllocate().getId();
            } catch (Exception e) {
                InterruptUtility.logException(e, "GetInterruptId is failed");
            }
        }
        return interruptId;
    }

    public InterruptType getInterruptType() {
        return type;
    }

    public void setInterruptType(InterruptType type) {
        this.type = type;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    public void setFiltered(boolean isFiltered) {
        this.isFiltered = isFiltered;
    }

    @Override
    public boolean isOsManageInterrupt() {
        return isOsManagedInterrupt;
    }

    @Override
    public void setOsManagementInterrupt(boolean isOsManagementInterrupt) {
        this.isOsManagedInterrupt = isOsManagementInterrupt;
    }

    @Override
    public boolean isInUsed() {
        return inUsed;
    }

    @Override
    public void setInUsed(boolean inUsed) {
        this.inUsed = inUsed;
    }

    @Override
    public String getNumber() {
        // The allocated number is passed through Integer.valueOf and back to a String; if that
        // throws, the exception is logged and the previous funNumber is returned.
        if (interruptFunc.getAllocate() != null) {
            try {
                funNumber = String.valueOf(Integer.valueOf(interruptFunc.getAllocate().getNumber()));
            } catch (Exception e) {
                Activator.logException(e);
            }
        }

        return funNumber;
    }

    @Override
    public String getExceptionSourceCode() {
        return exceptionSourceCode;
    }

    @Override
    public String getTriggerDescription() {
        return triggerDescription;
    }

    @Override
    public String getInterruptFunName() {
        return funName;
    }

    public void setInterruptFunName(String funName) {
        this.funName = funName;
    }

    @Override
    public void setInterruptBindings(Set<IInterruptBinding> iInterruptBindings) {
        this.iInterruptBindings = iInterruptBindings;
    }

    public String getPeripheralName() {
        return InterruptModelAdapter.getPeripheralName(interruptFunc);
    }

    @Override
    public Integer getPriority() {
        // The first effective binding that adapts to IInterruptPriority wins and its value is
        // cached in priority; which binding counts as first depends on the iteration order of the
        // set.
        if (iInterruptBindings != null && !iInterruptBindings.isEmpty()) {
            for (IInterruptBinding one : iInterruptBindings) {
                if (one.getEffective()) {
                    IInterruptPriority interruptpriority =  one.getAdapter(IInterruptPriority.class);
                    if (interruptpriority != null) {
                        priority = interruptpriority.getPriority();
                        break;
                    }
                }
            }
        }

        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
        // The value is stored locally and pushed only to effective bindings whose priority
        // differs, so ineffective bindings keep their own priority.
        if (iInterruptBindings != null && !iInterruptBindings.isEmpty()) {
            for (IInterruptBinding one : iInterruptBindings) {
                IInterruptPriority interruptpriority =  one.getAdapter(IInterruptPriority.class);
                if(interruptpriority != null) {
                    if (interruptpriority.getPriority() != priority && one.getEffective()) {
                        interruptpriority.setPriority(priority);
                    }
                }
            }
        }
    }

    public void setFunNumber(String number) {
        this.funNumber = number;
    }

    public void setTriggerDescription(String triggerDescription) {
        this.triggerDescription = triggerDescription;
    }

    public void setExceptionSourceCode(String exceptionCode) {
        this.exceptionSourceCode = exceptionCode;
    }

    @Override
    public String getISRFunction() {
        return null;
    }

    public void setInterruptFunc(IInterruptFunction interruptFunc) {
        this.interruptFunc = interruptFunc;
    }

    @Override
    public void serializeCurrentItem(Memento memento) {
        //Add the item to memento.
        Memento currentItem = serializeCurrentItem();
        memento.putChild(currentItem);
    }

    /**
     * Keyed by function ID; calling getPriority and getInterruptHanderName here refreshes those
     * cached fields, and the handler-name call can also update the model's handler-name map as a
     * side effect.
     */
    protected Memento serializeCurrentItem() {
        Memento currentItem;
        currentItem = new Memento("Item", getInterruptFunId());
        currentItem.putInteger("priority", getPriority());
        currentItem.putBoolean("oSManagementInterrupt", isOsManageInterrupt());
        currentItem.putString("interruptHandlerName", getInterruptHanderName());
        currentItem.putBoolean("interruptHandlerFlag", isInterruptHandlerNameFlag());
        currentItem.putBoolean("generateEntity", isGenerateEntity());
        currentItem.putBoolean("generateFunction", isGenerateFunction());
        return currentItem;
    }

    @Override
    public void fullSerializeCurrentItem(Memento memento) {
        //Add the item to memento.
        Memento currentItem = serializeCurrentItem();
        // The full form adds the vector number, the joined function names and the in-use state on
        // top of the base fields.
        currentItem.putString("number", getNumber());

        currentItem.putString("functionName", buildFunctionName());
        currentItem.putBoolean("checked", isInUsed());

        memento.putChild(currentItem);
    }

    /**
     * Joins all function names of the interrupt information with "/" and drops the trailing
     * separator; functions A and B give "A/B", and no functions give "".
     */
    private String buildFunctionName() {
        StringBuilder functionNameBuilder = new StringBuilder();
        for (IInterruptFunction interruptFunction : interruptInformation.getFunctions()) {
            functionNameBuilder.append(interruptFunction.getName());
            functionNameBuilder.append("/");
        }
        if (functionNameBuilder.length() > 0) {
            functionNameBuilder.setLength(functionNameBuilder.length() - 1);
        }

        return functionNameBuilder.toString();
    }

    @Override
    public void deserializeCurrentItem(Memento memento) {
        Boolean osManaged = memento.getBoolean("oSManagementInterrupt");
        Integer priority = memento.getInteger("priority");
        String interruptHanderName = memento.getString("interruptHandlerName");
        Boolean interruptHandlerFlag = memento.getBoolean("interruptHandlerFlag");
        Boolean isEntityGenerate = memento.getBoolean("generateEntity");
        Boolean isFunctionGenerate = memento.getBoolean("generateFunction");

        // Only NORMAL items restore saved settings; for any other type the memento is read but
        // ignored.
        if (getInterruptType() == InterruptType.NORMAL) {
            setPriority(priority);
            setOsManagementInterrupt(osManaged);
            // An empty saved handler name resets the flags to their defaults (name flag false,
            // entity true, function false), so the default name can be regenerated later.
            if ("".equals(interruptHanderName)) {
                interruptHandlerFlag = false;
                isEntityGenerate = true;
                isFunctionGenerate = false;
            }
            setInterruptHanderName(interruptHanderName, interruptHandlerFlag);
            setInterruptHandlerNameFlag(interruptHandlerFlag);
            setGenerateEntity(isEntityGenerate);
            setGenerateFunction(isFunctionGenerate);
        }
    }

    @Override
    public String getInterruptHanderName() {
        // While the item is in use, each effective binding for this function ID sets the name with
        // flag true; if several match, the last one iterated wins.
        if (inUsed) {
            for (IInterruptBinding one : iInterruptBindings) {
                if (one.getFunctionId().equals(funId)) {
                    if (one.getEffective()) {
                        IInterruptHandler interrupthandler = one.getAdapter(IInterruptHandler.class);
                        setInterruptHanderName(interrupthandler.getHandler(), true);
                        isOccupy = true;
                        isGenerateEntity = true;
                    }
                }
            }
            // Multi-core items get "_pe" plus the device-group string appended to the current name
            // whenever that string is not "" and the name does not already end with it.
            if (this instanceof MultiCoreInterruptItem) {
                String SpecialDeviceGroup = JudgementSupport.getInstance().JudgeSpecialDeviceGroup(interruptController.getISMCProject());

                if (SpecialDeviceGroup != "") {
                    // With a group string G the suffix is "_peG"; the endsWith check keeps
                    // repeated calls from appending it twice.
                    String peSuffix = "_pe" + SpecialDeviceGroup;
                    if (interruptHandlerName == null || !interruptHandlerName.endsWith(peSuffix)) {
                        setInterruptHanderName(interruptHandlerName + peSuffix, true);
                    }
                    isOccupy = true;
                    isGenerateEntity = true;
                }
            }
        } else {
            // A name that is not in use is reset to "eiint" plus the interrupt ID (ID 12 gives
            // eiint12) only when it was not user-set or was taken from a binding; isOccupy is
            // cleared so that later calls keep this default.
            if (!interruptHandlerNameFlag || isOccupy) {
                setInterruptHanderName("eiint" + getInterruptId(), false);
                isOccupy = false;
                isGenerateEntity = true;
            }
        }

        return interruptHandlerName;
    }

    @Override
    public void setInterruptHanderName(String interruptHanderName, boolean flag) {
        interruptHandlerName = interruptHanderName;
        interruptHandlerNameFlag = flag;
        // The model updates only IDs it already holds, so during the model's first registration
        // this call changes nothing until the model stores the name itself.
        interruptController.getInterruptModel().setInterruptHandlerName(interruptId, interruptHandlerName);
    }

    @Override
    public boolean isGenerateEntity() {
        return isGenerateEntity;
    }

    @Override
    public void setGenerateEntity(boolean isGenerate) {
        isGenerateEntity = isGenerate;
    }

    @Override
    public boolean isGenerateFunction() {
    return isGenerateFunction;
    }

    @Override
    public void setGenerateFunction(boolean isGenerate) {
        isGenerateFunction = isGenerate;
    }

    @Override
    public boolean isInterruptHandlerNameFlag() {
        return interruptHandlerNameFlag;
    }

    @Override
    public void setInterruptHandlerNameFlag(boolean interruptHandlerNameFlag) {
        this.interruptHandlerNameFlag = interruptHandlerNameFlag;
    }

    @Override
    public boolean setInterruptColor() {
    String deviceGroupName = PlatformUtility.getPlatform(interruptController.getISMCProject()).getGroup();
        // The platform's device group is mapped to a type value and converted to an int, which
        // serves as the universe size for the status check.
        int universe = Integer.valueOf(DeviceItemType.getType(deviceGroupName));

        String errorMessage = InterruptStatus.getInterruptStatus(interruptHandlerNameFlag, interruptHandlerName, interruptController, getInterruptId(), universe, interruptController.getISMCProject());
        // An empty status string means no problem; any other status makes this return true.
        if (errorMessage.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String setInterruptErrorMessage() {
        String deviceGroupName = PlatformUtility.getPlatform(interruptController.getISMCProject()).getGroup();
        int universe = Integer.valueOf(DeviceItemType.getType(deviceGroupName));

        String errorMessage = InterruptStatus.getInterruptStatus(interruptHandlerNameFlag, interruptHandlerName, interruptController, getInterruptId(), universe, interruptController.getISMCProject());
        if (errorMessage.equals("Empty")) {
            return Messages.bind(Messages.InterruptProblem_PleaseCheck, interruptId) + " " + Messages.InterruptProblem_Empty;
        } else if (errorMessage.equals("Number")) {
            return Messages.bind(Messages.InterruptProblem_PleaseCheck, interruptId) + " " + Messages.InterruptProblem_Number;
        } else if (errorMessage.equals("Invalid")) {
            return Messages.bind(Messages.InterruptProblem_PleaseCheck, interruptId) + " " + Messages.InterruptProblem_Invalid;
        } else if (errorMessage.equals("eiintm")) {
            // The eiintm message reports the range upper bound as universe minus one, so a
            // universe of 8 shows 7.
            return Messages.bind(Messages.InterruptProblem_PleaseCheck, interruptId) + " " + Messages.bind(Messages.InterruptProblem_eiintm, interruptId, Integer.valueOf(universe - 1));
        } else if (errorMessage.contains("Duplicate")) {
            // Takes the text after the first "+" as the list of conflicting IDs, so "Duplicate+X"
            // yields "X"; with no "+", indexOf gives -1 and the whole status string is used.
            String repeatIdList = errorMessage.substring(errorMessage.indexOf("+") + 1);
            return Messages.bind(Messages.InterruptProblem_PleaseCheck, repeatIdList) + " " + Messages.InterruptProblem_Duplicate;
        }
        return "";
    }
}
