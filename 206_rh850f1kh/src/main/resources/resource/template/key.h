/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the key return (KR) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef KEY_H
#define KEY_H

/* Key return mode register (KRnKRM): one bit per key input pin KRnIm */
#define _KR_KRM_DISABLE                      (0x00U)
#define _KR_KRM0_ENABLE                      (0x01U)
#define _KR_KRM1_ENABLE                      (0x02U)
#define _KR_KRM2_ENABLE                      (0x04U)
#define _KR_KRM3_ENABLE                      (0x08U)
#define _KR_KRM4_ENABLE                      (0x10U)
#define _KR_KRM5_ENABLE                      (0x20U)
#define _KR_KRM6_ENABLE                      (0x40U)
#define _KR_KRM7_ENABLE                      (0x80U)
/* EIINT channel control (EICn) of INTKR0: EIINT channel 90 */
#define _KR0_EIC                             (INTC2.EIC90.UINT16)
#define _KR_INT_MASK                         (0x0080U) /* EIMK */
#define _KR_INT_REQUEST                      (0x1000U) /* EIRF */

#endif
