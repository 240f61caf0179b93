/*
 * Localized UI texts for the object configurator, loaded through Eclipse NLS. The static
 * initializer fills each public static String field from the properties bundle named by
 * BUNDLE_NAME, matching property keys to field names. The fields cover tab names, add/remove
 * actions, option labels, choice display texts, heap-usage labels and tooltips. Constants reads
 * several of these fields in its own static arrays. That is why this class must initialize first,
 * which Java class loading guarantees on the first field access.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import org.eclipse.osgi.util.NLS;

public class Messages {

    /**
     * Fully qualified base name, so Messages.properties and its locale variants must sit in this
     * package.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Messages"; //$NON-NLS-1$

    /**
     * Titles of the seven object tabs.
     */
    public static String taskTabName;
    public static String semaphoreTabName;
    public static String queueTabName;
    public static String swTimerTabName;
    public static String eventGroupTabName;
    public static String strBufferTabName;
    public static String msgBufferTabName;

    public static String addNewObject;
    public static String removeObject;
    public static String readOnlyObject;

    /**
     * Labels of the per-object option fields, grouped by object kind.
     */
    public static String textInitializeOption;
    public static String textTaskCode;
    public static String textTaskName;
    public static String textSize;
    public static String textTaskHandler;
    public static String textParam;
    public static String textPriority;


    public static String textSemaphoreType;
    public static String textSemaphoreHandler;

    public static String textSWTimerHandler;
    public static String textTimerName;
    public static String textTimerPeriod;
    public static String textAutoReload;
    public static String textTimerID;
    public static String textCallbackFunction;

    public static String textQueueHandler;
    public static String textQueueLength;
    public static String textItemSize;

    public static String textMsgBufferHandler;
    public static String textMsgBufferSize;

    public static String textStreamBufferHandler;
    public static String textStreamBufferSize;
    public static String textStreamBufferTriggerLevel;

    public static String textEventGroupHandler;

    /**
     * Texts for choice fields, used by the display arrays in Constants.
     */
    public static String binary;
    public static String mutex;
    public static String manual;
    public static String kernel_start;
    public static String txtTrue;
    public static String txtFalse;

    /**
     * Labels for heap usage totals per object kind and overall.
     */
    public static String textHeap;
    public static String totalForTask;
    public static String totalForSem;
    public static String totalForQueue;
    public static String totalForMutex;
    public static String totalForTimer;

    public static String totalForMess;
    public static String totalForEvtGroup;
    public static String totalForStream;
    public static String totalHeapUsage;


    /**
     * Texts about kernel-predefined objects and the heap tab.
     */
    public static String heapUsageForDefaultObj;
    public static String txtIDLETask;
    public static String txtTimerSvcTasks;
    public static String txtDefalutQueue;
    public static String txtUserNote;
    public static String txtNoKernelDefine;
    public static String txtMainTask;
    public static String txtHeapTab;
    public static String txtTotalAmount;

    /**
     * Tooltips paired with the option labels above.
     */
    public static String tooltipTaskInitialize;
    public static String tooltipTaskCode;
    public static String tooltipTaskName;
    public static String tooltipTaskStackSize;
    public static String tooltipTaskHandler;
    public static String tooltipTaskParameters;
    public static String tooltipTaskPriority;

    public static String tooltipSemaphoreType;
    public static String tooltipSemaphoreHandler;

    public static String tooltipQueueHandler;
    public static String tooltipQueueLength;
    public static String tooltipQueueItemSize;

    public static String tooltipSWTimerHandler;
    public static String tooltipSWTimerName;
    public static String tooltipSWTimerPeriod;
    public static String tooltipSWTimerAutoReload;
    public static String tooltipSWTimerID;
    public static String tooltipSWTimerCallbackFunction;

    public static String tooltipEventGroupsHandler;

    public static String tooltipStreamBufferHandler;
    public static String tooltipStreamBufferSize;
    public static String tooltipStreamBufferTriggerLevel;

    public static String tooltipMsgBufferHandler;
    public static String tooltipMsgBufferSize;

    static {
        // Each field receives the bundle value whose key equals its name. A key missing from the
        // bundle leaves the field with an NLS placeholder text.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Only static fields are used, so no instance is needed.
     */
    private Messages() {
    }
}
