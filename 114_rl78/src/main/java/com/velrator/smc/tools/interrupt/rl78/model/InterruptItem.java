/*
 * Holds one interrupt function's entry in the dialog model: display data such as name, vector
 * number, table address and trigger text, the in-use and filter flags, priority and bank, and the
 * bindings attached by the controller. Priority stays in sync with the bindings both ways.
 * getPriority reads it from the first effective binding that has a priority adapter, and
 * setPriority writes it to every effective binding that differs. Settings go to Memento children
 * keyed by function id. For JAXB with field access, funNumber and funId become the attributes
 * defaultVect and name, and the non-transient priority and bank fields are bound as well.
 */
package com.velrator.smc.tools.interrupt.rl78.model;

import com.velrator.smc.device.rl78.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.rl78.InterruptUtility;

import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class InterruptItem implements IInterruptItem {

    @XmlTransient
    private IInterruptFunction interruptFunc;
    @XmlTransient
    private boolean inUsed = false;
    @XmlTransient
    private boolean isFiltered = false;
    @XmlTransient
    private String funName;
    @XmlTransient
    private String tableAdress;
    @XmlTransient
    private String triggerDescription;
    /**
     * Starts as the default vector number. getNumber overwrites it whenever the function has an
     * allocation.
     */
    @XmlAttribute(name = "defaultVect")
    private String funNumber;
    @XmlTransient
    private InterruptType type;
    /**
     * Null until the controller sets it. The controller gives each item its own copy of the
     * model's set, then merges further bindings into it.
     */
    @XmlTransient
    private Set<IInterruptBinding> iInterruptBindings;

    // used as the memento item id, attr is name
    @XmlAttribute(name = "name")
    private String funId;

    /**
     * Defaults used when no effective binding supplies a value. getPriority also caches the last
     * value read from a binding here.
     */
    private int priority = 3;
    private int bank = 0;

    public String getInterruptFunId() {
        return funId;
    }

    public void setInterruptFunId(String funId) {
        this.funId = funId;
    }

    public IInterruptFunction getInterruptFunc() {
        return interruptFunc;
    }

    public String getValue() {
        return funNumber;
    }

    @Override
    public Set<IInterruptBinding> getInterruptBindings() {
        return iInterruptBindings;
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
    public boolean isInUsed() {
        return inUsed;
    }

    @Override
    public void setInUsed(boolean inUsed) {
        this.inUsed = inUsed;
    }

    /**
     * When the function has an allocation, its number is normalised by going through
     * Integer.valueOf and back to a string, so "012" becomes "12". If parsing fails, the exception
     * is logged and the previous funNumber is returned. The result is also stored, so it changes
     * what getValue returns.
     */
    @Override
    public String getNumber() {

        if (interruptFunc.getAllocate() != null) {

            try {
                funNumber =
                        String.valueOf(Integer.valueOf(interruptFunc.getAllocate().getNumber()));
            } catch (Exception e) {
                InterruptUtility.logException(e);
            }
        }

        return funNumber;
    }

    @Override
    public String getVectorTableAdress() {
        return tableAdress;
    }

    public String getTriggerDescription() {
        return triggerDescription;
    }

    public String getInterruptFunName() {
        return funName;
    }

    public String getFunName() {
        return funName;
    }

    public void setInterruptFunName(String funName) {
        this.funName = funName;
    }

    @Override
    public void setInterruptBindings(Set<IInterruptBinding> iInterruptBindings) {
        this.iInterruptBindings = iInterruptBindings;
    }

    /**
     * Only NORMAL items whose id contains an underscore yield a name: the text before the first
     * underscore, so "ABC_X" gives "ABC" and "_X" gives "". Anything else returns "".
     */
    public String getPeripheralName() {

        if (type == InterruptType.NORMAL) {

            if (funId.indexOf('_') > -1) {

                return funId.split("_")[0];
            }
        }
        return "";
    }

    /**
     * The first effective binding with a priority adapter wins, in the set's iteration order. Its
     * value is stored in the field, so a later call with no effective binding returns the last
     * value seen rather than the default 3.
     */
    @Override
    public Integer getPriority() {

        if (iInterruptBindings != null && (!iInterruptBindings.isEmpty())) {

            for (IInterruptBinding one : iInterruptBindings) {

                if (one.getEffective()) {

                    IInterruptPriority interruptpriority =
                            one.getAdapter(IInterruptPriority.class);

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
     * Non-effective bindings are not touched. A binding that already holds the value is also
     * skipped, so only changed values are written.
     */
    @Override
    public void setPriority(int priority) {

        this.priority = priority;

        if (iInterruptBindings != null && (!iInterruptBindings.isEmpty())) {

            for (IInterruptBinding one : iInterruptBindings) {

                IInterruptPriority interruptpriority =
                        one.getAdapter(IInterruptPriority.class);

                if (interruptpriority != null) {

                    if (interruptpriority.getPriority() != priority && one.getEffective()) {
                        interruptpriority.setPriority(priority);
                    }
                }
            }
        }
    }

    public void setFunNumber(String number) {
        funNumber = number;
    }

    public void setTriggerDescription(String triggerDescription) {
        this.triggerDescription = triggerDescription;
    }

    public void setVectorTableAdress(String vectorAdress) {
        tableAdress = vectorAdress;
    }

    @Override
    public String getISRFunction() {
        return null;
    }

    public void setInterruptFunc(IInterruptFunction interruptFunc) {
        this.interruptFunc = interruptFunc;
    }

    /**
     * The id is the function id that loadSetting later matches against. Priority comes through
     * getPriority, so it reflects the current effective binding, not just the field.
     */
    @Override
    public void serializeCurrentItem(Memento memento) {

        Memento childitem = new Memento("Item", getInterruptFunId());

        childitem.putInteger("priority", getPriority());
        childitem.putInteger("bank", getBank());

        memento.putChild(childitem);
    }

    // full information of the item, including name, vector number and usage
    @Override
    public void serializeFullCurrrentItem(Memento memento) {

        Memento childitem = new Memento("Item", getInterruptFunId());

        childitem.putInteger("priority", getPriority());
        childitem.putInteger("bank", getBank());

        childitem.putString("name", getFunName());
        childitem.putString("vectnum", getNumber());
        childitem.putBoolean("checked", isInUsed());

        memento.putChild(childitem);
    }

    /**
     * Saved values are applied only to NORMAL items; other types keep their current priority and
     * bank. Applying priority through setPriority also pushes it to the item's effective bindings.
     */
    @Override
    public void deserializeCurrentItem(Memento memento) {

        Integer priorityIndex = memento.getInteger("priority");
        Integer bankIndex = memento.getInteger("bank");

        if (getInterruptType() == InterruptType.NORMAL) {

            setPriority(priorityIndex);
            setBank(bankIndex);
        }
    }

    @Override
    public int getBank() {
        return bank;
    }

    @Override
    public void setBank(int bank) {
        this.bank = bank;
    }

}
