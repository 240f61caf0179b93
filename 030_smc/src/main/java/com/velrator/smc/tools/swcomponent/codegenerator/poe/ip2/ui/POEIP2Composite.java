/*
 * SWT composite that fills its area with a diagram and forwards lifecycle calls to the controller
 * in poeController. Option setup takes the pin count from an AbstractPOEPOEG allocatable, passes
 * it on, fetches the message service and asks the controller to initialise options; UI setup hands
 * over the adapted option source, and teardown is delegated as is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class POEIP2Composite extends AbstractComposite {
    /** message service */
    protected IMessageService messageService;
    /** locale */
    protected Locale locale;
    /** pin count */
    protected String pinCount;
    /** poe controller */
    protected AbstractPOEIP2Controller poeController;

    /** constructor
     * 
     * @param parent
     * @param style
     */
    public POEIP2Composite(Composite parent, int style) {
        super(parent, style);
        // With FillLayout the single hosted child fills the whole composite.
        this.setLayout(new FillLayout(SWT.HORIZONTAL));
        locale = IP1POEConstants.getLocale();
    }

    /**
     * Initialize Option.
     */
    @Override
    protected void initializeOption() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // Other allocatable types leave pinCount unchanged.
        if (getAllocatable() instanceof AbstractPOEPOEG) {
            AbstractPOEPOEG poeIp2 = (AbstractPOEPOEG)getAllocatable();
            pinCount = poeIp2.getPincount();
        }
        // Setting the pin count first lets the controller's option setup see it.
        poeController.setPincount(this.pinCount);
        messageService = Activator.getInstance().getService(IMessageService.class);
        poeController.initializeOption(options);
    }
    
    @Override
    protected void deinitializeUI() {
        poeController.deinitializeUI();
    }

    /**
     * Initialize UI.
     */
    @Override
    protected void initializeUI() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // The option source is looked up afresh for the controller's UI setup.
        poeController.initializeUI(options);
    }
    
    @Override
    protected void deinitializeOption() {
        poeController.deinitializeOption();
    }
}
