/*
 * Shared constants of the object configurator. They include setting ids built on PLUGIN_ID, icon
 * paths, and option ids that key option and tag lookups. There are also parallel display/value
 * arrays for choice fields, FreeRTOS heap source paths, and names used by heap handling. Several
 * display arrays read Messages fields, so loading this class initializes Messages first. The
 * private constructor throws, so no instance can be created.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

@SuppressWarnings("nls")
public class Constants {

    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object";
    /**
     * Setting ids are built from PLUGIN_ID. For example, OBJECT_LINK_NUM is
     * "com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.linknum".
     */
    public static final String OBJECT_LINK_NUM = PLUGIN_ID + ".rx.linknum";
    /**
     * Each setting id is PLUGIN_ID plus ".rx." plus the object kind, e.g. PLUGIN_ID + ".rx.task".
     */
    public static final String TASK_SETTING = PLUGIN_ID + ".rx.task";
    public static final String QUEUE_SETTING = PLUGIN_ID + ".rx.queue";
    public static final String SEM_SETTING = PLUGIN_ID + ".rx.sem";
    public static final String SWTIMER_SETTING = PLUGIN_ID + ".rx.swtimer";
    public static final String MSGBUFFER_SETTING = PLUGIN_ID + ".rx.msgbuffer";
    public static final String STREAMBUFFER_SETTING = PLUGIN_ID + ".rx.streambuffer";
    public static final String EVENTGRP_SETTING = PLUGIN_ID + ".rx.eventgrp";

    public static final String ADD_PATH = "resource/icons/add.png";
    public static final String DEL_PATH = "resource/icons/delete.png";
    public static final String DEL_DISABLE_PATH = "resource/icons/delete_disable.png";

    public static final String OBJECTLINK = "OBJECTLINK";

    /**
     * Kernel-created objects that appear alongside user objects.
     */
    public static enum kernelPredefinedObject {
        MAIN_TASK,
        IDLE_TASK,
        TMR_SVC_TASK,
        DEFAULT_QUEUE;
    }

    public static enum heapType {
        NONE,
        HEAP1,
        HEAP2,
        HEAP3,
        HEAP4,
        HEAP5;
    }

    /**
     * Parallel arrays: entry i of the display array shows entry i of the value array.
     * Messages.kernel_start is shown for "1", and INI_MANUAL_VAL 0 matches the "0" at index 0.
     */
    public static final String[] INI_ITEM_DISPLAY = { Messages.manual, Messages.kernel_start };
    public static final String[] INI_ITEM_VALUE = { "0", "1" };
    public static final int INI_MANUAL_VAL = 0;

    public static final String[] AUTO_RELOAD_ITEM_DISPLAY = { Messages.txtTrue, Messages.txtFalse };
    /**
     * pdTRUE and pdFALSE are FreeRTOS macros, so these values are written as C tokens.
     */
    public static final String[] AUTO_RELOAD_ITEM_VALUE = { "pdTRUE", "pdFALSE" };

    public static final String[] SEM_TYPE_DISPLAY = { Messages.binary, Messages.mutex };
    public static final String[] SEM_TYPE_VALUE = { "0", "1" };
    /**
     * SEM_MUTEX_VAL 1 matches the "1" stored at index 1, beside Messages.mutex.
     */
    public static final int SEM_MUTEX_VAL = 1;


    /**
     * Name of each object kind, one per tab.
     */
    public static final String TASK_NAME = "TASK";
    public static final String QUEUE_NAME = "QUEUE";
    public static final String SEM_NAME = "SEMAPHORE";
    public static final String SWTIMER_NAME = "SWTIMER";
    public static final String EVENTGROUP_NAME = "EVENTGROUP";
    public static final String MSGBUFFER_NAME = "MESSAGEBUFFER";
    public static final String STREAMBUFFER_NAME = "STREAMBUFFER";

    /**
     * Option ids that key IOption and tag lookups. OPT_TASKCODE is compared case-insensitively in
     * AbastractObjectLink.updateChildTags.
     */
    public static final String OPT_INITIALIZE = "Initialize";

    public static final String OPT_TASKCODE = "TaskCode";
    public static final String OPT_TASKNAME = "TaskName";
    public static final String OPT_STACKSIZE = "StackSize";
    public static final String OPT_PARAMETER = "Parameter";
    public static final String OPT_TASKHANDLER = "TaskHandler";
    public static final String OPT_PRIORITY = "Priority";

    public static final String OPT_QUEUE_HANDLER = "QueueHandler";
    public static final String OPT_QUEUE_LENGTH = "QueueLength";
    public static final String OPT_QUEUE_ITEM_SIZE = "QueueItemSize";

    public static final String OPT_TIMER_HANDLER = "TimerHandler";
    public static final String OPT_TIMER_NAME = "TimerName";
    public static final String OPT_TIMER_PERIOD = "TimerPeriod";
    public static final String OPT_TIMER_AUTO_RELOAD = "TimerAutoReload";
    public static final String OPT_TIMER_ID = "TimerID";
    public static final String OPT_TIMER_CALLBACK_FUNCTION = "TimerCallBackFunction";

    public static final String OPT_STM_BUFFERS_HANDLER = "StmBufferHandler";
    public static final String OPT_STM_BUFFERS_SIZE = "StmBufferSize";
    public static final String OPT_STM_BUFFERS_LEVEL = "StmBufferTriggerLevel";

    public static final String OPT_EGH_HANDLER = "EvtGrpHandler";

    public static final String OPT_SEM_TYPE = "SemaphoreType";
    public static final String OPT_SEM_HANDLER = "SemaphoreHandler";

    public static final String OPT_MSG_BUFFERS_HANDLER = "MsgBuffersHandler";
    public static final String OPT_MSG_BUFFERS_SIZE = "MsgBuffersSize";
    public static final String OPT_LINKNUM = "LinkNum";

    /**
     * Path of the bundled FreeRTOS RX definition XML, followed by its name string.
     */
    public static final String INTERNAL_XML_V10_0_00_LOCATION = "resource/xml/FreeRTOS_RX_V10.0.00.xml";
    public static final String FreeRTOS_RX_V10_0_00 = "FreeRTOS_RX_V10.0.00";

    // this is local path of the heap file
    public static final String HEAP_5_C_PATH = "FreeRTOS/Source/portable/MemMang/heap_5.c";
    public static final String HEAP_4_C_PATH = "FreeRTOS/Source/portable/MemMang/heap_4.c";
    public static final String HEAP_3_C_PATH = "FreeRTOS/Source/portable/MemMang/heap_3.c";
    public static final String HEAP_2_C_PATH = "FreeRTOS/Source/portable/MemMang/heap_2.c";
    public static final String HEAP_1_C_PATH = "FreeRTOS/Source/portable/MemMang/heap_1.c";

    /**
     * Display text "N/A" paired with the numeric value -1.
     */
    public static final String NA_DISPLAY = "N/A";
    public static final Integer NA_VAL = -1;

    public static final int TIME_TO_LOAD = 5;

    public static final String INIT_HEAP1 = "initHeap1";
    public static final String INIT_HEAP2 = "initHeap2";
    public static final String INIT_HEAP4 = "initHeap4";

    /**
     * These strings equal FreeRTOS identifiers from the heap and configuration sources.
     */
    public static final String X_BLOCK_ALLOCATED_BIT = "xBlockAllocatedBit";
    public static final String SIZE_OF_BLOCK_LINK = "sizeOfBlockLink";
    public static final String PORT_BYTE_ALIGNMENT = "portBYTE_ALIGNMENT";
    public static final String PORT_BYTE_ALIGNMENT_MASK = "portBYTE_ALIGNMENT_MASK";
    public static final String configUSE_TIMERS = "configUSE_TIMERS";
    public static final String configUSE_MUTEXES = "configUSE_MUTEXES";

    private Constants() {
        // Throwing also blocks instantiation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}
