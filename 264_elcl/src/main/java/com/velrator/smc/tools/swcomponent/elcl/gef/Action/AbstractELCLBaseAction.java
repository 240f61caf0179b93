package com.velrator.smc.tools.swcomponent.elcl.gef.Action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.gef.Disposable;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.jface.action.Action;

/**
 * Base action that runs commands on the CommandStack taken from the IConfiguration. Its enablement
 * comes from calculateEnabled.
 */
public abstract class AbstractELCLBaseAction extends Action implements
		Disposable, UpdateAction {

	/** IConfiguration */
	private IConfiguration configuration;

	/** Lazy calculation of enablement */
	private boolean lazyEnablement = true;

	/**
	 * constructer.
	 */
	public AbstractELCLBaseAction(final IConfiguration configuraiton) {
		this.configuration = configuraiton;
		// init runs inside the constructor, before any subclass field initialisers have run.
		init();
	}

	/**
	 * constructer.
	 */
	public AbstractELCLBaseAction(final IConfiguration configuration,
			final int style) {
		// The style constructor passes null as the action text.
		super(null, style);
		this.configuration = configuration;
		init();
	}

	/**
	 * Returns IConfiguration.
	 */
	protected IConfiguration getConfiguration() {
		return this.configuration;
	}

	/**
	 * Sets the boolean value to lazyEnablement.
	 */
	public void setLazyEnablement(final boolean flag) {
		this.lazyEnablement = flag;
	}

	/**
	 * Calculates the the status of the action.
	 */
	protected abstract boolean calculateEnabled();

	/**
	 * Returns true if the action is enabled, and returns false if not.
	 */
	@Override
	public boolean isEnabled() {
		// While lazyEnablement is true (the default), every call recomputes the state. When it is
		// false, this returns the value last set by refresh or update.
		if (lazyEnablement) {
			setEnabled(calculateEnabled());
		}
		return super.isEnabled();
	}

	/**
	 * Refresh the status.
	 */
	protected void refresh() {
		setEnabled(calculateEnabled());
	}

	/**
	 * Update the status.
	 */
	@Override
	public void update() {
		refresh();
	}

	/**
	 * override of dispose.
	 */
	@Override
	public void dispose() {
		// implement the method if it is needed.
	}

	/**
	 * Initializes this action.
	 */
	protected void init() {
		// implement the method if it is needed.
	}

	/**
	 * Executes the command in the given command stack.
	 */
	protected void execute(final Command command) {
		// Null or non-executable commands are dropped silently, so nothing reaches the stack and
		// no undo entry is made.
		if (command == null || !command.canExecute()) {
			return;
		}
		this.getCommandStack().execute(command);
	}

	/**
	 * Returns the CommandStack.
	 */
	protected CommandStack getCommandStack() {
		// The stack is looked up through the configuration's adapter on every call and is not
		// cached.
		return this.configuration.
				getAdapter(CommandStack.class);
	}
}
