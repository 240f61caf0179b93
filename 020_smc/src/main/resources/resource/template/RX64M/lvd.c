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
    volatile uint32_t w_count;

    /* Disable voltage monitoring ${n0} and its interrupt/reset */
    SYSTEM.LVD${n0}CR0.BIT.LVD${n0}RIE = 0U;
    SYSTEM.LVCMPCR.BIT.LVD${n0}E = 0U;

    /* Voltage detection level Vdet${n0} (LVDLVLR.LVD${n0}LVL) */
    SYSTEM.LVDLVLR.BIT.LVD${n0}LVL = ${LVDnLVL};

    /* Digital filter: sampling clock (LVD${n0}FSAMP) and enable (LVD${n0}DFDIS = 0) */
    SYSTEM.LVD${n0}CR0.BIT.LVD${n0}FSAMP = ${LVDnFSAMP};
    SYSTEM.LVD${n0}CR0.BIT.LVD${n0}DFDIS = ${LVDnDFDIS};
<#if LVD_MODE == "INTERRUPT">
<#if LVD_INT_TYPE == "MASKABLE">
    IEN(LVD${n0}, LVD${n0}) = 0U;
</#if>
    /* Interrupt type and detection condition (LVD${n0}CR1) */
    SYSTEM.LVD${n0}CR1.BYTE = ${LVDnIRQSEL} | ${LVDnIDTSEL};
    /* Interrupt on detection (LVD${n0}CR0.LVD${n0}RI = 0) */
    SYSTEM.LVD${n0}CR0.BIT.LVD${n0}RI = 0U;
<#elseif LVD_MODE == "RESET"/>
    /* Reset on detection (LVD${n0}CR0.LVD${n0}RI = 1) and the reset negation timing (LVD${n0}RN) */
    SYSTEM.LVD${n0}CR0.BYTE = (SYSTEM.LVD${n0}CR0.BYTE & 0x32U) | _40_LVD_LVD${n0}RI_RESET | ${LVDnRN};
</#if>

    /* Enable voltage monitoring ${n0} and wait for the circuit to stabilize */
    SYSTEM.LVCMPCR.BIT.LVD${n0}E = 1U;
    for (w_count = 0U; w_count < _${LVD_STABLE_WAIT_VALUE}_LVD${n0}_STABLE_WAIT_TIME; w_count++)
    {
        nop();
    }
<#if LVDnDFDIS == "0U">

    /* Wait for the digital filter to start */
    for (w_count = 0U; w_count < _${LVD_LOCO_WAIT_VALUE}_LVD${n0}_LOCO_WAIT_TIME; w_count++)
    {
        nop();
    }
</#if>

    /* Enable the comparison result output */
    SYSTEM.LVD${n0}CR0.BIT.LVD${n0}CMPE = 1U;
<#if LVD_MODE == "INTERRUPT">
<#if LVD_INT_TYPE == "MASKABLE">

    /* Interrupt priority of LVD${n0} */
    IPR(LVD${n0}, LVD${n0}) = ${LVD_PRIORITY};
</#if>
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Clear the voltage change detection flag */
    SYSTEM.LVD${n0}SR.BIT.LVD${n0}DET = 0U;
<#if LVD_MODE != "MONITOR">

    /* Enable the voltage monitoring ${n0} interrupt/reset */
    SYSTEM.LVD${n0}CR0.BIT.LVD${n0}RIE = 1U;
</#if>
<#if LVD_MODE == "INTERRUPT">
<#if LVD_INT_TYPE == "MASKABLE">
    IR(LVD${n0}, LVD${n0}) = 0U;
    IEN(LVD${n0}, LVD${n0}) = 1U;
<#else/>
    /* Enable the voltage monitoring ${n0} non-maskable interrupt */
    ICU.NMIER.BIT.LVD${n0}EN = 1U;
</#if>
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if LVD_MODE == "INTERRUPT">
<#if LVD_INT_TYPE == "MASKABLE">
    IEN(LVD${n0}, LVD${n0}) = 0U;
</#if>
</#if>
    /* Disable the voltage monitoring ${n0} interrupt/reset */
    SYSTEM.LVD${n0}CR0.BIT.LVD${n0}RIE = 0U;
}
