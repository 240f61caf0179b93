/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_inthandler.c
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Default interrupt handler.
* Creation Date    : 
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_interrupt_handlers.h"

void r_undefined_interrupt(void)
{
    /* Start user code for r_undefined_interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

/* Non-maskable interrupt: the handler of each source set to NMI */
void r_nmi_interrupt(void)
{
    r_Config_ICU_nmi_interrupt();
    r_Config_IWDT_interrupt();
}
