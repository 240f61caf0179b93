/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tim.h"
#include "r_cg_gtm_common.h"

/* TIM${n0} channel ${n1} control (TIM${n0}_CH${n1}_CTRL): input prescaler mode */
#define _${ConfigurationName}_CTRL    (_TIM_MODE_TIPM | ${TIM_CICTRL} | ${TIM_EDGE} | ${TIM_OSM} | ${TIM_ARU} | ${TIM_FLT} \
        | (${TIM_FLT_CNT_FRQ}UL << _TIM_FLT_CNT_FRQ_SHIFT) | (${TIM_FLT_MODE_RE}UL << _TIM_FLT_MODE_RE_SHIFT) \
        | (${TIM_FLT_MODE_FE}UL << _TIM_FLT_MODE_FE_SHIFT) | (${TIM_GPR0_SEL}UL << _TIM_GPR0_SEL_SHIFT) \
        | (${TIM_GPR1_SEL}UL << _TIM_GPR1_SEL_SHIFT))
/* Number of active edges after which GPR0/GPR1 capture and NEWVAL_IRQ is raised (TIM${n0}_CH${n1}_CNTS) */
#define _${ConfigurationName}_CNTS    (0x${TIM_CNTS}UL)
/* Filter times (TIM${n0}_CH${n1}_FLT_RE, TIM${n0}_CH${n1}_FLT_FE) */
#define _${ConfigurationName}_FLT_RE    (0x${TIM_FLT_RE}UL)
#define _${ConfigurationName}_FLT_FE    (0x${TIM_FLT_FE}UL)
/* Timeout detection (TIM${n0}_CH${n1}_TDU_CTRL): TO_CTRL ${TIM_TOCTRL}, clock CMU_CLK${TIM_TCS} */
#define _${ConfigurationName}_TDU_CTRL    ((${TIM_TOCTRL}UL << _TIM_TOCTRL_SHIFT) | (${TIM_TCS}UL << _TIM_TCS_SHIFT))
/* Interrupts (TIM${n0}_CH${n1}_IRQ_EN, TIM${n0}_CH${n1}_IRQ_MODE) */
#define _${ConfigurationName}_IRQ_EN    (${TIM_IRQ_NEWVAL} | ${TIM_IRQ_CNTOFL} | ${TIM_IRQ_ECNTOFL} | ${TIM_IRQ_GPROFL} | ${TIM_IRQ_TODETOFL} | ${TIM_IRQ_GLITCHDETOFL})
#define _${ConfigurationName}_IRQ_MODE    (${TIM_IRQ_MODE}UL)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_Capture(uint32_t * const gpr0, uint32_t * const gpr1);
void R_${ConfigurationName}_Create_UserInit(void);
<#if TIM_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>
#endif
