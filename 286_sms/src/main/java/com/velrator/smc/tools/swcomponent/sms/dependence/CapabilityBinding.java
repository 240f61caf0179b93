/*
 * Publishes an element's output socket as a dependence capability and keeps the socket's current
 * value in the OUTPUT_VALUE attribute. ElementDependenceSource.addCapability calls addTo, which
 * records the owning element and names the socket after the capability. initialize then sets the
 * source, marks the capability effective and starts following socket value changes. Both methods
 * read the element field, so addTo must run before initialize. Name, value and value type are kept
 * in the inherited attribute store; the socket and dependence keys are plain fields.
 */
package com.velrator.smc.tools.swcomponent.sms.dependence;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IDependenceSource;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IOutputSocketValueListener;
import com.velrator.smc.tools.swcomponent.sms.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.OutputSocketEvent;
import com.velrator.smc.tools.swcomponent.sms.iosocket.ValueType;

public class CapabilityBinding extends AbstractCapability {

	// key of the bound output socket
	private String socketKey;

	// key name of correspond dependence key
	private String dependenceKey;

	// owner of this capability
	private IElementConnectable element;

	/**
	 * Attribute keys under which the name, the value and the value type are stored.
	 */
	public static final String NAME = "name";

	public static final String DESCRIPTION = "description";

	public static final String OUTPUT_VALUE = "outputValue";

	public static final String OUTPUT_VALUE_TYPE = "outputValueType";

	private static final String ROOT_NAMESPACE = "com.velrator.smc.tools.swcomponent.sms.io";

	public String getName() {
		return (String) this.getAttribute(NAME);
	}

	public void setName(String name) {
		this.setAttribute(NAME, name);
	}

	public String getSocketKey() {
		return this.socketKey;
	}

	public void setSocketKey(String socketKey) {
		this.socketKey = socketKey;
	}

	public String getDependenceKey() {
		return this.dependenceKey;
	}

	/**
	 * Also sets the namespace, e.g. key "clk" gives
	 * "com.velrator.smc.tools.swcomponent.sms.io.clk". ElementDependenceSource filters capabilities
	 * by this namespace.
	 */
	public void setDependenceKey(String dependenceKey) {
		this.dependenceKey = dependenceKey;
		this.setNamespace(ROOT_NAMESPACE + "." + dependenceKey);
	}

	public <T> void setValue(T value) {
		this.setAttribute(OUTPUT_VALUE, value);
	}

	public void setValueType(ValueType valueType) {
		this.setAttribute(OUTPUT_VALUE_TYPE, valueType);
	}

	public ValueType getValueType() {
		return (ValueType) this.getAttribute(OUTPUT_VALUE_TYPE);
	}

	// keeps the output value in sync with the output socket value
	private IOutputSocketValueListener outputSocketListener = new IOutputSocketValueListener() {

		@Override
		public void valueChanged(OutputSocketEvent event) {
			setValue(event.getOutputSocket().getValue());
		}
	};

	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
		// After the base initialisation, the source is taken from the owning element's
		// configuration, so the element must already be set by addTo.
		super.initialize(serviceEntry);
		// init source
		this.setSource((IDependenceSource) element.getConfiguration()
				.getAdapter(IConfigurationDependenceSource.class));
		// set enable by default
		this.setEffective(true);
		IElementGroupSource groupSource = element
				.getAdapter(IElementGroupSource.class);

		// The value is copied once before listening, so the capability starts with the socket's
		// current value. If no socket has socketKey, no value is set and no listener is added.
		IOutputSocket socket = groupSource.getOutputSocket(socketKey);
		if (socket != null) {
			this.setValue(socket.getValue());
			socket.addValueListener(outputSocketListener);
		}
	}

	public void capabilityServiceEvent(CapabilityServiceEvent event) {
		// do nothing
	}

	public void requirementServiceEvent(RequirementServiceEvent event) {
		// do nothing
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> type) {
		// Only IElementConnectable is supported and returns the owning element; any other type
		// gives null.
		if (type == IElementConnectable.class) {
			return (T) element;
		}
		return null;
	}

	public void addTo(IElementDependenceSource source) {
		element = source.getElement();

		IElementGroupSource groupSource = element
				.getAdapter(IElementGroupSource.class);
		// The socket is looked up by socketKey and renamed to the capability name, so setSocketKey
		// and setName must be called before addTo.
		IOutputSocket socket = groupSource.getOutputSocket(this.socketKey);
		// the capability name equals to socket name
		((OutputSocket) socket).setName(this.getName());
	}
}
