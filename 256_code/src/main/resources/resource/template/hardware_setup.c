/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Initialization of the drivers, called by the board support package at start-up.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "r_smc_cgc.h"
#include "r_smc_entry.h"

void R_Systeminit(void)
{
    /* Enable writing to the registers of operating modes, clocks, low power consumption and software reset */
    SYSTEM.PRCR.WORD = 0xA50BU;
    /* Enable writing to the pin function control registers */
    MPC.PWPR.BIT.B0WI = 0U;
    MPC.PWPR.BIT.PFSWE = 1U;
    /* Set the clocks (Clocks page) */
    R_CGC_Create();
<#foreach var_pin in getSubTag()>
<#if Type == "ImportPinHeader">
    /* Set the functions of the pins (Pins page) */
    R_Pins_Create();
</#if>
</#foreach>
<#foreach var_interrupt in getSubTag()>
<#if Type == "Interrupt_Create" && isEmpty == "false">
    /* Set the fast interrupt and the group interrupt priorities (Interrupts page) */
    R_Interrupt_Create();
</#if>
</#foreach>
    /* Set the units that the drivers share, then each driver */
<#foreach var_common in getSubTag()>
<#if Type == "Common_Create">
    ${Function}();
</#if>
</#foreach>
<#foreach var_init in getSubTag()>
<#if Function && Type != "Common_Create">
    ${Function}();
</#if>
</#foreach>
    /* Disable writing to the pin function control registers */
    MPC.PWPR.BIT.PFSWE = 0U;
    MPC.PWPR.BIT.B0WI = 1U;
    /* Disable writing to the protected registers */
    SYSTEM.PRCR.WORD = 0xA500U;
}
