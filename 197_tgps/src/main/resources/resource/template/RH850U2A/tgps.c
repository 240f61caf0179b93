/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop TIM${n0} channel ${n1} and clear its interrupt requests */
    GTM.TIM${n0}_CH${n1}_CTRL = _TIM_CHANNEL_DISABLE;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_CLEAR_ALL;
<#if TIM_INT == "enable">
    INTC2.EIC${TIM_INT_NUM}.UINT16 = (INTC2.EIC${TIM_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
<#if TIM_FLT_EN == "1">
    GTM.TIM${n0}_CH${n1}_FLT_RE = _${ConfigurationName}_FLT_RE;
    GTM.TIM${n0}_CH${n1}_FLT_FE = _${ConfigurationName}_FLT_FE;
</#if>
<#if TIM_EXT_CAP_EN == "1">
    GTM.TIM${n0}_CH${n1}_ECTRL = _${ConfigurationName}_EXT_CAP_SRC;
</#if>
<#if TIM_TO_EN == "1">
    GTM.TIM${n0}_CH${n1}_TDU_CTRL = _${ConfigurationName}_TDU_CTRL;
</#if>
    /* Sampling period: CNTS clocks of the sampling clock */
    GTM.TIM${n0}_CH${n1}_CNTS = _${ConfigurationName}_CNTS;
    GTM.TIM${n0}_CH${n1}_IRQ_MODE = _${ConfigurationName}_IRQ_MODE;
    GTM.TIM${n0}_CH${n1}_EIRQ_EN = _${ConfigurationName}_EIRQ_EN;
    GTM.TIM${n0}_CH${n1}_CTRL = _TIM_MODE_TGPS | _${ConfigurationName}_CICTRL | _${ConfigurationName}_LEVEL | _${ConfigurationName}_ECNT_RESET |
                                (_${ConfigurationName}_CLK_SEL << _TIM_CLK_SEL_SHIFT) | _${ConfigurationName}_OSM |
                                _${ConfigurationName}_ARU | _${ConfigurationName}_ECNT_OFL | _${ConfigurationName}_FILTER |
                                (_${ConfigurationName}_GPR0_SEL << _TIM_GPR0_SEL_SHIFT) | (_${ConfigurationName}_GPR1_SEL << _TIM_GPR1_SEL_SHIFT) |
                                (_${ConfigurationName}_CNTS_SEL << _TIM_CNTS_SEL_SHIFT) | (_${ConfigurationName}_EGPR0_SEL << _TIM_EGPR0_SEL_SHIFT);
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_CLEAR_ALL;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = _${ConfigurationName}_IRQ_EN;
<#if TIM_INT == "enable">
    /* Clear and unmask INTGTMTIM${n0}_${n1} */
    INTC2.EIC${TIM_INT_NUM}.UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);
</#if>
    GTM.TIM${n0}_CH${n1}_CTRL |= _TIM_CHANNEL_ENABLE;
}

void R_${ConfigurationName}_Stop(void)
{
    GTM.TIM${n0}_CH${n1}_CTRL &= ~_TIM_CHANNEL_ENABLE;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_CLEAR_ALL;
<#if TIM_INT == "enable">
    INTC2.EIC${TIM_INT_NUM}.UINT16 = (INTC2.EIC${TIM_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
}

void R_${ConfigurationName}_Get_Capture(uint32_t * const gpr0, uint32_t * const gpr1)
{
    *gpr0 = GTM.TIM${n0}_CH${n1}_GPR0;
    *gpr1 = GTM.TIM${n0}_CH${n1}_GPR1;
}
