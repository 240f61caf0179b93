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
<#foreach var_chan in getSubTag()>
<#if DMAC_INT == "enable">

/* INTDMA${DMAC_INTDMA_NUM}: transfer completion of PDMA${DMAC_UNIT} channel ${DMAC_CH} (EIINT channel ${DMAC_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_ch${n2}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_ch${n2}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_ch" + n2 + "_interrupt"/>
}
</#if>
</#foreach>
