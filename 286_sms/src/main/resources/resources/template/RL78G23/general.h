/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file holds the SNOOZE mode sequencer registers that the SMS configurations use.
***********************************************************************************************************************/

#ifndef SMS_H
#define SMS_H

/* SNOOZE mode sequencer control register (SMSC) */
#define _00_SMS_STOP                    (0x00U)
#define _80_SMS_START                   (0x80U)
/* SNOOZE mode sequencer status register (SMSS): end flag */
#define _01_SMS_END                     (0x01U)

#endif
