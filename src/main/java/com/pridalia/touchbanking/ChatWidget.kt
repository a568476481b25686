/*
 * Describes a chat widget whose title defaults to the current time, formatted with the device's
 * default locale.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ChatWidget(
  val kind: ChannelType,
  val id: String,
  val title: String = SimpleDateFormat(`R$1`.toString("", 51), Locale.getDefault()).format(Date()),
  var theme: ChallengeResult = ChallengeResult.DEFAULT,
  var layout: LayoutMode = if (kind == ChannelType.SENT) LayoutMode.READ else LayoutMode.UNREAD
)
