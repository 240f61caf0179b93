/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the GTM ATOM drivers (SOMI, SOMC, SOMP, SOMS).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ATOM_H
#define ATOM_H

/* ATOM channel control register (ATOMi_CHx_CTRL) */
#define _ATOM_MODE_SOMI                      (0x00000000UL) /* signal output mode immediate */
#define _ATOM_MODE_SOMC                      (0x00000001UL) /* signal output mode compare */
#define _ATOM_MODE_SOMP                      (0x00000002UL) /* signal output mode PWM */
#define _ATOM_MODE_SOMS                      (0x00000003UL) /* signal output mode serial */
#define _ATOM_TB12_SEL_TS1                   (0x00000000UL) /* compare with TBU_TS1 */
#define _ATOM_TB12_SEL_TS2                   (0x00000004UL) /* compare with TBU_TS2 */
#define _ATOM_ARU_DISABLE                    (0x00000000UL) /* ARU input stream disabled */
#define _ATOM_ARU_ENABLE                     (0x00000008UL) /* ARU input stream enabled */
#define _ATOM_ACB_SHIFT                      (4U)           /* ACB[4:0]: signal level control (bits 1-0), compare strategy (bits 4-2) */
#define _ATOM_SOMI_ACB_INVERSE_SL            (0x00000010UL) /* SOMI: output the inverse of the SL bit */
#define _ATOM_SOMI_ACB_SL                    (0x00000020UL) /* SOMI: output the SL bit */
#define _ATOM_CMP_CTRL_GREATER_EQUAL         (0x00000000UL) /* CCUx compare greater-equal */
#define _ATOM_CMP_CTRL_LESS_EQUAL            (0x00000200UL) /* CCUx compare less-equal */
#define _ATOM_SL_LOW                         (0x00000000UL) /* initial signal level low */
#define _ATOM_SL_HIGH                        (0x00000800UL) /* initial signal level high */
#define _ATOM_ARU_BLOCKING_DISABLE           (0x00000000UL)
#define _ATOM_ARU_BLOCKING_ENABLE            (0x00008000UL) /* ABM: ARU blocking mode */
#define _ATOM_EUPM_NO_UPDATE                 (0x00000000UL) /* no update of CM0 and CM1 */
#define _ATOM_EUPM_UPDATE                    (0x00010000UL) /* update CM1 after CCU0 compare match */
#define _ATOM_SLA_DISABLE                    (0x00000000UL)
#define _ATOM_SLA_ENABLE                     (0x00020000UL) /* capture SRx time stamps after CCU0 match */
#define _ATOM_FREEZE_DISABLE                 (0x00000000UL)
#define _ATOM_FREEZE_ENABLE                  (0x00100000UL) /* FREEZE mode */
#define _ATOM_TRIG_OUT_PREVIOUS              (0x00000000UL) /* TRIG_[x] is TRIG_[x-1] */
#define _ATOM_TRIG_OUT_TIM_EXT_CAPTURE       (0x00800000UL) /* TRIG_[x] is TIM_EXT_CAPTURE(x) */
#define _ATOM_TRIG_OUT_CCU0                  (0x01000000UL) /* TRIG_[x] is TRIG_CCU0 */
/* EIINT control register (EICn) of the ATOM interrupts */
#define _ATOM_INT_MASK                       (0x0080U) /* EIMK */
#define _ATOM_INT_REQUEST                    (0x1000U) /* EIRF */
/* ATOM channel interrupt enable (ATOMi_CHx_IRQ_EN) */
#define _ATOM_CCU0TC_IRQ_DISABLE             (0x00000000UL)
#define _ATOM_CCU0TC_IRQ_ENABLE              (0x00000001UL)
#define _ATOM_CCU1TC_IRQ_DISABLE             (0x00000000UL)
#define _ATOM_CCU1TC_IRQ_ENABLE              (0x00000002UL)
/* ATOM channel interrupt mode (ATOMi_CHx_IRQ_MODE) */
#define _ATOM_IRQ_MODE_LEVEL                 (0x00000000UL)
#define _ATOM_IRQ_MODE_PULSE                 (0x00000001UL)
#define _ATOM_IRQ_MODE_PULSE_NOTIFY          (0x00000002UL)
#define _ATOM_IRQ_MODE_SINGLE_PULSE          (0x00000003UL)
/* ATOM global control: enable/disable and output enable of channel x on the update trigger (AGC_ENDIS_CTRL,
   AGC_OUTEN_CTRL, 2 bits per channel) */
