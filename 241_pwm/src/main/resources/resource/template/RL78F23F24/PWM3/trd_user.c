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
<#if TRD_INT0 == "enable">

/* INTTRD0: compare match of TRDGRA0/TRDGRB0 or TRD0 overflow */
void r_${ConfigurationName}_interrupt0(void)
{
    TRDSR0 = (uint8_t)(TRDSR0 & (uint8_t)~_${ConfigurationName}_IER0_VALUE);
    ${}<#usercode "r_" + ConfigurationName + "_interrupt0"/>
}
</#if>
