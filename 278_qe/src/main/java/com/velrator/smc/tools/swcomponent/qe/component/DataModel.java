/*
 * Base for a component's data model: it holds the owning context and three lists of interrupt, pin
 * and peripheral bindings, all starting empty. serialize wraps the subclass's getModelId in a
 * Model memento and hands it to the serialize hook. deserialize, checkProblem and checkIssue are
 * defaults that subclasses may override.
 */
package com.velrator.smc.tools.swcomponent.qe.component;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.qe.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.qe.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.qe.pin.PinBinding;

import java.util.Collection;
import java.util.LinkedList;

public abstract class DataModel {

    private AbstractComponentContext context;
    private Collection<InterruptBinding> intBindings;
    private Collection<PinBinding> pinBindings;
    private Collection<PeripheralBinding> peripheralBindings;

    public DataModel(IComponentContext context) {
        // The context must be an AbstractComponentContext, or this cast throws.
        this.context = (AbstractComponentContext)context;
        this.intBindings = new LinkedList<>();
        this.pinBindings = new LinkedList<>();
        this.peripheralBindings = new LinkedList<>();
    }

    protected AbstractComponentContext getComponentContext() {
        return this.context;
    }

    protected abstract String getModelId();

    public final Memento serialize() {
        Memento memento = new Memento("Model", this.getModelId()); //$NON-NLS-1$
        serialize(memento);
        return memento;
    }

    protected void serialize(Memento memento) {
    }

    public void deserialize(Memento memento) {
    }

    /**
     * This and the other two binding getters return the live list, so callers add bindings
     * directly to the model.
     */
    public Collection<InterruptBinding> getIntBindings() {
        return this.intBindings;
    }

    public Collection<PinBinding> getPinBindings() {
        return this.pinBindings;
    }

    public Collection<PeripheralBinding> getPeripheralBindings() {
        return this.peripheralBindings;
    }

    /**
     * Returns a new empty list on each call, meaning no problems by default.
     */
    public Collection<IProblem> checkProblem() {
        return new LinkedList<IProblem>();
    }

    public Collection<IIssue> checkIssue() {
        return new LinkedList<IIssue>();
    }

}
