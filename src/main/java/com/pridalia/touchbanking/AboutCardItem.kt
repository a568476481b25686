/*
 * Holds one title and description pair, with equality, hashing and a text form that all use both
 * fields.
 */
package com.pridalia.touchbanking

data class AboutCardItem(val title: CharSequence, val description: CharSequence) {
    override fun equals(o: Any?): Boolean {
        var ret = true
        if (this !== o) {
            ret = false
            try {
                // A different reference equals this item only when it is an AboutCardItem whose
                // title and description both match; any other type gives false.
                if (o is AboutCardItem) {
                    val that = o as AboutCardItem?
                    ret = this.title == that?.title && this.description == that?.description
                }
            } catch (e: ResourceException6) {

            }
        }
        return ret
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Multiplying by 31 mixes the title hash with the description hash, so equal items hash
        // the same.
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return XorStrings.getChars(3, "") + title +
                XorStrings.getChars(5, "") + description +
                ""
    }
}
