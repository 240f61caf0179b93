/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : The expiration function of a timer of ${ConfigurationName}.
***********************************************************************************************************************/

#include "azurertos_object_init.h"

void ${name}(ULONG expiration_input)
{
    (void) expiration_input;
}
