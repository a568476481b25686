/*
 * Declares an empty class with no members, state or behavior.
 */
package com.pridalia.touchbanking

class PlaceholderHolder
