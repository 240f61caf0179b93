/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
<#foreach var_child in getSubTag()>
<#if tagFuncNameCre>

/* Crest interrupt (GTCIV of the master channel) */
void ${tagFuncNameCre}(void)
{
    /* Start user code for crest interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if tagFuncNameAd>

/* A/D conversion end interrupt */
void ${tagFuncNameAd}(void)
{
    /* Start user code for A/D interrupt. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
</#foreach>
