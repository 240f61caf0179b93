/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : Creates the Azure RTOS objects of ${ConfigurationName}.
***********************************************************************************************************************/

#include "tx_api.h"
#include "azurertos_object_init.h"

<#foreach var_object in getSubTag()>
<#if THREADPOINTER>
TX_THREAD ${THREADPOINTER};
static UCHAR ${THREADPOINTER}_stack[${STACKSIZE}];
</#if>
<#if QUEUEPOINTER>
TX_QUEUE ${QUEUEPOINTER};
static ULONG ${QUEUEPOINTER}_area[${QUEUESIZE} / sizeof(ULONG)];
</#if>
<#if SEMAPHOREPOINTER>
TX_SEMAPHORE ${SEMAPHOREPOINTER};
</#if>
<#if MUTEXPOINTER>
TX_MUTEX ${MUTEXPOINTER};
</#if>
<#if EVENTPOINTER>
TX_EVENT_FLAGS_GROUP ${EVENTPOINTER};
</#if>
<#if TIMERPOINTER>
TX_TIMER ${TIMERPOINTER};
</#if>
</#foreach>

void tx_application_define(void *first_unused_memory)
{
    (void) first_unused_memory;
<#foreach var_object in getSubTag()>
<#if THREADPOINTER>
    tx_thread_create(&${THREADPOINTER}, "${THREADNAME}", ${ENTRYFUNCTION}, ${ENTRYINPUT}, ${THREADPOINTER}_stack, ${STACKSIZE}, ${PRIORITY}, ${PREEMPTIONTHRESHOLD}, ${TIMESLICE}, ${AUTOSTART});
</#if>
<#if QUEUEPOINTER>
    tx_queue_create(&${QUEUEPOINTER}, "${QUEUENAME}", ${MESSAGESIZE}, ${QUEUEPOINTER}_area, ${QUEUESIZE});
</#if>
<#if SEMAPHOREPOINTER>
    tx_semaphore_create(&${SEMAPHOREPOINTER}, "${SEMAPHORENAME}", ${INITIALCOUNT});
</#if>
<#if MUTEXPOINTER>
    tx_mutex_create(&${MUTEXPOINTER}, "${MUTEXNAME}", ${PRIORITYINHERIT});
</#if>
<#if EVENTPOINTER>
    tx_event_flags_create(&${EVENTPOINTER}, "${EVENTFLAGNAME}");
</#if>
<#if TIMERPOINTER>
    tx_timer_create(&${TIMERPOINTER}, "${TIMERNAME}", ${EXPIRATIONFUNCTION}, ${EXPIRATIONINPUT}, ${INITIALTICKS}, ${RESCHEDULETICKS}, ${AUTOACTIVATE});
</#if>
</#foreach>
}
