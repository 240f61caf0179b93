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
    /* transfer end of SAU${n0} channel ${n1}:<#if RECEIVE> store the received byte (an overrun error goes to the error callback),</#if> send the next byte or end the transfer */
}
<#if TRANSMIT && TX_CALLBACK>

void r_${ConfigurationName}_callback_sendend(void)
{
    /* Start user code for r_${ConfigurationName}_callback_sendend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if RECEIVE && RX_CALLBACK>

void r_${ConfigurationName}_callback_receiveend(void)
{
    /* Start user code for r_${ConfigurationName}_callback_receiveend. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
<#if RECEIVE && ERROR_CALLBACK>

void r_${ConfigurationName}_callback_error(uint8_t err_type)
{
    /* Start user code for r_${ConfigurationName}_callback_error. Do not edit comment generated here */
    /* End user code. Do not edit comment generated here */
}
</#if>
