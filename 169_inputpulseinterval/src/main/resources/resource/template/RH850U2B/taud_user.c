/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if OVERFLOW == "count">
extern volatile uint32_t g_${ConfigurationName}_overflow_count;
</#if>
<#if OVERFLOW == "countmanual">
extern volatile uint32_t g_${ConfigurationName}_overflow_count;
</#if>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if INT == "enable">

/* INTTAUD${n0}I${n1}: TAUD${n0} channel ${n1} captured a pulse interval */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt(void)
{
<#if OVERFLOW == "count">
    if ((TAUD${n0}.CSR${n1} & 0x01U) != 0U)
    {
        g_${ConfigurationName}_overflow_count++;
    }
</#if>
<#if OVERFLOW == "countmanual">
    if ((TAUD${n0}.CSR${n1} & 0x01U) != 0U)
    {
        g_${ConfigurationName}_overflow_count++;
        TAUD${n0}.CSC${n1} = 0x01U;
    }
</#if>
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>
