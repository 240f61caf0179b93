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
    /* communication end of IICA0 */
}
<#if IICA_TX_CALLBACK>

void r_${ConfigurationName}_callback_slave_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_slave_sendend"/>
}
</#if>
<#if IICA_RX_CALLBACK>

void r_${ConfigurationName}_callback_slave_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_slave_receiveend"/>
}
</#if>
<#if IICA_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_slave_error(MD_STATUS flag)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_slave_error"/>
}
</#if>
