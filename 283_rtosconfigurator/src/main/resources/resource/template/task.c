/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : The task ${name} of ${ConfigurationName}.
***********************************************************************************************************************/

#include "FreeRTOS.h"
#include "task.h"
#include "task_function.h"

void ${name}(void * pvParameters)
{
    /* Start user code for ${name}. Do not edit comment generated here */
    for (;;)
    {
    }
    /* End user code. Do not edit comment generated here */
}
