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
    IEN(CAC, FERRF) = 0U;
    IEN(CAC, MENDF) = 0U;
    IEN(CAC, OVFF) = 0U;
    MSTP(CAC) = 0U;

    /* Stop the measurement and clear the status flags (CACR0, CAICR) */
    CAC.CACR0.BIT.CFME = 0U;
    CAC.CAICR.BYTE = _70_CAC_FLAGS_CLEAR;

    /* Measurement target clock, its division ratio, the valid edge and the CACREF pin (CACR1) */
    CAC.CACR1.BYTE = ${CAC_FMCS} | ${CAC_TCSS} | ${CAC_EDGES} | ${CAC_CACREFE};
    /* Reference signal source, clock, division ratio and digital filter (CACR2) */
    CAC.CACR2.BYTE = ${CAC_RPS} | ${CAC_RSCS} | ${CAC_RCDS} | ${CAC_DFS};

    /* Upper and lower limits of the count */
    CAC.CAULVR = _${ConfigurationName}_UPPER_LIMIT;
    CAC.CALLVR = _${ConfigurationName}_LOWER_LIMIT;

    /* Interrupt requests (CAICR) */
    CAC.CAICR.BYTE = ${CAC_FERRIE} | ${CAC_MENDIE} | ${CAC_OVFIE};
<#if CAC_FERRIE == "_01_CAC_FERRIE_ENABLE">
    IPR(CAC, FERRF) = ${CAC_FERRF_PRIORITY};
</#if>
<#if CAC_MENDIE == "_02_CAC_MENDIE_ENABLE">
    IPR(CAC, MENDF) = ${CAC_MENDF_PRIORITY};
</#if>
<#if CAC_OVFIE == "_04_CAC_OVFIE_ENABLE">
    IPR(CAC, OVFF) = ${CAC_OVFF_PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if CAC_FERRIE == "_01_CAC_FERRIE_ENABLE">
    IR(CAC, FERRF) = 0U;
    IEN(CAC, FERRF) = 1U;
</#if>
<#if CAC_MENDIE == "_02_CAC_MENDIE_ENABLE">
    IR(CAC, MENDF) = 0U;
    IEN(CAC, MENDF) = 1U;
</#if>
<#if CAC_OVFIE == "_04_CAC_OVFIE_ENABLE">
    IR(CAC, OVFF) = 0U;
    IEN(CAC, OVFF) = 1U;
</#if>
    /* Start the measurement */
    CAC.CACR0.BIT.CFME = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Stop the measurement */
    CAC.CACR0.BIT.CFME = 0U;
    IEN(CAC, FERRF) = 0U;
    IEN(CAC, MENDF) = 0U;
    IEN(CAC, OVFF) = 0U;
}

uint16_t R_${ConfigurationName}_Get_Counter(void)
{
    /* Count captured at the last valid edge of the reference signal (CACNTBR) */
    return CAC.CACNTBR;
}
