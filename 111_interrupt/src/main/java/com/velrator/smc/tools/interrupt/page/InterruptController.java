/*
 * Keeps an interrupt model in step with the project's interrupt bindings and saves and restores
 * its settings. The controller creates one InterruptModel and shares it with a binding helper and
 * a fast-interrupt helper. initData fills the model from the device's interrupt information and a
 * per-device XML of dynamic defaults, then restores the fast interrupt, priorities and dynamic
 * vector assignments from a memento; saveCurrentSetting writes them back. Listeners added per
 * binding turn priority, multiple-interrupt and effective changes into updates of used flags and
 * priorities, and priority changes are copied to other interrupts on the same priority register.
 */
package com.velrator.smc.tools.interrupt.page;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.common.utility.XmlParser;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptBindingEffectiveListener;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.IMultipleInterrupt;
import com.velrator.smc.service.interrupt.IMultipleInterruptListener;
import com.velrator.smc.service.interrupt.IPriorityListener;
import com.velrator.smc.service.interrupt.InterruptBindingEffectiveEvent;
import com.velrator.smc.service.interrupt.MultipleInterruptChangedEvent;
import com.velrator.smc.service.interrupt.PriorityChangedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.code.InterruptFileSource;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.DeviceType;
import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptDynamicDefault;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.InterruptModelAdapter;
import com.velrator.smc.tools.interrupt.model.InterruptType;
import com.velrator.smc.tools.interrupt.util.IInterruptInformationProvider;
import com.velrator.smc.tools.interrupt.util.Utils;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;

/**
 * To manage the interrupt model
 *
 */
public class InterruptController implements IAdaptable, IGlobalSource
{

    /**
     * Single model instance for the controller's lifetime; both helpers receive this same object
     * in the constructor, so their changes are seen here.
     */
    private InterruptModel interruptModel;

    private FastInterruptHelper fastInterruptHelper;

    private InterruptBindingHelper interruptBindingHelper;

    /**
     * Used to look up the interrupt information, interrupt, problem and platform services for this
     * project.
     */
    private ISMCProject project;
    
    /**
     * Created on the first IFileSource adapter request and returned on every later request.
     */
    private IFileSource fileSource;

    public InterruptController(ISMCProject project)
    {
        this.project = project;
        // The model must exist before the helpers, since each helper is built around it; the
        // binding helper also gets this controller.
        interruptModel = new InterruptModel();
        interruptBindingHelper = new InterruptBindingHelper(this, interruptModel);
        fastInterruptHelper = new FastInterruptHelper(interruptModel);
    }

    public FastInterruptHelper getFastInterruptHelper()
    {
        return fastInterruptHelper;
    }

    public InterruptBindingHelper getInterruptBindingHelper()
    {
        return interruptBindingHelper;
    }

    public void saveCurrentSetting(Memento rootMemento)
    {
        // Reuses the existing "tool/Interrupt" child if present, otherwise creates and attaches
        // one.
        Memento memento = rootMemento.getChild("tool", "Interrupt"); //$NON-NLS-1$ //$NON-NLS-2$
        if (memento == null)
        {
            memento = new Memento("tool", "Interrupt"); //$NON-NLS-1$ //$NON-NLS-2$
            rootMemento.putChild(memento);
        }
        // Clears earlier items so that entries for interrupts that no longer qualify are not left
        // behind.
        memento.cleanChildren();
        String fastInterrupt = fastInterruptHelper.getFastInterruptVectNum();
        // A vector number of "0" means no fast interrupt is set, so the three fast-interrupt items
        // are written only for another value.
        if (!"0".equals(fastInterrupt)) //$NON-NLS-1$
        {
            Memento childitem = new Memento("Item", "fastInterrupt"); //$NON-NLS-1$ //$NON-NLS-2$
            memento.putChild(childitem);
            childitem.putString("value", fastInterrupt); //$NON-NLS-1$
            childitem = new Memento("Item", "fastInterruptVectId");//$NON-NLS-1$ //$NON-NLS-2$
            memento.putChild(childitem);
            childitem.putString("value", fastInterruptHelper.getCurFastInterruptVectId()); //$NON-NLS-1$
            childitem = new Memento("Item", "fastInterruptFuncId");//$NON-NLS-1$ //$NON-NLS-2$
            memento.putChild(childitem);
            childitem.putString("value", fastInterruptHelper.getCurFastInterruptFuncId()); //$NON-NLS-1$
        }
        // One item per original interrupt, keyed by vector number; the item id depends on type:
        // the assigned function id for DYNAMIC, the function name for GROUP, the function id for
        // NORMAL, and nothing is written for other types.
        for (Map.Entry<String, Interrupt> one : interruptModel.getOriginalInterruptByVectNumList().entrySet())
        {
            if (one.getValue().getInterruptType()== InterruptType.DYNAMIC)
            {
                String assignedName = one.getValue().getDynamicAssignName();
                // "defaultVect" is written only for a dynamic host with an assigned function; on
                // load, an item with no saved vector is treated as waiting for allocation.
                if (assignedName != null)
                {
                    Memento childitem = new Memento("Item", one.getValue().getInterruptFunc().getId()); //$NON-NLS-1$
                    childitem.putString("defaultVect", one.getKey()); //$NON-NLS-1$
                    childitem.putInteger("priority", one.getValue().getPriority()); //$NON-NLS-1$
                    mementoAddMigrationReportInfo(childitem, one.getValue(), one.getKey());
                    memento.putChild(childitem);
                }
                else
                {
                    Memento childitem = new Memento("Item", one.getValue().getInterruptFunc().getId()); //$NON-NLS-1$
                    childitem.putInteger("priority", one.getValue().getPriority()); //$NON-NLS-1$
                    mementoAddMigrationReportInfo(childitem,one.getValue(), one.getKey());
                    memento.putChild(childitem);
                }
            }
            else if (one.getValue().getInterruptType() == InterruptType.GROUP)
            {
                Memento childitem = new Memento("Item", one.getValue().getFunName()); //$NON-NLS-1$
                childitem.putInteger("priority", one.getValue().getPriority()); //$NON-NLS-1$
                mementoAddMigrationReportInfo(childitem,one.getValue(), one.getKey());
                memento.putChild(childitem);
            }
            else if (one.getValue().getInterruptType() == InterruptType.NORMAL)
            {
                Memento childitem = new Memento("Item", one.getValue().getInterruptFunId()); //$NON-NLS-1$
                childitem.putInteger("priority", one.getValue().getPriority()); //$NON-NLS-1$
                mementoAddMigrationReportInfo(childitem,one.getValue(), one.getKey());
                memento.putChild(childitem);
            }
        }
    }

