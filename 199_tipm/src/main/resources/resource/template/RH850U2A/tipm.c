/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Disable TIM${n0} channel ${n1}, its interrupts, and clear its interrupt flags */
    GTM.TIM${n0}_CH${n1}_CTRL = _TIM_CHANNEL_DISABLE;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_CLEAR_ALL;
<#if TIM_INT == "enable">
    INTC2.EIC${TIM_INT_NUM}.UINT16 = (INTC2.EIC${TIM_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
    GTM.TIM${n0}_CH${n1}_CNTS = _${ConfigurationName}_CNTS;
    GTM.TIM${n0}_CH${n1}_FLT_RE = _${ConfigurationName}_FLT_RE;
    GTM.TIM${n0}_CH${n1}_FLT_FE = _${ConfigurationName}_FLT_FE;
    GTM.TIM${n0}_CH${n1}_TDU_CTRL = _${ConfigurationName}_TDU_CTRL;
    GTM.TIM${n0}_CH${n1}_IRQ_MODE = _${ConfigurationName}_IRQ_MODE;
    GTM.TIM${n0}_CH${n1}_CTRL = _${ConfigurationName}_CTRL;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TIM_INT == "enable">
    /* Clear and unmask INTGTMTIM${n0}_${n1} */
    INTC2.EIC${TIM_INT_NUM}.UINT16 &= (uint16_t)~(_TIM_INT_REQUEST | _TIM_INT_MASK);
</#if>
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_CLEAR_ALL;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = _${ConfigurationName}_IRQ_EN;
    GTM.TIM${n0}_CH${n1}_CTRL = _${ConfigurationName}_CTRL | _TIM_CHANNEL_ENABLE;
}

void R_${ConfigurationName}_Stop(void)
{
    GTM.TIM${n0}_CH${n1}_CTRL = _${ConfigurationName}_CTRL;
    GTM.TIM${n0}_CH${n1}_IRQ_EN = 0x00000000UL;
    GTM.TIM${n0}_CH${n1}_IRQ_NOTIFY = _TIM_IRQ_CLEAR_ALL;
<#if TIM_INT == "enable">
    INTC2.EIC${TIM_INT_NUM}.UINT16 = (INTC2.EIC${TIM_INT_NUM}.UINT16 | _TIM_INT_MASK) & (uint16_t)~_TIM_INT_REQUEST;
</#if>
}

/* GPR0 and GPR1 hold the values captured after the last CNTS active edges */
void R_${ConfigurationName}_Get_Capture(uint32_t * const gpr0, uint32_t * const gpr1)
{
    *gpr0 = GTM.TIM${n0}_CH${n1}_GPR0 & 0x00FFFFFFUL;
    *gpr1 = GTM.TIM${n0}_CH${n1}_GPR1 & 0x00FFFFFFUL;
}
