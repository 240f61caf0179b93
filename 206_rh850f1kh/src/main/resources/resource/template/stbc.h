/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the standby controller (STBC) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef STBC_H
#define STBC_H

/* Write protection command register (PROTCMD0) key */
#define _STBC_WRITE_PROTECT_COMMAND          (0x000000A5UL)
/* Stop mode trigger (STBC0STPT) and deep stop mode trigger (STBC0PSC) */
#define _STBC_STOP_MODE_ENTRY                (0x00000001UL)
#define _STBC_DEEPSTOP_MODE_ENTRY            (0x00000002UL)
/* Wake-up factor clear registers (WUFCn): clear every factor */
#define _STBC_FACTOR_CLEAR_ALL               (0xFFFFFFFFUL)
/* Wake-up factor clear register WUFC_ISO0: the factors of the package (GRECC1, CAN8-11 only on 324 pins) */
#define _STBC_WUFC_ISO0_CLEAR                (0x000003FFUL)
#define _STBC_WUFC_ISO0_CLEAR_324PIN         (0x00007FFFUL)
/* Wake-up factor mask registers (WUFMSKn): every factor masked */
#define _STBC_FACTOR_DEFAULT_VALUE           (0xFFFFFFFFUL)
/* Wake-up factor mask register WUFMSK0: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK0_FACTOR_TNMI                     (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK0_FACTOR_WDTA0NMI                 (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK0_FACTOR_INTLVIL                  (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK0_FACTOR_INTWDTA0                 (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK0_FACTOR_INTTAUJ0I0               (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK0_FACTOR_INTTAUJ0I1               (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK0_FACTOR_INTTAUJ0I2               (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK0_FACTOR_INTTAUJ0I3               (0xFFFFFF7FUL) /* bit 7 */
#define _STBC_WUFMSK0_FACTOR_INTTAUJ2I0               (0xFFFFFEFFUL) /* bit 8 */
#define _STBC_WUFMSK0_FACTOR_INTTAUJ2I1               (0xFFFFFDFFUL) /* bit 9 */
#define _STBC_WUFMSK0_FACTOR_INTTAUJ2I2               (0xFFFFFBFFUL) /* bit 10 */
#define _STBC_WUFMSK0_FACTOR_INTTAUJ2I3               (0xFFFFF7FFUL) /* bit 11 */
#define _STBC_WUFMSK0_FACTOR_INTRTCA01S               (0xFFFFEFFFUL) /* bit 12 */
#define _STBC_WUFMSK0_FACTOR_INTRTCA0AL               (0xFFFFDFFFUL) /* bit 13 */
#define _STBC_WUFMSK0_FACTOR_INTRTCA0R                (0xFFFFBFFFUL) /* bit 14 */
#define _STBC_WUFMSK0_FACTOR_WUTRG0                   (0xFFFF7FFFUL) /* bit 15 */
#define _STBC_WUFMSK0_FACTOR_WUTRG1                   (0xFFFEFFFFUL) /* bit 16 */
#define _STBC_WUFMSK0_FACTOR_INTDCUTDI                (0xFFFDFFFFUL) /* bit 17 */
/* Wake-up factor mask register WUFMSK1: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK1_FACTOR_INTP0                    (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK1_FACTOR_INTP1                    (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK1_FACTOR_INTP2                    (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK1_FACTOR_INTP3                    (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK1_FACTOR_INTP4                    (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK1_FACTOR_INTP5                    (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK1_FACTOR_INTP6                    (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK1_FACTOR_INTP7                    (0xFFFFFF7FUL) /* bit 7 */
#define _STBC_WUFMSK1_FACTOR_INTP8                    (0xFFFFFEFFUL) /* bit 8 */
#define _STBC_WUFMSK1_FACTOR_INTP9                    (0xFFFFFDFFUL) /* bit 9 */
#define _STBC_WUFMSK1_FACTOR_INTP10                   (0xFFFFFBFFUL) /* bit 10 */
#define _STBC_WUFMSK1_FACTOR_INTP11                   (0xFFFFF7FFUL) /* bit 11 */
#define _STBC_WUFMSK1_FACTOR_INTP12                   (0xFFFFEFFFUL) /* bit 12 */
#define _STBC_WUFMSK1_FACTOR_INTP13                   (0xFFFFDFFFUL) /* bit 13 */
#define _STBC_WUFMSK1_FACTOR_INTP14                   (0xFFFFBFFFUL) /* bit 14 */
#define _STBC_WUFMSK1_FACTOR_INTP15                   (0xFFFF7FFFUL) /* bit 15 */
#define _STBC_WUFMSK1_FACTOR_INTP16                   (0xFFFEFFFFUL) /* bit 16 */
#define _STBC_WUFMSK1_FACTOR_INTP17                   (0xFFFDFFFFUL) /* bit 17 */
#define _STBC_WUFMSK1_FACTOR_INTP18                   (0xFFFBFFFFUL) /* bit 18 */
#define _STBC_WUFMSK1_FACTOR_INTP19                   (0xFFF7FFFFUL) /* bit 19 */
#define _STBC_WUFMSK1_FACTOR_INTP20                   (0xFFEFFFFFUL) /* bit 20 */
#define _STBC_WUFMSK1_FACTOR_INTP21                   (0xFFDFFFFFUL) /* bit 21 */
#define _STBC_WUFMSK1_FACTOR_INTP22                   (0xFFBFFFFFUL) /* bit 22 */
#define _STBC_WUFMSK1_FACTOR_INTP23                   (0xFF7FFFFFUL) /* bit 23 */
/* Wake-up factor mask register WUFMSK_ISO0: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK_ISO0_FACTOR_INTKR0               (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCANGRECC0        (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN0REC          (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN1REC          (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN2REC          (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN3REC          (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN4REC          (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN5REC          (0xFFFFFF7FUL) /* bit 7 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN6REC          (0xFFFFFEFFUL) /* bit 8 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN7REC          (0xFFFFFDFFUL) /* bit 9 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCANGRECC1        (0xFFFFFBFFUL) /* bit 10 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN8REC          (0xFFFFF7FFUL) /* bit 11 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN9REC          (0xFFFFEFFFUL) /* bit 12 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN10REC         (0xFFFFDFFFUL) /* bit 13 */
#define _STBC_WUFMSK_ISO0_FACTOR_INTRCAN11REC         (0xFFFFBFFFUL) /* bit 14 */
/* Wake-up factor mask register WUFMSK20: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK20_FACTOR_INTADCA0I0              (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK20_FACTOR_INTADCA0I1              (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK20_FACTOR_INTADCA0I2              (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK20_FACTOR_INTTAUJ0I0              (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK20_FACTOR_INTTAUJ0I1              (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK20_FACTOR_INTTAUJ0I2              (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK20_FACTOR_INTTAUJ0I3              (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK20_FACTOR_INTTAUJ2I0              (0xFFFFFF7FUL) /* bit 7 */
#define _STBC_WUFMSK20_FACTOR_INTTAUJ2I1              (0xFFFFFEFFUL) /* bit 8 */
#define _STBC_WUFMSK20_FACTOR_INTTAUJ2I2              (0xFFFFFDFFUL) /* bit 9 */
#define _STBC_WUFMSK20_FACTOR_INTTAUJ2I3              (0xFFFFFBFFUL) /* bit 10 */
#define _STBC_WUFMSK20_FACTOR_INTRTCA01S              (0xFFFFF7FFUL) /* bit 11 */
#define _STBC_WUFMSK20_FACTOR_INTRTCA0AL              (0xFFFFEFFFUL) /* bit 12 */
#define _STBC_WUFMSK20_FACTOR_INTRTCA0R               (0xFFFFDFFFUL) /* bit 13 */

#endif
