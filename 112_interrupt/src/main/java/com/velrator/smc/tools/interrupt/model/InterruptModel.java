/*
 * Builds and indexes the set of interrupt items for a project from device interrupt information,
 * and holds the editing state shared by those items. updateOriginalInterrupt clears the indexes
 * and chooses one of six item classes for each RH850 interrupt: plain, multi-core or single, each
 * as a single-function or a group item. It registers each item by function ID and by vector
 * number. It also records handler names and function names by interrupt ID. The items write back
 * into the handler-name map through setInterruptHandlerName, which updates only IDs already
 * registered here. A file source for code generation is created lazily through getAdapter.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptInformation;
import com.velrator.smc.device.rh850.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.code.InterruptFileSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;

public class InterruptModel implements IAdaptable {

    /**
     * Function ID to item; a group item is stored under every function ID it contains, so the same
     * item can appear several times as a value.
     */
    private Map<String, IInterruptItem> originalInterruptMapList = new LinkedHashMap<String, IInterruptItem>();
    /**
     * Vector number string to item; a later item with the same number replaces the earlier one but
     * keeps the earlier insertion position.
     */
    private Map<String, IInterruptItem> originalInterruptByVectNumList = new LinkedHashMap<String, IInterruptItem>();
    /**
     * Key to the bindings recorded for it; setCgUsedFunctionsBindingByKey only adds absent keys,
     * and updateCgUsedFunctionsBindingByKey only extends sets already present.
     */
    private Map<String, Set<IInterruptBinding>> cgUsedFunctions = new HashMap<String, Set<IInterruptBinding>>();
    /**
     * Item to the binding paired with it, collected until clearAddInterruptInformations is called.
     */
    private Map<IInterruptItem, IInterruptBinding> addInterruptInformations = new HashMap<IInterruptItem, IInterruptBinding>();
    private boolean isChangeResource = false;

    // Keep the interruptController
    private InterruptController interruptController;

    private IFileSource fileSource;
    // interrupt ID -> interrupt handler name
    private Map<String, String> interruptHandlerNameList = new LinkedHashMap<String, String>();
    // interrupt ID -> interrupt function name
    private Map<String, String> interruptNameList = new LinkedHashMap<String, String>();

    public InterruptModel(InterruptController interruptController) {
        this.interruptController = interruptController;
    }

    /**
     *
     * @return InterruptController
     */
    public InterruptController getInterruptController() {
        return this.interruptController;
    }

    public boolean isChangeResource() {
        return isChangeResource;
    }

    public void setChangeResource(boolean isChangeResource) {
        this.isChangeResource = isChangeResource;
    }

    public void clearInterruptByVectNumList() {
        this.originalInterruptByVectNumList.clear();
    }

    public Map<String, Set<IInterruptBinding>> getCgUsedFunctions() {
        return this.cgUsedFunctions;
    }

    public Set<IInterruptBinding> getCgUsedFunctionsByKey(String key) {
        return this.cgUsedFunctions.get(key);
    }

    /**
     * @param key
     */
    public void removeCgUsedFunctionsByKey(String key) {
        if (this.cgUsedFunctions.containsKey(key)) {
            this.cgUsedFunctions.remove(key);
        }
    }

    /**
     * @param key
     */
    public void updateCgUsedFunctionsBindingByKey(String key, IInterruptBinding interruptBinding) {
        // An unknown key is ignored rather than creating a new set, and the binding is added into
        // the stored set object itself.
        if (this.cgUsedFunctions.containsKey(key)) {
            Set<IInterruptBinding> bindings = this.cgUsedFunctions.get(key);
            bindings.add(interruptBinding);
        }
    }

    public void setCgUsedFunctionsBindingByKey(String key, Set<IInterruptBinding> interruptBindings) {
        // The first set stored under a key wins; later calls for the same key are ignored until
        // the key is removed or the model is rebuilt.
        if (!this.cgUsedFunctions.containsKey(key)) {
            this.cgUsedFunctions.put(key, interruptBindings);
        }
    }

    public Set<String> getOriginalAllInterruptKey() {
        // Returns a copy in a HashSet, so changes to it do not touch the map and the map's
        // insertion order is not kept.
        Set<String> data = new HashSet<String>();
        for (Map.Entry<String, IInterruptItem> one : this.originalInterruptMapList.entrySet()) {
            data.add(one.getKey());
        }
        return data;
    }

    public void updateOriginalInterrupt(Collection<IInterruptInformation> interrupts) {
        // The function-ID, vector-number and binding maps are emptied before rebuilding, while the
        // handler-name and function-name maps are only added to or overwritten.
        this.originalInterruptByVectNumList.clear();
        this.originalInterruptMapList.clear();
        this.cgUsedFunctions.clear();

        IInterruptFunction interruptFunc;
        HashSet<String> vectorNumberList = new HashSet<String>();

        for (IInterruptInformation interruptInfo : interrupts) {
            Collection<IInterruptFunction> normal = InterruptModelAdapter.getNormalFunctions(interruptInfo);
            // Only RH850 information with a non-null list of normal functions produces an item;
            // anything else is skipped.
            if (normal != null && interruptInfo instanceof IRH850InterruptInformation) {
                IRH850InterruptInformation rhInformation = (IRH850InterruptInformation) interruptInfo;

                interruptFunc = (IInterruptFunction) (normal.toArray())[0];

                //Initialize InterruptItem
                if (rhInformation.getCPUSupport() == null) {
                    if (normal.size() == 1) {
                        InterruptItem interrupt = new InterruptItem(interruptController, interruptInfo);
                        this.updateNormalInterrupt(vectorNumberList, interruptFunc, interrupt);
                    } else {
                        GroupInterruptItem interrupt = new GroupInterruptItem(interruptController, interruptInfo);
                        this.updateNormalGroupInterrupt(vectorNumberList, normal, interrupt);
                    }
                } else {
                    if ("Multi".equals(rhInformation.getSupportFunction())) {
                        if (normal.size() == 1) {
                            MultiCoreInterruptItem interrupt = new MultiCoreInterruptItem(interruptController, interruptInfo);
                            this.updateNormalInterrupt(vectorNumberList, interruptFunc, interrupt);
                        } else {
                            MultiCoreGroupInterruptItem interrupt = new MultiCoreGroupInterruptItem(interruptController, interruptInfo);
                            this.updateNormalGroupInterrupt(vectorNumberList, normal, interrupt);
                        }
                    } else {
                        if (normal.size() == 1) {
                            SingleInterruptItem interrupt = new SingleInterruptItem(interruptController, interruptInfo);
                            this.updateNormalInterrupt(vectorNumberList, interruptFunc, interrupt);
                        } else {
                            SingleGroupInterruptItem interrupt = new SingleGroupInterruptItem(interruptController, interruptInfo);
                            this.updateNormalGroupInterrupt(vectorNumberList, normal, interrupt);
                        }
                    }
                }
            }
        }
    }

    private void updateNormalInterrupt(HashSet<String> vectorNumberList, IInterruptFunction normal, InterruptItem interrupt) {
        if (normal != null) {
            if(InterruptConstants.DEBUG){
                Activator.log("Normal:  " + normal.getId() + "-" + normal.getName() + "-" + normal.getAllocate().getNumber());
            }

            // The function must be attached before the getNumber, getInterruptId and
            // getInterruptHanderName calls below, because they read it without a null check.
            interrupt.setInterruptType(InterruptType.NORMAL);
            interrupt.setInterruptFunc(normal);
            interrupt.setInterruptFunName(normal.getName());
            interrupt.setInterruptFunId(normal.getId());

            interrupt.setTriggerDescription(InterruptModelAdapter.getTriggerDescription(normal));

            if (normal.getAllocate() != null) {
                // Seeds funNumber from the allocation; getNumber recomputes the same value later
                // whenever an allocation is present.
                String funNumber = String.valueOf(Integer.valueOf(normal.getAllocate().getNumber()));
                interrupt.setFunNumber(funNumber);
                interrupt.setExceptionSourceCode(InterruptModelAdapter.getOsExceptionSourceCode(normal.getAllocate()));

                // CPU support is copied only when there is an allocation and the item is a
                // multi-core kind.
                if (interrupt instanceof IMultiCoreInterruptItem) {
                    IMultiCoreInterruptItem interruptItem = (IMultiCoreInterruptItem) interrupt;
                    interruptItem.setCPUSupport(InterruptModelAdapter.getCPUSupport(normal.getAllocate()));
                }
            }

            this.originalInterruptMapList.put(normal.getId(), interrupt);

            vectorNumberList.add(interrupt.getNumber());
            this.originalInterruptByVectNumList.put(interrupt.getNumber(), interrupt);

            // A new item is not yet in use, so getInterruptHanderName yields the default eiint
            // name; the model update inside that call finds no existing key here, so this put is
            // what first registers it.
            this.interruptHandlerNameList.put(interrupt.getInterruptId(), interrupt.getInterruptHanderName());

            this.interruptNameList.put(interrupt.getInterruptId(), interrupt.getInterruptFunName());
        }
    }

    private void updateNormalGroupInterrupt(HashSet<String> vectorNumberList, Collection<IInterruptFunction> normal, GroupInterruptItem interrupt) {


        // The first function of the group supplies the allocation data for the exception source
        // code and the CPU support.
        IInterruptFunction interruptFunc = (IInterruptFunction) (normal.toArray())[0];
        if (normal != null) {
            if(InterruptConstants.DEBUG){
                Activator.log("Normal:  " + interruptFunc.getId() + "-" + interruptFunc.getName() + "-" + interruptFunc.getAllocate().getNumber());
            }
            // The group's function items are set up here, and the loop below reads them to
            // register each function ID.
            interrupt.setInterruptFuncs(normal);
            interrupt.setInterruptType(InterruptType.NORMAL);

            if (interruptFunc.getAllocate() != null) {
                interrupt.setExceptionSourceCode(InterruptModelAdapter.getOsExceptionSourceCode(interruptFunc.getAllocate()));

                if (interrupt instanceof IMultiCoreInterruptItem) {
                    IMultiCoreInterruptItem interruptItem = (IMultiCoreInterruptItem) interrupt;
                    interruptItem.setCPUSupport(InterruptModelAdapter.getCPUSupport(interruptFunc.getAllocate()));
                }
            }

            vectorNumberList.add(interrupt.getNumber());
            this.originalInterruptByVectNumList.put(interrupt.getNumber(), interrupt);
            //map every function ID of the group to the group item
            for(FunctionsItem item : interrupt.getFunctionItems()){
                this.originalInterruptMapList.put(item.getFunctionId(), interrupt);
            }

            // Group items get a handler-name entry but no entry in interruptNameList.
            this.interruptHandlerNameList.put(interrupt.getInterruptId(), interrupt.getInterruptHanderName());
        }
    }

    public Map<String, IInterruptItem> getOriginalInterruptMapList() {
        return this.originalInterruptMapList;
    }

    public IInterruptItem getOriginalInterruptByFunId(String key) {
        if (this.originalInterruptMapList.containsKey(key)) {
            return this.originalInterruptMapList.get(key);
        }
        return null;
    }

    public Map<String, IInterruptItem> getOriginalInterruptByVectNumList() {
        return this.originalInterruptByVectNumList;
    }

    public IInterruptItem getOriginalInterruptByVectNum(String key) {
        if (this.originalInterruptByVectNumList.containsKey(key)) {
            return this.originalInterruptByVectNumList.get(key);
        }
        return null;
    }

    public List<IInterruptItem> getOriginalInterruptList() {
        List<IInterruptItem> originalInterruptList = new ArrayList<IInterruptItem>();
        for (Map.Entry<String, IInterruptItem> one : this.originalInterruptMapList.entrySet()) {
            // Removes the repeated entries that groups create, keeping first-seen order; null
            // values are skipped.
            if (one.getValue() != null && !originalInterruptList.contains(one.getValue())) {
                originalInterruptList.add(one.getValue());
            }
        }
        return originalInterruptList;
    }

    public void addInterruptInformations(IInterruptItem interrupt, IInterruptBinding interruptBinding) {
        this.addInterruptInformations.put(interrupt, interruptBinding);
    }

    public void clearAddInterruptInformations() {
        this.addInterruptInformations.clear();
    }

    public boolean isSupportMultiCore() {
        return this.interruptController.isSupportMultiCore();
    }

    public Map<IInterruptItem, IInterruptBinding> getAddInterruptInformations() {
        return this.addInterruptInformations;
    }

    public IInterruptItem getInterruptByFuncId(String functionId) {
        // An empty ID returns null without a lookup.
        if (functionId.isEmpty()) {
            return null;
        }
        return this.originalInterruptMapList.get(functionId);
    }

    /*
     * Get interrupt allocated number from the usage Interrupt
     */
    public String getInterruptAllocatedNumber(InterruptItem interrupt) {
        // Returns "" when the function has no allocation; otherwise it returns the allocated
        // number converted the same way as InterruptItem.getNumber.
        String funNumber = "";
        if (interrupt.getInterruptFunc().getAllocate() != null) {
            funNumber = String.valueOf(Integer.valueOf(interrupt.getInterruptFunc().getAllocate().getNumber()));
        }
        return funNumber;
    }

    public Map<String, String> getInterruptHandlerNameList() {
        return this.interruptHandlerNameList;
    }

    public void setInterruptHandlerName(String newInterruptId , String newHandlerName) {
        // Only IDs already registered are updated; an entry whose stored value is null is removed
        // by compute instead of receiving the new name.
        if (this.interruptHandlerNameList.containsKey(newInterruptId)) {
                this.interruptHandlerNameList.compute(newInterruptId,(k, v) -> (v != null) ? newHandlerName : null);
        }
    }

    public String getInterruptName(String key) {
        if (this.interruptNameList.containsKey(key)) {
            return this.interruptNameList.get(key);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapter) {
        // The file source is created on the first request and then reused; every other adapter
        // type returns null.
        if (adapter == IFileSource.class) {
            if (this.fileSource == null) {
                this.fileSource = new InterruptFileSource(this);
            }
            return (T) this.fileSource;
        }
        return null;
    }

}
