/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if TRX_INT == "enable">

/* INTTRX: overflow (OVF of TRXSR) */
void r_${ConfigurationName}_interrupt(void)
{
    uint8_t status = TRXSR;
    TRXSR = (uint8_t)(status & (uint8_t)~_${ConfigurationName}_IER_VALUE);
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>
