/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable TIM${n0} channel ${n1} and its interrupts before it is set */
    GTM.TIM${n0}_CH${n1}_CTRL = 0x00000000UL;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH${n1}_EIRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = 0x0000003FUL;
<#if TSSM_INT == "enable">
    INTC2.EIC${TSSM_INT_NUM}.UINT16 = (INTC2.EIC${TSSM_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
<#if TSSM_EINT == "enable">
    /* Mask and clear INTGTMA0ERR (EIINT 159, shared by the GTM channels) */
    INTC2.EIC159.UINT16 = (INTC2.EIC159.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
    /* Number of bits to shift until the capture */
    GTM.TIM${n0}_CH${n1}_CNTS = _${ConfigurationName}_CNTS;
<#if TSSM_FILTERENABLE == "Enable">
    /* Input filter */
    GTM.TIM${n0}_CH${n1}_FLT_RE = _${ConfigurationName}_FLT_RE;
    GTM.TIM${n0}_CH${n1}_FLT_FE = _${ConfigurationName}_FLT_FE;
</#if>
<#if TSSM_TIMEOUTSETTING == "Enable">
    /* Timeout detection unit */
    GTM.TIM${n0}_CH${n1}_TDUV = _${ConfigurationName}_TDUV;
    GTM.TIM${n0}_CH${n1}_TDU_CTRL = _${ConfigurationName}_TDU_CTRL;
</#if>
    GTM.TIM${n0}_CH${n1}_ECTRL = _${ConfigurationName}_LUT | _${ConfigurationName}_TSSM_IN | _${ConfigurationName}_EXT_CAP;
    GTM.TIM${n0}_CH${n1}_IRQ_MODE = _${ConfigurationName}_IRQ_MODE;
    GTM.TIM${n0}_CH${n1}_EIRQ_EN = _${ConfigurationName}_EIRQ_EN;
    GTM.TIM${n0}_CH${n1}_CTRL = _${ConfigurationName}_CTRL;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = 0x0000003FUL;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = _${ConfigurationName}_IRQ_EN;
<#if TSSM_INT == "enable">
    /* Clear and unmask INTGTMTIM${n0}_${n1} */
    INTC2.EIC${TSSM_INT_NUM}.UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);
</#if>
<#if TSSM_EINT == "enable">
    /* Clear and unmask INTGTMA0ERR (EIINT 159, shared by the GTM channels) */
    INTC2.EIC159.UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);
</#if>
    /* TIM_EN */
    GTM.TIM${n0}_CH${n1}_CTRL |= 0x00000001UL;
}

void R_${ConfigurationName}_Stop(void)
{
    GTM.TIM${n0}_CH${n1}_CTRL &= 0xFFFFFFFEUL;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = 0x0000003FUL;
<#if TSSM_INT == "enable">
    INTC2.EIC${TSSM_INT_NUM}.UINT16 = (INTC2.EIC${TSSM_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
}

uint32_t R_${ConfigurationName}_Get_ShiftData(void)
{
    /* GPR0 holds the shifted data captured after the set number of bits */
    return GTM.TIM${n0}_CH${n1}_GPR0;
}
