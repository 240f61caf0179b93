/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tim.h"

/* TIM${n0} channel 0 in TIM bit compression mode (TBCM): bit x of the bit vector is the (filtered) input of channel x */
/* TIM${n0}_CH0_CTRL (bits of r_cg_tim.h) */
#define _${ConfigurationName}_MODE (_TIM_MODE_TBCM)
<#if TBCM_OSM == "Enable">
#define _${ConfigurationName}_OSM (_TIM_ONESHOT_MODE)
<#else/>
#define _${ConfigurationName}_OSM (0x00000000UL)
</#if>
<#if TBCM_ARU == "Enable">
#define _${ConfigurationName}_ARU_EN (_TIM_ARU_ENABLE)
<#else/>
#define _${ConfigurationName}_ARU_EN (0x00000000UL)
</#if>
<#if TBCM_DSL == "high">
#define _${ConfigurationName}_DSL (_TIM_DSL_HIGH)
<#else/>
#define _${ConfigurationName}_DSL (_TIM_DSL_LOW)
</#if>
<#if TBCM_OVERFLOW == "full">
#define _${ConfigurationName}_ECNT_OFL (_TIM_FR_ECNT_OFL)
<#else/>
#define _${ConfigurationName}_ECNT_OFL (0x00000000UL)
</#if>
#define _${ConfigurationName}_GPR0_SEL (${TBCM_GPR0_SEL}UL << _TIM_GPR0_SEL_SHIFT)
#define _${ConfigurationName}_CNTS_SEL (${TBCM_CNTS_SEL}UL << _TIM_CNTS_SEL_SHIFT)
<#if TBCM_TBU_SEL == "1">
#define _${ConfigurationName}_TBU0_SEL (0x20000000UL) /* TBU0_SEL: TBU_TS0 bits 26-3 */
<#else/>
#define _${ConfigurationName}_TBU0_SEL (0x00000000UL) /* TBU0_SEL: TBU_TS0 bits 23-0 */
</#if>
#define _${ConfigurationName}_CTRL (_${ConfigurationName}_MODE | _${ConfigurationName}_OSM | _${ConfigurationName}_ARU_EN | _${ConfigurationName}_DSL | _${ConfigurationName}_ECNT_OFL | _${ConfigurationName}_GPR0_SEL | _${ConfigurationName}_CNTS_SEL | _${ConfigurationName}_TBU0_SEL)
/* NEWVAL_IRQ event configuration (TIM${n0}_CH0_CNTS) */
#define _${ConfigurationName}_CNTS               (0x${TBCM_CNTS}UL)
/* Input and filter of channels 0-7 (TIM${n0}_CHx_CTRL filter bits, TIM${n0}_CHx_FLT_RE/FE) */
<#foreach var_filter in getSubTag()>
<#if TBCM_FLT>
#define _${ConfigurationName}_CH${n1}_FLT_CTRL   (_TIM_FLT_ENABLE | (${TBCM_FLT_CICTRL}UL * _TIM_CICTRL_PREVIOUS_INPUT) | (${TBCM_FLT_FRQ}UL << _TIM_FLT_CNT_FRQ_SHIFT) | (${TBCM_FLT_MODE_RE}UL << _TIM_FLT_MODE_RE_SHIFT) | (${TBCM_FLT_MODE_FE}UL << _TIM_FLT_MODE_FE_SHIFT))
#define _${ConfigurationName}_CH${n1}_FLT_RE     (0x${TBCM_FLT_RE}UL)
#define _${ConfigurationName}_CH${n1}_FLT_FE     (0x${TBCM_FLT_FE}UL)
</#if>
</#foreach>
<#if TBCM_TIMEOUT == "Enable">
/* TIM${n0}_CH0_TDU_CTRL: timeout control, clock, cascading of the slices, slice clocks, start/stop/reset conditions */
#define _${ConfigurationName}_TDU_CTRL (((${TBCM_TOCTRL}UL) << _TIM_TOCTRL_SHIFT) | ((${TBCM_TCS}UL) << _TIM_TCS_SHIFT) | ((${TBCM_SLICES}UL) << _TIM_SLICES_SHIFT) | 0x${TBCM_TDU_RESET}UL)
#define _${ConfigurationName}_TDU_INPUT (${TBCM_TO_INPUT}UL)   /* 0: channel input, 1: filtered input */
#define _${ConfigurationName}_TO_CNT_CLK (${TBCM_TO_CNT_CLK}UL) /* 0: timeout clock, 1: TDU_SAMPLE_EVT */
#define _${ConfigurationName}_TO_CNT1_CLK (${TBCM_TO_CNT1_CLK}UL) /* 0: as slice 0, 1: TDU_WORD_EVT */
#define _${ConfigurationName}_TDU_START (${TBCM_START}UL)
#define _${ConfigurationName}_TDU_STOP (${TBCM_STOP}UL)
#define _${ConfigurationName}_TODET_SRC (${TBCM_TODET_SRC}UL)
/* Timeout values of slices 0-2 (TIM${n0}_CH0_TDUV: TOV bits 0-7, TOV1 bits 8-15, TOV2 bits 16-23) */
#define _${ConfigurationName}_TDUV (0x${TBCM_TOV0}UL | 0x${TBCM_TOV1}UL | 0x${TBCM_TOV2}UL)
</#if>
<#if TBCM_EXT_CAP == "Enable">
/* External capture (TIM${n0}_CH0_ECTRL: EXT_CAP_EN bit 8, source bits 0-3) */
#define _${ConfigurationName}_ECTRL (0x00000100UL | ${TBCM_EXT_CAP_SRC}UL)
<#else/>
#define _${ConfigurationName}_ECTRL (0x00000000UL)
</#if>
/* Interrupt enables (TIM${n0}_CH0_IRQ_EN): NEWVAL bit 0, ECNTOFL bit 1, CNTOFL bit 2, GPROFL bit 3, TODET bit 4, GLITCHDET bit 5 */
<#if TBCM_NEWVAL == "Enable">
#define _${ConfigurationName}_IRQ_NEWVAL (_TIM_IRQ_NEWVAL)
<#else/>
#define _${ConfigurationName}_IRQ_NEWVAL (0x00000000UL)
</#if>
<#if TBCM_ECNTOFL == "Enable">
#define _${ConfigurationName}_IRQ_ECNTOFL (_TIM_IRQ_ECNTOFL)
<#else/>
#define _${ConfigurationName}_IRQ_ECNTOFL (0x00000000UL)
</#if>
<#if TBCM_CNTOFL == "Enable">
#define _${ConfigurationName}_IRQ_CNTOFL (_TIM_IRQ_CNTOFL)
<#else/>
#define _${ConfigurationName}_IRQ_CNTOFL (0x00000000UL)
</#if>
<#if TBCM_GPROFL == "Enable">
#define _${ConfigurationName}_IRQ_GPROFL (_TIM_IRQ_GPROFL)
<#else/>
#define _${ConfigurationName}_IRQ_GPROFL (0x00000000UL)
</#if>
<#if TBCM_TODETOFL == "Enable">
#define _${ConfigurationName}_IRQ_TODET (_TIM_IRQ_TODET)
<#else/>
#define _${ConfigurationName}_IRQ_TODET (0x00000000UL)
</#if>
<#if TBCM_GLITCHDETOFL == "Enable">
#define _${ConfigurationName}_IRQ_GLITCHDET (_TIM_IRQ_GLITCHDET)
<#else/>
#define _${ConfigurationName}_IRQ_GLITCHDET (0x00000000UL)
</#if>
#define _${ConfigurationName}_IRQ_EN (_${ConfigurationName}_IRQ_NEWVAL | _${ConfigurationName}_IRQ_ECNTOFL | _${ConfigurationName}_IRQ_CNTOFL | _${ConfigurationName}_IRQ_GPROFL | _${ConfigurationName}_IRQ_TODET | _${ConfigurationName}_IRQ_GLITCHDET)
/* Error interrupt enables (TIM${n0}_CH0_EIRQ_EN, same bits; GLITCHDET_EIRQ of channels 1-7 in their own EIRQ_EN), to INTGTMA0ERR */
<#if TBCM_ERRORNEWVAL == "Enable">
#define _${ConfigurationName}_EIRQ_NEWVAL (_TIM_IRQ_NEWVAL)
<#else/>
#define _${ConfigurationName}_EIRQ_NEWVAL (0x00000000UL)
</#if>
<#if TBCM_ERRORECNTOFL == "Enable">
#define _${ConfigurationName}_EIRQ_ECNTOFL (_TIM_IRQ_ECNTOFL)
<#else/>
#define _${ConfigurationName}_EIRQ_ECNTOFL (0x00000000UL)
</#if>
<#if TBCM_ERRORCNTOFL == "Enable">
#define _${ConfigurationName}_EIRQ_CNTOFL (_TIM_IRQ_CNTOFL)
<#else/>
#define _${ConfigurationName}_EIRQ_CNTOFL (0x00000000UL)
</#if>
<#if TBCM_ERRORGPROFL == "Enable">
#define _${ConfigurationName}_EIRQ_GPROFL (_TIM_IRQ_GPROFL)
<#else/>
#define _${ConfigurationName}_EIRQ_GPROFL (0x00000000UL)
</#if>
<#if TBCM_ERRORTODETOFL == "Enable">
#define _${ConfigurationName}_EIRQ_TODET (_TIM_IRQ_TODET)
<#else/>
#define _${ConfigurationName}_EIRQ_TODET (0x00000000UL)
</#if>
<#if TBCM_ERRORGLITCHDETOFL0 == "Enable">
#define _${ConfigurationName}_EIRQ_GLITCHDET (_TIM_IRQ_GLITCHDET)
<#else/>
#define _${ConfigurationName}_EIRQ_GLITCHDET (0x00000000UL)
</#if>
#define _${ConfigurationName}_EIRQ_EN (_${ConfigurationName}_EIRQ_NEWVAL | _${ConfigurationName}_EIRQ_ECNTOFL | _${ConfigurationName}_EIRQ_CNTOFL | _${ConfigurationName}_EIRQ_GPROFL | _${ConfigurationName}_EIRQ_TODET | _${ConfigurationName}_EIRQ_GLITCHDET)
/* IRQ mode (TIM${n0}_CH0_IRQ_MODE): 0 level, 1 pulse, 2 pulse-notify, 3 single-pulse */
#define _${ConfigurationName}_IRQ_MODE           (${TBCM_IRQ_MODE}UL)
/* INTGTMTIM${n0}_0: EIINT channel ${TBCM_INT_NUM} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL  (${TBCM_INT_NUM}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
uint32_t R_${ConfigurationName}_Get_BitVector(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if TBCM_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>
<#foreach var_filter in getSubTag()>
<#if TBCM_FLT>
<#if TBCM_FLT_GLITCHDET == "Enable">
void r_${ConfigurationName}_glitch${n1}_interrupt(void);
</#if>
</#if>
</#foreach>
<#if TBCM_EINT == "enable">
void R_${ConfigurationName}_Callback_GTM_Error(void);
</#if>

#endif
