/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    /* Start user code for user init. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}

void r_${ConfigurationName}_interrupt(void)
{
    /* communication end of IICA0 */
}
<#if IICA_TX_CALLBACK>

void r_${ConfigurationName}_callback_master_sendend(void)
{
    /* Start user code for r_${ConfigurationName}_callback_master_sendend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IICA_RX_CALLBACK>

void r_${ConfigurationName}_callback_master_receiveend(void)
{
    /* Start user code for r_${ConfigurationName}_callback_master_receiveend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IICA_ERROR_CALLBACK>

void r_${ConfigurationName}_callback_master_error(MD_STATUS flag)
{
    /* Start user code for r_${ConfigurationName}_callback_master_error. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if IICA_ENHANCE_CALLBACK>

void r_${ConfigurationName}_callback_master_condition(void)
{
    /* Start user code for r_${ConfigurationName}_callback_master_condition. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
