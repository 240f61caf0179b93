/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_smc_interrupt.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release the module stop state */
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
<#if TMR_CMIA_INT == "_40_TMR_CMIA_INT_ENABLE">

    /* CMIA${n0} on software configurable interrupt B vector ${VECT_CMIANo} */
    IEN(PERIB, INTB${VECT_CMIANo}) = 0U;
    ICU.${tagSLIBR_CMIA}${VECT_CMIANo}.BYTE = _${ConfigurationName}_INTB_SOURCE_CMIA;
    IPR(PERIB, INTB${VECT_CMIANo}) = TMR${n0}_CMIA${n0}_PRIORITY;
</#if>
<#if TMR_CMIB_INT == "_80_TMR_CMIB_INT_ENABLE">

    /* CMIB${n0} on software configurable interrupt B vector ${VECT_CMIBNo} */
    IEN(PERIB, INTB${VECT_CMIBNo}) = 0U;
    ICU.${tagSLIBR_CMIB}${VECT_CMIBNo}.BYTE = _${ConfigurationName}_INTB_SOURCE_CMIB;
    IPR(PERIB, INTB${VECT_CMIBNo}) = TMR${n0}_CMIB${n0}_PRIORITY;
</#if>
<#if TMR_OVI_INT == "_20_TMR_OVI_INT_ENABLE">

    /* OVI${n0} on software configurable interrupt B vector ${VECT_OVINo} */
    IEN(PERIB, INTB${VECT_OVINo}) = 0U;
    ICU.${tagSLIBR_OVI}${VECT_OVINo}.BYTE = _${ConfigurationName}_INTB_SOURCE_OVI;
    IPR(PERIB, INTB${VECT_OVINo}) = TMR${n0}_OVI${n0}_PRIORITY;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TMR_CMIA_INT == "_40_TMR_CMIA_INT_ENABLE">
    IR(PERIB, INTB${VECT_CMIANo}) = 0U;
    IEN(PERIB, INTB${VECT_CMIANo}) = 1U;
</#if>
<#if TMR_CMIB_INT == "_80_TMR_CMIB_INT_ENABLE">
    IR(PERIB, INTB${VECT_CMIBNo}) = 0U;
    IEN(PERIB, INTB${VECT_CMIBNo}) = 1U;
</#if>
<#if TMR_OVI_INT == "_20_TMR_OVI_INT_ENABLE">
    IR(PERIB, INTB${VECT_OVINo}) = 0U;
    IEN(PERIB, INTB${VECT_OVINo}) = 1U;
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
<#if TMR_CMIA_INT == "_40_TMR_CMIA_INT_ENABLE">
    IEN(PERIB, INTB${VECT_CMIANo}) = 0U;
</#if>
<#if TMR_CMIB_INT == "_80_TMR_CMIB_INT_ENABLE">
    IEN(PERIB, INTB${VECT_CMIBNo}) = 0U;
</#if>
<#if TMR_OVI_INT == "_20_TMR_OVI_INT_ENABLE">
    IEN(PERIB, INTB${VECT_OVINo}) = 0U;
</#if>
    TMR${n0}.TCCR.BYTE = 0x00U;
<#if TMR_MODE == "16BIT">
    TMR${n1}.TCCR.BYTE = 0x00U;
</#if>
}
