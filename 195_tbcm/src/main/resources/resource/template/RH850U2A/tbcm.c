/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable TIM${n0} channel 0 and its interrupts before it is set */
    GTM.TIM${n0}_CH0_CTRL = 0x00000000UL;
    GTM.TIM${n0}_CH0_IRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH0_EIRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH0_IRQ_NOTIFY = 0x0000003FUL;
<#if TBCM_INT == "enable">
    INTC2.EIC${TBCM_INT_NUM}.UINT16 = (INTC2.EIC${TBCM_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
<#if TBCM_EINT == "enable">
    /* Mask and clear INTGTMA0ERR (EIINT 159, shared by the GTM channels) */
    INTC2.EIC159.UINT16 = (INTC2.EIC159.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
    /* NEWVAL_IRQ event configuration */
    GTM.TIM${n0}_CH0_CNTS = _${ConfigurationName}_CNTS;
<#if TBCM_TIMEOUT == "Enable">
    /* Timeout detection unit */
    GTM.TIM${n0}_CH0_TDUV = _${ConfigurationName}_TDUV;
    GTM.TIM${n0}_CH0_TDU_CTRL = _${ConfigurationName}_TDU_CTRL;
</#if>
    GTM.TIM${n0}_CH0_ECTRL = _${ConfigurationName}_ECTRL;
    GTM.TIM${n0}_CH0_IRQ_MODE = _${ConfigurationName}_IRQ_MODE;
    GTM.TIM${n0}_CH0_EIRQ_EN = _${ConfigurationName}_EIRQ_EN;
    GTM.TIM${n0}_CH0_CTRL = _${ConfigurationName}_CTRL;
    /* Input and filter of each channel whose input the bit vector takes */
<#foreach var_filter in getSubTag()>
<#if TBCM_FLT>
    GTM.TIM${n0}_CH${n1}_FLT_RE = _${ConfigurationName}_CH${n1}_FLT_RE;
    GTM.TIM${n0}_CH${n1}_FLT_FE = _${ConfigurationName}_CH${n1}_FLT_FE;
    GTM.TIM${n0}_CH${n1}_CTRL |= _${ConfigurationName}_CH${n1}_FLT_CTRL;
<#if TBCM_FLT_GLITCHDET == "Enable">
    GTM.TIM${n0}_CH${n1}_IRQ_MODE = ${TBCM_FLT_IRQ_MODE}UL; /* GLITCHDET_IRQ on INTGTMTIM${n0}_${n1} (EIINT channel ${TBCM_FLT_INT_NUM}) */
    INTC2.EIC${TBCM_FLT_INT_NUM}.UINT16 = (INTC2.EIC${TBCM_FLT_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
</#if>
</#foreach>
<#if TBCM_ERRORGLITCHDETOFL1 == "Enable">
    GTM.TIM${n0}_CH1_EIRQ_EN |= _TIM_IRQ_GLITCHDET;
</#if>
<#if TBCM_ERRORGLITCHDETOFL2 == "Enable">
    GTM.TIM${n0}_CH2_EIRQ_EN |= _TIM_IRQ_GLITCHDET;
</#if>
<#if TBCM_ERRORGLITCHDETOFL3 == "Enable">
    GTM.TIM${n0}_CH3_EIRQ_EN |= _TIM_IRQ_GLITCHDET;
</#if>
<#if TBCM_ERRORGLITCHDETOFL4 == "Enable">
    GTM.TIM${n0}_CH4_EIRQ_EN |= _TIM_IRQ_GLITCHDET;
</#if>
<#if TBCM_ERRORGLITCHDETOFL5 == "Enable">
    GTM.TIM${n0}_CH5_EIRQ_EN |= _TIM_IRQ_GLITCHDET;
</#if>
<#if TBCM_ERRORGLITCHDETOFL6 == "Enable">
    GTM.TIM${n0}_CH6_EIRQ_EN |= _TIM_IRQ_GLITCHDET;
</#if>
<#if TBCM_ERRORGLITCHDETOFL7 == "Enable">
    GTM.TIM${n0}_CH7_EIRQ_EN |= _TIM_IRQ_GLITCHDET;
</#if>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    GTM.TIM${n0}_CH0_IRQ_NOTIFY = 0x0000003FUL;
<#if TBCM_INT == "enable">
    /* Clear and unmask INTGTMTIM${n0}_0 */
    INTC2.EIC${TBCM_INT_NUM}.UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);
</#if>
    GTM.TIM${n0}_CH0_IRQ_EN = _${ConfigurationName}_IRQ_EN;
<#foreach var_filter in getSubTag()>
<#if TBCM_FLT>
<#if TBCM_FLT_GLITCHDET == "Enable">
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_GLITCHDET;
    /* Clear and unmask INTGTMTIM${n0}_${n1} */
    INTC2.EIC${TBCM_FLT_INT_NUM}.UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);
    GTM.TIM${n0}_CH${n1}_IRQ_EN |= _TIM_IRQ_GLITCHDET;
</#if>
</#if>
</#foreach>
<#if TBCM_EINT == "enable">
    /* Clear and unmask INTGTMA0ERR (EIINT 159, shared by the GTM channels) */
    INTC2.EIC159.UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);
</#if>
    /* TIM_EN */
    GTM.TIM${n0}_CH0_CTRL |= _TIM_CHANNEL_ENABLE;
}

void R_${ConfigurationName}_Stop(void)
{
    GTM.TIM${n0}_CH0_CTRL &= ~_TIM_CHANNEL_ENABLE;
    GTM.TIM${n0}_CH0_IRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH0_IRQ_NOTIFY = 0x0000003FUL;
<#if TBCM_INT == "enable">
    INTC2.EIC${TBCM_INT_NUM}.UINT16 = (INTC2.EIC${TBCM_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
<#foreach var_filter in getSubTag()>
<#if TBCM_FLT>
<#if TBCM_FLT_GLITCHDET == "Enable">
    GTM.TIM${n0}_CH${n1}_IRQ_EN &= ~_TIM_IRQ_GLITCHDET;
    INTC2.EIC${TBCM_FLT_INT_NUM}.UINT16 = (INTC2.EIC${TBCM_FLT_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
</#if>
</#foreach>
}

uint32_t R_${ConfigurationName}_Get_BitVector(void)
{
    /* GPR0 holds the bit vector of the channel inputs captured on the last NEWVAL event */
    return GTM.TIM${n0}_CH0_GPR0;
}