    /**
     * initData
     * 
     * @param rootMemento
     */
    public void initData(Memento rootMemento)
    {
        // The model is filled from device information and the XML defaults first, because the
        // restore below looks up vectors and dynamic functions in it.
        interruptModel.updateOriginalInterrupt(Utils.getInterruptInformationServiceEntry(project).getInterrupts());
        initDynamicDefaultDataFromXml();
        Memento memento = rootMemento.getChild("tool", "Interrupt"); //$NON-NLS-1$ //$NON-NLS-2$
        if (memento != null)
        {
            Memento child = memento.getChild("Item", "fastInterrupt"); //$NON-NLS-1$ //$NON-NLS-2$
            if (child != null)
            {
                fastInterruptHelper.setFastInterruptByVectorNumber(child.getString("value")); //$NON-NLS-1$
            }
            child = memento.getChild("Item", "fastInterruptVectId");//$NON-NLS-1$ //$NON-NLS-2$
            if (child != null)
            {
                fastInterruptHelper.setOldFastInterruptVectId(child.getString("value")); //$NON-NLS-1$
            }
            child = memento.getChild("Item", "fastInterruptFuncId");//$NON-NLS-1$ //$NON-NLS-2$
            if (child != null)
            {
                fastInterruptHelper.setOldFastInterruptFuncId(child.getString("value")); //$NON-NLS-1$
            }
            initInterruptDefaultDataFromFramework(memento);
        }
        else
        {
            // With no saved settings, every dynamic allocation listed in the XML is applied (no
            // items are excluded).
            updateDynamicAllocationFromXML(null);
        }
    }

    private void initInterruptDefaultDataFromFramework(Memento memento)
    {
        List<Interrupt> needToAssignedDynamicInterrupts = new ArrayList<Interrupt>();
        Set<String> oldHandledItems = new HashSet<String>();
        for (Memento one : memento.getChildren())
        {
            // Fast-interrupt items were handled by initData and carry no priority or vector, so
            // they are skipped here.
            if (one.getId().equals("fastInterrupt") || one.getId().equals("fastInterruptVectId") //$NON-NLS-1$ //$NON-NLS-2$
                    || one.getId().equals("fastInterruptFuncId")) //$NON-NLS-1$
            {
                // do nothing
            }
            else
            {
                String intNum = one.getString("defaultVect"); //$NON-NLS-1$
                Integer priority = one.getInteger("priority"); //$NON-NLS-1$
                String intName = one.getId();
                // Every saved id is recorded so that the XML pass at the end will not override
                // what the user had saved.
                oldHandledItems.add(intName);
                Interrupt interrupt = interruptModel.getInterruptByFuncId(intName);
                IInterruptFunction intFunct = interruptModel.getDynamicInterruptByFuncId(intName);
                // A saved NORMAL or GROUP interrupt only regains its priority; its vector is fixed
                // by the device.
                if (interrupt != null
                        && (interrupt.getInterruptType() == InterruptType.NORMAL || interrupt.getInterruptType() == InterruptType.GROUP))
                {
                    interrupt.setPriority(priority);
                }
                else if (interrupt == null && intFunct != null)
                {
                    // handle dynamic interrupt
                    // if it's empty,should waiting allocation after new
                    if (intNum == null || intNum.isEmpty())
                    {
                        Interrupt temp = new Interrupt();
                        temp.setPriority(priority);
                        temp.setInterruptFunId(intName);
                        temp.setFunNumber(intNum);
                        needToAssignedDynamicInterrupts.add(temp);
                    }
                    else
                    {
                        Interrupt dynamicHost = interruptModel.getOriginalInterruptByVectNum(intNum);
                        // If the saved vector is missing or was already claimed by an earlier item,
                        // this item is queued and goes through default and auto allocation.
                        if (dynamicHost == null || dynamicHost.getDynamicAssignName() != null)
                        {
                            Interrupt temp = new Interrupt();
                            temp.setPriority(priority);
                            temp.setInterruptFunId(intName);
                            temp.setFunNumber(intNum);
                            needToAssignedDynamicInterrupts.add(temp);
                        }
                        else
                        {
                            // Claims the saved host: the host takes the function's name, the
                            // function and the saved priority, and the function records the vector
                            // as its allocation.
                            IInterruptFunction assignedFunc = interruptModel.getDynamicInterruptByFuncId(intName);
                            dynamicHost.setDynamicAssignName(assignedFunc.getName());
                            dynamicHost.setInterruptFunc(assignedFunc);
                            dynamicHost.setPriority(priority);
                            assignedFunc.setInterruptAllocate(intNum);
                        }
                    }
                }
            }
        }
        // Collects bindings of queued functions whose default host is already taken; these are the
        // candidates for automatic allocation.
        Map<String, Set<IInterruptBinding>> dynamicFunctions = new HashMap<String, Set<IInterruptBinding>>();
        allocateDefaultForDynamicByXml(needToAssignedDynamicInterrupts, dynamicFunctions);
        //handle auto allocation for new added dyanmic interrupt
        handleAutoAllocationForDynamicInterrupt(dynamicFunctions);
        //set the value that still remain in old and not handled
        updateDynamicAllocationFromXML(oldHandledItems);
    }
    
