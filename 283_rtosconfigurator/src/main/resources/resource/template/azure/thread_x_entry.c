/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : The entry function of a thread of ${ConfigurationName}.
***********************************************************************************************************************/

#include "azurertos_object_init.h"

void ${name}(ULONG entry_input)
{
    (void) entry_input;
    while (1)
    {
        tx_thread_sleep(1);
    }
}
