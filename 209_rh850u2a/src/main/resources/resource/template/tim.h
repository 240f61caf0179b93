/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the GTM TIM (timer input module) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TIM_H
#define TIM_H

/* TIM channel control register (TIMi_CHx_CTRL) */
#define _TIM_CHANNEL_ENABLE                  (0x00000001UL) /* TIM_EN */
#define _TIM_CHANNEL_DISABLE                 (0x00000000UL)
#define _TIM_MODE_TPWM                       (0x00000000UL) /* TIM_MODE: PWM measurement */
#define _TIM_MODE_TPIM                       (0x00000002UL) /* TIM_MODE: pulse integration */
#define _TIM_MODE_TIEM                       (0x00000004UL) /* TIM_MODE: input event */
#define _TIM_MODE_TIPM                       (0x00000006UL) /* TIM_MODE: input prescaler */
#define _TIM_MODE_TBCM                       (0x00000008UL) /* TIM_MODE: bit compression */
#define _TIM_MODE_TGPS                       (0x0000000AUL) /* TIM_MODE: gated periodic sampling */
#define _TIM_MODE_TSSM                       (0x0000000CUL) /* TIM_MODE: serial shift */
#define _TIM_ONESHOT_MODE                    (0x00000010UL) /* OSM */
#define _TIM_ARU_ENABLE                      (0x00000040UL) /* ARU_EN */
#define _TIM_CICTRL_OWN_INPUT                (0x00000000UL) /* CICTRL: TIM_IN(x) */
#define _TIM_CICTRL_PREVIOUS_INPUT           (0x00000080UL) /* CICTRL: TIM_IN(x-1) */
#define _TIM_GPR0_SEL_SHIFT                  (8U)
#define _TIM_GPR1_SEL_SHIFT                  (10U)
#define _TIM_CNTS_SEL_SHIFT                  (12U)
#define _TIM_DSL_LOW                         (0x00000000UL) /* DSL: measure from a falling edge */
#define _TIM_DSL_HIGH                        (0x00002000UL) /* DSL: measure from a rising edge */
#define _TIM_ISL_IGNORE_LEVEL                (0x00004000UL) /* ISL */
#define _TIM_ECNT_RESET                      (0x00008000UL) /* ECNT_RESET */
#define _TIM_FLT_ENABLE                      (0x00010000UL) /* FLT_EN */
#define _TIM_FLT_CNT_FRQ_SHIFT               (17U)          /* FLT_CNT_FRQ: CMU_CLK0, CMU_CLK1, CMU_CLK6, CMU_CLK7 */
#define _TIM_FLT_MODE_RE_SHIFT               (19U)          /* FLT_MODE_RE: immediate or individual deglitch */
#define _TIM_FLT_MODE_FE_SHIFT               (21U)          /* FLT_MODE_FE */
#define _TIM_CLK_SEL_SHIFT                   (24U)          /* CLK_SEL: CMU_CLKn */
#define _TIM_FR_ECNT_OFL                     (0x08000000UL) /* FR_ECNT_OFL: ECNT overflow on the full EECNT width */
#define _TIM_EGPR0_SEL_SHIFT                 (28U)          /* EGPR0_SEL: GPR0 from ECNT or TIM_INP_VAL */
/* TIM timeout detection unit (TIMi_CHx_TDU_CTRL) */
#define _TIM_TOCTRL_SHIFT                    (0U)           /* TO_CTRL: off, rising, falling or both edges */
#define _TIM_TCS_SHIFT                       (4U)           /* TCS: timeout clock CMU_CLKn */
#define _TIM_SLICES_SHIFT                    (8U)           /* SLICING: cascading of the counter slices */
/* TIM channel interrupt enables (TIMi_CHx_IRQ_EN) */
#define _TIM_IRQ_NEWVAL                      (0x00000001UL)
#define _TIM_IRQ_ECNTOFL                     (0x00000002UL)
#define _TIM_IRQ_CNTOFL                      (0x00000004UL)
#define _TIM_IRQ_GPROFL                      (0x00000008UL)
#define _TIM_IRQ_TODET                       (0x00000010UL)
#define _TIM_IRQ_GLITCHDET                   (0x00000020UL)
#define _TIM_IRQ_CLEAR_ALL                   (0x0000003FUL)
/* TIM interrupt mode (TIMi_CHx_IRQ_MODE): 0 level, 1 pulse, 2 pulse-notify, 3 single-pulse */
/* EIINT control register (EICn) of the TIM channel interrupts and of INTGTMA0ERR */
#define _TIM_INT_MASK                        (0x0080U) /* EIMK */
#define _TIM_INT_REQUEST                     (0x1000U) /* EIRF */

#endif
