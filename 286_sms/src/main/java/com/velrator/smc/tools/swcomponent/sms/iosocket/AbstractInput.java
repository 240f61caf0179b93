/*
 * Base for inputs held in a single input socket, keeping the id, the attached socket and lazily
 * created name, value and effective listener sets. Subclasses call the protected notify methods
 * after a change. Value and effective notifications first reach listeners. Then, if this input is
 * the socket's selection and the socket has peers, they send a synchronous event and post an
 * asynchronous configuration-input-changed event for the peers' element configuration. A value
 * change also pushes the value into the socket before anything else. addTo must be called before
 * either of those notifications, because both read the socket.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInput implements IInput {

	private String id;

	@Override
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	// attached SingleInputSocket
	private ISingleInputSocket socket;

	// {{{ others
	@Override
	public void addTo(ISingleInputSocket socket) {
		this.socket = socket;
	}

	@Override
	public void removeFrom(ISingleInputSocket socket) {
		// Clears the socket whatever argument is passed.
		this.socket = null;
	}
	// }}}

	// {{{ about name
	private Set<IInputNameListener> nameListeners;

	protected void notifyNameChanged() {

		// Name changes reach only name listeners and never send configuration events.
		if (this.nameListeners == null) {
			return;
		}

		InputEvent e = new InputEvent(this);

		for (IInputNameListener l : this.nameListeners) {
			l.nameChanged(e);
		}
	}
	// }}}

	// {{{ about value
	private Set<IInputValueListener> valueListeners;

	// {{{ about value change
	protected void notifyValueChanged() {

		// The value is pushed before listeners run, so they see the socket already holding the new
		// value.
		if (this.socket.isSelected(this.id)) {
			this.socket.setValue(this.getValue());
		}

		if (this.valueListeners != null) {

			InputEvent e = new InputEvent(this);

			for (IInputValueListener l : this.valueListeners) {
				l.valueChanged(e);
			}
		}

		// if this input is the selected one, then send the input event
		if (this.socket.isSelected(id) && this.socket.getPeers() != null) {
			// The configuration comes from the peers' element, and its project routes both events.
			// The synchronous event is sent before the asynchronous one is posted.
			IConfiguration configuration = socket.getPeers().getElement().getConfiguration();
			SynConfigurationInputChangedEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationInputChangedEvent.postEvent(configuration.getProject(), configuration);
		}

	}

	// }}}

	// {{{ about effective
	private Set<IInputEffectiveListener> effectiveListeners;

	protected void notifyEffectiveChanged() {

		// Unlike a value change, nothing is pushed into the socket here.
		if (this.effectiveListeners != null) {

			InputEvent e = new InputEvent(this);

			for (IInputEffectiveListener l : this.effectiveListeners) {
				l.effectiveChanged(e);
			}
		}


		// if this input is the selected one, then send the input event
		if (this.socket.isSelected(id) && this.socket.getPeers() != null) {
			IConfiguration configuration = socket.getPeers().getElement().getConfiguration();
			SynConfigurationInputChangedEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationInputChangedEvent.postEvent(configuration.getProject(), configuration);
		}
	}
	// }}}

	// }}}

	// {{{ listeners
	@Override
	public void addEffectiveListener(IInputEffectiveListener l) {

		if (this.effectiveListeners == null) {
			// HashSet leaves notification order unspecified and ignores a listener added twice.
			this.effectiveListeners = new HashSet<IInputEffectiveListener>();
		}

		this.effectiveListeners.add(l);
	}

	@Override
	public void removeEffectiveListener(IInputEffectiveListener l) {

		if (this.effectiveListeners == null) {
			return;
		}

		this.effectiveListeners.remove(l);

	}

	// {{{ about valueListener
	@Override
	public void addValueListener(IInputValueListener l) {

		if (this.valueListeners == null) {
			this.valueListeners = new HashSet<IInputValueListener>();
		}

		this.valueListeners.add(l);
	}

	@Override
	public void removeValueListener(IInputValueListener l) {
		if (this.valueListeners == null) {
			return;
		}

		this.valueListeners.remove(l);
	}
	// }}}

	@Override
	public void addNameListener(IInputNameListener l) {
		if (this.nameListeners == null) {
			this.nameListeners = new HashSet<IInputNameListener>();
		}

		this.nameListeners.add(l);
	}

	@Override
	public void removeNameListener(IInputNameListener l) {
		if (this.nameListeners == null) {
			return;
		}

		this.nameListeners.remove(l);
	}

	// }}}
}
