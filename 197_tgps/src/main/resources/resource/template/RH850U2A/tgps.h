/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tim.h"

/* TIM${n0} channel ${n1} in gated periodic sampling mode (TGPS) */
<#if TIM_CICTRL == "1">
#define _${ConfigurationName}_CICTRL    (_TIM_CICTRL_PREVIOUS_INPUT)
<#else/>
#define _${ConfigurationName}_CICTRL    (_TIM_CICTRL_OWN_INPUT)
</#if>
<#if TIM_DSL == "1">
#define _${ConfigurationName}_LEVEL    (_TIM_DSL_HIGH)
<#else/>
#define _${ConfigurationName}_LEVEL    (_TIM_DSL_LOW)
</#if>
/* Sampling clock CMU_CLK${TIM_CLK_SEL}; sampling period of CNTS clocks */
#define _${ConfigurationName}_CLK_SEL    (${TIM_CLK_SEL}UL)
#define _${ConfigurationName}_CNTS    (0x${TIM_CNTS}UL)
<#if TIM_ECNT_RESET == "1">
#define _${ConfigurationName}_ECNT_RESET    (_TIM_ECNT_RESET)
<#else/>
#define _${ConfigurationName}_ECNT_RESET    (0x00000000UL)
</#if>
<#if TIM_OSM == "1">
#define _${ConfigurationName}_OSM    (_TIM_ONESHOT_MODE)
<#else/>
#define _${ConfigurationName}_OSM    (0x00000000UL)
</#if>
<#if TIM_ARU_EN == "1">
#define _${ConfigurationName}_ARU    (_TIM_ARU_ENABLE)
<#else/>
#define _${ConfigurationName}_ARU    (0x00000000UL)
</#if>
<#if TIM_ECNT_FULL == "1">
#define _${ConfigurationName}_ECNT_OFL    (_TIM_FR_ECNT_OFL)
<#else/>
#define _${ConfigurationName}_ECNT_OFL    (0x00000000UL)
</#if>
/* GPR0 input: GPR0_SEL ${TIM_GPR0_SEL}, EGPR0_SEL ${TIM_EGPR0_SEL}; GPR1 input: GPR1_SEL ${TIM_GPR1_SEL}; CNTS input: CNTS_SEL ${TIM_CNTS_SEL} */
#define _${ConfigurationName}_GPR0_SEL    (${TIM_GPR0_SEL}UL)
#define _${ConfigurationName}_EGPR0_SEL    (${TIM_EGPR0_SEL}UL)
#define _${ConfigurationName}_GPR1_SEL    (${TIM_GPR1_SEL}UL)
#define _${ConfigurationName}_CNTS_SEL    (${TIM_CNTS_SEL}UL)
/* Input signal path: signal path ${TIM_SIG_PATH}, LUT_IN0 source ${TIM_LUT_IN0}, AUX_IN source ${TIM_AUX_IN_SRC}, TBU_TS0 bits ${TIM_TBU0_SEL} */
#define _${ConfigurationName}_SIGNAL_PATH    (${TIM_SIG_PATH}U)
#define _${ConfigurationName}_LUT_IN0_SRC    (${TIM_LUT_IN0}U)
#define _${ConfigurationName}_AUX_IN_SRC    (${TIM_AUX_IN_SRC}U)
#define _${ConfigurationName}_TBU0_SEL    (${TIM_TBU0_SEL}U)
<#if TIM_FLT_EN == "1">
/* Filter: FLT_CNT_FRQ ${TIM_FLT_CNT_FRQ}, rising edge mode ${TIM_FLT_MODE_RE}, falling edge mode ${TIM_FLT_MODE_FE} */
#define _${ConfigurationName}_FILTER    (_TIM_FLT_ENABLE | (${TIM_FLT_CNT_FRQ}UL << _TIM_FLT_CNT_FRQ_SHIFT) | (${TIM_FLT_MODE_RE}UL << _TIM_FLT_MODE_RE_SHIFT) | (${TIM_FLT_MODE_FE}UL << _TIM_FLT_MODE_FE_SHIFT))
#define _${ConfigurationName}_FLT_RE    (0x${TIM_FLT_RE}UL)
#define _${ConfigurationName}_FLT_FE    (0x${TIM_FLT_FE}UL)
<#else/>
#define _${ConfigurationName}_FILTER    (0x00000000UL)
</#if>
<#if TIM_EXT_CAP_EN == "1">
/* External capture: EXT_CAP_SRC ${TIM_EXT_CAP_SRC} */
#define _${ConfigurationName}_EXT_CAP_SRC    (${TIM_EXT_CAP_SRC}UL)
</#if>
<#if TIM_TO_EN == "1">
/* Timeout detection unit: TO_CTRL ${TIM_TOCTRL}, TCS CMU_CLK${TIM_TCS}, slicing ${TIM_SLICING}, slice0 clock ${TIM_SLICE0_CLK}, slice1 clock ${TIM_SLICE1_CLK},
   data source ${TIM_TDU_IN}, reset condition ${TIM_TDU_RESET}, start condition ${TIM_TDU_START}, stop condition ${TIM_TDU_STOP}, TODET source ${TIM_TODET_SRC} */
#define _${ConfigurationName}_TDU_CTRL    ((${TIM_TOCTRL}UL << _TIM_TOCTRL_SHIFT) | (${TIM_TCS}UL << _TIM_TCS_SHIFT) | (${TIM_SLICING}UL << _TIM_SLICES_SHIFT))
#define _${ConfigurationName}_TDU_START    (${TIM_TDU_START}U)
#define _${ConfigurationName}_TDU_STOP    (${TIM_TDU_STOP}U)
#define _${ConfigurationName}_TDU_RESET    (${TIM_TDU_RESET}U)
</#if>
/* Interrupts (TIM${n0}_CH${n1}_IRQ_EN, IRQ_MODE ${TIM_IRQ_MODE}) */
#define _${ConfigurationName}_IRQ_EN    ((${TIM_IRQ_NEWVAL}UL * _TIM_IRQ_NEWVAL) | (${TIM_IRQ_ECNTOFL}UL * _TIM_IRQ_ECNTOFL) | (${TIM_IRQ_CNTOFL}UL * _TIM_IRQ_CNTOFL) | (${TIM_IRQ_GPROFL}UL * _TIM_IRQ_GPROFL) | (${TIM_IRQ_TODETOFL}UL * _TIM_IRQ_TODET) | (${TIM_IRQ_GLITCHDETOFL}UL * _TIM_IRQ_GLITCHDET))
#define _${ConfigurationName}_EIRQ_EN    ((${TIM_EIRQ_NEWVAL}UL * _TIM_IRQ_NEWVAL) | (${TIM_EIRQ_ECNTOFL}UL * _TIM_IRQ_ECNTOFL) | (${TIM_EIRQ_CNTOFL}UL * _TIM_IRQ_CNTOFL) | (${TIM_EIRQ_GPROFL}UL * _TIM_IRQ_GPROFL) | (${TIM_EIRQ_TODETOFL}UL * _TIM_IRQ_TODET) | (${TIM_EIRQ_GLITCHDETOFL}UL * _TIM_IRQ_GLITCHDET))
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
