/*
 * Shows a chat conversation in a RecyclerView. Each message's kind, and whether it repeats the
 * kind of the message before it, picks a view type. The view type picks a layout and a holder
 * class. Each holder's bind copies one message into its row and records it as item. The
 * context-menu callbacks then read item, so they depend on bind having run for that row. Sent
 * messages whose theme is FAILED get an error caption, a click action that passes the message to
 * the listener, and a retry menu entry.
 */
package com.pridalia.touchbanking

import android.content.Context
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

internal class MessageAdapter (
        private val context: Context,
        private val messages: List<ChatWidget>,
        private val listener: MainFragment.MessageClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = try {
            messages.size
        } catch (err: RecoverableError) {
            0
        }

        /**
         * A message of the same kind as the one just above it gets a continued type, which lets
         * consecutive bubbles look grouped. For example, kinds SENT, SENT, RECEIVED give 3, 1 and
         * 4. SYSTEM always maps to 5, whatever precedes it. Position 0 is never continued.
         */
        override fun getItemViewType(position: Int) = try {
            val msg = messages[position]
            if (position > 0 && (msg.kind == messages[position - 1].kind)) {
                when (msg.kind) {
                    ChannelType.RECEIVED -> VIEW_TYPE_RECEIVED_CONTINUED
                    ChannelType.SENT -> VIEW_TYPE_SENT_CONTINUED
                    ChannelType.SYSTEM -> VIEW_TYPE_SYSTEM
                }
            } else when (msg.kind) {
                ChannelType.RECEIVED -> VIEW_TYPE_RECEIVED
                ChannelType.SENT -> VIEW_TYPE_SENT
                ChannelType.SYSTEM -> VIEW_TYPE_SYSTEM
            }
        } catch (err: RecoverableError) {
            0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            try {
                (holder as ContextMenuViewHolder).bind(position)
            } catch (err: RecoverableError) {
                // do nothing
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return try {
                buildViewHolder(parent, viewType)!!
            } catch (err: RecoverableError) {
                throw err
            }
        }

        /**
         * Every branch returns a holder, so the !! in onCreateViewHolder never sees null here.
         * Continued types reuse the normal layout and swap in the bubble drawable for the message
         * body.
         */
        fun buildViewHolder(parent: ViewGroup, viewType: Int): ContextMenuViewHolder? {
            val inflater = LayoutInflater.from(parent.context)
            when (viewType) {
                VIEW_TYPE_RECEIVED_CONTINUED -> {
                    val view = inflater.inflate(R.layout.received_message_list_item, parent, false)
                    view.findViewById<TextView>(R.id.message_body).background = context.getDrawable(R.drawable.chat_message_received)
                    // INVISIBLE rather than GONE keeps the avatar's space, so continued received
                    // bubbles stay aligned under the first one.
                    view.findViewById<ImageView>(R.id.chat_avatar).visibility = RecyclerView.INVISIBLE

                    return ReceivedMessageViewHolder(view)
                }
                VIEW_TYPE_RECEIVED -> {
                    val view = inflater.inflate(R.layout.received_message_list_item, parent, false)

                    return ReceivedMessageViewHolder(view)
                }
                VIEW_TYPE_SENT_CONTINUED -> {
                    val view = inflater.inflate(R.layout.sent_message_list_item, parent, false)
                    view.findViewById<TextView>(R.id.message_body).background = context.getDrawable(R.drawable.chat_message_sent)

                    return SentMessageViewHolder(view)
                }
                VIEW_TYPE_SENT -> {
                    val view = inflater.inflate(R.layout.sent_message_list_item, parent, false)

                    return SentMessageViewHolder(view)
                }
                else -> {
                    val view = inflater.inflate(R.layout.received_system_message_list_item, parent, false)

                    return ReceivedMessageViewHolder(view)
                }
            }
        }

        inner class ReceivedMessageViewHolder : ContextMenuViewHolder {
            val messageView: View

            constructor(itemView: View) : super(this@MessageAdapter.context, itemView) {
                messageView = itemView
            }

            /**
             * System messages get no menu at all. item is the message stored by the latest bind of
             * this holder.
             */
            override fun onCreateContextMenu(contextMenu: ContextMenu?,
                                             view: View?,
                                             contextMenuInfo: ContextMenu.ContextMenuInfo?) {
                try {
                    if (item.kind == ChannelType.SYSTEM) {
                        return
                    }

                    super.onCreateContextMenu(contextMenu, view, contextMenuInfo)
                } catch (err: RecoverableError) {
                    // do nothing
                }
            }

            override fun bind(position: Int) {
                item = messages[position]
                // The body is parsed as HTML. Below Android N only the one-argument overload
                // exists, so that branch needs the deprecation suppression.
                @Suppress("DEPRECATION")
                val bodyText = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Html.fromHtml(item.id) else Html.fromHtml(item.id, Html.FROM_HTML_MODE_LEGACY)
                itemView.findViewById<TextView>(R.id.message_body).setText(
                    bodyText)

                // The view is looked up as nullable, so a layout without a timestamp view is
                // skipped rather than failing.
                itemView.findViewById<TextView?>(R.id.message_timestamp)?.text = item.title

                // Shows the label on the first unread message that follows a read one
                itemView.findViewById<TextView?>(R.id.unread_label)?.visibility =
                    if (position >= 1 &&
                            messages[position -1].layout == LayoutMode.READ &&
                            item.layout == LayoutMode.UNREAD) View.VISIBLE else View.GONE
            }
        }

        inner class SentMessageViewHolder : ContextMenuViewHolder {
            val messageView: View

            constructor(itemView: View) : super(this@MessageAdapter.context, itemView) {
                messageView = itemView
            }

            /**
             * The view is looked up once per holder and reused on every bind.
             */
            private val timestampView = itemView.findViewById<TextView>(R.id.message_timestamp)

            override fun bind(position: Int) {
                var statusId: Int? = null

                item = messages[position]
                itemView.findViewById<TextView>(R.id.message_body).text = item.id
                timestampView.text = item.title
                // The color and the click listener are reset on every bind. A recycled holder that
                // last showed a FAILED message would otherwise keep the error color and the retry
                // click for a message that did not fail.
                timestampView.setTextColor(ContextCompat.getColor(context, R.color.message_deliver_info))
                itemView.setOnClickListener(null)

                when (item.theme) {
                    ChallengeResult.SENT -> statusId = R.drawable.message_sent
                    ChallengeResult.DELIVERED -> statusId = R.drawable.message_delivered
                    ChallengeResult.FAILED -> statusId = R.drawable.message_failed
                    else -> {

                    }
                }

                if (statusId != null) {
                    itemView.findViewById<ImageView>(R.id.message_status)
                        .setImageDrawable(context.getDrawable(statusId))
                }
                // A failed message replaces the timestamp with an error text. A click passes the
                // message to the listener, and a ListenerException from it is ignored. The
                // listener may be null, in which case the click does nothing.
                if (item.theme == ChallengeResult.FAILED) {
                    timestampView.text = context.getString(R.string.securechat_errFailToSendMsg)
                    timestampView.setTextColor(ContextCompat.getColor(context, R.color.message_deliver_error))
                    itemView.setOnClickListener {
                        try {
                            listener?.onMessageClick(item)
                        } catch (err: ListenerException) {
                            // do nothing
                        }
                    }
                }
            }

            override fun onCreateContextMenu(contextMenu: ContextMenu?,
                                             view: View?,
                                             contextMenuInfo: ContextMenu.ContextMenuInfo?) {
                try {
                    // The base menu is built first. The retry entry is added only for FAILED
                    // messages, and only when both the menu and the view are present.
                    super.onCreateContextMenu(contextMenu, view, contextMenuInfo)
                    if (item.theme != ChallengeResult.FAILED || view == null || contextMenu == null) {
                        return
                    }

                    // Group 0, order 1. The item id is the holder's layout position, so whatever
                    // handles the menu selection can map it back to the message in the list.
                    contextMenu.add(
                        0,
                        layoutPosition,
                        1,
                        context.getString(R.string.securechat_lblRetryMenu))
                } catch (err: RecoverableError) {
                    // do nothing
                }
            }
        }

        /**
         * The view-type codes run from 1 to 5. 0 is not among them, and buildViewHolder sends it
         * to the system layout.
         */
        companion object {
            const val VIEW_TYPE_SENT_CONTINUED = 1
            const val VIEW_TYPE_RECEIVED_CONTINUED = 2
            const val VIEW_TYPE_SENT = 3
            const val VIEW_TYPE_RECEIVED = 4
            const val VIEW_TYPE_SYSTEM = 5
        }
    }
