/*
 * Declares an empty public class with no members or behavior.
 */
package com.pridalia.touchbanking

class PlaceholderTwo
