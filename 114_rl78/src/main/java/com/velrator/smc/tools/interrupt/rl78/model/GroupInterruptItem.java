package com.velrator.smc.tools.interrupt.rl78.model;

import com.velrator.smc.device.rl78.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The implementation of multi-trigger item. <br>
 * As a interrupt item, it can be visited by interrupt controller and build the
 * allocator to manage it. <br>
 * Also this interrupt can be binding by several
 * {@link com.velrator.smc.service.interrupt.IInterruptBinding} objects. <br>
 * Enabling/disabling it's binding enable/disableing itself
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GroupInterruptItem implements IInterruptItem {

    /** the interrupt functions */
    @XmlTransient
    private Collection<IInterruptFunction> interruptFuncs;

    /** the flag indicates the interrupt is in used */
    @XmlTransient
    private boolean inUsed = false;

    /** whether the item is filtered out */
    @XmlTransient
    private boolean isFiltered = false;

    /** the vector number */
    @XmlAttribute(name = "defaultVect")
    private String funNumber;

    /** the interrupt type */
    @XmlTransient
    private InterruptType type;

    /** the relative interrupt bindings */
    @XmlTransient
    private Set<IInterruptBinding> iInterruptBindings;

    /** the name of this interrupt function */
    @XmlAttribute(name = "name")
    private String funId;

    /** This is the child trigger function under this function */
    List<FunctionItem> functionItems = new LinkedList<FunctionItem>();

    /** The alllocated bank. */
    private int bank = 0;

    /** The assigned priority. */
    private int priority = 3;

    /**
     * @return the interruptFunc
     */
    public Collection<IInterruptFunction> getInterruptFuncs() {
        return interruptFuncs;
    }

    /**
     * @see com.velrator.smc.service.interrupt.IInterruptBinding
     *
     * @return binding list.
     */
    public Set<IInterruptBinding> getInterruptBindings() {
    	return iInterruptBindings;
    }
    
    /**
     * @return the interruptType
     */
    public InterruptType getInterruptType() {
        return type;
    }

    /**
     * @param interruptType
     *            the interruptType to set
     */
    public void setInterruptType(InterruptType interruptType) {
        this.type = interruptType;
    }

    /**
     * check if the item is filtered.
     * 
     * @return the isFiltered
     */
    public boolean isFiltered() {
        return isFiltered;
    }

    /**
     * set the filter flag.
     * 
     * @param isFiltered
     *            the isFiltered to set
     */
    public void setFiltered(boolean isFiltered) {
        this.isFiltered = isFiltered;
    }

    /**
     * Return the inUsed flag.
     * 
     * @return the inUsed
     */
    public boolean isInUsed() {
        return inUsed;
    }

    /**
     * Set the inUsed flag.
     * 
     * @param inUsed
     *            the inUsed to set
     */
    public void setInUsed(boolean inUsed) {
        this.inUsed = inUsed;

    }

    /**
     * Fetch the interrupt number.
     * 
     * @return the string interrupt
     */
    @Override
    public String getNumber() {
        // Functions are scanned in collection order, and the first allocated one whose number
        // parses as an integer wins. The result is cached in funNumber, the serialized defaultVect
        // attribute. Parsing normalizes the text, so "07" becomes "7". interruptFuncs must be set
        // first.
        for (IInterruptFunction interruptFunc : interruptFuncs) {
            if (interruptFunc.getAllocate() != null) {
                try {
                    funNumber = String
                            .valueOf(Integer.valueOf(interruptFunc
                                    .getAllocate().getNumber()));
                    return funNumber;
                } catch (Exception e) {
                    // A number that fails to parse is logged, and the next allocated function is
                    // tried.
                    InterruptUtility.logException(e);
                }
            }
        }
        // "" means no function has a usable allocation.
        return "";
    }

    /**
     * Sets the binding list.
     *
     * @param iInterruptBindings Set of bindings.
     * @see com.velrator.smc.service.interrupt.IInterruptBinding
     */
    public void setInterruptBindings(Set<IInterruptBinding> iInterruptBindings) {
    	this.iInterruptBindings = iInterruptBindings;
    }
    
    /**
     * Fetch the interrupt priority;.
     * 
     * @return the string interrupt
     */
    @Override
    public Integer getPriority() {
        // The first effective binding that has a priority adapter wins. Its value is also stored
        // in the priority field, so later calls without such a binding return the last value seen,
        // or 3 initially.
        if (iInterruptBindings != null && !iInterruptBindings.isEmpty()) {
            for (IInterruptBinding one : iInterruptBindings) {
                if (one.getEffective()) {
                    IInterruptPriority interruptpriority = one
                            .getAdapter(IInterruptPriority.class);
                    if (interruptpriority != null) {
                        priority = interruptpriority.getPriority();
                        break;
                    }
                }
            }
        }
        return priority;
    }

    /**
     * Set the interrupt priority.
     * 
     * @param priority
     *            the priority to set
     */
    @Override
    public void setPriority(int priority) {
        // The field is set first so getPriority still returns it when no binding applies. Only
        // effective bindings whose value differs are changed; the others keep their own priority.
        this.priority = priority;
        if (iInterruptBindings != null && !iInterruptBindings.isEmpty()) {
            for (IInterruptBinding one : iInterruptBindings) {
                IInterruptPriority interruptpriority = one
                        .getAdapter(IInterruptPriority.class);
                // change the priority
                if (interruptpriority != null) {
                    if (interruptpriority.getPriority() != priority) {
                        if (one.getEffective()) {
                            // if the current is selected
                            interruptpriority.setPriority(priority);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetch the ISR function.
     * 
     * @return The string indicates the ISR function.
     */
    @Override
    public String getISRFunction() {
        // A group has no single ISR, so this is always "".
        return "";
    }

    /**
     * @param interruptFuncs
     *            the interruptFunc to set
     */
    public void setInterruptFuncs(Collection<IInterruptFunction> interruptFuncs) {
        this.interruptFuncs = interruptFuncs;
    }

    /**
     * @return the functionItems
     */
    public Collection<FunctionItem> getFunctionItems() {
        // The list is built once, on first call, from allocated functions only. Later changes to
        // interruptFuncs are not reflected. If nothing is allocated, the list stays empty and is
        // retried on every call.
        if (functionItems.isEmpty()) {
            for (IInterruptFunction interruptFunc : interruptFuncs) {
                if (interruptFunc.getAllocate() != null) {
                	functionItems.add(FunctionItem.create(interruptFunc, this));
                }
            }
        }
        // Callers get a read-only view, so the list changes only through this method.
        return Collections.unmodifiableList(functionItems);
    }

    /**
     * Serialize current item to memento.
     * 
     * @param memento
     *            The memento to serialize to.
     */
    @Override
    public void serializeCurrentItem(Memento memento) {
        // Only items already built by getFunctionItems are written, so nothing is written if it
        // was never called. Each child carries the group's shared priority and bank.
        for (FunctionItem functionItem : functionItems) {
            Memento childitem = new Memento(InterruptConstants.ITEM,
                    functionItem.getFunctionId());
            // getPriority may refresh the priority field from the bindings as a side effect.
            childitem.putInteger(InterruptConstants.PRIORITY,
                    getPriority());
            // bank
            childitem.putInteger(InterruptConstants.BANK,
                    this.getBank());
            memento.putChild(childitem);
        }

    }

    /**
     * Deserialize current memento to xml.
     * 
     * @param memento
     *            The memento to derialize to.
     */
    @Override
    public void deserializeCurrentItem(Memento memento) {
        // Both values are read before the type check. For NORMAL items both must be present, since
        // intValue on a missing value throws.
        Integer priorityIndex = memento.getInteger(InterruptConstants.PRIORITY);
        Integer bankIndex = memento.getInteger(InterruptConstants.BANK);
        if (getInterruptType() == InterruptType.NORMAL) {
            // setPriority also pushes the value to the effective bindings.
            setPriority(priorityIndex.intValue());
            setBank(bankIndex.intValue());
        }
    }

    /**
     * Return the vector table address.
     * 
     * @return The address of the vector table.
     */
    @Override
    public String getVectorTableAdress() {
        for (IInterruptFunction interruptFunc : interruptFuncs) {
            if (interruptFunc.getAllocate() != null) {
                // The address comes from the first allocated function; "" is returned when none is
                // allocated.
                return InterruptModelAdapter.getVectorTableAdress(interruptFunc
                        .getAllocate());
            }
        }
        return "";
    }

    /**
     * The default bank 0 maps to the "not specified" text in InterruptConstants.getBank.
     */
    @Override
    public int getBank() {
        return bank;
    }

    @Override
    public void setBank(int bank) {
        this.bank = bank;
    }

    /**
     * Serialize current item to memento.
     * 
     * @param memento
     *            The memento to serialize.
     */
    @Override
    public void serializeFullCurrrentItem(Memento memento) {
        // This is the full form. It adds the vector number, function name and checked state to
        // what serializeCurrentItem writes, over the same items.
        for (FunctionItem functionItem : functionItems) {
            Memento childitem = new Memento(InterruptConstants.ITEM,
                    functionItem.getFunctionId());

            childitem.putInteger(InterruptConstants.PRIORITY,
                    getPriority());
            childitem.putInteger(InterruptConstants.BANK,
                    getBank());

            childitem.putString(InterruptConstants.NUM,
                    getNumber());
            childitem.putString(InterruptConstants.NAME,
                    functionItem.getFunctionName());
            // The default is false. It becomes true only if an effective binding has this item's
            // function id, which must be non-null.
            childitem.putBoolean(InterruptConstants.CHECKED, false);
            if (iInterruptBindings != null) {
                for (IInterruptBinding binding : iInterruptBindings) {
                    if (binding.getFunctionId().equals(
                            functionItem.getFunctionId())) {
                        if (binding.getEffective()) {
                            // if the current is selected
                            childitem.putBoolean(
                                    InterruptConstants.CHECKED, true);
                        }
                    }
                }
            }
            memento.putChild(childitem);
        }
    }

}
