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
    /* Disable the group BL0 sources FERRI, MENDI, OVFI and release the module stop state */
    ICU.GENBL0.BIT.EN26 = 0U;
    ICU.GENBL0.BIT.EN27 = 0U;
    ICU.GENBL0.BIT.EN28 = 0U;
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
    /* Priority of the group BL0 interrupt (vector 110), shared by its sources */
<#if CAC_FERRIE == "_01_CAC_FERRIE_ENABLE">
    IPR(ICU, GROUPBL0) = ${CAC_FERRF_PRIORITY};
<#elseif CAC_MENDIE == "_02_CAC_MENDIE_ENABLE"/>
    IPR(ICU, GROUPBL0) = ${CAC_MENDF_PRIORITY};
<#elseif CAC_OVFIE == "_04_CAC_OVFIE_ENABLE"/>
    IPR(ICU, GROUPBL0) = ${CAC_OVFF_PRIORITY};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if CAC_FERRIE == "_01_CAC_FERRIE_ENABLE">
    ICU.GENBL0.BIT.EN26 = 1U;
</#if>
<#if CAC_MENDIE == "_02_CAC_MENDIE_ENABLE">
    ICU.GENBL0.BIT.EN27 = 1U;
</#if>
<#if CAC_OVFIE == "_04_CAC_OVFIE_ENABLE">
    ICU.GENBL0.BIT.EN28 = 1U;
</#if>
<#if CAC_FERRIE == "_01_CAC_FERRIE_ENABLE" || CAC_MENDIE == "_02_CAC_MENDIE_ENABLE" || CAC_OVFIE == "_04_CAC_OVFIE_ENABLE">
    IEN(ICU, GROUPBL0) = 1U;
</#if>
    /* Start the measurement */
    CAC.CACR0.BIT.CFME = 1U;
}

void R_${ConfigurationName}_Stop(void)
{
    /* Stop the measurement */
    CAC.CACR0.BIT.CFME = 0U;
    ICU.GENBL0.BIT.EN26 = 0U;
    ICU.GENBL0.BIT.EN27 = 0U;
    ICU.GENBL0.BIT.EN28 = 0U;
}

uint16_t R_${ConfigurationName}_Get_Counter(void)
{
    /* Count captured at the last valid edge of the reference signal (CACNTBR) */
    return CAC.CACNTBR;
}
