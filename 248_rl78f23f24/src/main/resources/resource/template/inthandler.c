/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Default interrupt handler.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_interrupt_handlers.h"

void r_undefined_interrupt(void)
{
    /* Start user code for r_undefined_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
