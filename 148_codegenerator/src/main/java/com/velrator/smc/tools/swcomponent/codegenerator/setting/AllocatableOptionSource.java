/*
 * Holds a component's options, input sockets and output sockets, keyed by id or key, and links
 * each entry back to this source when it is added. The interface lookups treat anything whose
 * getMasked is true as absent, returning false, null or leaving it out of the collection, while
 * the Any-prefixed lookups see every entry regardless of masking. Display name and description
 * both come from the allocatable's configuration name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 组件的分配选项输入源,实现{@link IAllocatableOptionSource}简化用户创建
 */
public class AllocatableOptionSource implements IAllocatableOptionSource {
	private Allocatable allocatable;

	/**
	 * LinkedHashMap keeps options in insertion order for getOptions and getAnyOptions; the socket
	 * maps are HashMaps, so socket collections have no fixed order.
	 */
	private Map<String, Option> options = new LinkedHashMap<String, Option>();

	private Map<String, InputSocket> inputs = new HashMap<String, InputSocket>();

	private Map<String, OutputSocket> outputs = new HashMap<String, OutputSocket>();
	
	public AllocatableOptionSource(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDisplay() {
		return this.allocatable.getConfiguration().getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription() {
		// Description repeats the configuration name used for the display.
		return this.allocatable.getConfiguration().getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contaionsOption(String optionId) {
		// Masking is read at call time, so toggling an option's mask changes the result without
		// re-adding it.
		Option option = options.get(optionId);
		if (option == null) {
			return false;
		} else {
			return !option.getMasked();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Option getOption(String optionId) {
		Option option = options.get(optionId);
		if (option == null) {
			return null;
		} else {
			return option.getMasked() ? null : option;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<IOption> getOptions() {
		// Builds a new list on each call, so the caller can change it without affecting this
		// source.
		Collection<IOption> result = new LinkedList<IOption>();
		for (Option option : this.options.values()) {
			if (!option.getMasked()) {
				result.add(option);
			}
		}
		return result;
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public boolean contaionsAnyOption(String optionId) {
		return this.options.containsKey(optionId);
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public Option getAnyOption(String optionId) {
		return this.options.get(optionId);
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public Collection<Option> getAnyOptions() {
		// A read-only live view: later additions show up in it, but callers can't add or remove
		// through it.
		return Collections.unmodifiableCollection(this.options.values());
	}

	/**
	 * 在组件的输入源中，添加一个分配选项
	 * 
	 * @param option
	 *            分配选项
	 */
	public void addOption(Option option) {
		// A second option with the same id replaces the first in the map; addTo is still called on
		// the new one and nothing is undone on the replaced one.
		this.options.put(option.getId(), option);
		option.addTo(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contaionsInputSocket(String socketKey) {
		InputSocket input = this.inputs.get(socketKey);
		if (input == null) {
			return false;
		} else {
			return !input.getMasked();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public InputSocket getInputSocket(String socketKey) {
		InputSocket input = this.inputs.get(socketKey);
		if (input == null) {
			return null;
		} else {
			return input.getMasked() ? null : input;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<IInputSocket> getInputSockets() {
		Collection<IInputSocket> result = new LinkedList<IInputSocket>();
		for (InputSocket input : this.inputs.values()) {
			if (!input.getMasked()) {
				result.add(input);
			}
		}
		return result;
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public boolean contaionsAnyInputSocket(String socketKey) {
		return this.inputs.containsKey(socketKey);
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public InputSocket getAnyInputSocket(String socketKey) {
		return this.inputs.get(socketKey);
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public Collection<IInputSocket> getAnyInputSockets() {
		// unmodifiableCollection lets the InputSocket values be returned as IInputSocket, as a
		// read-only live view.
		return Collections.unmodifiableCollection(this.inputs.values());
	}

	/**
	 * 在组件的输入源中，添加一个输入接口
	 * 
	 * @param inputSocket
	 *            输入接口
	 */
	public void addInputSocket(InputSocket inputSocket) {
		// Keyed by getKey, so a socket with a key already present replaces the earlier socket in
		// lookups.
		this.inputs.put(inputSocket.getKey(), inputSocket);
		inputSocket.addTo(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contaionsOutputSocket(String socketKey) {
		OutputSocket output = this.outputs.get(socketKey);
		if (output == null) {
			return false;
		} else {
			return !output.getMasked();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public OutputSocket getOutputSocket(String socketKey) {
		OutputSocket output = this.outputs.get(socketKey);
		if (output == null) {
			return null;
		} else {
			return output.getMasked() ? null : output;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<IOutputSocket> getOutputSockets() {
		Collection<IOutputSocket> result = new LinkedList<IOutputSocket>();
		for (OutputSocket output : this.outputs.values()) {
			if (!output.getMasked()) {
				result.add(output);
			}
		}
		return result;
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public boolean contaionsAnyOutputSocket(String socketKey) {
		return this.outputs.containsKey(socketKey);
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public OutputSocket getAnyOutputSocket(String socketKey) {
		return this.outputs.get(socketKey);
	}

	/**
	 * 返回原始数据；<br>
	 * 也就是说{@code getMasked}方法的输出无对该方法产生影响
	 */
	public Collection<IOutputSocket> getAnyOutputSockets() {
		return Collections.unmodifiableCollection(this.outputs.values());
	}

	/**
	 * 在组件的输入源中，添加一个输出接口
	 * 
	 * @param outputSocket
	 *            输出接口
	 */
	public void addOutputSocket(OutputSocket outputSocket) {
		// Output sockets follow the same replace-on-duplicate-key rule as input sockets.
		this.outputs.put(outputSocket.getKey(), outputSocket);
		outputSocket.addTo(this);
	}

	@Override
	public Allocatable getAllocatable() {
		return this.allocatable;
	}
}
