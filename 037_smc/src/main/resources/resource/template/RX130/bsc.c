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
    /* Disable the bus error interrupt */
    IEN(BSC, BUSERR) = 0U;

    /* Bus priority order of each bus: fixed or toggled (BUSPRI) */
    BSC.BUSPRI.WORD = ${BPRA} | ${BPRO} | ${BPIB} | ${BPGB} | ${BPFB};

    /* Clear the bus error status and set the bus error monitoring (BERCLR, BEREN) */
    BSC.BERCLR.BYTE = _01_BSC_STSCLR_CLEAR;
    BSC.BEREN.BYTE = ${IGAEN} | ${TOEN};
<#if BEIE == "ENABLE">

    /* Bus error interrupt (BEIE) and its priority */
    BSC.BEIE.BYTE = _01_BSC_BEIE_ENABLE;
    IPR(BSC, BUSERR) = ${BSC_PRIORITY};
    IR(BSC, BUSERR) = 0U;
    IEN(BSC, BUSERR) = 1U;
</#if>
<#if BEIE == "DISABLE">
    BSC.BEIE.BYTE = _00_BSC_BEIE_DISABLE;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Error_Clear(void)
{
    /* Clear the bus error status registers (BERSR1, BERSR2) */
    BSC.BERCLR.BYTE = _01_BSC_STSCLR_CLEAR;
}
