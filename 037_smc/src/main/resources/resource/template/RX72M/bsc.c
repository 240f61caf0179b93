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
    BSC.BUSPRI.WORD = ${BPRA} | ${BPRO} | ${BPIB} | ${BPGB} | ${BPHB} | ${BPFB} | ${BPEB};

    /* Clear the bus error status and set the bus error monitoring (BERCLR, BEREN) */
    BSC.BERCLR.BYTE = _01_BSC_STSCLR_CLEAR;
    BSC.BEREN.BYTE = ${IGAEN} | ${TOEN};
<#if BEIE == "ENABLE">

    /* Bus error interrupt (BEIE) and its priority */
    BSC.BEIE.BYTE = _01_BSC_BEIE_ENABLE;
    IPR(BSC, BUSERR) = ${Priority};
    IR(BSC, BUSERR) = 0U;
    IEN(BSC, BUSERR) = 1U;
</#if>
<#if BEIE == "DISABLE">
    BSC.BEIE.BYTE = _00_BSC_BEIE_DISABLE;
</#if>
<#foreach var_area in getSubTag()>
<#if UseArea>

    /* CS${n1} area: wait cycles (CSnWCR1, CSnWCR2), recovery cycles (CSnREC), bus width and enable (CSnCR) */
    BSC.CS${n1}WCR1.LONG = ${CSPWWAIT} | ${CSPRWAIT} | ${CSWWAIT} | ${CSRWAIT};
    BSC.CS${n1}WCR2.LONG = ${CSROFF} | ${CSWOFF} | ${WDOFF} | ${AWAIT} | ${RDON} | ${WRON} | ${WDON} | ${CSON};
    BSC.CS${n1}REC.WORD = ${RRCV} | ${WRCV};
    BSC.CS${n1}CR.WORD = ${BSIZE} | 0x0001U;
</#if>
</#foreach>
<#if ADRHMS != "NA">

    /* External bus pins: A16-A23 output ports (PFBCR0.ADRHMS, PFBCR3.ADRHMS2) */
    MPC.PFBCR0.BYTE |= ${ADRHMS};
</#if>
<#if ADRHMS2 != "NA">
    MPC.PFBCR3.BYTE |= ${ADRHMS2};
</#if>
<#if ALES != "NA">
    MPC.PFBCR1.BYTE |= ${ALES};
</#if>
<#if D0S != "NA">
    MPC.PFBCR2.BYTE |= ${D0S} | ${D1S} | ${D2S} | ${D3S};
</#if>
<#if DLHS != "NA">
    MPC.PFBCR0.BYTE |= ${DLHS};
</#if>
<#if RDS != "0">
    MPC.PFBCR3.BYTE |= ${RDS};
</#if>
<#if WAITS != "0">
    MPC.PFBCR1.BYTE |= ${WAITS} | ${WAITS2};
</#if>
<#if CS0S != "0">
    MPC.PFCSS0.BYTE |= ${CS0S};
</#if>
<#if CS1S != "0">
    MPC.PFCSS0.BYTE |= ${CS1S};
</#if>
<#if CS2S != "0">
    MPC.PFCSS0.BYTE |= ${CS2S};
</#if>
<#if CS3S != "0">
    MPC.PFCSS0.BYTE |= ${CS3S};
</#if>
<#if CS4S != "0">
    MPC.PFCSS1.BYTE |= ${CS4S};
</#if>
<#if CS5S != "0">
    MPC.PFCSS1.BYTE |= ${CS5S};
</#if>
<#if CS6S != "0">
    MPC.PFCSS1.BYTE |= ${CS6S};
</#if>
<#if CS7S != "0">
    MPC.PFCSS1.BYTE |= ${CS7S};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Error_Clear(void)
{
    /* Clear the bus error status registers (BERSR1, BERSR2) */
    BSC.BERCLR.BYTE = _01_BSC_STSCLR_CLEAR;
}
