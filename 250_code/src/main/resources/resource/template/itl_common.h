/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the ITL peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ITL_COMMON_H
#define ITL_COMMON_H

#include "r_cg_itl.h"

void R_ITL_Create(void);
void r_itl_interrupt(void);

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
