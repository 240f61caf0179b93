/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tim.h"
#include "r_cg_gtm_common.h"

/* TIM${n0} channel ${n1} control (TIM${n0}_CH${n1}_CTRL): PWM measurement mode, count clock CMU_CLK${TIM_CLK_SEL} */
#define _${ConfigurationName}_CTRL    (_TIM_MODE_TPWM | ${TIM_CICTRL} | ${TIM_DSL} | ${TIM_OSM} | ${TIM_ARU} | ${TIM_FLT} \
        | (${TIM_FLT_CNT_FRQ}UL << _TIM_FLT_CNT_FRQ_SHIFT) | (${TIM_FLT_MODE_RE}UL << _TIM_FLT_MODE_RE_SHIFT) \
        | (${TIM_FLT_MODE_FE}UL << _TIM_FLT_MODE_FE_SHIFT) | (${TIM_CLK_SEL}UL << _TIM_CLK_SEL_SHIFT))
<#if TIM_CICTRL == "_TIM_CICTRL_PREVIOUS_INPUT">
/* The channel measures the input of TIM${n0} channel ${TIM_PREV_CH} */
</#if>
/* Filter times (TIM${n0}_CH${n1}_FLT_RE, TIM${n0}_CH${n1}_FLT_FE) */
#define _${ConfigurationName}_FLT_RE    (0x${TIM_FLT_RE}UL)
#define _${ConfigurationName}_FLT_FE    (0x${TIM_FLT_FE}UL)
/* Timeout detection (TIM${n0}_CH${n1}_TDU_CTRL, TIM${n0}_CH${n1}_TDU_CV): timeout clock CMU_CLK${TIM_TCS} */
#define _${ConfigurationName}_TDU_CTRL    ((${TIM_TOCTRL}UL << _TIM_TOCTRL_SHIFT) | (${TIM_TCS}UL << _TIM_TCS_SHIFT) | (${TIM_SLICES}UL << _TIM_SLICES_SHIFT))
#define _${ConfigurationName}_TDU_CV    (0x${TIM_TDU_CV0}UL | 0x${TIM_TDU_CV1}UL | 0x${TIM_TDU_CV2}UL)
/* Interrupts (TIM${n0}_CH${n1}_IRQ_EN, TIM${n0}_CH${n1}_IRQ_MODE) */
#define _${ConfigurationName}_IRQ_EN    (${TIM_IRQ_NEWVAL} | ${TIM_IRQ_ECNTOFL} | ${TIM_IRQ_CNTOFL} | ${TIM_IRQ_GPROFL} | ${TIM_IRQ_TODETOFL} | ${TIM_IRQ_GLITCHDETOFL})
#define _${ConfigurationName}_IRQ_MODE    (${TIM_IRQ_MODE}UL)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_PWM_Value(uint32_t * const duty, uint32_t * const period);
void R_${ConfigurationName}_Create_UserInit(void);
<#if TIM_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
