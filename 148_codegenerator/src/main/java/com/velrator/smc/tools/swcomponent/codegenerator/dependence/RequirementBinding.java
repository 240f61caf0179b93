/*
 * Binds a dependence requirement to one input socket of an allocatable, offering every matching
 * capability as a selectable input. addTo records the allocatable and renames its socket, and must
 * run before initialize, which uses that allocatable and the condition. initialize sets the
 * source, follows the condition's effective state, and adds a CapabilityInput for each capability
 * in the namespace derived from the dependence key. capabilityServiceEvent then adds or removes
 * inputs as capabilities register or unregister, keeping the socket and capabilityInputs keyed by
 * the same id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dependence;

import com.velrator.smc.service.dependence.AbstractRequirement;
import com.velrator.smc.service.dependence.CapabilityAttributeEvent;
import com.velrator.smc.service.dependence.CapabilityDirectiveEvent;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.DependenceSourceNameEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.ICapabilityListener;
import com.velrator.smc.service.dependence.IDependenceNameListener;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractInputSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;

import java.util.HashMap;
import java.util.Map;

public class RequirementBinding extends AbstractRequirement {
	private static final String rootNamespace = "com.velrator.smc.tools.swcomponent.codegenerator.io";

	/**
	 * Attribute keys stored on the requirement itself; Input_Value_Type backs setValueType and
	 * getValueType.
	 */
	public static final String Input_Value = "inputValue";
	public static final String Input_Value_Type = "inputValutType";

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter==Allocatable.class) return (T)allocatable;
		return null;
	}

	private String socketKey;
	private String dependenceKey;
	private String name;
	private ICondition condition;
	/**
	 * When true, each newly added input takes the selection, so the last one added wins; when
	 * false, only the first input added to a socket with no selection is selected.
	 */
	private boolean singleInput;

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
        // Derives the namespace, so changing the key also changes which capabilities match. For
        // example, key "uart" gives "com.velrator.smc.tools.swcomponent.codegenerator.io.uart".
        setNamespace(rootNamespace + "." + dependenceKey);
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSingleInput(boolean singleInput) {
		this.singleInput = singleInput;
	}
	public boolean getSingleInput() {
		return singleInput;
	}
	public void setValueType(ValueType valueType) {
		setAttribute(Input_Value_Type, valueType);
	}
	public ValueType getValueType() {
		return (ValueType) getAttribute(Input_Value_Type);
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	private Allocatable allocatable;

	private Map<String, CapabilityInput> capabilityInputs = new HashMap<String, CapabilityInput>();

	/**
	 * Reads the socket through the allocatable's option adapter and casts it to InputSocket; the
	 * name should be set beforehand, since it is copied onto the socket here.
	 */
	public void addTo(AllocatableDependenceSource source) {
		allocatable = source.getAllocatable();

        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		IInputSocket socket = options.getInputSocket(socketKey);
		((InputSocket)socket).setName(getName());
	}

	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
		// The superclass is initialized first, before the source and condition are wired.
		super.initialize(serviceEntry);

		setSource(allocatable.getConfiguration().getAdapter(IConfigurationDependenceSource.class));

		// A masked condition leaves the effective state untouched and gets no listener, so later
		// condition changes are ignored.
		condition.attachTo(allocatable);
		if (!condition.getMasked()) {
			setEffective(condition.getEffective());
			condition.addEffectiveListener(effectiveListener);
		}

        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		InputSocket socket = (InputSocket)options.getInputSocket(socketKey);
        // Example: capabilities A then B with singleInput false select A only, because B finds a
        // selection already present; with singleInput true, B ends up selected.
        for (ICapability capability:serviceEntry.getCapabilities(getNamespace())) {
        	CapabilityInput input = new CapabilityInput(capability);
        	socket.addInput(input);
        	capabilityInputs.put(input.getId(), input);
        	if (!socket.hasSelection() || getSingleInput())
        		socket.setSelection(input.getId());
        }
	}

	@Override
	public void deinitialize(IDependenceServiceEntry serviceEntry) {
		super.deinitialize(serviceEntry);
		// Removes the listener added in initialize, so condition changes stop reaching this
		// requirement.
		condition.removeEffectiveListener(effectiveListener);
	}

	/**
	 * Re-reads condition.getEffective() rather than the event's payload, so the condition itself
	 * is the only source of the value.
	 */
	private IConditionEffectiveListener effectiveListener = new IConditionEffectiveListener() {

		@Override
		public void effectiveChanged(ConditionEffectiveEvent event) {
			setEffective(condition.getEffective());
		}

	};

    /**
     * The socket is looked up again on each event through socketKey; the Registered case repeats
     * the per-capability steps and selection rule of initialize.
     */
    public void capabilityServiceEvent(CapabilityServiceEvent event) {
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        InputSocket socket = (InputSocket)options.getInputSocket(socketKey);
        switch (event.getType()) {
		case Registered: {
	        ICapability capability = event.getCapability();
	        CapabilityInput input = new CapabilityInput(capability);
        	socket.addInput(input);
        	capabilityInputs.put(input.getId(), input);
	        if (!socket.hasSelection() || getSingleInput())
				socket.setSelection(input.getId());
	        break;
		}
		case Unregistered: {
	        ICapability capability = event.getCapability();
	        // The id (source id + "." + capability id) matches the input added on registration.
	        String id = capability.getSource().getId() + "." + capability.getId();
        	socket.removeInput(id);
	        CapabilityInput input = capabilityInputs.remove(id);
	        // The id may have no entry if it was never added through this binding, so only a found
	        // input is detached.
	        if (input != null)
	        	input.detach();
	        break;
		}
		}
    }
    public void requirementServiceEvent(RequirementServiceEvent event) {
    }

    /**
     * Adapts one capability to a socket input; its id joins the source id and capability id, e.g.
     * source "s1" and capability "c2" give "s1.c2".
     */
    private class CapabilityInput extends AbstractInput {
    	private ICapability capability;
    	private IInputSource source;
    	
		private CapabilityInput(ICapability capability) {
			this.capability = capability;
			source = new CapabilityInputSource(capability.getSource());
			setId(source.getId() + "." + this.capability.getId());
			this.capability.addCapabilityListener(capabilityListener);
		}
		@Override
		public String getName() {
			// A missing "name" attribute yields an empty string; getDescription has no such check
			// and returns whatever getAttribute gives.
			if (!capability.containsAttribute("name"))
				return "";
			return (String) capability.getAttribute("name");
		}
		@Override
		public String getDescription() {
			return (String)capability.getAttribute("description");
		}
		@Override
		public boolean getEffective() {
			return capability.getEffective();
		}
		@SuppressWarnings("unchecked")
		@Override
		public <T> T getValue() {
			// The value is the capability's "outputValue" attribute, cast unchecked to whatever
			// type the caller expects.
			return (T)capability.getAttribute("outputValue");
		}
		@Override
		public IInputSource getSource() {
			return source;
		}
    	/**
    	 * The capability listener is detached on unregistration or when this object is finalized.
    	 */
    	protected void finalize() {
    		capability.removeCapabilityListener(capabilityListener);
    	}

    	/**
    	 * Removes both the capability listener and the source's name listener, undoing the two
    	 * registrations made during construction.
    	 */
    	private void detach() {
    		capability.removeCapabilityListener(capabilityListener);
    		((CapabilityInputSource) source).detach();
    	}

    	/**
    	 * Although declared after the constructor, this field is initialized before the
    	 * constructor body runs, so the listener registered there is never null. Only the
    	 * "effective" directive and the "outputValue" and "name" attributes trigger notifications;
    	 * other events are ignored.
    	 */
    	private ICapabilityListener capabilityListener = new ICapabilityListener() {
			@Override
			public void capabilityUpdate(CapabilityDirectiveEvent event) {
				if ("effective".equals(event.getDirective())) {
					notifyEffectiveChanged();
				}
			}
			@Override
			public void capabilityUpdate(CapabilityAttributeEvent event) {
				if ("outputValue".equals(event.getAttribute())) {
					notifyValueChanged();
				} else if ("name".equals(event.getAttribute())) {
					notifyNameChanged();
				}
			}
    	};
    }

    /**
     * Exposes a dependence source as an input source: the id comes from the source id and the name
     * from its display text.
     */
    public class CapabilityInputSource extends AbstractInputSource {

    	private IDependenceSource source;

		private CapabilityInputSource(IDependenceSource source) {
			this.source = source;
    		this.source.addNameListener(sourcelistener);
		}
		@Override
		public String getId() {
			return source.getId();
		}
		@Override
		public String getName() {
			return source.getDisplay();
		}
    	protected void finalize() {
    		source.removeNameListener(sourcelistener);
    	}

    	private void detach() {
    		source.removeNameListener(sourcelistener);
    	}

		/**
		 * Forwards every source name change as this input source's own name change; like the
		 * capability listener, it is initialized before the constructor adds it.
		 */
		private IDependenceNameListener sourcelistener = new IDependenceNameListener() {
			@Override
			public void nameChanged(DependenceSourceNameEvent event) {
				notifyNameChanged();
			}
    	};
	}
}
