/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#foreach var_flag in getSubTag()>
<#if ABFG_CH>
    /* Boundary flag ${ABFG_CH}: stopped while it is set */
    ABFG${n0}.BFGEN${ABFG_CH} = _ABFG_FLAG_DISABLE;
    ABFG${n0}.BFGSEL${ABFG_CH} = _${ConfigurationName}_FLAG${ABFG_CH}_INPUT;
    ABFG${n0}.BFGCTL${ABFG_CH} = _${ConfigurationName}_FLAG${ABFG_CH}_CONTROL;
    ABFG${n0}.BFGCNT${ABFG_CH} = _${ConfigurationName}_FLAG${ABFG_CH}_COUNTERS;
    /* AIR request ${ABFG_REQ_NUM} (AIRISELR${ABFG_REG_NUM}): INTAIRINTREQ${ABFG_REQ_NUM} on EIINT channel ${ABFG_INT_NUM}, masked */
    AIR.AIRISELR${ABFG_REG_NUM} &= ~_AIR_REQUEST_BIT(${ABFG_REQ_NUM}UL);
    INTC2.EIC${ABFG_INT_NUM}.UINT16 = (INTC2.EIC${ABFG_INT_NUM}.UINT16 | _AIR_INT_MASK) & (uint16_t)~_AIR_INT_REQUEST;
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#foreach var_flag in getSubTag()>
<#if ABFG_CH>
<#if ABFG_INT == "enable">
    /* Clear and unmask INTAIRINTREQ${ABFG_REQ_NUM} */
    INTC2.EIC${ABFG_INT_NUM}.UINT16 &= (uint16_t)~(_AIR_INT_REQUEST | _AIR_INT_MASK);
</#if>
    ABFG${n0}.BFGEN${ABFG_CH} = _ABFG_FLAG_ENABLE;
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_flag in getSubTag()>
<#if ABFG_CH>
    ABFG${n0}.BFGEN${ABFG_CH} = _ABFG_FLAG_DISABLE;
    INTC2.EIC${ABFG_INT_NUM}.UINT16 = (INTC2.EIC${ABFG_INT_NUM}.UINT16 | _AIR_INT_MASK) & (uint16_t)~_AIR_INT_REQUEST;
</#if>
</#foreach>
}
${}<#usercode "function"/>
