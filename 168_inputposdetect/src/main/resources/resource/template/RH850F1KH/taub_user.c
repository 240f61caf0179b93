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

/* INTTAUB${n0}I${n1}: TAUB${n0} channel ${n1} captured the position of a valid edge (EIINT channel ${taubtagint}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt(void)
{
<#if OVERFLOW == "count">
    if ((TAUB${n0}.CSR${n1} & _TAUB_OVERFLOW_FLAG) != 0U)
    {
        g_${ConfigurationName}_overflow_count++;
    }
</#if>
<#if OVERFLOW == "countmanual">
    if ((TAUB${n0}.CSR${n1} & _TAUB_OVERFLOW_FLAG) != 0U)
    {
        g_${ConfigurationName}_overflow_count++;
        TAUB${n0}.CSC${n1} = _TAUB_OVERFLOW_FLAG;
    }
</#if>
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>
