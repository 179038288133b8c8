package com.jetbrains.thinclient.settings

import com.intellij.openapi.application.ApplicationManager
import com.intellij.util.messages.Topic
import java.util.concurrent.ConcurrentHashMap

/** Key of the frontend's locale and region ("language_REGION") in the extra data. */
const val INFO_LOCALE_ATTR: String = "localeAndRegion"

/** Extra application information the host sends to the frontend; listeners are told when it changes. */
class FrontendApplicationInfo {
  private val data = ConcurrentHashMap<String, String>()

  /** The current extra data, read-only. */
  val extData: Map<String, String> get() = data

  /** Replaces the extra data with [newData] and tells the [ExtListener]s. */
  fun updateExtData(newData: Map<String, String>) {
    data.clear()
    data.putAll(newData)
    ApplicationManager.getApplication().messageBus.syncPublisher(TOPIC).extDataUpdated()
  }

  /** Told when the extra data has been updated. */
  interface ExtListener {
    fun extDataUpdated()
  }

  companion object {
    @JvmField
    val TOPIC: Topic<ExtListener> = Topic("frontend application info ext data", ExtListener::class.java)

    private val instance = FrontendApplicationInfo()

    @JvmStatic
    fun getInstance(): FrontendApplicationInfo = instance
  }
}
