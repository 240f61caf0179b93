/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the key interrupt (KR) peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef KR_H
#define KR_H

/* Key return mode register 0 (KRM0) */
#define _01_KR_KRM00_ENABLE                     (0x01U)
#define _02_KR_KRM01_ENABLE                     (0x02U)
#define _04_KR_KRM02_ENABLE                     (0x04U)
#define _08_KR_KRM03_ENABLE                     (0x08U)
#define _10_KR_KRM04_ENABLE                     (0x10U)
#define _20_KR_KRM05_ENABLE                     (0x20U)
#define _40_KR_KRM06_ENABLE                     (0x40U)
#define _80_KR_KRM07_ENABLE                     (0x80U)

#endif
