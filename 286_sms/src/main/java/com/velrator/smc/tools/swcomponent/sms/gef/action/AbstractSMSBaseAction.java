package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.gef.Disposable;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.actions.UpdateAction;
import org.eclipse.jface.action.Action;

/**
 * This class implements some basic methods
 */
public abstract class AbstractSMSBaseAction extends Action implements Disposable, UpdateAction {

    private IConfiguration configuration;

    /** Whether the enablement of the action is (re)calculated before isEnabled() returns the value. */
    private boolean lazyEnablement = true;

    /**
     * Both constructors set the configuration before calling init(), so an init() override can use
     * getConfiguration(). Fields declared in a subclass are still unset at that point, because the
     * subclass constructor body has not run yet.
     */
    public AbstractSMSBaseAction(IConfiguration configuration) {
        this.configuration = configuration;
        init();
    }

    public AbstractSMSBaseAction(IConfiguration configuration, int style) {
        super(null, style);
        this.configuration = configuration;
        init();
    }

    protected IConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * When this is false, isEnabled() returns the last stored state, which changes only through
     * refresh(), update() or setEnabled().
     */
    public void setLazyEnablement(boolean lazyEnablement) {
        this.lazyEnablement = lazyEnablement;
    }

    protected abstract boolean calculateEnabled();

    /**
     * Overridden to make enablement calculation lazy. Whenever this method is called, the necessary calculation is
     * performed such that the return value always represents the current state.
     */
    @Override
    public boolean isEnabled() {
        // In lazy mode every isEnabled() call runs calculateEnabled(). That method must therefore
        // be cheap and valid at any time after construction.
        if (lazyEnablement) {
            setEnabled(calculateEnabled());
        }

        return super.isEnabled();
    }

    protected void refresh() {
        setEnabled(calculateEnabled());
    }

    protected void init() {
        // empty method.
    }

    /**
     * A null or non-executable command is dropped silently, and nothing is pushed onto the command
     * stack.
     */
    protected void execute(Command command) {
        // abort if command is null or not executable
        if ((command == null) || !command.canExecute()) {
            return;
        }

        getCommandStack().execute(command);
    }

    protected CommandStack getCommandStack() {
        // If the configuration does not adapt to CommandStack, execute() and the undo/redo actions
        // fail on the null result.
        return configuration.getAdapter(CommandStack.class);
    }

    public void update() {
        refresh();
    }

    public void dispose() {
        // empty method.
    }
}