    private void allocateDefaultForDynamicByXml(List<Interrupt> needToAssignedDynamicInterrupts, Map<String, Set<IInterruptBinding>> dynamicFunctions)
    {
        for (Interrupt tempInterrupt : needToAssignedDynamicInterrupts)
        {
            String intName = tempInterrupt.getInterruptFunId();
            // Functions without an XML default vector are skipped and stay unallocated.
            String defaultVectNum = interruptModel.getDefaultVectNumByFunctId(intName);
            if (defaultVectNum == null)
            {
                continue;
            }
            Interrupt dynamicHost = interruptModel.getOriginalInterruptByVectNum(defaultVectNum);
            // If the default host already holds another function, the function's bindings are
            // recorded in dynamicFunctions for automatic allocation, but only when the model has
            // an interrupt for that function id.
            if (dynamicHost.getDynamicAssignName() != null)
            {
                Interrupt temp = interruptModel.getInterruptByFuncId(tempInterrupt.getInterruptFunId());
                if (temp != null)
                {
                    dynamicFunctions.put(tempInterrupt.getInterruptFunId(), temp.getInterruptBindings());
                }
            }
            else
            {
                // The default host is free, so it is claimed with the function and the priority
                // that was saved for it.
                IInterruptFunction assignedFunc = interruptModel.getDynamicInterruptByFuncId(tempInterrupt.getInterruptFunId());
                dynamicHost.setDynamicAssignName(assignedFunc.getName());
                dynamicHost.setInterruptFunc(assignedFunc);
                dynamicHost.setPriority(tempInterrupt.getPriority());
                assignedFunc.setInterruptAllocate(defaultVectNum);
            }
        }
    }

    private void initDynamicDefaultDataFromXml()
    {
        String dirPath = PathUtility.getBundlePath("com.velrator.smc.tools.interrupt", "resource"); //$NON-NLS-1$ //$NON-NLS-2$
        // The path is the bundle's resource folder plus the value of the device type matched from
        // the platform group, followed by "/InterruptInfo.xml".
        String filePath = dirPath + DeviceType.findMatchType(Utils.getPlatform(project).getGroup()).getValue()+"/InterruptInfo.xml"; //$NON-NLS-1$
        try
        {
            File xmlSchema = new File(PathUtility.getBundlePath("com.velrator.smc.tools.interrupt", "resource/InterruptInfo.xsd"));//$NON-NLS-1$ //$NON-NLS-2$
            File xmlFile = new File(filePath);
            // If either the data file or its schema is missing, the dynamic defaults are cleared
            // and nothing is parsed.
            if (!xmlFile.exists() || !xmlSchema.exists())
            {
                interruptModel.setDynamicInterrupt(null);
                return;
            }
            // The XML is validated against the schema while being parsed into
            // InterruptDynamicDefault.
            interruptModel.setDynamicInterrupt(XmlParser.parseXml(xmlFile, xmlSchema, InterruptDynamicDefault.class));
        }
        catch (Exception e)
        {
            // On a parse or I/O failure the exception is logged and the model keeps its previous
            // dynamic defaults.
            Activator.logException(e);
        }
    }

