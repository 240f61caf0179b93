/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable the interrupts and release the module stop state */
    IEN(TMR${n0}, CMIA${n0}) = 0U;
    IEN(TMR${n0}, CMIB${n0}) = 0U;
    IEN(TMR${n0}, OVI${n0}) = 0U;
    MSTP(TMR${n0}${n1}) = 0U;

    /* Stop the count */
    TMR${n0}.TCCR.BYTE = 0x00U;
<#if TMR_MODE == "16BIT">
    TMR${n1}.TCCR.BYTE = 0x00U;
</#if>

    /* Counter clear and interrupt requests (TCR) */
    TMR${n0}.TCR.BYTE = ${TMR_COUNTER_CLEAR} | ${TMR_CMIA_INT} | ${TMR_CMIB_INT} | ${TMR_OVI_INT};
<#if TMR_OUTPUT_A>

    /* TMO${n0} output at compare match A and B (TCSR) */
    TMR${n0}.TCSR.BYTE = ${TMR_OUTPUT_A} | ${TMR_OUTPUT_B};
</#if>

    /* Compare match values */
    TMR${n0}${n1}.TCORA = _${ConfigurationName}_COMP_MATCH_VALUE_A;
    TMR${n0}${n1}.TCORB = _${ConfigurationName}_COMP_MATCH_VALUE_B;
<#if RX130PRIORITY>

    /* Interrupt priority of CMIA${n0}, CMIB${n0} and OVI${n0} */
    IPR(TMR${n0}, CMIA${n0}) = ${RX130PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TMR_CMIA_INT == "_40_TMR_CMIA_INT_ENABLE">
    IR(TMR${n0}, CMIA${n0}) = 0U;
    IEN(TMR${n0}, CMIA${n0}) = 1U;
</#if>
<#if TMR_CMIB_INT == "_80_TMR_CMIB_INT_ENABLE">
    IR(TMR${n0}, CMIB${n0}) = 0U;
    IEN(TMR${n0}, CMIB${n0}) = 1U;
</#if>
<#if TMR_OVI_INT == "_20_TMR_OVI_INT_ENABLE">
    IR(TMR${n0}, OVI${n0}) = 0U;
    IEN(TMR${n0}, OVI${n0}) = 1U;
</#if>
    /* Start the count by selecting the clock source */
<#if TMR_MODE == "16BIT">
    TMR${n0}.TCCR.BYTE = _18_TMR_CLK_16BIT_OVERFLOW;
    TMR${n1}.TCCR.BYTE = _${ConfigurationName}_CLOCK_SOURCE;
<#else/>
    TMR${n0}.TCCR.BYTE = _${ConfigurationName}_CLOCK_SOURCE;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    IEN(TMR${n0}, CMIA${n0}) = 0U;
    IEN(TMR${n0}, CMIB${n0}) = 0U;
    IEN(TMR${n0}, OVI${n0}) = 0U;
    TMR${n0}.TCCR.BYTE = 0x00U;
<#if TMR_MODE == "16BIT">
    TMR${n1}.TCCR.BYTE = 0x00U;
</#if>
}
