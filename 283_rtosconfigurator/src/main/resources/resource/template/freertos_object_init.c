/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : Creates the RTOS objects of ${ConfigurationName}.
***********************************************************************************************************************/

#include "FreeRTOS.h"
#include "task.h"
#include "queue.h"
#include "semphr.h"
#include "timers.h"
#include "event_groups.h"
#include "stream_buffer.h"
#include "message_buffer.h"
#include "task_function.h"

<#foreach var_object in getSubTag()>
<#if QueueHandler>
QueueHandle_t ${QueueHandler};
</#if>
<#if SemaphoreHandler>
SemaphoreHandle_t ${SemaphoreHandler};
</#if>
<#if TimerHandler>
TimerHandle_t ${TimerHandler};
</#if>
<#if EvtGrpHandler>
EventGroupHandle_t ${EvtGrpHandler};
</#if>
<#if StmBufferHandler>
StreamBufferHandle_t ${StmBufferHandler};
</#if>
<#if MsgBuffersHandler>
MessageBufferHandle_t ${MsgBuffersHandler};
</#if>
</#foreach>

void Kernel_Object_init(void)
{
<#foreach var_object in getSubTag()>
<#if QueueHandler>
    ${QueueHandler} = xQueueCreate(${QueueLength}, ${QueueItemSize});
</#if>
<#if SemaphoreHandler>
    ${SemaphoreHandler} = (${SemaphoreType} == 1) ? xSemaphoreCreateMutex() : xSemaphoreCreateBinary();
</#if>
<#if TimerHandler>
    ${TimerHandler} = xTimerCreate("${TimerName}", ${TimerPeriod}, ${TimerAutoReload}, (void *) ${TimerID}, ${TimerCallBackFunction});
</#if>
<#if EvtGrpHandler>
    ${EvtGrpHandler} = xEventGroupCreate();
</#if>
<#if StmBufferHandler>
    ${StmBufferHandler} = xStreamBufferCreate(${StmBufferSize}, ${StmBufferTriggerLevel});
</#if>
<#if MsgBuffersHandler>
    ${MsgBuffersHandler} = xMessageBufferCreate(${MsgBuffersSize});
</#if>
</#foreach>
}

void Object_init_manual(void)
{
<#foreach var_object in getSubTag()>
<#if TaskCode>
    /* ${TaskName}: Initialize ${Initialize} (1: created at kernel start, 0: by this function) */
    xTaskCreate(${TaskCode}, "${TaskName}", ${StackSize}, ${Parameter}, ${Priority}, ${TaskHandler});
</#if>
</#foreach>
}
