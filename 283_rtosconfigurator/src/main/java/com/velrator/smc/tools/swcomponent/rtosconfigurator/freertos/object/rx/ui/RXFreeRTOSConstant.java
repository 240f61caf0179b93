package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Messages;

/**
 * This class used to keep all constants as the property of the project.
 * 
 */
public class RXFreeRTOSConstant
{
    /** Binding tag identifier */
    public static final String RX_BIND = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.tagBiding";
    
    /** Title of the add/remove column */
    protected static final String TITLE0 =  "+/-"; //$NON-NLS-1$
      
    /** Table Title with TaskLink Attribute.*/
    protected static final String[] TSK_TITLE = new String[]{Messages.textInitializeOption, Messages.textTaskCode,
        Messages.textTaskName, Messages.textSize, Messages.textTaskHandler, Messages.textParam,
        Messages.textPriority, Messages.textHeap};
    
    /** Table Title with SemaphoreLink Attribute.*/
    protected static final String[] SEM_TITLE = new String[]{Messages.textSemaphoreType, 
        Messages.textSemaphoreHandler, Messages.textHeap};
    
    /** Table Title with QueuLink Attribute.*/
    protected static final String[] QUE_TITLE = new String[]{Messages.textQueueHandler,
        Messages.textQueueLength, Messages.textItemSize, Messages.textHeap};
    
    /** Table Title with SWTimerLink Attribute.*/
    protected static final String[] SWT_TITLE = new String[]{Messages.textSWTimerHandler,
        Messages.textTimerName, Messages.textTimerPeriod, Messages.textAutoReload, Messages.textTimerID,
        Messages.textCallbackFunction, Messages.textHeap};
    
    /** Table Title with EventGroupLink Attribute.*/
    protected static final String[] EVTG_TITLE = new String[]{Messages.textEventGroupHandler,
        Messages.textHeap};
    
    /** Table Title with StreamBufferLink Attribute.*/
    protected static final String[] STRB_TITLE = new String[]{Messages.textStreamBufferHandler,
        Messages.textStreamBufferSize, Messages.textStreamBufferTriggerLevel, Messages.textHeap};
    
    /** Table Title with MessageBufferLink Attribute.*/
    protected static final String[] MSGB_TITLE = new String[]{Messages.textMsgBufferHandler,
        Messages.textMsgBufferSize, Messages.textHeap};
    
    /** The tooltip text of each column of the task table.*/
    public static final String[] TSK_TOOLTIP = new String[]{Messages.tooltipTaskInitialize,
        Messages.tooltipTaskCode, Messages.tooltipTaskName, Messages.tooltipTaskStackSize,
        Messages.tooltipTaskHandler, Messages.tooltipTaskParameters, Messages.tooltipTaskPriority};
    
    /** The tooltip text of each column of the semaphore table.*/
    public static final String[] SEM_TOOLTIP = new String[]{Messages.tooltipSemaphoreType,
        Messages.tooltipSemaphoreHandler};
    
    /** The tooltip text of each column of the queue table.*/
    public static final String[] QUE_TOOLTIP = new String[]{Messages.tooltipQueueHandler,
        Messages.tooltipQueueLength, Messages.tooltipQueueItemSize};
    
    /** The tooltip text of each column of the software timer table.*/
    public static final String[] SWT_TOOLTIP = new String[]{Messages.tooltipSWTimerHandler,
        Messages.tooltipSWTimerName, Messages.tooltipSWTimerPeriod, Messages.tooltipSWTimerAutoReload,
        Messages.tooltipSWTimerID, Messages.tooltipSWTimerCallbackFunction};
    
    /** The tooltip text of each column of the event group table.*/
    public static final String[] EVTG_TOOLTIP = new String[]{Messages.tooltipEventGroupsHandler};
    
    /** The tooltip text of each column of the stream buffer table.*/
    public static final String[] STRB_TOOLTIP = new String[]{Messages.tooltipStreamBufferHandler,
        Messages.tooltipStreamBufferSize, Messages.tooltipStreamBufferTriggerLevel};
    
    /** The tooltip text of each column of the message buffer table.*/
    public static final String[] MSGB_TOOLTIP = new String[]{Messages.tooltipMsgBufferHandler,
        Messages.tooltipMsgBufferSize};
    
    /**
     * Private so this constants holder is never instantiated. Each table title array ends with
     * textHeap, while the tooltip arrays have one entry fewer. The heap column therefore has no
     * tooltip; it is the last column, added by RXFreeRTOSLinkComposite.addOneLink.
     */
    private RXFreeRTOSConstant()
    {
        super();
    }
}
