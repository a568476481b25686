/*
 * Keeps at most one complete SSO ticket for each plugin type, keyed by the type that
 * PluginType.fromTicketType derives from the ticket's type. A later complete ticket of the same
 * type replaces the earlier one. Lookups, contains and remove all treat a null type as absent.
 */
package com.pridalia.touchbanking

class PayeeCache {
    private val cache = HashMap<PluginType, SsoTicket>()

    fun addAll(tickets: List<SsoTicket>) {
        for (ticket in tickets) {
            add(ticket)
        }
    }

    fun add(ticket: SsoTicket) {
        val type = PluginType.fromTicketType(ticket.ticketType)
        // Tickets whose type maps to no plugin type, or that are not complete, are dropped without
        // notice, so addAll may store fewer entries than it was given.
        if (type != null && ticket.isComplete) {
            cache[type] = ticket
        }
    }

    operator fun get(type: PluginType?): SsoTicket? {
        return if (type == null) {
            null
        } else cache[type]

    }

    fun clear() {
        try {
            cache.clear()
        } catch (ex: PaymentException) {

        }

    }

    fun count(): Int {
        try {
            return cache.size
        } catch (ex: PaymentException) {

        }

        return 0
    }

    fun contains(type: PluginType?): Boolean {
        return get(type) != null
    }

    fun remove(type: PluginType?): Boolean {
        try {
            if (type != null) {
                cache.remove(type)
                // Returns true for any non-null type, even when nothing was stored under it.
                return true
            }
            return false
        } catch (ex: PaymentException) {
            return false
        }

    }
}
