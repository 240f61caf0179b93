/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

<#if Var_Declare>
${Var_Declare}
</#if>
<#if Var_Init>
${Var_Init}
</#if>

void R_${ConfigurationName}_Create(void)
{
    SMSMK = 1U;    /* disable INTSMSE */
    SMSIF = 0U;    /* clear INTSMSE flag */
    SMSC = _00_SMS_STOP;
<#if INT_MASK>
    ${INT_MASK}
</#if>
<#if TriggerSet>
    SMSTRGSEL = ${TriggerSet};    /* start trigger */
</#if>
<#if LongWaitSet>
    SMSLWAIT = ${LongWaitSet};    /* long wait on fIL */
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

<#if APIInitMode>
/* Initialization API mode: only R_${ConfigurationName}_Create is generated. */
<#else/>
void R_${ConfigurationName}_Start(${Start_Args})
{
<#if Start_Args_Init>
    ${Start_Args_Init}
</#if>
<#if Start_Init>
    ${Start_Init}
</#if>
<#if INTITLClear>
    ITLIF = ${INTITLClear};    /* clear the interval timer request */
</#if>
    SMSIF = 0U;    /* clear INTSMSE flag */
    SMSMK = 0U;    /* enable INTSMSE */
    SMSC = _80_SMS_START;
}

void R_${ConfigurationName}_Stop(void)
{
    SMSC = _00_SMS_STOP;
    SMSMK = 1U;    /* disable INTSMSE */
    SMSIF = 0U;    /* clear INTSMSE flag */
}

void R_${ConfigurationName}_Get_Result(${Return_Args})
{
<#if Return_Args_Init>
    ${Return_Args_Init}
</#if>
}
</#if>
