package com.velrator.smc.tools.interrupt.rl78.model;

import com.velrator.smc.device.rl78.interrupt.IRL78InterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.serialize.Memento;

import java.util.Set;

/**
 * The interface defination for common interrupt item.
 * 
 */
public interface IInterruptItem {

    /**
     * The getter method to get the interrupt number.
     * 
     * @return The interrupt number.
     */
    public String getNumber();

    /**
     * The getter method to get the priority level.
     * 
     * @return The priority.
     */
    public Integer getPriority();

    /**
     * The getter method to get the isr function.
     * 
     * @return The ISR function.
     */
    public String getISRFunction();

    
    /**
     * The getter method of the vector address.
     * 
     * @return The vector table address.
     */
    public String getVectorTableAdress();

    /**
     * Gets the binding list.
     *
     * @return Set of bindings.
     * @see com.velrator.smc.service.interrupt.IInterruptBinding
     */
    public Set<IInterruptBinding> getInterruptBindings();
    
    /**
     * Getter method of Bank.
     * 
     * @return The bank
     */
    public int getBank();

    /**
     * Setter method of bank priority.
     * 
     * @param bank
     *            The bank number to be level up;
     */
    public void setBank(int bank);

    /**
     * Serialize current item to menu.
     * 
     * @param original
     *            The parent memento.
     */
    public void serializeCurrentItem(Memento original);

    /**
     * Serialize all values to memento.
     * 
     * @param original
     *            The memento to serialize to.
     */
    public void serializeFullCurrrentItem(Memento original);

    /**
     * Deserialize to current item.
     * 
     * @param memento
     *            The memento to deserialize from.
     */
    public void deserializeCurrentItem(Memento memento);

    /**
     * Sets the binding list.
     *
     * @param iInterruptBindings Set of bindings.
     * @see com.velrator.smc.service.interrupt.IInterruptBinding
     */
    public void setInterruptBindings(Set<IInterruptBinding> iInterruptBindings);
    
    /**
     * Setter method of Priority.
     * 
     * @param priority
     *            The priority level to levels up
     */
    public void setPriority(int priority);

    /**
     * Setter method of used ISR.
     * 
     * @param isUsed
     *            Indicate the setting
     */
    public void setInUsed(boolean isUsed);

    /** check if the interrupt is used. */
    public boolean isInUsed();

    /**
     * The static method to create IInterruptItem.
     * 
     * @param interruptInformation
     *            The input IInterruptInfomation.
     * @return The internal information.
     */
    public static IInterruptItem createInterruptItem(
            IInterruptInformation interruptInformation) {
        // Only the count of normal functions is read. One gives an InterruptItem, more than one a
        // GroupInterruptItem. Zero, null or non-RL78 input gives null, so callers must check.
        if (interruptInformation instanceof IRL78InterruptInformation) {
            if (((IRL78InterruptInformation) interruptInformation)
                    .getNormalFunctions().size() == 1) {
                // The new item carries nothing from the information, so the caller must set its
                // functions and bindings.
                return new InterruptItem();
            } else if (((IRL78InterruptInformation) interruptInformation)
                    .getNormalFunctions().size() > 1) {
                return new GroupInterruptItem();
            }
            return null;
        } else {
            return null;
        }
    }

}
