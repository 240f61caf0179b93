/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the timer array unit J (TAUJ) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TAUJ_H
#define TAUJ_H

/* TAUJn prescaler register (TAUJnTPS): one 4-bit PRS field per operation clock CK0-CK3 */
#define _TAUJ_PRS_MASK                       (0x000FU)
/* TAUJn channel mode register (TAUJnCMORm) */
#define _TAUJ_MODE_INTERVAL_TIMER            (0x0000U) /* MD4-MD1: interval timer mode */
#define _TAUJ_START_INT_DISABLE              (0x0000U) /* MD0: no interrupt when counting starts */
#define _TAUJ_START_INT_ENABLE               (0x0001U) /* MD0: interrupt when counting starts */
/* TAUJn channel start (TAUJnTS) and stop (TAUJnTT) triggers: one bit per channel */
#define _TAUJ_CHANNEL_BIT(m)                 ((uint8_t)(1U << (m)))
/* EIINT channel control (EICn) */
#define _TAUJ_INT_MASK                       (0x0080U) /* EIMK */
#define _TAUJ_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
