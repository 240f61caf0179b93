/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    R_${ConfigurationName}_Stop();
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Link each selected event source (its ELSELRn) to its destination */
<#foreach var_link in getSubTag()>
<#if ELSELR_NUMBER>
    ${ELSELR_NUMBER} = ${ELSELR_VALUE};
</#if>
</#foreach>
}

void R_${ConfigurationName}_Stop(void)
{
<#foreach var_link in getSubTag()>
<#if ELSELR_NUMBER>
    ${ELSELR_NUMBER} = _00_ELC_EVENT_LINK_OFF;
</#if>
</#foreach>
}
