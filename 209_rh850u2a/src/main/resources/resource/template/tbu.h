/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the GTM time base unit (TBU) driver.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TBU_H
#define TBU_H

/* TBU channel enable (TBU_CHEN): ENDIS_CHn, 2 bits per channel; write 10b to enable, 01b to disable */
#define _TBU_CH0_ENABLE                      (0x00000002UL)
#define _TBU_CH1_ENABLE                      (0x00000008UL)
#define _TBU_CH2_ENABLE                      (0x00000020UL)
#define _TBU_CH3_ENABLE                      (0x00000080UL)
#define _TBU_CH0_DISABLE                     (0x00000001UL)
#define _TBU_CH1_DISABLE                     (0x00000004UL)
#define _TBU_CH2_DISABLE                     (0x00000010UL)
#define _TBU_CH3_DISABLE                     (0x00000040UL)
/* TBU channel 0 control (TBU_CH0_CTRL): LOW_RES in bit 0 */
#define _TBU_CH0_LOW_RES_LOWER               (0x00000000UL) /* TBU_CH0_BASE holds counter bits 0-23 */
#define _TBU_CH0_LOW_RES_UPPER               (0x00000001UL) /* TBU_CH0_BASE holds counter bits 3-26 */
/* TBU channel 0-2 control (TBU_CHn_CTRL): CH_CLK_SRC in bits 1-3, CMU_CLK0-7 */
#define _TBU_CH_CLK_SRC_SHIFT                (1U)
/* TBU channel 1-2 control (TBU_CHn_CTRL): CH_MODE in bit 0 */
#define _TBU_CH_MODE_FREE_RUNNING            (0x00000000UL) /* free running counter mode */
#define _TBU_CH_MODE_FORWARD_BACKWARD        (0x00000001UL) /* forward/backward counter mode */
/* TBU channel 3 control (TBU_CH3_CTRL): USE_CH2 in bit 1 */
#define _TBU_CH3_USE_CH1                     (0x00000000UL) /* TBU_CH3_BASE counts with TBU_CH1 */
#define _TBU_CH3_USE_CH2                     (0x00000002UL) /* TBU_CH3_BASE counts with TBU_CH2 */

#endif
