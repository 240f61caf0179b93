/*
 * Contract for one selectable input of a single input socket. It covers identity and display text,
 * the effective flag, a generic value, the input's source, attachment to a socket, and effective,
 * value and name listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public interface IInput {

	/**
	 * The socket's isSelected compares against this id to tell whether this input is the current
	 * selection.
	 */
	public String getId();

	public String getName();

	public String getDescription();

	public boolean getEffective();

	public <T> T getValue();

	public IInputSource getSource();

	/**
	 * add to one single input socket
	 *
	 * @param socket
	 */
	public void addTo(ISingleInputSocket socket);

	public void removeFrom(ISingleInputSocket socket);

	// {{{ listeners
    void addEffectiveListener(IInputEffectiveListener l);

    void removeEffectiveListener(IInputEffectiveListener l);

    void addValueListener(IInputValueListener l);

    void removeValueListener(IInputValueListener l);

    void addNameListener(IInputNameListener l);

    void removeNameListener(IInputNameListener l);
	// }}}

}
