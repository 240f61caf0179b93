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
    /* transfer end of SAU${n0} channel ${n1}:<#if RECEIVE> store the received byte (an overrun error goes to the error callback),</#if> send the next byte or end the transfer */
}
<#if TRANSMIT && TX_CALLBACK>

void r_${ConfigurationName}_callback_sendend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_sendend"/>
}
</#if>
<#if RECEIVE && RX_CALLBACK>

void r_${ConfigurationName}_callback_receiveend(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_receiveend"/>
}
</#if>
<#if RECEIVE && ERROR_CALLBACK>

void r_${ConfigurationName}_callback_error(uint8_t err_type)
{
    ${}<#usercode "r_" + ConfigurationName + "_callback_error"/>
}
</#if>
