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

/* Write protection of the standby controller registers (STBCKCPROT) */
#define _STBC_WRITE_ENABLE                   (0xA5A5A501UL)
#define _STBC_WRITE_DISABLE                  (0xA5A5A500UL)
/* Stop mode trigger (STBC0STPT) and deep stop mode trigger (STBC0PSC) */
#define _STBC_STOP_MODE_ENTRY                (0x00000001UL)
#define _STBC_DEEPSTOP_MODE_ENTRY            (0x00000002UL)
/* Module standby registers (MSR_xxx): STPMSK, clock supply kept in stop mode */
#define _STBC_STOP_MASK_CLOCK_SUPPLY         (0x80000000UL)
/* Wake-up factor clear registers (WUFC0_xx): clear every factor */
#define _STBC_FACTOR_CLEAR_ALL               (0xFFFFFFFFUL)
/* Wake-up factor mask registers (WUFMSK0_xx): every factor masked */
#define _STBC_FACTOR_DEFAULT_VALUE           (0xFFFFFFFFUL)
/* Wake-up factor mask register WUFMSK0_A0: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK0_A0_FACTOR_TNMI                 (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK0_A0_FACTOR_INTWDTBA             (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK0_A0_FACTOR_INTTAUJ2I0           (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK0_A0_FACTOR_INTTAUJ2I1           (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK0_A0_FACTOR_INTTAUJ2I2           (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK0_A0_FACTOR_INTTAUJ2I3           (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK0_A0_FACTOR_INTTAUJ3I0           (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK0_A0_FACTOR_INTTAUJ3I1           (0xFFFFFF7FUL) /* bit 7 */
#define _STBC_WUFMSK0_A0_FACTOR_INTTAUJ3I2           (0xFFFFFEFFUL) /* bit 8 */
#define _STBC_WUFMSK0_A0_FACTOR_INTTAUJ3I3           (0xFFFFFDFFUL) /* bit 9 */
#define _STBC_WUFMSK0_A0_FACTOR_INTRTCA01S           (0xFFFFFBFFUL) /* bit 10 */
#define _STBC_WUFMSK0_A0_FACTOR_INTRTCA0AL           (0xFFFFF7FFUL) /* bit 11 */
#define _STBC_WUFMSK0_A0_FACTOR_INTRTCA0R            (0xFFFFEFFFUL) /* bit 12 */
#define _STBC_WUFMSK0_A0_FACTOR_WUTRG0               (0xFFFFDFFFUL) /* bit 13 */
#define _STBC_WUFMSK0_A0_FACTOR_WUTRG1               (0xFFFFBFFFUL) /* bit 14 */
#define _STBC_WUFMSK0_A0_FACTOR_INTDCUTDI            (0xFFFF7FFFUL) /* bit 15 */
#define _STBC_WUFMSK0_A0_FACTOR_INTADC2I0            (0xFFFEFFFFUL) /* bit 16 */
#define _STBC_WUFMSK0_A0_FACTOR_INTADC2I1            (0xFFFDFFFFUL) /* bit 17 */
#define _STBC_WUFMSK0_A0_FACTOR_INTADC2I2            (0xFFFBFFFFUL) /* bit 18 */
#define _STBC_WUFMSK0_A0_FACTOR_INTADC2I3            (0xFFF7FFFFUL) /* bit 19 */
#define _STBC_WUFMSK0_A0_FACTOR_INTADC2I4            (0xFFEFFFFFUL) /* bit 20 */
/* Wake-up factor mask register WUFMSK0_A1: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK0_A1_FACTOR_INTP0                (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP1                (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP2                (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP3                (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP4                (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP5                (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP6                (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP7                (0xFFFFFF7FUL) /* bit 7 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP8                (0xFFFFFEFFUL) /* bit 8 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP9                (0xFFFFFDFFUL) /* bit 9 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP10               (0xFFFFFBFFUL) /* bit 10 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP11               (0xFFFFF7FFUL) /* bit 11 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP12               (0xFFFFEFFFUL) /* bit 12 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP13               (0xFFFFDFFFUL) /* bit 13 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP14               (0xFFFFBFFFUL) /* bit 14 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP15               (0xFFFF7FFFUL) /* bit 15 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP16               (0xFFFEFFFFUL) /* bit 16 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP17               (0xFFFDFFFFUL) /* bit 17 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP18               (0xFFFBFFFFUL) /* bit 18 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP19               (0xFFF7FFFFUL) /* bit 19 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP20               (0xFFEFFFFFUL) /* bit 20 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP21               (0xFFDFFFFFUL) /* bit 21 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP22               (0xFFBFFFFFUL) /* bit 22 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP23               (0xFF7FFFFFUL) /* bit 23 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP24               (0xFEFFFFFFUL) /* bit 24 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP25               (0xFDFFFFFFUL) /* bit 25 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP26               (0xFBFFFFFFUL) /* bit 26 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP27               (0xF7FFFFFFUL) /* bit 27 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP28               (0xEFFFFFFFUL) /* bit 28 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP29               (0xDFFFFFFFUL) /* bit 29 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP30               (0xBFFFFFFFUL) /* bit 30 */
#define _STBC_WUFMSK0_A1_FACTOR_INTP31               (0x7FFFFFFFUL) /* bit 31 */
/* Wake-up factor mask register WUFMSK0_A2: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK0_A2_FACTOR_INTP32               (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK0_A2_FACTOR_INTP33               (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK0_A2_FACTOR_INTP34               (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK0_A2_FACTOR_INTP35               (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK0_A2_FACTOR_INTP36               (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK0_A2_FACTOR_INTP37               (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK0_A2_FACTOR_INTP38               (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK0_A2_FACTOR_INTP39               (0xFFFFFF7FUL) /* bit 7 */
/* Wake-up factor mask register WUFMSK0_I0: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN30            (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN31            (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN32            (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN33            (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN34            (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN35            (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN36            (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN37            (0xFFFFFF7FUL) /* bit 7 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN38            (0xFFFFFEFFUL) /* bit 8 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN39            (0xFFFFFDFFUL) /* bit 9 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN310           (0xFFFFFBFFUL) /* bit 10 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN311           (0xFFFFF7FFUL) /* bit 11 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN312           (0xFFFFEFFFUL) /* bit 12 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN313           (0xFFFFDFFFUL) /* bit 13 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN314           (0xFFFFBFFFUL) /* bit 14 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN315           (0xFFFF7FFFUL) /* bit 15 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN316           (0xFFFEFFFFUL) /* bit 16 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN317           (0xFFFDFFFFUL) /* bit 17 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN318           (0xFFFBFFFFUL) /* bit 18 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN319           (0xFFF7FFFFUL) /* bit 19 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN320           (0xFFEFFFFFUL) /* bit 20 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN321           (0xFFDFFFFFUL) /* bit 21 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN322           (0xFFBFFFFFUL) /* bit 22 */
#define _STBC_WUFMSK0_I0_FACTOR_INTRLIN323           (0xFF7FFFFFUL) /* bit 23 */
/* Wake-up factor mask register WUFMSK0_I1: a factor is enabled by clearing its bit */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCANGRECC0        (0xFFFFFFFEUL) /* bit 0 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN0REC          (0xFFFFFFFDUL) /* bit 1 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN1REC          (0xFFFFFFFBUL) /* bit 2 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN2REC          (0xFFFFFFF7UL) /* bit 3 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN3REC          (0xFFFFFFEFUL) /* bit 4 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN4REC          (0xFFFFFFDFUL) /* bit 5 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN5REC          (0xFFFFFFBFUL) /* bit 6 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN6REC          (0xFFFFFF7FUL) /* bit 7 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN7REC          (0xFFFFFEFFUL) /* bit 8 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCANGRECC1        (0xFFFFFDFFUL) /* bit 9 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN8REC          (0xFFFFFBFFUL) /* bit 10 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN9REC          (0xFFFFF7FFUL) /* bit 11 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN10REC         (0xFFFFEFFFUL) /* bit 12 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN11REC         (0xFFFFDFFFUL) /* bit 13 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN12REC         (0xFFFFBFFFUL) /* bit 14 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN13REC         (0xFFFF7FFFUL) /* bit 15 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN14REC         (0xFFFEFFFFUL) /* bit 16 */
#define _STBC_WUFMSK0_I1_FACTOR_INTRCAN15REC         (0xFFFDFFFFUL) /* bit 17 */

#endif
