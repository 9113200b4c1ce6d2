/*
 * Builds OperationalEvent values in two steps: a BuilderName call sets the event name, then
 * BuilderAttributes calls add attributes and build. newBuilder returns only the BuilderName view,
 * so callers choose a name before they can add attributes.
 */
package com.lorroza.android.tracker.operational

/**
 * The private constructor makes newBuilder the only way to get an instance.
 */
class OperationalEventBuilder private constructor(): BuilderName, BuilderAttributes {

  /**
   * Set only by the as*Event methods; reading it before one of them is called throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var eventName: String
  /**
   * Keeps insertion order; a repeated key replaces the value but keeps its first position.
   */
  private val attributes = LinkedHashMap<String, Any?>()

  override fun asStartEvent(): BuilderAttributes {
    this.eventName = EVENT_START
    return this
  }

  override fun asSuccessEvent(): BuilderAttributes {
    this.eventName = EVENT_SUCCESS
    return this
  }

  override fun asFailEvent(): BuilderAttributes {
    this.eventName = EVENT_FAIL
    return this
  }

  override fun withAttribute(key: String, value: String): BuilderAttributes {
    this.attributes[key] = value
    return this
  }

  override fun withAttribute(key: String, value: Number): BuilderAttributes {
    this.attributes[key] = value
    return this
  }

  override fun build(): OperationalEvent {
    // The event holds its own copy of the map, so later withAttribute calls do not change it.
    return OperationalEvent(eventName, LinkedHashMap(attributes))
  }

  companion object {
    private const val EVENT_START = "operation_start"
    private const val EVENT_SUCCESS = "operation_success"
    private const val EVENT_FAIL = "operation_fail"

    /**
     * Typed as BuilderName so the name step comes first.
     */
    fun newBuilder(): BuilderName {
      return OperationalEventBuilder()
    }
  }
}
