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
<#if DMAC_TRANSFER_END_INT == "enable">

/* INTDMAC${n0}CH${n1}: DMAC${n0} channel ${n1} transfer end (EIINT channel ${DMAC_END_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
<#else/>
<#if DMAC_STEP_END_INT == "enable">

/* INTDMAC${n0}CH${n1}: DMAC${n0} channel ${n1} transfer step end (EIINT channel ${DMAC_END_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>
</#if>
