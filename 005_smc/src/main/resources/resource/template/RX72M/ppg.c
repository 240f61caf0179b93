/***********************************************************************************************************************
* File Name    : ${ConfigurationName}.c
* Description  : Programmable pulse generator (PPG) driver ${ConfigurationName} on ${PPG}
***********************************************************************************************************************/
#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

/* Next data enable of the PO pins in use, kept for Start/Stop */
static const uint8_t s_nderl = 0x00U<#if NDER0> | ${NDER0}</#if><#if NDER1> | ${NDER1}</#if><#if NDER2> | ${NDER2}</#if><#if NDER3> | ${NDER3}</#if><#if NDER4> | ${NDER4}</#if><#if NDER5> | ${NDER5}</#if><#if NDER6> | ${NDER6}</#if><#if NDER7> | ${NDER7}</#if>;
static const uint8_t s_nderh = 0x00U<#if NDER8> | ${NDER8}</#if><#if NDER9> | ${NDER9}</#if><#if NDER10> | ${NDER10}</#if><#if NDER11> | ${NDER11}</#if><#if NDER12> | ${NDER12}</#if><#if NDER13> | ${NDER13}</#if><#if NDER14> | ${NDER14}</#if><#if NDER15> | ${NDER15}</#if>;

void R_${ConfigurationName}_Create(void)
{
    /* Cancel the module stop state of the PPG */
    MSTP(${PPG}) = 0U;
    ${PPG}.NDERL.BYTE = 0x00U;
    ${PPG}.NDERH.BYTE = 0x00U;
<#if PPG == "PPG1">
    /* Trigger source of PPG1: 0 = MTU, 1 = TPU (PTRSLR.PTRSL) */
    PPG1.PTRSLR.BYTE = ${PTRSL};
</#if>
    /* Output trigger of each group: compare match of the MTU channel in GnCMS (PCR) */
    ${PPG}.PCR.BYTE = 0x00U<#if CMS0> | ${CMS0}</#if><#if CMS1> | ${CMS1}</#if><#if CMS2> | ${CMS2}</#if><#if CMS3> | ${CMS3}</#if>;
    /* Direct/inverted output (GnINV) and normal/non-overlapping operation (GnNOV) of each group (PMR) */
    ${PPG}.PMR.BYTE = 0x00U<#if INV0> | ${INV0}</#if><#if INV1> | ${INV1}</#if><#if INV2> | ${INV2}</#if><#if INV3> | ${INV3}</#if> | 0x00U<#if NOV0> | ${NOV0}</#if><#if NOV1> | ${NOV1}</#if><#if NOV2> | ${NOV2}</#if><#if NOV3> | ${NOV3}</#if>;
    /* Initial output data (PODR) */
    ${PPG}.PODRL.BYTE = 0x00U<#if PODR0> | ${PODR0}</#if><#if PODR1> | ${PODR1}</#if><#if PODR2> | ${PODR2}</#if><#if PODR3> | ${PODR3}</#if><#if PODR4> | ${PODR4}</#if><#if PODR5> | ${PODR5}</#if><#if PODR6> | ${PODR6}</#if><#if PODR7> | ${PODR7}</#if>;
    ${PPG}.PODRH.BYTE = 0x00U<#if PODR8> | ${PODR8}</#if><#if PODR9> | ${PODR9}</#if><#if PODR10> | ${PODR10}</#if><#if PODR11> | ${PODR11}</#if><#if PODR12> | ${PODR12}</#if><#if PODR13> | ${PODR13}</#if><#if PODR14> | ${PODR14}</#if><#if PODR15> | ${PODR15}</#if>;
    /* Next output data (NDR) */
    ${PPG}.NDRL.BYTE = 0x00U<#if NDR0> | ${NDR0}</#if><#if NDR1> | ${NDR1}</#if><#if NDR2> | ${NDR2}</#if><#if NDR3> | ${NDR3}</#if><#if NDR4> | ${NDR4}</#if><#if NDR5> | ${NDR5}</#if><#if NDR6> | ${NDR6}</#if><#if NDR7> | ${NDR7}</#if>;
    ${PPG}.NDRH.BYTE = 0x00U<#if NDR8> | ${NDR8}</#if><#if NDR9> | ${NDR9}</#if><#if NDR10> | ${NDR10}</#if><#if NDR11> | ${NDR11}</#if><#if NDR12> | ${NDR12}</#if><#if NDR13> | ${NDR13}</#if><#if NDR14> | ${NDR14}</#if><#if NDR15> | ${NDR15}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Enable the pulse outputs in use (NDER) */
    ${PPG}.NDERL.BYTE = s_nderl;
    ${PPG}.NDERH.BYTE = s_nderh;
}

void R_${ConfigurationName}_Stop(void)
{
    ${PPG}.NDERL.BYTE = 0x00U;
    ${PPG}.NDERH.BYTE = 0x00U;
}
