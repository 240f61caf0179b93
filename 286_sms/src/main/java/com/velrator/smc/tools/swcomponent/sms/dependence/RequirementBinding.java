/*
 * Connects a dependence requirement to a single-input socket of a graphical element, turning each
 * matching capability into a selectable socket input. addTo must come first: it captures the
 * element and fixes the namespace. initialize then sets the configuration's dependence source as
 * the source, marks the requirement effective and adds an input for every capability already in
 * the namespace. capabilityServiceEvent keeps the socket current afterwards, adding inputs on
 * registration and removing them by id on unregistration. Inputs relay capability and source
 * changes as socket notifications between their addTo and removeFrom calls.
 */
package com.velrator.smc.tools.swcomponent.sms.dependence;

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
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.iosocket.AbstractInput;
import com.velrator.smc.tools.swcomponent.sms.iosocket.AbstractInputSource;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSource;
import com.velrator.smc.tools.swcomponent.sms.iosocket.ISingleInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.ValueType;

public class RequirementBinding extends AbstractRequirement {

	private String socketKey;

	private String dependenceKey;

	private boolean singleInput;

	private IElementConnectable element;

	/**
	 * Attribute key used by setValueType and getValueType, so the value type is kept among the
	 * inherited attributes rather than in a field.
	 */
	private static final String INPUT_VALUE_TYPE = "inputValueType";

	private static final String ROOT_NAME_SPACE = "com.velrator.smc.tools.swcomponent.codegenerator.io";

