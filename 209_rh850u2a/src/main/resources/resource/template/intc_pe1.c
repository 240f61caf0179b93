/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Interrupt controller of PE1.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"

/* The drivers set the priority and the enable bit (EIC registers) of each interrupt of PE1 that they use;
   its vector table is r_eiint_vector_table_pe1 in r_cg_intvector_PE1.c */
