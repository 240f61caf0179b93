/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop the delay timer and set its compare value */
    ECM.DTMCTL = _ECM_DELAY_TIMER_STOP;
    ECM.DTMCMP = _${ConfigurationName}_DELAY_TIMER_COMPARE_VALUE;
<#foreach var_src in getSubTag()>
<#if SOURCE_ID>

    /* Error source ${SOURCE_ID}: register ${REGNUM}, bit ${BITNUM} */
<#if EFS>
    ECM.ESSTC${REGNUM} = ${EFS};
</#if>
<#if INTG>
    ECM.INCFG0_${REGNUM} |= ${INTG};
</#if>
<#if INTR>
    ECM.IRCFG${REGNUM} |= ${INTR};
</#if>
<#if ERRORO>
    ECM.EMK${REGNUM} &= (uint32_t)~${ERRORO};
</#if>
<#if ERRORT0>
    ECM.ETMK0_${REGNUM} &= (uint32_t)~${ERRORT0};
</#if>
<#if ERRORT1>
    ECM.ETMK1_${REGNUM} &= (uint32_t)~${ERRORT1};
</#if>
<#if ERRORT2>
    ECM.ETMK2_${REGNUM} &= (uint32_t)~${ERRORT2};
</#if>
<#if ERRORT3>
    ECM.ETMK3_${REGNUM} &= (uint32_t)~${ERRORT3};
</#if>
<#if DELAYT>
    ECM.DTMCFG${REGNUM} |= ${DELAYT};
</#if>
</#if>
</#foreach>
<#if ECM_INTECMMI == "Enable">
    /* ECM maskable interrupt INTECMMI0 (EIINT channel 31 of PE0) */
    INTC1.EIC31.UINT16 &= (uint16_t)~(_ECM_INT_REQUEST | _ECM_INT_MASK);
</#if>
    R_${ConfigurationName}_Create_UserInit();
}
