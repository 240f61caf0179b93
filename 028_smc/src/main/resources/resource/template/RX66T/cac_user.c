/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if CAC_FERRIE == "_01_CAC_FERRIE_ENABLE">

/* FERRI (group BL0 bit 26): called from the group BL0 interrupt handler */
void r_${ConfigurationName}_ferri_interrupt(void)
{
    /* Clear the FERRF flag */
    CAC.CAICR.BIT.FERRFCL = 1U;
    ${}<#usercode "r_" + ConfigurationName + "_ferri_interrupt"/>
}
</#if>
<#if CAC_MENDIE == "_02_CAC_MENDIE_ENABLE">

/* MENDI (group BL0 bit 27): called from the group BL0 interrupt handler */
void r_${ConfigurationName}_mendi_interrupt(void)
{
    /* Clear the MENDF flag */
    CAC.CAICR.BIT.MENDFCL = 1U;
    ${}<#usercode "r_" + ConfigurationName + "_mendi_interrupt"/>
}
</#if>
<#if CAC_OVFIE == "_04_CAC_OVFIE_ENABLE">

/* OVFI (group BL0 bit 28): called from the group BL0 interrupt handler */
void r_${ConfigurationName}_ovfi_interrupt(void)
{
    /* Clear the OVFF flag */
    CAC.CAICR.BIT.OVFFCL = 1U;
    ${}<#usercode "r_" + ConfigurationName + "_ovfi_interrupt"/>
}
</#if>