    private void updateDynamicAllocationFromXML(Set<String> exceptItems)
    {
        // Each XML dynamic entry pairs a function id with the vector number held in its value.
        for (Interrupt interrupt : interruptModel.getDynamicInterrupts())
        {
            String intNum = interrupt.getValue();
            String funId = interrupt.getInterruptFunId();
            // Functions that were restored from the saved settings keep that state and are not
            // touched.
            if (exceptItems != null && exceptItems.contains(funId))
            {
                continue;
            }
            // Only entries with a vector and a function id containing '_' after its first
            // character are applied; an id starting with '_' or without one is skipped.
            int pos = (funId.indexOf('_'));
            if (intNum != null && pos > 0)
            {
                Interrupt host = interruptModel.getOriginalInterruptByVectNum(intNum);
                // A host whose own function id was among the saved items is left as saved.
                if (exceptItems != null && host != null && exceptItems.contains(host.getInterruptFunId()))
                {
                    continue;
                }
                IInterruptFunction assignedFunc = interruptModel.getDynamicInterruptByFuncId(funId);
                if (host != null && assignedFunc != null)
                {
                    // Only an unassigned host is filled, so an earlier assignment wins; unlike the
                    // restore path, no priority is set here.
                    if (host.getDynamicAssignName() == null)
                    {
                        host.setDynamicAssignName(assignedFunc.getName());
                        host.setInterruptFunc(assignedFunc);
                        assignedFunc.setInterruptAllocate(intNum);
                    }
                }
            }
        }
    }

    public void loadUsedInterrupts()
    {
        // Walks every function of every device interrupt and registers each of its current
        // bindings; each call attaches new listeners to those bindings.
        Collection<IInterruptInformation> interrupts = Utils.getInterruptInformationServiceEntry(project).getInterrupts();
        for (IInterruptInformation interrupt : interrupts)
        {
            Collection<IInterruptFunction> intfunc = interrupt.getFunctions();
            if (intfunc != null)
            {
                for (IInterruptFunction intfun : intfunc)
                {
                    Collection<IInterruptBinding> binds = Utils.getInterruptServiceEntry(project).getBindings(intfun.getId());
                    for (IInterruptBinding bind : binds)
                    {
                        handleAddedInterruptEvent(bind);
                    }
                }
            }
        }
    }

    private void mementoAddMigrationReportInfo(Memento memento,Interrupt interrupt, String vectorNumber)
    {
        // Also records the current vector, the group children and the used state alongside the
        // saved data.
        memento.putString("currentVect", vectorNumber); //$NON-NLS-1$
        if (interrupt.getInterruptType() == InterruptType.GROUP)
        {
            String childname= ""; //$NON-NLS-1$
            for (GroupInterruptChild groupInterrupt : interrupt.getGroupChild())
            {
                // Children are joined as "<br>index-name"; for example children 0 "A" and 1 "B"
                // give "<br>0-A<br>1-B".
                childname = childname+"<br>"+groupInterrupt.getIndex()+"-"+groupInterrupt.getInterruptFunName();//$NON-NLS-1$//$NON-NLS-2$
            }
            memento.putString("groupchild", childname); //$NON-NLS-1$
        }
        if (interrupt.isInUsed())
        {
            // The used state is stored as the localized text, not as a boolean.
            memento.putString("usedState", Messages.Interrupt_InterruptUsed); //$NON-NLS-1$
        }
        else
        {
            memento.putString("usedState", Messages.Interrupt_InterruptNotUse); //$NON-NLS-1$
        }
    }

    /**
     * Handle auto dynamic allocation for old project when new interrupt function is added.
     * 
     * @param dynamicFunctions
     */
    public void handleAutoAllocationForDynamicInterrupt(Map<String, Set<IInterruptBinding>> dynamicFunctions)
    {
        // Nothing to allocate, so the model's hosts are not scanned.
        if (dynamicFunctions.isEmpty())
        {
            return;
        }
        List<String> dynamicList = new LinkedList<String>();
        for (Map.Entry<String, Set<IInterruptBinding>> one : dynamicFunctions.entrySet())
        {
            // Only functions known as dynamic and still without an allocation are kept; their
            // order follows the HashMap iteration, which is unspecified.
            IInterruptFunction  funct = interruptModel.getDynamicInterruptByFuncId(one.getKey());
            if (funct != null && funct.getAllocate() == null)
            {
                dynamicList.add(one.getKey());
            }
        }
        if (dynamicList.isEmpty())
        {
            return;
        }
        // The index into dynamicList is shared across all hosts, so each host takes at most one
        // function and each function goes to at most one host.
        int index = 0;
        for (Map.Entry<String, Interrupt> one : interruptModel.getOriginalInterruptByVectNumList().entrySet())
        {
            Interrupt host = one.getValue();
            // if it's dynamic host,and is not used,so it can auto allocated
            if ((host.getInterruptType() == InterruptType.DYNAMIC && !host.isInUsed() && host.getInterruptFunc() != null)
                    && InterruptModelAdapter.getType(host.getInterruptFunc()) == InterruptType.HOST)
            {
                index =handleAutoAllocationForDynamicInterrupt(dynamicFunctions, dynamicList, index, host,
                        host.getInterruptFunc());
            }
        }
    }
    
    
    /**
     * @param dynamicFunctions
     * @param dynamicList
     * @param indexNum
     * @param host
     * @param func
     * @return
     */
    private int handleAutoAllocationForDynamicInterrupt(Map<String, Set<IInterruptBinding>> dynamicFunctions, List<String> dynamicList,
            int indexNum, Interrupt host, IInterruptFunction func)
    {
        // Returns the index advanced by one when this host took the function at that index,
        // otherwise unchanged.
        int index = indexNum;
        String allocatedKey = host.getNumber();
        String source = InterruptModelAdapter.getSource(func);
        // The candidate functions are those grouped under the same source as the host's current
        // function.
        Set<String> items = interruptModel.getDynamicInterruptGroupBySource(source);
        // Stops when the host's source has no group or when every queued function has been placed.
        if (items == null || index >= dynamicList.size())
        {
            return index;
        }
        String key = dynamicList.get(index);
        // Only the function at the current index is tried; if it is not in this host's source
        // group, the index does not move and the next host tries the same function.
        if (items.contains(key))
        {
            String assignName = dynamicList.get(index);
            if (assignName.contains("_")) //$NON-NLS-1$
            {
                // For an id with underscores, the name is the second '_'-separated part, e.g.
                // "A_B_C" gives "B".
                assignName = assignName.split("_")[1];//$NON-NLS-1$
            }
            host.setDynamicAssignName(assignName);
            IInterruptFunction assginedFunc = interruptModel.getDynamicInterruptByFuncId(key);
            host.setInterruptFunc(assginedFunc);
            assginedFunc.setInterruptAllocate(allocatedKey);
            index = index + 1;
            // The host is marked used and takes the bindings collected for that function, since
            // the function already had bindings.
            host.setInUsed(true);
            host.setInterruptBindings(dynamicFunctions.get(key));
        }
        return index;
    }

