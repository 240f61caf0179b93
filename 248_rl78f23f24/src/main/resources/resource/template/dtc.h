/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the DTC peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef DTC_H
#define DTC_H

#include "r_cg_macrodriver.h"

/* DTC control register (DTCCRj) bits */
#define _00_DTC_DATA_SIZE_8BITS            (0x00U)
#define _40_DTC_DATA_SIZE_16BITS           (0x40U)
#define _00_DTC_REPEAT_INT_DISABLE         (0x00U)
#define _20_DTC_REPEAT_INT_ENABLE          (0x20U)
#define _00_DTC_CHAIN_TRANSFER_DISABLE     (0x00U)
#define _10_DTC_CHAIN_TRANSFER_ENABLE      (0x10U)
#define _00_DTC_DEST_ADDR_FIXED            (0x00U)
#define _08_DTC_DEST_ADDR_INCREMENTED      (0x08U)
#define _00_DTC_SOURCE_ADDR_FIXED          (0x00U)
#define _04_DTC_SOURCE_ADDR_INCREMENTED    (0x04U)
#define _00_DTC_REPEAT_AREA_DEST           (0x00U)
#define _02_DTC_REPEAT_AREA_SOURCE         (0x02U)
#define _00_DTC_TRANSFER_MODE_NORMAL       (0x00U)
#define _01_DTC_TRANSFER_MODE_REPEAT       (0x01U)

/* DTC activation enable registers (DTCENi) bits */
#define _40_DTC_INTP0_ACTIVATION_ENABLE       (0x40U)   /* DTCEN0 */
#define _20_DTC_INTP1_ACTIVATION_ENABLE       (0x20U)   /* DTCEN0 */
#define _10_DTC_INTP2_ACTIVATION_ENABLE       (0x10U)   /* DTCEN0 */
#define _08_DTC_INTP3_ACTIVATION_ENABLE       (0x08U)   /* DTCEN0 */
#define _04_DTC_INTP4_ACTIVATION_ENABLE       (0x04U)   /* DTCEN0 */
#define _02_DTC_INTP5_ACTIVATION_ENABLE       (0x02U)   /* DTCEN0 */
#define _01_DTC_INTP6_ACTIVATION_ENABLE       (0x01U)   /* DTCEN0 */
#define _80_DTC_KEY_ACTIVATION_ENABLE         (0x80U)   /* DTCEN1 */
#define _40_DTC_AD_ACTIVATION_ENABLE          (0x40U)   /* DTCEN1 */
#define _20_DTC_UART0R_ACTIVATION_ENABLE      (0x20U)   /* DTCEN1 */
#define _10_DTC_UART0T_ACTIVATION_ENABLE      (0x10U)   /* DTCEN1 */
#define _08_DTC_UART1R_ACTIVATION_ENABLE      (0x08U)   /* DTCEN1 */
#define _04_DTC_UART1T_ACTIVATION_ENABLE      (0x04U)   /* DTCEN1 */
#define _02_DTC_LIN0R_ACTIVATION_ENABLE       (0x02U)   /* DTCEN1 */
#define _01_DTC_LIN0T_ACTIVATION_ENABLE       (0x01U)   /* DTCEN1 */
#define _80_DTC_CANR_ACTIVATION_ENABLE        (0x80U)   /* DTCEN2 */
#define _20_DTC_TAU00_ACTIVATION_ENABLE       (0x20U)   /* DTCEN2 */
#define _10_DTC_TAU01_ACTIVATION_ENABLE       (0x10U)   /* DTCEN2 */
#define _08_DTC_TAU02_ACTIVATION_ENABLE       (0x08U)   /* DTCEN2 */
#define _04_DTC_TAU03_ACTIVATION_ENABLE       (0x04U)   /* DTCEN2 */
#define _02_DTC_TAU04_ACTIVATION_ENABLE       (0x02U)   /* DTCEN2 */
#define _01_DTC_TAU05_ACTIVATION_ENABLE       (0x01U)   /* DTCEN2 */
#define _80_DTC_TAU06_ACTIVATION_ENABLE       (0x80U)   /* DTCEN3 */
#define _40_DTC_TAU07_ACTIVATION_ENABLE       (0x40U)   /* DTCEN3 */
#define _20_DTC_TMRDA0_ACTIVATION_ENABLE      (0x20U)   /* DTCEN3 */
#define _10_DTC_TMRDB0_ACTIVATION_ENABLE      (0x10U)   /* DTCEN3 */
#define _08_DTC_TMRDC0_ACTIVATION_ENABLE      (0x08U)   /* DTCEN3 */
#define _04_DTC_TMRDD0_ACTIVATION_ENABLE      (0x04U)   /* DTCEN3 */
#define _02_DTC_TMRDA1_ACTIVATION_ENABLE      (0x02U)   /* DTCEN3 */
#define _01_DTC_TMRDB1_ACTIVATION_ENABLE      (0x01U)   /* DTCEN3 */
#define _80_DTC_TMRDC1_ACTIVATION_ENABLE      (0x80U)   /* DTCEN4 */
#define _40_DTC_TMRDD1_ACTIVATION_ENABLE      (0x40U)   /* DTCEN4 */
#define _20_DTC_TMRJ0_ACTIVATION_ENABLE       (0x20U)   /* DTCEN4 */
#define _10_DTC_CMP0_ACTIVATION_ENABLE        (0x10U)   /* DTCEN4 */
#define _08_DTC_TAU10_ACTIVATION_ENABLE       (0x08U)   /* DTCEN4 */
#define _04_DTC_TAU11_ACTIVATION_ENABLE       (0x04U)   /* DTCEN4 */
#define _02_DTC_TAU12_ACTIVATION_ENABLE       (0x02U)   /* DTCEN4 */
#define _01_DTC_TAU13_ACTIVATION_ENABLE       (0x01U)   /* DTCEN4 */
#define _80_DTC_LIN1R_ACTIVATION_ENABLE       (0x80U)   /* DTCEN5 */
#define _40_DTC_LIN1T_ACTIVATION_ENABLE       (0x40U)   /* DTCEN5 */
#define _20_DTC_TAU14_ACTIVATION_ENABLE       (0x20U)   /* DTCEN5 */
#define _10_DTC_TAU15_ACTIVATION_ENABLE       (0x10U)   /* DTCEN5 */
#define _08_DTC_TAU16_ACTIVATION_ENABLE       (0x08U)   /* DTCEN5 */
#define _04_DTC_TAU17_ACTIVATION_ENABLE       (0x04U)   /* DTCEN5 */

/* One set of control data (8 bytes) */
typedef struct
{
    uint8_t  dtccr;
    uint8_t  dtbls;
    uint8_t  dtcct;
    uint8_t  dtrld;
    uint16_t dtsar;
    uint16_t dtdar;
} st_dtc_data_t;

#endif
