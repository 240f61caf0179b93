/*
 * SWT composite that hosts a diagram and forwards its lifecycle calls to a controller held in
 * poegController. Option setup reads the pin count from the allocatable when it is an
 * AbstractPOEPOEG, hands it to the controller, looks up the message service and then lets the
 * controller initialise its options; UI setup passes the adapted option source, and both teardown
 * calls are delegated directly.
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

public class POEGIP2Composite extends AbstractComposite {
    /** message service */
    protected IMessageService messageService;
    /** locale */
    protected Locale locale;
    /** pin count */
    protected String pinCount;
    /** poeg controller */
    protected AbstractPOEGIP2Controller poegController;

    /** constructor
     * 
     * @param parent
     * @param style
     */
    public POEGIP2Composite(Composite parent, int style) {
        super(parent, style);
        // FillLayout makes the hosted content take the composite's whole area.
        this.setLayout(new FillLayout(SWT.HORIZONTAL));
        locale = IP1POEConstants.getLocale();
    }

    /**
     * Initialize Option.
     */
    @Override
    protected void initializeOption() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // For any other allocatable, pinCount keeps its previous value, null on first use.
        if (getAllocatable() instanceof AbstractPOEPOEG) {
            AbstractPOEPOEG poeIp2 = (AbstractPOEPOEG)getAllocatable();
            pinCount = poeIp2.getPincount();
        }
        // The pin count is passed before initializeOption so the controller can use it while
        // setting up.
        poegController.setPincount(this.pinCount);
        messageService = Activator.getInstance().getService(IMessageService.class);
        poegController.initializeOption(options);
    }
    
    @Override
    protected void deinitializeUI() {
        poegController.deinitializeUI();
    }

    /**
     * Initialize UI.
     */
    @Override
    protected void initializeUI() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // The option source is adapted again on each call rather than kept from option setup.
        poegController.initializeUI(options);
    }
    
    @Override
    protected void deinitializeOption() {
        poegController.deinitializeOption();
    }
}
