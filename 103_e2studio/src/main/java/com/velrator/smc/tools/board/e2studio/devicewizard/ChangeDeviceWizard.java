package com.velrator.smc.tools.board.e2studio.devicewizard;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.e2studio.BundleUtils;
import com.velrator.smc.tools.board.extension.IChangeDeviceWizard;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler2;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISources;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Opens device migration by running the migration command with the project injected as the current
 * selection.
 */
public class ChangeDeviceWizard implements IChangeDeviceWizard {

	/**
	 * The command id for device migration.
	 */
	public static final String DEVICE_MIGRATION_COMMAND_ID = 
			"com.velrator.cdt.core.ui.commands.deviceMigrationCommand"; //$NON-NLS-1$


	/**
	 * This flag is used to know whether the wizard was executed, since a command
	 * can be disabled due to other reasons. With this flag, we can know that the
	 * disabled state of the command is for some reason else than wizard execution.
	 */
	private static boolean isWizardOpened = false;



	/**
	 * Sets the flag to know when the device migration wizard was opened.
	 * 
	 * @param isOpened
	 *            True if the wizard was opened, False otherwise.
	 */
	private static synchronized void setWizardOpened(final boolean isOpened) {
		isWizardOpened = isOpened;
	}

	@Override
	public void open(ISMCProject smcProject) {
		IHandlerService handlerService = PlatformUI.getWorkbench()
				.getService(IHandlerService.class);
		ICommandService commandService = PlatformUI.getWorkbench()
				.getService(ICommandService.class);

		Command deviceMigrationCommand = commandService.getCommand(DEVICE_MIGRATION_COMMAND_ID);

		// event needed to get the context, to later add the selection
		ExecutionEvent executionEvent = handlerService.createExecutionEvent(deviceMigrationCommand, null);

		// the context should be an instance of IEvaluationContext
		Object contextObjext = executionEvent.getApplicationContext();
		// If the context is not an IEvaluationContext, nothing happens and the command never runs.
		if (contextObjext instanceof IEvaluationContext) {
			// add the selection to the context
			final IEvaluationContext context = (IEvaluationContext) contextObjext;

			// The selection holds the workspace project, so the handler sees it as if the user had
			// picked it.
			StructuredSelection selection = new StructuredSelection(
					BundleUtils.getProject(smcProject));

			// Both selection variables are set so the handler finds the project whichever one it
			// evaluates.
			context.addVariable(ISources.ACTIVE_MENU_SELECTION_NAME, selection);
			context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, selection);

			// need to initialize this value to false, it will be changed to true
			// if the wizard page was opened.
			setWizardOpened(false);

			// Fires at most once per open. The first time the handler reports disabled, the flag
			// is set and the handler is re-enabled against the prepared context. Later
			// notifications are ignored.
			IHandlerListener handlerListener = event -> {
				if (!isWizardOpened && event.getHandler() instanceof IHandler2) {
					IHandler2 handler = (IHandler2) event.getHandler();
					if (!handler.isEnabled()) {
						// if the handler is disabled and the wizard was not
						// marked as opened yet, mark it now.
						setWizardOpened(true);
						// then re-evaluate to enable the handler again.
						handler.setEnabled(context);
					}
				}
			};

			// Added before execution so the disable during the wizard is observed. It is removed
			// afterwards even when execution throws, because the exception is only logged.
			deviceMigrationCommand.getHandler().addHandlerListener(handlerListener);

			ParameterizedCommand parameterizedCommand = ParameterizedCommand.
					generateCommand(deviceMigrationCommand, null);

			try {
				handlerService.executeCommandInContext(parameterizedCommand, null,
						context);
			} catch (Exception e) {
				BundleUtils.logException(e);
			}
			deviceMigrationCommand.getHandler().removeHandlerListener(handlerListener);
		}
	}
}
