/*
 * An SWT composite built on AbstractComposite whose four lifecycle hooks for options and UI do
 * nothing. It adds two helpers. One looks up the platform of the project reached through the
 * allocator context, using the platform service. The other ties a check button to the "check" item
 * of an option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class BUSESComposite extends AbstractComposite {

	/* Pin Count */
	protected int pinCount;
	
	public BUSESComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected void deinitializeOption() {
	}

	protected void initializeUI() {
	}

	protected void deinitializeUI() {
	}

	protected void initializeOption() {
	}
	
	/**
	 * Finds the platform through the platform service, starting from the project of this
	 * composite's allocator context. The platform is read from the IPlatformServiceEntry that the
	 * service returns.
	 */
	public IPlatform getPlatform(){
		//Get platform via platform service
		final ISMCProject smcProject= this.getAllocatable().getAllocator().getContext().getProject();
		// The anonymous ServiceReader only defines the operation to run against the
		// IPlatformService. smcProject is final so the inner class can capture it.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
	    @Override
	    protected IPlatformServiceEntry
	        operation(IPlatformService service)
	         {
	        return service.getServiceEntry(smcProject);
	    }
		};
		// The entry returned by run() is used directly to read its platform, so the caller gets
		// whatever platform the service entry holds for this project.
		IPlatform platform = getPlatforService.run().getPlatform();
		return platform;
	}
	
	protected void checkButtonBinding(final Button button, final IOption option) {
		// A disposed button or a missing option ends the call without creating a binding.
		if (button.isDisposed() || option == null)
			return;
		// The binding item is created for what its constructor does with the button and the
		// option's "check" item; the local variable is not read again.
		@SuppressWarnings("unused")
		CheckButtonBindingItem checkboxBinding = new CheckButtonBindingItem(button, option.getItem("check"));
	}
}
