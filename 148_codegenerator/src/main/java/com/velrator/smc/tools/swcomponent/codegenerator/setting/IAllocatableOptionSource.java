/*
 * Per-allocatable view of its options, input sockets and output sockets. Each kind has a
 * containment check, a lookup by id and a full collection. ConfigurationOptionSource obtains this
 * view through an allocatable's adapter and merges the options over a whole tree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;

import java.util.Collection;

public interface IAllocatableOptionSource {
	/**
	 * @return display
	 */
	public String getDisplay();

	/**
	 * @return description
	 */
	public String getDescription();

	public boolean contaionsOption(String optionId);

	public IOption getOption(String optionId);

	public Collection<IOption> getOptions();

	public boolean contaionsInputSocket(String socketId);

	public IInputSocket getInputSocket(String socketId);

	public Collection<IInputSocket> getInputSockets();

	public boolean contaionsOutputSocket(String socketId);

	public IOutputSocket getOutputSocket(String socketId);

	public Collection<IOutputSocket> getOutputSockets();

	public Allocatable getAllocatable();
}
