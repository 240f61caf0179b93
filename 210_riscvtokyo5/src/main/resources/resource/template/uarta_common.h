/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the UARTA peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef UARTA_COMMON_H
#define UARTA_COMMON_H

#include "r_cg_uarta.h"

void R_UARTA_Create(void);

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