	/**
	 * Answers only IElementConnectable, with the element captured by addTo; before addTo that
	 * answer is null, and any other class also gives null.
	 */
	@SuppressWarnings({ "unchecked", "hiding" })
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IElementConnectable.class) {
			return (T) element;
		}
		return null;
	}

	public String getSocketKey() {
		return socketKey;
	}

	public void setSocketKey(String key) {
		this.socketKey = key;
	}

	public String getDependenceKey() {
		return dependenceKey;
	}

	public void setDependenceKey(String dependenceKey) {
		this.dependenceKey = dependenceKey;
	}

	/**
	 * When true, every newly added input takes the selection, so the last capability added wins;
	 * when false, only the first input fills an empty selection.
	 */
	public boolean getSingleInput() {
		return singleInput;
	}

	public void setSingleInput(boolean singleInput) {
		this.singleInput = singleInput;
	}

	public void setValueType(ValueType valueType) {
		setAttribute(INPUT_VALUE_TYPE, valueType);
	}

	public ValueType getValueType() {
		return (ValueType) getAttribute(INPUT_VALUE_TYPE);
	}

	/**
	 * Must run before initialize, which dereferences element. dependenceKey must already be set,
	 * because the namespace is computed once here. For example, key "x" gives
	 * "com.velrator.smc.tools.swcomponent.codegenerator.io.x".
	 */
	public void addTo(IElementDependenceSource parent) {
		element = parent.getElement();
		setNamespace(ROOT_NAME_SPACE + "." + dependenceKey);
	}

	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
		super.initialize(serviceEntry);
		// Dereferences element, so calling initialize before addTo throws NullPointerException.
		setSource((IDependenceSource) element.getConfiguration().getAdapter(IConfigurationDependenceSource.class));
		setEffective(true);
		IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
		IInputSocket socket = groupSource.getInputSocket(socketKey);
		// Only a single-input socket is filled; if the key names no socket or another kind, the
		// requirement stays effective but offers no inputs.
		if (socket == null || !(socket instanceof ISingleInputSocket)) {
			return;
		}
		ISingleInputSocket singleInputSocket = (ISingleInputSocket) socket;
		// Example: capabilities A then B with no prior selection: A is selected because the
		// selection is empty, and B replaces it only when singleInput is true.
		for (ICapability c : serviceEntry.getCapabilities(getNamespace())) {
			CapabilityInput input = new CapabilityInput(c);
			singleInputSocket.addInput(input);
			if (!singleInputSocket.hasSelection() || getSingleInput()) {
				singleInputSocket.setSelection(input.getId());
			}
		}
	}

	public void capabilityServiceEvent(CapabilityServiceEvent event) {
		// The socket is looked up again on each event, and the event is dropped when it is missing
		// or not single-input.
		IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
		IInputSocket socket = groupSource.getInputSocket(socketKey);
		if (socket == null || !(socket instanceof ISingleInputSocket)) {
			return;
		}
		ISingleInputSocket singleInputSocket = (ISingleInputSocket) socket;
		switch (event.getType()) {
		case Registered:
			ICapability addedCapability = event.getCapability();
			CapabilityInput addedInput = new CapabilityInput(addedCapability);
			singleInputSocket.addInput(addedInput);
			if (!singleInputSocket.hasSelection() || getSingleInput()) {
				singleInputSocket.setSelection(addedInput.getId());
			}
			break;
		case Unregistered:
			ICapability removedCapability = event.getCapability();
			// A fresh wrapper is built only to derive the id, which depends only on the source id
			// and capability id and so equals the id of the input added at registration; its
			// constructor registers no listeners.
			CapabilityInput removedInput = new CapabilityInput(removedCapability);
			singleInputSocket.removeInput(removedInput.getId());
			break;
		default:
			break;
		}
	}

	/**
	 * Requirement service events are accepted but change nothing.
	 */
	public void requirementServiceEvent(RequirementServiceEvent event) {
	}

	/**
	 * Socket input backed by one capability; name, description, effective state and value are read
	 * from the capability on every call rather than cached.
	 */
	private class CapabilityInput extends AbstractInput {
		private ICapability capability;

		private IInputSource source;

		private CapabilityInput(ICapability capability) {
			this.capability = capability;
			source = new CapabilityInputSource(capability.getSource());
			// Id is sourceId.capabilityId, e.g. source "s1" and capability "c2" give "s1.c2"; it
			// drives both selection and removal.
			setId(source.getId() + "." + this.capability.getId());
		}

		@Override
		public void addTo(ISingleInputSocket socket) {
			super.addTo(socket);
			// Listeners are added after the base addTo and removed in removeFrom before the base
			// removal, so changes are relayed only between these two calls.
			capability.addCapabilityListener(capabilityListener);
			((CapabilityInputSource) source).attach();
		}

		@Override
		public void removeFrom(ISingleInputSocket socket) {
			capability.removeCapabilityListener(capabilityListener);
			((CapabilityInputSource) source).detach();
			super.removeFrom(socket);
		}

		@Override
		public String getName() {
			// A capability without a "name" attribute shows as the empty string.
			if (capability.containsAttribute("name")) {
				return (String) capability.getAttribute("name");
			}
			return "";
		}

		@Override
		public String getDescription() {
			return (String) capability.getAttribute("description");
		}

		@Override
		public boolean getEffective() {
			return capability.getEffective();
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getValue() {
			// Unchecked cast of the "outputValue" attribute to the caller's expected type; a
			// mismatch surfaces as ClassCastException where the caller uses it.
			return (T) capability.getAttribute("outputValue");
		}

		@Override
		public IInputSource getSource() {
			return source;
		}

		/**
		 * Relays the "effective" directive and the "outputValue" and "name" attributes; every
		 * other directive or attribute is ignored.
		 */
		private ICapabilityListener capabilityListener = new ICapabilityListener() {
			public void capabilityUpdate(CapabilityDirectiveEvent event) {
				if ("effective".equals(event.getDirective())) {
					notifyEffectiveChanged();
				}
			}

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
	 * Registers a name listener on the dependence source while its input sits in a socket.
	 */
	private class CapabilityInputSource extends AbstractInputSource {
		/**
		 * Dependence source whose id and display name this input source reports.
		 */
		private IDependenceSource source;

		private CapabilityInputSource(IDependenceSource source) {
			this.source = source;
		}

		private void attach() {
			this.source.addNameListener(sourcelistener);
		}

		private void detach() {
			source.removeNameListener(sourcelistener);
		}

		@Override
		public String getId() {
			return source.getId();
		}

		@Override
		public String getName() {
			return source.getDisplay();
		}

		@Override
		protected void finalize() {
			source.removeNameListener(sourcelistener);
		}

		/**
		 * Forwards every name change of the dependence source as a name change of this input
		 * source.
		 */
		private IDependenceNameListener sourcelistener = new IDependenceNameListener() {

			@Override
			public void nameChanged(DependenceSourceNameEvent event) {
				notifyNameChanged();
			}
		};
	}

}
