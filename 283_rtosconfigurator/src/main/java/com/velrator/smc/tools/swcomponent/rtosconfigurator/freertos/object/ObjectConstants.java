/*
 * Holds the binding id and the column titles of the object tables. Each array lists the localized
 * headers of one object kind, in column order, for tasks, semaphores, queues, software timers,
 * event groups, stream buffers and message buffers.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

public class ObjectConstants {
	public static final String RX_BIND = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.tagBiding";
	/**
	 * Heading of the first table column, shown before the titles of each array.
	 */
	public static final String TITLE0="+/-";//title0 of table component start
	/**
	 * Seven task columns, from the initialize option through the priority.
	 */
	public static final String[] TSK_TITLE = new String[] {  
            Messages.textInitializeOption,Messages.textTaskCode, Messages.textTaskName, 
            Messages.textSize, Messages.textTaskHandler, 
            Messages.textParam, Messages.textPriority
      };															//title of table component end
	public static final String[] SEM_TITLE = new String[] {  
            Messages.textSemaphoreType, Messages.textSemaphoreHandler
          };
	public static final String[] QUE_TITLE = new String[] {  
            Messages.textQueueHandler,Messages.textQueueLength, Messages.textItemSize
          };
	
	public static final String[] SWT_TITLE = new String[] {  
            Messages.textSWTimerHandler,Messages.textTimerName, Messages.textTimerPeriod,
            Messages.textAutoReload, Messages.textTimerID,Messages.textCallbackFunction
          };
	
	public static final String[] EVTG_TITLE = new String[] {  
            Messages.textEventGroupHandler
          };
	
	public static final String[] STRB_TITLE = new String[] {  
            Messages.textStreamBufferHandler, Messages.textStreamBufferSize,
            Messages.textStreamBufferTriggerLevel
          };
	
	public static final String[] MSGB_TITLE = new String[] { 
			Messages.textMsgBufferHandler, Messages.textMsgBufferSize	
	};
	
	/**
	 * The private constructor means this class only holds constants and cannot be instantiated.
	 */
	private ObjectConstants(){
		
	}
}
