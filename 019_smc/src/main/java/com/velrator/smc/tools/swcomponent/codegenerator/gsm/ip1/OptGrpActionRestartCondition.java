/*
 * Models a condition on the ratio between the AD counting clock and the B counting clock of a
 * group scan. attachTo must run first: it looks up both clock sockets on the allocatable and
 * registers a listener on each, and getEffective dereferences them. When a socket gets a non-null
 * value, effective listeners and then check listeners are told, and they can call getEffective.
 * That call refreshes the cached frequencies and compares their quotient with 1. getTrueOperation
 * turns the result into an operation naming PCLKB / ADCLK whenever the ratio is not 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.util.HashSet;
import java.util.Set;

public class OptGrpActionRestartCondition implements IComplexCondition{
    protected IInputSocket inputADClock;
    protected IInputSocket inputBClock;

    /**
     * Cached frequencies, starting at 1 so the ratio is 1 until a socket yields a usable value.
     */
    protected double adClk = 1;
    protected double bClk = 1;

    /**
     * Created lazily on the first add; as HashSets they ignore a listener added twice.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    private Set<IConditionCheckListener> checkListeners;

    protected InputSocketValueListener adclklistener;
    protected InputSocketValueListener bclklistener;

    public OptGrpActionRestartCondition() {
    }

    public void initialize(String parameter) {

    }

    public boolean getEffective() {
        inputClockValueupdate(inputADClock);
        inputClockValueupdate(inputBClock);
        // Exact comparison: e.g. 60 MHz over 60 MHz gives 1.0 and true, while 60 MHz over 30 MHz
        // gives 2.0 and false; with no usable socket values the cached 1/1 yields true.
        if (!(Double.compare(adClk / bClk, 1.0) == 0)) {
            return false;
        } else {
            return true;
        }
    }

    public boolean getMasked() {
        return false;
    }

    public void setParent(ICondition parent) {
    }

    public IFalseOperation getFalseOperation() {
        return null;
    }

    /**
     * An operation is offered only when the condition is not effective, that is when the two
     * clocks differ; the matched case returns null.
     */
    public ITrueOperation getTrueOperation() {
        if (getEffective()) {
            return null;
        }
        return new TrueOperation();
    }

    private class TrueOperation implements ITrueOperation {

        @Override
        public String getOptionName() {
            return "PCLKB / ADCLK"; //$NON-NLS-1$
        }

        @Override
        public String getSelectionName() {
            return null;
        }

        public void run() {
        }
    }

    protected class InputSocketValueListener implements IInputSocketValueListener {
        private IInputSocket inputSocket;

        public InputSocketValueListener(IInputSocket inputSocket) {
            this.inputSocket = inputSocket;
        }

        @Override
        public void valueChanged(InputSockectValueEvent event) {
            // Null values are ignored, so clearing a clock does not notify listeners.
            if (inputSocket.getValue() != null) {
                notifyEffectiveChanged();
            }
        }
    }

    protected void notifyEffectiveChanged() {
        if (effectiveListeners != null) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(conditionEvent);
            }
            // Within this class check listeners are notified only from here, so they hear nothing
            // unless at least one effective listener has been added.
            notifyChecked();
        }
    }

    protected void notifyChecked() {
        if (checkListeners != null) {

            ConditionCheckEvent event = new ConditionCheckEvent(this);
            for (IConditionCheckListener listener : checkListeners) {
                listener.checked(event);
            }
        }
    }

    /**
     * Stores the given socket's frequency when it is non-null and nonzero, and also copies the
     * other socket's value when that one is non-null; because getEffective calls this for both
     * sockets, both caches end up refreshed.
     */
    protected void inputClockValueupdate(IInputSocket inputClock) {
        Double frequency;
        if (inputClock.getValue() != null) {
            frequency = (Double) inputClock.getValue();
            if (Double.compare(frequency, 0.0) != 0) {
                // The socket is matched against the attached AD and B sockets; any other socket
                // changes nothing.
                if (inputClock.equals(inputADClock)) {
                    adClk = frequency;
                    if (inputBClock.getValue() != null) {
                        bClk = (Double) inputBClock.getValue();
                    }
                } else if (inputClock.equals(inputBClock)) {
                    bClk = frequency;
                    if (inputADClock.getValue() != null) {
                        adClk = (Double) inputADClock.getValue();
                    }
                }
            }
        }
    }

    public void attachTo(Allocatable allocatable) {
        // The allocatable must adapt to IAllocatableOptionSource and provide both clock sockets;
        // otherwise the socket lookup or the listener registration fails.
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        inputADClock = options.getInputSocket("CountingClockAD"); //$NON-NLS-1$
        inputBClock = options.getInputSocket("CountingClockB"); //$NON-NLS-1$

        // set input clock listener
        adclklistener = new InputSocketValueListener(inputADClock);
        bclklistener = new InputSocketValueListener(inputBClock);

        inputADClock.addValueListener(adclklistener);
        inputBClock.addValueListener(bclklistener);
    }

    // add listeners
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    public void addCheckListener(IConditionCheckListener listener) {
        if (checkListeners == null) {
            checkListeners = new HashSet<IConditionCheckListener>();
        }
        checkListeners.add(listener);
    }

    public void removeCheckListener(IConditionCheckListener listener) {
        if (checkListeners == null) {
            return;
        }
        checkListeners.remove(listener);
    }

    /**
     * The condition adapts to no type and returns null for every request.
     */
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }
}
