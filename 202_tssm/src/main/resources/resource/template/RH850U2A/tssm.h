/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tim.h"

/* TIM${n0} channel ${n1} in TIM serial shift mode (TSSM) */
/* TIM${n0}_CH${n1}_CTRL: serial shift mode (bits of r_cg_tim.h) */
#define _${ConfigurationName}_MODE (_TIM_MODE_TSSM)
<#if TSSM_ONESHOTMODE == "Enable">
#define _${ConfigurationName}_OSM (_TIM_ONESHOT_MODE)
<#else/>
#define _${ConfigurationName}_OSM (0x00000000UL)
</#if>
<#if TSSM_ROUTETOARU == "Enable">
#define _${ConfigurationName}_ARU_EN (_TIM_ARU_ENABLE)
<#else/>
#define _${ConfigurationName}_ARU_EN (0x00000000UL)
</#if>
<#if TSSM_CICTRL == "timInx-1">
/* input: TIM${n0}_${TSSM_PREV_CH} of the preceding channel */
<#else/>
/* input: TIM${n0}_${n1} */
</#if>
<#if TSSM_CICTRL == "timInx-1">
#define _${ConfigurationName}_CICTRL (_TIM_CICTRL_PREVIOUS_INPUT)
<#else/>
#define _${ConfigurationName}_CICTRL (_TIM_CICTRL_OWN_INPUT)
</#if>
<#if TSSM_GPR0 == "tbuTs1">
#define _${ConfigurationName}_GPR0_SEL (1UL << _TIM_GPR0_SEL_SHIFT)
<#elseif TSSM_GPR0 == "tbuTs2"/>
#define _${ConfigurationName}_GPR0_SEL (2UL << _TIM_GPR0_SEL_SHIFT)
<#elseif TSSM_GPR0 == "cnts"/>
#define _${ConfigurationName}_GPR0_SEL (3UL << _TIM_GPR0_SEL_SHIFT)
<#else/>
#define _${ConfigurationName}_GPR0_SEL (0UL << _TIM_GPR0_SEL_SHIFT)
</#if>
<#if TSSM_GPR1 == "tbuTs1">
#define _${ConfigurationName}_GPR1_SEL (1UL << _TIM_GPR1_SEL_SHIFT)
<#elseif TSSM_GPR1 == "tbuTs2"/>
#define _${ConfigurationName}_GPR1_SEL (2UL << _TIM_GPR1_SEL_SHIFT)
<#elseif TSSM_GPR1 == "cnt"/>
#define _${ConfigurationName}_GPR1_SEL (3UL << _TIM_GPR1_SEL_SHIFT)
<#else/>
#define _${ConfigurationName}_GPR1_SEL (0UL << _TIM_GPR1_SEL_SHIFT)
</#if>
/* DSL: shift direction (low: shift left, MSB first; high: shift right, LSB first) */
<#if TSSM_DIR == "lsbFirst">
#define _${ConfigurationName}_DSL (_TIM_DSL_HIGH)
<#else/>
#define _${ConfigurationName}_DSL (_TIM_DSL_LOW)
</#if>
/* ISL: TSSM_OUT level while not shifting (set: high) */
<#if TSSM_OUT == "high">
#define _${ConfigurationName}_ISL (_TIM_ISL_IGNORE_LEVEL)
<#else/>
#define _${ConfigurationName}_ISL (0x00000000UL)
</#if>
<#if TSSM_FILTERENABLE == "Enable">
#define _${ConfigurationName}_FLT_EN (_TIM_FLT_ENABLE)
<#else/>
#define _${ConfigurationName}_FLT_EN (0x00000000UL)
</#if>
<#if TSSM_FLT_FRQ == "clk1">
#define _${ConfigurationName}_FLT_CNT_FRQ (1UL << _TIM_FLT_CNT_FRQ_SHIFT)
<#elseif TSSM_FLT_FRQ == "clk6"/>
#define _${ConfigurationName}_FLT_CNT_FRQ (2UL << _TIM_FLT_CNT_FRQ_SHIFT)
<#elseif TSSM_FLT_FRQ == "clk7"/>
#define _${ConfigurationName}_FLT_CNT_FRQ (3UL << _TIM_FLT_CNT_FRQ_SHIFT)
<#else/>
#define _${ConfigurationName}_FLT_CNT_FRQ (0UL << _TIM_FLT_CNT_FRQ_SHIFT)
</#if>
<#if TSSM_FLT_MODE_RE == "individualUpDown">
#define _${ConfigurationName}_FLT_MODE_RE (1UL << _TIM_FLT_MODE_RE_SHIFT)
<#elseif TSSM_FLT_MODE_RE == "individualHold"/>
#define _${ConfigurationName}_FLT_MODE_RE (3UL << _TIM_FLT_MODE_RE_SHIFT)
<#else/>
#define _${ConfigurationName}_FLT_MODE_RE (0UL << _TIM_FLT_MODE_RE_SHIFT)
</#if>
<#if TSSM_FLT_MODE_FE == "individualUpDown">
#define _${ConfigurationName}_FLT_MODE_FE (1UL << _TIM_FLT_MODE_FE_SHIFT)
<#elseif TSSM_FLT_MODE_FE == "individualHold"/>
#define _${ConfigurationName}_FLT_MODE_FE (3UL << _TIM_FLT_MODE_FE_SHIFT)
<#else/>
#define _${ConfigurationName}_FLT_MODE_FE (0UL << _TIM_FLT_MODE_FE_SHIFT)
</#if>
/* shift clock CMU_CLKn (CLK_SEL) */
<#if TSSM_SHIFT_CLK == "clk1">
#define _${ConfigurationName}_CLK_SEL (1UL << _TIM_CLK_SEL_SHIFT)
<#elseif TSSM_SHIFT_CLK == "clk2"/>
#define _${ConfigurationName}_CLK_SEL (2UL << _TIM_CLK_SEL_SHIFT)
<#elseif TSSM_SHIFT_CLK == "clk3"/>
#define _${ConfigurationName}_CLK_SEL (3UL << _TIM_CLK_SEL_SHIFT)
<#elseif TSSM_SHIFT_CLK == "clk4"/>
#define _${ConfigurationName}_CLK_SEL (4UL << _TIM_CLK_SEL_SHIFT)
<#elseif TSSM_SHIFT_CLK == "clk5"/>
#define _${ConfigurationName}_CLK_SEL (5UL << _TIM_CLK_SEL_SHIFT)
<#elseif TSSM_SHIFT_CLK == "clk6"/>
#define _${ConfigurationName}_CLK_SEL (6UL << _TIM_CLK_SEL_SHIFT)
<#elseif TSSM_SHIFT_CLK == "clk7"/>
#define _${ConfigurationName}_CLK_SEL (7UL << _TIM_CLK_SEL_SHIFT)
<#else/>
#define _${ConfigurationName}_CLK_SEL (0UL << _TIM_CLK_SEL_SHIFT)
</#if>
#define _${ConfigurationName}_CTRL (_${ConfigurationName}_MODE | _${ConfigurationName}_OSM | _${ConfigurationName}_ARU_EN | _${ConfigurationName}_CICTRL | _${ConfigurationName}_GPR0_SEL | _${ConfigurationName}_GPR1_SEL | _${ConfigurationName}_DSL | _${ConfigurationName}_ISL | _${ConfigurationName}_FLT_EN | _${ConfigurationName}_FLT_CNT_FRQ | _${ConfigurationName}_FLT_MODE_RE | _${ConfigurationName}_FLT_MODE_FE | _${ConfigurationName}_CLK_SEL)
/* TIM${n0}_CH${n1}_TDU_CTRL: timeout control, timeout clock, cascading of the counter slices, reset condition */
<#if TSSM_TOCTRL == "rising">
#define _${ConfigurationName}_TOCTRL (1UL << _TIM_TOCTRL_SHIFT)
<#elseif TSSM_TOCTRL == "falling"/>
#define _${ConfigurationName}_TOCTRL (2UL << _TIM_TOCTRL_SHIFT)
<#elseif TSSM_TOCTRL == "both"/>
#define _${ConfigurationName}_TOCTRL (3UL << _TIM_TOCTRL_SHIFT)
<#else/>
#define _${ConfigurationName}_TOCTRL (0UL << _TIM_TOCTRL_SHIFT)
</#if>
<#if TSSM_TCS == "clk1">
#define _${ConfigurationName}_TCS (1UL << _TIM_TCS_SHIFT)
<#elseif TSSM_TCS == "clk2"/>
#define _${ConfigurationName}_TCS (2UL << _TIM_TCS_SHIFT)
<#elseif TSSM_TCS == "clk3"/>
#define _${ConfigurationName}_TCS (3UL << _TIM_TCS_SHIFT)
<#elseif TSSM_TCS == "clk4"/>
#define _${ConfigurationName}_TCS (4UL << _TIM_TCS_SHIFT)
<#elseif TSSM_TCS == "clk5"/>
#define _${ConfigurationName}_TCS (5UL << _TIM_TCS_SHIFT)
<#elseif TSSM_TCS == "clk6"/>
#define _${ConfigurationName}_TCS (6UL << _TIM_TCS_SHIFT)
<#elseif TSSM_TCS == "clk7"/>
#define _${ConfigurationName}_TCS (7UL << _TIM_TCS_SHIFT)
<#else/>
#define _${ConfigurationName}_TCS (0UL << _TIM_TCS_SHIFT)
</#if>
<#if TSSM_SLICES == "cascading1">
#define _${ConfigurationName}_SLICES (1UL << _TIM_SLICES_SHIFT)
<#elseif TSSM_SLICES == "cascading3"/>
#define _${ConfigurationName}_SLICES (3UL << _TIM_SLICES_SHIFT)
<#elseif TSSM_SLICES == "cascading5"/>
#define _${ConfigurationName}_SLICES (5UL << _TIM_SLICES_SHIFT)
<#elseif TSSM_SLICES == "cascading6"/>
#define _${ConfigurationName}_SLICES (6UL << _TIM_SLICES_SHIFT)
<#else/>
#define _${ConfigurationName}_SLICES (0UL << _TIM_SLICES_SHIFT)
</#if>
#define _${ConfigurationName}_TDU_CTRL (_${ConfigurationName}_TOCTRL | _${ConfigurationName}_TCS | _${ConfigurationName}_SLICES | 0x${TSSM_TDU_RESET}UL)
/* external capture (TIM${n0}_CH${n1}_ECTRL bit 8, source bit 9: NEWVAL or TIM_EXT_CAPTURE) */
<#if TSSM_CAPTURESETTING == "Enable">
<#if TSSM_EXT_CAP_SRC == "extCapture">
#define _${ConfigurationName}_EXT_CAP (0x00000300UL) /* EXT_CAP_EN, source TIM_EXT_CAPTURE */
<#else/>
#define _${ConfigurationName}_EXT_CAP (0x00000100UL) /* EXT_CAP_EN, source NEWVAL */
</#if>
<#else/>
#define _${ConfigurationName}_EXT_CAP (0x00000000UL)
</#if>
<#if TSSM_IN == "auxIn">
/* TSSM_IN: AUX_IN */
<#else/>
/* TSSM_IN: F_OUT (filtered input) */
</#if>
<#if TSSM_IN == "auxIn">
#define _${ConfigurationName}_TSSM_IN            (0x00000001UL)
<#else/>
#define _${ConfigurationName}_TSSM_IN            (0x00000000UL)
</#if>
/* Number of bits shifted until the capture (TIM${n0}_CH${n1}_CNTS) */
#define _${ConfigurationName}_CNTS               (0x${TSSM_CNTS}UL)
/* Filter times (TIM${n0}_CH${n1}_FLT_RE, TIM${n0}_CH${n1}_FLT_FE) */
#define _${ConfigurationName}_FLT_RE             (0x${TSSM_FLT_RE}UL)
#define _${ConfigurationName}_FLT_FE             (0x${TSSM_FLT_FE}UL)
/* Timeout values of slices 0-2 (TIM${n0}_CH${n1}_TDUV: TOV bits 0-7, TOV1 bits 8-15, TOV2 bits 16-23) */
#define _${ConfigurationName}_TDUV               (0x${TSSM_TOV0}UL | 0x${TSSM_TOV1}UL | 0x${TSSM_TOV2}UL)
/* Lookup table (TIM${n0}_CH${n1}_ECTRL: LUT bits 16-23) */
#define _${ConfigurationName}_LUT                (0x${TSSM_LUT}UL)
/* Interrupt enables (TIM${n0}_CH${n1}_IRQ_EN): NEWVAL bit 0, ECNTOFL bit 1, CNTOFL bit 2, GPROFL bit 3, TODET bit 4, GLITCHDET bit 5 */
<#if TSSM_NEWVAL == "Enable">
#define _${ConfigurationName}_IRQ_NEWVAL (_TIM_IRQ_NEWVAL)
<#else/>
#define _${ConfigurationName}_IRQ_NEWVAL (0x00000000UL)
</#if>
<#if TSSM_ECNTOFL == "Enable">
#define _${ConfigurationName}_IRQ_ECNTOFL (_TIM_IRQ_ECNTOFL)
<#else/>
#define _${ConfigurationName}_IRQ_ECNTOFL (0x00000000UL)
</#if>
<#if TSSM_CNTOFL == "Enable">
#define _${ConfigurationName}_IRQ_CNTOFL (_TIM_IRQ_CNTOFL)
<#else/>
#define _${ConfigurationName}_IRQ_CNTOFL (0x00000000UL)
</#if>
<#if TSSM_GPROFL == "Enable">
#define _${ConfigurationName}_IRQ_GPROFL (_TIM_IRQ_GPROFL)
<#else/>
#define _${ConfigurationName}_IRQ_GPROFL (0x00000000UL)
</#if>
<#if TSSM_TODETOFL == "Enable">
#define _${ConfigurationName}_IRQ_TODET (_TIM_IRQ_TODET)
<#else/>
#define _${ConfigurationName}_IRQ_TODET (0x00000000UL)
</#if>
<#if TSSM_GLITCHDETOFL == "Enable">
#define _${ConfigurationName}_IRQ_GLITCHDET (_TIM_IRQ_GLITCHDET)
<#else/>
#define _${ConfigurationName}_IRQ_GLITCHDET (0x00000000UL)
</#if>
#define _${ConfigurationName}_IRQ_EN (_${ConfigurationName}_IRQ_NEWVAL | _${ConfigurationName}_IRQ_ECNTOFL | _${ConfigurationName}_IRQ_CNTOFL | _${ConfigurationName}_IRQ_GPROFL | _${ConfigurationName}_IRQ_TODET | _${ConfigurationName}_IRQ_GLITCHDET)
/* Error interrupt enables (TIM${n0}_CH${n1}_EIRQ_EN), same bits, to INTGTMA0ERR */
<#if TSSM_ERRORNEWVAL == "Enable">
#define _${ConfigurationName}_EIRQ_NEWVAL (_TIM_IRQ_NEWVAL)
<#else/>
#define _${ConfigurationName}_EIRQ_NEWVAL (0x00000000UL)
</#if>
<#if TSSM_ERRORECNTOFL == "Enable">
#define _${ConfigurationName}_EIRQ_ECNTOFL (_TIM_IRQ_ECNTOFL)
<#else/>
#define _${ConfigurationName}_EIRQ_ECNTOFL (0x00000000UL)
</#if>
<#if TSSM_ERRORCNTOFL == "Enable">
#define _${ConfigurationName}_EIRQ_CNTOFL (_TIM_IRQ_CNTOFL)
<#else/>
#define _${ConfigurationName}_EIRQ_CNTOFL (0x00000000UL)
</#if>
<#if TSSM_ERRORGPROFL == "Enable">
#define _${ConfigurationName}_EIRQ_GPROFL (_TIM_IRQ_GPROFL)
<#else/>
#define _${ConfigurationName}_EIRQ_GPROFL (0x00000000UL)
</#if>
<#if TSSM_ERRORTODETOFL == "Enable">
#define _${ConfigurationName}_EIRQ_TODET (_TIM_IRQ_TODET)
<#else/>
#define _${ConfigurationName}_EIRQ_TODET (0x00000000UL)
</#if>
<#if TSSM_ERRORGLITCHDETOFL == "Enable">
#define _${ConfigurationName}_EIRQ_GLITCHDET (_TIM_IRQ_GLITCHDET)
<#else/>
#define _${ConfigurationName}_EIRQ_GLITCHDET (0x00000000UL)
</#if>
#define _${ConfigurationName}_EIRQ_EN (_${ConfigurationName}_EIRQ_NEWVAL | _${ConfigurationName}_EIRQ_ECNTOFL | _${ConfigurationName}_EIRQ_CNTOFL | _${ConfigurationName}_EIRQ_GPROFL | _${ConfigurationName}_EIRQ_TODET | _${ConfigurationName}_EIRQ_GLITCHDET)
/* IRQ mode (TIM${n0}_CH${n1}_IRQ_MODE) */
<#if TSSM_IRQ_MODE == "pulse">
#define _${ConfigurationName}_IRQ_MODE           (0x01UL)
<#elseif TSSM_IRQ_MODE == "pulseNotify"/>
#define _${ConfigurationName}_IRQ_MODE           (0x02UL)
<#elseif TSSM_IRQ_MODE == "singlePulse"/>
#define _${ConfigurationName}_IRQ_MODE           (0x03UL)
<#else/>
#define _${ConfigurationName}_IRQ_MODE           (0x00UL)
</#if>
/* INTGTMTIM${n0}_${n1}: EIINT channel ${TSSM_INT_NUM} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL  (${TSSM_INT_NUM}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
uint32_t R_${ConfigurationName}_Get_ShiftData(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if TSSM_INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>
<#if TSSM_EINT == "enable">
void R_${ConfigurationName}_Callback_GTM_Error(void);
</#if>

#endif
