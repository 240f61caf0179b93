/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : The Azure RTOS objects of ${ConfigurationName} and their entry functions.
***********************************************************************************************************************/

#ifndef AZURERTOS_OBJECT_INIT_H
#define AZURERTOS_OBJECT_INIT_H

#include "tx_api.h"

<#foreach var_object in getSubTag()>
<#if THREADPOINTER>
extern TX_THREAD ${THREADPOINTER};
void ${ENTRYFUNCTION}(ULONG entry_input);
</#if>
<#if QUEUEPOINTER>
extern TX_QUEUE ${QUEUEPOINTER};
</#if>
<#if SEMAPHOREPOINTER>
extern TX_SEMAPHORE ${SEMAPHOREPOINTER};
</#if>
<#if MUTEXPOINTER>
extern TX_MUTEX ${MUTEXPOINTER};
</#if>
<#if EVENTPOINTER>
extern TX_EVENT_FLAGS_GROUP ${EVENTPOINTER};
</#if>
<#if TIMERPOINTER>
extern TX_TIMER ${TIMERPOINTER};
void ${EXPIRATIONFUNCTION}(ULONG expiration_input);
</#if>
</#foreach>

#endif
