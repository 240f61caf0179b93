/*
 * Models one output value of a configuration item: a key, function key, name, typed value and
 * default, plus an enabled flag, with listeners told when the enabled flag or the value actually
 * changes. addTo(peers) must come before attachTo, because attachTo binds the condition to the
 * allocatable that addTo takes from the peers; addTo also resets the value to the default. Once
 * attached, a non-masked condition drives the enabled flag through conditionListener. getAdapter
 * hands out the checker, calculator and condition, and fresh inner objects that copy the value to
 * or from a Memento according to valueType.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IOutputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOutputSockectFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOutputSockectSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOutputSocketDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOutputSocketFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IOutputSocketSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.OutputSocketMatchTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.HashSet;
import java.util.Set;

public class OutputSocket implements IOutputSocket{

	private String socketKey;
	private String socketFunctionKey;
	private String name;

	private boolean masked;
	private boolean enabled;

	private Object value;
	private Object defaultValue;

	/**
	 * Chooses which Memento put/get pair the inner serializer and deserializer use for the value;
	 * a null type makes their switch throw NullPointerException.
	 */
	private ValueType valueType;

	private ICondition condition;
	private IOutputSocketIssueChecker issueChecker;
	private IOutputSocketValueCalculator valueCalculator;

	private IConfigurationOptionSource source;
	private AllocatableOptionSource peers;
	/**
	 * Taken from the peers in addTo and passed to the condition in attachTo.
	 */
	private Allocatable allocatable;

	/**
	 * Both listener sets are created on first add and stay null until then; as HashSets they
	 * ignore a listener added twice and notify in no fixed order.
	 */
	private Set<IOutputSocketEnableListener> enableListeners;
	private Set<IOutputSocketValueListener> socketListeners;

	@Override
	public String getKey()
	{
		return socketKey;
	}
	public void setKey(String socketKey)
	{
		this.socketKey = socketKey;
	}

	@Override
	public String getFunctionKey()
	{
		return socketFunctionKey;
	}
	public void setFunctionKey(String socketFunctionKey)
	{
		this.socketFunctionKey = socketFunctionKey;
	}

	@Override
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}

	public boolean getMasked()
	{
		return masked;
	}
	public void setMasked(boolean masked)
	{
		if (this.masked == masked)
		{
			return;
		}

		this.masked = masked;
	}

	@Override
	public boolean getEnabled()
	{
		return enabled;
	}
	public void setEnabled(boolean enabled)
	{
		// Only a real change notifies; setting the same flag again returns here without an event.
		if(this.enabled == enabled)
		{
			return;
		}

		this.enabled = enabled;

		notifyEnableChanged();
	}
	/**
	 * Builds one event shared by all listeners; an exception from one listener is logged and the
	 * loop moves on to the rest.
	 */
	private void notifyEnableChanged()
	{
		if (enableListeners != null)
		{
			OutputSocketEnableEvent event = new OutputSocketEnableEvent(this);

			for (IOutputSocketEnableListener listener : enableListeners)
			{
				try
				{
					listener.enableChanged(event);
				}
				catch (Exception e)
				{
					CGPlugin.logException(e);
				}
			}
		}
	}

	@Override
	public boolean hasValue()
	{
		if (value != null)
		{
			return true;
		}
		return false;
	}
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getValue()
	{
		// Unchecked cast: a caller asking for the wrong type gets a ClassCastException where it
		// uses the result, not here.
		return (T)value;
	}
	@Override
	public <T> void setValue(T value)
	{
		// Null is ignored, so setValue can never clear the value.
		if (value == null)
		{
			return;
		}

		// Compared with equals, so setting Integer 5 while 5 is held returns here and fires no
		// event.
		if (value.equals(getValue()))
		{
			return;
		}

		this.value = value;

		notifyValueChanged();
	}
	private void notifyValueChanged()
	{
		if (socketListeners != null)
		{
			OutputSockectValueEvent event = new OutputSockectValueEvent(this);

			for (IOutputSocketValueListener listener : socketListeners)
			{
				try
				{
					listener.valueChanged(event);
				}
				catch(Exception e)
				{
					CGPlugin.logException(e);
				}
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getDefaultValue()
	{
		return (T)defaultValue;
	}

	public <T> void setDefaultValue(T defaultValue)
	{
		// Null is ignored, leaving any earlier default in place.
		if (defaultValue == null)
		{
			return;
		}

		this.defaultValue = defaultValue;
	}

	public void setValueType(ValueType valueType)
	{
		this.valueType = valueType;
	}

	public ValueType getValueType()
	{
		return valueType;
	}

	@Override
	public IConfigurationOptionSource getSource()
	{
		return this.source;
	}

	@Override
	public AllocatableOptionSource getPeers()
	{
		return peers;
	}

	@Override
	public void attachTo(Configuration configuration)
	{
		source = configuration.getAdapter(IConfigurationOptionSource.class);

		// The condition is attached to the allocatable set by addTo, so addTo has to run first or
		// it receives null.
		if (condition != null)
		{
			condition.attachTo(allocatable);
			// A masked condition neither sets enabled nor gets the listener, so enabled keeps
			// whatever it held.
			if (!condition.getMasked())
			{
				// Enabled is synced once now, then kept in step by the listener on each later
				// effective change.
				setEnabled(condition.getEffective());
				condition.addEffectiveListener(conditionListener);
			}
		}

		if (issueChecker != null)
		{
			issueChecker.attachTo(this);
		}

		if (valueCalculator != null)
		{
			valueCalculator.attachTo(this);
		}
	}
	/**
	 * Removes the condition listener added in attachTo.
	 */
	@Override
	public void dettachFrom(IConfiguration configuraion)
	{
		if (condition != null)
		{
			condition.removeEffectiveListener(conditionListener);
		}
	}

	/**
	 * Reads the condition field when the event arrives, so it follows whatever condition is
	 * current at that time.
	 */
	private IConditionEffectiveListener conditionListener = new IConditionEffectiveListener()
	{
		@Override
		public void effectiveChanged(ConditionEffectiveEvent event)
		{
			setEnabled(condition.getEffective());
		}
	};

	public void setIssueChecker(IOutputSocketIssueChecker issueChecker)
	{
		this.issueChecker = issueChecker;
	}
	public void setValueCalculator(IOutputSocketValueCalculator valueCalculator)
	{
		this.valueCalculator = valueCalculator;
	}
	public void setCondition(ICondition condition)
	{
		this.condition = condition;
	}

	@Override
	public void addEnableListener(IOutputSocketEnableListener listener)
	{
		if (this.enableListeners == null)
		{
			this.enableListeners = new HashSet<IOutputSocketEnableListener>();
		}

		this.enableListeners.add(listener);
	}
	@Override
	public void removeEnableListener(IOutputSocketEnableListener listener)
	{
		if(this.enableListeners == null)
		{
			return;
		}

		this.enableListeners.remove(listener);
	}

	@Override
	public void addValueListener(IOutputSocketValueListener listener)
	{
		if(this.socketListeners == null)
		{
			this.socketListeners = new HashSet<IOutputSocketValueListener>();
		}

		this.socketListeners.add(listener);
	}
	@Override
	public void removeValueListener(IOutputSocketValueListener listener)
	{
		if(this.socketListeners == null)
		{
			return;
		}

		this.socketListeners.remove(listener);
	}

	public void addTo(AllocatableOptionSource peers)
	{
		this.peers = peers;
		allocatable = peers.getAllocatable();

		// Assigns the default directly, bypassing setValue, so no value event fires and a null
		// default does clear the value.
		this.value = this.defaultValue;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		// Classes are compared by identity, so a subtype or superclass of these interfaces gets
		// null; each serializer or deserializer request returns a new inner instance bound to this
		// socket.
		if (IOutputSocketIssueChecker.class == adapter)
		{
			return (T)issueChecker;
		}
		else if(IOutputSocketValueCalculator.class == adapter)
		{
			return (T)valueCalculator;
		}
		else if(ICondition.class == adapter)
		{
			return (T)condition;
		}
		else if(IOutputSockectSerializer.class == adapter)
		{
			return (T)new Serializer();
		}
		else if(IOutputSocketDeserializer.class == adapter)
		{
			return (T)new Deserializer();
		}
		else if(IOutputSockectFullSerializer.class == adapter)
		{
			return (T)new FullSerializer();
		}
		else if(IOutputSocketFullDeserializer.class == adapter)
		{
			return (T)new FullDeserializer();
		}
		return null;
	}

	private class Serializer implements IOutputSockectSerializer
	{
		@Override
		public Memento serialize()
		{
			// The memento is tagged osocket and identified by socketKey; the value goes under
			// value through the put call matching valueType, and getValue's type is inferred from
			// that call's parameter.
			Memento memento = new Memento("osocket", socketKey);
			switch (valueType)
			{
				case Integer:
					memento.putInteger("value", getValue());
					break;
				case String:
					memento.putString("value", getValue());
					break;
				case Boolean:
					memento.putBoolean("value", getValue());
					break;
				case Long:
					memento.putLong("value", getValue());
					break;
				case Double:
					memento.putDouble("value", getValue());
					break;
				case Float:
					memento.putFloat("value", getValue());
					break;
			}
			return memento;
		}
	}

	private class FullSerializer implements IOutputSockectFullSerializer
	{
		Serializer serializer = new Serializer();

		@Override
		public Memento serialize()
		{
			Memento memento = serializer.serialize();
			// Adds functionKey on top of the plain serialized form.
			memento.putString("functionKey", socketFunctionKey);
			return memento;
		}
	}

	private class Deserializer implements IOutputSocketDeserializer
	{
		@Override
		public void deserialize(IOutputSocketSerializeTracker socketTracker)
		{

			// When the tracker says not to transfer, the current value is left untouched.
			if (!socketTracker.getTransfer())
			{
				return;
			}
			Memento memento = socketTracker.getMemento();
			// Assigns the field directly rather than through setValue, so value listeners are not
			// notified and no equality check runs.
			switch (valueType)
			{
				case Integer:
					value = memento.getInteger("value");
					break;
				case String:
					value = memento.getString("value");
					break;
				case Boolean:
					value = memento.getBoolean("value");
					break;
				case Long:
					value = memento.getLong("value");
					break;
				case Double:
					value = memento.getDouble("value");
					break;
				case Float:
					value = memento.getFloat("value");
					break;
			}
		}

		@Override
		public IOutputSocketSerializeTracker testDeserialize(Memento memento)
		{
			// Only builds the tracker pairing this socket with the memento; deserialize later
			// reads its transfer flag and memento.
			IOutputSocketSerializeTracker outputTracker = new OutputSocketMatchTracker(OutputSocket.this, memento);
			return outputTracker;
		}
	}

	private class FullDeserializer implements IOutputSocketFullDeserializer
	{
		/**
		 * Delegates both steps, so it restores only the value, exactly as Deserializer does.
		 */
		private Deserializer deserializer = new Deserializer();

		@Override
		public void deserialize(IOutputSocketSerializeTracker socketTracker)
		{
			deserializer.deserialize(socketTracker);
		}

		@Override
		public IOutputSocketSerializeTracker testDeserialize(Memento memento)
		{
			return deserializer.testDeserialize(memento);
		}

	}
}