    /**
     * here the dynamicFunctions map elements should be deleted after handle
     * 
     * @param dynamicFunctions
     */
    public void updateDynamicInterruptsInUsedStatus(Map<String, Set<IInterruptBinding>> dynamicFunctions)
    {
        // Entries are removed from the caller's map as they are matched; whatever remains
        // afterwards has no dynamic host.
        for (Map.Entry<String, Interrupt> one : interruptModel.getOriginalInterruptByVectNumList().entrySet())
        {
            Interrupt host = one.getValue();
            if (host.getInterruptType() != InterruptType.DYNAMIC)
            {
                continue;
            }
            // The key is the id of the function currently assigned to the dynamic host, or null if
            // none is assigned.
            String key = host.getInterruptFunc() != null ? host.getInterruptFunc().getId() : null;
            if (key != null && dynamicFunctions.containsKey(key))
            {
                // Used only if the binding helper finds an effective binding for the function; the
                // bindings are attached either way.
                if (interruptBindingHelper.checkInterruptBindingEffective(key, dynamicFunctions))
                {
                    host.setInUsed(true);
                }
                else
                {
                    host.setInUsed(false);
                }
                host.setInterruptBindings(dynamicFunctions.get(key));
                dynamicFunctions.remove(key);
                // Stops scanning hosts once every function has been matched.
                if(dynamicFunctions.isEmpty())
                    break;
            }
        }
    }

    /**
     * @param funct
     */
    public void removeDynamicFunctions(IInterruptFunction funct)
    {
        // A function without an allocation has no host, so nothing is reset.
        if (funct.getAllocate() != null)
        {
            String intNum = funct.getAllocate().getId();
            Interrupt oldInterrupt = interruptModel.getOriginalInterruptByVectNum(intNum);
            if(oldInterrupt != null)
            {
                oldInterrupt.setInUsed(false);
                // Frees the host and resets the priority of its priority register to 15, unless
                // another used interrupt still shares that register.
                synchronizePriorityRemove(oldInterrupt.getInterruptFunId(), oldInterrupt.getPriorityRegister(), 15);
                synchronizeMultipleInterruptRemove(oldInterrupt.getInterruptFunId());
                oldInterrupt.setInterruptBindings(null);
            }
        }
    }

    /**
     * update group interrupt in use or not.
     * 
     * @param interrupt
     * @param usedFunctions
     */
    public void updateGroupInterruptInUsedStatus(Interrupt interrupt, Map<String, Set<IInterruptBinding>> usedFunctions)
    {
        // Becomes true if any child has an effective binding; a single used child makes the whole
        // group used.
        boolean isUsed = false;
        for (GroupInterruptChild child : interrupt.getGroupChild())
        {
            boolean hasGroupchild = false;
            Set<IInterruptBinding> bindings = null;
            String childFunctionId  = null;
            // Linear search for the child's function id among the used functions.
            for (Map.Entry<String, Set<IInterruptBinding>> entry : usedFunctions.entrySet())
            {
                String keyName = entry.getKey();
                if (keyName.equals(child.getFunction().getId()))
                {
                    childFunctionId = keyName;
                    hasGroupchild = true;
                    bindings = entry.getValue();
                    break;
                }
            }
            if (hasGroupchild)
            {
                isUsed =updateGroupChildUsedStatus(interrupt, usedFunctions, isUsed, child, bindings, childFunctionId);
            }
            else
            {
                // A child whose function has no bindings is cleared.
                child.setUsed(false);
                child.setInterruptBindings(null);
            }
        }
        if (isUsed)
        {
            interrupt.setInUsed(true);
        }
        else
        {
            // If no child is used, the group is marked unused, and its priority drops to 15 if it
            // was used before.
            updateInterruptStatus(interrupt, false);
        }

    }
    
