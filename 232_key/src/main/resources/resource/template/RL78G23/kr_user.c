/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

${}<#usercode "global"/>

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if KR_INT_USED>

/* INTKR: a valid edge on a key return pin in use */
void r_${ConfigurationName}_interrupt(void)
{
<#if KR_FLAG == "_80_KR_KRMD_USE_FLAG">
    /* KRF holds the pins that detected the edge; write 0 to the bits handled */
</#if>
    ${}<#usercode "r_" + ConfigurationName + "_interrupt"/>
}
</#if>
