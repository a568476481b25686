package com.pridalia.touchbanking

/**
 * Represents a pair of account category and account
 */
class CategoryAccount(val category: AccountCategory, val account: Account4)
