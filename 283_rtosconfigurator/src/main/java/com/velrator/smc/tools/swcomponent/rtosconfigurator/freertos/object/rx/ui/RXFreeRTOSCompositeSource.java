package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.RXObjectFreeRTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class provides an instance of the RXObjectFreeRTOS UI in the RTOS configurator view.
 * When constructing the RX Composite, it adds tabs which need for this UI.
*/
public class RXFreeRTOSCompositeSource extends AbastractObjectCompositeSource
{
    /** Composite item in this composite source */
    RXFreeRTOSComposite composite;
    
    /** 
     * 
     * Constructor to create a RXFreeRTOSCompositeSource instance.
     * 
     * @param allocatalbe
     *           the object FreeRTOS.
     */
    public RXFreeRTOSCompositeSource(final AbstractAllocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * A get method to get composite of this component.
     * 
     * @return composite Composite.
     */
    @Override
    public RXFreeRTOSComposite getComposite() 
    {
        // Null until createCompositeInternal has run.
        return composite;
    }
    
    /**
     * Creates a composite through the composite parameter passed in.
     * 
     * @param parent
     *             Composite.
     * @param style            
     *             TabFolder accept style
     * @return composite Composite
     */
    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style)
    {
        // The seven tab children must be added to the allocatable before the composite is built,
        // because the heap totals look them up by TabType name through getChild.
        RXObjectFreeRTOS.addChildTab(getAllocatable(), TabType.TASK);
        RXObjectFreeRTOS.addChildTab(getAllocatable(), TabType.QUEUE);
        RXObjectFreeRTOS.addChildTab(getAllocatable(), TabType.SEMAPHORE);
        RXObjectFreeRTOS.addChildTab(getAllocatable(), TabType.SWTIMER);
        RXObjectFreeRTOS.addChildTab(getAllocatable(), TabType.EVENTGROUP);
        RXObjectFreeRTOS.addChildTab(getAllocatable(), TabType.STREAMBUFFER);
        RXObjectFreeRTOS.addChildTab(getAllocatable(), TabType.MESSAGEBUFFER);
        
        //creates a composite
        composite = new RXFreeRTOSComposite(parent, style);
        //Create all UI controls
        composite.createComposite();
        // createComposite only builds controls; heap data is loaded in the composite's
        // initializeComposite.
        return composite;
    }
}
