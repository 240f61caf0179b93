/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the GTM dead time module (CDTMm_DTMn) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DTM_H
#define DTM_H

/* A plain bit layout of the DTM registers, not checked against the manual */
/* DTM control register (DTM_CTRL) */
#define _DTM_CLK_SEL_SYS_CLK                 (0x00000000UL) /* CLK_SEL: SYS_CLK */
#define _DTM_CLK_SEL_CMU_CLK0                (0x00000001UL) /* CLK_SEL: CMU_CLK0 */
#define _DTM_CLK_SEL_CMU_CLK1                (0x00000002UL) /* CLK_SEL: CMU_CLK1 */
#define _DTM_CLK_SEL_CMU_CLK2                (0x00000003UL) /* CLK_SEL: CMU_CLK2 */
#define _DTM_SHADOW_UPDATE_DISABLE           (0x00000000UL) /* SH_EN: shadow register update off */
#define _DTM_SHADOW_UPDATE_ENABLE            (0x00000004UL) /* SH_EN: shadow register update on */
#define _DTM_UPD_MODE_SHIFT                  (4U)           /* UPD_MODE: bits 4-6 */
#define _DTM_RST_SEL_SHIFT                   (8U)           /* update / SHUT_OFF reset signal: bits 8-9 */
/* Phase shift control register (DTM_PS_CTRL) */
#define _DTM_RELBLK_MASK                     (0x000003FFUL) /* RELBLK: blanking window, bits 0-9 */
#define _DTM_PSU_IN_SEL_TIM_IN0              (0x00000000UL) /* PSU_IN_SEL: TIM_IN0 */
#define _DTM_PSU_IN_SEL_TIM_IN1              (0x00010000UL) /* PSU_IN_SEL: TIM_IN1 */
#define _DTM_IN_POL_NORMAL                   (0x00000000UL) /* IN_POL: input not inverted */
#define _DTM_IN_POL_INVERTED                 (0x00020000UL) /* IN_POL: input inverted */
#define _DTM_SHIFT_SEL_SHIFT                 (20U)          /* SHIFT_SEL: bits 20-21 */
/* Channel control register 1 (DTM_CH_CTRL1): 8 bits per channel n at bit 8 * n */
#define _DTM_CH_CTRL1_CH_SHIFT               (8U)
#define _DTM_O1SEL_DTM_OUT1                  (0x00UL)       /* O1SEL_n: OUT1 from the dead time path */
#define _DTM_O1SEL_SPECIAL                   (0x01UL)       /* O1SEL_n: OUT1 from the special function */
#define _DTM_SH_EN_INPUT                     (0x10UL)       /* SH_EN_n: input from the shift signal */
#define _DTM_O1F_EDGE_TOGGLE                 (0x00UL)       /* O1F_n: edge toggle signal */
#define _DTM_O1F_XOR                         (0x40UL)       /* O1F_n: XOR of the inputs */
#define _DTM_O1F_AND                         (0x80UL)       /* O1F_n: AND of the inputs */
#define _DTM_O1F_IN_T                        (0xC0UL)       /* O1F_n: DTM_IN_T */
#define _DTM_I1SEL_SHIFT                     (0x00000000UL) /* I1SEL_n: IN1 from the shift signal */
#define _DTM_CH0_SIGNAL_OUT3                 (0x00000008UL) /* I1SEL_0: IN1 of channel 0 from OUT0 of channel 3 of DTMn-1 */
#define _DTM_CH1_SIGNAL_OUT0                 (0x00000800UL) /* I1SEL_1: IN1 of channel 1 from OUT0 of channel 0 */
#define _DTM_CH2_SIGNAL_OUT1                 (0x00080000UL) /* I1SEL_2: IN1 of channel 2 from OUT0 of channel 1 */
#define _DTM_CH3_SIGNAL_OUT2                 (0x08000000UL) /* I1SEL_3: IN1 of channel 3 from OUT0 of channel 2 */
#define _DTM_CH1_AND_CH0_CROSS_DISABLED      (0x00000000UL) /* XDT_1: no cross-channel dead time with channel 0 */
#define _DTM_CH1_AND_CH0_CROSS_ENABLED       (0x00002000UL) /* XDT_1: cross-channel dead time with channel 0 */
#define _DTM_CH3_AND_CH2_CROSS_DISABLED      (0x00000000UL) /* XDT_3: no cross-channel dead time with channel 2 */
#define _DTM_CH3_AND_CH2_CROSS_ENABLED       (0x20000000UL) /* XDT_3: cross-channel dead time with channel 2 */
/* Channel control register 2 (DTM_CH_CTRL2): 8 bits per channel n at bit 8 * n */
#define _DTM_CH_CTRL2_CH_SHIFT               (8U)
#define _DTM_POL0_INVERTED                   (0x01UL)       /* POL0_n: OUT0 inverted */
#define _DTM_OC0_CONSTANT                    (0x02UL)       /* OC0_n: OUT0 at the constant level SL0_n */
#define _DTM_SL0_HIGH                        (0x04UL)       /* SL0_n: constant level high */
#define _DTM_DT0_ENABLE                      (0x08UL)       /* DT0_n: dead time path for OUT0 */
#define _DTM_POL1_INVERTED                   (0x10UL)       /* POL1_n: OUT1 inverted */
#define _DTM_OC1_CONSTANT                    (0x20UL)       /* OC1_n: OUT1 at the constant level SL1_n */
#define _DTM_SL1_HIGH                        (0x40UL)       /* SL1_n: constant level high */
#define _DTM_DT1_ENABLE                      (0x80UL)       /* DT1_n: dead time path for OUT1 */
/* Channel control register 3 (DTM_CH_CTRL3): 8 bits per channel n at bit 8 * n */
#define _DTM_CH_CTRL3_CH_SHIFT               (8U)
#define _DTM_COMB_PATH_IN                    (0x00UL)       /* combinational logic path from DTM_IN */
#define _DTM_COMB_PATH_IN_T                  (0x01UL)       /* combinational logic path from DTM_IN_T */
#define _DTM_DT_PATH_IN                      (0x00UL)       /* dead time / edge trigger generation from DTM_IN */
#define _DTM_DT_PATH_IN_T                    (0x02UL)       /* dead time / edge trigger generation from DTM_IN_T */
#define _DTM_COMB_IN_DTM_IN                  (0x00UL)       /* combinational input: DTM_IN */
#define _DTM_COMB_IN_EDGE_TRIGG              (0x04UL)       /* combinational input: internal signal edge_trigg */
#define _DTM_COMB_IN_INVERTED                (0x08UL)       /* combinational input inverted */
#define _DTM_SWAP_OUTPUTS                    (0x10UL)       /* OUT and OUT_N swapped */
/* Dead time value register (DTM_CHn_DTV): RELRISE in bits 0-9, RELFALL in bits 16-25 */
#define _DTM_RELRISE_MASK                    (0x000003FFUL)
#define _DTM_RELFALL_MASK                    (0x03FF0000UL)

#endif
