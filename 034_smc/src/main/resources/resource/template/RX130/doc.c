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
    /* Disable the DOPCF interrupt and release the module stop state */
    IEN(DOC, DOPCF) = 0U;
    MSTP(DOC) = 0U;

    /* Operation mode (OMS), detection condition (DCSEL), interrupt (DOPCIE); clear the DOPCF flag (DOCR) */
    DOC.DOCR.BYTE = ${DOC_OPERATION_MODE} | ${DOC_DETECTION_CONDITION} | ${DOC_DOPCI} | _40_DOC_DOPCF_CLEAR;

    /* Comparison reference value or initial value (DODSR) */
    DOC.DODSR = _${ConfigurationName}_DODSR_VALUE;
<#if DOC_DOPCI == "_10_DOC_DOPCI_ENABLE">

    /* Interrupt priority of DOPCF */
    IPR(DOC, DOPCF) = ${PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Clear the DOPCF flag */
    DOC.DOCR.BIT.DOPCFCL = 1U;
<#if DOC_DOPCI == "_10_DOC_DOPCI_ENABLE">
    IR(DOC, DOPCF) = 0U;
    IEN(DOC, DOPCF) = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    IEN(DOC, DOPCF) = 0U;
}

void R_${ConfigurationName}_Set_Data(uint16_t data)
{
    /* Data input register (DODIR): compared with, added to or subtracted from DODSR */
    DOC.DODIR = data;
}

void R_${ConfigurationName}_Get_Result(uint16_t * const data)
{
    /* Data setting register (DODSR): result of addition/subtraction */
    *data = DOC.DODSR;
}