    /**
     * @param interrupt
     * @param usedFunctions
     * @param isUsed
     * @param child
     * @param bindings
     * @param childFunctionId
     * @return
     */
    private boolean updateGroupChildUsedStatus(Interrupt interrupt, Map<String, Set<IInterruptBinding>> usedFunctions, boolean isUsed,
            GroupInterruptChild child, Set<IInterruptBinding> bindings, String childFunctionId)
    {
        boolean isUsedTemp = isUsed;
        // The child is used only if one of its function's bindings is effective; the flag passed
        // in is kept otherwise, so an earlier used child is not undone.
        if (interruptBindingHelper.checkInterruptBindingEffective(childFunctionId, usedFunctions))
        {
            child.setUsed(true);
            isUsedTemp = true;
        }
        else
        {
            child.setUsed(false);
        }
        child.setInterruptBindings(bindings);
        
        // The group takes the priority of the first effective binding that has a priority adapter;
        // with several, the set's iteration order decides.
        for (IInterruptBinding binding : bindings)
        {
            IInterruptPriority interruptpriority = binding.getAdapter(IInterruptPriority.class);
            if (interruptpriority != null && binding.getEffective())
            {
                interrupt.setPriority(interruptpriority.getPriority());
                break;
            }
        }
        return isUsedTemp;
    }
    
    /**
     * 
     * @param interrupt
     * @param isActive
     */
    private void updateInterruptStatus(Interrupt interrupt,boolean isActive)
    {
        // The priority is reset to 15 only on a change from used to unused, not when it was
        // already unused.
        if(interrupt.isInUsed() && !isActive)
        {
            interrupt.setPriority(15);
        }
        interrupt.setInUsed(isActive);
    }
    
