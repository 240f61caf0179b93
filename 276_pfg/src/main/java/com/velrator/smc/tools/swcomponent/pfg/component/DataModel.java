package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingServiceEntry;
import com.velrator.smc.tools.swcomponent.pfg.interupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.pfg.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.pfg.pin.PinBinding;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public abstract class DataModel {

	/** The issues is a container of issue. */
	protected Collection<IIssue> issues;

	/** The context is the Context of current model. */
	protected AbstractComponentContext context;

	/** The configuration instance. */
	protected IConfiguration configuration;

	/** The list of collection of peripheral bindings. */
	protected Collection<PeripheralBinding> peripheralBindings;

	/** The list of collection of interrupt bindings. */
	protected Collection<InterruptBinding> interruptBindings;

	/** The map of pin bindings. */
	protected Map<String, PinBinding> pinBindings;

	/**
	 * Leaves every collection and the context null, so a subclass using it must assign them before
	 * attachTo, the getters or the issue methods.
	 */
	public DataModel() {
	}

	public DataModel(IComponentContext context) {
		// Throws ClassCastException unless the context is an AbstractComponentContext.
		this.context = (AbstractComponentContext) context;
		this.peripheralBindings = new LinkedList<PeripheralBinding>();
		this.interruptBindings = new LinkedList<InterruptBinding>();
		this.pinBindings = new HashMap<String, PinBinding>();
		this.issues = new LinkedList<IIssue>();
	}

	/**
	 * Initializes the mode.
	 */
	public abstract void initializeMode();

	/**
	 * Attaches the bindings of the model.
	 */
	public abstract void attachBindings();

	/**
	 * Gets the component context.
	 * 
	 * @return the component context
	 */
	protected AbstractComponentContext getComponentContext() {
		return context;
	}

	/**
	 * Attach to a IConfiguration.
	 * 
	 * @param configuration
	 *            the configuration
	 */
	public final void attachTo(IConfiguration configuration) {
		// Assigned before attachBindings so the bindings step can read it through
		// getConfiguraiton.
		this.configuration = configuration;
		attachBindings();
		SettingServiceEntry service = SettingService
				.getSettingService(getComponentContext());
		// Runs only after the subclass bindings are attached.
		service.refreshCondition();

		// Added on every call, so attaching twice leaves two ELCL bindings; each starts out not
		// effective.
		PeripheralBinding binding = new PeripheralBinding();
		binding.setPeripheralId("ELCL");
		binding.setEffective(false);
		binding.setSource((IPeripheralSource) configuration
				.getAdapter(IConfigurationPeripheralSource.class));
		this.peripheralBindings.add(binding);
	}

	/**
	 * return configuration instance
	 * 
	 * @return
	 */
	public IConfiguration getConfiguraiton() {
		return this.configuration;
	}

	/**
	 * Gets the Mode Id.
	 * 
	 * @return the Mode Id
	 */
	protected abstract String getModelId();

	/**
	 * Serialize the data model.
	 * 
	 * @return the memento
	 */
	public final Memento serialize() {
		// Creates the "Model" node with the model id, then lets the subclass fill it through the
		// protected overload.
		Memento memento = new Memento("Model", getModelId());
		serialize(memento);
		return memento;
	}

	/**
	 * The subclass implement.
	 * 
	 * @param memento
	 *            the memento
	 */
	protected void serialize(Memento memento) {
	}

	/**
	 * Deserialize the data model.
	 * 
	 * @param memento
	 *            the memento
	 */
	public void deserialize(Memento memento) {
	}

	/**
	 * Gets all the interrupt bindings.
	 * 
	 * @return Collection of interrupt binding.
	 * @see IInterruptBinding
	 */
	public Collection<InterruptBinding> getInterruptBindings() {
		return this.interruptBindings;
	}

	/**
	 * Gets all the peripheral bindings.
	 * 
	 * @return Collection of peripheral binding.
	 * @see IPeripheralBinding
	 */
	public Collection<PeripheralBinding> getPeripheralBindings() {
		return this.peripheralBindings;
	}

	/**
	 * Gets all the pin bindings.
	 * 
	 * @return Collection of pin binding.
	 * @see IConfigurationPinBinding
	 */
	public Collection<PinBinding> getPinBindings() {
		// Returns the live values view of the map, not a copy.
		return pinBindings.values();
	}

	/**
	 * Check problem.
	 * 
	 * @return the list< i problem>
	 */
	public Collection<IProblem> checkProblem() {
		// A new empty list on each call.
		Collection<IProblem> problems = new LinkedList<IProblem>();
		return problems;
	}

	public void addIssue(IIssue issue) {
		// Duplicates by equals are ignored, so each issue is held at most once.
		if (!issues.contains(issue)) {
			this.issues.add(issue);
		}
	}

	public void clearIssue() {
		this.issues.clear();
	}

	public void removeIssue(IIssue issue) {
		if (this.issues.contains(issue)) {
			this.issues.remove(issue);
		}
	}

	public Collection<IIssue> checkIssue() {
		// Read-only view that still reflects later additions and removals.
		return Collections.unmodifiableCollection(this.issues);
	}
}