#define _ATOM_AGC_NO_CHANGE                  (0x0UL)
#define _ATOM_AGC_DISABLE                    (0x2UL)
#define _ATOM_AGC_ENABLE                     (0x3UL)
/* AGC_INT_TRIG: channel x takes its trigger from the internal trigger TRIG_[x-1] */
#define _ATOM_AGC_INT_TRIG_DISABLE           (0x0UL)
#define _ATOM_AGC_INT_TRIG_ENABLE            (0x1UL)
/* AGC_FUPD_CTRL: force update of CM0, CM1 and CLK_SRC (bits 2x+1:2x) and reset of CN0 (bits 2x+17:2x+16) */
#define _ATOM_AGC_FUPD_DISABLE               (0x0UL)
#define _ATOM_AGC_FUPD_ENABLE                (0x2UL)
#define _ATOM_AGC_RSTCN0_DISABLE             (0x0UL)
#define _ATOM_AGC_RSTCN0_ENABLE              (0x2UL)
/* AGC_ACT_TB: trigger at a time base value (ACT_TB bits 23-0, TB_TRIG bit 24, TBU_SEL bits 26-25) */
#define _ATOM_AGC_TB_TRIG                    (0x01000000UL)
#define _ATOM_AGC_TBU_SEL_TS0                (0x00000000UL)
#define _ATOM_AGC_TBU_SEL_TS1                (0x02000000UL)
#define _ATOM_AGC_TBU_SEL_TS2                (0x04000000UL)
/* AGC_GLB_CTRL: host trigger */
#define _ATOM_AGC_HOST_TRIG                  (0x00000001UL)
/* AGC_GLB_CTRL: update of CM0, CM1 and CLK_SRC from SR0, SR1 and CLK_SRC_SR (UPEN_CTRLx, bits 2x+17:2x+16) */
#define _ATOM_AGC_UPEN_DISABLE               (0x2UL)
#define _ATOM_AGC_UPEN_ENABLE                (0x3UL)
/* ATOM channel control register (ATOMi_CHx_CTRL) in signal output mode PWM (SOMP) */
#define _ATOM_SOMP_ADL_BOTH                  (0x00000000UL) /* ARU data: both words into SR0 and SR1 */
#define _ATOM_SOMP_ADL_SR0                   (0x00000010UL) /* ARU data: low word into SR0 */
#define _ATOM_SOMP_ADL_SR1                   (0x00000020UL) /* ARU data: high word into SR1 */
#define _ATOM_SOMP_BITREV_DISABLE            (0x00000000UL)
#define _ATOM_SOMP_BITREV_ENABLE             (0x00000040UL) /* bit-reversed CN0 output */
#define _ATOM_SOMP_TRIG_PULSE_SR0            (0x00000000UL) /* trigger output as long as CN0 equals SR0 */
#define _ATOM_SOMP_TRIG_PULSE_SYS_CLK        (0x00000080UL) /* trigger output for one SYS_CLK period */
#define _ATOM_SOMP_UDMODE_UP                 (0x00000000UL) /* CN0 counts always up */
#define _ATOM_SOMP_UDMODE_DOWN_UP            (0x00000200UL) /* CN0 counts from down to up */
#define _ATOM_SOMP_UDMODE_UP_DOWN            (0x00000400UL) /* CN0 counts from up to down */
#define _ATOM_SOMP_UDMODE_CHANGE             (0x00000600UL) /* CN0 changes its count direction */
#define _ATOM_SOMP_CLK_SRC_SHIFT             (12U)          /* CLK_SRC: CMU_CLK0-7 (bits 14-12) */
#define _ATOM_SOMP_CLK_GRP0                  (0x00000000UL) /* clock source group 0 */
#define _ATOM_SOMP_CLK_GRP1                  (0x00008000UL) /* clock source group 1 */
#define _ATOM_SOMP_OSM_DISABLE               (0x00000000UL) /* continuous PWM generation */
#define _ATOM_SOMP_OSM_ENABLE                (0x00010000UL) /* one-shot mode: a single pulse */
#define _ATOM_SOMP_OSM_TRIG_DISABLE          (0x00000000UL)
#define _ATOM_SOMP_OSM_TRIG_ENABLE           (0x00020000UL) /* one-shot pulse started by OSM_TRIG */
#define _ATOM_SOMP_SR0_SHADOW_NONE           (0x00000000UL)
#define _ATOM_SOMP_SR0_SHADOW_CM0            (0x00040000UL) /* SR0 is the shadow register of CM0 */
#define _ATOM_SOMP_RST_CCU0                  (0x00000000UL) /* CN0 reset / single pulse start by TRIG_CCU0 */
#define _ATOM_SOMP_RST_TRIG_PREVIOUS         (0x00200000UL) /* ... by TRIG_[x-1] */
#define _ATOM_SOMP_RST_TIM_EXT_CAPTURE       (0x00400000UL) /* ... by TIM_EXT_CAPTURE(x) */
#define _ATOM_SOMP_EXT_FUPD_FUPD             (0x00000000UL) /* external force update by FUPD(x) */
#define _ATOM_SOMP_EXT_FUPD_TIM_EXT_CAPTURE  (0x02000000UL) /* external force update by TIM_EXT_CAPTURE(x) */
/* ATOM channel control register (ATOMi_CHx_CTRL) in signal output mode serial (SOMS) */
#define _ATOM_SOMS_SHIFT_RIGHT               (0x00000000UL) /* CM1 shifted out right from bit 0 */
#define _ATOM_SOMS_SHIFT_LEFT                (0x00000010UL) /* CM1 shifted out left from bit 23 */
#define _ATOM_SOMS_DOUBLE_OUTPUT_DISABLE     (0x00000000UL)
#define _ATOM_SOMS_DOUBLE_OUTPUT_ENABLE      (0x00000020UL) /* double shift output */
#define _ATOM_SOMS_CLK_SRC_SHIFT             (12U)          /* CLK_SRC (bits 14-12) */
#define _ATOM_SOMS_CLK_GRP0                  (0x00000000UL) /* clock source group 0 */
#define _ATOM_SOMS_CLK_GRP1                  (0x00008000UL) /* clock source group 1 */
#define _ATOM_SOMS_OSM_DISABLE               (0x00000000UL) /* continuous shifting */
#define _ATOM_SOMS_OSM_ENABLE                (0x00010000UL) /* one-shot mode: CM1 shifted out once */
#define _ATOM_SOMS_EXT_FUPD_FUPD             (0x00000000UL) /* external force update by FUPD(x) */
#define _ATOM_SOMS_EXT_FUPD_TIM_EXT_CAPTURE  (0x02000000UL) /* external force update by TIM_EXT_CAPTURE(x) */

#endif
