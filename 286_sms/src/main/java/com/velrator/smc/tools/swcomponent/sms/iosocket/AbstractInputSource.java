/*
 * Base for input sources that lazily keeps a set of name listeners. Subclasses call
 * notifyNameChanged after a rename, which sends one InputSourceNameEvent to each registered
 * listener, or does nothing if none was ever added.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInputSource implements IInputSource {

	private Set<IInputSourceNameListener> nameListeners;

	// {{{ about name
	protected void notifyNameChanged() {

		if (this.nameListeners == null) {
			return;
		}

		InputSourceNameEvent e = new InputSourceNameEvent(this);

		for (IInputSourceNameListener l : this.nameListeners) {
			l.nameChanged(e);
		}
	}

	@Override
	public void addNameListener(IInputSourceNameListener l) {
		if (this.nameListeners == null) {
			// HashSet leaves notification order unspecified, and a listener added twice is
			// notified once.
			this.nameListeners = new HashSet<IInputSourceNameListener>();
		}

		this.nameListeners.add(l);
	}

	@Override
	public void removeNameListener(IInputSourceNameListener l) {

		if (this.nameListeners == null) {
			return;
		}

		this.nameListeners.remove(l);
	}
	// }}}
}
