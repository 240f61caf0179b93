/*
 * Opens the change-version wizard over the component page. For as long as the dialog is open, the
 * wizard is also registered as an OSGi event handler for the content-generating topic, so it gets
 * those events only during that time.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.wizard.ChangeVersionWizard;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.Dictionary;
import java.util.Hashtable;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

public class ChangeVersionAction extends Action {
	private ComponentPageService componentPageService;

	public ChangeVersionAction(final ComponentPageService componentPageService) {
		super(Messages.changeVersionAction);
		this.componentPageService = componentPageService;
	}

	@Override
	public void run() {
		final ChangeVersionWizard changeVersionWizard = new ChangeVersionWizard(componentPageService);

		// The event topic property limits which posted events the event admin delivers to the
		// wizard.
		final Dictionary<String, String> properties = new Hashtable<String, String>();
		properties.put(EventConstants.EVENT_TOPIC, "com/velrator/smc/syn/ContentGenerating"); //$NON-NLS-1$

		// Registration happens before the dialog opens so that events posted while the wizard is
		// shown reach it.
		final ServiceRegistration<EventHandler> serviceRegistration = FrameworkUtil
				.getBundle(this.getClass()).getBundleContext().registerService(EventHandler.class,
						changeVersionWizard, // service object
						properties);

		final WizardDialog dialog = new WizardDialog(componentPageService.getComposite().getShell(),
				changeVersionWizard);
		// A JFace dialog blocks on open by default, so this line returns only after the wizard is
		// closed.
		dialog.open();
		// Unregistering after close stops event delivery to a wizard that is no longer shown.
		serviceRegistration.unregister();
	}
}
