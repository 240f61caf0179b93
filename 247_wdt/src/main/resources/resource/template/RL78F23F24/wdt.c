/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    WDTIMK = 1U;    /* disable INTWDTI interrupt */
    WDTIIF = 0U;    /* clear INTWDTI interrupt flag */
<#if WDT_INTERRUPT>
    /* Set INTWDTI priority level */
    WDTIPR1 = ${WDT_PR1}U;
    WDTIPR0 = ${WDT_PR0}U;
    WDTIMK = 0U;    /* enable INTWDTI interrupt */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Restart(void)
{
    WDTE = _AC_WDT_RESTART_VALUE;    /* clear and restart the counter */
}