    /**
     * handleAddedInterruptEvent
     * @param interruptBinding
     */
    public void handleAddedInterruptEvent(final IInterruptBinding interruptBinding)
    {
        // A binding may not support priority; then no priority listener is added and no priority
        // is applied below.
        IInterruptPriority interruptpriority = interruptBinding.getAdapter(IInterruptPriority.class);
        if (interruptpriority != null)
        {
            interruptpriority.addPriorityListener(new IPriorityListener()
            {
                public void priorityChanged(PriorityChangedEvent event)
                {
                    // Priority changes on a binding that is not effective are ignored.
                    if (interruptBinding.getEffective())
                    {
                        handleInterruptPriorityChangeEvent(interruptBinding);
                    }
                }
            });
        }
        IMultipleInterrupt multipleInterrupt = interruptBinding.getAdapter(IMultipleInterrupt.class);
        if (multipleInterrupt != null)
        {
            multipleInterrupt.addMultipleInterruptListener(new IMultipleInterruptListener()
            {
                public void multipleInterruptChanged(MultipleInterruptChangedEvent event)
                {
                    // Multiple-interrupt changes are applied whether or not the binding is
                    // effective.
                    handleMultipleInterruptChangeEvent(interruptBinding);
                    
                }
            });
            
        }
        final String functionId = interruptBinding.getFunctionId();
        interruptBinding.addEffectiveChangedListener(new IInterruptBindingEffectiveListener()
        {
            public void effectiveChanged(InterruptBindingEffectiveEvent event)
            {
                if (interruptBinding.getEffective())
                {
                    // If the model has no interrupt for the function yet, the binding is
                    // registered first so the effective handling can find its used-function entry.
                    Interrupt interupt = interruptModel.getInterruptByFuncId(functionId);
                    if (interupt == null)
                    {
                        interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding, false, false);
                    }
                    handleInterruptEffectiveEvent(interruptBinding);
                }
                else
                {
                    handleInterruputUneffective(interruptBinding);
                }
            }
        });
        // Registers the binding with the model (no removal), returning the interrupt it maps to,
        // or null.
        Interrupt interupt = interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding, false, false);
        // The initial priority is copied only from an effective binding.
        if (interupt != null && interruptpriority != null && interruptBinding.getEffective())
        {
            interupt.setPriority(interruptpriority.getPriority());
            // Group interrupts are left out of the register sync; their priority comes from their
            // children.
            if(interupt.getInterruptType() != InterruptType.GROUP)
            {
            	synchronizePriority(interupt.getInterruptFunId(), interupt.getPriorityRegister(), interruptpriority.getPriority());
            }
        }
        // The fast-interrupt check runs even when no interrupt was found for the binding.
        fastInterruptHelper.fastInterruptBindingCheck(interupt, interruptBinding);
    }
    
   /**
    * 
    * @param interruptBinding
    */
    private void handleInterruptPriorityChangeEvent(IInterruptBinding interruptBinding)
    {
        if (interruptBinding == null)
        {
            return;
        }
        IInterruptPriority interruptpriority = interruptBinding.getAdapter(IInterruptPriority.class);
        String functionId = interruptBinding.getFunctionId();
        // The adapter is used without a null check here; this handler is only attached when the
        // binding had a priority adapter.
        Interrupt interupt = interruptModel.getInterruptByFuncId(functionId);
        if (interupt != null)
        {
            interupt.setPriority(interruptpriority.getPriority());
            if(interupt.getInterruptType() != InterruptType.GROUP)
            {
            	synchronizePriority(interupt.getInterruptFunId(), interupt.getPriorityRegister(), interruptpriority.getPriority());
            }
        }
        IInterruptInformationProvider informationProvider = Utils.getInterruptInformationProviderExtention();
        // The problem check runs again only when a provider extension exists, Utils.isRxProject is
        // true and the RTOS type is not "UnknownRTOS".
        if (informationProvider!= null && Utils.isRxProject(project)
                && !informationProvider.getRtosType(project).equalsIgnoreCase("UnknownRTOS")) //$NON-NLS-1$
        {
            Utils.getProblemServiceEntry(project).autoCheck();
        }
    }
    
    /**
     * 
     * @param interruptBinding
     */
    private void handleMultipleInterruptChangeEvent(IInterruptBinding interruptBinding)
    {
        if (interruptBinding == null)
        {
            return;
        }
        IMultipleInterrupt multipleInterrupt = interruptBinding.getAdapter(IMultipleInterrupt.class);
        String functionId = interruptBinding.getFunctionId();
        Interrupt interupt = interruptModel.getInterruptByFuncId(functionId);
        if (interupt != null)
        {
        	// For a group, only the child whose function matches is updated, and the method
        	// returns at the first match.
        	if(interupt.getInterruptType() == InterruptType.GROUP)
        	{
        		for(GroupInterruptChild child : interupt.getGroupChild())
    			{
	            	if(child.getFunction().getId().equals(functionId))
	            	{
	            		child.synchronizeMultipleInterrupts(multipleInterrupt.getMultipleInterrupt());
	            		return;
	            	}
        		}
        	}
        	else
        	{
        		// For a non-group interrupt, the flag is set on the interrupt itself.
        		interupt.setMultipleInterrupts(multipleInterrupt.getMultipleInterrupt());
        	}
            
        }
    }
    /**
     * 
     * @param interruptFunId
     * @param value
     */
    public void synchronizeMultipleInterruptsSetting(String interruptFunId, boolean value)
    {
        List<Interrupt> interruptList = interruptModel.getOriginalInterruptList();
        for (Interrupt interrupt : interruptList)
        {
            // Only the first interrupt with this function id is updated.
            if (interrupt.getInterruptFunId().equals(interruptFunId))
            {
            	interrupt.setMultipleInterrupts(value);
            	break;
            }
        }
    }
    /**
     * 
     * @param interruptFunId
     */
    public void synchronizeMultipleInterruptRemove(String interruptFunId)
    {
        List<Interrupt> interruptList = interruptModel.getOriginalInterruptList();
        // only ONE interrupt is using this interrupt
        if((interruptList.stream().filter(interrupt -> interrupt.getInterruptFunId().equals(interruptFunId)).count() == 1))
        {
        	interruptModel.getInterruptByFuncId(interruptFunId).setMultipleInterrupts(false);
        }
    }
    
    
    /**
     * @param interruptBinding
     */
    private void handleInterruptEffectiveEvent(IInterruptBinding interruptBinding)
    {
        if (interruptBinding == null )
        {
            return;
        }
        final String functionId = interruptBinding.getFunctionId();
        Interrupt interupt = interruptModel.getInterruptByFuncId(functionId);
        // The used-function bindings for this function; if the model does not track the function,
        // nothing changes.
        Set<IInterruptBinding>  bindings = interruptModel.getCgUsedFunctionsByKey(functionId);
        if (bindings == null)
        {
            return;
        }
        // The set already holds this binding, so it is not added twice.
        if (bindings.contains(interruptBinding))
        {
            // ignore
        }
        else
        {
            bindings.add(interruptBinding);
        }
        if (interupt != null)
        {
            // Marked used first; for a group the recompute below may set it back by child state.
            interupt.setInUsed(true);
            IInterruptPriority interruptpriority = interruptBinding.getAdapter(IInterruptPriority.class);
            if (interruptpriority!= null)
            {
                interupt.setPriority(interruptpriority.getPriority());
            }
            if(interupt.getInterruptType()==InterruptType.GROUP)
            {
                // A group is recomputed from all used functions, so its state follows its
                // children.
                updateGroupInterruptInUsedStatus(interupt, interruptModel.getCgUsedFunctions());
            }
            else
            {
                if(interruptpriority!= null)
                {
                	// For a non-group interrupt, other interrupts on the same priority register
                	// take the new priority.
                	synchronizePriority(interupt.getInterruptFunId(), interupt.getPriorityRegister(), interruptpriority.getPriority());
                }
            }
        }
    }
    
    private void handleInterruputUneffective(IInterruptBinding interruptBinding)
    {
        if (interruptBinding == null )
        {
            return;
        }
        final String functionId = interruptBinding.getFunctionId();
        Interrupt interupt = interruptModel.getInterruptByFuncId(functionId);
        Set<IInterruptBinding>  bindings = interruptModel.getCgUsedFunctionsByKey(functionId);
        if (bindings == null)
        {
            return;
        }
        if (bindings.contains(interruptBinding))
        {
            // The binding is dropped from the used-function set of its function.
            bindings.remove(interruptBinding);
        }
        // The interrupt becomes unused only when no remaining binding for its function is
        // effective, including when none remain.
        if (interupt != null && (bindings.isEmpty() || (!bindings.isEmpty() && bindings.stream().allMatch(binding -> binding.getEffective() == false))))
        {
            if (interupt.getInterruptType() == InterruptType.GROUP)
            {
                // A group is recomputed from its children instead of being cleared outright.
                updateGroupInterruptInUsedStatus(interupt, interruptModel.getCgUsedFunctions());
            }
            else
            {
                interupt.setInUsed(false);
            }
        }
    }
    
    /**
     * synchronizePriority
     * @param interruptFunId
     * @param priorityRegister
     * @param value
     */
    public void synchronizePriority(String interruptFunId, String priorityRegister, int value)
    {

        List<Interrupt> interruptList = interruptModel.getOriginalInterruptList();
        for (Interrupt interrupt : interruptList)
        {
            // Copies the value to every other interrupt on the same non-null register; the
            // caller's own interrupt is excluded because it is set separately. Example: A and B
            // share register "R"; A changed to 5 sets B to 5.
            if (!interrupt.getInterruptFunId().equals(interruptFunId) 
            	&& interrupt.getPriorityRegister() != null 
            	&& interrupt.getPriorityRegister().equals(priorityRegister))
            {
                interrupt.setPriority(value);
            }
        }
    }
    
    
    
    /**
     * synchronizePriorityRemove
     * @param interruptFunId
     * @param priorityRegister
     * @param value
     */
    public void synchronizePriorityRemove(String interruptFunId, String priorityRegister, int value)
    {
        List<Interrupt> interruptList = interruptModel.getOriginalInterruptList();
        List<Interrupt> tempList = new ArrayList<>();
        // True when some other interrupt on the register is still used; then priorities on it are
        // left alone.
        boolean hasUsedInterrupt = false;
        for (Interrupt interrupt : interruptList)
        {
            if (interrupt.getPriorityRegister() != null
                    && interrupt.getPriorityRegister().equals(priorityRegister))
            {
               if (interrupt.isInUsed() && !interrupt.getInterruptFunId().equals(interruptFunId))
               {
                   hasUsedInterrupt = true;
               }
               tempList.add(interrupt);
            }
        }
        if (!hasUsedInterrupt)
        {
            // Otherwise every interrupt on the register, including the one being removed, takes
            // the value.
            for (Interrupt interrupt : tempList)
            {
            	 interrupt.setPriority(value);
            }
        }
    }
    
    public InterruptModel getInterruptModel()
    {
        return interruptModel;
    }

    
    /**
     * handleRemovedInterrupt
     * @param interruptBinding
     */
    public void handleRemovedInterrupt(IInterruptBinding interruptBinding)
    {
        String functionId = interruptBinding.getFunctionId();
        // The last flag is true when the interrupt service has no bindings left for the function,
        // letting the helper drop its used-function entry.
        interruptBindingHelper.updateInterruptBinding(functionId, interruptBinding, true, canRemoveCgUsedFunctionsByKey(functionId));
       
        
    }
    
    private boolean canRemoveCgUsedFunctionsByKey(String functionId)
    {
        ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptServiceEntry = new ServiceReader<IInterruptService, IInterruptServiceEntry>(
                IInterruptService.class)
        {

            @Override
            protected IInterruptServiceEntry operation(IInterruptService service)
            {
                // Reads the interrupt service entry for this project through a ServiceReader.
                return service.getServiceEntry(project);
            }

        };

        // True when the service reports no bindings for the function id.
        return getInterruptServiceEntry.run().getBindings(functionId).isEmpty();
    }

    
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        if (adapter == IGlobalSource.class)
        {
            return (T) this;
        }
        else if (adapter == IFileSource.class)
        {
            // Created once on first request; later requests return the same object.
            if (fileSource == null)
            {
                fileSource = new InterruptFileSource(this, project);
            }
            return (T) fileSource;
        }
        // Any other adapter type is not supported and gives null.
        return null;
    }

    /**
     * The controller's global tags are those of its file source, which need no generation setting.
     */
    @Override
    public Collection<Global> getGlobals(IGenerationSetting option)
    {
        // The generation setting is not used.
        return getAdapter(IFileSource.class).getGlobals();
    }

    public void handleChangeResourceEvent()
    {
        // The change-resource flag is set first and stays set if any step below returns early.
        interruptModel.setChangeResource(true);
        if (!fastInterruptHelper.handleChangeResourceForFast())
        {
            return;
        }
        // Looks up the interrupt for the fast-interrupt function id held by the helper after the
        // resource change.
        Interrupt interrupt = interruptModel.getInterruptByFuncId(fastInterruptHelper.getCurFastInterruptFuncId());
        if (interrupt == null)
        {
            return;
        }
        // Marks the interrupt fast and updates the helper, clears the flag, and only then updates
        // the fast state from the current selection.
        interrupt.setFastInterrupt(true);
        fastInterruptHelper.setFastInterruptByInterrupt(interrupt);
        interruptModel.setChangeResource(false);
        fastInterruptHelper.updateFastFromCurrent();
    }
}
