package com.pridalia.touchbanking

 /**
  * Adds nothing to ThreadedResponseHandler. It exists only as an open type other alert hosts can
  * extend.
  */
 open class BaseAlertHost : ThreadedResponseHandler()
