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
<#foreach var_flag in getSubTag()>
<#if ABFG_CH>
<#if ABFG_INT == "enable">

/* INTAIRINTREQ${ABFG_REQ_NUM}: boundary flag ${ABFG_CH} (EIINT channel ${ABFG_INT_NUM}) */
#ifdef __CCRH__
#pragma interrupt r_${ConfigurationName}_abfg${ABFG_CH}_interrupt(enable=false, fpu=true, callt=false)
#endif
void r_${ConfigurationName}_abfg${ABFG_CH}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_abfg" + ABFG_CH + "_interrupt"/>
}
</#if>
</#if>
</#foreach>
