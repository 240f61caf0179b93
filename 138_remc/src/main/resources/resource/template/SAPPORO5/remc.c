/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* REMC stopped; operation clock _${ConfigurationName}_CLOCK_VALUE, receive format _${ConfigurationName}_FORMAT_VALUE */
<#if REMC_FILTER>
    /* digital filter on: _${ConfigurationName}_FILTER_CLOCK_VALUE, _${ConfigurationName}_FILTER_MATCH_VALUE */
</#if>
    /* pattern end, enabled pattern ranges, compare bits and value, receive error data, interrupt mode */
<#if REMC_INTERRUPT>
    /* interrupt number _${ConfigurationName}_INTERRUPT_NUMBER at priority _${ConfigurationName}_PRIORITY */
</#if>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* start the reception */
}

void R_${ConfigurationName}_Stop(void)
{
    /* stop the reception */
}
