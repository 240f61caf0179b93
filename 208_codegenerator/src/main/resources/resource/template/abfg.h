/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the A/D boundary flag generation (ABFG) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ABFG_H
#define ABFG_H

/* Boundary flag enable (BFGENm) */
#define _ABFG_FLAG_DISABLE                   (0x00U)
#define _ABFG_FLAG_ENABLE                    (0x01U)
/* Boundary flag control (BFGCTLm): pulse generation method (bits 1-0) */
#define _ABFG_PULSE_NOT_GENERATED            (0x00000000UL) /* no flag pulse */
#define _ABFG_PULSE_RISING_EDGE              (0x00000001UL) /* pulse on the rising edge of the flag */
#define _ABFG_PULSE_FALLING_EDGE             (0x00000002UL) /* pulse on the falling edge of the flag */
#define _ABFG_PULSE_BOTH_EDGES               (0x00000003UL) /* pulse on both edges of the flag */
/* Boundary flag control (BFGCTLm): toggle method (bits 5-4) */
#define _ABFG_TOGGLE_TYPE0                   (0x00000000UL)
#define _ABFG_TOGGLE_TYPE1                   (0x00000010UL)
#define _ABFG_TOGGLE_TYPE2                   (0x00000020UL)
#define _ABFG_TOGGLE_TYPE3                   (0x00000030UL)

#endif
