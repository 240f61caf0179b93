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

void r_${ConfigurationName}_interrupt(void)
{
    /* transfer end of SAU${sauUnit} channel ${sauChannel} */
}
<#if IIC_TX_CALLBACK>

void r_${ConfigurationName}_callback_master_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_sendend"/>
}
</#if>
<#if IIC_RX_CALLBACK>

void r_${ConfigurationName}_callback_master_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_receiveend"/>
}
</#if>
<#if IIC_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_master_error(MD_STATUS flag)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_error"/>
}
</#if>
<#if IIC_ENHANCE_CALLBACK>

void r_${ConfigurationName}_callback_master_condition(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_master_condition"/>
}
</#if>
