/*
 * Declares a class with no members, state or behavior.
 */
package com.pridalia.touchbanking

class EmptyHolder
