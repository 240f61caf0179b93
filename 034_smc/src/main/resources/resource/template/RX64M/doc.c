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
    /* Disable the DOPCI group BL0 source and release the module stop state */
    ICU.GENBL0.BIT.EN31 = 0U;
    MSTP(DOC) = 0U;

    /* Operation mode (OMS), detection condition (DCSEL), interrupt (DOPCIE); clear the DOPCF flag (DOCR) */
    DOC.DOCR.BYTE = ${DOC_OPERATION_MODE} | ${DOC_DETECTION_CONDITION} | ${DOC_DOPCI} | _40_DOC_DOPCF_CLEAR;

    /* Comparison reference value or initial value (DODSR) */
    DOC.DODSR = _${ConfigurationName}_DODSR_VALUE;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Clear the DOPCF flag (DOPCFCL) */
    DOC.DOCR.BIT.DOPCFCL = 1U;
<#if DOC_DOPCI == "_10_DOC_DOPCI_ENABLE">
    /* DOPCI is group BL0 bit 31; the group priority is set by R_Interrupt_Create */
    ICU.GENBL0.BIT.EN31 = 1U;
    IEN(ICU, GROUPBL0) = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    ICU.GENBL0.BIT.EN31 = 0U;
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
