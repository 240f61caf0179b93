/*
 * Exposes one output socket of an Allocatable to the dependence service as a capability, keeping
 * name, value and value type as attributes of the base capability. addTo must run first: it
 * records the allocatable and names the socket found under socketKey after this binding.
 * initialize then sets the configuration's dependence source, attaches the condition, mirrors its
 * effective state unless masked, copies the socket's current value and starts listening for value
 * changes. deinitialize removes the condition and socket listeners. Setting dependenceKey also
 * sets the namespace used for namespace lookups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dependence;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;

/**
 * This class is adapting to IOutputSocket for dependence service Refresh current value with IOutputSocket. When
 * IOutpuSocket event fired, will trigger the current event as well.
 *
 */
public class CapabilityBinding extends AbstractCapability {

    /**
     * Attribute keys under which the base capability stores this binding's name, description,
     * current socket value and value type.
     */
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String OUTPUT_VALUE = "outputValue";
    public static final String OUTPUT_VALUE_TYPE = "outputValueType";

    private static final String ROOT_NAMESPACE = "com.velrator.smc.tools.swcomponent.codegenerator.io";

    private String socketKey;
    private String dependenceKey;
    private ICondition condition;
    private Allocatable allocatable;

    public String getSocketKey() {
        return socketKey;
    }

    public void setSocketKey(String socketKey) {
        this.socketKey = socketKey;
    }

    public String getDependenceKey() {
        return dependenceKey;
    }

    public void setDependenceKey(String dependenceKey) {
        this.dependenceKey = dependenceKey;
        // The namespace is derived from the key, e.g. "clock" gives
        // "com.velrator.smc.tools.swcomponent.codegenerator.io.clock".
        setNamespace(ROOT_NAMESPACE + "." + dependenceKey);
    }

    public void setCondition(ICondition condition) {
        this.condition = condition;
    }

    public String getName() {
        return (String) getAttribute(NAME);
    }

    public void setName(String name) {
        setAttribute(NAME, name);
    }

    /**
     * Any value type is accepted and stored as the output value attribute; the declared type is
     * kept separately through setValueType.
     */
    public <T> void setValue(T value) {
        setAttribute(OUTPUT_VALUE, value);
    }

    public void setValueType(ValueType valueType) {
        setAttribute(OUTPUT_VALUE_TYPE, valueType);
    }

    public ValueType getValueType() {
        return (ValueType) getAttribute(OUTPUT_VALUE_TYPE);
    }

    public void addTo(AllocatableDependenceSource source) {
        // socketKey must be set before this call, because the socket is looked up by it; the
        // socket must also be an OutputSocket, since it is cast to rename it after this binding.
        allocatable = source.getAllocatable();
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOutputSocket socket = options.getOutputSocket(socketKey);
        ((OutputSocket) socket).setName(getName());
    }

    public <T> T getAdapter(Class<T> adapter) {
        // Only an Allocatable adapter is supported, and it is null until addTo has run; every
        // other adapter class gives null.
        if (adapter == Allocatable.class) {
            return (T) allocatable;
        }
        return null;
    }

    // this method will be called after addTo(...) method.
    @Override
    public void initialize(IDependenceServiceEntry serviceEntry) {
        // The base class is initialized first, and then the source, condition and socket are wired
        // up using the allocatable recorded by addTo.
        super.initialize(serviceEntry);

        setSource(allocatable.getConfiguration().getAdapter(IConfigurationDependenceSource.class));
        condition.attachTo(allocatable);
        // For a masked condition, the effective flag is not taken from it and no listener is
        // added, so later condition changes do not affect this capability.
        if (!condition.getMasked()) {
            setEffective(condition.getEffective());
            condition.addEffectiveListener(conditionListener);
        }

        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOutputSocket socket = options.getOutputSocket(socketKey);
        // The current socket value is copied before the listener is added, so the capability
        // starts with a value even if the socket never changes.
        setValue(socket.getValue());
        socket.addValueListener(outputSocketListener);
    }

    public void deinitialize(IDependenceServiceEntry serviceEntry) {
        condition.removeEffectiveListener(conditionListener);
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOutputSocket socket = options.getOutputSocket(socketKey);
        socket.removeValueListener(outputSocketListener);
    }

    /**
     * The listener reads the effective state from the condition itself rather than from the event.
     */
    private IConditionEffectiveListener conditionListener = new IConditionEffectiveListener() {
        @Override
        public void effectiveChanged(ConditionEffectiveEvent event) {
            setEffective(condition.getEffective());
        }
    };

    private IOutputSocketValueListener outputSocketListener = new IOutputSocketValueListener() {

        @Override
        public void valueChanged(OutputSockectValueEvent event) {
            // The value is read from the socket carried by the event, so the attribute always
            // holds that socket's latest value.
            setValue(event.getOutputSocket().getValue());
        }
    };

    public void capabilityServiceEvent(CapabilityServiceEvent event) {

    }

    public void requirementServiceEvent(RequirementServiceEvent event) {

    }
}
